/*
 * Recipe card inflated from widget_theme_dishone and filled by setData from a RecipoInfo. setData
 * shows the cover image, subtitle, keyword labels, and the zhu_key/zhu_val pair through
 * TrainColumView. It also shows the first content step's image and title, numbered "1.", the
 * share, comment and like counts, and a like icon chosen by is_like. It also copies every step's
 * image and title into urls and urlcontent. The step-image click handler, set once in init, passes
 * those lists to ActivityNavigator.showDishImagePager starting at index 0. Getters expose the
 * like, share and comment views so the owner can attach its own handlers.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.RecipoInfo;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.glide.ImageLoader;

import java.util.ArrayList;

public class ThemeDishOneView extends LinearLayout {
    /**
     * Host activity, set only when the context is a BaseActivity; setData loads images with its
     * context.
     */
    private BaseActivity view;

    public ThemeDishOneView(Context context) {
        this(context, null);
    }

    public ThemeDishOneView(Context context,  AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThemeDishOneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view =((BaseActivity) context);
        }
        inflate(context, R.layout.widget_theme_dishone, this);
        rectImg = (ImageView) findViewById(R.id.rect_img);
        tvDishContent = (TextView) findViewById(R.id.tv_dish_content);
        conditionLabel = (ConditionLabelView)findViewById( R.id.condition_label);
        traincolum = (TrainColumView) findViewById(R.id.traincolum);
        ivDishStep = (ImageView) findViewById(R.id.iv_dish_step);
        tvDishStepcontent = (TextView) findViewById(R.id.tv_dish_stepcontent);
        tvShare = (TextView) findViewById(R.id.tv_share);
        tvComment = (TextView) findViewById(R.id.tv_comment);
        tvLikes = (TextView) findViewById(R.id.tv_likes);
        ivLike = (ImageView) findViewById(R.id.iv_like);
        ivShare = (ImageView) findViewById(R.id.iv_share);
        llComment = (LinearLayout) findViewById(R.id.ll_comment);

        tvPosition = (TextView) findViewById(R.id.tv_position);

        // Installed at construction, before any data exists. urls stays null until setData runs
        // with a non-null info, so taps made before then do nothing.
        ivDishStep.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (urls!=null){
                    ActivityNavigator.showDishImagePager(getContext(),urls,urlcontent,0);
                }

            }
        });
    }

    private ImageView rectImg;
    private TextView tvDishContent;
    private ConditionLabelView conditionLabel;
    private TrainColumView traincolum;
    private ImageView ivDishStep;
    private TextView tvDishStepcontent;
    private TextView tvShare;
    private TextView tvComment;
    private TextView tvLikes;
    private ImageView ivLike;
    private ImageView ivShare;
    private LinearLayout llComment;
    private TextView tvPosition;



    /**
     * Exposes the like icon so the owner can handle taps. setData only chooses its drawable.
     */
    public ImageView getIvLike() {
        return ivLike;
    }
    public ImageView getIvShare() {
        return ivShare;
    }
    /**
     * The comment area is exposed for the owner's click handling; this class sets no listener on
     * it.
     */
    public LinearLayout getLlComment() {
        return llComment;
    }

    public TextView getTvComment() {
        return tvComment;
    }

    public TextView getTvLikes() {
        return tvLikes;
    }

    public TextView getTvShare() {
        return tvShare;
    }
    /**
     * Parallel lists: index i in urls and in urlcontent come from the same content entry. For
     * example, three steps give two lists of size three, and the pager opens at step 0.
     */
    ArrayList<String> urls;
    ArrayList<String> urlcontent;
    /**
     * A null info changes nothing, so the views and both lists keep their previous values.
     */
    public void setData(RecipoInfo info){

        if (info!=null){
            // TextUtils.isEmpty is true for null and for "", and in either case rectImg keeps
            // whatever it showed before.
            if (!TextUtils.isEmpty(info.image)){
                ImageLoader.loadRectImage(view.getContext(),info.image,rectImg);
            }
            tvDishContent.setText(info.sub_title);

            // The cast requires keyword to be an ArrayList at runtime; any other List type throws
            // ClassCastException.
            conditionLabel.setDishKeyWords((ArrayList<String>) info.keyword);

            traincolum.setDishData(info.zhu_key,info.zhu_val);

            // Only step index 0 is shown inline, so the "1." label is fixed. With no steps, these
            // three views keep their earlier content.
            if (info.content != null&&info.content.size()>0) {
                ImageLoader.loadImage(view.getContext(),info.content.get(0).img,ivDishStep);
                tvDishStepcontent.setText(info.content.get(0).title);
                tvPosition.setText("1.");
            }


            tvShare.setText(info.zhuanfa_num);
            tvComment.setText(info.comment);
            tvLikes.setText(info.likes);

            // Fresh lists on every call, so rebinding replaces the pager data instead of appending
            // to it. When content is null or empty, both lists end up empty rather than null, so a
            // tap still calls the pager.
            urls = new ArrayList<>();
            urlcontent = new ArrayList<>();
            if (info.content != null&&info.content.size()>0) {
                for (RecipoInfo.ContentBean bean:info.content){
                    urls.add(bean.img);
                    urlcontent.add(bean.title);
                }
            }


           // Only the value 1 selects the praise icon; any other value, including 0, shows the
           // normal like icon.
           if (info.is_like == 1) {
               ivLike.setImageResource(R.drawable.icon_new_condition_praise);
           }else {
               ivLike.setImageResource(R.drawable.ic_new_train_like_normal);
           }

        }
    }
}
