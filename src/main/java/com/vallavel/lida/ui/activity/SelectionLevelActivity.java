/*
 * Lets the user pick a level from a grid and then creates a share for it. Levels come either from
 * a serialized `LevelInfo` in the extras or, if none is passed, from the presenter, which answers
 * through `showLevelInfo`. The share button needs loaded levels and a chosen item; it then asks
 * the presenter to create the share. `showItemData` posts an RxBus event, opens
 * `ShareLevelActivity` with the returned data and closes this screen.
 */
package com.vallavel.lida.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.adapter.LevelInfoAdapter;
import com.vallavel.lida.ui.mvp.presenter.ShareLevelPresenter;
import com.vallavel.lida.ui.mvp.view.LevelInfoView;
import com.vallavel.lida.ui.mvp.model.ItemDataInfo;
import com.vallavel.lida.ui.mvp.model.LevelInfo;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

/**
 * Function:选择等级
 */
public class SelectionLevelActivity extends BaseActivity implements LevelInfoView {

    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.gridview)
    GridView gridview;
    @BindView(R.id.share_rectbutton)
    RectButton sharerectbutton;
    LevelInfo levelInfo;
    /**
     * Fixed at "1"; sent with every share request and passed on as "Bid".
     */
    private String bid = "1";
    /**
     * Set only by `hasChosenLevel` and then sent as the level and as "IsAll".
     */
    private int brandLevel;

    public ShareLevelPresenter newPresenter() {
        return new ShareLevelPresenter();
    }

    @Override
    public void showLevelInfo(LevelInfo levelInfo) {
        this.levelInfo = levelInfo;
        // An empty or missing item list leaves the grid without an adapter.
        if (levelInfo != null && levelInfo.items.size() > 0) {
            LevelInfoAdapter levelInfoAdapter = new LevelInfoAdapter(this, levelInfo.items);
            gridview.setAdapter(levelInfoAdapter);
        }
    }

    @Override
    public void onLevelEmpty() {
        ToastUtils.show(this, getString(R.string.temporarily_share));
    }

    @Override
    public void showItemData(ItemDataInfo itemDataInfo) {
        if (itemDataInfo != null) {
            // Posts event 2040 before navigating, so other subscribers hear of the new share
            // before this screen finishes.
            RxBus.getInstance().post(new EventMessage(2040, ""));
            ActivityNavigator.startActivity(getContext(), ShareLevelActivity.class, new BundleBuilder()
                    .put("UrlData", itemDataInfo.items.Data)
                    .put("Bid", bid)
                    .put("IsAll", String.valueOf(brandLevel))
                    .getBundle());
            finish();
        } else {
            ToastUtils.show(this, getString(R.string.temporarily_share));
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {
        sharerectbutton.setOnClickListener(v -> {
            // `levelInfo` is null until levels have arrived from the extras or the presenter.
            if (null == levelInfo)
                ToastUtils.show(this, getString(R.string.cannot_next_step));
            else {
                // `hasChosenLevel` sets `brandLevel` as a side effect. The condition runs before
                // the arguments are built, so the request carries the chosen level.
                if (hasChosenLevel())
                    ((ShareLevelPresenter) presenter).createShareLevel(bid, String.valueOf(brandLevel));
                else
                    ToastUtils.show(this, getString(R.string.please_select));
            }
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        Bundle bundle = getIntent().getExtras();
        //判断Bundle对象是否为空
        if (bundle != null) {
            //第一个参数是设置的键值，也就是传入，取出数据都要通过键值来取
            levelInfo = (LevelInfo) bundle.getSerializable("levelinfo");
            // A `LevelInfo` passed in skips the network request. Without one, levels are fetched
            // with "1". If there are no extras at all, nothing is loaded.
            if (null!=levelInfo) {

                if (levelInfo != null && levelInfo.items.size() > 0) {
                    LevelInfoAdapter levelInfoAdapter = new LevelInfoAdapter(this, levelInfo.items);
                    gridview.setAdapter(levelInfoAdapter);
                }
            }else {
                ((ShareLevelPresenter) presenter).getShareLevel(String.valueOf("1"));
            }
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_selection_level;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Makes the status bar translucent over the `ll` root layout, then sets a fully
        // transparent colour; the alpha of "#00ffffff" is 00.
        StatusBarUtil.setTranslucentForImageView(this, 1, ll);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }
    /**
     * Scans the items in order, and the first item with a non-empty `chose` gives `brandLevel`.
     * Returns false when none is marked, and leaves `brandLevel` unchanged in that case.
     */
    public boolean hasChosenLevel()
    {
        boolean isChosenLevel = false;
        for (LevelInfo.ItemsBean item:levelInfo.items){
            if (!TextUtils.isEmpty(item.chose)){
                isChosenLevel = true;
                brandLevel = item.BrandLevel;
                break;
            }
        }
        return isChosenLevel;
    }
}
