/*
 * Marker for a value source of Long values; it adds no methods.
 */
package app.ads2;

public interface LongValueProvider extends ValueSource<Long> {
}
