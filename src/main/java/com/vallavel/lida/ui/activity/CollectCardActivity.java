/*
 * Runs a card-collection campaign screen backed by CardPresenter. initThings binds the views,
 * pushes the header below the status bar, requests the campaign state with loadCollectCards and
 * subscribes to RxBus events. The presenter answers through showCollectCard, which fills the
 * counts, card grid and prize list, picks one action row, and may open a success dialog and one
 * receive dialog per gift. Tapping a draw count calls loadCard; showCard then opens a scratch-card
 * dialog whose completion calls setCard2. The fields prize, cardCount, giftCount and
 * receivedGiftCount carry state from the last response to later clicks and events, and most
 * actions end by calling loadCollectCards again.
 */
package com.vallavel.lida.ui.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.App;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.adapter.CardAdapter;
import com.vallavel.lida.ui.adapter.PrizeAdapter;
import com.vallavel.lida.ui.mvp.presenter.CardPresenter;
import com.vallavel.lida.ui.mvp.view.CardView2;
import com.vallavel.lida.ui.mvp.model.CardBean;
import com.vallavel.lida.ui.mvp.model.CardGuideBean;
import com.vallavel.lida.ui.mvp.model.CollectCardBean;
import com.vallavel.lida.ui.mvp.model.InputAddressBean;
import com.vallavel.lida.ui.widget.dialog.AcceptGoodsDialog;
import com.vallavel.lida.ui.widget.dialog.ActivityRulesDialog;
import com.vallavel.lida.ui.widget.dialog.CardGiveDialog;
import com.vallavel.lida.ui.widget.dialog.CardReceiveDialog;
import com.vallavel.lida.ui.widget.dialog.CardScratchCardDialog;
import com.vallavel.lida.ui.widget.dialog.CardScratchView;
import com.vallavel.lida.ui.widget.dialog.CardSharePrizeDialog;
import com.vallavel.lida.ui.widget.dialog.CollectionSuccessDialog;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.ScreenUtils2;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.db.DbHelper;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.dialog.ResultCallback;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.irecyclerview.IRecyclerView;
import com.statusbar.util.StatusBarHelper;
import com.utils.RES;

import java.util.ArrayList;
import java.util.List;

/**
 * 集卡活动
 */
public class CollectCardActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, CardView2 {
    private RelativeLayout rlRoot;
    private RelativeLayout rlHeight;
    private int statusBarHeight;
    private TitleBar titleBar;
    private ImageView ivHead;
    private TextView tvActivityRule;
    private TextView tvParticipants;
    private IRecyclerView rvCard;
    private TextView tvCardCount;
    private TextView tvCardCountNoShare;
    private TextView tvShare;
    private TextView tvShareNoCount;
    private LinearLayout llCardCount;
    private TextView tvInputAcceptInfo;
    private LinearLayout llLottery;
    private TextView tvLottery;
    private RelativeLayout rlContainer;
    private ImageView ivImgHead;
    private IRecyclerView rvPrize;
    private RelativeLayout rlPrize;
    private LinearLayout llGuide;
    private ImageView ivGuide;
    private TextView tvCardRecords;
    private ImageView ivGive;
    private SwipeRefreshLayout srlCollectionCard;
    private CollectCardBean.ZhongjiangBean prize; //抽中的奖品
    private CardScratchCardDialog scratchCardDialog;
    //我的卡片
    private CardAdapter cardAdapter;
    //我的奖品
    private PrizeAdapter prizeAdapter;
    private String cardTitle; //新抽中的卡片标题
    private Dialog dialog;
    private CardReceiveDialog receiveDialog;
    private int receivedGiftCount = 0; //已收下的赠送卡片数量，等于 giftCount 时重新刷新页面
    /**
     * Size of the gift batch last passed to showGifts; the RxBus handler compares
     * receivedGiftCount with it.
     */
    private int giftCount;
    private Bitmap shareBitmap;
    private CollectionSuccessDialog collectionSuccessDialog;
    /**
     * Parsed from chou_num and checked by the draw-count clicks; if that parse fails it keeps its
     * previous value.
     */
    private int cardCount;

    /**
     * Passed unchanged to every loadCard request; nothing in this class assigns it again.
     */
    private String drawId = "";

    /**
     * createPresenter delegates here, so the base class gets a CardPresenter and the casts to
     * CardPresenter below hold.
     */
    public CardPresenter newPresenter() {
        return new CardPresenter();
    }

    @Override
    public void showCard(CardBean data) {
        ((CardPresenter) presenter).loadCollectCards();
        // The reload above runs even for null data; only a non-null card builds the scratch
        // dialog.
        if (data != null) {
            cardTitle = data.getTitle();
            // Both image callbacks dismiss this wait dialog, so it does not stay up when the image
            // fails to load.
            DialogUtils.showPleaseWait(this);
            // The dialog is created before the image arrives so the listeners below can be
            // attached at once; it is shown only once the bitmap is ready.
            scratchCardDialog = new CardScratchCardDialog(this, 2);
            Glide.with(this).asBitmap().load(data.getImg()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    scratchCardDialog.setData(resource,"0");
                    scratchCardDialog.show();
                    DialogUtils.dismiss();
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    DialogUtils.dismiss();
                }
            });
            // Scratching the cover through reports the card's log_id to the presenter; showFailure
            // later writes the drawn card's title into this same dialog.
            scratchCardDialog.getSvCover().setOnCompleteListener(new CardScratchView.OnCompleteListener() {
                @Override
                public void complete() {
                    ((CardPresenter) presenter).setCard2(data.getLog_id());
                }
            });
            // Closing reloads the campaign state so the counts reflect the card just drawn.
            scratchCardDialog.getIvClose().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    scratchCardDialog.dismiss();
                    ((CardPresenter) presenter).loadCollectCards();
                }
            });
        }

    }

    @Override
    public void showCollectCard(CollectCardBean data) {
        //第一次进入显示引导
        showGuideIfNeeded();
        // Kept for the share and address clicks; it is null when nothing has been won.
        prize = data.getZhongjiang(); //抽中的奖品

        // Stops the spinner started by a swipe in onRefresh.
        srlCollectionCard.setRefreshing(false);
        tvParticipants.setText(String.format(getString(R.string.number_of_participanrts), data.getPeople_num()));
        tvCardCount.setText(String.format(getString(R.string.number_of_card), data.getChou_num()));
        // A non-numeric chou_num or user_card_num, for example "abc", throws here and skips the
        // visibility update, but the card and prize lists below are still refreshed.
        try {
            cardCount = Integer.parseInt(data.getChou_num());
            int userCardNum = Integer.parseInt(data.getUser_card_num());
            // The give icon appears only when the user holds at least one card, e.g. user_card_num
            // "2" shows it and "0" hides it.
            int ivGiveVisible = userCardNum > 0 ? View.VISIBLE : View.GONE;
            ivGive.setVisibility(ivGiveVisible);
            if (data.getZhongjiang() != null) {
                boolean isShowTvTitleGoods = false;
                if (!TextUtils.isEmpty(data.getZhongjiang().getGoods_id())) {
                    isShowTvTitleGoods = true;
                }
                // Only the exact string "1" turns this on; null or any other value gives false.
                boolean isShowTvInputAcceptInfo = TextUtils.equals("1", data.getZhongjiang().getIs_address());
                updateCardCountView(cardCount, isShowTvTitleGoods, isShowTvInputAcceptInfo,data.getZhongjiang().getGoods_name());
            } else {
                //没有中奖时
                updateCardCountView(cardCount, false, false,"");
            }
        } catch (Exception e) {
            Log.e(TAG, "字符串转化异常");
        }
        // The grid layout manager is installed only for a non-null list, while the adapter and
        // data are set either way.
        if (data.getCard_list() != null) {
            rvCard.setLayoutManager(new GridLayoutManager(getContext(), 4));
        }
        rvCard.setAdapter(cardAdapter);
        cardAdapter.setData((ArrayList) data.getCard_list());

        if (data.getGoods() != null) {
            rvPrize.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        rvPrize.setAdapter(prizeAdapter);
        prizeAdapter.setData((ArrayList) data.getGoods());

        // The success dialog is created once and reused, and shown only if not already showing, so
        // repeated refreshes do not stack copies.
        if (TextUtils.equals("1",data.getChoujiang())){
            if (collectionSuccessDialog == null) {
                collectionSuccessDialog = new CollectionSuccessDialog(this, 2);
            }
            collectionSuccessDialog.setSuccessPerson(data.getJiqi_num(),data.getChoujiang_web());
            if (!collectionSuccessDialog._Dialog.isShowing())
                collectionSuccessDialog.show();
        }

        // Each refresh opens a dialog for every gift in this response.
        showGifts(data.getGift());
    }

    /**
     * Makes at most one of llCardCount, llLottery, tvCardCountNoShare and tvShareNoCount visible.
     * A won prize without address always shows llLottery, whatever the count. Otherwise a positive
     * count picks llCardCount (prize with address) or tvCardCountNoShare (no prize), and a zero
     * count picks tvShareNoCount (prize with address) or hides all four. Example: cardCount 3 and
     * no prize shows tvCardCountNoShare with "3"; cardCount 0 and a prize with address shows
     * tvShareNoCount.
     */
    private void updateCardCountView(int cardCount, boolean isShowTvTitleGoods, boolean isShowTvInputAcceptInfo, String goodsName) {
        if (cardCount > 0){
            if (isShowTvTitleGoods) { //有奖品
                if (isShowTvInputAcceptInfo) { //有填写邮寄信息
                    llCardCount.setVisibility(View.VISIBLE);
                    llLottery.setVisibility(View.GONE);
                    tvCardCountNoShare.setVisibility(View.GONE);
                    tvShareNoCount.setVisibility(View.GONE);

                } else { //无填写邮寄信息
                    llCardCount.setVisibility(View.GONE);
                    llLottery.setVisibility(View.VISIBLE);
                    tvCardCountNoShare.setVisibility(View.GONE);
                    tvShareNoCount.setVisibility(View.GONE);
                    tvLottery.setText(String.format(getString(R.string.prize_goods), goodsName));
                }
            } else {
                tvCardCountNoShare.setVisibility(View.VISIBLE);
                llCardCount.setVisibility(View.GONE);
                llLottery.setVisibility(View.GONE);
                tvShareNoCount.setVisibility(View.GONE);
                tvCardCountNoShare.setText(String.format(getString(R.string.number_of_card), String.valueOf(cardCount)));
            }
        } else {
            if (isShowTvTitleGoods) { //有奖品
                if (isShowTvInputAcceptInfo) { //有填写邮寄信息
                    tvShareNoCount.setVisibility(View.VISIBLE);
                    llCardCount.setVisibility(View.GONE);
                    llLottery.setVisibility(View.GONE);
                    tvCardCountNoShare.setVisibility(View.GONE);

                } else { //无填写邮寄信息
                    llCardCount.setVisibility(View.GONE);
                    llLottery.setVisibility(View.VISIBLE);
                    tvCardCountNoShare.setVisibility(View.GONE);
                    tvShareNoCount.setVisibility(View.GONE);
                    tvLottery.setText(String.format(getString(R.string.prize_goods), goodsName));
                }
            } else {
                tvCardCountNoShare.setVisibility(View.GONE);
                llCardCount.setVisibility(View.GONE);
                llLottery.setVisibility(View.GONE);
                tvShareNoCount.setVisibility(View.GONE);
                tvCardCountNoShare.setText(String.format(getString(R.string.number_of_card), String.valueOf(cardCount)));
            }
        }

    }

    /**
     * 展示收到的卡片
     */
    private void showGifts(List<CollectCardBean.GiftBean> gift) {
        // An empty list sets giftCount to 0 and opens nothing; each gift opens its own dialog, and
        // receiveDialog keeps only the last one.
        giftCount = gift.size();
        for (int i = 0; i < giftCount; i++) {
            receiveDialog = new CardReceiveDialog(this, 2).setData(gift.get(i));
            receiveDialog.show();
        }
    }

    @Override
    public void showResponse(RES resp) {
        // The test is the same as status == 1; only then does it reload and close the address
        // dialog, while the toast shows for every status.
        if (resp.getStatus() != 0 && resp.getStatus() == 1) {
            ((CardPresenter) presenter).loadCollectCards();
            dialog.dismiss();
        }
        ToastUtils.show(this, resp.getMsg());
    }

    @Override
    public void showFailure(RES resp) {
        // Only rewrites the scratch dialog's title text with the drawn card's title.
        scratchCardDialog.getTvCardTitle().setText(String.format(getString(R.string.congratulation_get_card), cardTitle));
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // The root view is laid out under a translucent status bar, which is why initThings adds a
        // top margin of the bar's height to rlHeight.
        StatusBarHelper.setTranslucentForView(this, 1, rlRoot);
        // An alpha of 00 makes the status bar colour fully transparent.
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));

    }

    /**
     * 第一次进入显示引导
     */
    private void showGuideIfNeeded() {
        // The first-visit guide is tracked per user id: with no stored record the guide is shown
        // and a record is saved, so later refreshes for that user skip it.
        String userId = SpUtils.getInstance().getString("user_id");
        List<CardGuideBean> list = DbHelper.query(CardGuideBean.class, "user_id", new String[]{userId});
        if (list == null || list.size() <= 0) {
            //没有集过卡
            llGuide.setVisibility(View.VISIBLE);
            //保存用户是否有集过卡
            DbHelper.save(new CardGuideBean(userId));
        }
    }

    @Override
    public com.tellelia.common.mvp.BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_collect_card;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        bindViews();
        App.getInstance().pageFlag = false;
        //顶部留出状态栏高度
        RelativeLayout.LayoutParams rootLayoutParams = (RelativeLayout.LayoutParams) rlHeight.getLayoutParams();
        // Uses the measured status bar height as the top margin so the header is not drawn under
        // the translucent bar.
        statusBarHeight = ScreenUtils2.getStatusBarHeight(this);
        rootLayoutParams.setMargins(0, statusBarHeight, 0, 0);
        rlHeight.setLayoutParams(rootLayoutParams);

        // The campaign request goes out before the adapters below exist, and showCollectCard uses
        // both adapters.
        titleBar.setView(this);
        //请求集卡活动
        ((CardPresenter) presenter).loadCollectCards();
        //卡片适配器
        cardAdapter = new CardAdapter(getContext());
        //奖品适配器
        prizeAdapter = new PrizeAdapter(getContext());
        // Type 668 reloads at once. Type 670 counts accepted gifts and reloads only when the count
        // reaches giftCount, then resets. Example: giftCount 3 gives no reload on the first two
        // events and one reload on the third.
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(msg -> {
            if (msg.type == 668) {
                ((CardPresenter) presenter).loadCollectCards();
            } else if (msg.type == 670) {
                receivedGiftCount++;
                //收到卡片数量==赠送卡片数量，再重新刷新页面
                if (receivedGiftCount == giftCount) {
                    ((CardPresenter) presenter).loadCollectCards();
                    receivedGiftCount = 0;
                }
            }
        }, Throwable::printStackTrace));
    }

    private void bindViews() {
        // initThings calls this first because every other step uses these fields; each listener
        // routes to onClick, where only the ids handled in the switch react.
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setOnClickListener(this);
        ivHead = (ImageView) findViewById(R.id.iv_head);
        ivHead.setOnClickListener(this);
        tvActivityRule = (TextView) findViewById(R.id.tv_activity_rule);
        tvActivityRule.setOnClickListener(this);
        tvParticipants = (TextView) findViewById(R.id.tv_participants);
        tvParticipants.setOnClickListener(this);
        rvCard = (IRecyclerView) findViewById(R.id.rv_card);
        rvCard.setOnClickListener(this);
        tvCardCount = (TextView) findViewById(R.id.tv_card_count);
        tvCardCount.setOnClickListener(this);
        tvShare = (TextView) findViewById(R.id.tv_share);
        tvShare.setOnClickListener(this);
        llCardCount = (LinearLayout) findViewById(R.id.ll_card_count);
        llCardCount.setOnClickListener(this);
        tvInputAcceptInfo = (TextView) findViewById(R.id.tv_input_accept_info);
        tvInputAcceptInfo.setOnClickListener(this);
        llLottery = (LinearLayout) findViewById(R.id.ll_lottery);
        llLottery.setOnClickListener(this);
        tvCardCountNoShare = (TextView) findViewById(R.id.tv_card_count_no_share);
        tvCardCountNoShare.setOnClickListener(this);
        tvShareNoCount = (TextView) findViewById(R.id.tv_share_no_count);
        tvShareNoCount.setOnClickListener(this);

        rlContainer = (RelativeLayout) findViewById(R.id.rl_container);
        rlContainer.setOnClickListener(this);
        ivImgHead = (ImageView) findViewById(R.id.iv_img_head);
        ivImgHead.setOnClickListener(this);
        rvPrize = (IRecyclerView) findViewById(R.id.rv_prize);
        rvPrize.setOnClickListener(this);
        rlPrize = (RelativeLayout) findViewById(R.id.rl_prize);
        rlPrize.setOnClickListener(this);
        tvLottery = (TextView) findViewById(R.id.tv_lottery);

        rlRoot = (RelativeLayout) findViewById(R.id.rl);
        rlHeight = (RelativeLayout) findViewById(R.id.rl_height);

        llGuide = (LinearLayout) findViewById(R.id.ll_guide);
        ivGuide = (ImageView) findViewById(R.id.iv_guide);
        ivGuide.setOnClickListener(this);

        tvCardRecords = (TextView) findViewById(R.id.tv_card_records);
        tvCardRecords.setOnClickListener(this);
        ivGive = (ImageView) findViewById(R.id.iv_give);
        ivGive.setOnClickListener(this);

        // A swipe on this layout calls onRefresh.
        srlCollectionCard = (SwipeRefreshLayout) findViewById(R.id.srl_collection_card);
        srlCollectionCard.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimaryDark);
        srlCollectionCard.setOnRefreshListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_activity_rule:
                new ActivityRulesDialog(this, 2).show();
                break;
            // Both count views start a scratch only when cardCount is above zero; otherwise the
            // tap does nothing.
            case R.id.tv_card_count:
            case R.id.tv_card_count_no_share:
                //没有卡
                if (cardCount <= 0) return;
                //刮卡
                ((CardPresenter) presenter).loadCard(drawId);
                break;
            case R.id.tv_share:
            case R.id.tv_share_no_count:
                // Sharing needs a won prize with a share image; without one the tap does nothing.
                if (prize == null || TextUtils.isEmpty(prize.getShare_img())) {
                    return;
                }
                DialogUtils.showPleaseWait(this);
                // Bypasses Glide's memory cache for the share image.
                RequestOptions requestOptions = new RequestOptions().skipMemoryCache(true);
                Glide.with(this).asBitmap().apply(requestOptions).load(prize.getShare_img())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                shareBitmap = resource;

                                CardSharePrizeDialog sharePrizeDialog = new CardSharePrizeDialog(CollectCardActivity.this, 2);
                                sharePrizeDialog.setData(prize, shareBitmap)
                                        .show();
                                DialogUtils.dismiss();
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                DialogUtils.dismiss();
                            }
                        });
                break;
            case R.id.tv_input_accept_info:
                if (prize != null) {
                    // The address dialog is kept in the dialog field so showResponse can close it
                    // after a status of 1.
                    dialog = new AcceptGoodsDialog(this, 2).setData(prize).setOnDialogClickListener(new ResultCallback() {
                        @Override
                        public void onResult(Object result) {
                            // The result from AcceptGoodsDialog is cast to InputAddressBean, and
                            // its drawId, name, mobile and address go to the presenter.
                            InputAddressBean inputAddressBean = (InputAddressBean) result;
                            ((CardPresenter) presenter).inputAddress2(inputAddressBean.getDrawId(),
                                    inputAddressBean.getName(), inputAddressBean.getMobile(), inputAddressBean.getAddress());
                        }
                    })._Dialog;
                    dialog.show();
                }
                break;
            case R.id.iv_guide:
                // Dismissing the guide also starts a scratch, without the cardCount check the
                // count views apply.
                llGuide.setVisibility(View.GONE);
                //刮卡
                ((CardPresenter) presenter).loadCard(drawId);
                break;
            case R.id.tv_card_records:
                ActivityNavigator.startActivity(this, CardRecordsActivity.class);
                break;
            case R.id.iv_give:
                // The give dialog gets the presenter.
                new CardGiveDialog(this, 2).setData((CardPresenter) presenter).show();
                break;
        }
    }

    /**
     * A swipe reloads the campaign state; showCollectCard stops the spinner when the data arrives.
     */
    @Override
    public void onRefresh() {
        ((CardPresenter) presenter).loadCollectCards();
    }
}
