package batch;

public final class BatchEntry {
}
