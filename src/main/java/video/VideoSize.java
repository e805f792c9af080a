package video;

/**
 * It has no fields or methods, so it serves only as a type.
 */
public final class VideoSize {
}
