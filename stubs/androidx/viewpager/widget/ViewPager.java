// Stand-in for AndroidX's ViewPager: one page container a fragment, no page made before the
// first layout, then the current page made first and the others within the offscreen limit after it, the
// current page shown, a horizontal fling moves one page, and page changes told to listeners.
package androidx.viewpager.widget;

import android.app.FragmentTransaction;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    public FragmentPagerAdapter adapter;
    public int currentItem;
    public int offscreenPageLimit = 1;
    public boolean laidOut;
    public final List<FrameLayout> pages = new ArrayList<>();
    public final List<OnPageChangeListener> listeners = new ArrayList<>();
    public final GestureDetector swipeDetector;

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public ViewPager(Context context, AttributeSet attrs) {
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

    public void setAdapter(FragmentPagerAdapter newAdapter) {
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
        // An index outside the pages is ignored here, where AndroidX clamps it to the first or
        // last page.
        if (adapter == null || item < 0 || item >= adapter.getCount() || item == currentItem) return;
        currentItem = item;
        populate();
        // Only onPageSelected is ever called here; onPageScrolled and onPageScrollStateChanged
        // never are, unlike AndroidX, which reports scroll offsets and states as pages move.
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) listener.onPageSelected(item);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOffscreenPageLimit(int limit) {
        offscreenPageLimit = Math.max(1, limit);
        populate();
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public void clearOnPageChangeListeners() {
        listeners.clear();
    }

    /** Once laid out, adds the fragments of the current page, then of the pages near it, and shows the current page alone. */
    public void populate() {
        if (adapter == null || !laidOut) return;
        FragmentTransaction transaction = adapter.fragmentManager.platformManager().beginTransaction();
        for (int n = -1; n < pages.size(); n++) {
            if (n == currentItem) continue;
            int i = n < 0 ? currentItem : n;
            Fragment fragment = adapter.getItem(i);
            // A page's fragment stays added here once it falls outside the offscreen limit, while
            // AndroidX's FragmentPagerAdapter detaches it.
            if (Math.abs(i - currentItem) <= offscreenPageLimit && !fragment.isAdded()) {
                transaction.add(pages.get(i).getId(), fragment);
            }
            pages.get(i).setVisibility(i == currentItem ? VISIBLE : GONE);
        }
        transaction.commitNowAllowingStateLoss();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!laidOut) {
            laidOut = true;
            populate();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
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
