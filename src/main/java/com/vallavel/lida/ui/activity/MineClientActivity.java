package com.vallavel.lida.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.MineClientAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.mvp.model.Client;
import com.vallavel.lida.ui.mvp.presenter.ClientPresenter2;
import com.vallavel.lida.ui.mvp.view.ClientListView;
import com.vallavel.lida.ui.widget.CommonCommitView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.SideBar;
import com.tellelia.widget.TextField;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的客户: the user's clients sorted under letter headers, with a letter sidebar, a search by name
 * or phone and an add button. Opened with "type" "1" it is a picker: a chosen client goes back to
 * the caller (username, kehu_id, region ids and names, mobile, address, agent_code); otherwise a
 * client opens its details. The list is read from the local copy first and refreshed from the
 * server; event 76 (a client added or changed) refreshes it again.
 */
public class MineClientActivity extends BaseRecyclerActivity implements ClientListView {

    private static final int REQUEST_ADD_CLIENT = 1001;

    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.title_bar)
    TitleBar _TitleBar;
    @BindView(R.id.sidebar)
    SideBar sidebar;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.edit_search)
    TextField editSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rect_add)
    CommonCommitView rectAdd;
    @BindView(R.id.linearout2)
    LinearLayout linearout2;

    /**
     * "1" when a caller waits for a chosen client.
     */
    private String type;
    /**
     * Every client last loaded; searches filter this list and an empty search restores it.
     */
    private ArrayList<Client> allClients = new ArrayList<>();

    public ClientPresenter2 newPresenter() {
        return new ClientPresenter2();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return new MineClientAdapter(getContext(), (ClientPresenter2) presenter);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mine_client;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        _TitleBar.setView(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getString("type");
        }
        sidebar.init();
        sidebar.setTextView(tvTip);
        // The local copy shows at once (or the first server page without one); loadClients then
        // replaces the local copy with the server's list.
        ((ClientPresenter2) presenter).getData();
        ((ClientPresenter2) presenter).loadClients();
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(eventMessage -> {
            if (eventMessage.type == 76) {
                ((ClientPresenter2) presenter).loadClients();
            }
        }, Throwable::printStackTrace));
    }

    @Override
    public void initListeners() {
        tvSearch.setOnClickListener(v -> search(editSearch.getText().toString().trim(), true));
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString().trim())) {
                    showList(allClients);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        sidebar.setOnSelectedListener((position, item) -> {
            // Jumps to the first client filed under the chosen letter.
            List data = adapter.getData();
            for (int i = 0; i < data.size(); i++) {
                if (item.equals(((Client) data.get(i)).namekey)) {
                    iRecyclerView.scrollToPosition(i);
                    break;
                }
            }
        });
        // The form opened with a type submits the new client and answers it (an empty type is its
        // edit mode, without the submit button); in picker mode it goes straight back here and on
        // to the caller.
        rectAdd.setOnClickListener(v -> ActivityNavigator.startActivityForResultWithBundle(this,
                AddClientSecondEditionActivity.class, new BundleBuilder().put("type", "1").getBundle(),
                REQUEST_ADD_CLIENT));
    }

    /**
     * Shows the clients whose name or mobile contains keyword; with no match the list is left as it
     * is and a toast says so when needNotice.
     */
    private void search(String keyword, boolean needNotice) {
        if (TextUtils.isEmpty(keyword)) {
            if (needNotice) {
                ToastUtils.show(getContext(), getString(R.string.enter_content_search));
            }
            showList(allClients);
            return;
        }
        ArrayList<Client> found = new ArrayList<>();
        for (Client client : allClients) {
            if ((client.name != null && client.name.contains(keyword))
                    || (client.mobile != null && client.mobile.contains(keyword))) {
                found.add(client);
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

    private void showList(ArrayList<Client> clients) {
        adapter.setData(clients);
        boolean empty = clients == null || clients.isEmpty();
        linearout2.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /**
     * Keeps clients as the full list and gives the sidebar their letters, each once, in list
     * order.
     */
    private void keepClients(ArrayList<Client> clients) {
        allClients = clients == null ? new ArrayList<>() : new ArrayList<>(clients);
        ArrayList<String> keys = new ArrayList<>();
        for (Client client : allClients) {
            if (!TextUtils.isEmpty(client.namekey) && !keys.contains(client.namekey)) {
                keys.add(client.namekey);
            }
        }
        if (keys.isEmpty()) {
            sidebar.clearData();
        } else {
            sidebar.setData(keys);
        }
    }

    @Override
    public void showClientList(ArrayList<Client> clients) {
        keepClients(clients);
        linearout2.setVisibility(View.GONE);
    }

    @Override
    public void appendClientList(ArrayList<Client> clients) {
        ArrayList<Client> merged = new ArrayList<>(allClients);
        for (Client client : clients) {
            boolean held = false;
            for (Client kept : merged) {
                held |= TextUtils.equals(kept.kehu_id, client.kehu_id);
            }
            if (!held) {
                merged.add(client);
            }
        }
        keepClients(merged);
        linearout2.setVisibility(View.GONE);
    }

    @Override
    public void showClientFilterList(ArrayList<Client> clients) {
        keepClients(clients);
        String keyword = editSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            showList(allClients);
        } else {
            search(keyword, false);
        }
    }

    @Override
    public void showClientEmpty() {
        keepClients(null);
        showList(allClients);
    }

    @Override
    public void showClientItem(Client client, int p) {
        chooseClient(client);
    }

    /**
     * A client was deleted on the server: its row goes, and the local copy is reloaded.
     */
    @Override
    public void showClientError(int position, String kehuId) {
        if (position >= 0 && position < adapter.getData().size()) {
            adapter.remove(position);
        }
        for (int i = allClients.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(allClients.get(i).kehu_id, kehuId)) {
                allClients.remove(i);
            }
        }
        ((ClientPresenter2) presenter).loadClients();
    }

    @Override
    public void onItemClick(int position, Object data, View view) {
        chooseClient((Client) data);
    }

    private void chooseClient(Client client) {
        if ("1".equals(type)) {
            setResult(Activity.RESULT_OK, new Intent().putExtras(new BundleBuilder()
                    .put("username", client.name)
                    .put("kehu_id", client.kehu_id)
                    .put("province_id", client.province_id)
                    .put("province_name", client.province_name)
                    .put("city_id", client.city_id)
                    .put("city_name", client.city_name)
                    .put("mobile", client.mobile)
                    .put("address", client.address)
                    .put("agent_code", client.agent_code).getBundle()));
            finish();
        } else {
            ActivityNavigator.startActivityWithBundle(getContext(), MineClientInfoActivity.class, new BundleBuilder()
                    .put("type", "1")
                    .put("kehu_id", client.kehu_id)
                    .put("name", client.name)
                    .put("mobile", client.mobile)
                    .put("province_name", client.province_name)
                    .put("city_name", client.city_name)
                    .put("address", client.address)
                    .put("agent_code", client.agent_code).getBundle());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A client added in picker mode is handed on to the caller at once.
        if (requestCode == REQUEST_ADD_CLIENT && resultCode == RESULT_OK && "1".equals(type)
                && data != null && data.getExtras() != null) {
            Bundle added = data.getExtras();
            added.putString("username", added.getString("name"));
            setResult(Activity.RESULT_OK, new Intent().putExtras(added));
            finish();
        }
    }
}
