/*
 * Shows the result screen after a successful stock-mill order. It fills the header from the
 * launching intent's extras and asks the presenter for a card tied to the order. The presenter
 * answers through getCard, which opens either a luck-draw web dialog or a scratch-card dialog.
 * Finishing the scratch calls presenter.setCard, and its reply arrives in setCard. The handlers
 * that leave the screen post EventMessage 2088 first. checkMessage decides whether the
 * notification banner is shown, and onResume runs it again after the user returns from the system
 * settings.
 */
package com.vallavel.lida.ui.stockfactory.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jaeger.library.StatusBarUtil;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.activity.AboutBalanceActivity;
import com.vallavel.lida.ui.activity.CollectCardActivity;
import com.vallavel.lida.ui.mvp.model.CardBean;
import com.vallavel.lida.ui.stockfactory.mvp.presenter.StockMillSuccessPresenter;
import com.vallavel.lida.ui.stockfactory.mvp.view.StockMillSuccessView;
import com.vallavel.lida.ui.widget.OpenMessageNoticeView;
import com.vallavel.lida.ui.widget.dialog.CardScratchCardDialog;
import com.vallavel.lida.ui.widget.dialog.CardScratchView;
import com.vallavel.lida.ui.widget.dialog.EleventLuckDrawDialog;
import com.vallavel.lida.ui.widget.utils.GoSystemSettingUtils;
import com.vallavel.lida.ui.widget.utils.OpenNotifitionUtils;
import com.tellelia.AppManager;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.MessageUtils;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.shapview.CircleImageView;
import com.tellelia.widget.shapview.RectButton;
import com.utils.RES;

public class StockMillSuccessActivity extends BaseActivity<StockMillSuccessPresenter> implements StockMillSuccessView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.ll_looklog)
    LinearLayout llLooklog;
    @BindView(R.id.rebut_notice)
    RectButton rebutNotice;
    /**
     * url and urlcode are not shown here; the notice button forwards them unchanged to
     * StockSuccessActivity.
     */
    private String url;
    private String urlcode;
    private String headimg;
    private String name;
    @BindView(R.id.image_avator)
    CircleImageView imageAvator;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_look)
    TextView tvLook;
    @BindView(R.id.tv_balance)
    TextView tvBalance;

    @BindView(R.id.tv_z_balance)
    TextView tvZBalance;
    @BindView(R.id.ll_z_balance)
    LinearLayout llZBalance;
    @BindView(R.id.open_message)
    OpenMessageNoticeView openMessage;

    /**
     * Read from the "order_id" extra and handed to presenter.getCard; it stays null when the
     * intent has no extras.
     */
    private String orderId;

    /**
     * 卡券弹窗
     */
    private CardScratchCardDialog scratchCardDialog;
    /**
     * Saved in getCard so that setCard, which only receives a RES, can put the card title into the
     * congratulation text.
     */
    private String cardName;

    @Override
    public void initListeners() {
        // The back icon and the log row behave the same: they broadcast 2088 and close without
        // opening another screen.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RxBus.getInstance().post(new EventMessage(2088, ""));
               finish();
            }
        });
        llLooklog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RxBus.getInstance().post(new EventMessage(2088, ""));
                finish();
            }
        });
        // Posts 2088 before starting StockSuccessActivity with the url and urlcode taken from the
        // extras, then closes this screen.
        rebutNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RxBus.getInstance().post(new EventMessage(2088, ""));
                ActivityNavigator.startActivityWithBundle(getContext(), StockSuccessActivity.class, new BundleBuilder().put("url", url)
                        .put("urlcode", urlcode).getBundle());
                finish();
            }
        });

        tvLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RxBus.getInstance().post(new EventMessage(2088, ""));
                ActivityNavigator.startActivityWithBundle(getContext(), StockMillOrderActivity.class, new BundleBuilder().put("type", "1").getBundle());
                finish();
            }
        });
        // Unlike the other handlers, this one starts AboutBalanceActivity before posting 2088.
        llZBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.startActivity(getContext(), AboutBalanceActivity.class);
                RxBus.getInstance().post(new EventMessage(2088, ""));
                finish();
            }
        });
        // Storing "close" makes later checkMessage calls hide the banner, until the stored
        // messageCode no longer matches the current one.
        openMessage.getImgClose().setOnClickListener(view -> {
            SpUtils.getInstance().put("closeMessage", "close");
            openMessage.setVisibility(View.GONE);
        });
        // Setting the flag makes the next onResume run checkMessage again, so the banner reflects
        // whatever the user changed in settings.
        openMessage.getLayGoSetting().setOnClickListener(view -> {
            isOpenMessage = true;
            GoSystemSettingUtils.goMessageSetting(getContext());
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mill_success;
    }
    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setTranslucentForImageView(this, 1, ll);
    }
    @Override
    protected void initThings(Bundle savedInstanceState) {
        // Without extras every field stays null and the header is left untouched, but checkMessage
        // and presenter.getCard still run, with a null orderId.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString("url");
            orderId = bundle.getString("order_id");

            urlcode = bundle.getString("urlcode");
            headimg = bundle.getString("headimg");
            name = bundle.getString("name");
            String price = bundle.getString("money");
            // String concatenation turns a missing "money" extra into the text "￥null".
            tvBalance.setText("￥"+price);
            ImageLoader.display(getContext(), headimg, imageAvator);
            tvName.setText(name);
        }
        checkMessage();
        presenter.getCard(orderId);
    }

    /**
     * Shared between the settings click, which sets it, and onResume, which reads it; checkMessage
     * clears it.
     */
    boolean isOpenMessage = false;

    /**
     * Each step can override the visibility set by the steps before it, so the last matching rule
     * wins. For example, with notifications enabled, a stored code of 3, a current code of 3 and
     * the flag at "open", the banner ends GONE. With a stored code of 3 and a current code of 4,
     * the last block stores 4 and forces the banner VISIBLE, whatever was decided earlier.
     */
    private void checkMessage() {
        isOpenMessage = false;
        boolean isEnabled = OpenNotifitionUtils.isNotificationEnabled(getApplicationContext());
        int messageCode = MessageUtils.getMessageCode(getContext());
        int messageCodeSp = SpUtils.getInstance().getInt("messageCode");
        // A stored 0 is treated as "never saved". The current code is recorded as the baseline, so
        // a first run does not force the banner on.
        if (messageCodeSp == 0) {
            SpUtils.getInstance().put("messageCode", Integer.valueOf(messageCode));
            messageCodeSp = messageCode;
        }
        // s is read before the reset on the next lines, so the reset only affects later calls; in
        // that case the final block shows the banner anyway.
        String s = SpUtils.getInstance().getString("closeMessage", "open");
        if (messageCode > messageCodeSp) {
            SpUtils.getInstance().put("closeMessage", "open");
        }
        if (!isEnabled) {
            openMessage.setVisibility(View.VISIBLE);
        } else {
            openMessage.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(s) && s.equals("close")) {
            openMessage.setVisibility(View.GONE);
        }

        // Any difference, higher or lower, saves the new code and shows the banner, even if
        // "close" was stored.
        if (messageCodeSp != messageCode) {
            SpUtils.getInstance().put("messageCode", Integer.valueOf(messageCode));
            openMessage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The method returns false for every key and never calls super. Back additionally posts
        // 2088, removes this activity from AppManager and finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            RxBus.getInstance().post(new EventMessage(2088, ""));
            AppManager.getInstance().removeActivity(this);
            finish();
        }
        return false;
    }

    @Override
    public StockMillSuccessPresenter createPresenter() {
        return new StockMillSuccessPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // checkMessage runs here only after a trip to settings, not on every resume.
        if (isOpenMessage) {
            checkMessage();
        }
    }

    @Override
    public void onSwipeBackLayoutExecuted() {
        super.onSwipeBackLayoutExecuted();
        RxBus.getInstance().post(new EventMessage(2088, ""));
    }

    @Override
    public void getCard(CardBean bean) {
        // An empty card_id or a card_id of "0" means there is no card. The luck-draw dialog
        // appears only if web_url is non-empty; otherwise nothing is shown.
        if(TextUtils.isEmpty(bean.card_id)||bean.card_id.equals("0")){
            if(!TextUtils.isEmpty(bean.web_url)){
                EleventLuckDrawDialog dialog = new EleventLuckDrawDialog(getContext(),bean.web_url);
                dialog.show();
            }
        }else {
            cardName = bean.getTitle();
            // The wait dialog is dismissed once the card image has loaded or failed to load.
            DialogUtils.showPleaseWait(this);
            // The dialog is built before the image arrives so the listeners below can be attached
            // now. It is shown only once Glide delivers the bitmap.
            scratchCardDialog = new CardScratchCardDialog(this, 2);
            //设置卡券背景
            Glide.with(StockMillSuccessActivity.this).asBitmap().load(bean.getImg()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    scratchCardDialog.setData(resource, "1");
                    scratchCardDialog.show();
                    DialogUtils.dismiss();
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    // If the image fails to load, the card dialog is never shown; only the wait
                    // dialog is closed.
                    DialogUtils.dismiss();
                }
            });
            scratchCardDialog.getSvCover().setOnCompleteListener(new CardScratchView.OnCompleteListener() {
                @Override
                public void complete() {
                    // Finishing the scratch reports the log id. The presenter's reply comes back
                    // through setCard.
                    presenter.setCard(bean.getLog_id());
                }
            });
            scratchCardDialog.getIvAcceptCard().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //收下优惠券
                    ActivityNavigator.startActivity(StockMillSuccessActivity.this, CollectCardActivity.class);
                    scratchCardDialog.dismiss();
                }
            });
            scratchCardDialog.getIvClose().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //关闭对话框
                    scratchCardDialog.dismiss();
                }
            });
        }

    }

    @Override
    public void setCard(RES res) {
        // This relies on scratchCardDialog and cardName having been set in getCard. It fills and
        // reveals the title, then closes the dialog and opens CollectCardActivity.
        scratchCardDialog.getTvCardTitle().setText(String.format(getString(R.string.congratulation_get_card), cardName));
        scratchCardDialog.getTvCardTitle().setVisibility(View.VISIBLE);
        scratchCardDialog.dismiss();
        ActivityNavigator.startActivity(this, CollectCardActivity.class);
    }
}
