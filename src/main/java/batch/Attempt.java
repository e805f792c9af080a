package batch;

public final class Attempt {
}
