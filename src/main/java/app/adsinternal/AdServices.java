package app.adsinternal;

import com.google.android.gms.ads.internal.util.g_2;

/**
 * The ad library's shared services.
 */
public final class AdServices {
    /**
     * One shared instance, made when the class is loaded.
     */
    public static final AdServices instance = new AdServices();
    public final g_2 utils = new g_2();
}
