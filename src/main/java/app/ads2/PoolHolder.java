/*
 * Holds one shared SizedPool created with the argument 4.
 */
package app.ads2;

public final class PoolHolder {
    public static final SizedPool pool = new SizedPool(4);
}
