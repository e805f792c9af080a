/*
 * Builder for options messages that starts from the default instance; the second constructor
 * ignores its options argument.
 */
package app.ads2;

public final class OptionsBuilder extends MessageBuilder<OptionsMessage, OptionsBuilder> {
    public OptionsBuilder() {
        super(OptionsMessage.getDefaultInstance());
    }

    public OptionsBuilder(com.google.android.gms.internal.ads.v_2 options) {
        super(OptionsMessage.getDefaultInstance());
    }
}
