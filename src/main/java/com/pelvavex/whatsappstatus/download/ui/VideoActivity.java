package com.pelvavex.whatsappstatus.download.ui;

import android.graphics.Color;
import android.media.AudioTrack;
import android.net.Uri;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.BaseActivity;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.common.collect.q0_2;
import com.google.common.collect.v_2;
import com.pelvavex.whatsappstatus.download.R;

import databinding.ActivityVideoBinding;

import events.PlayerSyncCoroutine;
import app.ui.events.VideoClickListener;

import fd.d_2;

import app.helper.FilesKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import n7.o_2;
import n7.p_2;

import o5.b2_2;
import o5.c1_2;
import o5.c2_2;
import o5.d0_2;
import o5.d1_2;
import o5.d2_2;
import o5.e1_2;
import o5.f1_2;
import o5.g1_2;
import o5.h0_2;
import o5.j0_2;
import o5.j1_2;
import o5.k0_2;
import o5.p0_2;
import o5.s0_2;
import o5.t0_2;
import o5.t_2;
import o5.v1_2;
import o5.y1_2;
import o5.z0_2;
import o5.z_2;

import o7.q_2;

import rd.j_2;
import rd.k_2;

import yd.h_2;

/**
 * Plays the single local video named by the "video_path" extra. This activity is both the player's
 * event listener and the seek bar's listener.
 */
public final class VideoActivity extends BaseActivity implements f1_2.d_2, SeekBar.OnSeekBarChangeListener {
    public static final int DEFAULT_FLAG = 0;
    public final d_2 binding$delegate;
    public final t_2 player;
    /**
     * Set when W() receives state 4. Nothing in this class sets it back to false.
     */
    public boolean playbackEnded;
    public String videoPath;

    public VideoActivity() {
        // Stays empty until setupViews reads the extra.
        this.videoPath = "";
        t_2.b_2 builder = new t_2.b_2(s.c_2.a());
        n7.a_2.d(!builder.q);
        builder.q = true;
        // The player is made here rather than in setupViews, so it exists even when setupViews
        // finishes early. onDestroy tears it down on every path.
        this.player = new d0_2(builder, null);
        // Inflates the layout and binds its required views.
        final class BindingInitializer extends k_2 implements qd.a_2 {
            @Override
            public Object c() {
                View view = VideoActivity.this.getLayoutInflater()
                        .inflate(R.layout.activity_video, null, false);
                int missingId = R.id.back;
                ImageView back = (ImageView) b0.b_2.b(view, R.id.back);
                if (back != null) {
                    missingId = R.id.cover;
                    View cover = b0.b_2.b(view, R.id.cover);
                    if (cover != null) {
                        missingId = R.id.player_view;
                        PlayerView playerView = (PlayerView) b0.b_2.b(view, R.id.player_view);
                        if (playerView != null) {
                            missingId = R.id.progress;
                            SeekBar progress = (SeekBar) b0.b_2.b(view, R.id.progress);
                            if (progress != null) {
                                missingId = R.id.replay;
                                ImageView replay = (ImageView) b0.b_2.b(view, R.id.replay);
                                if (replay != null) {
                                    missingId = R.id.share;
                                    ImageView share = (ImageView) b0.b_2.b(view, R.id.share);
                                    if (share != null) {
                                        missingId = R.id.video_play;
                                        ImageView videoPlay = (ImageView) b0.b_2.b(view, R.id.video_play);
                                        if (videoPlay != null) {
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
        this.binding$delegate = r.a_2.b(new BindingInitializer());
    }

    @Override
    public ActivityVideoBinding getBinding() {
        return (ActivityVideoBinding) this.binding$delegate.getValue();
    }

    @Override
    public int getNavigationBarColor() {
        return Color.parseColor("#222222");
    }

    @Override
    public int getNavigationBarDividerColor() {
        return Color.parseColor("#222222");
    }

    @Override
    public void setupViews() {
        // A missing extra becomes "", so the check below always gets a String. When the check
        // passes, the activity finishes before any listener or media item is attached.
        String stringExtra = getIntent().getStringExtra("video_path");
        if (stringExtra == null) {
            stringExtra = "";
        }
        this.videoPath = stringExtra;
        if (h_2.m(stringExtra)) {
            finish();
            return;
        }
        // The second argument tells the shared listener which view was tapped: 0 back, 1 share, 2
        // cover, 3 replay.
        getBinding().back.setOnClickListener(new VideoClickListener(this, 0));
        getBinding().share.setOnClickListener(new VideoClickListener(this, 1));
        getBinding().cover.setOnClickListener(new VideoClickListener(this, 2));
        getBinding().replay.setOnClickListener(new VideoClickListener(this, 3));
        getBinding().playerView.setPlayer(this.player);
        getBinding().progress.setOnSeekBarChangeListener(this);
        // Build a media item for the local file and make it the player's only item.
        Uri fileUri = FilesKt.getFileUri(new File(this.videoPath));
        s0_2 emptyItem = s0_2.x;
        s0_2.d_2.a_2 clippingBuilder = new s0_2.d_2.a_2();
        s0_2.f_2.a_2 drmBuilder = new s0_2.f_2.a_2(null);
        List streamKeys = Collections.emptyList();
        v_2<Object> subtitles = q0_2.w;
        s0_2.g_2.a_2 liveBuilder = new s0_2.g_2.a_2();
        n7.a_2.d(drmBuilder.b == null || drmBuilder.a != null);
        // A DRM config is built only when drmBuilder.a is set; otherwise null is passed.
        s0_2.i_2 localConfiguration = new s0_2.i_2(fileUri, null,
                drmBuilder.a != null ? new s0_2.f_2(drmBuilder, null) : null, null, streamKeys, null, subtitles,
                null, null);
        s0_2 mediaItem = new s0_2("", clippingBuilder.a(), localConfiguration, liveBuilder.a(), t0_2.Z, null);
        o5.e_2 basePlayer = (o5.e_2) this.player;
        Objects.requireNonNull(basePlayer);
        List mediaItems = Collections.singletonList(mediaItem);
        d0_2 playerImpl = (d0_2) basePlayer;
        playerImpl.v0();
        ArrayList mediaSources = new ArrayList<>();
        for (int i = 0; i < mediaItems.size(); i++) {
            mediaSources.add(playerImpl.q.b((s0_2) mediaItems.get(i)));
        }
        playerImpl.v0();
        playerImpl.c0();
        playerImpl.S();
        playerImpl.H++;
        // On the first setup the list o is empty, so nothing is removed.
        if (!playerImpl.o.isEmpty()) {
            playerImpl.l0(0, playerImpl.o.size());
        }
        ArrayList holders = new ArrayList<>();
        for (int i = 0; i < mediaSources.size(); i++) {
            z0_2.c_2 holder = new z0_2.c_2((q6.v_2) mediaSources.get(i), playerImpl.p);
            holders.add(holder);
            // Entry i goes to position i (offset 0), so the list order matches mediaSources.
            playerImpl.o.add(i + 0, new d0_2.e_2(holder.b, holder.a.G));
        }
        // The shuffle order gets holders.size() new entries starting at index 0, which is one
        // entry here.
        q6.j0_2 shuffleOrder = playerImpl.M = playerImpl.M.d(0, holders.size());
        j1_2 timeline = new j1_2(playerImpl.o, shuffleOrder);
        if (!timeline.r() && -1 >= timeline.w) {
            throw new p0_2(timeline, -1, -9223372036854775807L);
        }
        int startIndex = timeline.b(playerImpl.G);
        d1_2 playbackInfo = playerImpl.h0(playerImpl.j0, timeline,
                playerImpl.i0(timeline, startIndex, -9223372036854775807L));
        int playbackState = playbackInfo.e;
        // With a valid startIndex and a state other than 1, the new state is 2 when the timeline
        // holds that index and 4 otherwise. 4 is the value W() treats as ended.
        d1_2 newPlaybackInfo = playbackInfo.f(startIndex != -1 && playbackState != 1
                ? !timeline.r() && startIndex < timeline.w ? 2 : 4
                : playbackState);
        j0_2 internalPlayer = playerImpl.k;
        long startPosition = n7.d0_2.J(-9223372036854775807L);
        q6.j0_2 currentShuffleOrder = playerImpl.M;
        ((n7.z_2.b_2) internalPlayer.z.g(17,
                new j0_2.a_2(holders, currentShuffleOrder, startIndex, startPosition, null))).b();
        playerImpl.t0(newPlaybackInfo, 0, 1, false,
                !playerImpl.j0.b.a.equals(newPlaybackInfo.b.a) && !playerImpl.j0.a.r(), 4,
                playerImpl.b0(newPlaybackInfo), -1);
        ((d0_2) this.player).c();
        ((o5.e_2) this.player).f();
        ((d0_2) this.player).J(this);
        // The sync coroutine is started last, after the player has been given its item.
        h.b_2.c(f0.b_2.b(this), null, 0, new PlayerSyncCoroutine(this, null), 3, null);
    }

    /**
     * Callbacks that need nothing here forward to g1_2 with the same arguments.
     */
    @Override
    public void B(q_2 size) {
        g1_2.D(this, size);
    }

    @Override
    public void J(int value) {
        g1_2.o(this, value);
    }

    @Override
    public void K(boolean flag, int value) {
        g1_2.r(this, flag, value);
    }

    @Override
    public void L(boolean flag) {
        g1_2.h(this, flag);
    }

    @Override
    public void M(int value) {
        g1_2.s(this, value);
    }

    @Override
    public void O(f1_2.e_2 oldPosition, f1_2.e_2 newPosition, int reason) {
        // Only the null checks run; position changes are otherwise ignored.
        j_2.e(oldPosition, "oldPosition");
        j_2.e(newPosition, "newPosition");
    }

    @Override
    public void P(f1_2.b_2 commands) {
        g1_2.a(this, commands);
    }

    @Override
    public void Q(int value) {
        g1_2.v(this, value);
    }

    @Override
    public void R(c1_2 error) {
        g1_2.p(this, error);
    }

    @Override
    public void S(boolean flag) {
        g1_2.f(this, flag);
    }

    @Override
    public void T(b2_2 tracks) {
        g1_2.C(this, tracks);
    }

    @Override
    public void V(t0_2 metadata) {
        g1_2.j(this, metadata);
    }

    @Override
    public void W(int playbackState) {
        // Only state 4 sets the flag; other states leave it unchanged.
        if (playbackState == 4) {
            this.playbackEnded = true;
        }
    }

    @Override
    public void X(boolean flag, int value) {
        g1_2.l(this, flag, value);
    }

    @Override
    public void Y(s0_2 mediaItem, int value) {
        g1_2.i(this, mediaItem, value);
    }

    @Override
    public void a0(c1_2 error) {
        g1_2.q(this, error);
    }

    @Override
    public void b(g6.a_2 metadata) {
        g1_2.k(this, metadata);
    }

    @Override
    public void c0(f1_2 source, f1_2.c_2 events) {
        g1_2.e(this, source, events);
    }

    @Override
    public void e0(y1_2 timeline, int value) {
        g1_2.A(this, timeline, value);
    }

    @Override
    public void f0(boolean flag) {
        g1_2.x(this, flag);
    }

    @Override
    public void g0(int first, int second) {
        g1_2.z(this, first, second);
    }

    @Override
    public void h0(o5.o_2 deviceInfo) {
        g1_2.c(this, deviceInfo);
    }

    @Override
    public void i0(e1_2 parameters) {
        g1_2.m(this, parameters);
    }

    @Override
    public void l0(q6.p0_2 trackGroups, k7.q_2 trackSelections) {
        g1_2.B(this, trackGroups, trackSelections);
    }

    @Override
    public void m0(int value, boolean flag) {
        g1_2.d(this, value, flag);
    }

    @Override
    public void n0(boolean isPlaying) {
        ImageView imageView;
        int i;
        // The play icon is hidden (8, View.GONE) while playing and shown (0, View.VISIBLE)
        // otherwise.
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
        j_2.e(seekBar, "seekBar");
        // Only user drags seek. Progress set from code arrives with fromUser false, so moving the
        // bar from code does not seek back.
        if (fromUser) {
            t_2 currentPlayer = this.player;
            // Progress is read as a share of 100. For example, 25 with d0() at 60000 gives 25 /
            // 100 * 60000 = 15000.
            long position = (long) (progress / 100.0F * ((d0_2) currentPlayer).d0());
            ((o5.e_2) currentPlayer).U(position);
            ((o5.e_2) this.player).f();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Runs once when a drag begins, before any fromUser change arrives.
        j_2.e(seekBar, "seekBar");
        ((o5.e_2) this.player).b();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Nothing to do on release, because each fromUser change has already sought.
        j_2.e(seekBar, "seekBar");
    }

    @Override
    public void p() {
        g1_2.u(this);
    }

    @Override
    public void r() {
        g1_2.w(this);
    }

    @Override
    public void s(boolean flag) {
        g1_2.y(this, flag);
    }

    @Override
    public void v(List list) {
        g1_2.b(this, list);
    }

    @Override
    public void onDestroy() {
        // The player is torn down after super.onDestroy. The casts rely on the constructor having
        // built a d0_2.
        super.onDestroy();
        // Stop playback.
        d0_2 stoppedPlayer = (d0_2) this.player;
        stoppedPlayer.v0();
        stoppedPlayer.v0();
        stoppedPlayer.A.d(stoppedPlayer.m(), 1);
        stoppedPlayer.q0(false, null);
        com.google.common.collect.a_2<Object> emptyIterator = v_2.t;
        stoppedPlayer.d0 = (List<a7.a_2>) (List) q0_2.w;
        // Release the player and everything it holds.
        d0_2 releasedPlayer = (d0_2) this.player;
        Objects.requireNonNull(releasedPlayer);
        String hash = Integer.toHexString(System.identityHashCode(releasedPlayer));
        String deviceInfo = n7.d0_2.e;
        HashSet<String> registeredModules = k0_2.a;
        String registeredNames;
        synchronized (k0_2.class) {
            registeredNames = k0_2.b;
        }
        int capacity = z1.c_2.a(registeredNames, z1.c_2.a(deviceInfo, z1.c_2.a(hash, 36)));
        new StringBuilder(capacity);
        releasedPlayer.v0();
        if (n7.d0_2.a < 21) {
            AudioTrack audioTrack = releasedPlayer.P;
            if (audioTrack != null) {
                audioTrack.release();
                releasedPlayer.P = null;
            }
        }
        releasedPlayer.z.a(false);
        v1_2 volumeManager = releasedPlayer.B;
        v1_2.c_2 volumeReceiver = volumeManager.e;
        if (volumeReceiver != null) {
            // unregisterReceiver throws if the receiver is not registered. The error is logged and
            // teardown goes on.
            try {
                volumeManager.a.unregisterReceiver(volumeReceiver);
            } catch (RuntimeException e) {
                p_2.a("Error unregistering stream volume receiver", e);
            }
            // Cleared either way, so a later release does not try to unregister again.
            volumeManager.e = null;
        }
        c2_2 wakeLockManager = releasedPlayer.C;
        // The flag is cleared before a() is called, so a() sees it cleared. The wifi manager below
        // follows the same order.
        wakeLockManager.d = false;
        wakeLockManager.a();
        d2_2 wifiLockManager = releasedPlayer.D;
        wifiLockManager.d = false;
        wifiLockManager.a();
        o5.d_2 audioFocusManager = releasedPlayer.A;
        audioFocusManager.c = null;
        audioFocusManager.a();
        j0_2 internalPlayer = releasedPlayer.k;
        boolean released;
        // Locked so the released flag and the thread check are read together. If the player is
        // already released or its thread is dead, the release counts as done.
        synchronized (internalPlayer) {
            if (!internalPlayer.R && internalPlayer.A.isAlive()) {
                internalPlayer.z.c(7);
                internalPlayer.o0(new h0_2(internalPlayer), internalPlayer.N);
                released = internalPlayer.R;
            } else {
                released = true;
            }
        }
        // Listeners get event 10 only when the internal release did not report done.
        if (!released) {
            o_2 listeners = releasedPlayer.l;
            listeners.b(10, z_2.s);
            listeners.a();
        }
        releasedPlayer.l.c();
        releasedPlayer.i.h(null);
        releasedPlayer.t.b(releasedPlayer.r);
        d1_2 playbackInfo = releasedPlayer.j0.f(1);
        releasedPlayer.j0 = playbackInfo;
        d1_2 resetInfo = playbackInfo.a(playbackInfo.b);
        releasedPlayer.j0 = resetInfo;
        resetInfo.q = resetInfo.s;
        releasedPlayer.j0.r = 0L;
        releasedPlayer.r.a();
        releasedPlayer.m0();
        // Released and nulled, so a later teardown cannot release the same surface twice.
        Surface surface = releasedPlayer.R;
        if (surface != null) {
            surface.release();
            releasedPlayer.R = null;
        }
        com.google.common.collect.a_2<Object> emptyCuesIterator = v_2.t;
        releasedPlayer.d0 = (List<a7.a_2>) (List) q0_2.w;
    }
}
