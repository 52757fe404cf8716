/*
 * Shows a teacher's introduction for a topic and sells the topic through a confirmation dialog.
 * initThings reads the arguments, labels the start button from the price and asks
 * TeacherDetailPresenter to load the teacher by author id, or by topic id when no author id is
 * present; the result arrives in showTeacher. A confirmed purchase always buys the topic, and
 * showMessage either opens the topic's news screen after a successful buy or toasts any other
 * message.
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
import com.vallavel.lida.ui.mvp.presenter.TeacherDetailPresenter;
import com.vallavel.lida.ui.mvp.view.TeacherDetailView;
import com.vallavel.lida.ui.mvp.model.Teacher;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.shapview.RectButton;

public class TrainsTeacherIntroFragment extends BaseFragment implements TeacherDetailView {
    private static TrainsTeacherIntroFragment instance;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rect_start)
    RectButton rectStart;
    @BindView(R.id.tv_all_course)
    TextView tvAllCourse;
    private String authorId;
    private String topicId;
    /**
     * Created in initThings and reused on each click, every click rewriting its title, message and
     * buttons before showing.
     */
    private AlertDialog.Builder dialogBuilder;
    private int position;
    private String price;
    private String type;

    public TrainsTeacherIntroFragment() {

    }

    public TeacherDetailPresenter buildPresenter() {
        return new TeacherDetailPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public void showTeacher(Teacher teacher) {
        tvContent.setText(teacher.desc);
    }

    @Override
    public void showMessage(String msg) {
        if (getString(R.string.buy_success).equals(msg)) {
            // The event carries the list position read from the arguments, which is 0 when none
            // was given.
            RxBus.getDefault().post(new EventMessage(58, "1", position));
            ActivityNavigator.startActivityWithBundle(getContext(), TrainCourseNewsActivity.class, new BundleBuilder().put("zhuanti_id", topicId).getBundle());
        } else {
            // Every message other than buy_success is shown to the user as a toast.
            ToastUtils.show(getContext(), msg);
        }


    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_trains_teacher_intro;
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
                    // The positive button always buys by topic id, since this fragment holds no
                    // course id.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((TeacherDetailPresenter) presenter).buyTopicCourse(topicId);
                    }
                }).setCancelable(true).show());
        // Opens the teacher's course list, passing both the author and topic ids.
        tvAllCourse.setOnClickListener(v -> ActivityNavigator.startActivityWithBundle(getContext(), TrainCourseTeacherActivity.class,
                new BundleBuilder()
                        .put("author_id", authorId).put("zhuanti_id", topicId).getBundle()));
    }

    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        dialogBuilder = new AlertDialog.Builder(getContext());
        Bundle bundle = getArguments();
        if (bundle != null) {

            authorId = bundle.getString("author_id");
            topicId = bundle.getString("zhuanti_id");
            position = bundle.getInt("position");
            price = bundle.getString("price");
            type = bundle.getString("type");
            if (!TextUtils.isEmpty(price)) {
                // The price is not parsed and no parenthesis is added: "30" gives start_course +
                // "30" + food_stamps_colon_type, and "0" still gets the price suffix.
                rectStart.setText(getString(R.string.start_course) + price + getString(R.string.food_stamps_colon_type));
            } else {
                rectStart.setText(getString(R.string.start_course));
            }
            // Any non-empty type hides the all-courses link.
            if (!TextUtils.isEmpty(type)) {
                tvAllCourse.setVisibility(View.GONE);
            }


        }
        // An empty author id falls back to the topic id, so loadTeacher receives whichever is set,
        // or null when no arguments were given.
        if (!TextUtils.isEmpty(authorId)) {
            ((TeacherDetailPresenter) presenter).loadTeacher(authorId);
        } else {
            ((TeacherDetailPresenter) presenter).loadTeacher(topicId);
        }
    }

}
