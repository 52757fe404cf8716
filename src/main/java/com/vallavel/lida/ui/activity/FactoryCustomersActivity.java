package com.vallavel.lida.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.FactoryCustomersAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.mvp.model.EleOrderKehuData;
import com.vallavel.lida.ui.mvp.presenter.EleOrderCustomerPresenter;
import com.vallavel.lida.ui.mvp.view.EleOrderKehuView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.SideBar;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Customers of a factory order (User/EleOrder/kehu), sorted under letter headers, with a letter
 * sidebar, a search by name or phone and an add button. A chosen customer goes back to the caller
 * as the Serializable "item". The list is read from the local copy first and refreshed from the
 * server; event 76 (a client added or changed) refreshes it again.
 */
public class FactoryCustomersActivity extends BaseRecyclerActivity implements EleOrderKehuView {

    private static final int REQUEST_ADD_CUSTOMER = 1001;

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.sidebar)
    SideBar sidebar;
    @BindView(R.id.lay_load)
    LinearLayout layLoad;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.edittext)
    EditText editText;
    @BindView(R.id.linearout2)
    LinearLayout linearout2;
    @BindView(R.id.rectbutton)
    RectButton rectbutton;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.tv)
    TextView tv;

    /**
     * Every customer last loaded; searches filter this list and an empty search restores it.
     */
    private ArrayList<EleOrderKehuData> allCustomers = new ArrayList<>();

    public EleOrderCustomerPresenter newPresenter() {
        return new EleOrderCustomerPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return new FactoryCustomersAdapter(getContext(), (EleOrderCustomerPresenter) presenter);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_factory_customers;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        titleBar.setView(this);
        sidebar.init();
        sidebar.setTextView(tvTip);
        // Pull-to-refresh is off: the list reloads on its own after a change.
        refreshLayout.setEnabled(false);
        layLoad.setVisibility(View.VISIBLE);
        // The local copy shows at once (or the first server page without one); loadCustomers then
        // replaces the local copy with the server's list.
        ((EleOrderCustomerPresenter) presenter).getData();
        ((EleOrderCustomerPresenter) presenter).loadCustomers();
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(eventMessage -> {
            if (eventMessage.type == 76) {
                ((EleOrderCustomerPresenter) presenter).loadCustomers();
            }
        }, Throwable::printStackTrace));
    }

    @Override
    public void initListeners() {
        tv.setOnClickListener(v -> search(editText.getText().toString().trim(), true));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString().trim())) {
                    showList(allCustomers);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        sidebar.setOnSelectedListener((position, item) -> {
            // Jumps to the first customer filed under the chosen letter.
            List data = adapter.getData();
            for (int i = 0; i < data.size(); i++) {
                if (item.equals(((EleOrderKehuData) data.get(i)).namekey)) {
                    iRecyclerView.scrollToPosition(i);
                    break;
                }
            }
        });
        // The new customer comes straight back here and on to the caller.
        rectbutton.setOnClickListener(v -> ActivityNavigator.startActivityForResultWithBundle(this,
                AddClientSecondEditionActivity.class, new BundleBuilder().put("type", "1").getBundle(),
                REQUEST_ADD_CUSTOMER));
    }

    /**
     * Shows the customers whose name or mobile contains keyword; with no match the list is left as
     * it is and a toast says so when needNotice.
     */
    private void search(String keyword, boolean needNotice) {
        if (TextUtils.isEmpty(keyword)) {
            if (needNotice) {
                ToastUtils.show(getContext(), getString(R.string.enter_content_search));
            }
            showList(allCustomers);
            return;
        }
        ArrayList<EleOrderKehuData> found = new ArrayList<>();
        for (EleOrderKehuData customer : allCustomers) {
            if ((customer.name != null && customer.name.contains(keyword))
                    || (customer.mobile != null && customer.mobile.contains(keyword))) {
                found.add(customer);
            }
        }
        if (found.isEmpty()) {
            if (needNotice) {
                ToastUtils.show(getContext(), getString(R.string.no_query));
            }
            return;
        }
        adapter.setData(found);
    }

    private void showList(ArrayList<EleOrderKehuData> customers) {
        adapter.setData(customers);
        boolean empty = customers == null || customers.isEmpty();
        linearout2.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /**
     * Keeps customers as the full list and gives the sidebar their letters, each once, in list
     * order.
     */
    private void keepCustomers(ArrayList<EleOrderKehuData> customers) {
        layLoad.setVisibility(View.GONE);
        allCustomers = customers == null ? new ArrayList<>() : new ArrayList<>(customers);
        ArrayList<String> keys = new ArrayList<>();
        for (EleOrderKehuData customer : allCustomers) {
            if (!TextUtils.isEmpty(customer.namekey) && !keys.contains(customer.namekey)) {
                keys.add(customer.namekey);
            }
        }
        if (keys.isEmpty()) {
            sidebar.clearData();
        } else {
            sidebar.setData(keys);
        }
    }

    @Override
    public void showKehuList(ArrayList<EleOrderKehuData> eleOrderKehuDatas) {
        keepCustomers(eleOrderKehuDatas);
        linearout2.setVisibility(View.GONE);
    }

    @Override
    public void appendKehuList(ArrayList<EleOrderKehuData> eleOrderKehuDatas) {
        keepCustomers(eleOrderKehuDatas);
        linearout2.setVisibility(View.GONE);
    }

    @Override
    public void showKehuFilterList(ArrayList<EleOrderKehuData> eleOrderKehuDatas) {
        keepCustomers(eleOrderKehuDatas);
        String keyword = editText.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            showList(allCustomers);
        } else {
            search(keyword, false);
        }
    }

    @Override
    public void showKehuEmpty() {
        keepCustomers(null);
        showList(allCustomers);
    }

    @Override
    public void showKehuItem(EleOrderKehuData eleOrderKehuData, int p) {
        chooseCustomer(eleOrderKehuData);
    }

    /**
     * A customer was deleted on the server: its row goes, and the local copy is reloaded.
     */
    @Override
    public void showKehuError(int position, String kehuId) {
        if (position >= 0 && position < adapter.getData().size()) {
            adapter.remove(position);
        }
        for (int i = allCustomers.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(allCustomers.get(i).kehu_id, kehuId)) {
                allCustomers.remove(i);
            }
        }
        ((EleOrderCustomerPresenter) presenter).loadCustomers();
    }

    @Override
    public void onItemClick(int position, Object data, View view) {
        chooseCustomer((EleOrderKehuData) data);
    }

    private void chooseCustomer(EleOrderKehuData customer) {
        setResult(Activity.RESULT_OK, new Intent().putExtras(new BundleBuilder().put("item", customer).getBundle()));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADD_CUSTOMER && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            Bundle added = data.getExtras();
            chooseCustomer(new EleOrderKehuData(added.getString("kehu_id"), added.getString("name"),
                    added.getString("agent_code"), added.getString("mobile"), added.getString("province_name"),
                    added.getString("city_name"), added.getString("address"), added.getString("province_id"),
                    added.getString("city_id")));
        }
    }
}
