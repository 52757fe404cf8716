/*
 * Lets the user pick a brand level from a grid and asks for a share link for it. initThings
 * chooses shareType from the stored "Depot" value and requests the brands. showBrands keeps them
 * and fills the grid. The share button needs the brands loaded and one marked as chosen, and then
 * sends that level together with shareType. The reply in showShareUrlInfo opens
 * NewShareLevelActivity with type "2", the id and the url, and closes this screen. When the reply
 * is null, a toast is shown instead.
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
import com.vallavel.lida.ui.adapter.AgentBrandLevelAdapter;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.model.AgentBrand;
import com.vallavel.lida.ui.mvp.model.ShareUrl;
import com.vallavel.lida.ui.mvp.presenter.ShareUrlPresenter;
import com.vallavel.lida.ui.mvp.view.ShareView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

import java.util.List;

public class NewSelectionLevelActivity extends BaseActivity implements ShareView {

    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.gridview)
    GridView gridview;
    @BindView(R.id.share_rectbutton)
    RectButton sharerectbutton;
    /**
     * Replaced in initThings before any request is sent.
     */
    private String shareType = "1";
    List<AgentBrand> brands;

    public ShareUrlPresenter newPresenter() {
        return new ShareUrlPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void showShareUrlInfo(ShareUrl shareUrl) {
        if (shareUrl != null) {
            ActivityNavigator.startActivityWithBundle(getContext(),
                    NewShareLevelActivity.class, new BundleBuilder()
                            .put("type", "2")
                            .put("id", shareUrl.getId())
                            .put("url", shareUrl.getUrl())
                            .getBundle());
            // This screen finishes once the share screen is started, so going back from there
            // skips it.
            finish();
        } else {
            ToastUtils.show(this, getString(R.string.temporarily_share));
        }
    }

    @Override
    public void showBrands(List<AgentBrand> list) {
        brands = list;
        if (list != null && list.size() > 0) {
            // An empty list keeps whatever adapter the grid had, while brands still becomes that
            // empty list.
            AgentBrandLevelAdapter coustomAdapter = new AgentBrandLevelAdapter(this, list);
            gridview.setAdapter(coustomAdapter);

        }
    }

    /**
     * Written by hasSelection and read right after it by the share button.
     */
    private String  brandLevel;


    /*判断有没有选中*/
    public boolean hasSelection() {
        // The first brand with a non-empty chose value wins, and its level goes to brandLevel. An
        // empty list gives false. brands must not be null, which the click handler checks first.
        for (int i = 0; i < brands.size(); i++) {
            if (!TextUtils.isEmpty(brands.get(i).getChose())) {
                brandLevel=brands.get(i).getBrandlevel();
                return true;
            }
        }

        return false;
    }

    @Override
    public void initListeners() {
        sharerectbutton.setOnClickListener(v -> {
            if (brands == null) {
                ToastUtils.show(this, getString(R.string.cannot_next_step));
            } else if (hasSelection()) {
                ((ShareUrlPresenter) presenter).loadShareUrl(shareType, String.valueOf(brandLevel));
            } else {
                ToastUtils.show(this, getString(R.string.please_select));
            }
        });

    }

    @Override
    protected void initThings(Bundle b) {
        titleBar.setView(this);
        // A stored value of 1 gives "1", and any other value gives "6".
        shareType = (SpUtils.getInt("Depot") == 1) ? "1" : "6";
        ((ShareUrlPresenter) presenter).loadBrand();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_selection_level;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setTranslucentForImageView(this, 1, ll);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }
}
