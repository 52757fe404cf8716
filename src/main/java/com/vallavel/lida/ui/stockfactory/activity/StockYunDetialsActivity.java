/*
 * Shows the details of one account record and lets the user act on it through a single
 * status-driven button. initThings reads the record id from the intent extras and asks the
 * presenter for details, which come back through setData to fill the views and set status, data_id
 * and button_msg. Tapping rectCommit opens a dialog chosen by status; its confirm arrives in
 * buttonTwoBalck, which calls presenter.undo. The result comes back through setStatus, which
 * toasts and, on success, flips status between "1" and "2" and restyles the button.
 */
package com.vallavel.lida.ui.stockfactory.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.WebviewActivity;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.model.DialogModelEntity;
import com.vallavel.lida.ui.mvp.model.ElectronicPurseDetials;
import com.vallavel.lida.ui.stockfactory.mvp.presenter.StockYunDetialsPresenter;
import com.vallavel.lida.ui.stockfactory.mvp.view.StockYunDetialsView;
import com.vallavel.lida.ui.widget.callback.CallBackData;
import com.vallavel.lida.ui.widget.callback.DialogButtonTwoBack;
import com.vallavel.lida.ui.widget.dialog.UnifiedDialog;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

/**
 * 页面功能：流水的详情
 */
public class StockYunDetialsActivity extends BaseActivity<StockYunDetialsPresenter> implements StockYunDetialsView, DialogButtonTwoBack {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.img)
    TextView img;
    @BindView(R.id.tv_zhuan_money)
    TextView tvZhuanMoney;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_why)
    TextView tvWhy;
    /**
     * Label, colours and visibility of this button always follow the current status value.
     */
    @BindView(R.id.rect_commit)
    RectButton rectCommit;
    /**
     * Visible only while status is "2".
     */
    @BindView(R.id.tv_che_hite)
    TextView tvCheHite;
    /**
     * Starts at "0" so a tap on rectCommit before setData has run does nothing.
     */
    private String status = "0";
    /**
     * Record id taken from log_id in setData and passed into the dialog model.
     */
    private String data_id;
    /**
     * Kept so the status-1 label can be restored when setStatus moves back from "2" to "1".
     */
    private String button_msg;
    /**
     * Stays null when the intent has no extras, and is still passed to the presenter.
     */
    private String id;


    @Override
    public StockYunDetialsPresenter createPresenter() {
        return new StockYunDetialsPresenter();
    }

    @Override
    public void initListeners() {
        // Opens WebviewActivity with the URL stored under "kefu_url" as "from" and an empty title.
        tvWhy.setOnClickListener(v -> {
            SpUtils.getInstance();
            String value = SpUtils.get("kefu_url");
            BundleBuilder buil = new BundleBuilder();
            buil.put("from", value);
            buil.put("title", "");
            ActivityNavigator.startActivityWithBundle(getContext(), WebviewActivity.class, buil.getBundle());
        });
        // Status "1" opens a dialog asking for a reason, and status "2" opens a yes/no confirm;
        // both use data_id.
        rectCommit.setOnClickListener(v -> {
            UnifiedDialog dialog = null;
            if (status.equals("1")) {
                DialogModelEntity modelEntity = new DialogModelEntity("2", data_id, 1, 30);
                dialog = new UnifiedDialog(getContext(), "1", "2", getContext().getString(R.string.please_input_reason), "", modelEntity, null, getContext().getString(R.string.cancel), getContext().getString(R.string.ensure), null);
            } else if (status.equals("2")) {
                DialogModelEntity modelEntity = new DialogModelEntity("1", data_id, 1);
                dialog = new UnifiedDialog(getContext(), "0", "2", "", getContext().getString(R.string.are_you_cancle), modelEntity, null, getContext().getString(R.string.cancel), getContext().getString(R.string.ensure), null);
            } else {
                // Any other status, including the initial "0", shows no dialog.
                return;
            }
            dialog.show();

        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        // Registers this activity with CallBackData as its DialogButtonTwoBack; buttonTwoBalck
        // below is that interface's method.
        CallBackData.setDialogButtonTwoBack(this);
        // RESULT_OK is set at start and again in onStop, so the caller gets it however the screen
        // is left.
        setResult(Activity.RESULT_OK);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id");
        }
        presenter.getElectronicPurseDetials(id);
    }

    @Override
    protected void onStop() {
        super.onStop();
        setResult(Activity.RESULT_OK);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mill_purse_detials;
    }

    @Override
    public void setData(ElectronicPurseDetials detials) {
        // An empty amount_type leaves the icon background and amount text untouched.
        if (!TextUtils.isEmpty(detials.amount_type)) {
            if (detials.amount_type.equals("+")) {
                img.setBackgroundResource(R.drawable.bg_purse_radius_yellow);
                tvZhuanMoney.setTextColor(Color.parseColor("#FE6A77"));
                tvZhuanMoney.setText("+" + detials.amount_coin);
            } else {
                img.setBackgroundResource(R.drawable.bg_purse_radius_blue);
                tvZhuanMoney.setTextColor(Color.BLACK);
                tvZhuanMoney.setText("-" + detials.amount_coin);
            }
        }
        setImage(detials.log_type);
        tvTime.setText(detials.add_tm);
        tvInfo.setText(detials.msg);
        tvMoney.setText(detials.now_coin);
        tvGrade.setText(detials.agent_level);
        // status must be non-null here, because the equals calls below are made on it.
        status = detials.status;
        data_id = detials.log_id;
        if (detials.status.equals("1")) {
            button_msg = detials.button_msg;
            rectCommit.setText(detials.button_msg);
            rectCommit.setVisibility(View.VISIBLE);
            rectCommit.setBackgroundResource(R.drawable.bg_rect_line_blue);
            rectCommit.setTextColor(Color.parseColor("#138eea"));
        } else if (detials.status.equals("2")) {
            // 显示撤回申请
            rectCommit.setText(getContext().getString(R.string.cancel) + getContext().getString(R.string.undo) + getContext().getString(R.string.apply_for));
            tvCheHite.setVisibility(View.VISIBLE);
            rectCommit.setVisibility(View.VISIBLE);
            rectCommit.setBackgroundResource(R.drawable.bg_rect_yellow);
            rectCommit.setTextColor(Color.WHITE);
        } else {
            // Any status other than "1" or "2" hides the button.
            rectCommit.setVisibility(View.GONE);
        }
    }

    /**
     * log_type must be non-null, since a switch on a null String throws NullPointerException.
     * Types 3 and 6 share one label, as do 4 and 5, and an unlisted type keeps the previous text.
     */
    private void setImage(String log_type) {
        switch (log_type) {
            case "1":
                img.setText("收");
                break;
            case "2":
                img.setText("转");
                break;
            case "3":
                img.setText("消");
                break;
            case "6":
                img.setText("消");
                break;
            case "4":
                img.setText("撤");
                break;
            case "5":
                img.setText("撤");
                break;
        }
    }

    /**
     * Only id 1 changes state. For example, status "1" becomes "2" with the yellow withdraw-apply
     * button, and a second success turns it back to "1". The status-2 label is built the same way
     * as in setData and must stay in step with it.
     */
    @Override
    public void setStatus(int id, String msg) {
        ToastUtils.show(getContext(), msg);
        if (id == 1) {
            if (status.equals("1")) {
                status = "2";
                rectCommit.setText(getContext().getString(R.string.cancel) + getContext().getString(R.string.undo) + getContext().getString(R.string.apply_for));
                tvCheHite.setVisibility(View.VISIBLE);
                rectCommit.setVisibility(View.VISIBLE);
                rectCommit.setBackgroundResource(R.drawable.bg_rect_yellow);
                rectCommit.setTextColor(Color.WHITE);
            } else if (status.equals("2")) {
                status = "1";
                if (!TextUtils.isEmpty(button_msg)) {
                    rectCommit.setText(button_msg);
                } else {
                    // Used when setData never ran the status-1 branch, so button_msg is still
                    // empty.
                    rectCommit.setText(getContext().getString(R.string.undo_zhuan_1));
                }
                rectCommit.setVisibility(View.VISIBLE);
                tvCheHite.setVisibility(View.GONE);
                rectCommit.setBackgroundResource(R.drawable.bg_rect_line_blue);
                rectCommit.setTextColor(Color.parseColor("#138eea"));
            }
        }
        // Closes the wait dialog one second after the result, sooner than the three-second
        // fallback in buttonTwoBalck.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                DialogUtils.dismiss();
            }
        }, 1000);
    }

    /**
     * Receives the confirmed dialog's model and sends its type, its id and the typed reason to
     * presenter.undo.
     */
    @Override
    public void buttonTwoBalck(DialogModelEntity modelEntity) {
        DialogUtils.showPleaseWait(getContext());
        // Fallback close in case no result reaches setStatus.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                DialogUtils.dismiss();
            }
        }, 3000);
        // An empty reason is sent as "" instead of the raw value.
        if (TextUtils.isEmpty(modelEntity.edContent)) {
            String type = modelEntity.type;
            String dynam_id = modelEntity.dynam_id;
            presenter.undo(dynam_id, type, "");
        } else {
            String type = modelEntity.type;
            String dynam_id = modelEntity.dynam_id;
            int position = modelEntity.position;
            presenter.undo(dynam_id, type, modelEntity.edContent);
        }
    }
}
