/*
 * Shows the user's point list in the BaseRecyclerActivity screen, loaded by PointListPresenter and
 * drawn by MyIntegralAdapter, along with a point total passed in by the caller. initThings runs
 * base setup first, makes the status bar transparent, starts the load and then writes the point
 * extra into tvPoint. The back view finishes the activity.
 */
package com.vallavel.lida.ui.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.MyIntegralAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.mvp.presenter.PointListPresenter;
import com.vallavel.lida.ui.mvp.view.NoticeView2;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.ui.BaseAdapter;

public class MyIntegralActivity extends BaseRecyclerActivity implements NoticeView2 {

    @BindView(R.id.tv_point)
    TextView tvPoint;

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {

        super.initThings(savedInstanceState);
        setStatusBarTransparent(this);

        ((PointListPresenter) presenter).getData();

        // Expects the launching intent to carry extras. A missing point key makes getString return
        // null, and tvPoint then shows empty text.
        Bundle bundle = getIntent().getExtras();
        String point=bundle.getString("point");
        tvPoint.setText(point);

    }

    @Override
    protected int provideContentViewId() {

        return R.layout.activity_my_integral;
    }

    @Override
    public void onItemClick(int position, Object o, View view) {

    }

    public PointListPresenter newPresenter() {

        return new PointListPresenter();
    }

    /**
     * Does nothing below KitKat. From Lollipop on, it drops the translucent flag, lets the window
     * draw the status bar background, lays content out full screen under the bar and paints the
     * bar transparent. On KitKat alone, it falls back to the translucent status flag.
     */
    public void setStatusBarTransparent(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int option = window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            window.getDecorView().setSystemUiVisibility(option);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public BaseAdapter newAdapter() {

        return new MyIntegralAdapter(getContext());
    }

    @Override
    public BasePresenter createPresenter() {

        return newPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {

        return newAdapter();
    }

    @Override
    public Object getParams_2() {

        // No extra request parameters are supplied for the list.
        return null;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {

        finishActivity();
    }
}
