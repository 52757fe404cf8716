/*
 * Lets the user enter or edit a delivery address: consignee name, phone, detailed address, a
 * province/city/district chosen level by level from a picker, and a default-address switch.
 * Clicking an area label disables all three labels and asks AddressPresenter for that level's
 * areas. showCities then fills an options picker whose selection stores the area code and clears
 * the lower levels. A free-text box can be sent to loadAddressInfo, and showAddressInfo copies the
 * parsed fields and ids into the form. Saving validates the fields and area ids, then calls
 * addAddress or updateAddress depending on whether initThings found an existing address in the
 * intent.
 */
package com.vallavel.lida.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.model.AddressInfoEntity;
import com.vallavel.lida.ui.mvp.model.AddressListBean;
import com.vallavel.lida.ui.mvp.model.CityBean;
import com.vallavel.lida.ui.mvp.presenter.AddressPresenter;
import com.vallavel.lida.ui.mvp.view.AddressView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.TitleBar;

import java.util.ArrayList;

public class AddAddressActivity extends BaseActivity implements AddressView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.et_consignee)
    EditText etConsignee;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_sheng)
    TextView tvSheng;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_district)
    TextView tvDistrict;
    @BindView(R.id.et_detailed_address)
    EditText etDetailedAddress;
    @BindView(R.id.cb_news)
    SwitchCompat cbNews;
    @BindView(R.id.tv_hite)
    TextView tvHite;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.tv_edit_num)
    TextView tvEditNum;
    @BindView(R.id.lay)
    LinearLayout lay;
    @BindView(R.id.img_show)
    ImageView imgShow;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_clear)
    TextView tvClear;

    /**
     * Created for the first area list and rebuilt for each later list, so each instance's select
     * listener reads the list and level it was built from.
     */
    private com.bigkoo.pickerview.view.OptionsPickerView pickerView;
    /**
     * The area ids hold the areacode picked for each level. An empty string means that level still
     * has to be chosen, and save refuses to submit until all three are non-empty. addressId is set
     * only in edit mode.
     */
    String provinceId, cityId, districtId, address, mobile, consigneeName, addressId;

    /**
     * Latest text of editContent, kept by the text watcher and sent by the commit button.
     */
    private String content;

    /**
     * Sent to the presenter as "1" or "0". It flips on each switch click and is set from the
     * loaded bean together with the switch.
     */
    String isDefault = "0";
    int editMode = 0; //0 添加 1 修改
    /**
     * Set when a save starts and cleared on each validation failure and in both presenter
     * callbacks, so a second save tap is ignored while a request is pending.
     */
    boolean submitting = false;


    public AddressPresenter newPresenter() {
        return new AddressPresenter();
    }


    /**
     * Fills both the state fields and the views, so a following save sends these ids even though
     * the picker was never opened.
     */
    @Override
    public void showAddressInfo(AddressInfoEntity entity) {
        provinceId = entity.pro_id;
        cityId = entity.city_id;
        districtId = entity.dis_id;
        address = entity.address;
        mobile = entity.mobile;
        consigneeName = entity.name;
        etConsignee.setText(consigneeName);
        etPhone.setText(mobile);
        etDetailedAddress.setText(address);
        tvSheng.setText(entity.pro_name);
        tvCity.setText(entity.city_name);
        tvDistrict.setText(entity.dis_name);
    }

    /**
     * The province, city and district ids come from the bean.
     */
    @Override
    public void showAddressList(AddressListBean bean) {
        etPhone.setText(bean.user_mobile);
        etConsignee.setText(bean.user_name);
        etDetailedAddress.setText(bean.address);
        provinceId = bean.province_id;
        cityId = bean.city_id;
        districtId = bean.district_id;

        // Anything other than "1", including null, maps to "0" and the switch off.
        isDefault = "1".equals(bean.is_default) ? "1" : "0";
        cbNews.setChecked(("1".equals(bean.is_default) ? true : false));

    }

    /**
     * Builds the display names in list order, so a picker index maps straight back to
     * cities.get(index). The level string picks which id a selection writes: "0" province, "1"
     * city, anything else district.
     */
    @Override
    public void showCities(final ArrayList<CityBean> cities, final String level) {
        ArrayList<String> citystring = new ArrayList<>();

        for (int i = 0; i < cities.size(); i++) {
            citystring.add(cities.get(i).areaname);
        }

        // A picker that is not showing is rebuilt rather than reused because its listener captured
        // the previous cities and level; reusing it would map the new indices into the old list.
        if (pickerView == null) {
            pickerView = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new OnOptionsSelectListener() {

                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {

                    // Example: at level "0", picking index 3 stores cities.get(3).areacode as
                    // provinceId and blanks cityId and districtId, since a city from the old
                    // province would no longer fit. The labels go back to their placeholders.
                    CityBean cityBean = cities.get(options1);
                    if ("0".equals(level)) {
                        tvSheng.setText(cityBean.areaname);
                        provinceId = cityBean.areacode;
                        cityId = "";
                        tvCity.setText("市");
                        districtId = "";
                        tvDistrict.setText("区");
                    } else if ("1".equals(level)) {
                        tvCity.setText(cityBean.areaname);
                        cityId = cityBean.areacode;
                        districtId = "";
                        tvDistrict.setText("区");
                    } else {
                        districtId = cityBean.areacode;
                        tvDistrict.setText(cityBean.areaname);
                    }
                }
            }).setLayoutRes(R.layout.pickerview_custom_options, new com.bigkoo.pickerview.listener.CustomListener() {
                @Override
                public void customLayout(View v) {
                    // The custom layout supplies its own finish and cancel buttons; returnData()
                    // is what hands the current wheel position to onOptionsSelect.
                    final TextView finish = (TextView) v.findViewById(R.id.tv_finish);
                    TextView cance = (TextView) v.findViewById(R.id.tv_cancel);
                    finish.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Finish and cancel both re-enable the three area labels, which were
                            // disabled when the area load started. Only finish calls returnData()
                            // before dismiss().
                            pickerView.returnData();
                            pickerView.dismiss();
                            tvSheng.setEnabled(true);
                            tvCity.setEnabled(true);
                            tvDistrict.setEnabled(true);
                        }
                    });
                    cance.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            pickerView.dismiss();
                            tvSheng.setEnabled(true);
                            tvCity.setEnabled(true);
                            tvDistrict.setEnabled(true);
                        }
                    });
                }
            }).isDialog(true).setOutSideCancelable(false).build();

        } else if (pickerView.isShowing()) {
            // Returns without replacing the list or calling show() again.
            return;
        } else {
            // Same listener and layout as the first build; only the captured cities and level
            // differ.
            pickerView = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new OnOptionsSelectListener() {

                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {


                    CityBean cityBean = cities.get(options1);


                    if ("0".equals(level)) {
                        tvSheng.setText(cityBean.areaname);
                        provinceId = cityBean.areacode;
                        cityId = "";
                        tvCity.setText("市");
                        districtId = "";
                        tvDistrict.setText("区");
                    } else if ("1".equals(level)) {
                        tvCity.setText(cityBean.areaname);
                        cityId = cityBean.areacode;
                        districtId = "";
                        tvDistrict.setText("区");
                    } else {
                        districtId = cityBean.areacode;
                        tvDistrict.setText(cityBean.areaname);
                    }
                }
            }).setLayoutRes(R.layout.pickerview_custom_options, new com.bigkoo.pickerview.listener.CustomListener() {
                @Override
                public void customLayout(View v) {
                    final TextView finish = (TextView) v.findViewById(R.id.tv_finish);
                    TextView cance = (TextView) v.findViewById(R.id.tv_cancel);
                    finish.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            pickerView.returnData();
                            pickerView.dismiss();
                            tvSheng.setEnabled(true);
                            tvCity.setEnabled(true);
                            tvDistrict.setEnabled(true);
                        }
                    });
                    cance.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            pickerView.dismiss();
                            tvSheng.setEnabled(true);
                            tvCity.setEnabled(true);
                            tvDistrict.setEnabled(true);
                        }
                    });
                }
            }).isDialog(true).setOutSideCancelable(false).build();
        }


        // Runs for both a fresh and a rebuilt picker: loads the names, then opens it.
        pickerView.setPicker(citystring);
        pickerView.show();
    }

    /**
     * Returns result code 202 with the starting intent to the caller, then closes. The toast text
     * depends on editMode.
     */
    @Override
    public void onAddressSaved() {
        submitting = false;
        toast(editMode == 0 ? "添加成功" : "修改成功");
        setResult(202, getIntent());
        finishActivity();
    }

    @Override
    public void onAddressError() {
        // Clearing the flag lets the user tap save again.
        submitting = false;
        toast("修改成功");
    }

    @OnClick({R.id.ll_address, R.id.tv_save, R.id.cb_news})
    public void onViewClicked(View view) {
        String toastMessage;
        switch (view.getId()) {
            case R.id.ll_address:

                break;

            case R.id.cb_news:
                // Flips the stored value on each click. showAddressList sets isDefault and the
                // switch together, so the two start out matching.
                isDefault = isDefault.equals("0") ? "1" : "0";
                break;
            case R.id.tv_save:
                // The wait dialog goes up before validation, so every failing check below must
                // dismiss it and clear submitting itself.
                if (submitting) return;
                submitting = true;
                DialogUtils.showCancelableWait(getContext(), false);
                consigneeName = etConsignee.getText().toString();
                mobile = etPhone.getText().toString();
                address = etDetailedAddress.getText().toString();

                // Checks run in form order and only the first failure is reported. Failing
                // branches leave toastMessage set for the toast after the chain, except the phone
                // branch, which shows its own toast and returns.
                if (TextUtils.isEmpty(consigneeName)) {
                    DialogUtils.dismiss();
                    submitting = false;
                    toastMessage = "请输入收货人姓名";
                } else if (TextUtils.isEmpty(mobile)) {
                    DialogUtils.dismiss();
                    submitting = false;
                    toastMessage = "请输入收货人联系方式";
                    toast(toastMessage);
                    return;
                } else if (TextUtils.isEmpty(address)) {
                    DialogUtils.dismiss();
                    submitting = false;
                    toastMessage = "请输入详细收货地址";
                } else if (TextUtils.isEmpty(provinceId) || TextUtils.isEmpty(cityId) || TextUtils.isEmpty(districtId)) {
                    DialogUtils.dismiss();
                    submitting = false;
                    toastMessage = "请选择收货省市区";
                } else {
                    // Edit mode also passes the addressId from the intent so that the existing
                    // record is updated.
                    if (editMode == 0) {
                        ((AddressPresenter) presenter).addAddress(provinceId, cityId, districtId, address, mobile, consigneeName, isDefault);
                    } else {
                        ((AddressPresenter) presenter).updateAddress(provinceId, cityId, districtId, address, mobile, consigneeName, isDefault, addressId);
                    }
                    // Returns before the toast below. submitting stays true until onAddressSaved
                    // or onAddressError.
                    return;
                }
                toast(toastMessage);

        }
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_add_address;
    }

    @Override
    public void initListeners() {
        titleBar.getImgLeft().setOnClickListener(view -> {
            finishActivity();
        });
        // Each label disables all three before loading so no second load starts while one is
        // pending. The picker's finish and cancel buttons re-enable them.
        tvSheng.setOnClickListener(view -> {

            tvSheng.setEnabled(false);
            tvCity.setEnabled(false);
            tvDistrict.setEnabled(false);
            ((AddressPresenter) presenter).loadAreas("0", "0");
        });
        tvCity.setOnClickListener(view -> {


            tvSheng.setEnabled(false);
            tvCity.setEnabled(false);
            tvDistrict.setEnabled(false);

            // A city list needs a province code as its parent. Without one, the labels are
            // re-enabled at once and the user is prompted.
            if (provinceId == null || "".equals(provinceId)) {
                tvSheng.setEnabled(true);
                tvCity.setEnabled(true);
                tvDistrict.setEnabled(true);
                toast("请先选择省");
                return;
            }

            ((AddressPresenter) presenter).loadAreas(provinceId, "1");
        });
        // District loads pass cityId as the parent with level "2", which falls into the else
        // branch in showCities. Both province and city must be set first.
        tvDistrict.setOnClickListener(view -> {
            tvSheng.setEnabled(false);
            tvCity.setEnabled(false);
            tvDistrict.setEnabled(false);

            if (TextUtils.isEmpty(provinceId) || TextUtils.isEmpty(cityId)) {
                tvSheng.setEnabled(true);
                tvCity.setEnabled(true);
                tvDistrict.setEnabled(true);
                toast("请先选择省市");
                return;
            }
            ((AddressPresenter) presenter).loadAreas(cityId, "2");
        });

        //释放信息内容监听
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Going over 100 characters only shows a warning. Nothing trims the text, so the
                // counter can read, for example, 105/ 100.
                content = s.toString();
                if (!TextUtils.isEmpty(content)) {
                    if (content.length() > 100) {
                        ToastUtils.show(getContext(), "字数超过限制");
                    }
                    tvEditNum.setText(content.length() + "/ 100");
                    //文本不为空显示清楚按钮
                    tvClear.setVisibility(View.VISIBLE);
                    //提交按钮可点击
                    tvCommit.setBackgroundColor(Color.parseColor("#fe6977"));
                } else {
                    tvEditNum.setText("0 / 100");
                    //文本为空隐藏清楚按钮
                    tvClear.setVisibility(View.GONE);
                    //提交按钮不可点击
                    tvCommit.setBackgroundColor(Color.parseColor("#C5C5C5"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //提交按钮监听
        tvCommit.setOnClickListener(view -> {

            // Empty or never-typed text sends nothing.
            if (TextUtils.isEmpty(content)) {
                return;
            }
            ((AddressPresenter) presenter).loadAddressInfo(content);
        });

        //清除按钮监听
        tvClear.setOnClickListener(view -> {
            // Setting empty text runs the watcher's empty branch, which resets the counter, hides
            // this button and greys the commit button.
            editContent.setText("");
        });
    }

    /**
     * A "data" bundle in the intent means an existing address is being edited. Its names fill the
     * labels at once while the details load by id, and editMode becomes 1 so that save calls
     * updateAddress. Without the bundle the screen stays in add mode.
     */
    @Override
    protected void initThings(Bundle savedInstanceState) {

        Bundle data = getIntent().getBundleExtra("data");
        if (data != null) {
            addressId = data.getString("id");
            String proName = data.getString("province_name");

            // Empty names keep the layout's placeholder text.
            if (!TextUtils.isEmpty(proName)) {
                tvSheng.setText(proName);
            }

            String cityName = data.getString("city_name");
            if (!TextUtils.isEmpty(cityName)) {
                tvCity.setText(cityName);
            }

            String disName = data.getString("district_name");
            if (!TextUtils.isEmpty(disName)) {
                tvDistrict.setText(disName);
            }
            ((AddressPresenter) presenter).loadAddressDetails(addressId);

            editMode = 1;
        }
        titleBar.getTvRight().setVisibility(View.GONE);
        titleBar.getImgRight().setVisibility(View.GONE);
    }
}
