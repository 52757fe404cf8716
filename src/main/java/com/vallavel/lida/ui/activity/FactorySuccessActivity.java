/*
 * Shows a success screen filled from intent extras (avatar, name, two amounts), asks
 * CardPresenter2 for a card tied to the order, and presents that card either as a scratch-card
 * dialog or as a web-based draw dialog. showCard and showCardResource are the CardView3 callbacks,
 * and showCardResource depends on the dialog and title that showCard stored. A
 * notification-permission banner is computed on start and computed again on resume only after the
 * user opened system settings from it. Each listener that finishes the screen, the back key and
 * the swipe-back gesture post an EventMessage with code 2088 on RxBus.
 */
package com.vallavel.lida.ui.activity;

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
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.model.CardBean;
import com.vallavel.lida.ui.mvp.presenter.CardPresenter2;
import com.vallavel.lida.ui.mvp.view.CardView3;
import com.vallavel.lida.ui.widget.OpenMessageNoticeView;
import com.vallavel.lida.ui.widget.dialog.CardScratchCardDialog;
import com.vallavel.lida.ui.widget.dialog.CardScratchView;
import com.vallavel.lida.ui.widget.dialog.EleventLuckDrawDialog;
import com.vallavel.lida.ui.widget.utils.GoSystemSettingUtils;
import com.vallavel.lida.ui.widget.utils.OpenNotifitionUtils;
import com.tellelia.AppManager;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.AppInfoUtils;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.shapview.CircleImageView;
import com.tellelia.widget.shapview.RectButton;
import com.statusbar.util.StatusBarHelper;
import com.utils.RES;

/**
 * 功能描述：成功
 */
public class FactorySuccessActivity extends BaseActivity implements CardView3 {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.ll_looklog)
    LinearLayout llLooklog;
    @BindView(R.id.rebut_notice)
    RectButton rebutNotice;
    private String url;
    private String urlCode;
    private String orderId;
    @BindView(R.id.image_avator)
    CircleImageView imageAvator;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_look)
    TextView tvLook;
    @BindView(R.id.tv_daibi)
    TextView tvDaibi;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_z_balance)
    TextView tvZBalance;
    @BindView(R.id.ll_z_balance)
    LinearLayout llZBalance;
    private String headImage;
    private String userName;
    @BindView(R.id.open_message)
    OpenMessageNoticeView openMessage;
    /**
     * Set only when the user opens notification settings from the banner, so onResume refreshes
     * the banner just after that round trip; cleared at the start of each refresh.
     */
    boolean returnedFromSettings = false;

    /**
     * Decides banner visibility from whether notifications are enabled, the stored dismissal and
     * whether the version code changed since it was last stored. Later steps override earlier
     * ones, so a version change wins over everything. Example: stored messageCode 5, current 6,
     * closeMessage "close", notifications on: the banner is first hidden, stays hidden by the
     * dismissal, is then shown because 5 != 6, and messageCode becomes 6, so it appears once after
     * each upgrade.
     */
    private void updateMessageNoticeView() {
        returnedFromSettings = false;

        boolean isEnable = OpenNotifitionUtils.isNotificationEnabled(getApplicationContext());
        int code = AppInfoUtils.getVersionCode(getContext());
        SpUtils.getInstance();
        int beforeCode = SpUtils.getInt("messageCode");
        // A stored 0 counts as a first run: the current code is saved and used, so no version
        // change is seen on this pass.
        if (beforeCode == 0) {
            SpUtils.getInstance();
            SpUtils.put("messageCode", code);
            beforeCode = code;
        }
        SpUtils.getInstance();
        // Read before the reset below, so this pass still uses the old dismissal; the reset only
        // affects later passes.
        String isClose = SpUtils.getString("closeMessage", "open");
        // Only a higher code clears the dismissal; a lower code than stored leaves it as it is,
        // though it still forces the banner visible further down.
        if (code > beforeCode) {
            SpUtils.getInstance();
            SpUtils.put("closeMessage", "open");
        }

        if (!isEnable) {
            openMessage.setVisibility(View.VISIBLE);
        } else {
            openMessage.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(isClose) && isClose.equals("close")) {
            openMessage.setVisibility(View.GONE);
        }

        // Storing the new code here means the forced display happens only once per version change.
        if (beforeCode != code) {
            SpUtils.getInstance();
            SpUtils.put("messageCode", code);
            openMessage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Supplies the presenter returned by createPresenter; callers cast presenter back to
     * CardPresenter2 to reach loadCard and saveCard.
     */
    public CardPresenter2 newPresenter() {
        return new CardPresenter2();
    }

    private String cardTitle;
    private CardScratchCardDialog cardDialog;

    /**
     * A card_id that is non-empty and not "0" leads to a scratch card. Otherwise a non-empty
     * web_url opens the draw dialog, and with neither, nothing is shown. Example: card_id "0" with
     * a web_url skips the scratch card and opens EleventLuckDrawDialog.
     */
    @Override
    public void showCard(final CardBean card) {
        if (!TextUtils.isEmpty(card.card_id) && !card.card_id.equals("0")) {
            // Kept for showCardResource, which formats the congratulation text from it.
            cardTitle = card.getTitle();
            // The wait dialog is dismissed once the card bitmap has arrived, or when the load
            // fails.
            DialogUtils.showPleaseWait(FactorySuccessActivity.this);
            // Created before the image request so the listeners below can attach at once; the
            // dialog is shown only in onResourceReady.
            cardDialog = new CardScratchCardDialog(this, 2);
            Glide.with(FactorySuccessActivity.this).asBitmap().load(card.getImg()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    cardDialog.setData(resource, "1");
                    cardDialog.show();
                    DialogUtils.dismiss();
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    DialogUtils.dismiss();
                }
            });
            // When the cover is fully scratched, the card is saved through the presenter under its
            // log_id.
            cardDialog.getSvCover().setOnCompleteListener(new CardScratchView.OnCompleteListener() {
                @Override
                public void complete() {
                    ((CardPresenter2) presenter).saveCard(card.getLog_id());
                }
            });
            // Accepting opens the collection screen but leaves this screen open.
            cardDialog.getIvAcceptCard().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityNavigator.startActivity(FactorySuccessActivity.this, CollectCardActivity.class);
                    cardDialog.dismiss();
                }
            });
            cardDialog.getIvClose().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cardDialog.dismiss();
                }
            });
        } else {
            if (!TextUtils.isEmpty(card.web_url)) {
                new EleventLuckDrawDialog(getContext(), card.web_url).show();

            }
        }
    }

    /**
     * Uses cardDialog and cardTitle from showCard, so it relies on a scratch card having been set
     * up there first. It formats the title into the congratulation string, then closes the dialog
     * and opens the collection screen.
     */
    @Override
    public void showCardResource(RES res) {
        cardDialog.getTvCardTitle().setText(String.format(getString(R.string.congratulation_get_card), cardTitle));
        cardDialog.getTvCardTitle().setVisibility(View.VISIBLE);
        cardDialog.dismiss();
        ActivityNavigator.startActivity(FactorySuccessActivity.this, CollectCardActivity.class);
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Each button that leaves the screen posts the 2088 event and then finishes. The balance link
     * is the exception in order: it starts AboutBalanceActivity before posting.
     */
    @Override
    public void initListeners() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RxBus.getDefault().post(new EventMessage(2088, ""));
                finish();
            }
        });
        llLooklog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RxBus.getDefault().post(new EventMessage(2088, ""));
                finish();
            }
        });
        rebutNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RxBus.getDefault().post(new EventMessage(2088, ""));
                // Forwards the url and urlcode taken from the extras; this is the only place those
                // two fields are read.
                ActivityNavigator.startActivityWithBundle(getContext(), PlantSuccessActivity.class, new BundleBuilder().put("url", url).put("urlcode", urlCode).getBundle());
                finish();
            }
        });
        tvLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RxBus.getDefault().post(new EventMessage(2088, ""));
                ActivityNavigator.startActivityWithBundle(getContext(), CloudRecordActivity.class, new BundleBuilder().put("type", "1").getBundle());
                finish();
            }
        });
        llZBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.startActivity(getContext(), AboutBalanceActivity.class);
                RxBus.getDefault().post(new EventMessage(2088, ""));
                finish();
            }
        });

        // Saving the dismissal makes later refreshes hide the banner until a version upgrade
        // resets it to "open".
        openMessage.getImgClose().setOnClickListener(view -> {
            SpUtils.getInstance();
            SpUtils.put("closeMessage", "close");
            openMessage.setVisibility(View.GONE);
        });

        // The flag makes onResume rebuild the banner on return, picking up a permission the user
        // may have just granted.
        openMessage.getLayGoSetting().setOnClickListener(view -> {
            returnedFromSettings = true;
            GoSystemSettingUtils.goMessageSetting(getContext());
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // Without extras every field stays null, the views keep their layout contents and loadCard
        // receives a null order id.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString("url");
            orderId = bundle.getString("order_id");
            urlCode = bundle.getString("urlcode");
            headImage = bundle.getString("headimg");
            userName = bundle.getString("name");
            String zcoinnumber = bundle.getString("zcoinnumber");
            String money = bundle.getString("money");
            tvDaibi.setText(zcoinnumber);
            // The balance is shown with the ￥ sign prefixed to the raw extra string.
            tvBalance.setText("￥" + money);
            ImageLoader.loadAvatar(getContext(), headImage, imageAvator);
            tvName.setText(userName);
        }
        updateMessageNoticeView();
        ((CardPresenter2) presenter).loadCard(orderId);
    }

    /**
     * On the back key this posts the 2088 event, removes the activity from AppManager and
     * finishes. false is returned for every key, back included.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            RxBus.getDefault().post(new EventMessage(2088, ""));
            AppManager.getInstance().removeActivity(this);
            finish();
        }
        return false;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_factory_success;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Applies status-bar mode 1, passing the ll layout to the helper.
        StatusBarHelper.setStatusBarMode(this, 1, ll);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes only after a trip to settings, so ordinary resumes keep the current banner
        // state.
        if (returnedFromSettings) {
            updateMessageNoticeView();
        }
    }

    @Override
    public void onSwipeBackLayoutExecuted() {
        // Swipe-back is another way out, so it posts the same 2088 event as the buttons and the
        // back key.
        super.onSwipeBackLayoutExecuted();
        RxBus.getDefault().post(new EventMessage(2088, ""));
    }
}
