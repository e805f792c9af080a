package app.ads2;

/**
 * State shared while decoding from a byte array.
 */
public final class DecoderState {
}
