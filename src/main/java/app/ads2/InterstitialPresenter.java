package app.ads2;

import android.content.Context;

public interface InterstitialPresenter {
    void showInterstitial(boolean immersive, Context context, ShowCallback callback) throws ShowException;
}
