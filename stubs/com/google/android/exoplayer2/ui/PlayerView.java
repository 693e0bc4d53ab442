// Stand-in for ExoPlayer's PlayerView: holds the player, and a tap shows or hides its controller and tells the listener.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import e.c.b.b.f1.e_2;
import e.c.b.b.r0;

public class PlayerView extends FrameLayout {
    private final View controller;
    private r0 player;
    private e_2.c_2 controllerVisibilityListener;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        controller = new FrameLayout(context);
        controller.setVisibility(View.GONE);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setClickable(true);
    }

    public void setPlayer(r0 player) {
        this.player = player;
    }

    public r0 getPlayer() {
        return player;
    }

    public void setControllerVisibilityListener(e_2.c_2 listener) {
        this.controllerVisibilityListener = listener;
    }

    public boolean isControllerVisible() {
        return controller.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        int visibility = isControllerVisible() ? View.GONE : View.VISIBLE;
        controller.setVisibility(visibility);
        if (controllerVisibilityListener != null) {
            controllerVisibilityListener.a(visibility);
        }
        return true;
    }
}
