package parsing;

public final class Parser {
    /**
     * Factory declares no methods; it serves as a type alone.
     */
    public interface Factory {
    }
}
