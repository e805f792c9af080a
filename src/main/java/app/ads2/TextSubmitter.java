/*
 * Result callback that sends a successful string result through a TextSender built from the host's
 * context, and exposes the host's view; failures are ignored.
 */
package app.ads2;

import support.TextSender;

public final class TextSubmitter implements ResultCallback, AdViewSource {
    public final com.google.android.gms.internal.ads.f2_2 host;

    @Override
    public void onFailure(Throwable error) {
    }


    @Override
    public void onSuccess(Object result) {
        // A non-String result throws ClassCastException.
        String s = (String) result;
        new TextSender(this.host.getContext(), this.host.o().s, s).send();
    }

    @Override
    public HostView getHostView() {
        return this.host.p();
    }

    public TextSubmitter(com.google.android.gms.internal.ads.f2_2 host, int kind) {
        // Every kind value stores the same host, so kind has no effect.
        if (kind != 1) {
            if (kind != 2) {
                this.host = host;
                return;
            }
            this.host = host;
            return;
        }
        this.host = host;
    }
}
