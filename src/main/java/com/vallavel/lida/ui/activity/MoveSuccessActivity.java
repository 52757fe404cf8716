/*
 * Shows the result of a move: the title passed as the "title" extra, a link to the shift records,
 * and two ways back. Both back controls post an RxBus event of type 2088 before finishing; the
 * second and third move steps listen for it and close. An EmptyPresenter4 is supplied because
 * BaseActivity requires a presenter.
 */
package com.vallavel.lida.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.statusbar.util.StatusBarHelper;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.EmptyPresenter4;
import com.vallavel.lida.ui.mvp.view.RechargeView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ScreenUtils2;
import com.tellelia.widget.baseview.BaseImageView;
import com.tellelia.widget.shapview.RectButton;

public class MoveSuccessActivity extends BaseActivity implements RechargeView {
    @BindView(R.id.img_back)
    BaseImageView imgBack;
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.textview)
    TextView textview;
    @BindView(R.id.ll_look)
    LinearLayout llLook;
    @BindView(R.id.rectbutton_back)
    RectButton rectbuttonBack;


    //填充高度
    private void fillScreenHeight() {
        // Below API 19 nothing changes. Otherwise tv is sized to the full screen height and then
        // set to GONE, so that height applies only if tv is shown later.
        if (Build.VERSION.SDK_INT < 19) {
            return;
        }

        int screenHeight = ScreenUtils2.getScreenHeight(getContext());
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv.getLayoutParams();
        layoutParams.height = screenHeight;
        tv.setLayoutParams(layoutParams);
        tv.setVisibility(View.GONE);
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_move_success;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Mode 1 is applied with lin as the view the helper works against, after the base status
        // bar setup.
        StatusBarHelper.setStatusBarMode(this, 1, lin);
    }

    public EmptyPresenter4 newPresenter() {
        return new EmptyPresenter4();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {
        imgBack.setOnClickListener(view -> {
            // Posting 2088 makes the open second and third move steps finish, so going back leaves
            // the whole flow.
            RxBus.getDefault().post(new EventMessage(2088,""));
            finish();
        });
        // Opens ShiftRecordActivity with type "1" without finishing, so returning shows this
        // screen again.
        llLook.setOnClickListener(view -> ActivityNavigator.startActivityWithBundle(getContext(), ShiftRecordActivity.class,new BundleBuilder().put("type","1").getBundle()));
        rectbuttonBack.setOnClickListener(view -> {
            RxBus.getDefault().post(new EventMessage(2088,""));
            finish();
        });
    }

    @Override
    protected void initThings(Bundle bundle) {
        // A missing extra leaves textview with its layout text.
        fillScreenHeight();
        Bundle b = getIntent().getExtras();
        if(b!=null){
            String title  = b.getString("title");
            textview.setText(title);
        }
    }

}
