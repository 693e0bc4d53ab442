// Stand-in for the CurvedBottomNavigation library's bar: text items from android:entries, a top edge with a
// cradle for the sibling FloatingActionButton, and an animator that moves the button into the cradle.
package com.scaleup.admin.library.curvedbottomnavigation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.shape.ShapePath;

import app.ui.curved.CurvedEdgeTreatment;
import app.ui.curved.FabTranslateListener;
import app.ui.curved.NavigationEndListener;

public class CurvedBottomNavigation extends LinearLayout {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    /** Told first when the fab animation starts (FabTranslateListener forwards to it): the cradle opens from closed. */
    public final Animator.AnimatorListener fabAnimatorListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationStart(Animator animation) {
            cradleProgress = 0f;
            invalidate();
        }
    };

    /** The running fab animation; NavigationEndListener clears it when it ends. */
    public Animator currentAnimator;

    private final Menu menu;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BottomNavigationView.OnNavigationItemSelectedListener listener;
    private float cradleProgress = 1f;

    public CurvedBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);

        menu = new PopupMenu(context, this).getMenu();
        int entries = attrs == null ? 0 : attrs.getAttributeResourceValue(ANDROID_NS, "entries", 0);
        if (entries != 0) {
            String[] titles = getResources().getStringArray(entries);
            for (int i = 0; i < titles.length; i++) {
                addItemView(menu.add(0, i, i, titles[i]));
            }
        }
    }

    private void addItemView(MenuItem item) {
        TextView view = new TextView(getContext());
        view.setText(item.getTitle());
        view.setGravity(Gravity.CENTER);
        view.setClickable(true);
        view.setOnClickListener(v -> {
            if (listener != null && listener.onNavigationItemSelected(item)) {
                for (int i = 0; i < getChildCount(); i++) {
                    getChildAt(i).setSelected(getChildAt(i) == v);
                }
            }
        });
        addView(view, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
    }

    public void setOnNavigationItemSelectedListener(BottomNavigationView.OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    /** The FloatingActionButton in the same parent, or null when there is none. */
    public FloatingActionButton findFab() {
        if (!(getParent() instanceof ViewGroup)) {
            return null;
        }
        ViewGroup parent = (ViewGroup) getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof FloatingActionButton) {
                return (FloatingActionButton) child;
            }
        }
        return null;
    }

    /** The x translation that puts the fab's centre on the cradle, which is the bar's horizontal centre. */
    public static float getFabTranslationX(CurvedBottomNavigation navigation) {
        FloatingActionButton fab = navigation.findFab();
        if (fab == null) {
            return 0f;
        }
        float cradleCenter = navigation.getLeft() + navigation.getWidth() / 2f;
        float fabCenter = fab.getLeft() + fab.getWidth() / 2f;
        return cradleCenter - fabCenter;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            // After the parent's whole layout pass, so the fab has its place too.
            post(this::startFabAnimation);
        }
    }

    private void startFabAnimation() {
        if (currentAnimator != null) {
            currentAnimator.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(300);
        animator.addUpdateListener(a -> {
            cradleProgress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new FabTranslateListener(this));
        animator.addListener(new NavigationEndListener(this));
        currentAnimator = animator;
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (currentAnimator != null) {
            currentAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        FloatingActionButton fab = findFab();
        float fabRadius = fab != null && fab.getWidth() > 0 ? fab.getWidth() / 2f : dp(28);
        CurvedEdgeTreatment edge = new CurvedEdgeTreatment(fabRadius, dp(8), 0f);
        edge.cutoutWidth = dp(16);

        // Top edge from (0, 0) to (width, 0) with the cradle at the centre, then down and around the bar.
        ShapePath shape = new ShapePath();
        edge.getEdgePath(getWidth(), getWidth() / 2f, cradleProgress, shape);
        Path path = shape.path;
        path.lineTo(getWidth(), getHeight());
        path.lineTo(0, getHeight());
        path.close();
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
