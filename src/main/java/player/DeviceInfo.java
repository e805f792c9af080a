package player;

/**
 * Has no fields or methods; it serves as a type alone.
 */
public final class DeviceInfo {
}
