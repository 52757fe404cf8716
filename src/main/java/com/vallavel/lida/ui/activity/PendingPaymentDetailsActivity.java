/*
 * Shows one pending order's payment details, lets the user pay for it or cancel it, and counts
 * down the time left until it is paid, cancelled or expires. initThings reads the order id, list
 * position and order type from the intent extras, inflates the loading view, creates the countdown
 * and then asks OrderPaymentPresenter to load the order. The view callbacks showPendingPayment and
 * showPaymentStatus fill the page and apply a cancellation, while payment results arrive as RxBus
 * events handled in initThings. Cancelling, paying and expiry each set payStatus to "2", and
 * onDestroy reports that to the caller as RESULT_OK.
 */
package com.vallavel.lida.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import butterknife.ButterKnife;

import com.statusbar.util.StatusBarHelper;
import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.fragment.CloudPendingFragment;
import com.vallavel.lida.ui.fragment.CloudReCordCancelFragment;
import com.vallavel.lida.ui.fragment.CloudRecordFFragment;
import com.vallavel.lida.ui.fragment.CloudWholeFragment;
import com.vallavel.lida.ui.mvp.presenter.OrderPaymentPresenter;
import com.vallavel.lida.ui.mvp.view.PendingPaymentView;
import com.vallavel.lida.ui.mvp.model.DialogModelEntity;
import com.vallavel.lida.ui.mvp.model.PendingPaymentDetails;
import com.vallavel.lida.ui.widget.FactoryDataItem;
import com.vallavel.lida.ui.widget.callback.DialogButtonTwoBack;
import com.vallavel.lida.ui.widget.dialog.FactoryPayDialog;
import com.vallavel.lida.ui.widget.dialog.UnifiedDialog;
import com.vallavel.lida.ui.widget.utils.CountDownUtil;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.SpUtils;
import com.tellelia.widget.LoadAnimView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.common.LineOfInfoView;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.shapview.RectButton;
import com.tellelia.widget.shapview.RectLineButton;

/**
 * PendingPaymentView is the side the presenter calls back on, and DialogButtonTwoBack receives the
 * button choices from the cancel dialog.
 */
public class PendingPaymentDetailsActivity extends BaseActivity implements PendingPaymentView, DialogButtonTwoBack {

    /**
     * setStatusBar applies the status bar height to this layout.
     */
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
    /**
     * This may be null because the lookup is optional; initThings inflates the stub through
     * findViewById rather than through this field.
     */
    @Nullable
    @BindView(R.id.stub)
    ViewStub stub;
    /**
     * This view stays visible until showPendingPayment hides it once the details are on screen.
     */
    private LoadAnimView loadAnimView;
    /**
     * This comes from the "order_id" extra and is used to load the order, cancel it and load share
     * info, and it is also passed on to the success screen.
     */
    private String orderId;
    /**
     * This is created in initThings before the load is requested, and it is stopped on
     * cancellation, on payment and in onDestroy.
     */
    private CountDownUtil countDownTimer;
    /**
     * This is the order's row in the calling list, handed back to CloudPendingFragment and sent in
     * the payment event.
     */
    private int position;
    /**
     * Only the value "0" causes the 2048 event to be posted after a cancellation or a payment.
     */
    private String orderType;
    /**
     * This holds the last pay dialog opened, so that dialog id "2" or event 2047 can dismiss it.
     */
    private FactoryPayDialog payDialog;
    /**
     * 撤销订单的事件回调
     */
    private DialogButtonTwoBack callback = this;
    /**
     * This stays null until showPendingPayment runs, and both the pay button and showPaymentPair
     * read from it.
     */
    PendingPaymentDetails paymentDetails;
    String payStatus = "1";//1未处理，2已付款、已取消或已超时

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_pending_payment_details;
    }

    @Override
    protected void setStatusBar() {
        // After the base setup, the bar colour #00ffffff has alpha 00, so the status bar is fully
        // transparent over the header.
        super.setStatusBar();
        //设置状态栏的高度
        StatusBarHelper.setStatusBarHeight(this, 1, ll);
        //设置状态栏的颜色
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }


    /**
     * createPresenter delegates here, and every (OrderPaymentPresenter) cast in this class relies
     * on this type.
     */
    public OrderPaymentPresenter newPresenter() {
        return new OrderPaymentPresenter();
    }

    @Override
    public void showPaymentStatus(int request, String msg) {
        // A request value of 1 means the cancellation succeeded; any other value only shows msg,
        // and the order stays payable.
        if (request == 1) {
            this.payStatus = "2";
            if (countDownTimer != null) countDownTimer.onDestroy();

            // Each list screen is reached through its static instance and checked for null first,
            // because that screen may not exist at this point.
            if (CloudPendingFragment.instance != null) CloudPendingFragment.instance.onPaymentResult(position, orderType);
            if (CloudWholeFragment.instance != null) CloudWholeFragment.instance.refreshData();
            if (CloudReCordCancelFragment.instance != null) CloudReCordCancelFragment.instance.reload();
            // The 2048 event is posted only for order type "0".
            if (orderType.equals("0")) RxBus.getDefault().post(new EventMessage(2048, "1"));
            tvHasTime.setVisibility(View.GONE);
            tvWaitPay.setText(getContext().getString(R.string.have_cancelled));
            layCommit.setVisibility(View.GONE);
            relaBg.setBackgroundResource(R.drawable.bg_pending_paymet_black);
            layMoney.setVisibility(View.GONE);
        } else {
            ToastUtils.show(getContext(), msg);
        }
        // This closes the wait dialog that buttonTwoBalck opened, on success and on failure alike.
        DialogUtils.dismiss();
    }

    @Override
    public void showPendingPayment(PendingPaymentDetails data, int countDown) {
        // The details are kept so that the pay button and showPaymentPair can read them later.
        this.paymentDetails = data;
        tvWing.setText(data.amount_coin);
        tvMoney.setText(getContext().getString(R.string.renminbi_symbol) + data.zong_fee);
        tvName.setText(data.name);
        tvPhone.setText(data.mobile);
        tvCode.setText(data.agent_code);
        tvOrder.setText(data.order_sn);
        tvOrderTime.setText(data.add_tm);
        // The province, city and street are joined with no separator after the "<address>:"
        // prefix.
        tvAddress.setText(getContext().getString(R.string.address) + ":" + data.province_name + data.city_name + data.address);
        lineCourier.setSubTitle(data.shipp_name);
        lineWing.setSubTitle(data.amount_coin);
        // The gift line is shown only when liwu_price is non-empty and greater than zero: "0" or
        // "" hides it, and "12.5" shows it with the currency symbol.
        if (!TextUtils.isEmpty(data.liwu_price)) {
            if (Double.parseDouble(data.liwu_price) > 0) {
                lineGift.setVisibility(View.VISIBLE);
                lineGift.setSubTitle(getContext().getString(R.string.renminbi_symbol) + data.liwu_price);
            } else {
                lineGift.setVisibility(View.GONE);
            }
        } else {
            lineGift.setVisibility(View.GONE);
        }
        lineCourierMoney.setSubTitle(getContext().getString(R.string.renminbi_symbol) + data.kuaidi_fee);

        linePackaging.setSubTitle(getContext().getString(R.string.renminbi_symbol) + data.baozhuang_fee);

        lineGoodsPrice.setSubTitle("￥" + data.goods_fee);
        /**
         * 优惠券金额
         */
        lineRedPacket.setSubTitle("￥" + data.coupon_fee);
        lineOrderTotalPrice.setSubTitle("￥" + data.zong_fee);
        // A non-empty remark hides textRewmarks and is shown in editRemarkd, while an empty remark
        // leaves both views as the layout set them.
        if (!TextUtils.isEmpty(data.rmark)) {
            textRewmarks.setVisibility(View.GONE);
            editRemarkd.setText(data.rmark);
        }

        // One FactoryDataItem row is appended to layGoods for each goods entry, and each row is
        // attached before its data is set.
        if (data.goods_list != null && data.goods_list.size() > 0) {
            for (int i = 0; i < data.goods_list.size(); i++) {
                FactoryDataItem dataItem = new FactoryDataItem(getContext());
                layGoods.addView(dataItem);
                dataItem.setData2(data.goods_list.get(i));

            }

        }
        // dzf_tm is parsed as a long and passed to start2, which needs countDownTimer to have been
        // created in initThings already.
        long millisInFuture = Long.parseLong(data.dzf_tm);
        countDownTimer.start2(millisInFuture, new CountDownUtil.OnCountDownCallBack() {
            @Override
            public void onFinish() {

                // On expiry the order counts as settled, so the header turns to the dark
                // background and the amount and buttons are hidden.
                payStatus = "2";
                tvHasTime.setVisibility(View.GONE);
                tvWaitPay.setText(getContext().getString(R.string.overduepayment));
                layMoney.setVisibility(View.GONE);
                layCommit.setVisibility(View.GONE);
                relaBg.setBackgroundResource(R.drawable.bg_pending_paymet_black);
            }

            @Override
            public void onProcess(int day, int hour, int minute, int second) {
                // The day argument is not shown; for example, hour 2, minute 5 and second 9 give
                // the_remaining text followed by ":2小时5分9秒".
                tvHasTime.setText(getContext().getString(R.string.the_remaining) + ":" + hour + "小时" + minute + "分" + second + "秒");

            }
        });
        // The page scrolls back to the top after the goods rows are added, and only then is the
        // loading view hidden.
        scroll.smoothScrollTo(0, 0);
        loadAnimView.setVisibility(View.GONE);
    }

    @Override
    public void showPaymentPair(String orderId, String urlCode) {
        // The orderId parameter goes under "url" while the field this.orderId goes under
        // "order_id"; the name, coin and money come from paymentDetails, and finish then runs
        // onDestroy.
        DialogUtils.dismiss();
        ActivityNavigator.startActivityWithBundle(PendingPaymentDetailsActivity.this, FactorySuccessActivity.class,
                new BundleBuilder().put("url", orderId).put("order_id", this.orderId).put("urlcode", urlCode).put("headimg", paymentDetails.headimg).put("name", paymentDetails.name).put("zcoinnumber", paymentDetails.amount_coin).put("money", paymentDetails.zong_fee).getBundle());
        finish();
    }

    @Override
    public void buttonTwoBalck(DialogModelEntity entity) {
        Log.e("ASafjh", "" + entity.dynam_id);
        // Id "1" comes from the cancel confirmation: the wait dialog stays up until
        // showPaymentStatus dismisses it.
        if (entity != null && entity.dynam_id.equals("1")) {
            DialogUtils.showPleaseWait(getContext());
            ((OrderPaymentPresenter) presenter).cancelOrder(orderId);
        } else if (entity.dynam_id.equals("2")) {
            if (payDialog != null) payDialog.dismiss();

        }


    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {
        // The confirmation dialog is built with entity id "1" and with callback, so its answer
        // lands in buttonTwoBalck.
        rbCancle.setOnClickListener(v -> {
            DialogModelEntity entity = new DialogModelEntity("1");
            UnifiedDialog dialog = new UnifiedDialog(getContext(), "0", "2", "", getContext().getString(R.string.are_you_sure_cancle_order), entity, null, getString(R.string.cancel), getString(R.string.confirm), callback);
            dialog.show();
        });
        rbGoPay.setOnClickListener(v -> {
            // A new dialog is made on each tap and replaces payDialog, and it needs paymentDetails
            // to be loaded; it is given the presenter so it can start payment itself.
            payDialog = new FactoryPayDialog(getContext(), paymentDetails.amount_coin, paymentDetails.zong_fee, paymentDetails.order_id, paymentDetails.msg, (OrderPaymentPresenter) presenter);
            payDialog.show();

        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        // The handlers for events 69 and 2072 act only while the stored "paytype" is still 5.
        SpUtils.put("paytype", 5);
        Bundle bundle = getIntent().getExtras();
        // Without extras, orderId and orderType stay null and position stays 0.
        if (bundle != null) {
            orderId = bundle.getString("order_id");
            position = bundle.getInt("position");
            orderType = bundle.getString("type");
        }

        loadAnimView = (LoadAnimView) ((ViewStub) findViewById(R.id.stub)).inflate();
        countDownTimer = new CountDownUtil();
        ((OrderPaymentPresenter) presenter).loadPendingPayment(orderId);
        addRxBus(RxBus.getDefault().toObservable(EventMessage.class).subscribe(event -> {
            // Code 69 is handled as a successful payment: the lists are refreshed, the header
            // shows factory_paysuess, and the amount and buttons are hidden.
            if (event.code == 69) {
                if (SpUtils.getInt("paytype") == 5) {
                    payStatus = "2";
                    if (CloudPendingFragment.instance != null) CloudPendingFragment.instance.onPaymentResult(position, orderType);
                    if (CloudWholeFragment.instance != null) CloudWholeFragment.instance.refreshData();
                    if (CloudRecordFFragment.instance != null) CloudRecordFFragment.instance.refreshData();
                    // Unlike the cancellation path, this 2048 event also carries position.
                    if (orderType.equals("0")) RxBus.getDefault().post(new EventMessage(2048, "1", position));
                    tvHasTime.setVisibility(View.GONE);
                    tvWaitPay.setText(getContext().getString(R.string.factory_paysuess));
                    RxBus.getDefault().post(new EventMessage(669, ""));
                    layMoney.setVisibility(View.GONE);
                    layCommit.setVisibility(View.GONE);
                    // Stopping the countdown keeps its onFinish from later replacing the paid
                    // header with overdue text, and share info is requested afterwards.
                    if (countDownTimer != null) countDownTimer.onDestroy();
                    ((OrderPaymentPresenter) presenter).loadShareInfo(orderId);
                }
            } else if (event.code == 2072) {
                if (SpUtils.getInt("paytype") == 5) {
                    // event.data must be an Integer: -1 closes the wait dialog and asks the user
                    // to try again, -2 only closes it, and other values are ignored.
                    int countDown = (Integer) event.data;
                    if (countDown == -1) {
                        DialogUtils.dismiss();
                        ToastUtils.show(getContext(), "请再次尝试");
                    }
                    if (countDown == -2) {
                        DialogUtils.dismiss();
                    }
                }

            } else if (event.code == 2047) {
                // Event 2047 closes the pay dialog whatever the stored paytype is.
                if (payDialog != null) payDialog.dismiss();
            }
        }, Throwable::printStackTrace));

    }

    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        // ButterKnife.bind fills the @BindView fields through
        // PendingPaymentDetailsActivity_ViewBinding, after super.onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) countDownTimer.onDestroy();
        // RESULT_OK is set only when the order was cancelled, paid or expired; otherwise the state
        // is just logged.
        if (payStatus.equals("2")) {
            setResult(RESULT_OK);
        } else {
            Log.e("Asdaskf", "onDestroy:" + payStatus);
        }
        super.onDestroy();
    }
}
