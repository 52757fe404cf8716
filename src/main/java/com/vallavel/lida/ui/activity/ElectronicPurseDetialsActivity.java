/*
 * Shows one purse ledger record and lets the user act on it, for the record id passed in the
 * intent extras under "id". initThings asks the presenter to load that record, and showDetail then
 * fills the views and stores status, dataId and buttonMessage. The commit button reads status: "1"
 * opens a dialog that asks for a reason, "2" opens a yes/no confirmation, and any other value does
 * nothing. The dialog's confirm returns through buttonTwoBalck, which calls refuseTransfer on the
 * presenter. A type-1 error in showDetailError switches the button between its "1" and "2" looks,
 * and RESULT_OK is set on confirm and on every stop.
 */
package com.vallavel.lida.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.ElectronicPurseDetailPresenter;
import com.vallavel.lida.ui.mvp.view.ElectronicPurseDetailView;
import com.vallavel.lida.ui.mvp.model.DialogModelEntity;
import com.vallavel.lida.ui.mvp.model.ElectronicPurseDetials;
import com.vallavel.lida.ui.widget.callback.CallBackData;
import com.vallavel.lida.ui.widget.callback.DialogButtonTwoBack;
import com.vallavel.lida.ui.widget.dialog.UnifiedDialog;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.SpUtils;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.shapview.RectButton;

public class ElectronicPurseDetialsActivity extends BaseActivity implements ElectronicPurseDetailView, DialogButtonTwoBack {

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
    @BindView(R.id.rect_commit)
    RectButton rectCommit;
    @BindView(R.id.tv_che_hite)
    TextView tvCheHite;

    /**
     * Starts at "0" so the commit button does nothing until showDetail supplies the real status.
     */
    private String status = "0";
    private String detailId;
    private String dataId;
    /**
     * Kept from showDetail so that showDetailError can restore the server's label when it switches
     * back to status "1"; if the label is empty, the undo_zhuan_1 string is used instead.
     */
    private String buttonMessage;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_electronic_purse_detials;
    }


    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        // Registers this activity as the receiver of two-button dialog confirmations; without it
        // buttonTwoBalck is never called.
        CallBackData.setDialogButtonTwoBack(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // detailId stays null when the intent has no extras, and it is still passed to
            // loadCoinDetail.
            detailId = bundle.getString("id");
        }
        ((ElectronicPurseDetailPresenter) presenter).loadCoinDetail(detailId);
    }

    @Override
    public void initListeners() {
        tvWhy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens WebviewActivity with the URL stored in shared preferences under "kefu_url"
                // and an empty title.
                String h5Url = SpUtils.getInstance().getString("kefu_url");
                ActivityNavigator.startActivityWithBundle(getContext(),
                        WebviewActivity.class,
                        new BundleBuilder().put("from", h5Url)
                                .put("title", "").getBundle());
            }
        });
        rectCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UnifiedDialog unifiedDialog;
                if (status.equals("1")) {
                    // Status "1": the entity has type "1" and carries dataId, and the dialog shows
                    // the please_input_reason prompt, so the user can type text that comes back as
                    // entity.edContent.
                    DialogModelEntity entity = new DialogModelEntity("1", dataId, 1, 30);
                    unifiedDialog = new UnifiedDialog(getContext(), "1", "2", getContext().getString(R.string.please_input_reason), "", entity, null, getContext().getString(R.string.cancel), getContext().getString(R.string.ensure), null);
                } else {
                    // Any status other than "1" or "2" shows no dialog.
                    if (!status.equals("2"))
                        return;
                    // Status "2": the entity has type "3", and the dialog only asks for
                    // confirmation, with no input.
                    DialogModelEntity entity = new DialogModelEntity("3", dataId, 1);
                    unifiedDialog = new UnifiedDialog(getContext(), "0", "2", "", getContext().getString(R.string.are_you_cancle), entity, null, getContext().getString(R.string.cancel), getContext().getString(R.string.ensure), null);
                }
                unifiedDialog.show();
            }
        });
    }

    @Override
    public void showDetailError(int type, String msg) {
        // The message is shown for every error type; only type 1 also changes the button.
        ToastUtils.show(getContext(), msg);
        // type 1: switch the button between its two states
        if (type == 1) {
            // The styling in each branch matches showDetail for the target status. For example,
            // with status "1" an error turns the button yellow, shows tvCheHite and sets status to
            // "2", so the next click opens the confirmation dialog instead.
            if (status.equals("1")) {
                status = "2";
                rectCommit.setText(getContext().getString(R.string.cancel) + getContext().getString(R.string.undo) + getContext().getString(R.string.apply_for));
                tvCheHite.setVisibility(View.VISIBLE);
                rectCommit.setVisibility(View.VISIBLE);
                rectCommit.setBackgroundResource(R.drawable.bg_rect_yellow);
                rectCommit.setTextColor(Color.WHITE);
            } else if (status.equals("2")) {
                status = "1";
                rectCommit.setText(!TextUtils.isEmpty(buttonMessage) ? buttonMessage : getContext().getString(R.string.undo_zhuan_1));
                rectCommit.setVisibility(View.VISIBLE);
                tvCheHite.setVisibility(View.GONE);
                rectCommit.setBackgroundResource(R.drawable.bg_rect_line_blue);
                rectCommit.setTextColor(Color.parseColor("#138eea"));
            }
        }
        // Closes the please-wait dialog from buttonTwoBalck after 1 s, sooner than that method's
        // own 3 s timer.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                DialogUtils.dismiss();
            }
        }, 1000);


    }

    @Override
    public void showDetail(ElectronicPurseDetials detials) {
        // The sign picks the look: "12.5" gives a yellow icon background and the text "+12.5",
        // while "-3" or "0" gives a blue background and black text shown as is. An empty amount
        // leaves both views unchanged, and a non-numeric one makes parseDouble throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(detials.amount_coin)) {
            if (Double.parseDouble(detials.amount_coin) > 0) {
                img.setBackgroundResource(R.drawable.bg_purse_radius_yellow);
                tvZhuanMoney.setTextColor(Color.parseColor("#FE6A77"));
                tvZhuanMoney.setText("+" + detials.amount_coin);
            } else {
                img.setBackgroundResource(R.drawable.bg_purse_radius_blue);
                tvZhuanMoney.setTextColor(Color.BLACK);
                tvZhuanMoney.setText(detials.amount_coin);
            }
        }
        setStatusIcon(detials.log_type);
        tvTime.setText(detials.add_tm);
        tvInfo.setText(detials.msg);
        tvMoney.setText(detials.now_coin);
        tvGrade.setText(detials.agent_level);

        // status and dataId are saved for the commit click handler and for the error toggle.
        status = detials.status;
        dataId = detials.data_id;
        // Status "1" gives a blue outlined button with the server's text. Status "2" gives a
        // yellow cancel-request button with tvCheHite shown. Any other status hides the button.
        if (detials.status.equals("1")) {
            buttonMessage = detials.button_msg;
            rectCommit.setText(detials.button_msg);
            rectCommit.setVisibility(View.VISIBLE);
            rectCommit.setBackgroundResource(R.drawable.bg_rect_line_blue);
            rectCommit.setTextColor(Color.parseColor("#138eea"));
        } else if (detials.status.equals("2")) {
            rectCommit.setText(getContext().getString(R.string.cancel) + getContext().getString(R.string.undo) + getContext().getString(R.string.apply_for));
            tvCheHite.setVisibility(View.VISIBLE);
            rectCommit.setVisibility(View.VISIBLE);
            rectCommit.setBackgroundResource(R.drawable.bg_rect_yellow);
            rectCommit.setTextColor(Color.WHITE);
        } else rectCommit.setVisibility(View.GONE);

    }

    /**
     * Types "1" to "4" put a single character on img through the shared setText below. Type "5"
     * sets text and a red background and returns. Types "6" and "7" only replace the background.
     * Any other type leaves img as it is.
     */
    private void setStatusIcon(String type) {
        String statusIcon;
        switch (type) {
            case "1":
                statusIcon = "收";
                break;
            case "2":
                statusIcon = "转";
                break;
            case "3":
                statusIcon = "消";
                break;
            case "4":
                statusIcon = "奖";
                break;
            case "5":
                img.setText("其他");
                img.setBackgroundResource(R.drawable.bg_purse_radius_red);
                return;
            case "6":
                img.setBackgroundResource(R.drawable.ic_purse_status_undo_zhuan);
                return;
            case "7":
                img.setBackgroundResource(R.drawable.ic_purse_status_undo_fa);
                return;
            default:
                return;
        }
        // Reached only by the cases that break, "1" to "4".
        img.setText(statusIcon);

    }


    @Override
    protected void onStop() {
        super.onStop();
        // Marks the result as OK every time the activity stops, whether or not anything was
        // submitted.
        setResult(RESULT_OK);
    }

    @Override
    public void buttonTwoBalck(final DialogModelEntity entity) {
        // Sets the result and shows a wait dialog, which is closed after 3 s no matter what, or
        // after 1 s if showDetailError runs first.
        setResult(RESULT_OK);
        DialogUtils.showPleaseWait(getContext());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                DialogUtils.dismiss();
            }
        }, 3000);
        // When the user typed a reason it is sent to the presenter; otherwise an empty reason is
        // sent. Both paths pass entity.type and entity.dynam_id, which came from the
        // DialogModelEntity built in the click handler.
        if (!TextUtils.isEmpty(entity.edContent)) {
            String position = entity.type;
            String agent_id = entity.dynam_id;
            int id = entity.position;
            ((ElectronicPurseDetailPresenter) presenter).refuseTransfer(position, agent_id, entity.edContent);
            return;
        }
        String position = entity.type;
        String agent_id = entity.dynam_id;
        ((ElectronicPurseDetailPresenter) presenter).refuseTransfer(position, agent_id, "");

    }

    /**
     * The casts to ElectronicPurseDetailPresenter in this activity rely on createPresenter
     * returning this type.
     */
    public ElectronicPurseDetailPresenter newPresenter() {
        return new ElectronicPurseDetailPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }
}
