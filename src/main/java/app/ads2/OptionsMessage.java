package app.ads2;

/**
 * Generated options message; it declares no fields of its own.
 */
public final class OptionsMessage extends LiteMessage<OptionsMessage, OptionsBuilder> {
    private static final OptionsMessage DEFAULT_INSTANCE = new OptionsMessage();

    public static OptionsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Only codes 4, 5 and 6 are answered. Any other code returns null.
        switch (method) {
            case 4:
                return new OptionsMessage();
            case 5:
                return new OptionsBuilder();
            case 6:
                // Always the one shared instance, never a copy.
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
