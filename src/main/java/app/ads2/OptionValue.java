package app.ads2;

/**
 * An option's value.
 */
public final class OptionValue {
    public final int value;

    public OptionValue(int value) {
        this.value = value;
    }
}
