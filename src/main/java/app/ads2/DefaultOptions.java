/*
 * Holds one shared default OptionValue built with the value 0.
 */
package app.ads2;

public final class DefaultOptions {
    public static final OptionValue DEFAULT = new OptionValue(0);
}
