package source;

public final class SampleSource {
    /**
     * Listener declares no callbacks; it serves as a type alone.
     */
    public interface Listener {
    }
}
