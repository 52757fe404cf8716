/*
 * Searches team members by name. The launching intent supplies a type and tid, and the search
 * button adds the typed keyword to the same parameter object and asks the presenter for data.
 * Results are shown through TeamSearchAdapter.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.adapter.TeamSearchAdapter;
import com.vallavel.lida.ui.mvp.presenter.TeamSearchPresenter;
import com.vallavel.lida.ui.mvp.view.TalkEmptyView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;

//我的团队搜索界面
public class TeamSearchActivity extends BaseRecyclerActivity implements TalkEmptyView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    /**
     * Created in initThings and returned by getRequestParams. The search button changes its
     * keyword in place.
     */
    SearchParams searchParams;

    public BaseAdapter createSearchAdapter() {
        return new TeamSearchAdapter(getContext());
    }


    public TeamSearchPresenter createSearchPresenter() {
        return new TeamSearchPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return createSearchPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return createSearchAdapter();
    }

    @Override
    public Object getRequestParams() {
        return searchParams;
    }

    @Override
    public void initListeners() {
        ivBack.setOnClickListener(v -> finishActivity());
        // Blank input only shows a toast. Otherwise the keyword is stored before getData, so the
        // parameter object holds it when the presenter runs.
        tvSearch.setOnClickListener(v -> {
            String text = edtSearch.getText().toString();
            if (TextUtils.isEmpty(text)) {
                toast("请输入搜索姓名");
            } else {
                searchParams.keyword = text;
                ((TeamSearchPresenter) presenter).getData();
            }
        });
    }

    @Override
    public void onItemClick(int position, Object t, View view) {
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_team_search;
    }

    @Override
    protected void initThings(Bundle bundle) {
        super.initThings(bundle);
        searchParams = new SearchParams();
        // The intent must carry a "data" bundle; without one, getBundleExtra returns null and the
        // next line throws.
        Bundle bundle1 = getIntent().getBundleExtra("data");
        searchParams.type = bundle1.getString("type");
        searchParams.tid = bundle1.getString("tid");
    }

    /**
     * Request parameters: keyword from the search box, type and tid from the intent bundle.
     */
    public class SearchParams {
        public String keyword;
        public String type;
        public String tid;
    }
}
