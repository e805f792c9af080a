// Stand-in for an ExoPlayer RTSP internal (short name kept): its nested d_2.
package com.google.android.exoplayer2.source.rtsp;

public final class f_2 {
    public static final class d_2 {
    }
}
