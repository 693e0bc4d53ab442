// Stand-in for Google Mobile Ads' SDK entry: initialize starts the ad service.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.common.internal.Preconditions;

public final class MobileAds {
    private MobileAds() {
    }

    /** Initialises the ad service; the listener hears, on the main thread, that it is done. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        Preconditions.checkNotNull(context, "Context cannot be null.");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onInitializationComplete(new InitializationStatus(true));
            }
        });
    }
}
