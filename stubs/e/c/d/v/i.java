// Stand-in for Firebase Remote Config (shrunk name): fetches key/value settings from a local properties file.
package e.c.d.v;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class i {
    // The config server is stood in by this file; the system property "remote.config" may name another one.
    static final String DEFAULT_FILE = "stubs/remote_config.properties";

    private volatile Properties active = new Properties();

    // Fetch and activate: reads the file now; the task succeeds when it was read, and keeps the old values otherwise.
    public e.c.b.c.j.i<Boolean> a() {
        Properties fetched = new Properties();
        String path = System.getProperty("remote.config", DEFAULT_FILE);
        try (Reader in = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
            fetched.load(in);
        } catch (IOException | IllegalArgumentException e) {
            return new e.c.b.c.j.i<>(false);
        }
        active = fetched;
        return new e.c.b.c.j.i<>(true);
    }

    // The active string value of a key, "" when the key is missing.
    public String b(String key) {
        return active.getProperty(key, "");
    }
}
