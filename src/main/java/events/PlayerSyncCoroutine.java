package events;

import com.pelvavex.whatsappstatus.download.ui.VideoActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;

/**
 * Moves the video screen's seek bar with playback, as a share of 100, until the screen's scope
 * is cancelled.
 */
public final class PlayerSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoActivity activity;

    public PlayerSyncCoroutine(VideoActivity activity, Continuation<? super PlayerSyncCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return new PlayerSyncCoroutine(this.activity, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new PlayerSyncCoroutine(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A cancelled delay resumes here with its failure, which ends the loop.
        ResultKt.throwOnFailure(result);
        while (true) {
            long duration = this.activity.player.getDuration();
            // Before the media is known the duration is unset or zero; skipping then avoids
            // dividing by zero.
            if (duration > 0) {
                // Multiplying before dividing keeps precision: 30000 ms of 120000 ms gives 3000000
                // / 120000 = 25.
                this.activity.getBinding().progress.setProgress((int) (this.activity.player.getCurrentPosition() * 100 / duration));
            }
            // Polls every 200 ms; after the delay, invokeSuspend runs again and the loop starts
            // from the top.
            if (DelayKt.delay(200L, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        }
    }
}
