// Stand-in for Google Mobile Ads' AdActivity: shows a full-screen placeholder ad and reports its events.
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdActivity extends Activity {
    private static FullScreenContentCallback pending;
    private FullScreenContentCallback callback;

    /** Opens the placeholder; the callback hears showed and impression, then each tap and the close. */
    public static void open(Activity from, FullScreenContentCallback callback) {
        pending = callback;
        from.startActivity(new Intent(from, AdActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callback = pending;
        pending = null;
        TextView ad = new TextView(this);
        ad.setText("Ad");
        ad.setTextSize(40);
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.rgb(63, 81, 181));
        ad.setOnClickListener(v -> {
            if (callback != null) callback.onAdClicked();
        });
        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(v -> finish());
        FrameLayout root = new FrameLayout(this);
        root.addView(ad);
        root.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        setContentView(root);
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
    }

    @Override
    public void finish() {
        super.finish();
        FullScreenContentCallback closed = callback;
        callback = null;
        if (closed != null) closed.onAdDismissedFullScreenContent();
    }
}
