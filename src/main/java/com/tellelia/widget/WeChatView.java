/*
 * A LinearLayout that inflates widget_wechat into itself and exposes its five rows through getters
 * so callers can attach handlers. Each row's visibility comes from a WeChatView styleable
 * attribute, read once in init with VISIBLE as the default, and applied by applyVisibility. The
 * visibility values are set only during construction.
 */
package com.tellelia.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.lib.res.R;

public class WeChatView extends LinearLayout {
    private LinearLayout copyUrl;
    private LinearLayout llShareToDynamic;
    private LinearLayout wx;
    private LinearLayout wxFriend;
    private LinearLayout wxSave;


    private int copyUrlVisibility;
    private int dynamicVisibility;
    private int wxVisibility;
    private int wxMomentsVisibility;
    private int saveToLocalVisibility;

    public WeChatView(Context context) {
        this(context, null);
    }

    public WeChatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Passes each stored value straight to setVisibility, so attribute values must be
     * View.VISIBLE, INVISIBLE or GONE (0, 4, 8).
     */
    private void applyVisibility() {
        this.copyUrl.setVisibility(copyUrlVisibility);
        this.llShareToDynamic.setVisibility(dynamicVisibility);
        this.wx.setVisibility(wxVisibility);
        this.wxFriend.setVisibility(wxMomentsVisibility);
        this.wxSave.setVisibility(saveToLocalVisibility);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Attaches the layout's children to this view, so the returned view is this and the
        // lookups below search those children.
        View view = inflate(context, R.layout.widget_wechat, this);
        this.copyUrl = view.findViewById(R.id.copy_url);
        this.llShareToDynamic = view.findViewById(R.id.ll_share_to_dynamic);
        this.wx = view.findViewById(R.id.wx);
        this.wxFriend = view.findViewById(R.id.wx_friend);
        this.wxSave = view.findViewById(R.id.wx_save);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.WeChatView);
        copyUrlVisibility = ta.getInt(R.styleable.WeChatView_wcvCopyUrl, View.VISIBLE);
        dynamicVisibility = ta.getInt(R.styleable.WeChatView_wcvShareToDynamic, View.VISIBLE);
        wxVisibility = ta.getInt(R.styleable.WeChatView_wcvShareToWx, View.VISIBLE);
        wxMomentsVisibility = ta.getInt(R.styleable.WeChatView_wcvShareToWxMoments, View.VISIBLE);
        saveToLocalVisibility = ta.getInt(R.styleable.WeChatView_wcvSaveToLocal, View.VISIBLE);
        // Recycled once all five values are read, since TypedArray instances are pooled and must
        // not be used afterward.
        ta.recycle();
        // Runs after the lookups, because it dereferences each row.
        applyVisibility();
    }

    public LinearLayout getCopyUrl() {
        return copyUrl;
    }

    public LinearLayout getLlShareToDynamic() {
        return llShareToDynamic;
    }

    public LinearLayout getWx() {
        return wx;
    }

    public LinearLayout getWxFriend() {
        return wxFriend;
    }

    public LinearLayout getWxSave() {
        return wxSave;
    }
}
