/*
 * A section header with an optional icon, a title and a right side. The right side shows either a
 * see-more text and image or a counter container. Its first look comes from XML attributes read by
 * index through AppAttrs.Styleable.ViewGroup. At runtime, getRightTextView switches the right side
 * to the counter, and setSeeMoreItem switches it back to the see-more pair while hiding the
 * counter.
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

public class ChoicenessTitleView extends BaseLinearLayout {
    /**
     * Set only when the context is a BaseActivity; null otherwise.
     */
    private BaseActivity view;
    private ImageView img;
    private TextView seeMoreItem;
    private ImageView seeMoreItemImg;
    private LinearLayout linear;
    private TextView index_asknumber;
    private LinearLayout index_asknumber_ll;
    private TextView tvCount;
    private LinearLayout linearMw;
    private TextView tvTitle;

    public ChoicenessTitleView(Context context) {
        this(context, null);
    }

    public ChoicenessTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChoicenessTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            this.view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_choiceness_title, this);
        img = (ImageView) findViewById(R.id.img);
        linearMw = (LinearLayout) findViewById(R.id.linear_mw);
        seeMoreItemImg = (ImageView) findViewById(R.id.seeMoreItemImg);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        seeMoreItem = (TextView) findViewById(R.id.seeMoreItem);
        index_asknumber = (TextView) findViewById(R.id.index_asknumber);
        index_asknumber_ll = (LinearLayout) findViewById(R.id.index_asknumber_ll);
        linear = (LinearLayout) findViewById(R.id.linear);
        tvCount = (TextView) findViewById(R.id.tv_count);


        // The styleable is read by position. Index 1 is the icon, 3 the title and 4 the see-more
        // text, while indexes 2 and 0 are the show flags for the see-more image and text. Both
        // flags default to true, so with no attributes both see-more views show and the layout's
        // own texts stay.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AppAttrs.Styleable.ViewGroup);
        Drawable imgSrc = typedArray.getDrawable(1);
        String mtitle = typedArray.getString(3);
        String mSeemoreText = typedArray.getString(4);
        boolean isShowSeemore = typedArray.getBoolean(2, true);
        boolean isShowRightText = typedArray.getBoolean(0, true);

        // Without a drawable the icon is GONE, so it takes up no space.
        if (imgSrc != null) {
            img.setImageDrawable(imgSrc);
        } else {
            img.setVisibility(GONE);
        }
        // An empty or missing title or see-more text keeps the layout's own text.
        if (!TextUtils.isEmpty(mtitle)){
            tvTitle.setText(mtitle);
        }
        if (!TextUtils.isEmpty(mSeemoreText)){
            seeMoreItem.setText(mSeemoreText);
        }
        if (!isShowSeemore){
            seeMoreItemImg.setVisibility(GONE);
        }else{
            seeMoreItemImg.setVisibility(VISIBLE);
        }
        if (!isShowRightText){
            seeMoreItem.setVisibility(GONE);
        }else{
            seeMoreItem.setVisibility(VISIBLE);
        }
        // The TypedArray is released only after its last read.
        typedArray.recycle();


    }

    public LinearLayout getLinear() {
        return linear;
    }

    /**
     * Returns whatever the lookup found, which is null if the layout has no linear_mw child.
     */
    public LinearLayout getLinearMw() {
        if (linearMw!=null){
            return linearMw;
        }
        return null;
    }

    /**
     * Calling this also changes the header: it hides both see-more views and shows the counter
     * container. Fetching the counter just to read it switches the right side anyway.
     */
    public TextView getRightTextView(){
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
     * True shows both see-more views and false hides both, overriding the two XML flags together.
     * The counter container is hidden either way, which undoes getRightTextView.
     */
    public void setSeeMoreItem(boolean isSeemore){
        if (isSeemore) {
            seeMoreItem.setVisibility(VISIBLE);
            seeMoreItemImg.setVisibility(VISIBLE);
        }else{
            seeMoreItem.setVisibility(GONE);
            seeMoreItemImg.setVisibility(GONE);
        }
        index_asknumber_ll.setVisibility(GONE);
    }
}
