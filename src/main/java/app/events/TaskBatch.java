/*
 * Combines three callback roles behind a kind tag and owner/value slots. accept forwards a chunk
 * to a batch listener or reports a failure or exception to a worker. createTasks builds one
 * tracking task per candidate. execute marks entries as sent.
 */
package app.events;

import com.google.common.collect.ImmutableList;

import java.util.List;

import selection.Chunk;
import selection.Variants;

import transaction.TransactionRunner;

import util.Scheduler;

import batch.BatchBuilder;
import batch.EventBatch;
import batch.Failure;

import worker.EventWorker;

import source.Candidates;

public final class TaskBatch implements
    TransactionRunner.TransactionCallback,
    Scheduler.SchedulerCallback,
    Variants.Sink.Callback {
    public final int kind;
    public final Object owner;
    public final Object value;

    @Override
    public void accept(Object receiver) {
        switch (kind) {
            // Kind 1 passes the batch content with the chunk. Kind 2 goes to onFailure, and other
            // kinds, such as kind 3 built with an Exception, go to onException.
            case 1: {
                BatchBuilder.Listener listener = (BatchBuilder.Listener) receiver;
                listener.onChunk(((EventBatch) owner).content, (Chunk) value);
                return;
            }
            case 2: ((EventWorker) receiver).onFailure(); return;
            default: ((EventWorker) receiver).onException(); return;
        }
    }

    /**
     * Builds one Tracking per candidate, all with the same string. Unlike
     * BatchCallback.createTasks, no size-based selection is applied. availableSizes needs at least
     * candidates.count entries.
     */
    @Override
    public List createTasks(int index, Candidates candidates, int[] availableSizes) {
        Variants.Params params = (Variants.Params) owner;
        ImmutableList.Builder<Variants.Tracking> builder = ImmutableList.builder();
        for (int i = 0; i < candidates.count; i++) {
            builder.add(
                new Variants.Tracking(
                    index,
                    candidates,
                    i,
                    params,
                    availableSizes[i],
                    (String) value));
        }
        return builder.build();
    }

    /**
     * Marks the given entries as sent through the repository's store and returns null.
     */
    @Override
    public Object execute() {
        EventRepository repository = (EventRepository) owner;
        repository.store.markSent((Iterable) value);
        return null;
    }

    public TaskBatch(EventRepository owner, Iterable value) {
        kind = 0;
        this.owner = owner;
        this.value = value;
    }

    public TaskBatch(Variants.Params owner, String value) {
        kind = 4;
        this.owner = owner;
        this.value = value;
    }

    public TaskBatch(EventBatch owner, Chunk value) {
        kind = 1;
        this.owner = owner;
        this.value = value;
    }

    public TaskBatch(EventWorker.EventInfo owner, Exception value) {
        kind = 3;
        this.owner = owner;
        this.value = value;
    }

    public TaskBatch(EventWorker.EventInfo owner, Failure value) {
        kind = 2;
        this.owner = owner;
        this.value = value;
    }

}
