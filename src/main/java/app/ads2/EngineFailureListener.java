package app.ads2;

public interface EngineFailureListener {
    void onEngineFailed();
}
