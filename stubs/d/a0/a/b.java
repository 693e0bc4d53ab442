// Stand-in for AndroidX's ViewPager (shrunk name): one page container a fragment, the current page shown,
// pages within the offscreen limit made, a horizontal fling moves one page, and page changes told to listeners.
package d.a0.a;

import android.app.FragmentTransaction;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import d.m.a.p;

import java.util.ArrayList;
import java.util.List;

public class b extends FrameLayout {
    public p adapter;
    public int currentItem;
    public int offscreenPageLimit = 1;
    public final List<FrameLayout> pages = new ArrayList<>();
    public final List<j> listeners = new ArrayList<>();
    public final GestureDetector swipeDetector;

    public interface j {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public b(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
                if (down == null || Math.abs(velocityX) <= Math.abs(velocityY)) return false;
                setCurrentItem(currentItem + (velocityX < 0 ? 1 : -1));
                return true;
            }
        });
    }

    public void setAdapter(p newAdapter) {
        if (adapter != null) {
            FragmentTransaction transaction = adapter.fragmentManager.platformManager().beginTransaction();
            for (int i = 0; i < adapter.getCount(); i++) {
                if (adapter.getItem(i).isAdded()) transaction.remove(adapter.getItem(i));
            }
            transaction.commitNowAllowingStateLoss();
        }
        removeAllViews();
        pages.clear();
        adapter = newAdapter;
        currentItem = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            FrameLayout page = new FrameLayout(getContext());
            page.setId(View.generateViewId());
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            pages.add(page);
        }
        populate();
    }

    public void setCurrentItem(int item) {
        if (adapter == null || item < 0 || item >= adapter.getCount() || item == currentItem) return;
        currentItem = item;
        populate();
        for (j listener : new ArrayList<>(listeners)) listener.onPageSelected(item);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOffscreenPageLimit(int limit) {
        offscreenPageLimit = Math.max(1, limit);
        populate();
    }

    public void addOnPageChangeListener(j listener) {
        listeners.add(listener);
    }

    /** Adds the fragments of the pages near the current one and shows the current page alone. */
    public void populate() {
        if (adapter == null) return;
        FragmentTransaction transaction = adapter.fragmentManager.platformManager().beginTransaction();
        for (int i = 0; i < pages.size(); i++) {
            Fragment fragment = adapter.getItem(i);
            if (Math.abs(i - currentItem) <= offscreenPageLimit && !fragment.isAdded()) {
                transaction.add(pages.get(i).getId(), fragment);
            }
            pages.get(i).setVisibility(i == currentItem ? VISIBLE : GONE);
        }
        transaction.commitNowAllowingStateLoss();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return swipeDetector.onTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return swipeDetector.onTouchEvent(event) || event.getActionMasked() == MotionEvent.ACTION_DOWN;
    }
}
