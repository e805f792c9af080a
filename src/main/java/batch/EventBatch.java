package batch;

public final class EventBatch {
    public final Object content;

    public EventBatch(Object content) {
        this.content = content;
    }
}
