/*
 * Lets the user pick one level from a grid and requests a share link for it. The level list
 * arrives as the serializable "levelinfo" extra and feeds the grid adapter. The share button
 * checks that a level was chosen and asks the presenter to create a share for brand "6" and that
 * level. When the presenter returns item data, the activity posts RxBus event 2040, opens
 * ShareLevelActivity with the link data, brand id and level, and finishes.
 */
package com.vallavel.lida.ui.administration;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.statusbar.util.StatusBarHelper;
import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.LevelInfoAdapter;
import com.vallavel.lida.ui.administration.presenter.ShareUrlLevelPresenter;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.model.ItemDataInfo;
import com.vallavel.lida.ui.mvp.model.LevelInfo;
import com.vallavel.lida.ui.mvp.view.LevelInfoView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

public class SelectionLevelActivity extends BaseActivity implements LevelInfoView {

    @BindView(R.id.gridview)
    GridView gridview;

    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.sharerectbutton)
    RectButton sharerectbutton;

    /**
     * Set by hasSelectedLevel from the first chosen item; it is sent to createShareLevel and, as
     * "IsAll", to ShareLevelActivity.
     */
    private int selectedLevel;
    /**
     * Read from the intent; while it is null, the share button only shows a toast.
     */
    LevelInfo levelInfo;

    private LevelInfoAdapter levelAdapter;//adapter
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Fixed brand id sent both in the share request and to the next screen.
     */
    private String brandId = "6";

    public ShareUrlLevelPresenter newPresenter(){
        return new ShareUrlLevelPresenter();
    }

    @Override
    public void showLevelInfo(LevelInfo levelInfo) {

    }

    /**
     * Share data from the presenter. On success, event 2040 is posted before ShareLevelActivity
     * opens and this screen finishes; a null result gets the same toast as onLevelEmpty.
     */
    @Override
    public void showItemData(ItemDataInfo itemData) {
        if (itemData != null) {
            RxBus.getInstance().post(new EventMessage(2040, ""));
            BundleBuilder builder = new BundleBuilder().put("UrlData", itemData.items.Data).put("Bid", brandId).put("IsAll", String.valueOf(selectedLevel));
            ActivityNavigator.startActivityWithBundle(getContext(), ShareLevelActivity.class, builder.getBundle());
            finish();
        } else {
            ToastUtils.show(this, getString(R.string.temporarily_share));
        }
    }

    @Override
    public void onLevelEmpty() {
        ToastUtils.show(this, getString(R.string.temporarily_share));
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_selection_level;
    }

    @Override
    public void initListeners() {
        sharerectbutton.setOnClickListener(view -> {
            if (levelInfo == null) {
                ToastUtils.show(SelectionLevelActivity.this, getString(R.string.cannot_next_step));
                return;
            }
            if (hasSelectedLevel()) {
                ((ShareUrlLevelPresenter) presenter).createShareLevel(brandId, String.valueOf(selectedLevel));
            } else {
                ToastUtils.show(SelectionLevelActivity.this, getString(R.string.please_select));
            }
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            levelInfo = (LevelInfo) extras.getSerializable("levelinfo");
            // An empty item list leaves the grid without an adapter, yet levelInfo stays set, so
            // the share button then shows "please select".
            if (levelInfo != null && levelInfo.items.size() > 0) {
                levelAdapter = new LevelInfoAdapter(this, levelInfo.items);
                gridview.setAdapter(levelAdapter);
            }
        }
    }

    public boolean hasSelectedLevel() {
        // An item counts as chosen when its chose string is non-empty, and the first such item
        // wins. Example: with chose values "", "a", "b", the second item's BrandLevel is stored
        // and true is returned.
        for (LevelInfo.ItemsBean itemsBean : levelInfo.items) {
            if (!TextUtils.isEmpty(itemsBean.chose)) {
                selectedLevel = itemsBean.BrandLevel;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // applyStatusBar gets the root layout ll, and the color on the next line has zero alpha,
        // so the bar is transparent.
        StatusBarHelper.applyStatusBar(this, 1, ll);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));//通知栏所需颜色
    }
}
