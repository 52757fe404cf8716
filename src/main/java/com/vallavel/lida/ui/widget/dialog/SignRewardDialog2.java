/*
 * Shows a check-in reward dialog. Once the layout is inflated, the views are bound and filled from
 * the CheckIn passed to the constructor. A spinning sunlight animation and a springy scale-in of
 * the reward panel then start. Its share bar captures the rl_sign_content panel as a bitmap on
 * every tap, then hands the saved file to the post editor, sends it through WeChat or saves it
 * locally, logging an analytics event for each. Closing clears the sunlight animation before
 * dismissing, while the see-more link opens an article and leaves the dialog up.
 * SpringScaleInterpolator supplies the decaying bounce for the scale-in.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.ArticleDetailActivity;
import com.vallavel.lida.ui.activity.ReleaseDynamicActivity;
import com.vallavel.lida.ui.mvp.model.CheckIn;
import com.vallavel.lida.ui.widget.SingRewardContentView;
import com.vallavel.lida.ui.widget.SingRewardHeadView;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.CenterToastUtils;
import com.tellelia.utils.ScreenUtils2;
import com.tellelia.utils.ImageUtils;
import com.tellelia.utils.share.WeChatShare;
import com.tellelia.widget.WeChatView;
import com.umeng.analytics.MobclickAgent;

public class SignRewardDialog2 extends ToDismissAnimDialog {
    @BindView(R.id.tv_see_more)
    TextView tvSeeMore;
    @BindView(R.id.wcv_sign)
    WeChatView wcvSign;
    @BindView(R.id.sign_close)
    ImageView signClose;
    @BindView(R.id.rl_sign_content)
    RelativeLayout rlSignContent;
    @BindView(R.id.hongbao1)
    SingRewardHeadView redpacket1;
    @BindView(R.id.singrewardcontentview)
    SingRewardContentView singrewardcontentview;

    /**
     * Check-in data given to the constructor; initView fills the views from it, and the
     * post-to-dynamic handler reads its card and title.
     */
    CheckIn checkIn;
    Context context;
    @BindView(R.id.rela)
    RelativeLayout relativeLayout;
    @BindView(R.id.relative)
    RelativeLayout relative;


    @BindView(R.id.yangguang)
    ImageView sunshine;

    private Animation operatingAnim;
    private Animation animation;
    /**
     * Last captured snapshot of rl_sign_content; each share tap overwrites it with a fresh
     * capture.
     */
    Bitmap bitmap;

    int screenHeight;
    double hight;

    public SignRewardDialog2(Context context, CheckIn checkIn) {
        super(context);
        this.checkIn = checkIn;
        this.context = context;
        this.setStyle(2);
    }


    @Override
    public int provideLayoutId() {
        return R.layout.activity_sign_reward;
    }

    @Override
    protected void initView(View view) {
        // Binding must come first, because setSuessed and onClickListener below dereference the
        // bound views, which are null until this call.
        ButterKnife.bind(this, view);
        screenHeight = ScreenUtils2.getScreenHeight(getContext());
        // Scales 380 px on a 1920 px tall screen in proportion to the real height; for example,
        // 1280 px gives 1280 / 1920.0 × 380 ≈ 253.3. The .0 keeps the division in floating point,
        // so heights under 1920 are not truncated to 0.
        hight = screenHeight/1920.0 * 380;
        // The content view's text is disabled while its text, image and button are all made
        // visible.
        singrewardcontentview.getTextView().setEnabled(false);
        singrewardcontentview.getTextView().setVisibility(View.VISIBLE);
        singrewardcontentview.getImageView().setVisibility(View.VISIBLE);
        singrewardcontentview.getRectButton().setVisibility(View.VISIBLE);
        setSuessed(checkIn);

        onClickListener();
    }


    @OnClick({R.id.sign_close, R.id.tv_see_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sign_close:
                // Stops the looping sunlight animation before the dialog goes away; the null check
                // covers a view that is not bound.
                if (sunshine != null) sunshine.clearAnimation();
                dismiss();
                break;
            case R.id.tv_see_more:
                // Opens a fixed article by id and leaves the dialog showing.
                ActivityNavigator.startActivityWithBundle(getContext(), ArticleDetailActivity.class,
                        new BundleBuilder().put("article_id", "673").getBundle());
                break;
        }
    }


    /**
     * 设置按钮点击监听
     */
    private void onClickListener() {
        // Each share target captures the panel at tap time rather than once up front, so the image
        // matches what is on screen at that moment.
        wcvSign.getLlShareToDynamic().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(getContext(), "Sign_ShareDynamic");
                        bitmap = ImageUtils.captureView(rlSignContent);
                        // The millisecond timestamp in the file name gives each save a distinct
                        // name.
                        String path = ImageUtils.saveBitmap(getContext(), bitmap, "loc" + System.currentTimeMillis());
                        Log.e("signrewarddialog", path);
                        // The editor receives type "sign", the check-in card as topic, its title
                        // as content and the saved image path; the dialog is then dismissed.
                        ActivityNavigator.startActivityWithBundle(getContext(), ReleaseDynamicActivity.class, new BundleBuilder().put("type", "sign").put("topic", checkIn.card).put("content", checkIn.title).put("path", path).getBundle());
                        dismiss();
                    }
                }


        );
        wcvSign.getWx().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The WeChat friend and circle handlers differ only in the event name and
                        // the int passed to shareImage, and neither dismisses the dialog.
                        MobclickAgent.onEvent(getContext(), "Sign_ShareFriend");
                        bitmap = ImageUtils.captureView(rlSignContent);
                        new WeChatShare().init(getContext()).shareImage(bitmap, 1);
                    }
                }


        );
        wcvSign.getWxFriend().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(getContext(), "Sign_ShareCircle");
                        bitmap = ImageUtils.captureView(rlSignContent);
                        new WeChatShare().init(getContext()).shareImage(bitmap, 2);
                    }
                }
        );
        wcvSign.getWxSave().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(getContext(), "Sign_ShareAlbum");
                        bitmap = ImageUtils.captureView(rlSignContent);
                        // The returned path is not used here; the toast follows as soon as the
                        // save call returns.
                        ImageUtils.saveBitmap(getContext(), bitmap, "loc" + System.currentTimeMillis());
                        CenterToastUtils.showCenterToast(getContext(), "已保存到相册了");
                    }
                }
        );

    }


    /**
     * Loads the sunlight rotation from R.anim.tip, starts it on the sunshine image, then runs the
     * spring scale-in; it needs bound views and is reached through setSuessed.
     */
    public void initAnimation() {

        operatingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.tip);                         //太阳自转动画(内嵌时为阳光)

        animation = new TranslateAnimation(0, 0, 0, -(int)hight);
        animation.setDuration(10000);
        animation.setRepeatCount(10);
        animation.setInterpolator(new LinearInterpolator());
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

        });
        sunshine.startAnimation(operatingAnim);

        SpringScaleAnim();
    }


    /*爆炸回弹动画*/
    private void SpringScaleAnim() {
        // Both axes animate from 1.4 down to 1 together, so the panel starts 40% larger and
        // settles at its normal size.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(relativeLayout, "scaleX", 1.4f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(relativeLayout, "scaleY", 1.4f, 1f);
        AnimatorSet scaleSet = new AnimatorSet();
        scaleSet.setDuration(1000);
        // With factor 0.1 the curve swings once per tenth of the 1000 ms run, so the scale dips
        // below 1 and back several times before settling.
        scaleSet.setInterpolator(new SpringScaleInterpolator(0.1f));
        scaleSet.playTogether(scaleX, scaleY);
        scaleSet.start();
    }

    /**
     * Damped sine: output = 2^(-10·t) · sin((t − factor/4) · 2π / factor) + 1, with a sine period
     * in t equal to factor and an envelope that halves every 0.1 of t. At t = 0 the phase is −π/2,
     * giving 0, and at t = 1 it gives about 0.999. With factor 0.1, t = 0.15 gives about 1.354,
     * which the 1.4→1 scale maps to 1.4 − 0.4 × 1.354 ≈ 0.86.
     */
    public class SpringScaleInterpolator implements Interpolator {
        private float factor;

        public SpringScaleInterpolator(float factor) {
            this.factor = factor;
        }

        @Override
        public float getInterpolation(float input) {
            return (float) (Math.pow(2, -10 * input)
                    * Math.sin((input - factor / 4) * (2 * Math.PI) / factor) + 1);
        }
    }




    public void setSuessed(CheckIn info) {
        // Returns early without a context; a null info leaves every view unchanged and starts no
        // animation.
        if (getContext() == null) return;
        if(info != null) {
            // The head view gets only the check-in point value, while the content view gets the
            // whole CheckIn.
            redpacket1.setData(info.point);
            if(singrewardcontentview != null){
                singrewardcontentview.setData(info);
            }
            initAnimation();

        }

    }
}
