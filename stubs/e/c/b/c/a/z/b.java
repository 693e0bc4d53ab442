// Stand-in for Google Mobile Ads' InitializationStatus (shrunk name): the state the SDK reached when initialising.
package e.c.b.c.a.z;

public class b {
    /** Whether initialisation finished. */
    public final boolean a;

    public b(boolean initialised) {
        this.a = initialised;
    }
}
