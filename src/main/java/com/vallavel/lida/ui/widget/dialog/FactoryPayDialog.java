/*
 * Shows a bottom sheet with an order's coin amount and price, and starts a WeChat payment for that
 * order. Each of the two constructors stores the order details and one presenter, then builds the
 * views in init. The pay button calls setWxPay, which asks whichever presenter is set for payment
 * parameters. A successful result goes to WeChatShare.pay. The shared DialogUtils progress
 * indicator opens on click and closes when a response or error arrives, or when WeChat is missing.
 * Nothing is displayed until the caller invokes show().
 */
package com.vallavel.lida.ui.widget.dialog;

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
import com.vallavel.lida.ui.mvp.presenter.EleOrderSharePresenter;
import com.vallavel.lida.ui.mvp.presenter.OrderPaymentPresenter;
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

public class FactoryPayDialog {
    /**
     * Display strings. money gets a yuan sign in front before rendering, and both values are split
     * at the first '.' so the whole-number part is drawn larger.
     */
    private String coin;
    private String money;

    private BottomSheetDialog bottomSheetDialog;
    private View layout;
    private ImageView ivClose;
    private TextView tvCoin;
    private RectButton rectButton;
    private TextView tvMoney;
    private String orderid;
    private String msg;
    private Context context;
    /**
     * Set only by the first constructor; when non-null, setWxPay sends the request through payWx.
     */
    EleOrderSharePresenter factoryTwoPresenter;

    /**
     * Set only by the second constructor; when non-null, setWxPay sends the request through
     * goWxPay2. Since each constructor sets one presenter, at most one of the two is non-null.
     */
    OrderPaymentPresenter pendingPaymentDetailsPresenter;

    public FactoryPayDialog(Context context, String coin, String money, String orderid, String msg, EleOrderSharePresenter factoryTwoPresenter) {
        this.context = context;
        this.coin = coin;
        this.money = money;
        this.orderid = orderid;
        this.msg = msg;
        this.factoryTwoPresenter = factoryTwoPresenter;
        init();
    }

    public FactoryPayDialog(Context context, String coin, String money, String orderid, String msg,
                            OrderPaymentPresenter pendingPaymentDetailsPresenter) {
        this.context = context;
        this.coin = coin;
        this.money = money;
        this.orderid = orderid;
        this.msg = msg;
        this.pendingPaymentDetailsPresenter = pendingPaymentDetailsPresenter;
        init();
    }

    /**
     * A null context returns before the sheet is created, so bottomSheetDialog stays null. The
     * dismiss call here and any later show or dismiss calls then do nothing.
     */
    private void init() {
        if (context == null) {
            dismiss();
            return;
        }
        bottomSheetDialog = new BottomSheetDialog(context);
        // Back presses and outside taps cannot close the sheet. The close icon does not dismiss it
        // either; it only posts a bus event.
        bottomSheetDialog.setCancelable(false);
        layout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.factory_pay, null);
        ivClose = layout.findViewById(R.id.iv_close);
        tvCoin = layout.findViewById(R.id.tv_coin);
        tvMoney = layout.findViewById(R.id.tv_money);
        rectButton = layout.findViewById(R.id.rect_button);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts an EventMessage with code 2047 and an empty payload on the default RxBus.
                // The sheet itself stays open until something calls dismiss().
                RxBus.getDefault().post(new EventMessage(2047, ""));

            }
        });
        setTokenFontColor(coin, tvCoin);
        // Example: money "12.50" gives price "￥12.50". It is shown as "￥12" at 18dp and ".50" at
        // 15dp, and the button reads the wechat_payment text, a space, then "￥12.50".
        String price = "￥" + money;
        setTokenFontColor(price, tvMoney);
        rectButton.setText(context.getString(R.string.wechat_payment) + " " + price);
        rectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress dialog opens before the install check, so both branches must close
                // it: the missing-app branch below, and the presenter callbacks in setWxPay.
                DialogUtils.showProgress(context, context.getString(R.string.Requesting_please_wait));
                if (WeChatShare.isWeChatInstalled(context)) {
                    setWxPay();
                } else {
                    DialogUtils.dismiss();
                    ToastUtils.show(context, "您未安装微信或微信版本过低,无法进行支付");
                    // Sends the user to the app-store listing for WeChat. If no app can handle the
                    // link, the exception is swallowed.
                    Uri uri = Uri.parse("market://details?id=com.tencent.mm");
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

    /**
     * Hands the server-built payment parameters to WeChatShare.pay, which launches the payment in
     * WeChat.
     */
    private void testWxPay(WeChatPayInfo data) {
        WeChatShare.pay(context, data);
    }

    public void dismiss() {
        // The null check covers the case where init returned early on a null context.
        if (bottomSheetDialog != null)
            bottomSheetDialog.dismiss();
    }

    /**
     * Draws the text before the first '.' at 18dp and the rest, dot included, at 15dp, both in
     * dip. Example: "3.75" gives index 1, so "3" is large and ".75" small; "100" gives index 3 and
     * an empty second span. Any exception falls back to plain text, such as a null token or "."
     * splitting to an empty array.
     */
    public void setTokenFontColor(String token, TextView tvPrice) {
        try {
            int index = token.split("\\.")[0].length();
            Spannable sp = new SpannableString(token);//获取要显示的文本。并设置给予sp
            sp.setSpan(new AbsoluteSizeSpan(18, true), 0, index, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            sp.setSpan(new AbsoluteSizeSpan(15, true), index, token.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvPrice.setText(sp);
        } catch (Exception e) {
            tvPrice.setText(token);
        }

    }


    public void setWxPay() {
        // Both callbacks first close the progress dialog. On status 1, res.getData() is cast to
        // WeChatPayInfo and the payment starts; any other status toasts the server message. Errors
        // only close the progress dialog. Each listener returns false to the presenter.
        if (factoryTwoPresenter != null) {
            factoryTwoPresenter.payWx(orderid, msg, new OnAcceptResListener() {
                @Override
                public boolean onResAccept(Res res) {
                    DialogUtils.dismiss();

                    if (res.getStatus() == 1) {

                        WeChatPayInfo data = (WeChatPayInfo) res.getData();
                        testWxPay(data);


                    } else {
                        ToastUtils.show(context, res.getMsg());
                    }
                    return false;
                }
            }, new OnAcceptErrorListener() {
                @Override
                public boolean onResAccept(Throwable throwable) {
                    DialogUtils.dismiss();
                    return false;
                }
            });
        }

        // Same flow as the branch above, using goWxPay2.
        if (pendingPaymentDetailsPresenter != null) {
            pendingPaymentDetailsPresenter.goWxPay2(orderid, msg, new OnAcceptResListener() {
                @Override
                public boolean onResAccept(Res res) {
                    DialogUtils.dismiss();

                    if (res.getStatus() == 1) {

                        WeChatPayInfo data = (WeChatPayInfo) res.getData();
                        testWxPay(data);


                    } else {
                        ToastUtils.show(context, res.getMsg());
                    }
                    return false;
                }
            }, new OnAcceptErrorListener() {
                @Override
                public boolean onResAccept(Throwable throwable) {
                    DialogUtils.dismiss();
                    return false;
                }
            });
        }
    }

    public void show() {
        // Nothing appears until this is called, and it does nothing if init returned early.
        if (bottomSheetDialog != null)
            bottomSheetDialog.show();
    }


}
