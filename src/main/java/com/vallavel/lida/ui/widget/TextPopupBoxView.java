/*
 * Displays text from the textpopu_widget layout and, on long press, shows a popup with a copy
 * option. setPopuWindow stores the text and registers a long-click listener. That listener makes
 * textDimss visible and calls showPopWindows, which builds the popup from text_popoview, anchors
 * it to tvContent through PopupWindowText, and wires its text item to copy the content and show a
 * toast. Both the copy action and a dismissal of the underlying PopupWindow set textDimss back to
 * GONE.
 */
package com.vallavel.lida.ui.widget;

import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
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

public class TextPopupBoxView extends LinearLayout {
    /**
     * Kept only when the context is a BaseActivity; it is not read in this class.
     */
    private BaseActivity view;

    public TextPopupBoxView(Context context) {
        this(context, null);
    }

    public TextPopupBoxView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextPopupBoxView(Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view =((BaseActivity) context);
        }
        inflate(context, R.layout.textpopu_widget, this);
        ff = (FrameLayout) findViewById(R.id.ff);
        tvContent = (TextView) findViewById(R.id.tv_content);
        textDimss = (TextView) findViewById(R.id.text_dimss);

    }

    private FrameLayout ff;
    private TextView tvContent;
    private TextView textDimss;
    /**
     * Gives callers the content TextView. Replacing its long-click listener disables the copy
     * popup.
     */
    public TextView getTvContent(){
        return tvContent;
    }
    /**
     * Each call overwrites the long-click listener. The copied value is the content captured in
     * this call, not whatever tvContent shows later.
     */
    public void setPopuWindow(String content){
        tvContent.setText(content);
        tvContent.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                Log.e("-dev--", "11111111: " );
                textDimss.setVisibility(VISIBLE);
                showPopWindows(content,tvContent,textDimss);
                // false means the long click is not marked as consumed.
                return false;
            }
        });
    }
    /**
     * Replaced on each long press; handlers dismiss whichever instance is stored here at the time
     * they run.
     */
    PopupWindowText popupWindowText;
    /**
     * The tv argument is the indicator hidden on close; view anchors the popup and provides the
     * context for inflation.
     */
    private void showPopWindows(String content, TextView view , TextView tv){

        View popupView = LayoutInflater.from(view.getContext()).inflate(R.layout.text_popoview, null);
        TextView textView = popupView.findViewById(R.id.text);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tv.setVisibility(GONE);
                // Copies the content captured when the listener was set, then confirms with a
                // toast built from the anchor's context.
                ClipboardManager cmb = (ClipboardManager)getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(content);
                ToastUtils.show(getContext(), view.getContext().getString(R.string.press_and_paste_the_content_to_forward));
                popupWindowText.dismiss();
            }
        });
        popupWindowText = new PopupWindowText(popupView);
        popupWindowText.show(view);
        // With a null PopupWindow no dismiss listener is set, and the indicator is then hidden
        // only after a copy.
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
