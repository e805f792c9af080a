/*
 * Exposes three long values: a minimum, a current value and a maximum.
 */
package app.util;

public interface TimeRange {
    long getMinimum();

    long getCurrent();

    long getMaximum();
}
