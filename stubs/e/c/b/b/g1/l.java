// Stand-in for ExoPlayer's HTTP data source (shrunk name): only its factory type is named by the app.
package e.c.b.b.g1;

public interface l {

    /** Makes the readers a media source would fetch its bytes with. */
    interface a_2 {
    }
}
