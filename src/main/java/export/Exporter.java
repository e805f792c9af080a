package export;

public final class Exporter {
    /**
     * Listener declares no callbacks; it serves as a type alone.
     */
    public interface Listener {
    }
}
