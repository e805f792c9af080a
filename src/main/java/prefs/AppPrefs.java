package prefs;

/**
 * ChangeListener declares no callbacks; it serves as a type alone.
 */
public final class AppPrefs {
    public interface ChangeListener {
    }
}
