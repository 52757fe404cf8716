/*
 * Lists waybill records in a refreshable recycler view with a search header, loading them through
 * MineCloudTypeThreePresenter. The search box text is kept in searchText and copied into
 * requestKeyword whenever getParamsObject is called. The keyboard action and the cancel label
 * start a first-page refresh behind a one-second wait dialog. Pull-to-refresh clears the stored
 * keyword and reloads from page 1. A bus event with status "3" removes the matching row, and
 * showPrompt and hidePrompt toggle the prompt view.
 */
package com.vallavel.lida.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.NewDetailsActivity;
import com.vallavel.lida.ui.adapter.PlantReCordCancelFragmentAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.presenter.MineCloudTypeThreePresenter;
import com.vallavel.lida.ui.mvp.view.ActionView;
import com.vallavel.lida.ui.mvp.model.WayBillTwo;
import com.vallavel.lida.ui.widget.DeliverGoodsView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.KeyboardUtils;
import com.tellelia.widget.DialogUtils;

public class PlantReCordCancelFragment extends BaseRecyclerFragment implements SwipeRefreshLayout.OnRefreshListener, ActionView {
    private static PlantReCordCancelFragment instance;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.conditionHeaderView)
    DeliverGoodsView conditionHeaderView;
    @BindView(R.id.include_prompt)
    View includePrompt;

    /**
     * The last keyword returned by getParamsObject. It equals searchText as it was at that call.
     */
    private String requestKeyword = new String();
    String searchText = "";
    String last = "";

    public MineCloudTypeThreePresenter newPresenter() {
        return new MineCloudTypeThreePresenter();
    }

    public BaseAdapter createAdapter() {
        return new PlantReCordCancelFragmentAdapter(getContext());
    }

    @Override
    public void onItemClick(int position, Object value, View from) {
        WayBillTwo wayBillTwo = (WayBillTwo) value;
        // Only order_id and the row position are passed to the details screen; no type or status
        // is sent.
        ActivityNavigator.startActivityWithBundle(getContext(), NewDetailsActivity.class, new
                BundleBuilder().put("order_id", wayBillTwo.order_id).put("position", position).getBundle());

    }

    @Override
    public void showPrompt() {
        if (includePrompt != null) {
            includePrompt.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hidePrompt() {
        if (includePrompt != null) {
            includePrompt.setVisibility(View.GONE);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_plant_re_cord_cancel_fragment;
    }

    /**
     * 初始化SwipeRefreshLayout
     */
    private void initRefreshLayout() {
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorAccent);
            refreshLayout.setOnRefreshListener(this);
        }
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return createAdapter();
    }

    @Override
    public Object getParamsObject() {
        // searchText is copied at call time. Whatever is stored when the request is built gets
        // sent, not only text confirmed with the action key.
        requestKeyword = searchText;
        return requestKeyword;
    }

    @Override
    public void initListeners() {

        conditionHeaderView.getEditSearch().setOnEditorActionListener((textView, i, keyEvent) -> {
            KeyboardUtils.hideSoftInput(conditionHeaderView.getEditSearch());
            // Empty text is refused with a message, and false is returned so the action is not
            // consumed.
            if (TextUtils.isEmpty(searchText)) {
                show(R.string.search_content_cannot_be_empty);
                return false;
            }
            showLoadingDialog();
            requestKeyword = searchText;
            ((MineCloudTypeThreePresenter) presenter).requestFirstRefresh();
            return true;
        });
        conditionHeaderView.getEditSearch().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                searchText = charSequence.toString();

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        conditionHeaderView.getCanceltv().setOnClickListener(view -> {
            // Cancel acts only on non-empty text. Clearing the box fires onTextChanged, which sets
            // searchText to "" again, and then page one is reloaded.
            if (!TextUtils.isEmpty(searchText)) {
                showLoadingDialog();
                searchText = "";
                conditionHeaderView.getEditSearch().setText("");
                ((MineCloudTypeThreePresenter) presenter).requestFirstRefresh();
            }
        });
    }

    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        super.initThings(view, savedInstanceState);
        initRefreshLayout();
        ((MineCloudTypeThreePresenter) presenter).requestFirstRefresh();
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(eventMessage -> {
            // Type 2055 removes a row only when text is "3". data must hold an Integer row index,
            // and an index past the end is ignored. Other statuses and event types do nothing.
            if (eventMessage.type == 2055) {
                String status1 = eventMessage.text;
                if (!TextUtils.isEmpty(status1)) {

                    String status = status1;
                    if (status.equals("3")) {
                        int id = (int) eventMessage.data;
                        if (id >= adapter.getData().size()) {
                            return;
                        }
                        adapter.remove(id);
                    }
                }

            }
        }, Throwable::printStackTrace));
    }

    @Override
    public void onRefresh() {
        // Runs the base onRefresh first. It then clears the stored keyword but not the box text,
        // resets the presenter to page 1 and reloads.
        super.onRefresh();
        searchText = "";
        ((MineCloudTypeThreePresenter) presenter).page = 1;
        ((MineCloudTypeThreePresenter) presenter).requestFirstRefresh();
    }

    //显示加载框，1秒后关闭
    private void showLoadingDialog() {
        // The dialog is dismissed after a fixed 1000 ms, regardless of how long the load takes.
        DialogUtils.showPleaseWait(getContext());

        new Handler().postDelayed(() -> DialogUtils.dismiss(), 1000);

    }

}
