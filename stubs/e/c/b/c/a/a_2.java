// Stand-in for Google Mobile Ads' AdError (shrunk name): an error code and its message.
package e.c.b.c.a;

public class a_2 {
    /** The error code. */
    public final int a;
    /** The message that says what went wrong. */
    public final String b;

    public a_2(int code, String message) {
        this.a = code;
        this.b = message;
    }

    @Override
    public String toString() {
        return "Code " + a + ": " + b;
    }
}
