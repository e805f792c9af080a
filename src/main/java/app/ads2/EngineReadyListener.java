package app.ads2;

public interface EngineReadyListener {
    void onEngineReady(Object engine);
}
