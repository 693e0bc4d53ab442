// Stand-in for ExoPlayer's playback exception (shrunk name): the error a player listener would be told of.
package e.c.b.b;

public class w extends Exception {
    public w(String message) {
        super(message);
    }
}
