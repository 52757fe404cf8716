/*
 * Wraps another RecyclerView adapter and adds four fixed rows around its items: a refresh header
 * and a top placeholder before them, and a bottom placeholder and a footer after them. Because two
 * rows come first, inner positions are shifted by two throughout. getItemViewType,
 * onBindViewHolder and the span lookup subtract 2, and the observer registered on the inner
 * adapter adds 2 before forwarding its notifications. The four extra rows come from layouts passed
 * to the constructor and are never bound. In grid and staggered-grid layouts they are stretched
 * across all columns.
 */
package com.tellelia.widget.irecyclerview;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The four extra row types sit at the extremes of the int range, so an inner adapter that
     * returns any of these values would have its rows treated as extra rows.
     */
    private static final int TYPE_FOOTER = Integer.MAX_VALUE;
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_TOP_PLACEHOLDER = TYPE_HEADER + 1;
    private static final int TYPE_BOTTOM_PLACEHOLDER = TYPE_FOOTER - 1;
    private final RefreshHeaderLayout headerLayout;
    private final FrameLayout footerLayout;
    private final LinearLayout topLayout;
    private final LinearLayout bottomLayout;

    private final RecyclerView.Adapter adapter;

    public HeaderFooterAdapter(RecyclerView.Adapter adapter,RefreshHeaderLayout headerLayout, LinearLayout topLayout, LinearLayout bottomLayout, FrameLayout footerLayout){
        this.adapter = adapter;
        this.headerLayout = headerLayout;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.footerLayout = footerLayout;
        // dataObserver is declared below, but field initializers run before the constructor body,
        // so it is non-null here; inner adapter notifications now reach this adapter's observers
        // through it.
        this.adapter.registerAdapterDataObserver(dataObserver);
    }
    private RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {

        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // Inner positions are offset by the header and top placeholder, so an inner change at
            // 0 becomes position 2 here.
            notifyItemRangeChanged(2 + positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount,
                                       Object payload) {
            notifyItemRangeChanged(2 + positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(2 + positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition,
                                     int itemCount) {
            // A move is reported as a full data-set change rather than as a shifted move.
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(2 + positionStart, itemCount);
        }
    };
    private boolean isSpecialViewType(int viewType) {
        return viewType == TYPE_HEADER || viewType == TYPE_TOP_PLACEHOLDER ||
                viewType == TYPE_BOTTOM_PLACEHOLDER || viewType == TYPE_FOOTER;
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }


    @Override
    public int getItemCount() {
        // There are two rows before the inner items and two after, so an inner adapter with 5
        // items gives 9.
        return 2 + adapter.getItemCount() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        } else if (position == 1) {
            return TYPE_TOP_PLACEHOLDER;
        } else if (1 < position && position < adapter.getItemCount() + 2) {
            return adapter.getItemViewType(position - 2);
        } else if (position == adapter.getItemCount() + 2) {
            return TYPE_BOTTOM_PLACEHOLDER;
        } else if (position == adapter.getItemCount() + 2 + 1) {
            return TYPE_FOOTER;
        }

        // Reached only for a negative position or one past the footer.
        throw new IllegalArgumentException("Wrong type! Position = " + position);
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // The lookup already installed is kept and consulted for inner items, so a caller's
            // own lookup must be set before this adapter is attached.
            final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();

            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Assumes the RecyclerView's current adapter is a HeaderFooterAdapter;
                    // otherwise this cast throws.
                    final HeaderFooterAdapter headerFooterAdapter = (HeaderFooterAdapter) recyclerView.getAdapter();
                    final int viewType = headerFooterAdapter.getItemViewType(position);
                    final boolean isSpecialType = HeaderFooterAdapter.this.isSpecialViewType(viewType);

                    if (!isSpecialType) {
                        // Inner items get the previous lookup's size at their inner position, or
                        // one column when no lookup existed, while the four extra rows take the
                        // full span count.
                        return spanSizeLookup != null ? spanSizeLookup.getSpanSize(position - 2) : 1;
                    }

                    return gridLayoutManager.getSpanCount();
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only inner items are bound; the extra rows show their prebuilt layouts unchanged.
        if (1 < position && position < adapter.getItemCount() + 2) {
            adapter.onBindViewHolder(holder, position - 2);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each extra type wraps the single layout instance given to the constructor instead of
        // inflating a new view.
        if (viewType == TYPE_HEADER) {
            return new HeaderViewHolder(headerLayout);
        } else if (viewType == TYPE_TOP_PLACEHOLDER) {
            return new TopPlaceholderViewHolder(topLayout);
        } else if (viewType == TYPE_BOTTOM_PLACEHOLDER) {
            return new BottomPlaceholderViewHolder(bottomLayout);
        } else if (viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerLayout);
        } else {
            return adapter.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        final int position = holder.getAdapterPosition();
        final int type = holder.getItemViewType();

        // StaggeredGridLayoutManager has no span lookup, so full width for the extra rows is set
        // here, through their layout params, each time they attach.
        if (isSpecialViewType(type)) {
            final ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
            }
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class TopPlaceholderViewHolder extends RecyclerView.ViewHolder {
        public TopPlaceholderViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class BottomPlaceholderViewHolder extends RecyclerView.ViewHolder {
        public BottomPlaceholderViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

}
