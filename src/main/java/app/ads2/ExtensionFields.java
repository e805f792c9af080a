package app.ads2;

import java.util.LinkedHashMap;

/**
 * Extension values of one message, by extension.
 */
public final class ExtensionFields<T> extends LinkedHashMap<T, Object> {
}
