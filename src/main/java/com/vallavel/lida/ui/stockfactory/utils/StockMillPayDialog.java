/*
 * Shows a bottom sheet that cannot be cancelled, displays an order amount, and starts a WeChat
 * payment for it. A constructor stores the order fields and one of two presenters, then runs init
 * to build the sheet. Callers then call show, and later dismiss. Tapping the pay button opens a
 * progress dialog; when WeChat is installed, setWxPay asks whichever presenter is set for payment
 * info and passes a successful result to WeChatShare.pay. Without WeChat it shows a toast and
 * tries to open the app store page instead, and the close icon only posts an RxBus event.
 */
package com.vallavel.lida.ui.stockfactory.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.BottomSheetDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.stockfactory.mvp.presenter.StockMillTwoPresenter;
import com.vallavel.lida.ui.stockfactory.mvp.presenter.StockPayDetailsPresenter;
import com.tellelia.common.inter.OnAcceptErrorListener;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.ui.mvp.model.WeChatPayInfo;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.share.WeChatShare;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.shapview.RectButton;

public class StockMillPayDialog {
    private Context context;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Order values passed unchanged to the presenter's goPay; money is also shown on screen with a
     * currency sign in front.
     */
    private String coin;
  private String money;
    private String orderid;
    private String msg;
    /**
     * Only one of these two presenters is set, depending on which constructor ran; setWxPay calls
     * goPay on each one that is non-null.
     */
    StockMillTwoPresenter factoryTwoPresenter;
    StockPayDetailsPresenter pendingPaymentDetailsPresenter;
    private View layout;
    private ImageView ivClose;
    private TextView tvMoney;
    private RectButton rectButton;

    /**
     * Builds the sheet immediately, but nothing is visible until show() is called.
     */
    public StockMillPayDialog(Context context, String coin, String money, String orderid, String msg, StockMillTwoPresenter factoryTwoPresenter) {
        this.context = context;
        this.coin = coin;
        this.money = money;
        this.orderid = orderid;
        this.msg = msg;
        this.factoryTwoPresenter = factoryTwoPresenter;
        init();
    }

    public StockMillPayDialog(Context context, String coin, String money, String orderid, String msg, StockPayDetailsPresenter pendingPaymentDetailsPresenter) {
        this.context = context;
        this.coin = coin;
        this.money = money;
        this.orderid = orderid;
        this.msg = msg;
        this.pendingPaymentDetailsPresenter = pendingPaymentDetailsPresenter;
        init();

    }

    private void init() {
        // With no context nothing is built and bottomSheetDialog stays null, so this dismiss call
        // and the null checks in dismiss() and show() all do nothing.
        if (context == null) {

            this.dismiss();
            return;
        }
        bottomSheetDialog = new BottomSheetDialog(context);

        // Back presses and outside touches do not close the sheet, so it closes only through
        // dismiss().
        bottomSheetDialog.setCancelable(false);
        layout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.mill_pay, null);
        ivClose = layout.findViewById(R.id.iv_close);
        tvMoney = layout.findViewById(R.id.tv_money);
        rectButton = layout.findViewById(R.id.rect_button);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts event code 2047 instead of closing the sheet; the sheet stays open unless
                // a receiver of that event calls dismiss().
                RxBus.getDefault().post(new EventMessage(2047, ""));


            }
        });
        // Example: money "12.50" becomes "￥12.50", which tvMoney shows with split font sizes and
        // which is appended to the pay button label.
        String mon = "￥" + money;
        setTokenFontColor(mon, tvMoney);
        rectButton.setText(context.getString(R.string.wechat_payment) + " " + mon);
        rectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This progress dialog is closed by the result listeners in setWxPay, or right
                // below when WeChat is missing.
                DialogUtils.showProgress(context, context.getString(R.string.Requesting_please_wait));
                if (WeChatShare.isWeChatInstalled(context)) {
                    setWxPay();
                } else {
                    DialogUtils.dismiss();
                    ToastUtils.show(context, "您未安装微信或微信版本过低,无法进行支付");
                    // Opens the store listing for the WeChat package; if no activity handles the
                    // market scheme, the exception is caught and only the toast remains.
                    Uri uri = Uri.parse("market://details?id=" + "com.tencent.mm");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (context != null) {
                        try {
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // No app can open the store link; the toast above already informs the user.
                        }
                    }
                }
            }
        });
        bottomSheetDialog.setContentView(layout);

    }

    private void testWxPay(WeChatPayInfo weChatPayInfo) {

        // Called only with data from a goPay response whose status is 1.
        WeChatShare.pay(context, weChatPayInfo);
    }

    public void dismiss() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
    }

    //修改字体大小
    public void setTokenFontColor(String number, TextView textView) {
        // The string is split at its first dot. For "￥12.50", token[0] is "￥12" with length 3, so
        // characters 0 to 3 get 18dp and ".50" gets 15dp. With no dot the whole string is 18dp and
        // the second span covers nothing. Any exception falls back to plain unstyled text.
        try {
            String[] token = number.split("\\.");
            int integer = token[0].length();
            Spannable span = new SpannableString(number);
            //设置样式大小
            span.setSpan(new AbsoluteSizeSpan(18, true), 0, integer, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(15, true), integer, number.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            textView.setText(span);
        } catch (Exception e) {
            textView.setText(number);
        }
    }

    /**
     * Each success callback first closes the progress dialog, then pays when the status is 1, or
     * else toasts the message from res.getMsg().
     */
    public void setWxPay() {
        if (factoryTwoPresenter != null) {
            factoryTwoPresenter.goPay(orderid, msg, new OnAcceptResListener<WeChatPayInfo>() {
                @Override
                public boolean onResAccept(Res<WeChatPayInfo> res) {
                    DialogUtils.dismiss();
                    if (res.getStatus() == 1) {
                        WeChatPayInfo weChatPayInfo = res.getData();
                        testWxPay(weChatPayInfo);
                    } else {
                        ToastUtils.show(context, res.getMsg());
                    }
                    return false;
                }
            }, new OnAcceptErrorListener() {
                @Override
                public boolean onResAccept(Throwable throwable) {
                    return false;
                }
            });

        }
        if (pendingPaymentDetailsPresenter != null) {
            pendingPaymentDetailsPresenter.goPay(orderid, msg, new OnAcceptResListener<WeChatPayInfo>() {
                @Override
                public boolean onResAccept(Res<WeChatPayInfo> res) {
                    DialogUtils.dismiss();
                    if (res.getStatus() == 1) {
                        WeChatPayInfo weChatPayInfo = res.getData();
                        testWxPay(weChatPayInfo);
                    } else {
                        ToastUtils.show(context, res.getMsg());
                    }
                    return false;
                }
            }, new OnAcceptErrorListener() {
                @Override
                public boolean onResAccept(Throwable throwable) {
                    return false;
                }
            });
        }
    }

    /**
     * Does nothing when init returned early because the context was null.
     */
    public void show() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.show();
        }
    }
}
