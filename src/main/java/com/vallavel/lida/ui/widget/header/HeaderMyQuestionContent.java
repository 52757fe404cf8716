/*
 * Question-detail header showing the author's avatar, name, level icon, time, question text,
 * attached images and category, plus an answer counter. Each of three fill methods takes a
 * different model: MyQuestionAllContent.QuestionBean, ZhiBo and MyQuestionContent. The delete icon
 * is shown only when the user_id stored through SpUtils equals the question's author, and
 * getimageView lets the caller attach its own handler to it. answer_num is kept from the ZhiBo
 * fill or setCount(MyQuestionAllContent) so the caller can read it back.
 */
package com.vallavel.lida.ui.widget.header;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welralia.ResourceConfig;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.MyQuestionAllContent;
import com.vallavel.lida.ui.mvp.model.MyQuestionContent;
import com.vallavel.lida.ui.mvp.model.ZhiBo;
import com.vallavel.lida.ui.widget.ConditionImageView;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.LineView;
import com.tellelia.widget.shapview.CircleImageView;

/**
 * 我的提问详情界面
 */
public class HeaderMyQuestionContent extends LinearLayout {
    /**
     * Set only when the inflating context is a BaseActivity; the string lookups in SetData(ZhiBo)
     * and setCount(MyQuestionAllContent) go through it.
     */
    private BaseActivity view;
    private LineView tvLine;
    private TextView tvCount;
    private LinearLayout linearLine;
    private TextView tvnumber;

    /**
     * Returns null until SetData(ZhiBo) or setCount(MyQuestionAllContent) has stored a value.
     */
    public String getAnswer_num() {
        return answer_num;
    }

    private String answer_num;
    //头像
    private CircleImageView userAvator;
    //名
    private TextView tvName;
    private ImageView itemLevel;
    private ImageView imageDelete;
    //时间

    private TextView tvTime;
    //提问
    private TextView tvPosition;
    private TextView tvQuestipn;
    private ConditionImageView conditionImage;
    //问题来自科目
    private TextView tvFrom;
    private LinearLayout linear;



    public HeaderMyQuestionContent(Context context) {
        this(context, null);
    }



    public HeaderMyQuestionContent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderMyQuestionContent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.header_myanswer_content, this);
        linear = findViewById(R.id.linear);
        userAvator = findViewById(R.id.user_avator);
        tvName = findViewById(R.id.tv_name);
        itemLevel = findViewById(R.id.item_level);
        imageDelete = findViewById(R.id.image_delete);
        tvTime = findViewById(R.id.tv_time);
        tvPosition = findViewById(R.id.tv_position);
        tvQuestipn = findViewById(R.id.tv_questipn);
        conditionImage = findViewById(R.id.condition_image);
        tvFrom = findViewById(R.id.tv_from);
        tvLine = findViewById(R.id.tv_line);
        tvCount = findViewById(R.id.tv_count);
        tvnumber = findViewById(R.id.tv_number);
        linearLine = findViewById(R.id.linear_line);
    }


    public void SetData(MyQuestionAllContent.QuestionBean questionBean1) {

        // Any string containing "http" anywhere, which includes every "https" one, is loaded as an
        // image. A value such as "avatar.png" gets the default drawable as background instead.
        if (!questionBean1.user_avatar.contains("https") && !questionBean1.user_avatar.contains("http")) {
            userAvator.setBackgroundResource(R.drawable.ic_default_avatar);
        } else {
            ImageLoader.loadImage(getContext(), questionBean1.user_avatar, userAvator, true);
        }
        tvName.setText(questionBean1.name);
        if (questionBean1.user_level != null) {
            itemLevel.setVisibility(VISIBLE);
            // The level string is parsed and shifted to a zero-based index, so "3" picks
            // levelIcons[2]. A non-numeric value throws NumberFormatException, and 0 or a value
            // past the array length throws an index exception.
            itemLevel.setImageResource(ResourceConfig.levelIcons[Integer.parseInt(questionBean1.user_level) - 1]);
        } else {
            itemLevel.setVisibility(GONE);
        }
        SpUtils.getInstance();
        // The delete icon appears only when the stored user_id equals the author's user_id.
        if (SpUtils.getString("user_id").equals(questionBean1.user_id)) {
            imageDelete.setVisibility(VISIBLE);
        } else {
            imageDelete.setVisibility(GONE);
        }
        tvTime.setText(questionBean1.addtime);
        tvQuestipn.setText(questionBean1.question);
        // images must be non-null; an empty list hides the image grid.
        if (questionBean1.images.size()>0){
            conditionImage.setVisibility(VISIBLE);
            conditionImage.setImages(questionBean1.images);
        }else {
            conditionImage.setVisibility(GONE);
        }
        if (questionBean1.cat_name != null) {
            tvFrom.setVisibility(VISIBLE);
            // The category name is framed by the well_no string on both sides.
            tvFrom.setText(view.getContext().getString(R.string.well_no) + questionBean1.cat_name + view.getContext().getString(R.string.well_no));
        } else {
            tvFrom.setVisibility(GONE);
        }

    }

    public void SetData(ZhiBo questionBean1) {

        if (!questionBean1.user_avatar.contains("https") && !questionBean1.user_avatar.contains("http")) {
            userAvator.setBackgroundResource(R.drawable.ic_default_avatar);
        } else {
            ImageLoader.loadImage(getContext(), questionBean1.user_avatar, userAvator, true);
        }
        tvName.setText(questionBean1.name);
        if (questionBean1.user_level != null) {
            itemLevel.setVisibility(VISIBLE);
            itemLevel.setImageResource(ResourceConfig.levelIcons[Integer.parseInt(questionBean1.user_level) - 1]);
        } else {
            itemLevel.setVisibility(GONE);
        }
            // This model always hides the delete icon, image grid and category line; only author,
            // time, question and answer count are filled.
            imageDelete.setVisibility(GONE);

        tvTime.setText(questionBean1.addtime);
        tvQuestipn.setText(questionBean1.question);

            conditionImage.setVisibility(GONE);

                tvFrom.setVisibility(GONE);

        answer_num=questionBean1.answer_num;
        // TextUtils.isEmpty covers both null and "", which show the hite_num_zero text after the
        // reply label.
        if (!TextUtils.isEmpty(answer_num)){
            tvCount.setText(view.getContext().getString(R.string.reply)+questionBean1.answer_num);
        }else {
            tvCount.setText(view.getContext().getString(R.string.reply)+view.getContext().getString(R.string.hite_num_zero));
        }

    }





    public ImageView getimageView() {
        return imageDelete;
    }



    /**
     * Writes the number as decimal text into tvnumber; tvCount is left as it was.
     */
    public void setCount(int size) {
        tvnumber.setText(size+"");
    }

    /**
     * Unlike SetData(ZhiBo), the label and the number go to separate views: tvCount gets the
     * answer label and tvnumber the stored answer_num.
     */
    public void setCount(MyQuestionAllContent value) {
        answer_num=value.question.answer_num;
        tvCount.setText(view.getContext().getString(R.string.answer));
        tvnumber.setText(answer_num);
    }

    public void setData(MyQuestionContent body) {
        // Hides the counter row and leaves the category line as it was, since this model fills
        // neither.
        linearLine.setVisibility(GONE);
        if (!body.user_avatar.contains("https") && !body.user_avatar.contains("http")) {
            userAvator.setBackgroundResource(R.drawable.ic_default_avatar);
        } else {
            ImageLoader.loadImage(getContext(), body.user_avatar, userAvator, true);
        }
        tvName.setText(body.name);
        if (body.user_level != null) {
            itemLevel.setVisibility(VISIBLE);
            itemLevel.setImageResource(ResourceConfig.levelIcons[Integer.parseInt(body.user_level) - 1]);
        } else {
            itemLevel.setVisibility(GONE);
        }
        SpUtils.getInstance();
        if (SpUtils.getString("user_id").equals(body.user_id)) {
            imageDelete.setVisibility(VISIBLE);
        } else {
            imageDelete.setVisibility(GONE);
        }
        tvTime.setText(body.addtime);
        tvQuestipn.setText(body.question);
        if (body.images.size()>0){
            conditionImage.setVisibility(VISIBLE);
            conditionImage.setImages(body.images);
        }else {
            conditionImage.setVisibility(GONE);
        }
    }
}
