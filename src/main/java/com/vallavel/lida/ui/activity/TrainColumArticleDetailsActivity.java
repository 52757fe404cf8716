/*
 * Shows one lesson article of a paid column and lets the user like or collect it. initThings reads
 * the lesson id from the intent and asks the presenter to load the lesson, but only when extras
 * exist. showArticle then fills in the text, images, like and collect icons and the subscribe
 * button. The like and collect clicks send requests by lesson id; the collect click also flips the
 * icon and the collected flag without waiting for a reply, and hideLoading switches the like icon
 * to its liked state.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.LessonPresenter2;
import com.vallavel.lida.ui.mvp.view.TrainColumArticleView;
import com.vallavel.lida.ui.mvp.model.TrainColumArticleDetails;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.CircleImageView;

public class TrainColumArticleDetailsActivity extends BaseActivity implements TrainColumArticleView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.image_avatar)
    CircleImageView imageAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.image_video)
    ImageView imageVideo;
    @BindView(R.id.image_like)
    ImageView imageLike;
    @BindView(R.id.tv_like_count)
    TextView tvLikeCount;
    @BindView(R.id.image_colect)
    ImageView imageColect;
    @BindView(R.id.tv_colect)
    TextView tvColect;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.scroll)
    NestedScrollView scroll;
    @BindView(R.id.lay_body)
    FrameLayout layBody;

    /**
     * Null when extras are absent; the click handlers still send it in that case.
     */
    private String lessonId;

    TrainColumArticleDetails details;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_train_colum_article_details;
    }

    public LessonPresenter2 providePresenter() {
        return new LessonPresenter2();
    }

    @Override
    public BasePresenter createPresenter() {
        return providePresenter();
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            lessonId = bundle.getString("lesson_id");

            ((LessonPresenter2) presenter).loadLessonInfo(lessonId);
        }
    }

    @Override
    public void initListeners() {

        imageLike.setOnClickListener(v -> {
            ((LessonPresenter2) presenter).likeLesson(lessonId);
        });

        // Toggles the collected state locally after sending the request
        imageColect.setOnClickListener(v -> {
            ((LessonPresenter2) presenter).collectLesson(lessonId);
            // collected must be 0 or 1; any other value leaves both the icon and the flag
            // unchanged. Because it starts at 1, a tap before showArticle sets the normal icon and
            // a flag of 0.
            if (collected == 1) {
                imageColect.setImageResource(R.drawable.icon_train_collect_normal);
                collected = 0;
            } else if (collected == 0) {
                imageColect.setImageResource(R.drawable.icon_train_collect);
                collected = 1;
            }
        });


    }

    @Override
    public void showArticle(TrainColumArticleDetails details) {
        // Copies the like and collect flags so that the collect click toggles from the loaded
        // state.
        this.details = details;

        liked = details.is_like;
        collected = details.is_collect;

        tvTitle.setText(details.title);
        tvContent.setText(details.subtitle);
        ImageLoader.loadImage(getContext(), details.image, image, true);
        tvLikeCount.setText(details.reader);
        tvName.setText(details.author_name);
        ImageLoader.loadImage(getContext(), details.author_img, imageAvatar, true);
        // The icons change only when a flag is 1; a 0 leaves whatever icon is already set.
        if (details.is_like == 1) {
            imageLike.setImageResource(R.drawable.icon_new_articles_like_click);
        }
        if (details.is_collect == 1) {
            imageColect.setImageResource(R.drawable.icon_train_collect);
        }
        // Builds the price label from two string resources. For a price of 9.9 it reads the
        // subscribe_colons text, then ￥9.9/, then the element text. An is_buy of 1 shows the
        // completed label and stops clicks; any other value leaves the button unchanged.
        if (details.is_buy == 0) {
            tvSubmit.setText(getString(R.string.subscribe_colons) + "￥" + details.zhuanlan_price + "/" + getString(R.string.element));
        } else if (details.is_buy == 1) {
            tvSubmit.setText(getString(R.string.subscribe_completion));
            tvSubmit.setClickable(false);
        }

        titleBar.setTitle(details.zhuanlan_name);
    }

    /**
     * Defaults that hold until showArticle copies is_like and is_collect into them.
     */
    int liked = 1;
    int collected = 1;

    // Shows the liked state.
    @Override
    public void hideLoading() {
        imageLike.setImageResource(R.drawable.icon_new_articles_like_click);
    }
}
