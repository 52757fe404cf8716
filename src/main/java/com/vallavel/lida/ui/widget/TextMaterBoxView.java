/*
 * Shows a block of text from the textmater_widget layout and offers to copy it on long press.
 * setPopuWindow sets the text and installs a long-press listener. That listener shows the
 * textDimss indicator and calls showPopWindows, which inflates text_popoview, shows it through
 * PopupWindowText anchored at tvContent, and makes its text option copy the content to the
 * clipboard. Tapping that option hides the indicator and closes the popup. Dismissing a popup that
 * exposes a non-null PopupWindow also hides the indicator.
 */
package com.vallavel.lida.ui.widget;

import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.view.PopupWindowText;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ToastUtils;
import com.tencent.mm.opensdk.utils.Log;

public class TextMaterBoxView extends LinearLayout {
    /**
     * Host activity, set only when the context is a BaseActivity; it is not read in this class.
     */
    private BaseActivity view;

    public TextMaterBoxView(Context context) {
        this(context, null);
    }

    public TextMaterBoxView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextMaterBoxView(Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view =((BaseActivity) context);
        }
        inflate(context, R.layout.textmater_widget, this);
        ff = (FrameLayout) findViewById(R.id.ff);
        tvContent = (TextView) findViewById(R.id.tv_content);
        textDimss = (TextView) findViewById(R.id.text_dimss);

    }

    private FrameLayout ff;
    private TextView tvContent;
    private TextView textDimss;
    /**
     * Exposes the content view so the caller can style it. Setting another long-click listener on
     * it replaces the copy popup.
     */
    public TextView getTvContent(){
        return tvContent;
    }
    /**
     * Each call replaces the previous long-click listener. The listener captures content, so the
     * copied text is the one passed here, even if tvContent's text is later changed some other
     * way.
     */
    public void setPopuWindow(String content){
        tvContent.setText(content);
        tvContent.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                Log.e("-dev--", "11111111: " );
                textDimss.setVisibility(VISIBLE);
                showPopWindows(content,tvContent,textDimss);
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }
    /**
     * Most recent popup, reassigned on every show; the click and dismiss handlers act on whichever
     * popup is stored here when they run.
     */
    PopupWindowText popupWindowText;
    /**
     * view is both the popup's anchor and the source of the inflater's context; tv is the
     * indicator that is hidden when the popup closes.
     */
    private void showPopWindows(String content, TextView view , TextView tv){

        View popupView = LayoutInflater.from(view.getContext()).inflate(R.layout.text_popoview, null);
        TextView textView = popupView.findViewById(R.id.text);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tv.setVisibility(GONE);
                // The clipboard receives the exact content string captured by setPopuWindow.
                ClipboardManager cmb = (ClipboardManager)getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(content);
                ToastUtils.show(getContext(), view.getContext().getString(R.string.press_and_paste_the_content_to_forward));
                popupWindowText.dismiss();
            }
        });
        popupWindowText = new PopupWindowText(popupView);
        popupWindowText.show(view);
        // The dismiss listener is attached only when PopupWindowText exposes a PopupWindow. If it
        // returns null, only the copy action hides the indicator.
        if (popupWindowText.getPopupWindow() != null) {
            popupWindowText.getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    tv.setVisibility(GONE);
                    popupWindowText.dismiss();
                }
            });
        }

    }
}
