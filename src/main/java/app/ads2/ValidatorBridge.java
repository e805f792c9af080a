package app.ads2;

import java.util.Map;

/**
 * Sends messages to the validator's script.
 */
public final class ValidatorBridge {
    public final Messenger messenger;

    public ValidatorBridge(Messenger messenger) {
        this.messenger = messenger;
    }

    public interface Messenger {
        void send(String name, Map message);
    }
}
