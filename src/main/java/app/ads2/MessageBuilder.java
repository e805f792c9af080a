package app.ads2;

/**
 * Copy-on-write builder: it starts from the default instance and copies it before the first
 * change after each build.
 */
public class MessageBuilder<M extends GeneratedMessage, B> {
    public M instance;
    /** True while instance is shared (the default or a built message) and must be copied before a change. */
    public boolean needsCopy = true;

    public MessageBuilder(M defaultInstance) {
        this.instance = defaultInstance;
    }

    public void copyOnWrite() {
        instance = (M) instance.copy();
    }

    public M buildPartial() {
        if (!needsCopy) {
            instance.unknownFields.mutable = false;
            needsCopy = true;
        }
        return instance;
    }

    public M build() {
        return buildPartial();
    }
}
