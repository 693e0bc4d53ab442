// Stand-in for Firebase's remote config component (shrunk name): holds the app's default remote config.
package e.c.d.v;

public class n {
    private final i config = new i();

    public i c() {
        return config;
    }
}
