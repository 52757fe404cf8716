/*
 * Lists questions for a key passed in the intent, using QuestionAndAnswerAdapter rows and a
 * QuestionClassesPresenter. getParams_2 exposes that key. initThings asks the presenter for data
 * only when the intent carries extras.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.adapter.QuestionAndAnswerAdapter;
import com.vallavel.lida.ui.mvp.presenter.QuestionClassesPresenter;
import com.vallavel.lida.ui.mvp.view.SilentView2;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.TitleBar;

public class QuestionClassesActivity extends BaseRecyclerActivity implements SilentView2 {

    private String params = new String();
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    /**
     * Read from the "key" extra; it is null when the intent has no extras or no such entry.
     */
    private String key;

    public QuestionClassesActivity() {
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_question_classes;
    }

    public QuestionClassesPresenter newPresenter() {
        return new QuestionClassesPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        // Delegates to newAdapter, so each call builds a new QuestionAndAnswerAdapter.
        return newAdapter();
    }

    @Override
    public Object getParams_2() {
        return key;
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        titleBar.setView(this);
        Bundle bundle = getIntent().getExtras();
        // When there are no extras, this method makes no data request at all.
        if (bundle != null) {
            key = bundle.getString("key");
            ((QuestionClassesPresenter) presenter).getData();
        }
    }

    public BaseAdapter newAdapter() {
        return new QuestionAndAnswerAdapter(getContext());
    }

    @Override
    public void onItemClick(int position, Object data, View view) {

    }

}
