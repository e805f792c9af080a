/*
 * Declares a generic component type whose nested callback receives a provider once the component
 * has been created.
 */
package app.component;

public interface Component<T> {

    public interface Callback<T> {
        void onCreated(Provider<T> component);
    }
}
