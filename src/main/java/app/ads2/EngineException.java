package app.ads2;

/**
 * The script engine could not be had.
 */
public class EngineException extends Exception {
    public EngineException(String message) {
        super(message);
    }
}
