/*
 * Shows an invite QR code and lets the user save the page as an image. initThings asks
 * InviteCodePresenter for the invite code, and showNoticeText turns the returned text into a QR
 * bitmap for ivImg. A long press on rlAll hides tvOne, captures rlAll to a bitmap and saves it
 * under a time-based name. The back view finishes the activity, and initListeners also makes the
 * status bar transparent.
 */
package com.vallavel.lida.ui.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.InviteCodePresenter;
import com.vallavel.lida.ui.mvp.view.NoticeTextView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.QrCodeUtils;
import com.tellelia.utils.ScreenUtils2;
import com.tellelia.utils.ImageUtils;

public class MyJoinActivity extends BaseActivity implements NoticeTextView {

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @Override
    public void initListeners() {

        rlAll.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                // tvOne is hidden before the capture so it is left out of the saved image; nothing
                // shows it again afterward.
                tvOne.setVisibility(View.GONE);
                Bitmap yourBitmap = ImageUtils.captureView(rlAll);
                // The file name is loc followed by the current time in milliseconds, so each save
                // gets a new name unless two fall in the same millisecond.
                ImageUtils.saveBitmap(getContext(),yourBitmap,"loc"+System.currentTimeMillis()+"");
                toast("保存成功");

                // Returning false leaves the long press unconsumed, so the view may also handle it
                // as a click.
                return false;
            }
        });

        ivBack.setOnClickListener((v)->{
           finishActivity();
        });
        setStatusBarTransparent(this);
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {

        ((InviteCodePresenter) presenter).loadInviteCode();
    }

    @Override
    protected int provideContentViewId() {

        return R.layout.activity_my_join;
    }

    /**
     * Draws the QR code from the text params at 110 dp, converted to pixels for the current screen
     * density.
     */
    @Override
    public void showNoticeText(String params) {

        //然后是生成二维码
        Bitmap qearCode= QrCodeUtils.createQrBitmap(params,ScreenUtils2.dpToPx(getContext(),110.0F));
        ivImg.setImageBitmap(qearCode);
    }


    public InviteCodePresenter newPresenter() {

        return new InviteCodePresenter();
    }


    @Override
    public BasePresenter createPresenter() {

        return newPresenter();
    }

    /**
     * Same status bar handling as in MyIntegralActivity: nothing below KitKat, a transparent,
     * app-drawn bar with full-screen layout from Lollipop, and the translucent flag on KitKat.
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
}
