/*
 * Builds a title row by inflating widget_find_title into itself and configuring it from XML
 * attributes: an optional leading icon, title text, a "see more" label and an arrow image. Each
 * constructor ends in init, which binds the child views first and then reads the attributes and
 * applies them to those views. After that, callers switch the right-hand side between two modes:
 * getRightTextView swaps the label and arrow for the count row, and setSeeMoreItem shows or hides
 * the label and arrow and hides the count row again.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.AppAttrs;
import com.vallavel.lida.R;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.widget.baseview.BaseLinearLayout;

public class FindTitleView extends BaseLinearLayout {
    /**
     * Set only when the inflating Context is a BaseActivity; otherwise it stays null.
     */
    private BaseActivity view;

    private ImageView img;
    private LinearLayout linearMw;
    private ImageView seeMoreItemImg;
    private TextView tvTitle;
    private TextView seeMoreItem;
    private LinearLayout linear;

    private TextView tvCount;

    private TextView index_asknumber;

    private LinearLayout index_asknumber_ll;

    public FindTitleView(Context context) {
        this(context, null);
    }

    public FindTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FindTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }

        inflate(context, R.layout.widget_find_title, this);

        img = findViewById(R.id.img);
        linearMw = findViewById(R.id.linear_mw);
        seeMoreItemImg = findViewById(R.id.seeMoreItemImg);
        tvTitle = findViewById(R.id.tv_title);
        seeMoreItem = findViewById(R.id.seeMoreItem);
        index_asknumber = findViewById(R.id.index_asknumber);
        index_asknumber_ll = findViewById(R.id.index_asknumber_ll);
        linear = findViewById(R.id.linear);

        tvCount = findViewById(R.id.tv_count);

        // Attributes are read by raw index from AppAttrs.Styleable.ViewGroup: 0 toggles the label,
        // 1 is the icon, 2 toggles the arrow, 3 is the title and 4 is the label text.
        TypedArray array = context.obtainStyledAttributes(attrs, AppAttrs.Styleable.ViewGroup);
        Drawable imgRes = array.getDrawable(1);
        String title = array.getString(3);
        String moreText = array.getString(4);
        // These locals shadow the fields of the same name, which is why the view updates below go
        // through this. Both default to true, so a view declared without them shows the label and
        // arrow.
        boolean seeMoreItemImg = array.getBoolean(2, true);
        boolean seeMoreItem = array.getBoolean(0, true);
        if (imgRes != null) {
            img.setImageDrawable(imgRes);
        } else {
            // With no icon attribute the image is GONE, so it takes no space in the row.
            img.setVisibility(GONE);
        }

        // An absent or empty title or label text leaves the text that the inflated layout already
        // has.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(moreText)) {
            this.seeMoreItem.setText(moreText);
        }

        if (!seeMoreItemImg) {
            this.seeMoreItemImg.setVisibility(GONE);
        } else {
            this.seeMoreItemImg.setVisibility(VISIBLE);
        }

        if (!seeMoreItem) {
            this.seeMoreItem.setVisibility(GONE);
        } else {
            this.seeMoreItem.setVisibility(VISIBLE);
        }

        // Must come after the last read, because recycling hands the array back to the framework.
        array.recycle();
    }

    public LinearLayout getLinear() {
        return linear;
    }

    public LinearLayout getLinearMw() {
        return linearMw != null ? linearMw : null;
    }

    /**
     * Hides the label and arrow and shows the count container, so text the caller sets on the
     * returned view is visible at once. The row stays in this mode until setSeeMoreItem is called.
     */
    public TextView getRightTextView() {
        seeMoreItem.setVisibility(GONE);
        seeMoreItemImg.setVisibility(GONE);
        index_asknumber_ll.setVisibility(VISIBLE);
        return index_asknumber;
    }

    public TextView getSeeMoreItem() {
        return seeMoreItem;
    }

    public TextView getTvCount() {
        return tvCount;
    }

    /**
     * Sets the label and arrow together, whatever their separate XML toggles were, and always
     * hides the count container.
     */
    public void setSeeMoreItem(boolean seeMoreItem) {
        if (seeMoreItem) {
            this.seeMoreItem.setVisibility(VISIBLE);
            this.seeMoreItemImg.setVisibility(VISIBLE);
        } else {
            this.seeMoreItem.setVisibility(GONE);
            this.seeMoreItemImg.setVisibility(GONE);
        }
        index_asknumber_ll.setVisibility(GONE);
    }
}
