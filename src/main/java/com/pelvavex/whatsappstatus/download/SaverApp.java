package com.pelvavex.whatsappstatus.download;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.ads.MobileAds;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;

import app.helper.ActivityCallbacks;
import model.StatusFile;

/**
 * The manifest's Application: holds the state that screens, helpers and the ad manager share.
 */
public class SaverApp extends Application {
    public static SaverApp instance;

    /**
     * volatile, so other threads see a changed flag without a lock.
     */
    public volatile boolean remoteConfigLoaded;
    public volatile boolean adsInitialized;
    public volatile boolean permissionRequesting;

    public final MutableLiveData<ArrayList<String>> statusFiles = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<String>> downloadedFiles = new MutableLiveData<>();
    public final MutableLiveData<StatusFile> downloadEvent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadState = new MutableLiveData<>();

    public final ArrayList<StatusFile> imageStatuses = new ArrayList<>();
    public final ArrayList<StatusFile> videoStatuses = new ArrayList<>();
    public final ArrayList<StatusFile> downloadStatuses = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, before anything that may read SaverApp.instance.
        instance = this;
        // MMKV must be initialized before any of its stores is opened.
        MMKV.initialize(this);
        registerActivityLifecycleCallbacks(new ActivityCallbacks());
        // The callback only sets adsInitialized; code that needs ads must check the flag.
        MobileAds.initialize(this, status -> adsInitialized = true);
    }
}
