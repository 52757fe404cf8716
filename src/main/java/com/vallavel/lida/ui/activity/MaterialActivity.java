/*
 * Shows article categories as swipeable tabs. At start-up it asks a ClassChildPresenter for
 * categories, and showArticleCats builds one fragment tab per category with a MagicIndicator strip
 * over the ViewPager. The select image steps to the next tab until the last one. The back key
 * first lets the app-wide image watcher handle it, then removes the activity from the App's list
 * and finishes.
 */
package com.vallavel.lida.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.statusbar.util.StatusBarHelper;
import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.App;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.fragment.ArticlesFragment;
import com.vallavel.lida.ui.fragment.CircleModelsFragment;
import com.vallavel.lida.ui.mvp.presenter.ClassChildPresenter;
import com.vallavel.lida.ui.mvp.view.ArticleCatView;
import com.vallavel.lida.ui.mvp.model.ArticleCat;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.base.TabInfo;
import com.tellelia.common.ui.TabPagerAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ItemList;
import com.tellelia.widget.TitleBar;
import com.utils.TabLayoutUtils;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MaterialActivity extends BaseActivity implements ArticleCatView{
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.title_bar)
    TitleBar _TitleBar;

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.material_selectLl)
    ImageView material_selectLl;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarHelper.setTranslucentForView(this, 1, ll);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        _TitleBar.setView(this);
        ((ClassChildPresenter) presenter).loadClassChildren();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_material;
    }

    /**
     * pageCount holds the index of the last tab, not the number of tabs, and stays 0 until
     * categories arrive.
     */
    private int currentPage;
    private int pageCount = 0;

    @Override
    public void initListeners() {
        // Example with four tabs: pageCount is 3, so from page 2 the image moves to page 3 and on
        // page 3 it does nothing. With zero tabs or a single tab, pageCount is 0 and the click
        // never moves the pager.
        material_selectLl.setOnClickListener(v -> {
            currentPage=viewPager.getCurrentItem();
            if (pageCount!=0&&currentPage<pageCount)
               viewPager.setCurrentItem(currentPage+1);
        });
        _TitleBar.getImgRight().setOnClickListener(view -> {
            // Opens the search screen with type "1".
            ActivityNavigator.startActivityWithBundle(getContext(),
                    SearchAllDataActivity.class, new BundleBuilder().put("type", "1").getBundle());
        });
    }

    @Override
    public void showArticleCats(ArrayList<ArticleCat> cats) {
        // The indicator is tied to the pager and the category list before the adapter is set.
        TabLayoutUtils.setIndicator(getContext(), magicIndicator, viewPager, cats);
        viewPager.setOffscreenPageLimit(0);
        ItemList<TabInfo> acticleTabInfo = new ItemList<>();
        for (ArticleCat cat : cats) {
            ArticlesFragment articleTabFragment = new ArticlesFragment();
            // Categories whose mod_id is "3" get a CircleModelsFragment, and every other category
            // gets an ArticlesFragment. Each tab's arguments carry its cat_id.
            if ("3".equals(cat.mod_id)) {
               acticleTabInfo.add(new TabInfo(cat.name, new CircleModelsFragment(), new BundleBuilder().put("cat_id", cat.cat_id).getBundle()));
            } else {
                acticleTabInfo.add(new TabInfo(cat.name, articleTabFragment, new BundleBuilder().put("cat_id", cat.cat_id).getBundle()));
            }
        }
        // Example: five categories give five tabs and pageCount 4.
        pageCount = acticleTabInfo.getItems().size()-1;
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), acticleTabInfo.getItems());
        viewPager.setAdapter(tabPagerAdapter);
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode==KeyEvent.KEYCODE_BACK)
        {
            if (App.getInstance().imageWatcher != null&&App.getInstance().imageWatcher.handleBackPressed()) {
            }else {
                App.getInstance().removeActivity(this);
                finish();
            }

        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the activity from the App's list on destroy too, covering exits that bypass the
        // back key.
        App.getInstance().removeActivity(this);
        finish();
    }

    public ClassChildPresenter newPresenter() {
        return new ClassChildPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }
}
