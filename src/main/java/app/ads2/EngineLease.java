package app.ads2;

/**
 * A held script engine, handed back by release.
 */
public interface EngineLease {
    void release();
}
