package com.dorririx.application;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * @see GeneratedAdapter
 */
public class MyApplication_LifecycleAdapter implements GeneratedAdapter {

    public final MyApplication mReceiver;

    // Hold a reference to the receiver so we can call associated methods.
    public MyApplication_LifecycleAdapter(MyApplication receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Calls flagged onAny are ignored; only ON_START reaches onMoveToForeground.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // Record the call and skip it if it was already made for this event.
                if (!logger.approveCall("onMoveToForeground", 1)) {
                    return;
                }
            }
            mReceiver.onMoveToForeground();

        }
    }
}
