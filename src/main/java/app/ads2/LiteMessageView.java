package app.ads2;

/**
 * A generated lite message.
 */
public interface LiteMessageView {
}
