package app.ads2;

/**
 * A provider that builds a component from other providers.
 */
public interface InstanceFactory extends InstanceProvider<Object> {
}
