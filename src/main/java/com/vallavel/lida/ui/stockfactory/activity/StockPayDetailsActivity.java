/*
 * Shows one pending-payment order and lets the user pay for it or cancel it. initThings reads
 * order_id, position and type from the intent extras and asks the presenter for the order. The
 * presenter answers through setData, which fills the views and starts the payment countdown. The
 * cancel button goes through a confirm dialog to buttonTwoBalck, then to presenter.cancleOrder,
 * and the answer comes back in setCancleResult. Payment is handled by StockMillPayDialog and
 * reported back as RxBus events, after which the share request ends in setOrderShare. When the
 * order is paid, cancelled or expired, the type field becomes "2", which onDestroy turns into
 * RESULT_OK.
 */
package com.vallavel.lida.ui.stockfactory.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.statusbar.util.StatusBarHelper;
import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.fragment.CloudPendingFragment;
import com.vallavel.lida.ui.fragment.CloudReCordCancelFragment;
import com.vallavel.lida.ui.fragment.CloudRecordFFragment;
import com.vallavel.lida.ui.fragment.CloudWholeFragment;
import com.vallavel.lida.ui.mvp.model.DialogModelEntity;
import com.vallavel.lida.ui.mvp.model.PendingPaymentDetails;
import com.vallavel.lida.ui.stockfactory.mvp.presenter.StockPayDetailsPresenter;
import com.vallavel.lida.ui.stockfactory.mvp.view.StockPayDetailsView;
import com.vallavel.lida.ui.stockfactory.utils.StockMillPayDialog;
import com.vallavel.lida.ui.widget.FactoryDataItem;
import com.vallavel.lida.ui.widget.callback.DialogButtonTwoBack;
import com.vallavel.lida.ui.widget.dialog.UnifiedDialog;
import com.vallavel.lida.ui.widget.utils.CountDownUtil;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.LoadAnimView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.common.LineOfInfoView;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.shapview.RectButton;
import com.tellelia.widget.shapview.RectLineButton;

/**
 * Acts as the presenter's view and as the second-button callback of the dialogs it opens.
 */
public class StockPayDetailsActivity extends BaseActivity<StockPayDetailsPresenter> implements StockPayDetailsView, DialogButtonTwoBack {
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.rela_bg)
    RelativeLayout relaBg;
    @BindView(R.id.img_wait)
    ImageView imgWait;
    @BindView(R.id.tv_wait_pay)
    TextView tvWaitPay;
    @BindView(R.id.tv_has_time)
    TextView tvHasTime;
    @BindView(R.id.tv_wing)
    TextView tvWing;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.text_rewmarks)
    TextView textRewmarks;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.lay_money)
    LinearLayout layMoney;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.lay_user_info)
    LinearLayout layUserInfo;
    @BindView(R.id.lay_goods)
    LinearLayout layGoods;
    @BindView(R.id.line_courier)
    LineOfInfoView lineCourier;
    @BindView(R.id.line_wing)
    LineOfInfoView lineWing;
    @BindView(R.id.line_gift)
    LineOfInfoView lineGift;
    @BindView(R.id.line_courier_money)
    LineOfInfoView lineCourierMoney;
    @BindView(R.id.line_packaging)
    LineOfInfoView linePackaging;
    @BindView(R.id.edit_remarkd)
    TextView editRemarkd;
    @BindView(R.id.lay_order_info)
    LinearLayout layOrderInfo;
    @BindView(R.id.rb_cancle)
    RectLineButton rbCancle;
    @BindView(R.id.rb_go_pay)
    RectButton rbGoPay;
    @BindView(R.id.lay_body)
    RelativeLayout layBody;
    @BindView(R.id.lay_commit)
    LinearLayout layCommit;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.line_goods_price)
    LineOfInfoView lineGoodsPrice;
    @BindView(R.id.line_red_packet)
    LineOfInfoView lineRedPacket;
    @BindView(R.id.line_order_total_price)
    LineOfInfoView lineOrderTotalPrice;
    @BindView(R.id.lay_remark)
    LinearLayout layRemark;
    private StockMillPayDialog factoryPayDialog;
    /**
     * Both come from the intent extras and stay null if there were none; typecloud "0" makes the
     * cancel and payment paths post event 2048.
     */
    private String order_id,typecloud;
    private CountDownUtil countDownUtil;
    /**
     * Index passed back to CloudPendingFragment.onPaymentResult; it is 0 when no extras were
     * given.
     */
    private int position;
    /**
     * Holds "1" while the order is still open and "2" once it is paid, cancelled or expired;
     * onDestroy reads it to decide whether to set RESULT_OK.
     */
    String type="1";
    private LoadAnimView loadAnimView;
    /**
     * Null until setData runs; the pay button and setOrderShare both read their amounts and names
     * from it.
     */
    PendingPaymentDetails pendingPaymentDetails;
    /**
     * Passed to UnifiedDialog so that the dialog's second-button press comes back to
     * buttonTwoBalck on this activity.
     */
    private DialogButtonTwoBack dialogButtonTwoBack = this;
    @Override
    public void buttonTwoBalck(DialogModelEntity entity) {
        Log.e("ASafjh", ""+entity.dynam_id);
        if (entity != null) {
            // "1" is the id of the cancel confirmation built in initListeners; "2" closes the pay
            // dialog.
            if (entity.dynam_id.equals("1")) {
                // The wait dialog stays up until setCancleResult calls DialogUtils.dismiss,
                // whichever way the cancel turns out.
                DialogUtils.showPleaseWait(getContext());
                presenter.cancleOrder(order_id);
            } else if (entity.dynam_id.equals("2")) {
                if (factoryPayDialog != null) {
                    factoryPayDialog.dismiss();
                }
            }
        }
    }
    @Override
    public StockPayDetailsPresenter createPresenter() {
        return new StockPayDetailsPresenter();
    }

    @Override
    public void initListeners() {
        rbCancle.setOnClickListener(v -> {
            // The "1" id sends the confirm press to the cancel branch of buttonTwoBalck.
            DialogModelEntity dialogModelEntity = new DialogModelEntity("1");
            new UnifiedDialog(getContext(), "0", "2", "", getContext().getString(R.string.are_you_sure_cancle_order), dialogModelEntity, null, getString(R.string.cancel), getString(R.string.confirm), dialogButtonTwoBack).show();

        });
        rbGoPay.setOnClickListener(v -> {
            // Built again on each press from the details loaded by setData, with the presenter
            // attached so the dialog can start the payment itself.
            factoryPayDialog = new StockMillPayDialog(getContext(),pendingPaymentDetails.amount_coin,pendingPaymentDetails.zong_fee,
                    pendingPaymentDetails.order_id,pendingPaymentDetails.msg,presenter);
            factoryPayDialog.show();
        });
    }


    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        lineWing.setVisibility(View.GONE);
        iv.setVisibility(View.GONE);
        tvWing.setVisibility(View.GONE);
        // Events below are handled only while "paytype" still holds 5, so a screen that writes
        // another value stops this one from reacting to shared payment events.
        SpUtils.put("paytype",5);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            order_id = bundle.getString("order_id");
            position = bundle.getInt("position");
            typecloud=bundle.getString("type");
        }
        // The loading view is inflated from its stub once and hidden at the end of setData.
        loadAnimView = (LoadAnimView) ((ViewStub)findViewById(R.id.stub)).inflate();
        // Must exist before the details request, because setData calls start2 on it.
        countDownUtil = new CountDownUtil();
        presenter.getPendingPaymentDetails(order_id);

        // One subscription handles the shared RxBus event types; any other type is ignored.
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(ev -> {
            if (ev.type == 69) { // 支付成功
                if (SpUtils.getInt("paytype")==5) {
                    // Marks the order as finished so that onDestroy also reports RESULT_OK.
                    type="2";
                    setResult(RESULT_OK);
                    // The list screens are reached through their static instances, and each is
                    // updated only if it currently exists.
                    if(CloudPendingFragment.instance!=null){
                        CloudPendingFragment.instance.onPaymentResult(position,typecloud);
                    }
                    if(CloudWholeFragment.instance!=null){
                        CloudWholeFragment.instance.refreshData();
                    }
                    if(CloudRecordFFragment.instance!=null){
                        CloudRecordFFragment.instance.refreshData();
                    }
                    if(typecloud.equals ("0")){
                        // This post carries the position, unlike the one in setCancleResult.
                        RxBus.getInstance().post(new EventMessage(2048,"1",position));
                    }
                    tvHasTime.setVisibility(View.GONE);
                    tvWaitPay.setText(getContext().getString(R.string.factory_paysuess));
                    RxBus.getInstance().post(new EventMessage(669,""));
                    layMoney.setVisibility(View.GONE);
                    layCommit.setVisibility(View.GONE);
                    if (countDownUtil != null) {
                        countDownUtil.onDestroy();
                    }
                 // The share answer arrives in setOrderShare, which opens the success screen and
                 // closes this one.
                 presenter.getEleOrderShare(order_id);
                }
            }
            else if (ev.type == 2072) {
                if (SpUtils.getInt("paytype")==5) {
                    // -1 closes the wait dialog and asks the user to try again, -2 only closes it,
                    // and any other value does nothing.
                    int data = (int) ev.data;
                    if (data == -1) {
                        DialogUtils.dismiss();
                        ToastUtils.show(getContext(), "请再次尝试");
                    }
                    if (data == -2) {
                        DialogUtils.dismiss();
                    }
                }
            }
            else if ( ev.type == 2047) {
                // This branch does not check "paytype", so it closes the pay dialog whenever the
                // event arrives.
                if (factoryPayDialog != null) {
                    factoryPayDialog.dismiss();
                }
            }
        }, Throwable::printStackTrace));
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Lets the layout draw under the status bar, with ll given the offset, and then sets a
        // colour whose alpha byte 00 makes the bar fully transparent.
        StatusBarHelper.setTranslucentForView(this, 1, ll);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_pending_payment_details;
    }

    @Override
    protected void onDestroy() {
        // setResult is called here, before super.onDestroy, so the result set when type is "2"
        // still reaches the caller.
        if (countDownUtil != null) {
            countDownUtil.onDestroy();
        }
        if(type.equals("2")){
            setResult(RESULT_OK);
        }else{
            Log.e("Asdaskf", "onDestroy:"+type );
        }
        super.onDestroy();
    }

    @Override
    public void setData(PendingPaymentDetails pendingPaymentDetails, int position) {
        // Orders whose type is "2" get no pay or cancel buttons.
        if (TextUtils.equals("2", pendingPaymentDetails.type)) {
            layCommit.setVisibility(View.GONE);
        }
        this.pendingPaymentDetails = pendingPaymentDetails;
        tvMoney.setText(getContext().getString(R.string.renminbi_symbol) + pendingPaymentDetails.zong_fee);
        tvName.setText(pendingPaymentDetails.name);
        tvPhone.setText(pendingPaymentDetails.mobile);
        tvCode.setText(pendingPaymentDetails.agent_code);
        tvOrder.setText(pendingPaymentDetails.order_sn);
        tvOrderTime.setText(pendingPaymentDetails.add_tm);
        tvAddress.setText(getContext().getString(R.string.address) + ":" + pendingPaymentDetails.province_name + pendingPaymentDetails.city_name + pendingPaymentDetails.address);
        lineCourier.setSubTitle(pendingPaymentDetails.shipp_name);
        // The gift row is shown only for a non-empty price above zero; for example "0" hides it
        // and "5" shows the currency prefix followed by 5.
        if (!TextUtils.isEmpty(pendingPaymentDetails.liwu_price) && Double.parseDouble(pendingPaymentDetails.liwu_price) > 0) {
            lineGift.setVisibility(View.VISIBLE);
            lineGift.setSubTitle(getContext().getString(R.string.renminbi_symbol) + pendingPaymentDetails.liwu_price);
        } else {
            lineGift.setVisibility(View.GONE);
        }
        lineCourierMoney.setSubTitle(getContext().getString(R.string.renminbi_symbol) + pendingPaymentDetails.kuaidi_fee);
        linePackaging.setSubTitle(getContext().getString(R.string.renminbi_symbol) + pendingPaymentDetails.baozhuang_fee);
        lineGoodsPrice.setSubTitle("￥" + pendingPaymentDetails.goods_fee);
        lineRedPacket.setSubTitle("-￥" + pendingPaymentDetails.coupon_fee);
        lineOrderTotalPrice.setSubTitle("￥" + pendingPaymentDetails.zong_fee);
        lineOrderTotalPrice.getTvSubtitle().setTextColor(Color.parseColor("#FF4F66"));
        // A non-empty remark hides textRewmarks and shows the remark text in editRemarkd instead.
        if (!TextUtils.isEmpty(pendingPaymentDetails.rmark)) {
            textRewmarks.setVisibility(View.GONE);
            editRemarkd.setText(pendingPaymentDetails.rmark);
        }
        if (pendingPaymentDetails.goods_list != null && pendingPaymentDetails.goods_list.size() > 0) {
            // Each goods entry gets its own FactoryDataItem, added to layGoods before its data is
            // set; each call appends rows and removes none of the earlier ones.
            for (int i = 0; i < pendingPaymentDetails.goods_list.size(); i++) {
                FactoryDataItem mills = new FactoryDataItem(getContext());
                layGoods.addView(mills);
                mills.setMillData2(pendingPaymentDetails.goods_list.get(i));
            }
        }
        // dzf_tm is parsed as a whole number and handed to start2 as the remaining payment time.
        long l = Long.parseLong(pendingPaymentDetails.dzf_tm);
        countDownUtil.start2(l, new CountDownUtil.OnCountDownCallBack() {
            @Override
            public void onFinish() {
                // When time runs out the order counts as finished, the screen shows the overdue
                // text, and the amount and buttons are hidden.
                type="2";
                setResult(RESULT_OK);
                tvHasTime.setVisibility(View.GONE);
                tvWaitPay.setText(getContext().getString(R.string.overduepayment));
                layMoney.setVisibility(View.GONE);
                layCommit.setVisibility(View.GONE);
                relaBg.setBackgroundResource(R.drawable.bg_pending_paymet_black);
            }

            @Override
            public void onProcess(int day, int hour, int minute, int second) {
                // Only hours, minutes and seconds are shown; the day count is not used, so 1 day 2
                // h 3 min 4 s shows as 2 h 3 min 4 s.
                tvHasTime.setText(getContext().getString(R.string.the_remaining) + ":" + hour + "小时" + minute + "分" + second + "秒");
            }
        });
        // After the content is filled in, the page scrolls back to the top and the loading view is
        // hidden.
        scroll.smoothScrollTo(0, 0);
        loadAnimView.setVisibility(View.GONE);
    }

    @Override
    public void setCancleResult(int code, String msg) {
        // Code 1 means the cancel succeeded; any other code only shows the server message.
        if (code == 1) {
            type="2";
            setResult(RESULT_OK);
            if (countDownUtil != null) {
                countDownUtil.onDestroy();
            }
            if(CloudPendingFragment.instance!=null){
                CloudPendingFragment.instance.onPaymentResult(position,typecloud);
            }
            if(CloudWholeFragment.instance!=null){
                CloudWholeFragment.instance.refreshData();
            }
            // After a cancel, the cancelled-records list is reloaded, while the payment path
            // refreshes CloudRecordFFragment instead.
            if(CloudReCordCancelFragment.instance!=null){
                CloudReCordCancelFragment.instance.reload();
            }
            if(typecloud.equals ("0")){
                RxBus.getInstance().post(new EventMessage(2048,"1"));
            }
            tvHasTime.setVisibility(View.GONE);
            tvWaitPay.setText(getContext().getString(R.string.have_cancelled));
            layCommit.setVisibility(View.GONE);
            relaBg.setBackgroundResource(R.drawable.bg_pending_paymet_black);
            layMoney.setVisibility(View.GONE);
        } else {
            ToastUtils.show(getContext(), msg);
        }
        // Runs on both branches, closing the wait dialog opened in buttonTwoBalck.
        DialogUtils.dismiss();
    }

    @Override
    public void setOrderShare(String url,String urlCode) {
        // Reached only after a payment, when type is already "2", so the finish below still makes
        // onDestroy report RESULT_OK.
        DialogUtils.dismiss();
        ActivityNavigator.startActivityWithBundle(this, StockMillSuccessActivity.class, new BundleBuilder().put("url",url).put("order_id",order_id).put("urlcode",urlCode)
        .put("headimg",pendingPaymentDetails.headimg).put("name",pendingPaymentDetails.name).put("money",pendingPaymentDetails.zong_fee).getBundle());
        finish();
    }

}
