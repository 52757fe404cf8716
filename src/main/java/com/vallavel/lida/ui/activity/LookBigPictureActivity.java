/*
 * Full-screen image viewer. The launching Intent supplies a list of image URLs and a start index,
 * and initThings hands the list to a LookBigPagerAdapter on vp and jumps to that index. The back
 * image finishes the activity and drops it from the App's activity list. setStatusBar makes the
 * status bar translucent over vp.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.statusbar.util.StatusBarHelper;
import com.vallavel.lida.App;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.adapter.LookBigPagerAdapter;
import com.vallavel.lida.ui.mvp.presenter.ProfilePresenter;
import com.vallavel.lida.ui.mvp.view.SettingEmptyView;
import com.tellelia.common.mvp.BasePresenter;

import java.util.List;

/**
 * * 查看大图
 */
public class LookBigPictureActivity extends BaseActivity implements SettingEmptyView {
    LookBigPagerAdapter adapter;
    private int imageIndex;
    List<String> imageUrls;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.img_back)
    ImageView imgBack;

    public ProfilePresenter newPresenter() {
        return new ProfilePresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_look_big_picture;
    }

    @Override
    public void initListeners() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                App.getInstance().removeActivity(LookBigPictureActivity.this);
            }
        });
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarHelper.setTranslucentForView(this, 1, vp);
    }

    @Override
    protected void initThings(Bundle bundle) {
        // With no "image_index" extra the pager opens at position 0, the first image.
        imageIndex = getIntent().getIntExtra("image_index", 0);
        imageUrls = getIntent().getStringArrayListExtra("image_urls");
        adapter = new LookBigPagerAdapter(imageUrls, this);
        vp.setAdapter(adapter);
        // setCurrentItem comes after setAdapter, because until an adapter is set the pager has no
        // pages to move to.
        vp.setCurrentItem(imageIndex);
    }
}
