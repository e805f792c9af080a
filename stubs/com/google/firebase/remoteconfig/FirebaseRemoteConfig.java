// Stand-in for Firebase Remote Config: fetch reads a JSON object from the file named by the system
// property "remoteconfig.file" (standing in for the server), activate makes its values current.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();
    private JSONObject active = new JSONObject();

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    public Task<Boolean> fetchAndActivate() {
        try {
            String path = System.getProperty("remoteconfig.file");
            if (path == null) throw new IllegalStateException("No remote config file set (remoteconfig.file)");
            // Reads the file on the calling thread, whereas Remote Config fetches in the
            // background.
            active = new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
            return new Task<>(true, null);
        } catch (Exception e) {
            return new Task<>(false, e);
        }
    }

    /** A value that is a JSON object or array comes back as its JSON text. */
    public String getString(String key) {
        return active.has(key) ? String.valueOf(active.opt(key)) : "";
    }

    public long getLong(String key) {
        return active.optLong(key, 0L);
    }
}
