package com.vallavel.lida.ui.widget.infiniteRecyclerViewScrollListener;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.View;

/**
 * Scroll listener of a horizontal strip of equal square items (viewWidth pixels wide): the item
 * nearest the middle is shown full size and the others shrink with their distance from it.
 * selectPosition brings an item to the middle.
 */
public class YsnowsScrollListener extends RecyclerView.OnScrollListener {

    /** Width (and height) of one item, in pixels; shared by every strip. */
    public static float viewWidth = 150;

    private static final float MIN_SCALE = 0.7f;

    private final RecyclerView recyclerView;
    private final SnapHelper snapHelper;

    public YsnowsScrollListener(RecyclerView recyclerView, SnapHelper snapHelper) {
        this.recyclerView = recyclerView;
        this.snapHelper = snapHelper;
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(),
                    LinearLayoutManager.HORIZONTAL, false));
        }
    }

    /**
     * Scrolls so that the item at position sits in the middle of the strip.
     */
    public void selectPosition(final int position) {
        recyclerView.post(() -> {
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof LinearLayoutManager) {
                int offset = (int) ((recyclerView.getWidth() - viewWidth) / 2);
                ((LinearLayoutManager) manager).scrollToPositionWithOffset(position, offset);
            } else {
                recyclerView.scrollToPosition(position);
            }
            recyclerView.post(this::scaleChildren);
        });
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        scaleChildren();
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE && snapHelper != null) {
            // The snap helper has settled an item in the middle; make sure it is drawn full size.
            View snapped = snapHelper.findSnapView(recyclerView.getLayoutManager());
            if (snapped != null) {
                snapped.setScaleX(1f);
                snapped.setScaleY(1f);
            }
        }
    }

    private void scaleChildren() {
        float center = recyclerView.getWidth() / 2f;
        if (center <= 0) {
            return;
        }
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            float childCenter = (child.getLeft() + child.getRight()) / 2f;
            float distance = Math.min(1f, Math.abs(center - childCenter) / center);
            float scale = 1f - (1f - MIN_SCALE) * distance;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }
}
