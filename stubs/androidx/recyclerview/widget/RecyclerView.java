// Stand-in for AndroidX's RecyclerView (shrunk member names): a scrolling list that makes and binds a holder for
// every adapter position, lays them out in rows by the grid's span sizes, and passes touches to item listeners.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ScrollView {
    public e_2 adapter;
    public GridLayoutManager layoutManager;
    public final LinearLayout rows;
    public final List<z> holders = new ArrayList<>();
    public final List<p> touchListeners = new ArrayList<>();
    public p interceptingListener;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The adapter: a() item count, b(position) view type, c(parent, type) new holder. */
    public abstract static class e_2<VH extends z> {
        public final f_2 a = new f_2();

        public abstract int a();

        public int b(int position) {
            return 0;
        }

        public abstract VH c(ViewGroup parent, int viewType);

        public void onBindViewHolder(VH holder, int position) {
        }
    }

    /** Tells the list that the adapter's data changed: a() all, b(start, count) changed, c(start, count) removed. */
    public static class f_2 {
        public final List<Runnable> observers = new ArrayList<>();

        public void a() {
            for (Runnable observer : new ArrayList<>(observers)) observer.run();
        }

        public void b(int start, int count) {
            a();
        }

        public void c(int start, int count) {
            a();
        }
    }

    /** The view holder; e() is its adapter position. */
    public abstract static class z {
        public final View a;
        public int position = -1;

        public z(View itemView) {
            a = itemView;
        }

        public final int e() {
            return position;
        }
    }

    /** Item touch listener: a() intercept, b() touch, c() disallow intercept. */
    public interface p {
        boolean a(RecyclerView recyclerView, MotionEvent event);

        void b(RecyclerView recyclerView, MotionEvent event);

        void c(boolean disallowIntercept);
    }

    public void setLayoutManager(GridLayoutManager manager) {
        layoutManager = manager;
        rebuild();
    }

    public void setAdapter(e_2 newAdapter) {
        if (adapter != null) adapter.a.observers.remove(rebuildTask);
        adapter = newAdapter;
        adapter.a.observers.add(rebuildTask);
        rebuild();
    }

    public final Runnable rebuildTask = new Runnable() {
        @Override
        public void run() {
            rebuild();
        }
    };

    @SuppressWarnings("unchecked")
    public void rebuild() {
        rows.removeAllViews();
        holders.clear();
        if (adapter == null) return;
        int spanCount = layoutManager == null ? 1 : layoutManager.spanCount;
        LinearLayout row = null;
        int used = spanCount;
        for (int position = 0; position < adapter.a(); position++) {
            int span = Math.min(spanCount, layoutManager == null ? 1 : layoutManager.spanSizeLookup.getSpanSize(position));
            z holder = adapter.c(this, adapter.b(position));
            holder.position = position;
            adapter.onBindViewHolder(holder, position);
            holders.add(holder);
            if (used + span > spanCount) {
                row = new LinearLayout(getContext());
                row.setWeightSum(spanCount);
                rows.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                used = 0;
            }
            row.addView(holder.a, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, span));
            used += span;
        }
    }

    /** The item view under a point of this view, or null. */
    public View B(float x, float y) {
        for (z holder : holders) {
            Rect bounds = new Rect(0, 0, holder.a.getWidth(), holder.a.getHeight());
            if (holder.a.getParent() == null) continue;
            offsetDescendantRectToMyCoords(holder.a, bounds);
            if (bounds.contains((int) x, (int) y + getScrollY())) return holder.a;
        }
        return null;
    }

    /** The holder of an item view. */
    public static z J(View child) {
        ViewGroup parent = child.getParent() instanceof ViewGroup ? (ViewGroup) child.getParent() : null;
        while (parent != null && !(parent instanceof RecyclerView)) {
            parent = parent.getParent() instanceof ViewGroup ? (ViewGroup) parent.getParent() : null;
        }
        if (parent == null) return null;
        for (z holder : ((RecyclerView) parent).holders) {
            if (holder.a == child) return holder;
        }
        return null;
    }

    public void addOnItemTouchListener(p listener) {
        touchListeners.add(listener);
    }

    public void removeOnItemTouchListener(p listener) {
        touchListeners.remove(listener);
    }

    public void scrollToPosition(int position) {
        for (z holder : holders) {
            if (holder.position == position && holder.a.getParent() != null) {
                Rect bounds = new Rect();
                offsetDescendantRectToMyCoords(holder.a, bounds);
                scrollTo(0, bounds.top);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) interceptingListener = null;
        if (interceptingListener != null) {
            interceptingListener.b(this, event);
            return true;
        }
        for (p listener : new ArrayList<>(touchListeners)) {
            if (listener.a(this, event)) {
                interceptingListener = listener;
                return true;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        for (p listener : touchListeners) listener.c(disallowIntercept);
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }
}
