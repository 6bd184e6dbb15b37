// Stand-in for androidx.recyclerview.widget.RecyclerView (AndroidX RecyclerView library): a
// LinearLayout that, when laid out after a change, holds one bound view per adapter position,
// each with its decorations' offsets added to its margins. It neither recycles nor scrolls.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Any change only sets a flag and requests layout; the next onMeasure rebuilds all children
 * through the adapter before the LinearLayout base measures them.
 */
public class RecyclerView extends LinearLayout {
    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int VERTICAL = LinearLayout.VERTICAL;

    private final ArrayList<ItemDecoration> decorations = new ArrayList<>();
    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private final State state = new State();
    private Adapter adapter;
    private boolean reverse;
    private boolean changed;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LayoutManager layout) {
        // Other layout managers are ignored, unlike the library, where each one arranges the items
        // itself.
        if (layout instanceof LinearLayoutManager) {
            setOrientation(((LinearLayoutManager) layout).orientation);
            reverse = ((LinearLayoutManager) layout).reverse;
        }
        onChanged();
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        onChanged();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.view = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.view = this;
        }
        onChanged();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public int getChildLayoutPosition(View child) {
        for (ViewHolder holder : holders) {
            if (holder.itemView == child) {
                return holder.position;
            }
        }
        return -1;
    }

    /** Like the real one, the views follow the adapter at the next layout. */
    void onChanged() {
        changed = true;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (changed) {
            changed = false;
            fill();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @SuppressWarnings("unchecked")
    private void fill() {
        for (ViewHolder holder : holders) {
            holder.position = -1;
        }
        holders.clear();
        removeAllViews();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(i));
            holder.position = i;
            adapter.onBindViewHolder(holder, i);
            holders.add(holder);
            addView(holder.itemView, reverse ? 0 : -1);
            MarginLayoutParams params = (MarginLayoutParams) holder.itemView.getLayoutParams();
            Rect offsets = new Rect();
            for (ItemDecoration decoration : decorations) {
                offsets.setEmpty();
                decoration.getItemOffsets(offsets, holder.itemView, this, state);
                // Offsets go into the item's margins, unlike the library, which keeps them as
                // separate insets.
                params.setMargins(params.leftMargin + offsets.left, params.topMargin + offsets.top,
                        params.rightMargin + offsets.right, params.bottomMargin + offsets.bottom);
            }
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView view;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            if (view != null) {
                view.onChanged();
            }
        }

        /**
         * Rebinds every item, unlike the library, which updates only the given positions and can
         * animate them.
         */
        public final void notifyItemInserted(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemChanged(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemRemoved(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }

        public final int getLayoutPosition() {
            return position;
        }
    }

    public abstract static class LayoutManager {
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.setEmpty();
        }
    }

    public static class State {
    }
}
