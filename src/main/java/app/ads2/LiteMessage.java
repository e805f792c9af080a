package app.ads2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Generated lite message. dynamicMethod answers by code: 1 is-initialized, 3 schema info,
 * 4 new instance, 5 new builder, 6 default instance.
 */
public abstract class LiteMessage<M extends LiteMessage<M, B>, B extends MessageBuilder<M, B>> extends GeneratedMessage {
    /**
     * A concurrent map, so registerDefault can run on any thread without outside locking.
     */
    private static final Map<Class<?>, LiteMessage<?, ?>> defaultInstances = new ConcurrentHashMap<>();

    public abstract Object dynamicMethod(int method, Object arg0, Object arg1);

    public static <M extends LiteMessage<?, ?>> void registerDefault(Class<M> type, M defaultInstance) {
        // A second registration for the same type replaces the first.
        defaultInstances.put(type, defaultInstance);
    }

    public final B newBuilder() {
        // Code 5 of dynamicMethod. The cast relies on the subclass returning its own builder type.
        return (B) dynamicMethod(5, null, null);
    }
}
