/*
 * Shows one training course's introduction and sells it through a confirmation dialog. initThings
 * reads the fragment arguments, labels the start button from the price, and asks the
 * CourseDetailPresenter to load either the course or the topic's latest news; the presenter
 * answers through showCourseDetails, showCourseNews and showMessage. A confirmed purchase buys by
 * course id when one exists, otherwise by topic id, and a success message posts an event with the
 * list position and opens the topic's news screen.
 */
package com.vallavel.lida.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseFragment;
import com.vallavel.lida.ui.activity.TrainCourseNewsActivity;
import com.vallavel.lida.ui.activity.TrainCourseTeacherActivity;
import com.vallavel.lida.ui.mvp.presenter.CourseDetailPresenter;
import com.vallavel.lida.ui.mvp.view.TrainCourseView;
import com.vallavel.lida.ui.mvp.model.TrainCourseDetails;
import com.vallavel.lida.ui.mvp.model.TrainCourseNews;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.shapview.RectButton;

public class TrainsCourseIntroFragment extends BaseFragment implements TrainCourseView {
    private static TrainsCourseIntroFragment instance;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_all_course)
    TextView tvAllCourse;
    @BindView(R.id.rect_start)
    RectButton rectStart;
    String courseId;
    private String authorId;
    private String topicId;
    /**
     * Built once in initThings and reused on every click of the start button, so each click
     * overwrites its title, message and buttons before showing a new dialog.
     */
    private AlertDialog.Builder dialogBuilder;
    private int position;
    private String type;
    private String price;

    public TrainsCourseIntroFragment() {
    }

    public CourseDetailPresenter buildPresenter() {
        return new CourseDetailPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public void showCourseDetails(TrainCourseDetails data) {
        tvContent.setText(data.subtitle);
    }

    @Override
    public void showCourseNews(TrainCourseNews data) {
        // Event code 58 with "1" is posted before the subtitle is shown; the purchase path posts
        // the same code with the position added.
        RxBus.getDefault().post(new EventMessage(58, "1"));
        tvContent.setText(data.subtitle);
    }

    @Override
    public void showMessage(String msg) {
        // Only the exact buy_success string acts here; any other message is dropped without a
        // toast.
        if (getString(R.string.buy_success).equals(msg)) {
            RxBus.getDefault().post(new EventMessage(58, "1", position));
            ActivityNavigator.startActivityWithBundle(getContext(), TrainCourseNewsActivity.class, new BundleBuilder().put("zhuanti_id", topicId).getBundle());
        }
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_trains_course_intro;
    }

    @Override
    public void initListeners() {
        rectStart.setOnClickListener(v -> dialogBuilder.setTitle(getString(R.string.kindly_reminder)).setMessage(R.string.are_you_sure_to_buy)
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(getString(R.string.ensure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A non-empty course id wins: the course is bought and the topic purchase
                        // is skipped.
                        if (!TextUtils.isEmpty(courseId)) {
                            ((CourseDetailPresenter) presenter).buyCourse2(courseId);
                            return;
                        }
                        ((CourseDetailPresenter) presenter).buyTopicCourse(topicId);
                    }
                }).setCancelable(true).show());
        // Opens the teacher's course list with both the author and topic ids, either of which is
        // null when no arguments were given.
        tvAllCourse.setOnClickListener(v -> ActivityNavigator.startActivityWithBundle(getContext(), TrainCourseTeacherActivity.class, new BundleBuilder().put("author_id", authorId).put("zhuanti_id", topicId).getBundle()));
    }

    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        dialogBuilder = new AlertDialog.Builder(getContext());
        Bundle bundle = getArguments();
        if (bundle != null) {
            courseId = bundle.getString("course_id");
            authorId = bundle.getString("author_id");
            this.topicId = bundle.getString("zhuanti_id");
            position = bundle.getInt("position");
            price = bundle.getString("price");
            type = bundle.getString("type");
            // Label rule: "30" shows start_course + "(30" + food_stamps_colon_type; "0" or "-5"
            // shows start_course alone; a non-numeric "abc" makes parseInt throw and also falls
            // back to start_course.
            if (!TextUtils.isEmpty(price)) {
                try {
                    int pri = Integer.parseInt(price);
                    if (pri > 0) {
                        rectStart.setText(getString(R.string.start_course) + "(" + price + getString(R.string.food_stamps_colon_type));
                    } else {
                        rectStart.setText(getString(R.string.start_course));
                    }
                } catch (Exception e) {
                    rectStart.setText(getString(R.string.start_course));
                }
            } else {
                rectStart.setText(getString(R.string.start_course));
            }
            // Any non-empty type hides the all-courses link.
            if (!TextUtils.isEmpty(type)) {
                tvAllCourse.setVisibility(View.GONE);
            }
        }
        // Without arguments both ids stay null, so this path reaches loadLastNews with a null
        // topic id.
        if (!TextUtils.isEmpty(courseId)) {
            ((CourseDetailPresenter) presenter).loadCourseInfo(courseId);
        } else {
            ((CourseDetailPresenter) presenter).loadLastNews(topicId);
        }

    }

}
