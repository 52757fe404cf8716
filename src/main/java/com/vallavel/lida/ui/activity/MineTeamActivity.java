/*
 * Shows a member list with a letter side bar. The presenter loads the first page and the adapter
 * renders User rows. Choosing a letter on the side bar scrolls the list to the first row whose
 * first pinyin equals that letter. Tapping a row opens the member detail screen, the left title
 * icon finishes the screen, and the right icon plays a circular reveal.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.adapter.MineTeamAdapter;
import com.vallavel.lida.ui.mvp.presenter.CityListPresenter;
import com.vallavel.lida.ui.mvp.view.CouponListView;
import com.vallavel.lida.ui.mvp.model.User;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.CircularRevealHelper;
import com.tellelia.widget.SideBar;
import com.tellelia.widget.TitleBar;

public class MineTeamActivity extends BaseRecyclerActivity implements CouponListView {
    @BindView(R.id.title_bar)
    TitleBar _TitleBar;
    @BindView(R.id.sidebar)
    SideBar sidebar;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    /**
     * Returned by getParams_2. It is never changed after construction.
     */
    private String params = new String();

    public CityListPresenter buildPresenter() {
        return new CityListPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mine_team;
    }

    public BaseAdapter buildAdapter() {
        return new MineTeamAdapter(getContext());
    }

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return buildAdapter();
    }

    @Override
    public void initListeners() {
        // Only the first matching row issues a scroll request. A null data
        // list makes the selection do nothing.
        sidebar.setOnSelectedListener((position, name) -> {
            if (adapter.getData() != null)
                for (int i = 0; i < adapter.getData().size(); i++) {
                    // Every row is cast to User. For rows whose first pinyin is "A", "B", "B" and
                    // a pick of "B", the loop stops at i = 1 and scrolls there.
                    if (((User) adapter.getData().get(i)).getFirstPinyin().equals(name)) {
                        iRecyclerView.smoothScrollToPosition(i);
                        break;
                    }
                }
        });
        _TitleBar.getImgLeft().setOnClickListener(view -> {
            finishActivity();
        });
        _TitleBar.getImgRight().setOnClickListener(view -> {
           // The reveal is centred on the icon's horizontal pivot, truncated to an int, and 1000
           // is passed as the third argument.
           int x = (int) view.getPivotX();
            CircularRevealHelper.reveal(view, x, 1000);
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        // The side bar is initialised before it is given tvTip.
        sidebar.init();
        sidebar.setTextView(tvTip);
        ((CityListPresenter) presenter).requestFirstRefresh();
        _TitleBar.setView(this);
    }

    @Override
    public void onItemClick(int position, Object data, View view) {
        // Each row item must be a User. Its kehu_id is passed under "user_id".
        ActivityNavigator.startActivityWithBundle(getContext(), MineTeamDetialsActivity.class, new BundleBuilder().put("user_id", ((User) data).kehu_id).getBundle());
    }


    @Override
    public Object getParams_2() {
        return params;
    }


}
