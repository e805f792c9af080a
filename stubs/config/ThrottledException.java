// Stand-in for Remote Config's exception for a fetch refused because of throttling.
package config;

public final class ThrottledException extends Exception {
}
