package app.ads2;

/**
 * Copy-on-write builder: it starts from a copy of the default instance, so the default never
 * changes, and copies again before the first change after each build.
 */
public class MessageBuilder<M extends GeneratedMessage, B> {
    public M instance;
    /** True while instance is shared (a built message) and must be copied before a change. */
    public boolean needsCopy;

    public MessageBuilder(M defaultInstance) {
        this.instance = (M) defaultInstance.copy();
    }

    public void copyOnWrite() {
        instance = (M) instance.copy();
    }

    public M buildPartial() {
        // Only the first build freezes the unknown fields. A later build returns the same instance
        // unchanged.
        if (!needsCopy) {
            // Once frozen, the unknown fields reject further store calls through the built
            // message.
            instance.unknownFields.mutable = false;
            needsCopy = true;
        }
        return instance;
    }

    public M build() {
        // Same as buildPartial. No initialization check is made before returning.
        return buildPartial();
    }
}
