package app.ads2;

/**
 * Provides the time source.
 */
public final class TimeSourceModule implements InstanceProvider<TimeSource> {
    public final TimeSource timeSource;

    public TimeSourceModule(TimeSource timeSource) {
        this.timeSource = timeSource;
    }

    public TimeSource provide() {
        return timeSource;
    }

    @Override
    public TimeSource get() {
        // get and provide both return the same stored instance on every call.
        return provide();
    }
}
