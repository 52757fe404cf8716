/*
 * Shows a dialog-like screen with two tabs, a course introduction and an instructor introduction,
 * each a fragment given arguments copied from the launching intent. initThings reads the extras,
 * builds both tab pages and wires the tabs to the pager. It then sets the window to wrap its
 * content. The close icon calls finishActivity.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.Display;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.fragment.TrainsCourseIntroFragment;
import com.vallavel.lida.ui.fragment.TrainsTeacherIntroFragment;
import com.vallavel.lida.ui.mvp.presenter.NoticePresenter3;
import com.vallavel.lida.ui.mvp.view.BaseListView2;
import com.vallavel.lida.ui.widget.WarpContentHeightViewPager;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.base.TabInfo;
import com.tellelia.common.ui.TabPagerAdapter;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ItemList;

import java.util.ArrayList;

public class TrainDialogActivity extends BaseActivity implements BaseListView2 {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    WarpContentHeightViewPager viewPager;
    @BindView(R.id.image_close)
    ImageView imageClose;
    @BindView(R.id.linss)
    LinearLayout linss;

    /**
     * These extras stay null, and position stays 0, when the intent carries no extras; they are
     * then passed on to the fragments unchanged.
     */
    private String courseId;
    private String authorId;
    private String price;
    private String zhuantiId;
    private int position;
    private String type;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_train_dialog;
    }

    @Override
    public void initListeners() {
        imageClose.setOnClickListener(v -> finishActivity());
    }


    @Override
    protected void initThings(Bundle bundle) {

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            courseId = extras.getString("course_id");
            authorId = extras.getString("author_id");
            price = extras.getString("price");
            zhuantiId = extras.getString("zhuanti_id");
            // getInt gives 0 when the key is absent.
            position = extras.getInt("position");
            type = extras.getString("type");
        }

        // With only two pages, a limit of 2 keeps both fragments alive while the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(2);
        // List order sets tab order: index 0 is the course introduction and index 1 the instructor
        // page. Only the first page gets course_id; both get author_id, zhuanti_id, price,
        // position and type.
        ArrayList list = new ItemList<>()
                .add(new TabInfo(getString(R.string.course_introduction), new TrainsCourseIntroFragment(),
                        new BundleBuilder().put("course_id", courseId)
                                .put("author_id", authorId)
                                .put("zhuanti_id", zhuantiId)
                                .put("position",position)
                                .put("price",price)
                                .put("type",type).getBundle()))
                .add(new TabInfo(getString(R.string.about_instructor), new TrainsTeacherIntroFragment(),
                        new BundleBuilder().put("author_id", authorId)
                                .put("zhuanti_id", zhuantiId)
                                .put("price",price)
                                .put("position",position)
                                .put("type",type).getBundle()))
                .getItems();


        TabPagerAdapter tabPageAdapter = new TabPagerAdapter(getSupportFragmentManager(), list);
        viewPager.setAdapter(tabPageAdapter);
        // Called after setAdapter so the tabs are built from the pager's pages.
        tabLayout.setupWithViewPager(viewPager);


        Window win = this.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        WindowManager m = win.getWindowManager();
        Display d = m.getDefaultDisplay();
        int width = d.getWidth();
        int height = d.getHeight();
        // Both dimensions are set to WRAP_CONTENT, so the window takes the size of its content
        // rather than the screen.
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The edited attributes take effect only once they are written back to the window.
        win.setAttributes(lp);

    }

    public NoticePresenter3 createPresenter2() {
        return new NoticePresenter3();
    }

    @Override
    public BasePresenter createPresenter() {
        return createPresenter2();
    }

}
