// Stand-in for the system-bar helper's bar background: a colour, black until made transparent.
package com.zackratos.ultimatebarx.ultimatebarx.bean;

import android.graphics.Color;

public class BarBackground {
    public int color = Color.BLACK;

    /** Makes the bar transparent. */
    public void transparent() {
        color = Color.TRANSPARENT;
    }
}
