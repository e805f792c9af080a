package app.flags;

/**
 * Marker type for values kept in FlagSet; it declares no methods.
 */
public interface FlagValue {
}
