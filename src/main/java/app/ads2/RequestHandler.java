package app.ads2;

/**
 * Handles ad requests.
 */
public class RequestHandler {
}
