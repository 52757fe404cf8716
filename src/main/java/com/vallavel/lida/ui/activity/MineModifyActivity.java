/*
 * Lets the user edit one profile or payout field, or bind and unbind a mobile number, and then
 * returns the new value to the screen that opened it. initThings reads the intent extras, and
 * fillContent picks the server key and prefills the edit box. If a phone extra is present, the
 * screen switches to a phone-and-code layout instead. The three click handlers call
 * MobilePresenter, and its callbacks (showPayStatus, showPayCode, showPayMessage, showPayDetail,
 * showPayActionEmpty) swap between the bind and unbind layouts, start the resend countdown or open
 * a web page for verification. Those callbacks and handlers share the unbinding flag, captcha,
 * phone and districtId, and finishActivity returns fieldKey and contentText.
 */
package com.vallavel.lida.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.MobilePresenter;
import com.vallavel.lida.ui.mvp.view.PayActionView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.TextField;
import com.tellelia.widget.TitleBar;

import java.util.HashMap;

public class MineModifyActivity extends BaseActivity implements TextWatcher, PayActionView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.edit_content)
    EditText editContent;

    /**
     * Kept equal to the edit box text by onTextChanged, and set to the bound phone in showPayCode.
     * It starts empty, so finishActivity skips the RxBus post when nothing was typed.
     */
    private String contentText = "";
    /**
     * Server key for the field being edited, chosen in fillContent. It is used both as the key in
     * params and as the key in the result bundle. It stays null when no matching extra was passed.
     */
    private String fieldKey;
    private String phone;
    /**
     * A non-null value switches initThings to the phone-binding layout. The commit handler uses
     * TextUtils.isEmpty on it to choose between updating a field and binding a phone.
     */
    private String originalPhone = null;

    private String wechatName;
    private String originalName;
    private String originalAddress;
    private String taobaoId;
    private String qqNumber;
    private String shopName;
    private String alipayName;
    private String bankName;
    private String bankAccountName;
    private String bankCardNumber;
    /**
     * When this is "1", showPayCode neither shows the toast nor posts the phone on RxBus before
     * finishing.
     */
    private String bindStatus;

    /**
     * Reused for every submit. Because fieldKey is fixed once fillContent runs, each submit
     * overwrites the same single entry.
     */
    HashMap<String, String> params = new HashMap<>();
    @BindView(R.id.rect_commit_view)
    TextView rectCommit;

    @BindView(R.id.tv_user_phone)
    TextField tvUserPhone;

    @BindView(R.id.tv_send)
    TextView tvSend;

    @BindView(R.id.tv_user_code)
    TextField tvUserCode;

    @BindView(R.id.linear_type_two)
    LinearLayout linearTypeTwo;

    @BindView(R.id.img_national_flag)
    ImageView imgNationalFlag;

    @BindView(R.id.tv_region)
    TextView tvRegion;

    @BindView(R.id.img_direction)
    ImageView imgDirection;
    @BindView(R.id.lay_region)
    LinearLayout layRegion;

    @BindView(R.id.tv_number)
    TextView tvNumber;
    /**
     * Region id, defaulting to 1. It is changed by the handler or by the country chooser result,
     * and sent as the country value in showPayDetail.
     */
    int districtId = 1;


    /**
     * Set by showPayMessage. When it is non-empty, showPayDetail puts it in front of the bind
     * query and opens the web page directly.
     */
    String captcha = null;
    @BindView(R.id.lay_unbind_phone)
    LinearLayout layUnbindPhone;
    @BindView(R.id.tv_bind_hite)
    TextView tvBindHite;
    @BindView(R.id.tv_bind_hite2)
    TextView tvBindHite2;
    @BindView(R.id.img_avator)
    ImageView imgAvator;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_customer)
    ImageView imgCustomer;

    private String unbindStep = "0";
    /**
     * When true, the commit button calls deleteMobile instead of binding. showPayCode and
     * showPayDetail (jumpcode "2") set it, and showPayStatus(1) clears it.
     */
    private boolean unbinding = false;

    /**
     * Resend countdown of 60 s in 1 s steps; for example, the first tick gets about 59000 ms and
     * shows "59s". The send button is disabled while it runs and re-enabled in onFinish. The null
     * checks cover ticks that arrive after the views are cleared.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {

        @Override
        public void onFinish() {
            if (tvSend != null) {
                tvSend.setText(getString(R.string.get_verification_code));
                tvSend.setClickable(true);
                tvSend.setTextColor(Color.parseColor("#ff6876"));
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (tvSend != null) {
                tvSend.setText((millisUntilFinished / 1000) + "s");
                tvSend.setTextColor(Color.parseColor("#9B9B9B"));
                tvSend.setClickable(false);
            }
        }
    };

    /**
     * Message 5, 6 and 7 each set districtId (1, 2 and 3), the region name, the flag and the
     * dialling prefix. Message 8 only resets the arrow icon, and any other value is ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 5:
                    imgDirection.setImageResource(R.drawable.ic_condition_bottom);
                    districtId = 1;
                    tvRegion.setText(getContext().getString(R.string.name_countries_china));
                    imgNationalFlag.setImageResource(R.drawable.ic_china);
                    tvNumber.setText("+86");
                    break;
                case 6:
                    imgDirection.setImageResource(R.drawable.ic_condition_bottom);
                    districtId = 2;
                    tvRegion.setText(getContext().getString(R.string.name_countries_taiwan));
                    imgNationalFlag.setImageResource(R.drawable.ic_china);
                    tvNumber.setText("+886");
                    break;
                case 7:
                    imgDirection.setImageResource(R.drawable.ic_condition_bottom);
                    districtId = 3;
                    tvRegion.setText(getContext().getString(R.string.name_countries_malaixiya));
                    imgNationalFlag.setImageResource(R.drawable.ic_malaixiya);
                    tvNumber.setText("+60");
                    break;
                case 8:
                    imgDirection.setImageResource(R.drawable.ic_condition_bottom);
                    break;
            }
        }
    };


    /**
     * The checks run in a fixed order and each non-null extra overwrites the previous one, so the
     * last one wins. For example, with both "name" and "bank" extras, fieldKey ends as "bank_name"
     * and the box shows the bank value. setSelection puts the cursor after the text.
     */
    private void fillContent() {
        if (wechatName != null) {
            fieldKey = "wx_name";
            editContent.setText(wechatName);
            editContent.setSelection(wechatName.length());
        }
        if (originalName != null) {
            fieldKey = "name";
            editContent.setText(originalName);
            editContent.setSelection(originalName.length());
        }

        if (originalPhone != null) {
            fieldKey = "user_mobile";
            editContent.setText(originalPhone);
            editContent.setSelection(originalPhone.length());
        }
        if (originalAddress != null) {
            fieldKey = "user_address";
            editContent.setText(originalAddress);
            editContent.setSelection(originalAddress.length());
        }

        if (taobaoId != null) {
            fieldKey = "taobao_id";
            editContent.setText(taobaoId);
            editContent.setSelection(taobaoId.length());
        }

        if (shopName != null) {
            fieldKey = "shop_name";
            editContent.setText(shopName);
            editContent.setSelection(shopName.length());
        }

        if (qqNumber != null) {
            fieldKey = "qq_n";
            editContent.setText(qqNumber);
            editContent.setSelection(qqNumber.length());
        }

        if (alipayName != null) {
            fieldKey = "alipay_name";
            editContent.setText(alipayName);
            editContent.setSelection(alipayName.length());
        }

        if (bankName != null) {
            fieldKey = "bank_name";
            editContent.setText(bankName);
            editContent.setSelection(bankName.length());
        }
        if (bankAccountName != null) {
            fieldKey = "kaihu_name";
            editContent.setText(bankAccountName);
            editContent.setSelection(bankAccountName.length());
        }

        if (bankCardNumber != null) {
            fieldKey = "bank_no";
            editContent.setText(bankCardNumber);
            editContent.setSelection(bankCardNumber.length());
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mine_modify;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Caching the text here lets submit and finishActivity read contentText without querying the
     * view.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        contentText = s.toString();
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            wechatName = bundle.getString("WeChatPayInfo");
            originalName = bundle.getString("name");
            originalPhone = bundle.getString("phone");
            originalAddress = bundle.getString("address");

            taobaoId = bundle.getString("taobao");
            qqNumber = bundle.getString("qq");
            shopName = bundle.getString("shiti");
            alipayName = bundle.getString("alipay");
            bankName = bundle.getString("bank");
            bankAccountName = bundle.getString("bankname");
            bankCardNumber = bundle.getString("bankid");
            bindStatus = bundle.getString("status");

            // This runs before the phone check, so fieldKey is already "user_mobile" unless a
            // later extra in fillContent overrides it.
            fillContent(); //填充内容

            // A phone extra hides the single edit box and shows the phone-and-code layout with the
            // binding title.
            if (originalPhone != null) {
                editContent.setVisibility(View.GONE);
                linearTypeTwo.setVisibility(View.VISIBLE);
                rectCommit.setText(getContext().getString(R.string.submmit));
                titleBar.setTitle(getString(R.string.binding_cellphone));
            }
        }

        // Only type 6 events are handled. "success" starts the countdown; any other message,
        // including an empty one, is passed to sendCode together with the number typed so far.
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(eventMessage -> {
            if (eventMessage.type == 6) {
                String s = eventMessage.msg;
                if (!TextUtils.isEmpty(s) && s.equals("success")) {
                    countDownTimer.start();
                } else {
                    if (tvUserPhone != null) {
                        String number = tvUserPhone.getText().toString();
                        ((MobilePresenter) presenter).sendCode(number, eventMessage.msg);
                    }
                }
            }
        }, Throwable::printStackTrace));
        ((MobilePresenter) presenter).loadWapUrl(null);
    }

    @Override
    public void initListeners() {
        // The country chooser returns through onActivityResult with request code 1111.
        layRegion.setOnClickListener(v -> ActivityNavigator.startActivityForResult((Activity) getContext(), ChooseCountryActivity.class, 1111));

        editContent.addTextChangedListener(this);

        // The commit button has three paths. While unbinding it calls deleteMobile. With no
        // original phone it sends the edited field through updateInfo. Otherwise it checks the
        // phone and the code and then calls bindMobile.
        rectCommit.setOnClickListener(v -> {
            if (!unbinding) {
                if (TextUtils.isEmpty(originalPhone)) {
                    // The view text is checked here, not contentText; the two match because
                    // onTextChanged updates contentText on every change.
                    if (editContent.getText() == null || editContent.getText().toString().equals("")) {
                        ToastUtils.show(MineModifyActivity.this, getString(R.string.entry_revise_submit));
                    } else {
                        // The single field is sent under its server key; contentText is passed
                        // again as a separate argument.
                        params.put(fieldKey, contentText);
                        ((MobilePresenter) presenter).updateInfo(params, contentText);
                    }
                } else {
                    if (tvUserPhone != null && tvUserCode != null) {
                        phone = tvUserPhone.getText().toString();
                        String code = tvUserCode.getText().toString();
                        if (TextUtils.isEmpty(phone)) {
                            ToastUtils.show(getContext(), getString(R.string.phone_cannot_empty));
                        } else {
                            if (!TextUtils.isEmpty(code)) {
                                ((MobilePresenter) presenter).bindMobile(phone, code);
                            } else {
                                ToastUtils.show(getContext(), getString(R.string.verifyingcode_empty));
                            }
                        }
                    }
                }
            } else {
                // The wait dialog stays up until a presenter callback calls DialogUtils.dismiss.
                DialogUtils.showPleaseWait(getContext());
                ((MobilePresenter) presenter).deleteMobile(tvUserPhone.getText().toString());
            }
        });

        // An empty number shows a toast. Otherwise checkMobile runs, and its answer comes back
        // through showPayDetail, which dismisses the wait dialog.
        tvSend.setOnClickListener(v -> {
            if (tvUserPhone != null) {
                phone = tvUserPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show(getContext(), getString(R.string.phone_cannot_empty));
                } else {
                    DialogUtils.showPleaseWait(getContext());
                    ((MobilePresenter) presenter).checkMobile(phone);
                }
            }
        });

        // Uses the same phone and code checks as the binding path of the commit button, but
        // ignores the unbinding flag.
        titleBar.getTvRight().setOnClickListener(v -> {
            if (tvUserPhone != null && tvUserCode != null) {
                phone = tvUserPhone.getText().toString();
                String code = tvUserCode.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show(getContext(), getString(R.string.phone_cannot_empty));
                } else {
                    if (!TextUtils.isEmpty(code)) {
                        ((MobilePresenter) presenter).bindMobile(phone, code);
                    } else {
                        ToastUtils.show(getContext(), getString(R.string.verifyingcode_empty));
                    }
                }
            }
        });


        // Opens the stored "kefu_url_mine" address in WebviewActivity with an empty title.
        imgCustomer.setOnClickListener( l -> {
            String s =  SpUtils.getInstance().getString("kefu_url_mine");
            ActivityNavigator.startActivityWithBundle(getContext() , WebviewActivity.class,
                    new BundleBuilder()
                            .put("from" , s)
                            .put("title" , "").getBundle());
        });
    }

    /**
     * Request 1234 comes from the verification web page and starts the resend countdown. Request
     * 1111 comes from the country chooser. Results that are not RESULT_OK are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1234 && resultCode == RESULT_OK) {
            countDownTimer.start();
        } else if (requestCode == 1111 && resultCode == RESULT_OK) {
            Bundle b = data.getExtras();
            if (b != null) {
                // Integer.parseInt throws NumberFormatException if "district_id" is missing or not
                // numeric.
                districtId = Integer.parseInt(b.getString("district_id"));
                String name = b.getString("zn_name");
                String num = b.getString("num");
                tvRegion.setText(name);
                // The chooser's number has no plus sign, so one is added; for example, "60" shows
                // as "+60".
                tvNumber.setText("+" + num);

            }
        }
    }

    /**
     * Returns fieldKey mapped to contentText as RESULT_OK. The type 48 RxBus event is posted only
     * when contentText is non-empty.
     */
    @Override
    public void finishActivity() {
        Bundle bundle = new BundleBuilder().put(fieldKey, contentText).getBundle();
        Intent intent = new Intent().putExtras(bundle);
        setResult(RESULT_OK, intent);
        if (!TextUtils.isEmpty(contentText)) {
            RxBus.getInstance().post(new EventMessage(48, "1", contentText, fieldKey));
        }
        finish();
    }

    public MobilePresenter newPresenter() {
        return new MobilePresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }


    /**
     * Status 1 resets the screen to binding mode and clears the unbinding flag. Any other value
     * only dismisses the wait dialog.
     */
    @Override
    public void showPayStatus(int payStatus) {
        DialogUtils.dismiss();
        if (payStatus == 1) {
            unbinding = false;
            editContent.setVisibility(View.GONE);
            layUnbindPhone.setVisibility(View.GONE);
            imgCustomer.setVisibility(View.GONE);
            linearTypeTwo.setVisibility(View.VISIBLE);
            titleBar.getTvTitle().setText(getContext().getString(R.string.binding_cellphone));
            rectCommit.setText(getContext().getString(R.string.submmit));
        }
    }

    /**
     * Code 1 means the phone was bound. phone is copied into contentText so finishActivity returns
     * it under fieldKey. Any other code switches the screen to unbind mode.
     */
    @Override
    public void showPayCode(String msg, int payCode) {
        if (payCode == 1) {
            if ("1".equals(bindStatus)) {
                setResult(RESULT_OK);
            } else {
                ToastUtils.show(getContext(), msg);
                RxBus.getInstance().post(new EventMessage(48, "phone1", phone));
            }
            contentText = phone;
            finishActivity();
        } else {
            unbindStep = "1";
            unbinding = true;
            titleBar.getTvTitle().setText(getContext().getString(R.string.unbundling)+getContext().getString(R.string.cell_phone_number));
            layUnbindPhone.setVisibility(View.VISIBLE);
            linearTypeTwo.setVisibility(View.GONE);
            editContent.setVisibility(View.GONE);
            rectCommit.setText(getContext().getString(R.string.remove_binding_and_send_the_verification_code));

        }
    }

    /**
     * With an empty s1, the captcha is only stored for showPayDetail. Otherwise a web page opens
     * at captcha + s1, and its result comes back under 1234.
     */
    @Override
    public void showPayMessage(String s, String s1) {
        if (TextUtils.isEmpty(s1)) {
            captcha = s;
        } else {
            captcha = s;
            String from = captcha + s1;
            ActivityNavigator.startActivityForResultWithBundle((Activity) getContext(), WebviewActivity.class,
                    new BundleBuilder()
                            .put("from", from)
                            .put("captcha", captcha)
                            .put("title", getContext().getString(R.string.send_authentication_code)).getBundle(), 1234);
        }
    }

    /**
     * Starts the resend countdown straight away.
     */
    @Override
    public void showPayActionEmpty() {
        countDownTimer.start();
    }

    /**
     * jumpcode "1" continues binding. For example, phone "123" and districtId 2 give the query
     * "mobile=123&country=2&type=bind&isShareN=0&isOpenN=0", which opens in the web page when a
     * captcha is known and otherwise goes to loadWapUrl. "2" shows the unbind layout with the
     * hints, the name and the avatar. Any other code toasts hite.
     */
    @Override
    public void showPayDetail(String jumpcode, String hite, String hite2, String name, String imgUrl) {
        DialogUtils.dismiss();
        if (jumpcode.equals("1")) {
            layUnbindPhone.setVisibility(View.GONE);
            imgCustomer.setVisibility(View.GONE);
            String district_id = String.valueOf(districtId);
            if (!TextUtils.isEmpty(captcha)) {
                String s = captcha + "mobile=" + phone + "&country=" + district_id + "&type=bind&isShareN=0&isOpenN=0";
                ActivityNavigator.startActivityForResultWithBundle((Activity) getContext(), WebviewActivity.class,
                        new BundleBuilder()
                                .put("from", s)
                                .put("captcha", captcha)
                                .put("title", getContext().getString(R.string.send_authentication_code)).getBundle(), 1234);
            } else {
                String s = "mobile=" + phone + "&country=" + district_id + "&type=bind&isShareN=0&isOpenN=0";
                ((MobilePresenter) presenter).loadWapUrl(s);
            }
        } else if (jumpcode.equals("2")) {
            unbinding = true;
            imgCustomer.setVisibility(View.GONE);
            layUnbindPhone.setVisibility(View.VISIBLE);
            linearTypeTwo.setVisibility(View.GONE);
            editContent.setVisibility(View.GONE);
            titleBar.getTvTitle().setText(getContext().getString(R.string.Unbundling)+getContext().getString(R.string.cell_phone_number));
            rectCommit.setText(getContext().getString(R.string.ensure) + getContext().getString(R.string.unbundling));
            tvBindHite.setText(hite);
            tvBindHite2.setText(hite2);
            tvName.setText(name);
            ImageLoader.load(getContext(), imgUrl, imgAvator, true);
        } else {
            ToastUtils.show(getContext(), hite);
        }
    }

    /**
     * CountDownTimer.cancel does not call onFinish, so it is called here to reset the send button
     * text and colour.
     */
    @Override
    protected void onDestroy() {
        countDownTimer.cancel();
        countDownTimer.onFinish();
        super.onDestroy();
    }
}
