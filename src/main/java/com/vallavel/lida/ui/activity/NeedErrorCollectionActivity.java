/*
 * Lists every wrong-answer question stored in the local database and keeps the list in step with
 * deletions. It loads all ExamInfo rows into a NeedErrorAdapter at start. It then listens on the
 * RxBus for event code 2036, which NeedErrorAginActivity posts after removing a question. On that
 * event it reloads from the database, and it closes itself once nothing is left.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.adapter.NeedErrorAdapter;
import com.vallavel.lida.ui.mvp.presenter.NeedErrorCollectionPresenter;
import com.vallavel.lida.ui.mvp.view.RegisterView;
import com.vallavel.lida.ui.mvp.model.ExamInfo;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.db.DbHelper;
import com.tellelia.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class NeedErrorCollectionActivity extends BaseActivity implements RegisterView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.listview)
    ListView listview;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_need_error_collection;
    }

    public NeedErrorCollectionPresenter newPresenter() {
        return new NeedErrorCollectionPresenter();
    }

    private NeedErrorAdapter adapter;

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        List<ExamInfo> questions = DbHelper.findAll(ExamInfo.class);
        adapter = new NeedErrorAdapter(getContext());
        listview.setAdapter(adapter);
        // The cast needs findAll to return an ArrayList; any other List type throws
        // ClassCastException here.
        adapter.setData((ArrayList<ExamInfo>) questions);
        addRxBus(RxBus.getDefault().toObservable(EventMessage.class).subscribe(eventMessage -> {
            if (eventMessage.code == 2036) {
                List<ExamInfo> questions1 = DbHelper.findAll(ExamInfo.class);
                if (null != questions1 && questions1.size() > 0) {
                    // Cleared before refilling so the list shows exactly what remains in the
                    // database.
                    adapter.clear();
                    adapter.setData((ArrayList<ExamInfo>) questions1);
                } else {
                    finishActivity();
                }
            }
        }, Throwable::printStackTrace));
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {
    }
}
