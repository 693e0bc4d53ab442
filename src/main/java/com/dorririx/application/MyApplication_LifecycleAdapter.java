package com.dorririx.application;

import d.p.d_2;
import d.p.e_2;
import d.p.i;
import d.p.n;

/**
 * @see d_2
 */
public class MyApplication_LifecycleAdapter implements d_2 {

    public final MyApplication mReceiver;

    // Hold a reference to the receiver so we can call associated methods.
    public MyApplication_LifecycleAdapter(MyApplication receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void a(i owner, e_2.a_2 event, boolean onAny, n logger) {
        boolean hasLogger = logger != null;
        // Calls flagged onAny are ignored; only ON_START reaches onMoveToForeground.
        if (onAny) {
            return;
        }
        if (event == e_2.a_2.ON_START) {
            if (hasLogger) {
                // Record the call and skip it if it was already made for this event.
                Integer previousFlags = logger.a.get("onMoveToForeground");
                // Bit 1 marks onMoveToForeground as called for this logger. A missing entry counts
                // as 0, so the first call runs and repeats are skipped.
                int flags = previousFlags != null ? previousFlags : 0;
                boolean wasCalled = (flags & 1) != 0;
                logger.a.put("onMoveToForeground", flags | 1);
                if (wasCalled) {
                    return;
                }
            }
            mReceiver.onMoveToForeground();

        }
    }
}
