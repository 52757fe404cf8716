/*
 * Shows a refreshable list of course topics for one teacher or topic, with a teacher-info header
 * above it. initThings takes the id from the intent extras, preferring a non-empty author_id over
 * zhuanti_id, and asks the presenter for the teacher data and for the courses of that id.
 * getRequestParams hands the same id back. showTeacher fills the header, and tapping a list item
 * opens TrainCourseNewsActivity for that item's zhuanti_id.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.adapter.TrainCourseTeacherAdapter;
import com.vallavel.lida.ui.mvp.presenter.TeacherCoursePresenter;
import com.vallavel.lida.ui.mvp.view.TeacherView;
import com.vallavel.lida.ui.mvp.model.Teacher;
import com.vallavel.lida.ui.mvp.model.TrainCourseTopic;
import com.vallavel.lida.ui.widget.header.HeaderTeacherInfo;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class TrainCourseTeacherActivity extends BaseRecyclerActivity implements TeacherView {
    /**
     * Created in addHeader; showTeacher writes into it, so addHeader must run first or showTeacher
     * meets a null header.
     */
    private HeaderTeacherInfo header;

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.lay_body)
    FrameLayout layBody;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    private String authorId;
    private String zhuantiId;
    /**
     * Starts as an empty string, so getRequestParams returns "" rather than null when the intent
     * has no extras.
     */
    private String targetId=new String();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_train_course_teacher;
    }

    @Override
    public void initListeners() {

    }

    public BaseAdapter createAdapter() {
        return new TrainCourseTeacherAdapter(getContext());
    }

    @Override
    public void showTeacher(Teacher info) {
        header.setData(info);
    }

    @Override
    protected void addHeader() {
        super.addHeader();
        header = new HeaderTeacherInfo(getContext());
        iRecyclerView.addHeaderView(header);
    }

    @Override
    protected void initThings(Bundle bundle) {
        super.initThings(bundle);
        titleBar.setView(this);
        Bundle extras = getIntent().getExtras();
        // With no extras, neither presenter call below is made.
        if (extras != null){
            authorId = extras.getString("author_id");
            zhuantiId = extras.getString("zhuanti_id");
            // Example: author_id "12" and zhuanti_id "7" give "12"; a null or "" author_id gives
            // "7"; if both are missing, targetId becomes null.
            targetId=(!TextUtils.isEmpty(authorId)?authorId:zhuantiId);
            ((TeacherCoursePresenter) presenter).getData();
            ((TeacherCoursePresenter) presenter).loadCourseTeacher(targetId);
        }
    }

    @Override
    public void onItemClick(int pos, Object object, View view) {
        // The cast assumes every adapter item is a TrainCourseTopic; any other item type throws
        // ClassCastException here.
        TrainCourseTopic topic = (TrainCourseTopic) object;
        Log.e("-shyy123--", "跳转页面 ");
        ActivityNavigator.startActivityWithBundle(getContext(), TrainCourseNewsActivity.class, new BundleBuilder()
                .put("zhuanti_id", topic.zhuanti_id)
                .getBundle());

    }

    public TeacherCoursePresenter createTeacherPresenter() {
        return new TeacherCoursePresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return createTeacherPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        // Each call builds a new TrainCourseTeacherAdapter through createAdapter rather than
        // returning a kept instance.
        return createAdapter();
    }

    @Override
    public Object getRequestParams() {
        return targetId;
    }
}
