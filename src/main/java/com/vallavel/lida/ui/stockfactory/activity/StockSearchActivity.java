/*
 * Shows a search screen for shipment orders and lists the matches. Text typed in the header's
 * search box is mirrored into key, and the keyboard action hides the keyboard and starts a first
 * refresh through the presenter. getParams_2 exposes the pair [chosesearch, key], and a
 * StockSearchAdapter created in getAdapter shows the rows. Tapping a row opens a detail screen
 * chosen by the search mode and the row's status. An RxBus subscription on message type 2048 lets
 * other screens ask for a full refresh ("1") or for one row to be removed ("2"), while deleteData
 * and searchSuccessful switch the empty-result prompt on and off.
 */
package com.vallavel.lida.ui.stockfactory.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.statusbar.util.StatusBarHelper;
import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.App;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.mvp.model.CloudAfterSales;
import com.vallavel.lida.ui.mvp.model.EleOrderEntity;
import com.vallavel.lida.ui.stockfactory.adapter.StockSearchAdapter;
import com.vallavel.lida.ui.stockfactory.mvp.presenter.StockSearchPresenter;
import com.vallavel.lida.ui.stockfactory.mvp.view.StockSearchView;
import com.vallavel.lida.ui.widget.DeliverGoodsView;
import com.tellelia.AppManager;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.KeyboardUtils;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.DialogUtils;

/**
 * 发货搜索
 */
public class StockSearchActivity extends BaseRecyclerActivity<StockSearchPresenter> implements StockSearchView {

    /**
     * Mode flag handed to the adapter and returned first by getParams_2; initThings sets it to
     * "1", and onItemClick treats "0" as after-sales rows and any other value as order rows.
     */
    private String chosesearch = "";
    /**
     * Assigned only in getAdapter, so it can still be null in the earlier callbacks; that is why
     * they check it first.
     */
    StockSearchAdapter adapter;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.conditionHeaderView)
    DeliverGoodsView conditionHeaderView;

    @BindView(R.id.include_prompt)
    View includePrompt;
    @BindView(R.id.lay_type)
    LinearLayout layType;

    @Override
    public StockSearchPresenter createPresenter() {
        return new StockSearchPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_plant_search;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // The colour #00ffffff has zero alpha, so the status bar becomes fully see-through, and ll
        // is padded to sit below it.
        StatusBarHelper.setTranslucentForView(this, 1, ll);
        Integer colorInt = Color.parseColor("#00ffffff");
        StatusBarCompat.setStatusBarColor(this, colorInt);

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        chosesearch = "1";
        // If the adapter already exists here, it was built while chosesearch was still empty, so
        // it is handed the new mode "1".
        if (adapter != null) {
            adapter.setData(chosesearch);
        }
        // The subscription is registered through addRxBus. Only type 2048 is handled: message "1"
        // reloads the list, and message "2" drops the row at eventMessage.position.
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(eventMessage -> {
            if (eventMessage.type == 2048) {
                String b = eventMessage.msg;
                if (b.equals("1")) {
                    presenter.requestDataRefresh();
                }
                if (b.equals("2")) {
                    int position = eventMessage.position;
                    if (adapter != null) {
                        // Positions past the end are ignored; for example, a request to remove
                        // position 5 from a 3-row list does nothing.
                        if (position < adapter.getData().size()) {
                            adapter.remove(position);
                        }
                    }
                }
            }
        }, throwable -> throwable.printStackTrace()));
    }


    @Override
    public BaseAdapter getAdapter() {
        // Each call builds a new adapter and replaces the field, so later event handling works on
        // the newest one.
        adapter = new StockSearchAdapter(getContext());
        adapter.setData(chosesearch);
        return adapter;
    }


    @Override
    public Object getParams_2() {
        // Order matters: mode first, then the search text, e.g. ["1", "abc"].
        return new String[]{chosesearch, key};
    }

    /**
     * Kept equal to the search box by onTextChanged, so the editor action always sees the current
     * text.
     */
    String key = "";

    @Override
    public void initListeners() {
        conditionHeaderView.getEditSearch().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                KeyboardUtils.hideKeyboard(conditionHeaderView.getEditSearch());
                // An empty query shows a message and returns false, so no request is made;
                // otherwise a wait dialog is shown and the first page is requested.
                if (TextUtils.isEmpty(key)) {
                    show(R.string.search_content_cannot_be_empty);
                    return false;
                }
                loadAnima();
                presenter.requestFirstRefresh();
                return true;
            }
        });
        conditionHeaderView.getEditSearch().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                key = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the box is cleared, the old results are removed and layType is shown again.
                // Any exception, such as a null adapter, is ignored here.
                boolean empty = TextUtils.isEmpty(conditionHeaderView.getEditSearch().getText().toString());
                try {
                    if (empty == true) {
                        adapter.clear();
                        layType.setVisibility(View.VISIBLE);

                    }
                } catch (Exception e) {

                }
            }
        });
        conditionHeaderView.getCanceltv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the screen and also takes it out of the App-level activity list.
                finish();
                App.getInstance().removeActivity(StockSearchActivity.this);

            }
        });

    }

    @Override
    public void onItemClick(int position, Object data, View view) {

        // In mode "0" the row is a CloudAfterSales, and its detail screen gets type "3" plus the
        // return status.
        if (chosesearch.equals("0")) {
            CloudAfterSales clound = (CloudAfterSales) data;
            ActivityNavigator.startActivityWithBundle(getContext(), StockNewDetailsActivity.class, new BundleBuilder()
                    .put("order_id", clound.back_id)
                    .put("position", position)
                    .put("type", "3")
                    .put("return_status", clound.status)
                    .put("typecloud", "typecloud")
                    .getBundle());
        } else {
            // The four checks are separate ifs. Status "0" or the awaiting-shipment text opens
            // details with no type, "1" or the shipped text uses type "2", "10" or the cancelled
            // text uses no type, and "2" opens the pay detail screen with type "0".
            EleOrderEntity cloud = (EleOrderEntity) data;
            if (cloud.order_status.equals("0") || cloud.status_msg.equals("待发货")) {
                ActivityNavigator.startActivityWithBundle(getContext(), StockNewDetailsActivity.class, new BundleBuilder()
                        .put("order_id", cloud.order_id)
                        .put("position", position)
                        .put("typecloud", "typecloud")
                        .getBundle());
            }
            if (cloud.order_status.equals("1") || cloud.status_msg.equals("已发货")) {
                ActivityNavigator.startActivityWithBundle(getContext(), StockNewDetailsActivity.class, new BundleBuilder()
                        .put("order_id", cloud.order_id)
                        .put("position", position)
                        .put("type", "2")
                        .put("typecloud", "typecloud")
                        .getBundle());

            }
            if (cloud.order_status.equals("10") || cloud.status_msg.equals("已取消")) {
                ActivityNavigator.startActivityWithBundle(getContext(), StockNewDetailsActivity.class, new BundleBuilder()
                        .put("order_id", cloud.order_id)
                        .put("position", position)
                        .put("typecloud", "typecloud")
                        .getBundle());

            }
            if (cloud.order_status.equals("2")) {
                ActivityNavigator.startActivityWithBundle(getContext(), StockPayDetailsActivity.class, new BundleBuilder()
                        .put("order_id", cloud.order_id)
                        .put("position", position)
                        .put("type", "0")
                        .getBundle());
            }
        }

    }

    /**
     * The wait dialog is closed on a fixed 1000 ms timer, however long the request actually takes.
     */
    private void loadAnima() {
        //加载动画
        DialogUtils.showPleaseWait(getContext());
        new Handler().postDelayed(new Runnable() {
            public void run() {
                DialogUtils.dismiss();

            }
        }, 1000);
    }

    @Override
    public void onSwipeBackLayoutExecuted() {
        super.onSwipeBackLayoutExecuted();
        // Swiping back removes the screen from AppManager's list before finishing, matching the
        // back-key path.
        AppManager.getInstance().removeActivity(StockSearchActivity.this);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            AppManager.getInstance().removeActivity(StockSearchActivity.this);
            finish();

        }
        // False is returned for every key, including back after the screen has been finished.
        return false;
    }

    /**
     * View callback for an empty result: layType is hidden and the no-data prompt is shown.
     */
    @Override
    public void deleteData() {
        if (includePrompt != null) {
            layType.setVisibility(View.GONE);
            includePrompt.setVisibility(View.VISIBLE);
        }
    }

	/**
	 * View callback for results found: both layType and the prompt are hidden so the list shows
	 * through.
	 */
	@Override
	public void searchSuccessful() {
		if (includePrompt != null) {
			layType.setVisibility(View.GONE);
			includePrompt.setVisibility(View.GONE);
		}
	}
}
