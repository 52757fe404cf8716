/*
 * Fills four count fields from a UserInfo and turns tiles and a cloud-money row into links to
 * other screens. init inflates the layout and looks up every view before initListener binds taps,
 * so that order must hold. clearData blanks three of the counts, and two getters let callers
 * update counts directly.
 */
package com.vallavel.lida.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.AboutBalanceActivity;
import com.vallavel.lida.ui.activity.ElectronicPurseActivity;
import com.vallavel.lida.ui.activity.MyFenSiActivity;
import com.vallavel.lida.ui.activity.PraisePersonListActivity;
import com.vallavel.lida.ui.activity.PreviewVideoActivity;
import com.vallavel.lida.ui.mvp.model.UserInfo;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.umeng.analytics.MobclickAgent;

/**
 * 1我的视频 点赞 关注 积分
 */
public class MineInfoCountView extends LinearLayout {

    private BaseActivity view;
    private FrameLayout textMenuFour;
    private TextView tvFensiCount;
    private FrameLayout textMenuTwo;
    private FrameLayout textMenuThree;
    private FrameLayout textMenuOne;
    private TextView tvFollowerCount;
    private TextView tvIntegralCount;
    private TextView tvPraiseCount;
    private LinearLayout cloudMoney;

    /**
     * Fixed video path handed to the preview screen by startPreviewActivity.
     */
    String uriPath = "https://video.example/video/iOS/d/A930E2E56424D10F045E08F1408BD847.mp4";
    /**
     * Package-visible media width, height and rotation forwarded to the preview screen. They are 0
     * until set.
     */
    int mMediaWidth, mMediaHeight, mRotate;

    public MineInfoCountView(Context context) {
        this(context, null);
    }

    public MineInfoCountView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineInfoCountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }

        inflate(getContext(), R.layout.widget_mine_info_count, this);
        textMenuFour = findViewById(R.id.text_menu_four);
        tvFensiCount = findViewById(R.id.tv_fensi_count);
        textMenuOne = findViewById(R.id.text_menu_one);
        tvPraiseCount = findViewById(R.id.tv_praise_count);
        textMenuTwo = findViewById(R.id.text_menu_two);
        tvFollowerCount = findViewById(R.id.tv_follower_count);
        textMenuThree = findViewById(R.id.text_menu_three);
        tvIntegralCount = findViewById(R.id.tv_integral_count);
         cloudMoney = findViewById(R.id.cloud_money);
        initListener();
    }

    private void initListener() {
        // Opens MyFenSiActivity with "fensi" set to the string "1".
        textMenuFour.setOnClickListener(v -> {
            ActivityNavigator.startActivityWithBundle(getContext(), MyFenSiActivity.class, new BundleBuilder()
                    .put("fensi", "1").getBundle());
        });
        textMenuTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The analytics event is recorded before navigating. The next screen gets
                // "guanhzu" as a boolean true, not as a string.
                MobclickAgent.onEvent(getContext(),"Need_User4");
                ActivityNavigator.startActivityWithBundle(getContext(), PraisePersonListActivity.class, new BundleBuilder()
                        .put("guanhzu", true).getBundle());
            }
        });
        textMenuThree.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started for a result with request code 12345, so the hosting context must be an
                // Activity, which receives that result.
                ActivityNavigator.startActivityForResult((Activity)getContext(), AboutBalanceActivity.class,12345);
            }
        });
        textMenuOne.setOnClickListener(v->{
        });
        cloudMoney.setOnClickListener(v->{
            // 云币
            ActivityNavigator.startActivity(getContext(),ElectronicPurseActivity.class);
        });

    }

    /**
     * Sends the tile's on-screen position and size. For example, a tile at (40, 600) sized 200x120
     * sends left 40, top 600, width 200 and height 120, along with the fixed path and media
     * fields.
     */
    private void startPreviewActivity() {
        int[] location = new int[2];
        textMenuOne.getLocationOnScreen(location);
        ActivityNavigator.startActivityWithBundle(getContext(), PreviewVideoActivity.class, new BundleBuilder()
                .put("left", location[0])
                .put("top", location[1])
                .put("height", textMenuOne.getHeight())
                .put("width", textMenuOne.getWidth())
                .put("path", uriPath)
                .put("mediaWidth", mMediaWidth)
                .put("mediaHeight", mMediaHeight)
                .put("rotateAngle", mRotate)
                .getBundle());
    }

    /**
     * Only the praise, follower and integral counts are blanked; tvFensiCount keeps its text.
     */
    public void clearData() {
        tvPraiseCount.setText("");
        tvFollowerCount.setText("");
        tvIntegralCount.setText("");
    }

    public TextView getTvFollowerCount() {
        return tvFollowerCount;
    }

    public TextView getTvIntegralCount() {
        return tvIntegralCount;
    }

    /**
     * Requires a non-null UserInfo. Unlike clearData, it also overwrites tvFensiCount, taking it
     * from fensi_num.
     */
    public void setData(UserInfo tags) {
        tvFensiCount.setText(tags.fensi_num);
        tvPraiseCount.setText(tags.likes_num);
        tvFollowerCount.setText(tags.guanzhu_num);
        tvIntegralCount.setText(tags.amount);
    }
}
