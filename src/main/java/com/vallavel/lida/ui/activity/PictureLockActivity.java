/*
 * Drives a gesture-pattern screen whose mode comes from the "type" extra. Modes "1" and "5" set a
 * new pattern by drawing it twice, "2" verifies against a stored pattern, "4" verifies and then
 * switches to "1" to set a new one, and "3" verifies and then asks the presenter to turn the
 * pattern off. GestureLockView reports each finished drawing to onComplete, which branches on type
 * and either updates the prompt, asks InfoEditPresenter to save, or posts an RxBus event. The
 * stored pattern is kept in savedPassword, which restoreSavedPassword or a 2070 event fills in.
 * The presenter's success and error callbacks close the screen or restore that pattern. Patterns
 * are saved as Base64 of a fixed prefix plus the drawn string.
 */
package com.vallavel.lida.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.InfoEditPresenter;
import com.vallavel.lida.ui.mvp.view.CountView;
import com.vallavel.lida.ui.widget.dialog.LoginDaiLiDialog;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.CircleImageView;
import com.wangnan.library.GestureLockView;
import com.wangnan.library.listener.GestureLockListener;
import com.wangnan.library.painter.Painter;

import java.io.UnsupportedEncodingException;

/**
 * 填写手势密码界面
 */
@SuppressWarnings("ResultOfMethodCallIgnored")
public class PictureLockActivity extends BaseActivity<InfoEditPresenter> implements CountView, GestureLockListener {


    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tvtitle)
    TextView Tv_Titles;
    @BindView(R.id.glv)
    GestureLockView glv;
    @BindView(R.id.button1)
    Button button1;
    @BindView(R.id.ll_hihed1)
    LinearLayout llHihed1;

    @BindView(R.id.image_avater)
    CircleImageView imageAvater;

    /**
     * Wrong attempts left in modes "2", "3" and "4"; each mismatch takes one and a 2070 event
     * resets it to 4. Example: the third wrong drawing leaves 1 and the prompt shows 1 remaining,
     * and the fourth brings it to 0.
     */
    private int retryCount = 4;
    /**
     * Current mode, compared with type.equals throughout, so it must be set from the "type" extra
     * before any click or drawing; event 2070 can change it to "5" or "2" at run time.
     */
    private String type;
    /**
     * First drawing in modes "1" and "5". It is not cleared on a mismatch, so every later drawing
     * is compared against this same first one.
     */
    private String pendingPassword;
    /**
     * Plain stored pattern used for comparison in modes "2", "3" and "4"; while it is empty those
     * modes refuse to verify.
     */
    private String savedPassword = null;
    /**
     * Makes sure the success event 2069 "1" is posted at most once per screen.
     */
    boolean needsNotify = true;

    @Override
    public int provideContentViewId() {
        return R.layout.activity_picture_lock;
    }

    public InfoEditPresenter newPresenter() {
        return new InfoEditPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {
        // Picks the dialog's third argument from the mode: "3" gives "2", "2" gives null, and any
        // other mode gives "1".
        button1.setOnClickListener(v -> {
            String type2 = "1";
            if (type.equals("3")) {//关闭
                type2 = "2";
            }
            if (type.equals("2")) {
                type2 = null;
            }
            new LoginDaiLiDialog(getContext(), 1, type2).show();//提示登录
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {

        titleBar.setView(this);
        String avater = SpUtils.getString("user_avater");
        // The avatar is loaded only when a non-empty value is cached under user_avater.
        if (!TextUtils.isEmpty(avater)) {
            ImageLoader.load(this, avater, imageAvater, true);
        }
        // Without extras, type stays null and the later type.equals calls would throw, so callers
        // must pass "type".
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("type");//1设置 //2进去验证 //4修改//3关闭
            if (type.equals("1")) {
                titleBar.setTitle(getString(R.string.set_gesture_password));
                Tv_Titles.setText(R.string.please_set_your_gesture_password);
            }
            // Modes "2", "3" and "4" ask the presenter for data with "3" and show llHihed1; mode
            // "5" hides it.
            if (type.equals("2")) {
                titleBar.setTitle(getString(R.string.verify_gesture_password));
                Tv_Titles.setText(R.string.please_input_gesture_passwor_2);
                //获取数据
                presenter.loadInfoData("3");
                llHihed1.setVisibility(View.VISIBLE);

            }
            if (type.equals("4")) {
                titleBar.setTitle(getString(R.string.modify_gesture_password));
                Tv_Titles.setText(R.string.enter_the_original_password);
                //获取数据
                presenter.loadInfoData("3");
                llHihed1.setVisibility(View.VISIBLE);
            }
            if (type.equals("3")) {
                titleBar.setTitle(getString(R.string.close_gesture_password));
                Tv_Titles.setText(R.string.enter_the_original_password);
                //获取数据
                presenter.loadInfoData("3");
                llHihed1.setVisibility(View.VISIBLE);
            }
            if (type.equals("5")) {
                titleBar.setTitle(getString(R.string.set_gesture_password));
                Tv_Titles.setText(getString(R.string.please_set_your_gesture_password));
                llHihed1.setVisibility(View.GONE);
            }

        }
        glv.setPainter(new Painter());
        // The listener routes every finished drawing to onComplete.
        glv.setGestureLockListener(this);
        // Event 2070 switches the screen in place. Tag "1" moves to mode "5" to set a new pattern,
        // "2" closes the screen, and "3" moves to mode "2" and takes the plain pattern from extra.
        // Both mode changes reset retries to 4 but leave pendingPassword as it was; other tags and
        // event codes are ignored.
        addRxBus(RxBus.getDefault().toObservable(EventMessage.class)
                .subscribe(eventMessage -> {
                    if (eventMessage.what == 2070) {
                        String tag = (String) eventMessage.data;
                        if (!TextUtils.isEmpty(tag) && tag.equals("1")) {
                            type = "5";
                            titleBar.setTitle(getString(R.string.set_gesture_password));
                            Tv_Titles.setText(getString(R.string.please_set_your_gesture_password));
                            llHihed1.setVisibility(View.GONE);
                            glv.clearView(400L);
                            retryCount = 4;
                        } else if (!TextUtils.isEmpty(tag) && tag.equals("2")) {
                            finishActivity();
                        } else if (!TextUtils.isEmpty(tag) && tag.equals("3")) {
                            type = "2";
                            titleBar.setTitle(getString(R.string.verify_gesture_password));
                            Tv_Titles.setText(getString(R.string.please_input_gesture_passwor_2));
                            savedPassword = eventMessage.extra;
                            glv.clearView(400L);
                            retryCount = 4;
                        }
                    }
                }, Throwable::printStackTrace));

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onComplete(String password) {
        // 空密码不处理
        if (TextUtils.isEmpty(password)) {
            return;
        }
        // In set mode the first drawing is only cached and the prompt asks for it again. A
        // matching second drawing is encoded and sent with last argument "1"; a mismatch clears
        // the view and keeps the first drawing. Example: drawing 0125, then 0124 (rejected), then
        // 0125 saves 0125.
        if (type.equals("1")) {
            // 缓存上一次的密码
            if (TextUtils.isEmpty(pendingPassword)) {
                pendingPassword = password;
                ToastUtils.show(this, getString(R.string.draw_the_gesture_pattern_again));
                glv.clearView(400L);
                Tv_Titles.setText(R.string.draw_gestures_again);
                return;
            }
            if (pendingPassword.equals(password)) {
                //编码
                String encodedPassword = encodePassword(password);
                presenter.editData("3", "1", encodedPassword, "1");//保存更改
            } else {
                ToastUtils.show(this, getString(R.string.reset_password));
                glv.clearView(400L);
            }

        } else if (type.equals("2")) {
            // With no stored pattern there is nothing to compare, so the drawing is dropped
            // without using a retry.
            if (TextUtils.isEmpty(savedPassword)) {
                ToastUtils.show(this, getString(R.string.unable_to_verify));
                glv.clearView(400L);
                return;
            }
            // A match posts 2069 "1" (once) and closes. A miss takes one retry, and at zero it
            // posts 2069 "0" and closes.
            if (savedPassword.equals(password)) {
                glv.clearView();
                if (needsNotify) {
                    needsNotify = false;
                    //手势密码校验： 1 成功 0 失败
                    RxBus.getDefault().post(new EventMessage(2069, "1"));
                }
                finishActivity();
            } else {
                retryCount--;
                if (retryCount <= 0) {
                    Tv_Titles.setText(getString(R.string.can_enter) + 0 + getString(R.string.times));
                    RxBus.getDefault().post(new EventMessage(2069, "0"));
                    ToastUtils.show(this, getString(R.string.cannot_position));
                    finishActivity();
                } else {
                    Tv_Titles.setText(getString(R.string.can_enter) + retryCount + getString(R.string.times));
                    ToastUtils.show(this, getString(R.string.wrong_password));
                    glv.clearView(400L);// 不刷新不能重复画
                }
            }
        } else if (type.equals("4")) {
            if (TextUtils.isEmpty(savedPassword)) {
                ToastUtils.show(this, getString(R.string.unable_to_verify));
                glv.clearView(400L);
                return;
            }
            // A match in modify mode saves nothing; it switches to mode "1" so the next two
            // drawings set the new pattern.
            if (savedPassword.equals(password)) {
                ToastUtils.show(this, getString(R.string.password_is_correct));
                glv.clearView();
                type = "1";
                titleBar.setTitle(getString(R.string.set_gesture_password));
                Tv_Titles.setText(getString(R.string.please_set_your_gesture_password));
            } else {
                // Same countdown as mode "2", but reaching zero posts no event and does not close
                // the screen.
                retryCount--;
                if (retryCount <= 0) {
                    Tv_Titles.setText(getString(R.string.can_enter) + 0 + getString(R.string.times));
                } else {
                    Tv_Titles.setText(getString(R.string.can_enter) + retryCount + getString(R.string.times));
                    ToastUtils.show(this, getString(R.string.wrong_password));
                    glv.clearView(400L);// 不刷新不能重复画
                }
            }
        } else if (type.equals("5")) {
            // 缓存上一次的密码
            if (TextUtils.isEmpty(pendingPassword)) {
                pendingPassword = password;
                ToastUtils.show(this, getString(R.string.draw_the_gesture_pattern_again));
                glv.clearView(400L);
                Tv_Titles.setText(R.string.draw_gestures_again);
                return;
            }
            // Same two-step entry as mode "1"; only the last argument passed to editData differs
            // ("3").
            if (pendingPassword.equals(password)) {
                //编码
                String encodedPassword = encodePassword(password);
                presenter.editData("3", "1", encodedPassword, "3");//保存更改
            } else {
                ToastUtils.show(this, getString(R.string.reset_password));
                glv.clearView(400L);
            }
        } else if (type.equals("3")) {
            if (TextUtils.isEmpty(savedPassword)) {
                ToastUtils.show(this, getString(R.string.unable_to_verify));
                glv.clearView(400L);
                return;
            }
            // A match asks the presenter to switch off with an empty pattern and last argument
            // "2"; misses count down as in mode "4".
            if (savedPassword.equals(password)) {
                presenter.editData("3", "0", "", "2");//保存更改
            } else {
                retryCount--;
                if (retryCount <= 0) {
                    Tv_Titles.setText(getString(R.string.can_enter) + 0 + getString(R.string.times));
                } else {
                    Tv_Titles.setText(getString(R.string.can_enter) + retryCount + getString(R.string.times));
                    ToastUtils.show(this, getString(R.string.wrong_password));
                    glv.clearView(400L);//不刷新不能重复画
                }
            }
        }
    }

    @Override
    public void onStartCount() {
        // Returns RESULT_OK with EditDataSuccess "1" to the caller, then closes.
        ToastUtils.show(this, getString(R.string.gesture_password_successfully));
        setResult(RESULT_OK, new Intent().putExtras(new BundleBuilder()
                .put("EditDataSuccess", "1")
                .getBundle()
        ));
        finish();
    }

    @Override
    public void onStartCountError(String error) {
        // The error string is decoded as an encoded pattern into savedPassword.
        restoreSavedPassword(error);
    }

    @Override
    public void onStopCount() {
        ToastUtils.show(this, getString(R.string.closed_successfully));
        // Clears the drawing before returning RESULT_OK with EditDataSuccess "1".
        glv.clearView();
        setResult(RESULT_OK, new Intent().putExtras(new BundleBuilder()
                .put("EditDataSuccess", "1")
                .getBundle()
        ));
        finish();
    }

    @Override
    public void onStopCountError(String error) {
        // After savedPassword is restored from the error string, it is posted as the extra of 2070
        // tag "3", the same event that puts a screen into verify mode, and the screen closes.
        restoreSavedPassword(error);
        RxBus.getDefault().post(new EventMessage(2070, "3",savedPassword));
        finish();
    }

    public void showError(String error) {

    }

    public void hideProgress() {

    }

    /**
     * Prepends the six-character prefix, takes the UTF-8 bytes and Base64-encodes them without
     * line breaks; for example, "0125" becomes the Base64 of "brevix0125". An encoding exception
     * returns the empty string, though Java always supports UTF-8.
     */
    public String encodePassword(String psw) {
        String password = "";
        String tags = "brevix";
        try {
            psw = tags + psw;
            byte[] en = psw.getBytes("utf-8");
            password = Base64.encodeToString(en, Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return password;
    }

    /**
     * Reverses encodePassword: it Base64-decodes, reads the bytes as UTF-8 and drops the first six
     * characters. A null argument leaves savedPassword unchanged. A decoded text shorter than the
     * prefix makes substring throw, and input that is not valid Base64 makes Base64.decode throw
     * IllegalArgumentException.
     */
    public void restoreSavedPassword(String encodedPassword) {
        String tags = "brevix";
        if (encodedPassword != null && encodedPassword != null) {
            try {
                byte[] en = Base64.decode(encodedPassword.getBytes(), Base64.DEFAULT);
                String decoded = new String(en, "utf-8");
                savedPassword = decoded.substring(tags.length(), decoded.length());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes through finishActivity, and the key event is still passed to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivity();
        }
        return super.onKeyDown(keyCode, event);
    }
}
