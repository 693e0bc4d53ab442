// Stand-in for ExoPlayer's player control view (shrunk name): only its visibility listener type is used by the app.
package e.c.b.b.f1;

public final class e_2 {
    private e_2() {
    }

    /** Told View.VISIBLE or View.GONE when the controller is shown or hidden. */
    public interface c_2 {
        void a(int visibility);
    }
}
