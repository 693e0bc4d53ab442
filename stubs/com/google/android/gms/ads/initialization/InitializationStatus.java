// Stand-in for Google Mobile Ads' InitializationStatus: the state the SDK reached when initialising.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
    /** Whether initialisation finished. */
    public final boolean initialised;

    public InitializationStatus(boolean initialised) {
        this.initialised = initialised;
    }
}
