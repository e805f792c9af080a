/*
 * Plays one local video file, named by the video_path extra, in an ExoPlayer shown through a
 * PlayerView with a play icon, a seek bar and four clickable controls. The player is created with
 * the activity object and released in onDestroy. setupViews reads the path and finishes at once
 * when it is blank; otherwise it wires the controls, loads the file and starts playback. The
 * activity is itself the player listener and the seek bar listener: it toggles the play icon,
 * records when playback ends, and turns user drags into seeks. A coroutine launched in the
 * lifecycle scope runs alongside.
 */
package com.pelvavex.whatsappstatus.download.ui;

import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import app.ui.BaseActivity;

import com.google.android.exoplayer2.device.DeviceInfo;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.video.VideoSize;
import com.pelvavex.whatsappstatus.download.R;
import com.pelvavex.whatsappstatus.download.SaverApp;
import com.pelvavex.whatsappstatus.download.databinding.ActivityVideoBinding;

import events.PlayerSyncCoroutine;
import app.ui.events.VideoClickListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.helper.FilesKt;

import java.io.File;
import java.util.List;

public final class VideoActivity extends BaseActivity implements Player.Listener, SeekBar.OnSeekBarChangeListener {
    public static final int DEFAULT_FLAG = 0;
    public final Lazy binding$delegate;
    /**
     * There is one player per activity instance. After onDestroy releases it, it cannot be used
     * again, so a new activity instance builds a new player.
     */
    public final ExoPlayer player;
    /**
     * Set when onPlaybackStateChanged receives state 4. Nothing in this class sets it back to false.
     */
    public boolean playbackEnded;
    /**
     * Holds the extra's value once setupViews runs; the empty default means no path was given.
     */
    public String videoPath;

    public VideoActivity() {
        this.videoPath = "";
        // The player is built from SaverApp.instance rather than from the activity. This runs in
        // the constructor, before any lifecycle callback.
        SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(SaverApp.instance);
        this.player = builder.build();
        // Inflates the layout and binds its required views.
        final class BindingInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                View view = VideoActivity.this.getLayoutInflater()
                        .inflate(R.layout.activity_video, null, false);
                // The lookups run in view order, and missingId always names the view about to be
                // looked up, so a failed chain reports the first absent view.
                int missingId = R.id.back;
                ImageView back = (ImageView) ViewBindings.findChildViewById(view, R.id.back);
                if (back != null) {
                    missingId = R.id.cover;
                    View cover = ViewBindings.findChildViewById(view, R.id.cover);
                    if (cover != null) {
                        missingId = R.id.player_view;
                        PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(view, R.id.player_view);
                        if (playerView != null) {
                            missingId = R.id.progress;
                            SeekBar progress = (SeekBar) ViewBindings.findChildViewById(view, R.id.progress);
                            if (progress != null) {
                                missingId = R.id.replay;
                                ImageView replay = (ImageView) ViewBindings.findChildViewById(view, R.id.replay);
                                if (replay != null) {
                                    missingId = R.id.share;
                                    ImageView share = (ImageView) ViewBindings.findChildViewById(view, R.id.share);
                                    if (share != null) {
                                        missingId = R.id.video_play;
                                        ImageView videoPlay = (ImageView) ViewBindings.findChildViewById(view, R.id.video_play);
                                        if (videoPlay != null) {
                                            // The root must be a ConstraintLayout, and all seven
                                            // child views must be present to reach this return.
                                            return new ActivityVideoBinding((ConstraintLayout) view, back, cover,
                                                    playerView, progress, replay, share, videoPlay);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            public BindingInitializer() {
                super(0);
            }
        }
        // Nothing is inflated here; the first getBinding call builds the binding, and later calls
        // reuse it.
        this.binding$delegate = LazyKt.lazy(new BindingInitializer());
    }

    @Override
    public ActivityVideoBinding getBinding() {
        return (ActivityVideoBinding) this.binding$delegate.getValue();
    }

    @Override
    public int getNavigationBarColor() {
        // The bar and its divider use the same dark color, so no divider line stands out.
        return Color.parseColor("#222222");
    }

    @Override
    public int getNavigationBarDividerColor() {
        return Color.parseColor("#222222");
    }

    @Override
    public void setupViews() {
        String stringExtra = getIntent().getStringExtra("video_path");
        // A missing extra becomes "", so the blank check below covers both an absent and a
        // whitespace-only path.
        if (stringExtra == null) {
            stringExtra = "";
        }
        this.videoPath = stringExtra;
        if (StringsKt.isBlank(stringExtra)) {
            // After finish, the method returns before any listener is attached or any media is
            // loaded. The player built in the constructor stays idle until onDestroy releases it.
            finish();
            return;
        }
        // Each control gets its own VideoClickListener, told apart only by the index 0 to 3; what
        // each index does is decided inside that class.
        getBinding().back.setOnClickListener(new VideoClickListener(this, 0));
        getBinding().share.setOnClickListener(new VideoClickListener(this, 1));
        getBinding().cover.setOnClickListener(new VideoClickListener(this, 2));
        getBinding().replay.setOnClickListener(new VideoClickListener(this, 3));
        // Attaching the player to the view is what makes its video output appear on screen.
        getBinding().playerView.setPlayer(this.player);
        getBinding().progress.setOnSeekBarChangeListener(this);
        // Build a media item for the local file and make it the player's only item.
        Uri fileUri = FilesKt.getFileUri(new File(this.videoPath));
        MediaItem mediaItem = MediaItem.fromUri(fileUri);
        this.player.setMediaItem(mediaItem);
        // prepare starts loading the single media item, and play sets the player to start as soon
        // as it is ready, so the video begins without a tap.
        this.player.prepare();
        this.player.play();
        // The activity is registered only after play has been requested, so the icon and end-state
        // handling below apply from here on.
        this.player.addListener(this);
        // The coroutine gets this activity and runs in the lifecycle scope, which is cancelled
        // when the activity is destroyed, so it cannot outlive the activity.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlayerSyncCoroutine(this, null));
    }

    /**
     * Callbacks that need nothing here forward to the listener's defaults with the same arguments.
     */
    @Override
    public void onVideoSizeChanged(VideoSize size) {
        Player.Listener.super.onVideoSizeChanged(size);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int value) {
        Player.Listener.super.onPlaybackSuppressionReasonChanged(value);
    }

    @Override
    public void onPlayerStateChanged(boolean flag, int value) {
        Player.Listener.super.onPlayerStateChanged(flag, value);
    }

    @Override
    public void onLoadingChanged(boolean flag) {
        Player.Listener.super.onLoadingChanged(flag);
    }

    @Override
    public void onPositionDiscontinuity(int value) {
        Player.Listener.super.onPositionDiscontinuity(value);
    }

    /**
     * Unlike most callbacks here, this overload does not forward to the default; it only checks
     * that both positions are non-null.
     */
    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        Intrinsics.checkNotNullParameter(oldPosition, "oldPosition");
        Intrinsics.checkNotNullParameter(newPosition, "newPosition");
    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands commands) {
        Player.Listener.super.onAvailableCommandsChanged(commands);
    }

    @Override
    public void onRepeatModeChanged(int value) {
        Player.Listener.super.onRepeatModeChanged(value);
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Player.Listener.super.onPlayerError(error);
    }

    @Override
    public void onIsLoadingChanged(boolean flag) {
        Player.Listener.super.onIsLoadingChanged(flag);
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata metadata) {
        Player.Listener.super.onMediaMetadataChanged(metadata);
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // In ExoPlayer, 4 is STATE_ENDED. Other states leave the flag as it is, and this override
        // does not forward to the default.
        if (playbackState == 4) {
            this.playbackEnded = true;
        }
    }

    @Override
    public void onPlayWhenReadyChanged(boolean flag, int value) {
        Player.Listener.super.onPlayWhenReadyChanged(flag, value);
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int value) {
        Player.Listener.super.onMediaItemTransition(mediaItem, value);
    }

    @Override
    public void onMetadata(Metadata metadata) {
        Player.Listener.super.onMetadata(metadata);
    }

    @Override
    public void onEvents(Player source, Player.Events events) {
        Player.Listener.super.onEvents(source, events);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int value) {
        Player.Listener.super.onTimelineChanged(timeline, value);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean flag) {
        Player.Listener.super.onShuffleModeEnabledChanged(flag);
    }

    @Override
    public void onSurfaceSizeChanged(int first, int second) {
        Player.Listener.super.onSurfaceSizeChanged(first, second);
    }

    @Override
    public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        Player.Listener.super.onDeviceInfoChanged(deviceInfo);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters parameters) {
        Player.Listener.super.onPlaybackParametersChanged(parameters);
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        Player.Listener.super.onTracksChanged(trackGroups, trackSelections);
    }

    @Override
    public void onDeviceVolumeChanged(int value, boolean flag) {
        Player.Listener.super.onDeviceVolumeChanged(value, flag);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        ImageView imageView;
        int i;
        // The values 8 and 0 are View.GONE and View.VISIBLE, so the play icon is hidden while
        // playing and shown whenever playback is paused, buffering or ended.
        if (isPlaying) {
            imageView = getBinding().videoPlay;
            i = 8;
        } else {
            imageView = getBinding().videoPlay;
            i = 0;
        }
        imageView.setVisibility(i);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        // Only drags by the user cause a seek. Progress set from code does not, so updating the
        // bar programmatically does not move playback.
        if (fromUser) {
            ExoPlayer currentPlayer = this.player;
            // Progress is read as a share of 100. For example, 25 with getDuration() at 60000
            // gives 25 / 100 * 60000 = 15000.
            long position = (long) (progress / 100.0F * currentPlayer.getDuration());
            // The fraction is truncated toward zero by the long cast. play is called after seekTo
            // because onStartTrackingTouch paused the player when the drag began.
            currentPlayer.seekTo(position);
            this.player.play();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        // The player pauses when a drag starts, so frames don't advance while the user picks a
        // position.
        this.player.pause();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Nothing else happens when the drag ends; playback resumes only through onProgressChanged
        // on a user change.
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    @Override
    public void onRenderedFirstFrame() {
        Player.Listener.super.onRenderedFirstFrame();
    }

    @Override
    public void onSeekProcessed() {
        Player.Listener.super.onSeekProcessed();
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean flag) {
        Player.Listener.super.onSkipSilenceEnabledChanged(flag);
    }

    @Override
    public void onCues(List<Cue> list) {
        Player.Listener.super.onCues(list);
    }

    /**
     * stop comes before release, and both run even when setupViews finished early and never loaded
     * any media.
     */
    @Override
    public void onDestroy() {
        // The player is torn down after super.onDestroy.
        super.onDestroy();
        // Stop playback.
        this.player.stop();
        // Release the player and everything it holds.
        this.player.release();
    }
}
