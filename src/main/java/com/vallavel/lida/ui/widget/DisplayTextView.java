/*
 * Displays a post's text, optionally prefixed by a coloured, clickable topic tag, and folds it to
 * five lines with a full-text label when it is longer. Each display method sets the text with no
 * line limit, then a one-shot pre-draw listener reads the laid-out line count, applies the limit
 * and records the outcome for the item's position in a SparseArray the caller owns. A long press
 * on the text shows an overlay view and a popup whose tap copies the text to the clipboard;
 * tapping the popup and dismissing it both hide the overlay again.
 */
package com.vallavel.lida.ui.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.other.OnClickableSpanListener;
import cn.iwgang.simplifyspan.unit.SpecialClickableUnit;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.ConditionDetailActivity;
import com.vallavel.lida.ui.activity.LabelConditionActivity;
import com.vallavel.lida.ui.view.PopupTextWindow;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ToastUtils;

public class DisplayTextView extends LinearLayout {

    /**
     * Set only when the context is a BaseActivity; the display methods read their strings through
     * it.
     */
    private BaseActivity view;
    TextView contentv;
    TextView expandOrCollapse;
    /**
     * Text at or below one_LINE_COUNT lines is shown in full; above it, the text is cut to
     * MAX_LINE_COUNT lines, so with both at 5 a seven-line text shows five lines plus the expand
     * label.
     */
    private int one_LINE_COUNT = 5;
    private int two_LINE_COUNT = 12;
    private int MAX_LINE_COUNT = 5;

    /**
     * State codes written into the caller's SparseArray; the display methods here record
     * STATE_NOT_OVERFLOW or STATE_COLLAPSED.
     */
    private final int STATE_UNKNOW = -1;
    private final int STATE_NOT_OVERFLOW = 1;
    private final int STATE_COLLAPSED = 2;
    private final int STATE_ONELINE = 3;
    private final int STATE_EXPANDED = 4;
    FrameLayout ff;
    TextView textView;
    /**
     * Holds the most recently shown popup; each long press replaces it, and the popup's own
     * listeners dismiss through this field.
     */
    PopupTextWindow popupWindowText;

    public DisplayTextView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public DisplayTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DisplayTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        // Inflates into this layout; the content text, overlay view and expand label are then
        // looked up from that content.
        inflate(context, R.layout.widget_diapaly_text, this);
        contentv = (TextView) findViewById(R.id.tv_content);
        ff = (FrameLayout) findViewById(R.id.ff);
        textView = (TextView) findViewById(R.id.text);
        expandOrCollapse = (TextView) findViewById(R.id.tv_expand_or_collapse);
    }

    //显示popwindow
    private void showPopWindows(View v, TextView textView) {
        // A null parent inflates the popup layout without attaching it anywhere; it is then handed
        // to PopupTextWindow.
        @SuppressLint("ResourceType") View popupText = LayoutInflater.from(v.getContext()).inflate(R.layout.text_popoview, null);
        TextView tv = popupText.findViewById(R.id.text);
        // Tapping the popup text hides the overlay, closes the popup, copies the whole content
        // text to the clipboard and shows a toast, all run through the Activity's UI thread, so
        // the context must be an Activity.
        tv.setOnClickListener(new OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View clicked) {
                ((Activity) getContext()).runOnUiThread(() -> {
                    textView.setVisibility(GONE);
                    popupWindowText.dismiss();
                    // ClipboardManager.setText stores the text as plain text, replacing the
                    // current clipboard content.
                    ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(contentv.getText().toString());
                    ToastUtils.show(getContext(),v.getContext().getString(R.string.press_and_paste_the_content_to_forward));
                });
            }
        });
        popupWindowText = new PopupTextWindow(popupText);
        popupWindowText.show(v);
        // The dismiss listener is attached only when the window exists; it also hides the overlay,
        // so closing the popup restores the plain text view.
        if (popupWindowText.getPopupWindow() != null) {
            popupWindowText.getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                @SuppressLint("ResourceAsColor")
                @Override
                public void onDismiss() {
                    Log.e("---9999--", "AAAAAAAAAAAA");
                    ((Activity) getContext()).runOnUiThread(() -> {
                        textView.setVisibility(GONE);
                        popupWindowText.dismiss();
                    });
                }
            });
        }

    }

    // 普通
    public void choseDisplay(String messge, int position, SparseArray<Integer> mTextStateList) {
        // Empty or null text hides the content view altogether.
        if (TextUtils.isEmpty(messge)) {
            contentv.setVisibility(GONE);
        } else {
            contentv.setVisibility(VISIBLE);
        }
        // The expand label starts hidden and is shown again only if the measured text runs past
        // the threshold.
        expandOrCollapse.setVisibility(GONE);
        // The pre-draw callback runs once layout has produced a line count for the new text; it
        // removes itself first so it fires only once per call, and returning true lets that frame
        // draw.
        contentv.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                contentv.getViewTreeObserver().removeOnPreDrawListener(this);
                int lineCount = contentv.getLineCount();
                // For example, a text laid out in 3 lines is left whole and stored as
                // STATE_NOT_OVERFLOW, while one of 8 lines is cut to 5, the label shows the
                // full-text string, and STATE_COLLAPSED is stored under position.
                if (lineCount <= one_LINE_COUNT) {
                    expandOrCollapse.setVisibility(GONE);
                    mTextStateList.put(position, STATE_NOT_OVERFLOW);
                    contentv.setBackgroundResource(R.color.white);
                } else if (lineCount > one_LINE_COUNT) {
                    contentv.setMaxLines(MAX_LINE_COUNT);
                    expandOrCollapse.setVisibility(VISIBLE);
                    expandOrCollapse.setText(view.getContext().getString(R.string.full_text));
                    contentv.setBackgroundResource(R.color.white);
                    mTextStateList.put(position, STATE_COLLAPSED);
                }
                return true;
            }
        });
        // Clearing the line limit before setText lets a view reused for another item measure its
        // full length instead of keeping an earlier five-line cap.
        contentv.setMaxLines(Integer.MAX_VALUE);
        contentv.setText(messge);
        // A long press shows the overlay view and the copy popup anchored on the content;
        // returning false leaves the long click unconsumed.
        contentv.setOnLongClickListener(new OnLongClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public boolean onLongClick(View v) {
                textView.setVisibility(VISIBLE);
                showPopWindows(contentv, textView);
                return false;
            }
        });
        // The overlay is hidden on every bind, so an overlay left visible for an earlier item is
        // cleared.
        textView.setVisibility(GONE);
    }


    // 带话题标签
    public void choseLabel(String type, String talk_name, String messge, int position, SparseArray<Integer> mTextStateList) {
        SpannableStringBuilder messageText;
        // The tag text is talk_name with the well_no string on both sides, coloured with
        // bg_button_red and made clickable on contentv; it is placed before the message.
        SpecialTextUnit nameSpan = new SpecialTextUnit(view.getContext().getString(R.string.well_no) + talk_name + view.getContext().getString(R.string.well_no))
                .setTextColor(getContext().getResources().getColor(R.color.bg_button_red))
                .setClickableUnit(new SpecialClickableUnit(contentv, new OnClickableSpanListener() {
                    @Override
                    public void onClick(TextView widget, String spanText) {//点击事件
                        // The tag opens LabelConditionActivity with talk_name as talk_type only
                        // when type equals the num string resource; for any other type the tap has
                        // no effect.
                        if (type.equals(view.getContext().getString(R.string.num))) {
                            ActivityNavigator.startActivityWithBundle(getContext(),LabelConditionActivity.class, new BundleBuilder().put("talk_type", talk_name).getBundle());
                        }
                    }
                }));
        messageText = new SimplifySpanBuild().append(nameSpan).append(messge).build();
        expandOrCollapse.setVisibility(GONE);
        // Same measurement as in choseDisplay, applied to the tagged text, so the tag's length
        // counts toward the five-line threshold.
        contentv.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                contentv.getViewTreeObserver().removeOnPreDrawListener(this);
                int lineCount = contentv.getLineCount();
                if (lineCount <= one_LINE_COUNT) {
                    expandOrCollapse.setVisibility(GONE);
                    mTextStateList.put(position, STATE_NOT_OVERFLOW);
                    contentv.setBackgroundResource(R.color.white);
                } else if (lineCount > one_LINE_COUNT) {
                    contentv.setMaxLines(MAX_LINE_COUNT);
                    expandOrCollapse.setVisibility(VISIBLE);
                    expandOrCollapse.setText(view.getContext().getString(R.string.full_text));
                    contentv.setBackgroundResource(R.color.white);
                    mTextStateList.put(position, STATE_COLLAPSED);
                }
                return true;
            }
        });
        // The limit is cleared before the spanned text is set, for the same reuse reason as in
        // choseDisplay.
        contentv.setMaxLines(Integer.MAX_VALUE);
        contentv.setText(messageText);
        contentv.setOnLongClickListener(new OnLongClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public boolean onLongClick(View v) {
                textView.setVisibility(VISIBLE);
                showPopWindows(contentv, textView);
                return false;
            }
        });
        textView.setVisibility(GONE);
    }

    // 带话题标签，点击进入详情
    public void choseLabel(String type, String talk_name, String messge, int position, SparseArray<Integer> mTextStateList, String twitter_id) {
        SpannableStringBuilder messageText;
        // Builds the same tag as the other overload, but a tap always opens
        // ConditionDetailActivity for twitter_id, passing position and the fixed type
        // LabelConditionActivity.
        SpecialTextUnit nameSpan = new SpecialTextUnit(view.getContext().getString(R.string.well_no) + talk_name + view.getContext().getString(R.string.well_no))
                .setTextColor(getContext().getResources().getColor(R.color.bg_button_red))
                .setClickableUnit(new SpecialClickableUnit(contentv, new OnClickableSpanListener() {
                    @Override
                    public void onClick(TextView widget, String spanText) {//点击事件
                        ActivityNavigator.startActivityWithBundle(getContext(), ConditionDetailActivity.class,
                                new BundleBuilder().put("twitter_id", twitter_id).put("position", position).put("type", "LabelConditionActivity").getBundle());

                    }
                }));
        // The tag comes first and the plain message follows it in a single spanned string.
        messageText = new SimplifySpanBuild().append(nameSpan).append(messge).build();
        expandOrCollapse.setVisibility(GONE);
        // Measured and folded exactly as in the other display methods, recording the result under
        // position.
        contentv.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                contentv.getViewTreeObserver().removeOnPreDrawListener(this);
                int lineCount = contentv.getLineCount();
                if (lineCount <= one_LINE_COUNT) {
                    expandOrCollapse.setVisibility(GONE);
                    mTextStateList.put(position, STATE_NOT_OVERFLOW);
                    contentv.setBackgroundResource(R.color.white);
                } else if (lineCount > one_LINE_COUNT) {
                    contentv.setMaxLines(MAX_LINE_COUNT);
                    expandOrCollapse.setVisibility(VISIBLE);
                    expandOrCollapse.setText(view.getContext().getString(R.string.full_text));
                    contentv.setBackgroundResource(R.color.white);
                    mTextStateList.put(position, STATE_COLLAPSED);
                }
                return true;
            }
        });
        contentv.setMaxLines(Integer.MAX_VALUE);
        contentv.setText(messageText);
        contentv.setOnLongClickListener(new OnLongClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public boolean onLongClick(View v) {
                textView.setVisibility(VISIBLE);
                showPopWindows(contentv, textView);
                return false;
            }
        });
        textView.setVisibility(GONE);
    }

    public TextView getContentv() {
        return contentv;
    }

    /**
     * Exposed so the owner can handle taps on the expand label, which this class only shows, hides
     * and sets text on.
     */
    public TextView getExpandOrCollapse() {
        return expandOrCollapse;
    }
}
