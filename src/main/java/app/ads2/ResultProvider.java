/*
 * Abstract native ad result component that creates request components from a request and module,
 * and exposes its config and pipeline.
 */
package app.ads2;

public abstract class ResultProvider implements AdComponent<NativeAdResult> {

    public abstract NativeAdRequestComponent create(com.google.android.gms.internal.ads.g1_2 request, RequestModule module);

    public abstract AdComponentConfig config();

    @Override
    public abstract AdPipeline<NativeAdResult> pipeline();
}
