// Stand-in for the system-bar helper's bar config: fit window, background, light content, low-API background.
package com.zackratos.ultimatebarx.ultimatebarx.bean;

public class BarConfig {
    public boolean fitWindow;
    public final BarBackground background = new BarBackground();
    public boolean light;
    public final BarBackground lvLightBackground = new BarBackground();
}
