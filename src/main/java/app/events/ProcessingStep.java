/*
 * Packs two objects, an int index and a kind tag into one callback. accept either notifies a
 * BatchBuilder listener about a position change or sends an entry notification to a worker.
 * execute asks the repository's scheduler to schedule a transport context with the next index.
 */
package app.events;

import transport.TransportContext;

import transaction.TransactionRunner;

import util.Scheduler;

import batch.BatchBuilder;
import batch.BatchEntry;

import worker.EventWorker;

public final class ProcessingStep implements
    TransactionRunner.TransactionCallback,
    Scheduler.SchedulerCallback {
    public final Object first;
    public final Object second;
    /**
     * Used as the reason passed to onReason for kind 1, and incremented before scheduling for kind
     * 0.
     */
    public final int index;
    public final int kind;

    @Override
    public void accept(Object receiver) {
        switch (kind) {
            case 1: {
                BatchBuilder.Listener listener = (BatchBuilder.Listener) receiver;
                // onReason is called before onPositionChanged, and both get the same index.
                listener.onReason(index);
                listener.onPositionChanged((BatchBuilder.Position) first, (BatchBuilder.Position) second, index);
                return;
            }
            // Kinds 0 and 2 both reach onEntry here.
            default: ((EventWorker) receiver).onEntry(); return;
        }
    }

    @Override
    public Object execute() {
        EventRepository repository = (EventRepository) first;
        // Passes index + 1, so a step built with 0 schedules with 1.
        repository.scheduler.schedule((TransportContext) second, index + 1);
        return null;
    }

    public ProcessingStep(int index, BatchBuilder.Position first, BatchBuilder.Position second) {
        kind = 1;
        this.index = index;
        this.first = first;
        this.second = second;
    }

    public ProcessingStep(EventRepository first, TransportContext second, int index) {
        kind = 0;
        this.first = first;
        this.second = second;
        this.index = index;
    }

    public ProcessingStep(EventWorker.EventInfo first, BatchEntry second, int index) {
        kind = 2;
        this.first = first;
        this.second = second;
        this.index = index;
    }

}
