/*
 * Shows search results for a key and a type taken from the intent, using
 * QuestionSearchResultAdapter rows. getParams_2 packs both values into an array. initThings reads
 * them and then asks the presenter for the first refresh.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.adapter.QuestionSearchResultAdapter;
import com.vallavel.lida.ui.mvp.presenter.QuestionSearchResultPresenter;
import com.vallavel.lida.ui.mvp.view.IdleView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.TitleBar;

public class QuestionSearchResultActivity extends BaseRecyclerActivity implements IdleView {
    private String params = new String();
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    private String key;
    /**
     * Defaults to "1", but when the intent has extras it is replaced by the "type" extra, which is
     * null if that extra is absent.
     */
    private String type = "1";

    public QuestionSearchResultActivity() {
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_question_search_result;
    }

    public QuestionSearchResultPresenter newPresenter() {
        return new QuestionSearchResultPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return newAdapter();
    }

    @Override
    public Object getParams_2() {
        // Builds a new two-element array on every call, key first and type second; a launch from
        // the question search with key "abc" yields {"abc", "1"}.
        return new String[]{key, type};
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        titleBar.setView(this);
        // The requestFirstRefresh call at the end runs whether or not extras were present.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            key = bundle.getString("key");
            type = bundle.getString("type");
        }
        ((QuestionSearchResultPresenter) presenter).requestFirstRefresh();
    }

    public BaseAdapter newAdapter() {
        return new QuestionSearchResultAdapter(getContext());
    }

    @Override
    public void onItemClick(int position, Object data, View view) {

    }

}
