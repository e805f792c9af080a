package com.pelvavex.whatsappstatus.download.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;

/** Binding for activity_video. */
public final class ActivityVideoBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView back;
    public final View cover;
    public final PlayerView playerView;
    public final SeekBar progress;
    public final ImageView replay;
    public final ImageView share;
    public final ImageView videoPlay;

    /**
     * Every view comes from the caller; none are looked up here. progress is the bar
     * PlayerSyncCoroutine sets as a share of 100.
     */
    public ActivityVideoBinding(ConstraintLayout root, ImageView back, View cover, PlayerView playerView,
            SeekBar progress, ImageView replay, ImageView share, ImageView videoPlay) {
        this.root = root;
        this.back = back;
        this.cover = cover;
        this.playerView = playerView;
        this.progress = progress;
        this.replay = replay;
        this.share = share;
        this.videoPlay = videoPlay;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
