package app.ads2;

import java.util.function.Consumer;

import wrapper.WrappedObject;

/**
 * Hands an ad load to one event listener, wrapped.
 */
public class NotifyTask implements Consumer<AdEventListener> {
    public final Object event;

    public NotifyTask(Object event) {
        this.event = event;
    }

    @Override
    public void accept(AdEventListener listener) {
        // A new wrapper is made on each call, so no two listeners share one.
        listener.handleEvent(new WrappedObject<>(event));
    }
}
