package batch;

public final class Failure {
}
