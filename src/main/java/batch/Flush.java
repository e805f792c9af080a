package batch;

public final class Flush {
}
