// Stand-in for an ExoPlayer RTSP internal (short name kept): its listener a_2.
package com.google.android.exoplayer2.source.rtsp;

public final class b_2 {
    public interface a_2 {
    }
}
