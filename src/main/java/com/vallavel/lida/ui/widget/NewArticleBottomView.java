/*
 * Wraps the bottom action bar of an article screen, with like, collect, share, back and comments,
 * inflated from one layout. Click handling lives outside: callers fetch the inner views through
 * the getters and attach their own listeners. setArticleData switches the like and collect icons
 * to their clicked drawables from the article's flags and shows the like count, and setTvCount
 * replaces that count later.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.TrainColumArticleDetails;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.widget.shapview.RectTextView;

public class NewArticleBottomView extends LinearLayout {


    private LinearLayout linearLike;
    private ImageView imageLike;
    private TextView tvLike;
    private LinearLayout linearCollect;
    private ImageView imageCollect;
    private LinearLayout linearShare;
    private ImageView imageShare;
    private ImageView imgBack;
    private RectTextView tvComments;
    private TextView tvShareNum;
    /**
     * Set only when the context is a BaseActivity, otherwise null; no method here reads it.
     */
    private BaseActivity view;

    public NewArticleBottomView(Context context) {
        this(context, null);
    }

    public NewArticleBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewArticleBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if(context instanceof BaseActivity){
            view =(BaseActivity)context;
        }
        inflate(context, R.layout.widget_new_article_bottom, this);
        linearLike = (LinearLayout) findViewById(R.id.linear_like);
        imageLike = (ImageView) findViewById(R.id.image_like);
        tvLike = (TextView) findViewById(R.id.tv_like);
        linearCollect = (LinearLayout) findViewById(R.id.linear_collect);
        imageCollect = (ImageView) findViewById(R.id.image_collect);
        linearShare = (LinearLayout) findViewById(R.id.linear_share);
        imageShare = (ImageView) findViewById(R.id.image_share);
        imgBack = (ImageView) findViewById(R.id.img_back);
        tvComments = (RectTextView) findViewById(R.id.tv_comments);
        tvShareNum = (TextView) findViewById(R.id.tv_share_num);
    }

    /**
     * These getters expose the inflated children so the host screen can attach listeners and
     * change their state directly.
     */
    public ImageView getImageCollect() {
        return imageCollect;
    }

    public ImageView getImageLike() {
        return imageLike;
    }

    public ImageView getImageShare() {
        return imageShare;
    }

    public ImageView getImgBack() {
        return imgBack;
    }

    public LinearLayout getLinearCollect() {
        return linearCollect;
    }

    public LinearLayout getLinearLike() {
        return linearLike;
    }

    public LinearLayout getLinearShare() {
        return linearShare;
    }

    public RectTextView getTvComments() {
        return tvComments;
    }

    public TextView getTvLike() {
        return tvLike;
    }

    public TextView getTvShareNum() {
        return tvShareNum;
    }

    /**
     * Only switches to the clicked look: a flag of 0 leaves whatever icon and color are current,
     * so a reused bar keeps an earlier article's highlighted state unless the caller resets it.
     */
    public void setArticleData(TrainColumArticleDetails details){
        if (details.is_collect ==1 ){
            imageCollect.setImageResource(R.drawable.ic_collect_click);
        }
        if (details.is_like == 1){
            imageLike.setImageResource(R.drawable.ic_like_click);
            // The like text color is parsed from a hex literal and applied only in the liked
            // state.
            tvLike.setTextColor(Color.parseColor("#FFC118"));
        }

        // A likes value of "0" leaves the existing like text unchanged rather than showing a zero;
        // any other string, null included, is set as the text.
        if ("0".equals(details.likes)) {

        }else {
            tvLike.setText(details.likes);
        }

    }

    public void setTvCount(int count){
        // Concatenating with "" turns the int into its decimal text, for example 12 becomes "12",
        // and avoids the setText(int) overload, which would treat the number as a resource ID.
        tvLike.setText(""+count);
    }

    /**
     * This no-argument method is an overload of View.setVisibility(int); it hides only the share
     * row, not the whole bar.
     */
    public void setVisibility(){
        linearShare.setVisibility(GONE);
    }

}
