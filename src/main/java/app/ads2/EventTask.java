package app.ads2;

public interface EventTask {
    void onEngineFailed();

    void sendTo(EventSink sink);
}
