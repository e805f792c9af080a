package app.helper;

import com.dylanc.mmkv.MMKVOwner;
import com.dylanc.mmkv.MMKVOwnerKt;
import com.dylanc.mmkv.MMKVProperty;
import com.tencent.mmkv.MMKV;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * Preferences kept in an MMKV store. Each property is a delegate whose getter and setter take one
 * entry of $$delegatedProperties by index. Callers elsewhere use these indices directly, for
 * example firstOpen at 0 and specificFolder at 7.
 */
public final class Settings implements MMKVOwner {
    public static final KProperty[] $$delegatedProperties;
    public static final Settings instance;
    public static final MMKVProperty<Boolean> firstOpen;
    public static final MMKVProperty<Long> installReferrerTime;
    public static final ReadWriteProperty<MMKVOwner, String> installReferrer;
    public static final ReadWriteProperty<MMKVOwner, String> installUUID;
    public static final ReadWriteProperty<MMKVOwner, String> googleAdId;
    public static final ReadWriteProperty<MMKVOwner, String> appCountry;
    public static final ReadWriteProperty<MMKVOwner, String> androidId;
    public static final ReadWriteProperty<MMKVOwner, String> specificFolder;
    public static final ReadWriteProperty<MMKVOwner, String> adJson;
    public static final MMKVProperty<Integer> adShow;
    public static final MMKVProperty<Integer> adClick;
    public static final ReadWriteProperty<MMKVOwner, String> lastOpenDate;
    public static final MMKVProperty<Long> lasMainAdTime;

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
        firstOpen = new MMKVProperty<>(instance, MMKV::decodeBool, MMKV::encode, Boolean.TRUE);
        // The two long values default to 0.
        installReferrerTime = new MMKVProperty<>(instance, MMKV::decodeLong, MMKV::encode, 0L);
        installReferrer = MMKVOwnerKt.mmkvString(instance);
        installUUID = MMKVOwnerKt.mmkvString(instance);
        googleAdId = MMKVOwnerKt.mmkvString(instance);
        appCountry = MMKVOwnerKt.mmkvString(instance);
        androidId = MMKVOwnerKt.mmkvString(instance);
        specificFolder = MMKVOwnerKt.mmkvString(instance);
        adJson = MMKVOwnerKt.mmkvString(instance);
        adShow = MMKVOwnerKt.mmkvInt(instance, 0);
        adClick = MMKVOwnerKt.mmkvInt(instance, 0);
        lastOpenDate = MMKVOwnerKt.mmkvString(instance);
        lasMainAdTime = new MMKVProperty<>(instance, MMKV::decodeLong, MMKV::encode, 0L);
    }

    @Override
    public MMKV getKv() {
        return MMKV.defaultMMKV();
    }

    /**
     * Index 10 must stay paired with adClick, as must 9 with adShow and 3 to 6 with the string
     * getters below.
     */
    public final int getAdClick() {
        return adClick.getValue(this, $$delegatedProperties[10]).intValue();
    }

    public final int getAdShow() {
        return adShow.getValue(this, $$delegatedProperties[9]).intValue();
    }

    public final String getAndroidId() {
        return androidId.getValue(this, $$delegatedProperties[6]);
    }

    public final String getAppCountry() {
        return appCountry.getValue(this, $$delegatedProperties[5]);
    }

    public final String getGoogleAdId() {
        return googleAdId.getValue(this, $$delegatedProperties[4]);
    }

    public final String getInstallUUID() {
        return installUUID.getValue(this, $$delegatedProperties[3]);
    }

    public final void setAdClick(int value) {
        adClick.setValue(this, $$delegatedProperties[10], value);
    }

    public final void setAdShow(int value) {
        adShow.setValue(this, $$delegatedProperties[9], value);
    }

    public final void setAdJson(String value) {
        adJson.setValue(this, $$delegatedProperties[8], value);
    }

    public final void setSpecificFolder(String value) {
        specificFolder.setValue(this, $$delegatedProperties[7], value);
    }

    public final void setAndroidId(String value) {
        androidId.setValue(this, $$delegatedProperties[6], value);
    }

    public final void setAppCountry(String value) {
        appCountry.setValue(this, $$delegatedProperties[5], value);
    }

    public final void setInstallUUID(String value) {
        installUUID.setValue(this, $$delegatedProperties[3], value);
    }

    public final String getLastOpenDate() {
        return lastOpenDate.getValue(this, $$delegatedProperties[11]);
    }

    public final void setLastOpenDate(String value) {
        lastOpenDate.setValue(this, $$delegatedProperties[11], value);
    }

    public final long getLasMainAdTime() {
        return lasMainAdTime.getValue(this, $$delegatedProperties[12]).longValue();
    }

    public final void setLasMainAdTime(long value) {
        lasMainAdTime.setValue(this, $$delegatedProperties[12], value);
    }
}
