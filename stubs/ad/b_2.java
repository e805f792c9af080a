// Stand-in for the system-bar helper's bar config: fit window (a), background (b), light content (c), low-API background (d).
package ad;

import android.graphics.Color;

public class b_2 {
    public boolean a;
    public final Background b = new Background();
    public boolean c;
    public final Background d = new Background();

    public static class Background {
        public int color = Color.BLACK;

        /** Makes the bar transparent. */
        public void a() {
            color = Color.TRANSPARENT;
        }
    }
}
