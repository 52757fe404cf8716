/*
 * Lets the user pick a receiving agent and transfer chosen goods quantities to them, with an
 * optional fingerprint or gesture check first. initThings loads the goods list and the password
 * settings through the presenter. When type is "1" it also opens NewMyTeamAgentActivity at once,
 * and that screen's result under request 1234 fills the choose* fields and the agent panel. The
 * bottom button turns movedata into JSON and shows a confirmation dialog. Its confirm callback
 * reaches setSubmit, which shows the fingerprint dialog, opens the gesture lock screen, or calls
 * presenter.postCoin directly.
 */
package com.vallavel.lida.ui.stockfactory.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.statusbar.util.StatusBarHelper;
import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.activity.NewMyTeamAgentActivity;
import com.vallavel.lida.ui.activity.PictureLockActivity;
import com.vallavel.lida.ui.mvp.model.DialogModelEntity;
import com.vallavel.lida.ui.mvp.model.UserPwdEntity;
import com.vallavel.lida.ui.stockfactory.mvp.model.MoveGoodsBean;
import com.vallavel.lida.ui.stockfactory.mvp.presenter.StockYunManagePresenter;
import com.vallavel.lida.ui.stockfactory.mvp.view.StockYunManageView;
import com.vallavel.lida.ui.stockfactory.view.StockChiefGoodsView;
import com.vallavel.lida.ui.widget.MessageAlertView;
import com.vallavel.lida.ui.widget.callback.CallBackData;
import com.vallavel.lida.ui.widget.callback.DialogButtonTwoBack;
import com.vallavel.lida.ui.widget.dialog.FingerprintDialog;
import com.vallavel.lida.ui.widget.dialog.UnifiedDialog;
import com.tellelia.AppManager;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.CircleImageView;
import com.tellelia.widget.shapview.RectButton;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;
import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements StockYunManageView to receive presenter results, and DialogButtonTwoBack so the
 * confirm action registered through CallBackData can start setSubmit.
 */
public class StockYunManageActivity extends BaseActivity<StockYunManagePresenter> implements StockYunManageView, DialogButtonTwoBack {


    @BindView(R.id.ll)
    RelativeLayout ll;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.imgavator)
    CircleImageView imgAvator;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.lay_info)
    LinearLayout layInfo;
    @BindView(R.id.lay_no_choose)
    LinearLayout layNoChoose;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.img_phone)
    ImageView imgPhone;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.img_status)
    ImageView imgStatus;
    @BindView(R.id.message)
    MessageAlertView messageAlertView;
    @BindView(R.id.rela_has_info)
    RelativeLayout relaHasInfo;
    @BindView(R.id.lay_goods)
    LinearLayout layGoods;
    @BindView(R.id.lay_bottom)
    RectButton layBottom;
    /**
     * Details of the agent picked in NewMyTeamAgentActivity; chooseId stays empty until a pick
     * returns, and clickBottom refuses to continue while it is empty.
     */
    String chooseId = "";
    String chooseAvator = "";
    String chooseName = "";
    String chooseLicense = "";
    String choosePhone = "";
    String chooseGrade = "";
    private String chooseBrandLevel;
    boolean isFirst = false;
    /**
     * Goods from the presenter; each StockChiefGoodsView row is given the bean at its index, and
     * haveGoods and clickBottom read he_num and xiang_num from these same beans.
     */
    private ArrayList<MoveGoodsBean> movedata;
    /**
     * Snapshot of movedata taken in clickBottom; every later postCoin call, direct or from the
     * 2069 event, sends this string.
     */
    private String goodsJson;
    private FingerprintIdentify mFingerprintIdentify;
    /**
     * Launch mode; it stays "1" when the intent has no extras, and "1" opens the agent picker
     * straight away.
     */
    private String type = "1";
    /**
     * Which auxiliary checks are on, set by setUserPwdEntity; isFinger can clear isfingerprint
     * again when the device cannot read fingerprints.
     */
    private boolean isgesture = false;
    private boolean isfingerprint = false;
    /**
     * Stays null until getInfoSuccess decodes the password; it is then handed to
     * FingerprintDialog.
     */
    private String datapassword = null;

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        Bundle b = getIntent().getExtras();
        if (b != null) {
            type = b.getString("type");
        }
        presenter.getZhuGoods();
        // Registers this activity as the receiver of the two-button dialog's confirm action, which
        // arrives in buttonTwoBalck.
        CallBackData.setDialogButtonTwoBack(StockYunManageActivity.this);
        // Fingerprint library exceptions are swallowed; isFinger relies only on the hardware and
        // enrollment checks.
        mFingerprintIdentify = new FingerprintIdentify(getApplicationContext(), new BaseFingerprint.ExceptionListener() {
            @Override
            public void onCatchException(Throwable exception) {


            }
        });

        // The reply arrives in setUserPwdEntity, which decides how setSubmit verifies the user.
        presenter.getUserPwd();

        if (type.equals("1")) {
            ActivityNavigator.startActivityForResult((Activity) getContext(), NewMyTeamAgentActivity.class, 1234);
        }
        // Event 2091 with value "1" re-reads the password settings. Event 2069 carries a
        // verification outcome: "1" posts the transfer and "0" shows a toast. Event 2090 with "3"
        // recolours the bottom button from haveGoods.
        addRxBus(RxBus.getDefault().toObservable(EventMessage.class).subscribe(eventMessage -> {
            if (eventMessage.code == 2091) {
                if (!TextUtils.isEmpty(eventMessage.value) && eventMessage.value.equals("1")) {
                    presenter.getUserPwd();
                }
            } else if (eventMessage.code == 2069) {
                String value = eventMessage.value;
                if (value.equals("1")) {
                    DialogUtils.showPleaseWait(getContext());
                    presenter.postCoin(goodsJson, chooseId);
                } else if (value.equals("0")) {
                    ToastUtils.show(StockYunManageActivity.this, getString(R.string.cannot_position));
                }
            } else if (eventMessage.code == 2090) {
                if (eventMessage.value.equals("3")) {
                    if (haveGoods()) {
                        layBottom.setBackgroundColor(Color.parseColor("#ff6876"));
                    } else {
                        layBottom.setBackgroundColor(Color.parseColor("#DADADA"));
                    }
                }
            }
        }, throwable -> throwable.printStackTrace()));
    }

    private void clickInfo() {
        ActivityNavigator.startActivityForResult((Activity) getContext(), NewMyTeamAgentActivity.class, 1234);
    }

    /**
     * Needs a picked agent and at least one non-zero count before it builds a summary and asks for
     * confirmation. For example, bean A with xiang_num 2 and he_num 3 adds A's title, 2, the case
     * label, 3 and goods_pack. Each later item is prefixed with a comma.
     */
    private void clickBottom() {
        if (TextUtils.isEmpty(chooseId)) {
            ToastUtils.show(getContext(), "请选择代理");
        } else {
            boolean canSub = false;
            String prompSub = "";
            // A null movedata leaves canSub false, so the select-goods toast is shown instead.
            if (movedata != null) {
                for (int i = 0; i < movedata.size(); i++) {
                    MoveGoodsBean moveGoodsBean = movedata.get(i);
                    if (moveGoodsBean.he_num > 0) {
                        canSub = true;
                    }
                    if (moveGoodsBean.xiang_num > 0) {
                        canSub = true;
                    }
                    // Items whose two counts are both zero add nothing to the summary.
                    if (moveGoodsBean.he_num > 0 && moveGoodsBean.xiang_num > 0) {
                        prompSub = prompSub + (TextUtils.isEmpty(prompSub) ? "" : ",") + moveGoodsBean.title + moveGoodsBean.xiang_num + "箱" + moveGoodsBean.he_num + moveGoodsBean.goods_pack;
                    } else if (moveGoodsBean.xiang_num > 0) {
                        prompSub = prompSub + (TextUtils.isEmpty(prompSub) ? "" : ",") + moveGoodsBean.title + moveGoodsBean.xiang_num + "箱";
                    } else if (moveGoodsBean.he_num > 0) {
                        prompSub = prompSub + (TextUtils.isEmpty(prompSub) ? "" : ",") + moveGoodsBean.title + moveGoodsBean.he_num + moveGoodsBean.goods_pack;
                    }
                }
            }
            if (canSub) {
                Gson gson = new Gson();
                // Serialized before the dialog, so the counts sent are those at confirmation time
                // even if verification finishes later.
                goodsJson = gson.toJson(movedata);
                Log.e("-shy-", "ss=: " + goodsJson);
                DialogModelEntity entity = new DialogModelEntity();

                String msg = getContext().getString(R.string.zhuan_yuanbao_sure_1) + chooseName + prompSub+"吗？";

                // Submission continues only from buttonTwoBalck, the callback registered in
                // initThings.
                UnifiedDialog unifiedDialog = new UnifiedDialog(getContext(), "3", "2", "", msg, entity, null, getContext().getString(R.string.cancel), getContext().getString(R.string.ensure), null);
                unifiedDialog.show();
            } else {
                ToastUtils.show(getContext(), "请选择商品");
            }
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.stock_activity_manage;
    }

    @Override
    public void initListeners() {
        layInfo.setOnClickListener(view -> clickInfo());
        layBottom.setOnClickListener(view -> clickBottom());
    }


    /**
     * Only request 1234 with RESULT_OK is handled. A returned type of "-1" keeps the current pick;
     * any other result overwrites every pick field and shows the panel.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1234 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String type = bundle.getString("type");
                if (!TextUtils.isEmpty(type) && type.equals("-1")) {
                    return;
                }
                chooseAvator = bundle.getString("avator");
                chooseId = bundle.getString("id");
                chooseName = bundle.getString("name");
                chooseLicense = bundle.getString("license");
                choosePhone = bundle.getString("phone");
                chooseBrandLevel = bundle.getString("grade");
                isFirst = false;
                setAbout();
            }

        }
    }


    /**
     * The bottom button is active-coloured only while some count is non-zero; then the picked
     * agent's panel replaces the empty placeholder.
     */
    private void setAbout() {
        if (haveGoods()) {
            layBottom.setBackgroundColor(Color.parseColor("#ff6876"));
        } else {
            layBottom.setBackgroundColor(Color.parseColor("#DADADA"));
        }
        setsUerInfo();
        relaHasInfo.setVisibility(View.VISIBLE);
        layNoChoose.setVisibility(View.GONE);
    }

    private void setsUerInfo() {
        if (!TextUtils.isEmpty(chooseAvator)) {
            ImageLoader.load(getContext(), chooseAvator, imgAvator, 100, 100);
        }

        // An empty license gets a fixed default, so the name(license) text always has a bracket
        // for setTokenFontColor to split on.
        if (TextUtils.isEmpty(chooseLicense)) {
            chooseLicense = "mync1234";
        }
        String high = chooseName + "(" + chooseLicense + ")";
        setTokenFontColor(high, tvUsername);
        tvPhone.setText(choosePhone);

        setGradeLevel();
    }

    /**
     * Maps the grade code to a label. Codes outside "1" to "7" leave tvGrade unchanged, and only
     * "1" also sets chooseGrade.
     */
    private void setGradeLevel() {
        switch (chooseBrandLevel) {
            case "1":
                chooseGrade = "品牌";
                tvGrade.setText("品牌");
                break;
            case "2":
                tvGrade.setText("董事");
                break;
            case "3":
                tvGrade.setText("总监");
                break;
            case "4":
                tvGrade.setText("一级");
                break;
            case "5":
                tvGrade.setText("二级");
                break;
            case "6":
                tvGrade.setText("三级");
                break;
            case "7":
                tvGrade.setText("特约");
                break;
        }
    }

    @Override
    public StockYunManagePresenter createPresenter() {
        return new StockYunManagePresenter();
    }

    /**
     * Closes the wait dialog opened before postCoin. Code 1 returns RESULT_OK to the caller and
     * closes the screen; any other code only shows msg.
     */
    @Override
    public void setResults(int code, String msg) {
        DialogUtils.dismiss();
        ToastUtils.show(getContext(), msg);
        if (code == 1) {
            setResult(RESULT_OK);
            finishActivity();
        }
    }

    /**
     * A null or empty list keeps the previous goods and rows; otherwise the rows are rebuilt, one
     * per bean, in list order.
     */
    @Override
    public void setGoodsData(ArrayList<MoveGoodsBean> goodsData) {
        if (goodsData != null && goodsData.size() > 0) {
            movedata = goodsData;
            layGoods.removeAllViews();
            for (int i = 0; i < movedata.size(); i++) {
                StockChiefGoodsView stockChiefGoodsView = new StockChiefGoodsView(getContext());
                layGoods.addView(stockChiefGoodsView);
                stockChiefGoodsView.setData(movedata.get(i));
            }
        }
    }

    @Override
    public void getInfoSuccess(String password) {
        setDecrypto(password);
    }

    /**
     * Fingerprint flag 1 goes through isFinger(1), which can clear it again. Gesture flag 1
     * requests the stored password, answered in getInfoSuccess. The alert check is repeated after
     * both flags are set, because isFinger runs it before isgesture is updated.
     */
    @Override
    public void setUserPwdEntity(UserPwdEntity entity) {


        if (entity.passwordCodeTwo == 1) {
            isfingerprint = true;
            isFinger(1);
        } else {
            isfingerprint = false;
        }

        if (entity.passwordCodeThree == 1) {
            isgesture = true;
            presenter.getPasswordInfo("3");
        } else {
            isgesture = false;
        }

        if (!isfingerprint && !isgesture) {
            messageAlertView.getTv().setText(getContext().getString(R.string.setting_auxiliary_verification));
            messageAlertView.setVisibility(View.VISIBLE);
        } else {
            messageAlertView.setVisibility(View.GONE);
        }
    }

    /**
     * With no identify instance, nothing changes. Without hardware or an enrolled print, the flag
     * is cleared and the alert is not refreshed. Otherwise a of 0 disables fingerprint and any
     * other value enables it.
     */
    public void isFinger(int a) {
        if (mFingerprintIdentify == null) return;
        if (!mFingerprintIdentify.isHardwareEnable() || !mFingerprintIdentify.isRegisteredFingerprint()) {
            isfingerprint = false;
            return;
        }
        if (a == 0) {
            isfingerprint = false;
        } else {
            isfingerprint = true;
        }
        if (!isfingerprint && !isgesture) {
            messageAlertView.getTv().setText(getContext().getString(R.string.setting_auxiliary_verification));
            messageAlertView.setVisibility(View.VISIBLE);
        } else {
            messageAlertView.setVisibility(View.GONE);
        }
    }

    // The stored value is Base64 of a fixed "tellelia" prefix followed by the password.
    private void setDecrypto(String encode) {
        String coding;
        if (encode != null) {
            if (encode != null) {
                try {
                    byte[] bytes = Base64.decode(encode.getBytes(), Base64.DEFAULT);
                    coding = new String(bytes, "utf-8");
                    // Removes the prefix by its length; a decoded "tellelia" + "abc" yields "abc".
                    // An encoding failure leaves datapassword as it was.
                    datapassword = coding.substring("tellelia".length(), coding.length());
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    @Override
    public void buttonTwoBalck(DialogModelEntity entity) {
        setSubmit();
    }

    /**
     * Back removes this activity from AppManager's list and finishes it; since super is not
     * called, other keys get no handling here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppManager.getInstance().removeActivity(this);
            this.finish();
        }
        return false;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarHelper.setStatusBarMode(this, 1, ll);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#ffffff"));
    }

    /**
     * Fingerprint wins when enabled: FingerprintDialog opens with mode "1", or "4" if gesture is
     * also on, plus the decoded password. Gesture alone opens PictureLockActivity with type "2".
     * With neither, the wait dialog shows and the transfer posts at once.
     */
    public void setSubmit() {
        if (isfingerprint) {
            String mType = null;
            if (isfingerprint) {
                mType = "1";
            }
            if (isgesture) {
                mType = "4";
            }
            FingerprintDialog aDialog = new FingerprintDialog(this, mType, datapassword);
            aDialog.show();
        } else if (isgesture) {
            ActivityNavigator.startActivity(this, PictureLockActivity.class, new BundleBuilder().put("type", "2").getBundle());
        } else {
            DialogUtils.showPleaseWait(getContext());
            presenter.postCoin(goodsJson, chooseId);
        }
    }

    /**
     * Text before the first "(" is set at 16dp and the rest at 14dp. For example, "ab(cd)" gets
     * 16dp for characters 0 to 2 and 14dp for 2 to 6. "0.00" clears the view, and any exception
     * falls back to plain text.
     */
    public void setTokenFontColor(String tag, TextView textView) {
        if (tag.equals("0.00")) {
            textView.setText("");
            return;
        }
        try {
            String[] arr = tag.split("\\(");
            int len = arr[0].length();
            Spannable numberSpannable = new SpannableString(tag);
            numberSpannable.setSpan(new AbsoluteSizeSpan(16, true), 0, len, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            numberSpannable.setSpan(new AbsoluteSizeSpan(14, true), len, tag.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            textView.setText(numberSpannable);
        } catch (Exception e) {
            textView.setText(tag);
        }
    }


    /**
     * Cleared on the first keyboard request and never reset, so the keyboard is scheduled at most
     * once per activity instance.
     */
    boolean keyboardPending = true;

    /**
     * Focuses the field on every call, but only the first call requests the keyboard, 200 ms later
     * on a Timer thread, after which the timer cancels itself.
     */
    public void showSoftInputFromWindow(final EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        if (keyboardPending) {
            keyboardPending = false;
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (getContext() != null) {
                        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(editText, 0);
                    }
                    timer.cancel();
                }
            }, 200);
        }
    }

    /**
     * Returns true as soon as any bean has a positive case or unit count, and false for a null or
     * empty list.
     */
    public boolean haveGoods() {
        boolean have = false;
        if (movedata != null) {
            for (MoveGoodsBean moveGoodsBean : movedata) {
                if (moveGoodsBean.he_num > 0 || moveGoodsBean.xiang_num > 0) {
                    have = true;
                    break;
                }
            }
        }
        return have;
    }
}
