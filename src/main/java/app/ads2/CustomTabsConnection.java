/*
 * Tab service connection that, once connected, hands the client to its owner, warms it up and, if
 * a launch request is pending, opens the request's URI in the package chosen by BrowserPackages.
 * The launch gets or creates a session, builds a VIEW intent carrying the session binder, starts
 * it from the request's context, then unbinds the service and clears the owner's references.
 * Disconnection clears the client and session.
 */
package app.ads2;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import binder.TabCallback;
import browser.BrowserPackages;
import compat.ContextHelper;
import support.TabLaunchRequest;
import tabs.TabClient;
import tabs.TabServiceConnection;
import tabs.TabSession;

public final class CustomTabsConnection extends TabServiceConnection {
    /**
     * Held weakly so the connection never keeps its owner alive; both callbacks do nothing once it
     * has been collected.
     */
    public final WeakReference<com.google.android.gms.internal.ads.q0_2> connectionRef;

    @Override
    public final void onServiceConnected(ComponentName componentName, TabClient client) {
        com.google.android.gms.internal.ads.q0_2 connection = this.connectionRef.get();
        if (connection != null) {
            connection.b = client;

            client.warmup(0L);

            // Without a pending callback the connection only stores and warms the client; with
            // one, it must be a TabLaunchRequest or the cast throws.
            TabConnectionCallback callback = connection.d;
            if (callback != null) {
                TabLaunchRequest request = (TabLaunchRequest) callback;
                com.google.android.gms.internal.ads.q0_2 owner = request.connection;
                TabClient currentClient = owner.b;

                TabSession session;
                // The owner's session is reused if present, created from the client if not, and
                // cleared when no client is set.
                if (currentClient == null) {
                    owner.a = null;
                    session = null;
                } else {
                    if (owner.a == null) {
                        owner.a = currentClient.newSession(null);
                        session = request.connection.a;
                    } else {
                        session = owner.a;
                    }
                }

                Intent intent = new Intent("android.intent.action.VIEW");
                // Aiming at the session's package here is overridden by the setPackage call below,
                // which uses the package chosen for the request's context.
                if (session != null) {
                    intent.setPackage(session.componentName.getPackageName());
                }

                Bundle extras = new Bundle();
                TabCallback.Stub sessionBinder;
                if (session == null) {
                    sessionBinder = null;
                } else {
                    sessionBinder = (TabCallback.Stub) session.callback;
                    if (sessionBinder == null) {
                        throw null;
                    }
                }

                extras.putBinder("android.support.customtabs.extra.SESSION", sessionBinder);
                intent.putExtras(extras);
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                intent.setPackage(BrowserPackages.select(request.context));
                Context context = request.context;
                intent.setData(request.uri);
                Object lock = ContextHelper.lock;
                ContextHelper.Impl.startActivity(context, intent, (Bundle) null);

                com.google.android.gms.internal.ads.q0_2 launchOwner = request.connection;
                // The request's context must be an Activity, since it is cast to unbind the
                // service.
                Activity activity = (Activity) request.context;
                TabServiceConnection serviceConnection = launchOwner.c;
                // Unbinding follows the launch and happens only while a service connection is
                // held, after which the owner's three references are cleared together.
                if (serviceConnection != null) {
                    activity.unbindService(serviceConnection);
                    launchOwner.b = null;
                    launchOwner.a = null;
                    launchOwner.c = null;
                }
            }
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        com.google.android.gms.internal.ads.q0_2 connection = this.connectionRef.get();
        if (connection != null) {
            connection.b = null;
            connection.a = null;
        }
    }

    /**
     * The byte array is ignored; only the owner is kept, weakly.
     */
    public CustomTabsConnection(com.google.android.gms.internal.ads.q0_2 connection, byte[] unused) {
        this.connectionRef = new WeakReference<>(connection);
    }
}
