/*
 * Forwards each click on the image to its ImageEventListener, first as a photo tap and then as a
 * click, and does nothing while no listener is set.
 */
package com.dorririx.Utility;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import app.ads.ImageEventListener;

/**
 * An ImageView that reports taps to its ImageEventListener.
 */
public class TouchImageView extends ImageView {
    public ImageEventListener eventListener;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at click time, so setOnEventListener may be called after
                // construction.
                if (eventListener != null) {
                    eventListener.onPhotoTapListener();
                    eventListener.onClickListener();
                }
            }
        });
    }

    public void setOnEventListener(ImageEventListener listener) {
        eventListener = listener;
    }
}
