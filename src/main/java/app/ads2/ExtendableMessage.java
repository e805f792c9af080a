package app.ads2;

/**
 * A message that may carry extensions.
 */
public interface ExtendableMessage {
}
