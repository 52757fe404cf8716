/*
 * Shows a full-width, non-focusable popup built from toast_top, with a title and content text.
 * Tapping its "lay" container opens MaterialActivity. The constructor inflates and binds the
 * views, then hands off to setmPopWindow, which sets the title and window attributes and can be
 * called again later to change the title.
 */
package com.vallavel.lida.ui.widget.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.MaterialActivity;
import com.tellelia.utils.ActivityNavigator;

public class PopUtil extends PopupWindow {
    private Context mContext;
    private View mPopWindow;
    private TextView textView;

    public PopUtil(Context mContext, String title,String content) {
        this.mContext = mContext;
        mPopWindow = LayoutInflater.from(this.mContext).inflate(R.layout.toast_top, null);
        textView = mPopWindow.findViewById(R.id.tv_assist_toast_title);
        LinearLayout lay = mPopWindow.findViewById(R.id.lay);
        TextView time = mPopWindow.findViewById(R.id.tv_assist_toast_time);
        TextView tv_content = mPopWindow.findViewById(R.id.tv_assist_toast_content);
        // The listener uses the constructor's mContext argument, so the popup keeps that context
        // for as long as it exists.
        lay.setOnClickListener(view -> {
            ActivityNavigator.startActivity(mContext, MaterialActivity.class);
        });
        tv_content.setText(content);

        setmPopWindow(title);
    }

    /**
     * Calling this again replaces the title and reapplies the same content view and size.
     */
    public void setmPopWindow(String title) {
        textView.setText(title);
        setContentView(mPopWindow);
        setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Not focusable, so key input and focus stay with the window underneath.
        setFocusable(false);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }
}
