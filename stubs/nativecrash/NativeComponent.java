// Stand-in for the Crashlytics native crash component.
package nativecrash;

public interface NativeComponent {
}
