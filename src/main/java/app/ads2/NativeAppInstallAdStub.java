/*
 * Dispatches binder transactions for a native app-install ad by code, reading assets or calling
 * the engine of the NativeAppInstallAdImpl that this must be, and writing results into the reply
 * parcel. Each handled code writes the no-exception marker before its result and returns true; any
 * other code returns false without touching the reply.
 */
package app.ads2;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;

import java.util.List;

import wrapper.WrappedObject;

public abstract class NativeAppInstallAdStub extends TransactionBinder implements NativeAppInstallAd {
    /**
     * Codes 2 to 19 are handled; 1 and anything outside that range fall through to false.
     */
    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        String text;
        IInterface binder;

        switch (code) {
            case 2:
                // Code 2 wraps the engine in a WrappedObject and sends that as a binder.
                NativeAdEngine engine = ((NativeAppInstallAdImpl) this).engine;
                binder = new WrappedObject<>(engine);
                // The marker precedes the value so the caller can check for a remote exception
                // before reading the result.
                reply.writeNoException();
                ParcelUtils.writeBinder(reply, binder);
                return true;

            case 3:
                text = ((NativeAppInstallAdImpl) this).assets.getHeadline();
                reply.writeNoException();
                reply.writeString(text);
                return true;

            case 4:
                // Images are written with writeList, so the reader must use readList to get them
                // back.
                List list = ((NativeAppInstallAdImpl) this).assets.getImages();
                reply.writeNoException();
                reply.writeList(list);
                return true;

            case 5:
                text = ((NativeAppInstallAdImpl) this).assets.getBody();
                reply.writeNoException();
                reply.writeString(text);
                return true;

            case 6:
                AdAssetStore iconAssets = ((NativeAppInstallAdImpl) this).assets;
                // Icon, rating, store and price are read under the asset store's lock; the other
                // asset getters are called without it here.
                synchronized (iconAssets) {
                    binder = iconAssets.icon;
                }
                reply.writeNoException();
                ParcelUtils.writeBinder(reply, binder);
                return true;

            case 7:
                text = ((NativeAppInstallAdImpl) this).assets.getCallToAction();
                reply.writeNoException();
                reply.writeString(text);
                return true;

            case 8:
                AdAssetStore ratingAssets = ((NativeAppInstallAdImpl) this).assets;
                double starRating;
                synchronized (ratingAssets) {
                    starRating = ratingAssets.starRating;
                }
                reply.writeNoException();
                reply.writeDouble(starRating);
                return true;

            case 9:
                AdAssetStore storeAssets = ((NativeAppInstallAdImpl) this).assets;
                synchronized (storeAssets) {
                    // Store and price use the same string lookup, differing only in key.
                    text = storeAssets.getString("store");
                }
                reply.writeNoException();
                reply.writeString(text);
                return true;

            case 10:
                AdAssetStore priceAssets = ((NativeAppInstallAdImpl) this).assets;
                synchronized (priceAssets) {
                    text = priceAssets.getString("price");
                }
                reply.writeNoException();
                reply.writeString(text);
                return true;

            case 11:
                // Extras are written as a typed parcelable through ParcelUtils rather than with
                // writeBundle.
                Bundle bundle = ((NativeAppInstallAdImpl) this).assets.getExtras();
                reply.writeNoException();
                ParcelUtils.writeTyped(reply, bundle);
                return true;

            case 12:
                ((NativeAppInstallAdImpl) this).engine.destroy();
                reply.writeNoException();
                return true;

            case 13:
                IInterface videoController = ((NativeAppInstallAdImpl) this).assets.getVideoController();
                reply.writeNoException();
                ParcelUtils.writeBinder(reply, videoController);
                return true;

            case 14:
                // Codes 14 to 16 read a Bundle from the request parcel and pass it to the engine.
                Bundle bundle4 = (Bundle) ParcelUtils.readTyped(data, Bundle.CREATOR);
                ((NativeAppInstallAdImpl) this).engine.performClick(bundle4);
                reply.writeNoException();
                return true;

            case 15:
                Bundle bundle3 = (Bundle) ParcelUtils.readTyped(data, Bundle.CREATOR);
                boolean h = ((NativeAppInstallAdImpl) this).engine.recordImpression(bundle3);
                reply.writeNoException();
                // The impression result is sent as an int: 1 for true, 0 for false.
                reply.writeInt(h ? 1 : 0);
                return true;

            case 16:
                Bundle bundle2 = (Bundle) ParcelUtils.readTyped(data, Bundle.CREATOR);
                ((NativeAppInstallAdImpl) this).engine.reportTouchEvent(bundle2);
                reply.writeNoException();
                return true;

            case 17:
                IInterface choicesInfo = ((NativeAppInstallAdImpl) this).assets.getAdChoicesInfo();
                reply.writeNoException();
                ParcelUtils.writeBinder(reply, choicesInfo);
                return true;

            case 18:
                IInterface mediaContent = ((NativeAppInstallAdImpl) this).assets.getMediaContent();
                reply.writeNoException();
                ParcelUtils.writeBinder(reply, mediaContent);
                return true;

            case 19:
                // Code 19 returns the adapter name field directly, with no lock or asset lookup.
                text = ((NativeAppInstallAdImpl) this).adapterName;
                reply.writeNoException();
                reply.writeString(text);
                return true;
        }

        return false;
    }

    public NativeAppInstallAdStub() {
        // Passes this interface's descriptor to the transaction binder base.
        super("com.google.android.gms.ads.internal.formats.client.INativeAppInstallAd");
    }

}
