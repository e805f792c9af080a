/*
 * Serves two roles chosen by constructor. As a component callback, it logs two strings, a delay
 * and a Payload to the LogSink the provider yields. As a transaction callback, it marks entries
 * failed and pushes back the context's next call time by delay.
 */
package app.events;

import app.component.Component;
import app.component.Provider;

import transport.TransportContext;

import sink.LogSink;

import payload.Payload;

import transaction.TransactionRunner;

public final class ScheduledSend implements
    TransactionRunner.TransactionCallback,
    Component.Callback {
    public final Object target;
    public final Object payload;
    public final Object context;
    public final long delay;

    /**
     * Valid only for the String constructor: target and payload are cast to String and context to
     * Payload.
     */
    @Override
    public void onCreated(Provider ref) {
        ((LogSink) ref.get()).log((String) target, (String) payload, delay, (Payload) context);
    }

    @Override
    public Object execute() {
        EventRepository repository = (EventRepository) target;
        // Marks the entries failed before setting the next call time to now plus delay, both
        // within this one callback.
        repository.store.markFailed((Iterable) payload);
        repository.store.setNextCallTime((TransportContext) context, delay + repository.clock.getTime());
        return null;
    }

    public ScheduledSend(EventRepository target, Iterable payload, TransportContext context, long delay) {
        this.target = target;
        this.payload = payload;
        this.context = context;
        this.delay = delay;
    }

    public ScheduledSend(String target, String payload, long delay, Payload context) {
        this.target = target;
        this.payload = payload;
        this.delay = delay;
        this.context = context;
    }

}
