/*
 * Runs a search screen over a paged recycler list. Text typed into DeliverGoodsView is kept in
 * keyword, and the keyboard search action starts a first refresh through PlantSearchPresenter. The
 * presenter gets {type, keyword} from getParams_2, and PlantSearchAdapter renders the results.
 * Item clicks open detail screens chosen by type and order status. RxBus code 2048 refreshes the
 * list or removes a row.
 */
package com.vallavel.lida.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.statusbar.util.StatusBarHelper;
import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.App;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.adapter.PlantSearchAdapter;
import com.vallavel.lida.ui.mvp.presenter.PlantSearchPresenter;
import com.vallavel.lida.ui.mvp.view.PageActionView;
import com.vallavel.lida.ui.mvp.model.CloudAfterSales;
import com.vallavel.lida.ui.mvp.model.EleOrderEntity;
import com.vallavel.lida.ui.widget.DeliverGoodsView;
import com.tellelia.AppManager;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.KeyboardUtils;
import com.tellelia.widget.DialogUtils;

public class PlantSearchActivity extends BaseRecyclerActivity implements PageActionView {


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_plant_search;
    }

    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.conditionHeaderView)
    DeliverGoodsView conditionHeaderView;
    @BindView(R.id.include_prompt)
    View includePrompt;
    @BindView(R.id.lay_type)
    LinearLayout layType;
    /**
     * Set to "1" in initThings; the adapter receives the same value so items and clicks are
     * handled as that record type.
     */
    private String type = "";
    String keyword = "";

    /**
     * Shows the wait dialog for a fixed 1000 ms, whether or not the search request has finished.
     */
    private void showLoadingBriefly() {
        DialogUtils.showPleaseWait(getContext());

        new Handler().postDelayed(() -> DialogUtils.dismiss(), 1000);

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // adapter may already have been created by the time this runs, so its record type is set
        // here as well as in createAdapter.
        super.initThings(savedInstanceState);
        type = "1";
        if (adapter != null) {
            adapter.setRecordType(type);
        }
        // Code 2048 with value "1" reloads the list, and with value "2" removes the row at the
        // event's position.
        addRxBus(RxBus.getDefault().toObservable(EventMessage.class).subscribe(eventMessage -> {
                    if (eventMessage.code == 2048) {
                        String s = eventMessage.value;
                        if (s.equals("1")) {
                            ((PlantSearchPresenter) presenter).requestDataRefresh();
                        }
                        if (s.equals("2")) {
                            int position = eventMessage.position;
                            if (adapter != null) {
                                // Skips removal when the position is beyond the current data, e.g.
                                // position 5 with only 3 rows.
                                if (position<adapter.getData().size()){
                                    adapter.remove(position);
                                }
                            }
                        }
                    }
                }
                , Throwable::printStackTrace));
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();

        // Makes the status bar translucent over ll so the header can sit under it.
        StatusBarHelper.setTranslucentForView(this, 1, ll);
        //设置状态栏颜色透明
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));


    }

    /**
     * Each call builds a new adapter and replaces the field, and getAdapter goes through here, so
     * the field holds the most recently created adapter.
     */
    public BaseAdapter createAdapter() {
        adapter = new PlantSearchAdapter(getContext());
        adapter.setRecordType(type);

        return adapter;
    }

    PlantSearchAdapter adapter;


    public PlantSearchPresenter buildPresenter() {
        return new PlantSearchPresenter();
    }

    @Override
    public void onPageStart() {
        // While a page loads, the type layout is hidden and the prompt view is shown; onPageEnd
        // hides both.
        if (includePrompt != null) {
            layType.setVisibility(View.GONE);
            includePrompt.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public void onPageEnd() {
        if (includePrompt != null) {
            layType.setVisibility(View.GONE);
            includePrompt.setVisibility(View.GONE);

        }
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return createAdapter();
    }

    @Override
    public void initListeners() {

        // Returning false on an empty keyword leaves the action unhandled and shows a message; a
        // non-empty keyword starts a first refresh and consumes the action.
        this.conditionHeaderView.getEditSearch().setOnEditorActionListener((v, actionId, event) -> {
            KeyboardUtils.hideSoftInput(this.conditionHeaderView.getEditSearch());
            if (TextUtils.isEmpty(keyword)) {
                show(R.string.search_content_cannot_be_empty);
                return false;
            }
            showLoadingBriefly();
            ((PlantSearchPresenter) this.presenter).requestFirstRefresh();
            return true;
        });
        //监听搜索框文本改变回调
        this.conditionHeaderView.getEditSearch().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Updated on every text change, so the keyword sent to the presenter is always the
                // current box content.
                keyword = s.toString();

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Once the box becomes empty, old results are cleared and the type layout is shown
                // again.
                boolean empty = TextUtils.isEmpty(conditionHeaderView.getEditSearch().getText().toString());

                try {
                    if (empty) {
                        adapter.clear();
                        layType.setVisibility(View.VISIBLE);
                    }
                } catch (Exception r) {

                }

            }
        });
        // Cancel finishes the screen and removes it from the App instance's activity list, while
        // back and swipe use AppManager instead.
        this.conditionHeaderView.getCanceltv().setOnClickListener(v -> {
            finish();
            App.getInstance().removeActivity(this);
        });
    }

    @Override
    public Object getParams_2() {
        // The presenter reads this array as type first, then keyword.
        return new String[]{this.type, this.keyword};
    }

    @Override
    public void onItemClick(int position, Object data, View view) {
        // Type "0" items are CloudAfterSales and open details with type "3" and their status;
        // other types are EleOrderEntity.
        if (this.type.equals("0")) {
            CloudAfterSales cloudAfterSales = (CloudAfterSales) data;
            ActivityNavigator.startActivityWithBundle(getContext(), PlantNewDetailsActivity.class, new BundleBuilder()
                    .put("order_id", cloudAfterSales.back_id)
                    .put("position", position)
                    .put("type", "3")
                    .put("return_status", cloudAfterSales.status)
                    .put("typecloud", "typecloud")
                    .getBundle()
            );

        } else {
            EleOrderEntity eleOrderEntity = (EleOrderEntity) data;
            // These are separate checks, not else-if: status "0" or "待发货" and status "10" or "已取消"
            // open details without a type, status "1" or "已发货" adds type "2", and status "2" opens
            // the pending-payment screen.
            if (eleOrderEntity.order_status.equals("0") || eleOrderEntity.status_msg.equals("待发货")) {
                ActivityNavigator.startActivityWithBundle(getContext(), PlantNewDetailsActivity.class, new BundleBuilder()
                        .put("order_id", eleOrderEntity.order_id)
                        .put("position", position)
                        .put("typecloud", "typecloud")

                        .getBundle());
            }
            if (eleOrderEntity.order_status.equals("1") || eleOrderEntity.status_msg.equals("已发货")) {
                ActivityNavigator.startActivityWithBundle(getContext(), PlantNewDetailsActivity.class, new BundleBuilder()
                        .put("order_id", eleOrderEntity.order_id)
                        .put("position", position)
                        .put("type", "2")
                        .put("typecloud", "typecloud")

                        .getBundle());
            }
            if (eleOrderEntity.order_status.equals("10") || eleOrderEntity.status_msg.equals("已取消")) {
                ActivityNavigator.startActivityWithBundle(getContext(), PlantNewDetailsActivity.class, new BundleBuilder()
                        .put("order_id", eleOrderEntity.order_id)
                        .put("position", position)
                        .put("typecloud", "typecloud")
                        .getBundle());
            }
            if (eleOrderEntity.order_status.equals("2")) {
                 ActivityNavigator.startActivityWithBundle(getContext(), PendingPaymentDetailsActivity.class, new BundleBuilder()
                        .put("order_id", eleOrderEntity.order_id)
                        .put("position", position)
                        .put("type", "0")
                        .getBundle());
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back removes the screen from AppManager and finishes it; false is returned for every
        // key, including back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppManager.getInstance().removeActivity(this);
            finish();
        }
        return false;
    }

    //右滑返回的回调
    @Override

    public void onSwipeBackLayoutExecuted() {
        super.onSwipeBackLayoutExecuted();
        AppManager.getInstance().removeActivity(this);
        finish();
    }
}
