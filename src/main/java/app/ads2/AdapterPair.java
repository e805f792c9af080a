/*
 * Pairs a loader adapter with a renderer adapter that are bound to the same builder type U and ad
 * type A.
 */
package app.ads2;

public final class AdapterPair<U extends AdBuilder<A>, A extends BaseAd> {
    public final AdLoaderAdapter<U, A> adapterA;
    public final AdRendererAdapter<U, A> adapterB;

    public AdapterPair(AdLoaderAdapter<U, A> adapterA, AdRendererAdapter<U, A> adapterB) {
        this.adapterA = adapterA;
        this.adapterB = adapterB;
    }
}
