package app.ads2;

/**
 * An ad session a caller loads, detaches and destroys.
 */
public interface AdSessionHandle {
    void detach();

    void load(AdRequestData request);

    void destroy();
}
