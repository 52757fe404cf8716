/*
 * Builds a profile header from the layout_mine_old layout and exposes its bound child views
 * through getters. setData copies a UserInfo into the header: sign icon and the stored "is_sign"
 * flag, name, code, avatar, level badge and the count view. It also keeps the user id and agent
 * flag that onViewClicked later reads. setMsg drives the unread-message badge, and signIn marks
 * the user as signed and opens a reward dialog. Avatar taps go to the login screen until setData
 * has stored a non-empty user id, and to the user-info screen after that.
 */
package com.vallavel.lida.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.LoginActivity;
import com.vallavel.lida.ui.activity.MessageReversionActivity;
import com.vallavel.lida.ui.activity.MineUserInfoActivity;
import com.vallavel.lida.ui.activity.SettingsActivity;
import com.vallavel.lida.ui.mvp.model.CheckIn;
import com.vallavel.lida.ui.mvp.model.UserInfo;
import com.vallavel.lida.ui.widget.dialog.SignRewardDialog2;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ScreenUtils2;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.shapview.CircleImageView;
import com.umeng.analytics.MobclickAgent;

public class LayoutMineOld extends FrameLayout {
    /**
     * Each annotated field is filled by ButterKnife.bind in initView. The fields are null before
     * binding and again after the binding is unbound.
     */
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.image_msg)
    ImageView imageMsg;
    @BindView(R.id.hidden_tv)
    TextView hiddenTv;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.img_avatar)
    CircleImageView imgAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.img_leveal)
    ImageView imgLeveal;
    @BindView(R.id.mine_count)
    MineInfoCountView mineCount;
    @BindView(R.id.image_sign)
    ImageView imageSign;
    @BindView(R.id.hidden_update)
    TextView hiddenUpdate;
    /**
     * Holds the dialog from the most recent signIn call. Each call replaces it with a new
     * instance.
     */
    private SignRewardDialog2 dialog;
    /**
     * Records the badge's text size from the layout so setMsg can restore it after switching to
     * the smaller 8dp size used for "99+".
     */
    private float hiddenTvTextSize;

    public TextView getHiddenUpdate() {
        return hiddenUpdate;
    }

    public LayoutMineOld(Context context) {
        super(context);
        initView(context,null,0);
    }

    public LayoutMineOld(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs,0);
    }

    public LayoutMineOld(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs,defStyleAttr);
    }

    /**
     * Every constructor routes here. The layout is attached to this FrameLayout, and binding must
     * happen before hiddenTv is read, or the read hits a null field.
     */
    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        View view = inflate(context, R.layout.layout_mine_old, this);
        ButterKnife.bind(this, view);
        hiddenTvTextSize = hiddenTv.getTextSize();
    }

    public TextView getHiddenTv() {
        return hiddenTv;
    }

    public ImageView getImageMsg() {
        return imageMsg;
    }

    public ImageView getImageSign() {
        return imageSign;
    }

    public CircleImageView getImgAvatar() {
        return imgAvatar;
    }

    public ImageView getImgLeveal() {
        return imgLeveal;
    }

    public ImageView getIvSetting() {
        return ivSetting;
    }

    public LinearLayout getLlTop() {
        return llTop;
    }

    public MineInfoCountView getMineCount() {
        return mineCount;
    }

    public TextView getTv() {
        return tv;
    }

    public TextView getTvCode() {
        return tvCode;
    }

    public TextView getTvName() {
        return tvName;
    }

    /**
     * ButterKnife routes taps on four views here, but img_leveal has no case, so tapping it does
     * nothing.
     */
    @OnClick({R.id.image_msg, R.id.img_avatar, R.id.iv_setting, R.id.img_leveal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_setting:
                MobclickAgent.onEvent(getContext(),"Need_User13");
                // The cast requires an Activity context, or it throws ClassCastException. Request
                // code 1602 identifies the settings result in the host's onActivityResult.
                ActivityNavigator.startActivityForResult((Activity)getContext(), SettingsActivity.class,1602);
                break;
            case R.id.image_msg:
                ActivityNavigator.startActivity(getContext(), MessageReversionActivity.class);
                break;
            case R.id.img_avatar:
                // userId stays null until setData runs, and TextUtils.isEmpty treats null and ""
                // alike, so before any data arrives the tap opens login.
                if (TextUtils.isEmpty(userId)){
                    ActivityNavigator.startActivity(getContext(), LoginActivity.class);
                }else {

                    MobclickAgent.onEvent(getContext(),"Need_User0");
                    // The user id and the agent flag (converted to a String) go into the Bundle,
                    // and request code 111 identifies the result.
                    ActivityNavigator.startActivityForResultWithBundle((Activity)getContext(), MineUserInfoActivity.class,new BundleBuilder().put("user_id",userId).put("is_daili",String.valueOf(isDaili)).getBundle(),111);
                }

                break;
        }
    }
    /**
     * Holds the avatar URL most recently passed to ImageLoader, so setData can skip reloading an
     * unchanged image.
     */
    private String localAvator = "";

    /**
     * Maps "1" through "7" to badge drawables, and "" hides the badge. Any other string leaves the
     * badge visible with its previous image, because VISIBLE is set first. A null level would
     * throw inside the string switch, so setData passes "" in its place.
     */
    public void setAgentLevel(String level) {
        imgLeveal.setVisibility(VISIBLE);
        switch (level) {
            case "1":
                imgLeveal.setImageResource(R.drawable.ic_team_1);
                break;
            case "2":
                imgLeveal.setImageResource(R.drawable.ic_team_2);
                break;
            case "3":
                imgLeveal.setImageResource(R.drawable.ic_team_3);
                break;
            case "4":
                imgLeveal.setImageResource(R.drawable.ic_team_4);
                break;
            case "5":
                imgLeveal.setImageResource(R.drawable.ic_team_5);
                break;
            case "6":
                imgLeveal.setImageResource(R.drawable.ic_team_6);
                break;
            case "7":
                imgLeveal.setImageResource(R.drawable.ic_team_7);
                break;
            case "":
                imgLeveal.setVisibility(GONE);
                break;
        }
    }

    /**
     * Both values are written by setData and read only by onViewClicked.
     */
    private String userId;
    private  int isDaili;

    /**
     * Example: is_sign == 1 stores 1 under "is_sign" and shows ic_sign_black, while any other
     * value stores 0 and shows mine_jdao.
     */
    public void setData(UserInfo userInfo) {
        userId=userInfo.user_id;
        isDaili=userInfo.is_daili;
        if (userInfo.is_sign==1){
            SpUtils.getInstance();
            SpUtils.put("is_sign", 1);
            imageSign.setImageResource(R.drawable.ic_sign_black);
        }else {
            SpUtils.getInstance();
            SpUtils.put("is_sign", 0);
            imageSign.setImageResource(R.drawable.mine_jdao);
        }
        tvName.setText(userInfo.getUserName());
        tvCode.setText(userInfo.agent_code);
        // With an empty URL, the cache is cleared and the default background is shown. With a
        // non-empty URL, the image loads only when it differs from localAvator, so repeated
        // setData calls with the same URL skip the reload.
        if(!TextUtils.isEmpty(userInfo.getUserAvatar())){
            if (TextUtils.isEmpty(localAvator) || !localAvator.equals(userInfo.getUserAvatar())) {
                localAvator = userInfo.getUserAvatar();
                ImageLoader.loadAvatar(getContext(), userInfo.getUserAvatar(), imgAvatar);
            }
        }else {
            localAvator = "";
            imgAvatar.setImageDrawable(null);
            imgAvatar.setBackgroundResource(R.drawable.ic_default_avatar);
        }
        // Null agent_level is turned into "", so the badge is hidden instead of the switch
        // throwing.
        setAgentLevel(userInfo.agent_level == null ? "" : userInfo.agent_level);
        mineCount.setData(userInfo);

    }

    /**
     * Examples: "5" shows "5" at the original size, while "99" and "120" show "99+" at 8dp, since
     * the test is < 99. Null, "" and "0" hide the badge. A non-numeric string makes parseInt
     * throw, and the catch hides the badge.
     */
    public void setMsg(String id){
        if(id!=null&&!id.equals("0")&&!id.equals("")){
            hiddenTv.setVisibility(VISIBLE);
            try {
                if(Integer.parseInt(id)<99){
                    hiddenTv.setText(id);
                    hiddenTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, hiddenTvTextSize);
                }else {
                    hiddenTv.setText("99+");
                    // dpToPx converts 8dp to pixels, which matches the COMPLEX_UNIT_PX unit.
                    hiddenTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils2.dpToPx(getContext(),8));

                }
            }catch (Exception e){
                e.printStackTrace();
                hiddenTv.setVisibility(GONE);

            }
        }else {
            hiddenTv.setVisibility(GONE);

        }
    }
    /**
     * Updates the icon and the stored "is_sign" flag right away, without waiting for a later
     * setData call, then shows a freshly created reward dialog.
     */
    public void signIn(CheckIn signIn){
        imageSign.setImageResource(R.drawable.ic_sign_black);
        SpUtils.getInstance();
        SpUtils.put("is_sign", 1);
        dialog=new SignRewardDialog2(getContext(),signIn);
        dialog.show();
    }
}
