// Stand-in for Firebase Remote Config: fetches key/value settings from a local properties file.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    // The config server is stood in by this file; the system property "remote.config" may name another one.
    static final String DEFAULT_FILE = "stubs/remote_config.properties";

    private volatile Properties active = new Properties();

    // The default app's remote config, made on first use.
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    // Fetch and activate: reads the file now; the task succeeds when it was read, and keeps the old values otherwise.
    public Task<Boolean> fetchAndActivate() {
        Properties fetched = new Properties();
        String path = System.getProperty("remote.config", DEFAULT_FILE);
        try (Reader in = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
            fetched.load(in);
        } catch (IOException | IllegalArgumentException e) {
            return new Task<>(false);
        }
        active = fetched;
        return new Task<>(true);
    }

    // The active string value of a key, "" when the key is missing.
    public String getString(String key) {
        return active.getProperty(key, "");
    }
}
