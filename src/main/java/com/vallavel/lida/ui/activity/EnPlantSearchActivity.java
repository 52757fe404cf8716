/*
 * Search page for orders, built on a recycler base activity that pages results through
 * MineCloudListPresenter. The text typed in the search field is copied into keyword on every
 * change. Pressing the keyboard's action key with a non-empty keyword starts a first-page refresh,
 * and getParams_2 hands the presenter orderType and keyword. initThings sets orderType to "1",
 * which picks the adapter's type and which branch onItemClick uses to build extras for
 * NewDetailsActivity. Clearing the field empties the list and shows layType again.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.vallavel.lida.App;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.adapter.EnPlantSearchAdapter;
import com.vallavel.lida.ui.mvp.presenter.MineCloudListPresenter;
import com.vallavel.lida.ui.mvp.view.PageActionView;
import com.vallavel.lida.ui.mvp.model.CloudAfterSales;
import com.vallavel.lida.ui.mvp.model.WayBillTwo;
import com.vallavel.lida.ui.widget.DeliverGoodsView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.KeyboardUtils;
import com.tellelia.widget.DialogUtils;

/**
 * 会员：退货订单查询  排单订单查询搜索页
 */
public class EnPlantSearchActivity extends BaseRecyclerActivity implements PageActionView {

    @BindView(R.id.conditionHeaderView)
    DeliverGoodsView conditionHeaderView;
    @BindView(R.id.include_prompt)
    View includePrompt;
    /**
     * Set by newAdapter; each call to getAdapter replaces it with a new instance.
     */
    EnPlantSearchAdapter adapter;
    @BindView(R.id.lay_type)
    LinearLayout layType;

    /**
     * 0	退货
     * 1	排单
     */
    private String orderType = "";

    /**
     * Creates the adapter with the current orderType; if this runs before initThings sets
     * orderType, initThings updates the type afterwards.
     */
    public BaseAdapter newAdapter() {
        adapter = new EnPlantSearchAdapter(getContext());
        adapter.setType(orderType);
        return adapter;
    }

    public MineCloudListPresenter newPresenter() {
        return new MineCloudListPresenter();

    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void onPageStart() {
        // Checks includePrompt for null but uses layType without a check.
        if (includePrompt != null) {
            layType.setVisibility(View.GONE);
            includePrompt.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageEnd() {
        if (includePrompt != null) {
            layType.setVisibility(View.GONE);
            includePrompt.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        // Fixed to "1" here, so it selects the WayBillTwo branch in onItemClick and is the first
        // query parameter.
        orderType = "1";
        if (adapter != null) adapter.setType(orderType);
    }


    @Override
    public void initListeners() {
        // 在输入法上点回车就触发该函数
        conditionHeaderView.getEditSearch().setOnEditorActionListener((v, actionId, event) -> {
            KeyboardUtils.hideKeyboard(conditionHeaderView.getEditSearch());
            // keyword comes from onTextChanged rather than a fresh read of the field; returning
            // false leaves the event unconsumed.
            if (TextUtils.isEmpty(keyword)) {
                show(R.string.search_content_cannot_be_empty);
                return false;
            } else {
                showLoadingDialog();
                ((MineCloudListPresenter) presenter).requestFirstRefresh();
            }
            return true;
        });

        conditionHeaderView.getEditSearch().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Updated on every change, so the editor action and getParams_2 always see the
                // current text.
                keyword = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                String seach = conditionHeaderView.getEditSearch().getText().toString();
                boolean isEmpty = TextUtils.isEmpty(seach);
                try {
                    // Only an empty field clears the results and shows layType again; any
                    // exception raised while doing so is ignored.
                    if (isEmpty) {
                        adapter.clear();
                        layType.setVisibility(View.VISIBLE);
                    }

                } catch (Exception e) {
                }

            }
        });
        conditionHeaderView.getCanceltv().setOnClickListener(v -> {
            finish();
            // Also removes this activity from the app's list of open activities.
            App.getInstance().removeActivity(EnPlantSearchActivity.this);
        });

    }

    /**
     * Empty until the user types; it is sent as the second query parameter.
     */
    String keyword = "";

    private void showLoadingDialog() {
        DialogUtils.showPleaseWait(getContext());
        // The wait dialog closes after 1 s, whether or not the results have loaded.
        new Handler().postDelayed(() -> DialogUtils.dismiss(), 1000);
    }

    @Override
    public BaseAdapterInter getAdapter() {
        // Returns a new adapter on each call and overwrites the field.
        return newAdapter();
    }


    @Override
    public void onItemClick(int position, Object data, View view) {
        // orderType decides how the row data is cast: "0" means CloudAfterSales, and anything else
        // means WayBillTwo.
        if (orderType.equals("0")) {
            CloudAfterSales getData = (CloudAfterSales) data;
            ActivityNavigator.startActivityWithBundle(getContext(), NewDetailsActivity.class,
                    new BundleBuilder().put("order_id", getData.back_id).put("position", position)
                            .put("type", "3")
                            .put("return_status", getData.status).getBundle());
        } else {
            WayBillTwo getData = (WayBillTwo) data;
            // The three checks are separate ifs, each matching a status code or a status message,
            // so one row that matches more than one check starts more than one activity.
            if (getData.order_status.equals("0") || getData.status_msg.equals("待发货")) {
                ActivityNavigator.startActivityWithBundle(getContext(), NewDetailsActivity.class,
                        new BundleBuilder().put("order_id", getData.order_id).put("position", position).getBundle());
            }
            if (getData.order_status.equals("1") || getData.status_msg.equals("已发货")) {
                // For example, order_status "1" sends type "2" plus the box count and item count
                // taken from the first goods entry, so goods_list must not be empty.
                ActivityNavigator.startActivityWithBundle(getContext(), NewDetailsActivity.class,
                        new BundleBuilder().put("order_id", getData.order_id).put("position", position)
                                .put("goods_box", String.valueOf(getData.goods_list.get(0).xiang_num))
                                .put("goods_num", String.valueOf(getData.goods_list.get(0).num))
                                .put("type", "2").getBundle());
            }
            if (getData.order_status.equals("10") || getData.status_msg.equals("已取消")) {
                ActivityNavigator.startActivityWithBundle(getContext(), NewDetailsActivity.class,
                        new BundleBuilder().put("order_id", getData.order_id).put("position", position).getBundle());
            }
        }


    }

    @Override
    public Object getParams_2() {
        // Order matters to the presenter: for example, ["1", "abc"] is the order type followed by
        // the keyword.
        String[] order = new String[]{orderType, keyword};
        return order;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_plant_search;
    }
}
