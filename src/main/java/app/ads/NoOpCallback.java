package app.ads;

import qd.l_2;

import rd.k_2;

/**
 * Shared callback that ignores the Boolean it receives.
 */
public final class NoOpCallback extends k_2 implements l_2 {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    public NoOpCallback() {
        super(1);
    }

    @Override // qd.l_2
    public Object a(Object bool) {
        ((Boolean) bool).booleanValue();
        return fd.l_2.a;
    }
}
