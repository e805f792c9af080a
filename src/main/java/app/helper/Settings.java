package app.helper;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Preferences kept in an MMKV store. Each property is a delegate whose getter and setter take one
 * entry of $$delegatedProperties by index. Callers elsewhere use these indices directly, for
 * example firstOpen at 0 and specificFolder at 7.
 */
public final class Settings implements r3.h_2 {
    public static final KProperty[] $$delegatedProperties;
    public static final Settings instance;
    public static final h2.g_2 firstOpen;
    public static final h2.g_2 installReferrerTime;
    public static final z1.d_2 installReferrer;
    public static final z1.d_2 installUUID;
    public static final z1.d_2 googleAdId;
    public static final z1.d_2 appCountry;
    public static final z1.d_2 androidId;
    public static final z1.d_2 specificFolder;
    public static final z1.d_2 adJson;
    public static final h2.g_2 adShow;
    public static final h2.g_2 adClick;
    public static final z1.d_2 lastOpenDate;
    public static final h2.g_2 lasMainAdTime;

    static {
        // The array size must match the number of entries. Reordering entries would pair callers'
        // indices with the wrong property.
        KProperty[] properties = new KProperty[13];
        properties[0] = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(Settings.class), "firstOpen", "getFirstOpen()Z");
        properties[1] = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(Settings.class), "installReferrerTime", "getInstallReferrerTime()J");
        properties[2] = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(Settings.class), "installReferrer", "getInstallReferrer()Ljava/lang/String;");
        properties[3] = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(Settings.class), "installUUID", "getInstallUUID()Ljava/lang/String;");
        properties[4] = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(Settings.class), "googleAdId", "getGoogleAdId()Ljava/lang/String;");
        properties[5] = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(Settings.class), "appCountry", "getAppCountry()Ljava/lang/String;");
        properties[6] = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(Settings.class), "androidId", "getAndroidId()Ljava/lang/String;");
        properties[7] = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(Settings.class), "specificFolder", "getSpecificFolder()Ljava/lang/String;");
        properties[8] = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(Settings.class), "adJson", "getAdJson()Ljava/lang/String;");
        properties[9] = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(Settings.class), "adShow", "getAdShow()I");
        properties[10] = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(Settings.class), "adClick", "getAdClick()I");
        properties[11] = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(Settings.class), "lastOpenDate", "getLastOpenDate()Ljava/lang/String;");
        properties[12] = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(Settings.class), "lasMainAdTime", "getLasMainAdTime()J");
        $$delegatedProperties = properties;
        instance = new Settings();
        // firstOpen starts true and stays true until clearDownloadFolder clears it after its
        // one-time wipe.
        firstOpen = new h2.g_2(instance, r3.a_2.A, r3.b_2.A, Boolean.TRUE);
        r3.e_2 decodeLong = r3.e_2.A;
        r3.f_2 encodeLong = r3.f_2.A;
        Long installReferrerTimeDefault = 0L;
        // The two long values default to 0 and share one decoder and encoder pair.
        installReferrerTime = new h2.g_2(instance, decodeLong, encodeLong, installReferrerTimeDefault);
        installReferrer = r3.g_2.b(instance);
        installUUID = r3.g_2.b(instance);
        googleAdId = r3.g_2.b(instance);
        appCountry = r3.g_2.b(instance);
        androidId = r3.g_2.b(instance);
        specificFolder = r3.g_2.b(instance);
        adJson = r3.g_2.b(instance);
        // adShow and adClick are read back through Number.intValue, so their stored values must be
        // numeric.
        adShow = r3.g_2.a(instance, 0, 1);
        adClick = r3.g_2.a(instance, 0, 1);
        lastOpenDate = r3.g_2.b(instance);
        Long lasMainAdTimeDefault = 0L;
        lasMainAdTime = new h2.g_2(instance, decodeLong, encodeLong, lasMainAdTimeDefault);
    }

    @Override
    public MMKV a() {
        return MMKV.defaultMMKV();
    }

    /**
     * Index 10 must stay paired with adClick, as must 9 with adShow and 3 to 6 with the string
     * getters below.
     */
    public final int getAdClick() {
        return ((Number) adClick.m(this, $$delegatedProperties[10])).intValue();
    }

    public final int getAdShow() {
        return ((Number) adShow.m(this, $$delegatedProperties[9])).intValue();
    }

    public final String getAndroidId() {
        return (String) androidId.g(this, $$delegatedProperties[6]);
    }

    public final String getAppCountry() {
        return (String) appCountry.g(this, $$delegatedProperties[5]);
    }

    public final String getGoogleAdId() {
        return (String) googleAdId.g(this, $$delegatedProperties[4]);
    }

    public final String getInstallUUID() {
        return (String) installUUID.g(this, $$delegatedProperties[3]);
    }

    public final void setAdClick(int value) {
        adClick.s(this, $$delegatedProperties[10], value);
    }

    public final void setAdShow(int value) {
        adShow.s(this, $$delegatedProperties[9], value);
    }

    public final void setAdJson(String value) {
        adJson.s(this, $$delegatedProperties[8], value);
    }

    public final void setSpecificFolder(String value) {
        specificFolder.s(this, $$delegatedProperties[7], value);
    }

    public final void setAndroidId(String value) {
        androidId.s(this, $$delegatedProperties[6], value);
    }

    public final void setAppCountry(String value) {
        appCountry.s(this, $$delegatedProperties[5], value);
    }

    public final void setInstallUUID(String value) {
        installUUID.s(this, $$delegatedProperties[3], value);
    }

    public final String getLastOpenDate() {
        return (String) lastOpenDate.g(this, $$delegatedProperties[11]);
    }

    public final void setLastOpenDate(String value) {
        lastOpenDate.s(this, $$delegatedProperties[11], value);
    }

    public final long getLasMainAdTime() {
        return ((Number) lasMainAdTime.m(this, $$delegatedProperties[12])).longValue();
    }

    public final void setLasMainAdTime(long value) {
        lasMainAdTime.s(this, $$delegatedProperties[12], value);
    }
}
