package com.tellelia.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tellelia.common.mvp.BaseView;
import com.vallavel.lida.R;

/**
 * The state of a page over its content: a spinner while it loads (the state it starts in), or a
 * text saying that the page is empty, that there is no network or that loading failed; in the two
 * failure states a tap on the view runs the retry listener. A screen hides it (setVisibility) once
 * its content has arrived.
 */
public class LoadAnimView extends FrameLayout {
    private final ProgressBar progressBar;
    private final TextView tvState;

    public LoadAnimView(Context context) {
        this(context, null);
    }

    public LoadAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        tvState = new TextView(context);
        tvState.setGravity(Gravity.CENTER);
        column.addView(progressBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        column.addView(tvState, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        // the spinner, in the visibility that the layout gives
        tvState.setVisibility(GONE);
    }

    /**
     * Shows the spinner.
     */
    public void showLoading() {
        setVisibility(VISIBLE);
        progressBar.setVisibility(VISIBLE);
        tvState.setVisibility(GONE);
        setOnClickListener(null);
        setClickable(false);
    }

    /**
     * Shows an empty or failed page (a BaseView.ERROR_* mode) with the message, or the mode's own
     * text when the message is empty. A tap runs retryListener, if there is one, and shows the
     * spinner again.
     */
    public void showState(int mode, String msg, View.OnClickListener retryListener) {
        showState(mode, null, msg, null, null, retryListener);
    }

    /**
     * The same with a title above the message, an image above both and, with a retry listener, a
     * button text under them; each may be null.
     */
    public void showState(int mode, String title, String msg, Drawable drawable, String buttonText,
                          final View.OnClickListener retryListener) {
        setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        tvState.setVisibility(VISIBLE);
        if (TextUtils.isEmpty(msg)) {
            msg = getContext().getString(mode == BaseView.ERROR_EMPTY ? R.string.no_data
                    : mode == BaseView.ERROR_NET ? R.string.net_error : R.string.load_error);
        }
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(title)) text.append(title).append('\n');
        text.append(msg);
        boolean retry = retryListener != null && mode != BaseView.ERROR_EMPTY;
        if (retry && !TextUtils.isEmpty(buttonText)) text.append("\n\n").append(buttonText);
        tvState.setText(text);
        tvState.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        if (retry) {
            setOnClickListener(v -> {
                showLoading();
                retryListener.onClick(v);
            });
        } else {
            setOnClickListener(null);
            setClickable(false);
        }
    }
}
