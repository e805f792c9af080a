package app.ads2;

/**
 * Holds the script engine that failures are reported to.
 */
public final class EngineHost {
    public final Engine engine;

    public EngineHost(Engine engine) {
        this.engine = engine;
    }

    public interface Engine {
        void notifyFailure(com.google.android.gms.internal.ads.p0_2 failure);
    }
}
