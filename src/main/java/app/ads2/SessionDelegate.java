package app.ads2;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import wrapper.WrappedHandle;

/**
 * Measurement session operations.
 */
public interface SessionDelegate {
    String getVersion(Context context);

    boolean initialize(Context context);

    /**
     * Makes a session for a web view. The creative and impression types are passed through as
     * given.
     */
    WrappedHandle createSession(String version, WebView webView, String customReferenceData, String impressionOwner, String videoEventsOwner, com.google.android.gms.internal.ads.f1_2 creativeType, com.google.android.gms.internal.ads.e1_2 impressionType, String partner);

    /**
     * Like createSession, with a media events owner added after the video events owner.
     */
    WrappedHandle createExtendedSession(String version, WebView webView, String customReferenceData, String impressionOwner, String videoEventsOwner, String mediaEventsOwner, com.google.android.gms.internal.ads.f1_2 creativeType, com.google.android.gms.internal.ads.e1_2 impressionType, String partner);

    void startSession(WrappedHandle session);

    void finishSession(WrappedHandle session);

    void bindView(WrappedHandle session, View view);

    void attachView(WrappedHandle session, View view);
}
