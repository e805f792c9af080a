package app.ads2;

import java.util.Arrays;

/**
 * Base of generated messages: holds the unknown fields and copies itself for builders.
 */
public class GeneratedMessage implements Cloneable {
    public UnknownFields unknownFields = UnknownFields.EMPTY;

    /** A field-by-field copy with its own mutable unknown fields. */
    final GeneratedMessage copy() {
        try {
            // clone is shallow. Without the next step the copy would share the unknown-field
            // arrays.
            GeneratedMessage copy = (GeneratedMessage) clone();
            // The shared EMPTY instance is kept as is, never copied.
            if (unknownFields != UnknownFields.EMPTY) {
                // The arrays are cut to count, which drops spare capacity.
                copy.unknownFields = new UnknownFields(unknownFields.count, Arrays.copyOf(unknownFields.tags, unknownFields.count),
                        Arrays.copyOf(unknownFields.values, unknownFields.count), true);
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            // Cannot happen, because this class implements Cloneable.
            throw new AssertionError(e);
        }
    }
}
