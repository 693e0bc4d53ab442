// Stand-in for Google Mobile Ads' AdError: an error code and its message.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** The message that says what went wrong. */
    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "Code " + code + ": " + message;
    }
}
