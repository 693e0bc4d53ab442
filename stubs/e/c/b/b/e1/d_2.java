// Stand-in for ExoPlayer's default track selector (shrunk name): only its default parameters c_2.f are named by the app.
package e.c.b.b.e1;

public class d_2 {

    /** Track selection parameters; f holds the defaults. */
    public static class c_2 {
        public static final c_2 f = new c_2();
    }
}
