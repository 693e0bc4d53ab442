// Stand-in for Google Play services' Task: an already finished task that tells its listeners on the main looper.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Task<T> {
    private final boolean successful;

    public Task(boolean successful) {
        this.successful = successful;
    }

    // Whether the task finished without a failure.
    public boolean isSuccessful() {
        return successful;
    }

    // Adds a completion listener scoped to the activity: it runs on the main looper unless the activity is gone by then.
    public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (activity == null || !activity.isDestroyed()) {
                listener.onComplete(this);
            }
        });
        return this;
    }
}
