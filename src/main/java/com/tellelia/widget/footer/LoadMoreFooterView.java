/*
 * Builds three child views in code and stacks them in the FrameLayout. setStatus keeps at most one
 * of them visible and records the status. A list calls canLoadMore to decide whether to request
 * the next page. The owner must therefore set LOADING when a page starts, and then ERROR, THE_END
 * or GONE when it ends. A tap on the error text switches to LOADING before calling the retry
 * listener.
 */
package com.tellelia.widget.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.vallavel.lida.R;

/**
 * The footer of a list: a spinner while the next page loads, a "tap to retry" text after a failed
 * page, an end text when nothing more follows, or nothing.
 */
public class LoadMoreFooterView extends FrameLayout {

    public enum Status {
        GONE, LOADING, ERROR, THE_END
    }

    private Status mStatus = Status.GONE;
    private final View mLoadingView;
    private final TextView mErrorView;
    private final TextView mTheEndView;
    private OnRetryListener mOnRetryListener;

    public interface OnRetryListener {
        void onRetry(LoadMoreFooterView view);
    }

    public LoadMoreFooterView(Context context) {
        this(context, null);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12 dp in pixels; at a density of 3 this gives 36 px of padding above and below.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        LinearLayout loading = new LinearLayout(context);
        loading.setGravity(Gravity.CENTER);
        loading.setPadding(0, padding, 0, padding);
        ProgressBar progressBar = new ProgressBar(context);
        // The spinner is a 24 dp square, for example 72 px at a density of 3.
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        loading.addView(progressBar, new LinearLayout.LayoutParams(size, size));
        mLoadingView = loading;
        mErrorView = text(context, context.getString(R.string.load_error), padding);
        mTheEndView = text(context, context.getString(R.string.no_content_information), padding);
        addView(mLoadingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mErrorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mTheEndView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Setting LOADING before onRetry shows the spinner and makes canLoadMore false during the
        // retry. A retry that fails at once and sets ERROR is then not overwritten. Without a
        // listener the tap does nothing and the footer stays in ERROR.
        mErrorView.setOnClickListener(v -> {
            if (mOnRetryListener != null) {
                setStatus(Status.LOADING);
                mOnRetryListener.onRetry(LoadMoreFooterView.this);
            }
        });
        // Starting in GONE hides all three children, so the footer shows nothing until a status is
        // set.
        setStatus(Status.GONE);
    }

    private static TextView text(Context context, String text, int padding) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, padding, 0, padding);
        view.setText(text);
        return view;
    }

    public void setOnRetryListener(OnRetryListener listener) {
        this.mOnRetryListener = listener;
    }

    /**
     * The status is recorded and the visibilities are reapplied even when it does not change.
     */
    public void setStatus(Status status) {
        this.mStatus = status;
        mLoadingView.setVisibility(status == Status.LOADING ? VISIBLE : GONE);
        mErrorView.setVisibility(status == Status.ERROR ? VISIBLE : GONE);
        mTheEndView.setVisibility(status == Status.THE_END ? VISIBLE : GONE);
    }

    /**
     * True when the footer may start loading the next page: it shows nothing (not a spinner, a
     * failure waiting for a tap, or the end).
     */
    public boolean canLoadMore() {
        return mStatus == Status.GONE;
    }

    /**
     * Returns the end-text view itself, so changes made to it show in the footer.
     */
    public View getmTheEndView() {
        return mTheEndView;
    }
}
