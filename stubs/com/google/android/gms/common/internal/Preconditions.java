// Stand-in for Google Play services' Preconditions: rejects null references.
package com.google.android.gms.common.internal;

public final class Preconditions {
    private Preconditions() {
    }

    /** Returns the reference; throws NullPointerException with the message when it is null. */
    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
