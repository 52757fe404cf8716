/*
 * Screen where a user applies to become an agent by entering a name and an ID-card number and
 * picking an area. The area comes back from AreaSelectActivity through onActivityResult, which
 * stores the province, city and district ids used later in the request. The submit button is
 * enabled only while the name, ID-card and address text are all non-empty. Submitting first asks
 * the presenter for the current user's extended info, and showExUserInfo then sends the
 * registration built from that info and the form values. showResource or showExUserMessage ends
 * the attempt by clearing the submitting flag and the wait dialog.
 */
package com.vallavel.lida.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.statusbar.util.StatusBarHelper;
import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.AgentPresenter6;
import com.vallavel.lida.ui.mvp.view.ExUserInfoView;
import com.vallavel.lida.ui.mvp.model.ExUserInfoBean;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.ScreenUtils2;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.SpUtils;
import com.tellelia.widget.DialogUtils;
import com.utils.RES;

public class RegisterAgentActivity extends BaseActivity<AgentPresenter6> implements TextWatcher,ExUserInfoView {

    @BindView(R.id.rl_bg)
    RelativeLayout                  rlBg;
    @BindView(R.id.iv_close)
    ImageView                       ivClose;
    @BindView(R.id.tv_title)
    TextView                        tvTitle;
    @BindView(R.id.edt_name)
    EditText                        edtName;
    @BindView(R.id.edt_id_card)
    EditText                        edtIdCard;
    @BindView(R.id.tv_address)
    TextView                        tvAddress;
    @BindView(R.id.tv_submit)
    TextView                        tvSubmit;
    @BindView(R.id.rl_status)
    RelativeLayout                  rlStatus;
    /**
     * Status bar height in pixels, read once in initThings and used as the top margin of rlStatus.
     */
    private   int                   statusBarHeight;
    /**
     * The three area ids stay null until an area is picked and are passed as they are to
     * registerAgent2.
     */
    private   String                provinceId;
    private   String                cityId;
    private   String                districtId;

    /**
     * True from the moment loadExUserInfo is requested until showResource or showExUserMessage
     * runs. While it is true, a further submit click only shows a toast instead of starting
     * another request.
     */
    boolean submitting=false;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_register_agent;
    }

    @Override
    public void initListeners() {
        tvAddress.setOnClickListener(view -> {
            // Request code 10002 must match the check in onActivityResult. The bundle carries type
            // set to "1" for the picker.
            ActivityNavigator.startActivityForResultWithBundle(this, AreaSelectActivity.class, new BundleBuilder().put("type", "1").getBundle(), 10002);
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // The full-screen layout flag lets content draw under the status bar, so the next lines
        // push rlStatus down by the bar's height.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlStatus.getLayoutParams();
        statusBarHeight = ScreenUtils2.getStatusBarHeight(this);
        layoutParams.setMargins(0, statusBarHeight, 0, 0);
        rlStatus.setLayoutParams(layoutParams);
        // A single watcher, this activity, serves both editors, so afterTextChanged rereads both
        // fields rather than using its argument.
        edtIdCard.addTextChangedListener(this);
        edtName.addTextChangedListener(this);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // The colour #00ffffff has alpha 00, so the status bar is fully transparent over rlBg.
        StatusBarHelper.setTranslucentForView(this, 1, rlBg);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.iv_close, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_submit:
                // The area choice is checked again at click time, and an empty address stops here
                // before the wait dialog is shown.
                if (TextUtils.isEmpty(tvAddress.getText().toString().trim())) {
                    ToastUtils.show(getContext(),getContext().getString(R.string.please_select_the_area));
                    return;
                }
                // The wait dialog is shown before the submitting check and is dismissed only by
                // showResource or showExUserMessage.
                DialogUtils.showPleaseWait(this);
                //请求当前用户信息
                if (!submitting) {
                    submitting=true;
                    // Starts the two-step submit; the user info arrives in showExUserInfo, which
                    // then sends the registration.
                    presenter.loadExUserInfo();
                }else{
                    ToastUtils.show(getContext(),"正在提交...");
                }
                break;
        }
    }

    @Override
    public AgentPresenter6 createPresenter() {
        return new AgentPresenter6();
    }

    @Override
    public void showExUserInfo(ExUserInfoBean bean) {
        String name=  edtName.getText().toString().trim();
        String idCard=  edtIdCard.getText().toString().trim();

        // Combines the trimmed form values with user_name, api_id and experience_bid from the
        // fetched info and the stored area ids, and passes three arguments as empty strings. The
        // answer comes back in showResource.
        presenter.registerAgent2(name, bean.user_name, idCard,"", bean.api_id,"", bean.experience_bid,provinceId,cityId,districtId);
    }

    @Override
    public void showResource(RES res) {
        submitting=false;
        DialogUtils.dismiss();
        // Status 1 counts as success. On success the screen closes, is_daili is stored as 1 after
        // SpUtils.init, and events 162 and 161 are posted on RxBus.
        if (res.getStatus() == 1) {
            finish();
            SpUtils.init();
            SpUtils.put("is_daili", 1);
            RxBus.getDefault().post(new EventMessage(162, ""));
            RxBus.getDefault().post(new EventMessage(161, ""));
        }
        // The server message is shown after both success and failure.
        ToastUtils.show(getContext(), res.getMsg());


    }

    @Override
    public void showExUserMessage(String msg) {
        // An empty message produces no toast, but the flag and dialog are reset in every case so
        // the user can submit again.
        if (!TextUtils.isEmpty(msg))
            ToastUtils.show(getContext(), msg);
        submitting=false;
        DialogUtils.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a non-OK result and a missing intent are ignored.
        if (requestCode == 10002 && resultCode == Activity.RESULT_OK && data != null) {
            //获取选择到的城市信息，并配置到提交参数中
            String city = "";
            Bundle bundle = data.getExtras();
            provinceId = bundle.getString("province_id");
            String str1 = bundle.getString("province_name");
            cityId = bundle.getString("city_id");
            String str2 = bundle.getString("city_name");
            String str3 = bundle.getString("district_name");
            districtId = bundle.getString("district_id");
            Log.e("Afasfasf","province_id:"+provinceId+"    city_id:"+cityId+"    district_id:"+districtId);
            // Joins the three names with two spaces between each. Names of 4, 5 and 3 characters
            // give 16 characters, which stays at 15sp. Names of 8, 6 and 5 give 23 characters,
            // which is over 18, so the text shrinks to 10sp.
            city = str1 + "  " + str2 + "  " + str3;
            if (!TextUtils.isEmpty(city)) {
                if (city.length() > 18)
                    tvAddress.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                else
                    tvAddress.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            }
            tvAddress.setText(city);
            // The text watcher is attached only to the two editors, so setting tvAddress text does
            // not trigger it. The submit rule is therefore re-evaluated here.
            tvSubmit.setEnabled(!TextUtils.isEmpty(edtIdCard.getText().toString().trim()) && !TextUtils.isEmpty(edtName.getText().toString().trim()) && !TextUtils.isEmpty(tvAddress.getText().toString()));
        }
    }


    /**
     * This method and onTextChanged are required by TextWatcher and do nothing; only
     * afterTextChanged updates the button.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String idCard = edtIdCard.getText().toString().trim();
        String name = edtName.getText().toString().trim();
        tvSubmit.setEnabled(!TextUtils.isEmpty(idCard) &&
                !TextUtils.isEmpty(name)&&!TextUtils.isEmpty(tvAddress.getText().toString()));
    }
}
