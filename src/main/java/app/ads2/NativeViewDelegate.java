package app.ads2;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

/**
 * Native ad side of a native ad view.
 */
public interface NativeViewDelegate {
    JSONObject collectViewData();

    JSONObject collectAssetData();

    void onTouch(View view, MotionEvent event);

    /**
     * Views are held weakly, so get() on an entry may return null once its view is collected.
     */
    Map<String, WeakReference<View>> getClickableViews();

    void onClick(ViewGroup container);
}
