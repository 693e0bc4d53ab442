// Stand-in for AndroidX's RecyclerView: a scrolling list that makes and binds a holder for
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
    public Adapter adapter;
    public GridLayoutManager layoutManager;
    public final LinearLayout rows;
    public final List<ViewHolder> holders = new ArrayList<>();
    public final List<OnItemTouchListener> touchListeners = new ArrayList<>();
    public OnItemTouchListener interceptingListener;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The adapter; its notify calls rebuild the list. */
    public abstract static class Adapter<VH extends ViewHolder> {
        public final List<Runnable> observers = new ArrayList<>();

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public void onBindViewHolder(VH holder, int position) {
        }

        public final void notifyDataSetChanged() {
            for (Runnable observer : new ArrayList<>(observers)) observer.run();
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            // Any range change or removal rebuilds the whole list here, where AndroidX rebinds or
            // removes only the given range.
            notifyDataSetChanged();
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        public int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event);

        void onTouchEvent(RecyclerView recyclerView, MotionEvent event);

        void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept);
    }

    public void setLayoutManager(GridLayoutManager manager) {
        layoutManager = manager;
        rebuild();
    }

    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) adapter.observers.remove(rebuildTask);
        adapter = newAdapter;
        adapter.observers.add(rebuildTask);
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
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // A span size larger than the column count is cut down to it here, whereas AndroidX's
            // GridLayoutManager throws IllegalArgumentException.
            int span = Math.min(spanCount, layoutManager == null ? 1 : layoutManager.spanSizeLookup.getSpanSize(position));
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
            holder.position = position;
            adapter.onBindViewHolder(holder, position);
            holders.add(holder);
            if (used + span > spanCount) {
                row = new LinearLayout(getContext());
                row.setWeightSum(spanCount);
                rows.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                used = 0;
            }
            row.addView(holder.itemView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, span));
            used += span;
        }
    }

    /** The item view under a point of this view, or null. */
    public View findChildViewUnder(float x, float y) {
        for (ViewHolder holder : holders) {
            Rect bounds = new Rect(0, 0, holder.itemView.getWidth(), holder.itemView.getHeight());
            if (holder.itemView.getParent() == null) continue;
            offsetDescendantRectToMyCoords(holder.itemView, bounds);
            if (bounds.contains((int) x, (int) y + getScrollY())) return holder.itemView;
        }
        return null;
    }

    /** The holder of one of this list's item views, or null. */
    public ViewHolder getChildViewHolder(View child) {
        for (ViewHolder holder : holders) {
            if (holder.itemView == child) return holder;
        }
        return null;
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        touchListeners.add(listener);
    }

    public void removeOnItemTouchListener(OnItemTouchListener listener) {
        touchListeners.remove(listener);
    }

    public void scrollToPosition(int position) {
        for (ViewHolder holder : holders) {
            if (holder.position == position && holder.itemView.getParent() != null) {
                Rect bounds = new Rect();
                offsetDescendantRectToMyCoords(holder.itemView, bounds);
                // The item is scrolled to the top of the view here, while AndroidX scrolls only
                // the minimum needed to make it visible.
                scrollTo(0, bounds.top);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Item touch listeners see each event here before the children do, even after a child has
        // asked not to be intercepted; AndroidX consults them only from its own intercept and
        // touch handling.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) interceptingListener = null;
        if (interceptingListener != null) {
            interceptingListener.onTouchEvent(this, event);
            return true;
        }
        for (OnItemTouchListener listener : new ArrayList<>(touchListeners)) {
            if (listener.onInterceptTouchEvent(this, event)) {
                interceptingListener = listener;
                return true;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        for (OnItemTouchListener listener : touchListeners) listener.onRequestDisallowInterceptTouchEvent(disallowIntercept);
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }
}
