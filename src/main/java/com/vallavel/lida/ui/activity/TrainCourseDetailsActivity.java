/*
 * Shows the details of one training course. On start it reads "course_id" from the launching
 * intent's extras and asks the presenter to load that course. The presenter later hands the result
 * to showDetails, which fills the title bar, the texts, the author avatar and the like and collect
 * icons. Taps on the like and star rows send the kind "4" and the stored course id back to the
 * presenter. Every presenter call casts presenter to CoursePresenter4, which holds only because
 * createPresenter returns buildPresenter's instance.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.CoursePresenter4;
import com.vallavel.lida.ui.mvp.view.TrainCourseDetailsView;
import com.vallavel.lida.ui.mvp.model.TrainCourseDetails;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.CircleImageView;

public class TrainCourseDetailsActivity extends BaseActivity implements TrainCourseDetailsView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.image_avatar)
    CircleImageView imageAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.video)
    ImageView video;
    @BindView(R.id.image_like)
    ImageView imageLike;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.linear_like)
    LinearLayout linearLike;
    @BindView(R.id.image_star)
    ImageView imageStar;
    @BindView(R.id.tv_star)
    TextView tvStar;
    @BindView(R.id.linear_star)
    LinearLayout linearStar;
    @BindView(R.id.image_share)
    ImageView imageShare;
    @BindView(R.id.linear_share)
    LinearLayout linearShare;
    @BindView(R.id.scroll)
    NestedScrollView scroll;
    @BindView(R.id.lay_body)
    FrameLayout layBody;
    /**
     * 详情id
     */
    private String courseId;
    private String text = new String();
    /**
     * Keeps the most recent details passed to showDetails, and is null until the first load
     * finishes.
     */
    TrainCourseDetails courseDetails;

    public CoursePresenter4 buildPresenter() {
        return new CoursePresenter4();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_train_course_details;
    }


    @Override
    public void showDetails(TrainCourseDetails details) {
        this.courseDetails = details;
        titleBar.setTitle(details.title);
        tvTitle.setText(details.subtitle);
        tvContent.setText(details.content);
        // Only the value 1 swaps in the clicked drawable; 0 or anything else leaves the icon as it
        // is, so a later call with 0 after 1 keeps the clicked look.
        if (details.is_like == 1) {
            imageLike.setImageResource(R.drawable.icon_new_articles_like_click);
        }
        if (details.is_collect == 1) {
            imageStar.setImageResource(R.drawable.icon_new_star_click);
        }

        tvName.setText(details.author_name);
        ImageLoader.loadImage(getContext(), details.author_img, imageAvatar, true);
        tvLike.setText(details.likes);
    }

    @Override
    public void showLoading() {
        imageStar.setImageResource(R.drawable.icon_new_star_click);
    }


    @Override
    public void hideLoading() {
        imageLike.setImageResource(R.drawable.icon_new_articles_like_click);
    }


    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public void initListeners() {
        // Listeners read courseId at click time rather than capturing it, so a tap before
        // initThings has run would send null.
        linearLike.setOnClickListener(view -> ((CoursePresenter4) presenter).likeCourse("4", courseId));
        linearStar.setOnClickListener(view -> ((CoursePresenter4) presenter).collectCourse("4", courseId));
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // Bundle.getString returns null when the key is absent, so loadCourseInfo can receive
            // null.
            courseId = bundle.getString("course_id");
            ((CoursePresenter4) presenter).loadCourseInfo(courseId);
        }
    }


}
