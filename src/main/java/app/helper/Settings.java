package app.helper;

import com.tencent.mmkv.MMKV;

import rd.t_2;

/**
 * Preferences kept in an MMKV store. Each property is a delegate whose getter and setter take one
 * entry of $$delegatedProperties by index. Callers elsewhere use these indices directly, for
 * example firstOpen at 0 and specificFolder at 7.
 */
public final class Settings implements r3.h_2 {
    public static final wd.g_2[] $$delegatedProperties;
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
        wd.g_2[] properties = new wd.g_2[13];
        properties[0] = new rd.m_2(t_2.a(Settings.class), "firstOpen", "getFirstOpen()Z");
        properties[1] = new rd.m_2(t_2.a(Settings.class), "installReferrerTime", "getInstallReferrerTime()J");
        properties[2] = new rd.m_2(t_2.a(Settings.class), "installReferrer", "getInstallReferrer()Ljava/lang/String;");
        properties[3] = new rd.m_2(t_2.a(Settings.class), "installUUID", "getInstallUUID()Ljava/lang/String;");
        properties[4] = new rd.m_2(t_2.a(Settings.class), "googleAdId", "getGoogleAdId()Ljava/lang/String;");
        properties[5] = new rd.m_2(t_2.a(Settings.class), "appCountry", "getAppCountry()Ljava/lang/String;");
        properties[6] = new rd.m_2(t_2.a(Settings.class), "androidId", "getAndroidId()Ljava/lang/String;");
        properties[7] = new rd.m_2(t_2.a(Settings.class), "specificFolder", "getSpecificFolder()Ljava/lang/String;");
        properties[8] = new rd.m_2(t_2.a(Settings.class), "adJson", "getAdJson()Ljava/lang/String;");
        properties[9] = new rd.m_2(t_2.a(Settings.class), "adShow", "getAdShow()I");
        properties[10] = new rd.m_2(t_2.a(Settings.class), "adClick", "getAdClick()I");
        properties[11] = new rd.m_2(t_2.a(Settings.class), "lastOpenDate", "getLastOpenDate()Ljava/lang/String;");
        properties[12] = new rd.m_2(t_2.a(Settings.class), "lasMainAdTime", "getLasMainAdTime()J");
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
        return MMKV.e();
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
}
