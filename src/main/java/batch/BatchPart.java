package batch;

public final class BatchPart {
}
