/*
 * One listener type serves the video player's buttons, chosen by action code: 0 closes the screen,
 * 1 shares the video path, 2 toggles between play and pause, and any other code restarts playback
 * from the beginning. It reads and drives the activity's player and its playbackEnded flag
 * directly.
 */
package app.ui.events;

import android.view.View;

import com.pelvavex.whatsappstatus.download.ui.VideoActivity;

import app.helper.FilesKt;

public final class VideoClickListener implements View.OnClickListener {
    public final int action;
    public final VideoActivity activity;

    @Override
    public final void onClick(View view) {
        VideoActivity videoActivity = this.activity;
        switch (this.action) {
            case 0:
                videoActivity.finish();
                return;
            case 1:
                FilesKt.shareStatus(videoActivity, videoActivity.videoPath);
                return;
            case 2:
                // When the player is paused rather than finished, play resumes from where it
                // stopped.
                if (videoActivity.player.isPlaying()) {
                    videoActivity.player.pause();
                } else {
                    // restart from the beginning once playback has ended
                    if (videoActivity.playbackEnded) {
                        videoActivity.player.seekToDefaultPosition();
                    }
                    videoActivity.player.play();
                }
                return;
            default:
                // Seeking to the default position before play restarts the video whether or not it
                // had ended.
                videoActivity.player.seekToDefaultPosition();
                videoActivity.player.play();
                return;
        }
    }

    public VideoClickListener(VideoActivity videoActivity, int action) {
        this.action = action;
        this.activity = videoActivity;
    }
}
