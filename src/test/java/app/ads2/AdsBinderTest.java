package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import com.google.android.gms.internal.ads.q0_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import support.TabLaunchRequest;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdsBinderTest {
    /**
     * Every transaction must start with this token; any other is refused.
     */
    private static final String DESCRIPTOR = "com.google.android.gms.ads.internal.formats.client.INativeAppInstallAd";

    private final Bundle[] impressions = new Bundle[1];
    private final NativeAdEngine engine = new NativeAdEngine() {
        public void destroy() { }
        public void performClick(Bundle params) { }
        public boolean recordImpression(Bundle params) { impressions[0] = params; return true; }
        public void reportTouchEvent(Bundle params) { }
    };

    /**
     * Writes the token and an optional bundle, transacts, then rethrows any exception written to
     * the reply.
     */
    private Parcel call(NativeAppInstallAdImpl ad, int code, String token, Bundle argument) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken(token);
        if (argument != null) {
            ParcelUtils.writeTyped(data, argument);
        }
        assertTrue(ad.transact(code, data, reply, 0));
        // Rewinds the reply before reading from it.
        reply.setDataPosition(0);
        reply.readException();
        return reply;
    }

    @Test
    public void installAdServesAssetsAndEngineCallsByCode() throws Exception {
        AdAssetStore assets = new AdAssetStore();
        assets.headline = "Headline";
        assets.starRating = 4.5;
        NativeAppInstallAdImpl ad = new NativeAppInstallAdImpl(engine, assets, "adapter");
        // Codes used here: 3 headline, 8 star rating, 19 adapter name, 15 record impression.
        assertEquals("Headline", call(ad, 3, DESCRIPTOR, null).readString());
        assertEquals(4.5, call(ad, 8, DESCRIPTOR, null).readDouble(), 0);
        assertEquals("adapter", call(ad, 19, DESCRIPTOR, null).readString());
        Bundle params = new Bundle();
        params.putString("key", "value");
        // The bundle reaches recordImpression, and its true result comes back as 1.
        assertEquals(1, call(ad, 15, DESCRIPTOR, params).readInt());
        assertEquals("value", impressions[0].getString("key"));
        // A wrong token raises SecurityException.
        assertThrows(SecurityException.class, () -> call(ad, 3, "other.Descriptor", null));
    }

    @Test
    public void tabsConnectionOpensPendingLaunchThenUnbindsAndClearsOnDisconnect() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        ComponentName browser = new ComponentName("browser.app", "browser.app.TabsService");
        q0_2 owner = new q0_2();
        CustomTabsConnection connection = new CustomTabsConnection(owner, null);
        // With no pending launch, connecting sets owner.b but starts no activity.
        connection.onServiceConnected(browser, new Binder());
        assertNotNull(owner.b);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Disconnecting clears owner.b.
        connection.onServiceDisconnected(browser);
        assertNull(owner.b);

        owner.c = connection;
        // Binds first, so the connection can be unbound after the launch.
        activity.bindService(new Intent().setComponent(browser), connection, Context.BIND_AUTO_CREATE);
        // With a pending launch, connecting opens its URL in a tab.
        owner.d = new TabLaunchRequest(owner, activity, Uri.parse("https://example.com/page"));
        connection.onServiceConnected(browser, new Binder());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("https://example.com/page"), started.getData());
        // The tab intent carries the session binder extra.
        assertNotNull(started.getExtras().getBinder("android.support.customtabs.extra.SESSION"));
        assertTrue(shadowOf(activity.getApplication()).getUnboundServiceConnections().contains(connection));
        // After the launch the connection is unbound and a, b and c are cleared, while d keeps its
        // request.
        assertNull(owner.a);
        assertNull(owner.b);
        assertNull(owner.c);
        assertSame(owner, ((TabLaunchRequest) owner.d).connection);
    }
}
