package app.ads2;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Provides the activity the ad shows in, held weakly.
 */
public final class ActivityModule implements InstanceProvider<WeakReference<Activity>> {
    public final Holder activityHolder;

    public ActivityModule(Activity activity) {
        // Held weakly so this module does not keep a finished activity from being collected.
        this.activityHolder = new Holder(new WeakReference<>(activity));
    }

    @Override
    public WeakReference<Activity> get() {
        // Always the same WeakReference. Callers must expect its referent to be null once the
        // activity is collected.
        return activityHolder.activityRef;
    }

    public static final class Holder {
        public final WeakReference<Activity> activityRef;

        public Holder(WeakReference<Activity> activityRef) {
            this.activityRef = activityRef;
        }
    }
}
