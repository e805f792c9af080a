/*
 * Implements several callback interfaces in one class that stores a kind tag and two untyped
 * slots, owner and value, all set by the constructors. Each constructor fixes which method the
 * instance is built for. accept dispatches a worker notification by kind, createTasks scores
 * resolution variants against a viewport, onCreated fans out to two callbacks, and execute records
 * dropped-event counts. Every method casts owner and value to the types its matching constructor
 * stores, so calling a method on an instance built for another purpose throws ClassCastException.
 */
package app.events;

import android.graphics.Point;

import app.ads.AdCache;
import app.component.Component;
import app.component.Provider;

import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.Map;

import export.Exporter;

import selection.Variants;

import transaction.TransactionRunner;

import util.Maths;
import util.Scheduler;

import batch.Attempt;
import batch.BatchBuilder;
import batch.Flush;
import batch.Resolution;

import source.Candidates;

import com.google.android.gms.ads.AdRequest;

import metrics.DropReason;

import worker.EventWorker;

public final class BatchCallback implements
    TransactionRunner.TransactionCallback,
    Scheduler.SchedulerCallback,
    Variants.Sink.Callback,
    Component.Callback,
    Exporter.Listener {
    /**
     * Set once per constructor: 1 to 3 pick the worker notification in accept, 0 marks the execute
     * instance, 5 the createTasks instance and 6 the onCreated instance.
     */
    public final int kind;
    public final Object owner;
    public final Object value;

    @Override
    public void accept(Object receiver) {
        // Kind 4, built from BatchBuilder.Options, reaches onOptions through the default branch.
        switch (kind) {
            case 1: ((EventWorker) receiver).onAttempt(); return;
            case 2: ((EventWorker) receiver).onFlush(); return;
            case 3: ((EventWorker) receiver).onItems(); return;
            default: ((EventWorker) receiver).onOptions(); return;
        }
    }

    @Override
    public List createTasks(int index, Candidates candidates, int[] availableSizes) {
        Variants.Params params = (Variants.Params) owner;
        // value is an int array indexed by the group index, so it needs an entry for every index
        // this callback is invoked with.
        int limit = ((int[]) value)[index];
        int viewportWidth = params.viewportWidth;
        int viewportHeight = params.viewportHeight;
        boolean rotatable = params.rotatable;
        // Smallest pixel count among variants that cover at least 98% of the viewport
        int maxPixels = Integer.MAX_VALUE;
        // A viewport side of Integer.MAX_VALUE means unbounded; then no cap is computed and every
        // variant is selected in the second loop.
        if (viewportWidth != Integer.MAX_VALUE && viewportHeight != Integer.MAX_VALUE) {
            for (int i = 0; i < candidates.count; i++) {
                Resolution variant = candidates.items[i];
                if (variant.width > 0 && variant.height > 0) {
                    int boundWidth;
                    int boundHeight;
                    // When rotation is allowed and the variant's orientation differs from the
                    // viewport's, the bounds are swapped, so a 1920x1080 variant on a 1080x1920
                    // viewport is fitted into 1920x1080.
                    if (rotatable && (variant.width > variant.height) != (viewportWidth > viewportHeight)) {
                        boundWidth = viewportHeight;
                        boundHeight = viewportWidth;
                    } else {
                        boundWidth = viewportWidth;
                        boundHeight = viewportHeight;
                    }
                    Point point;
                    // Fits the variant's aspect ratio inside the bounds by cross-multiplying: a
                    // relatively wider variant takes the full bound width and a rounded-up height.
                    // For 720x1280 in 1080x1920 both products are 1382400, so the point is (1080,
                    // ceil(1382400 / 720) = 1920).
                    if (variant.width * boundHeight >= variant.height * boundWidth) {
                        point = new Point(boundWidth, Maths.ceilDivide(variant.height * boundWidth, variant.width));
                    } else {
                        point = new Point(Maths.ceilDivide(variant.width * boundHeight, variant.height), boundHeight);
                    }
                    int pixels = variant.width * variant.height;
                    // The 98% thresholds are truncated to int. 720x1280 fails against 1058x1881,
                    // while 1080x1920 passes and sets maxPixels to 2073600.
                    if (variant.width >= (int) (point.x * 0.98F)
                            && variant.height >= (int) (point.y * 0.98F)
                            && pixels < maxPixels) {
                        maxPixels = pixels;
                    }
                }
            }
        }
        ImmutableList.Builder<Variants.ScoredVariant> builder = ImmutableList.builder();
        for (int i = 0; i < candidates.count; i++) {
            Resolution variant = candidates.items[i];
            // A size of -1 in either dimension means unknown. Such variants get -1 pixels and are
            // deselected once a cap exists.
            int pixels = variant.width != -1 && variant.height != -1 ? variant.width * variant.height : -1;
            // With a cap, only variants no larger than the smallest covering variant are selected.
            // With no cap, every variant is selected.
            boolean selected = maxPixels == Integer.MAX_VALUE || pixels != -1 && pixels <= maxPixels;
            builder.add(
                new Variants.ScoredVariant(
                    index,
                    candidates,
                    i,
                    params,
                    availableSizes[i],
                    limit,
                    selected));
        }
        return builder.build();
    }

    /**
     * Forwards the same provider to owner first, then to value. An exception thrown by owner stops
     * value from being called.
     */
    @Override
    public void onCreated(Provider componentRef) {
        ((Component.Callback) owner).onCreated(componentRef);
        ((Component.Callback) value).onCreated(componentRef);
    }

    /**
     * Passes each map entry's Integer value and String key to recordDropped under the
     * INVALID_PAYLOD reason, then returns null.
     */
    @Override
    public Object execute() {
        EventRepository repository = (EventRepository) owner;
        for (Map.Entry<String, Integer> entry : ((Map<String, Integer>) value).entrySet()) {
            repository.metrics.recordDropped(
                ((Integer) entry.getValue()),
                DropReason.DropReasonCode.INVALID_PAYLOD,
                ((String) entry.getKey()));
        }
        return null;
    }

    public BatchCallback(EventRepository owner, Map value) {
        kind = 0;
        this.owner = owner;
        this.value = value;
    }

    /**
     * Kind 5 pairs the viewport params with the per-index limits read by createTasks.
     */
    public BatchCallback(Variants.Params owner, int[] value) {
        kind = 5;
        this.owner = owner;
        this.value = value;
    }

    public BatchCallback(EventWorker.EventInfo owner, List value) {
        kind = 3;
        this.owner = owner;
        this.value = value;
    }

    public BatchCallback(EventWorker.EventInfo owner, BatchBuilder.Options value) {
        kind = 4;
        this.owner = owner;
        this.value = value;
    }

    public BatchCallback(EventWorker.EventInfo owner, Flush value) {
        kind = 2;
        this.owner = owner;
        this.value = value;
    }

    public BatchCallback(EventWorker.EventInfo owner, Attempt value) {
        kind = 1;
        this.owner = owner;
        this.value = value;
    }

    public BatchCallback(AdCache owner, AdRequest value) {
        kind = 7;
        this.owner = owner;
        this.value = value;
    }

    /**
     * Kind 6 holds the two callbacks that onCreated calls in order.
     */
    public BatchCallback(Component.Callback owner, Component.Callback value) {
        kind = 6;
        this.owner = owner;
        this.value = value;
    }

}
