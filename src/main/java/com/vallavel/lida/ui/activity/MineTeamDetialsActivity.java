/*
 * Shows a member's profile in one of two layouts, chosen in initThings from the launching intent's
 * extras: a scrolling detail form or a compact team card. Depending on those extras, it fills
 * views straight from the extras, asks the UserInfoPresenter2 from createPresenter to load the
 * current user or another user by id, or does both. The presenter answers through showUserInfo,
 * showNeedUserWithMessage, onUserError and onUserRefresh. City-picker results (request 10002) and
 * image-selector results (request 222) come back through onActivityResult and are sent through the
 * presenter's updateInfo. A load error replaces the form with a WeChat share prompt.
 */
package com.vallavel.lida.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.welralia.ResourceConfig;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter2.ImageUploadPresenter2;
import com.vallavel.lida.ui.mvp.presenter.UserInfoPresenter2;
import com.vallavel.lida.ui.mvp.view.UserInfoView2;
import com.vallavel.lida.ui.mvp.view.ProgressView4;
import com.vallavel.lida.ui.mvp.model.NeedUserInfo;
import com.vallavel.lida.ui.mvp.model.UserInfo;
import com.vallavel.lida.ui.widget.ChildClickLinearlayout;
import com.vallavel.lida.ui.widget.dialog.WeChatShareDialog;
import com.vallavel.lida.ui.widget.utils.ImageSelectorNewUtils;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.CameraUtil;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.utils.share.WeChatShare;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.CircleImageView;
import com.tellelia.widget.shapview.RectButton;

import rx.functions.Action1;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class MineTeamDetialsActivity extends BaseActivity implements UserInfoView2, ProgressView4 {


    @BindView(R.id.image_bg)
    ImageView imageBg;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.imageAvator)
    CircleImageView imageAvator;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.iv_grade)
    ImageView ivGrade;
    @BindView(R.id.tv_gradename)
    TextView tvGradename;
    @BindView(R.id.linearInfo)
    LinearLayout linearInfo;
    @BindView(R.id.et_teamphone)
    TextView etTeamphone;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.et_grade)
    TextView etGrade;
    @BindView(R.id.et_eamidentity)
    TextView etEamidentity;
    @BindView(R.id.edit_teamadress)
    TextView editTeamadress;
    @BindView(R.id.edit_teamwx)
    TextView editTeamwx;
    @BindView(R.id.teamlinear)
    LinearLayout teamlinear;
    @BindView(R.id.imageGrade)
    ImageView imageGrade;
    @BindView(R.id.editPhone)
    TextView editPhone;
    @BindView(R.id.linearPhone)
    LinearLayout linearPhone;
    @BindView(R.id.etName)
    TextView etName;
    @BindView(R.id.linearName)
    LinearLayout linearName;
    @BindView(R.id.imageAvater)
    CircleImageView imageAvater;
    @BindView(R.id.etWx)
    TextView etWx;
    @BindView(R.id.editShangji)
    TextView editShangji;
    @BindView(R.id.editPinpai)
    TextView editPinpai;
    @BindView(R.id.editCity)
    TextView editCity;
    @BindView(R.id.editAddress)
    TextView editAddress;
    @BindView(R.id.editTaobao)
    TextView editTaobao;
    @BindView(R.id.editQq)
    TextView editQq;
    @BindView(R.id.editShitiname)
    TextView editShitiname;
    @BindView(R.id.editZfb)
    TextView editZfb;
    @BindView(R.id.editBank)
    TextView editBank;
    @BindView(R.id.editBankName)
    TextView editBankName;
    @BindView(R.id.editBankId)
    TextView editBankId;
    @BindView(R.id.linearWx)
    LinearLayout linearWx;
    @BindView(R.id.linearZfb)
    LinearLayout linearZfb;
    @BindView(R.id.linearQq)
    LinearLayout linearQq;
    @BindView(R.id.linearTaobao)
    LinearLayout linearTaobao;
    @BindView(R.id.linearAddress)
    LinearLayout linearAddress;
    @BindView(R.id.linearShiti)
    LinearLayout linearShiti;
    @BindView(R.id.linearChildClick)
    ChildClickLinearlayout linearChildClick;
    @BindView(R.id.editBeizhu)
    TextView editBeizhu;
    @BindView(R.id.editGrader)
    TextView editGrader;
    @BindView(R.id.linearCity)
    LinearLayout linearCity;
    @BindView(R.id.linearBank)
    LinearLayout linearBank;
    @BindView(R.id.linearBankName)
    LinearLayout linearBankName;
    @BindView(R.id.linearBankNameId)
    LinearLayout linearBankNameId;
    @BindView(R.id.rect_commit)
    RectButton rectCommit;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.sharelinear)
    LinearLayout sharelinear;
    @BindView(R.id.sharelogin)
    RectButton sharelogin;
    /**
     * Shared by every avatar upload: each successful upload puts "user_avatar" into this same map
     * before passing it to updateInfo, so the key is overwritten rather than accumulated.
     */
    HashMap<String, String> updateParams = new HashMap<>();
    /**
     * Set only by the non-"1" branch of showNeedUserWithMessage; it stays null until that branch
     * runs.
     */
    NeedUserInfo userInfo;
    /**
     * Read from the "type" extra in initThings. "1" selects the team card and skips the presenter
     * load in the path without "Name"; an empty value triggers the load.
     */
    String type;
    /**
     * The "user_id" extra of the path without "Name"; it is compared with the stored login id to
     * choose between loading the own profile and loading another user's.
     */
    private String userId;
    /**
     * Province and city ids and names from the last area-picker result; the names are shown
     * together in editCity.
     */
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;
    private String isAgent;
    /**
     * Decodes the whole image file at imgpath, with try-with-resources closing the stream. Returns
     * null when the file is missing, reading fails, or BitmapFactory cannot decode the data; the
     * caller passes the result straight to setImageBitmap.
     */
    public Bitmap loadBitmap(String imgpath) {
        Bitmap bitmap = null;
        try (FileInputStream in = new FileInputStream(imgpath)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Builds the presenter returned by createPresenter; every cast of presenter to
     * UserInfoPresenter2 in this class depends on this type.
     */
    public UserInfoPresenter2 newPresenter() {
        return new UserInfoPresenter2();
    }

    /**
     * Maps brand levels 1 to 7 onto the header badge icon and name (ivGrade, tvGradename). Any
     * other value, such as the 0 that Bundle.getInt returns for a missing "BrandLevel", leaves
     * both views unchanged. setGradeLevel holds the same mapping for the detail form's views.
     */
    public void setUserGradeLevel(int level) {
        switch (level) {
            case 1://品牌合作分公司
                ivGrade.setImageResource(R.drawable.leve1);
                tvGradename.setText(R.string.brand_cooperation_branch_to);
                break;
            case 2://分公司
                ivGrade.setImageResource(R.drawable.leve2);
                tvGradename.setText(R.string.branch_of_the_company_to);
                break;
            case 3://营销总监分公司
                ivGrade.setImageResource(R.drawable.leve3);
                tvGradename.setText(R.string.marketing_director_filiale_to);
                break;
            case 4://一次分公司
                ivGrade.setImageResource(R.drawable.leve4);
                tvGradename.setText(R.string.one_devolution_to);
                break;
            case 5://二次分公司
                ivGrade.setImageResource(R.drawable.leve5);
                tvGradename.setText(R.string.two_devolution_to);
                break;
            case 6://三次分公司
                ivGrade.setImageResource(R.drawable.leve6);
                tvGradename.setText(R.string.three_devolution_to);
                break;
            case 7://特殊分公司
                ivGrade.setImageResource(R.drawable.leve7);
                tvGradename.setText(R.string.special_devolution_to);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bitmap;
        // Result of the AreaSelectActivity started from the city row with request code 10002. Only
        // the province and city ids are sent, in a fresh map, so the shared updateParams is left
        // untouched.
        if (resultCode == RESULT_OK && requestCode == 10002) {
            Bundle extras = data.getExtras();
            if (null != extras) {
                provinceId = extras.getString("province_id");
                provinceName = extras.getString("province_name");
                cityId = extras.getString("city_id");
                cityName = extras.getString("city_name");
                // Province and city are joined with two spaces, as in showNeedUserWithMessage;
                // showUserInfo joins them with no space.
                editCity.setText(provinceName + "  " + cityName);
                HashMap<String, String> innerParams = new HashMap<>();
                innerParams.put("province_id", provinceId);
                innerParams.put("city_id", cityId);
                ((UserInfoPresenter2) presenter).updateInfo(innerParams);
            }
        }
        // Image-selector result. Stripping the brackets from the list's toString gives a usable
        // path for a single selection, e.g. [/sdcard/a.jpg] becomes /sdcard/a.jpg; with several
        // entries the paths would stay joined by ", ".
        if (requestCode == 222 && resultCode == RESULT_OK && data != null) {
            final ArrayList<String> imgList = data.getStringArrayListExtra("select_result");
            String Picturepath = imgList.toString().replace("[", "").replace("]", "");
            bitmap = loadBitmap(Picturepath);
            // The local preview is set before the upload starts, so it appears whatever the
            // upload's outcome.
            imageAvater.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageAvater.setImageBitmap(bitmap);
            // A new upload presenter is created for each pick, attached to this activity as its
            // ProgressView4 and handed to addInteract next to the main presenter.
            ImageUploadPresenter2 uploadPresenter = new ImageUploadPresenter2();
            uploadPresenter.attachView(this);
            addInteract(uploadPresenter);
            // The callback receives the uploaded path as an Object; call casts it to String and
            // hands it to onUploadResult.
            uploadPresenter.startUpload("user", imgList, new Action1() {
                public void onUploadResult(String resultPic) {
                    // An empty result leaves nothing to save, so no update is sent.
                    if (TextUtils.isEmpty(resultPic)) {
                        return;
                    }
                    // drop the trailing separator from the uploaded path
                    String headUrl = resultPic.substring(0, resultPic.length() - 1);
                    // The trimmed url is stored in the shared updateParams, and the whole map is
                    // then sent to updateInfo.
                    updateParams.put("user_avatar", headUrl);
                    ((UserInfoPresenter2) presenter).updateInfo(updateParams);
                }

                @Override
                public void call(Object result) {
                    onUploadResult((String) result);
                }
            });
            // Returning here stops the data-less camera branch below from also running for this
            // result.
            return;
        }
        // Reached only when data is null, so the captured image is looked up through the static
        // CameraUtil.photoFile instead of the intent.
        if (requestCode == 222 && resultCode == RESULT_OK) {
            // Without a captured file the user only sees the generic failure text.
            if (CameraUtil.photoFile == null) {
                show(getString(R.string.fail));
            } else {
                CameraUtil.photoFile.getAbsolutePath();
            }
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mine_team_detials;
    }


    @Override
    public void showNeedUserWithMessage(NeedUserInfo userInfo, String type) {
        if (type.equals("1")) {
            if (!TextUtils.isEmpty(userInfo.user_avatar))
                ImageLoader.load(getContext(), userInfo.user_avatar, imageAvater, false);
            else
                imageAvater.setBackgroundResource(R.drawable.ic_default_avatar);
            editPinpai.setText(userInfo.agent_band);
        } else {
            this.userInfo = userInfo;
            if (!TextUtils.isEmpty(userInfo.user_avatar))
                ImageLoader.load(getContext(), userInfo.user_avatar, imageAvater, false);
            else
                imageAvater.setBackgroundResource(R.drawable.ic_default_avatar);
            etWx.setText(userInfo.wx_name);
            editPhone.setText(userInfo.user_mobile);
            etName.setText(userInfo.name);

            if (!TextUtils.isEmpty(userInfo.user_level)) {
                imageGrade.setVisibility(View.VISIBLE);
                // user_level is used as a 1-based index into ResourceConfig.levelIcons, so "3"
                // selects levelIcons[2]; the value must parse as an integer.
                imageGrade.setImageResource(ResourceConfig.levelIcons[Integer.parseInt(userInfo.user_level) - 1]);
            } else
                imageGrade.setVisibility(View.GONE);

            editShangji.setText(userInfo.agent_up);
            editPinpai.setText(userInfo.agent_band);
            // Without a province, editCity keeps its current text, such as a value set by the area
            // picker.
            if (!TextUtils.isEmpty(userInfo.province_name)) {
                editCity.setText(userInfo.province_name + "  " + userInfo.city_name);
            }

            editAddress.setText(userInfo.user_address);
            editTaobao.setText(userInfo.taobao_id);
            editQq.setText(userInfo.qq_n);
            editShitiname.setText(userInfo.shop_name);
            editZfb.setText(userInfo.alipay_name);
            editBank.setText(userInfo.bank_name);
            editBankName.setText(userInfo.kaihu_name);
            editBankId.setText(userInfo.bank_no);
        }

    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        // A value counts as a loadable url only if it contains "http", and every https url also
        // contains "http". Anything else, including a relative path, shows the default avatar.
        if (!TextUtils.isEmpty(userInfo.user_avatar) && (userInfo.user_avatar.contains("http") || userInfo.user_avatar.contains("https")))
            ImageLoader.load(getContext(), userInfo.user_avatar, imageAvater, false);
        else
            imageAvater.setBackgroundResource(R.drawable.ic_default_avatar);
        // Unlike showNeedUserWithMessage, each field is written only when the server value is
        // non-empty, so earlier text survives empty values.
        if (!TextUtils.isEmpty(userInfo.wx_name))
            etWx.setText(userInfo.wx_name);
        if (!TextUtils.isEmpty(userInfo.user_mobile))
            editPhone.setText(userInfo.user_mobile);
        if (!TextUtils.isEmpty(userInfo.name))
            etName.setText(userInfo.name);

        if (!TextUtils.isEmpty(userInfo.user_level)) {
            imageGrade.setVisibility(View.VISIBLE);
            imageGrade.setImageResource(ResourceConfig.levelIcons[Integer.parseInt(userInfo.user_level) - 1]);
        } else
            imageGrade.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(userInfo.province_name)) {
            editCity.setText(userInfo.province_name + userInfo.city_name);
        }
        if (!TextUtils.isEmpty(userInfo.user_address))
            editAddress.setText(userInfo.user_address);
    }


    /**
     * Fills the team-card header from the launch extras. The key here is lowercase "name", while
     * initThings branches on "Name". The avatar loads only when "HeadUrl" is non-empty; otherwise
     * imageAvator keeps its layout image.
     */
    public void fillFromBundle(Bundle bundle) {
        tvName.setText(bundle.getString("name"));
        setUserGradeLevel(bundle.getInt("BrandLevel"));
        etTeamphone.setText(bundle.getString("Phone"));
        editTeamwx.setText(bundle.getString("WeChat"));
        editTeamadress.setText(bundle.getString("CustomField5"));
        String path = bundle.getString("HeadUrl");
        if (!TextUtils.isEmpty(path)) {
            ImageLoader.load(this, path, imageAvator, true);
        }
    }

    /**
     * Fills the detail form from intent extras rather than from a server record. The level is
     * shown as text through etGrade and setGradeLevel, and the server-driven imageGrade icon is
     * hidden. Rows the extras don't cover are blanked. initThings passes "" as headUrl, so this
     * path always shows the default avatar.
     */
    public void fillTeamInfo(String headUrl, String wx, String phone, String name, int level, String identifyNumber, String location) {

        if (!TextUtils.isEmpty(headUrl))
            ImageLoader.load(getContext(), headUrl, imageAvater, false);
        else
            imageAvater.setBackgroundResource(R.drawable.ic_default_avatar);
        etWx.setText(wx);
        editPhone.setText(phone);
        etName.setText(name);

        etGrade.setVisibility(View.VISIBLE);
        imageGrade.setVisibility(View.GONE);
        setGradeLevel(level);
        editShangji.setText("");
        // Stored login type 1 gives e.g. "Bright Orchard(123)" for code 123; any other type uses
        // the localized ant_farm_to text with the code in parentheses.
        if (SpUtils.getLoginType(MineTeamDetialsActivity.this) == 1) {
            editPinpai.setText("Bright Orchard(" + identifyNumber + ")");
        } else {
            editPinpai.setText(getString(R.string.ant_farm_to) + "(" + identifyNumber + ")");
        }

        editCity.setText("");
        editAddress.setText(location);
        editTaobao.setText("");
        editQq.setText("");
        editShitiname.setText("");
        editZfb.setText("");
        editBank.setText("");
        editBankName.setText("");
        editBankId.setText("");
    }

    @Override
    public void onUserRefresh() {
        // Posts event code 13 with payload "1" on the RxBus default instance so other subscribers
        // can react; this method does not refill this screen.
        RxBus.getDefault().post(new EventMessage(13, "1"));
    }

    /**
     * Same level mapping as setUserGradeLevel, but it writes the detail form's iv and etGrade;
     * values outside 1 to 7 leave them unchanged.
     */
    public void setGradeLevel(int level) {
        switch (level) {
            case 1://品牌合作分公司
                iv.setImageResource(R.drawable.leve1);
                etGrade.setText(R.string.brand_cooperation_branch_to);
                break;
            case 2://分公司
                iv.setImageResource(R.drawable.leve2);
                etGrade.setText(R.string.branch_of_the_company_to);
                break;
            case 3://营销总监分公司
                iv.setImageResource(R.drawable.leve3);
                etGrade.setText(R.string.marketing_director_filiale_to);
                break;
            case 4://一次分公司
                iv.setImageResource(R.drawable.leve4);
                etGrade.setText(R.string.one_devolution_to);
                break;
            case 5://二次分公司
                iv.setImageResource(R.drawable.leve5);
                etGrade.setText(R.string.two_devolution_to);
                break;
            case 6://三次分公司
                iv.setImageResource(R.drawable.leve6);
                etGrade.setText(R.string.three_devolution_to);
                break;
            case 7://特殊分公司
                iv.setImageResource(R.drawable.leve7);
                etGrade.setText(R.string.special_devolution_to);
                break;

        }
    }

    @Override
    public void onUserError(String errMsg) {
        // On a load failure the form is hidden and the share section shown; each error sets the
        // click listener again, replacing the previous one.
        ToastUtils.show(this, errMsg);
        scrollview.setVisibility(View.GONE);
        sharelinear.setVisibility(View.VISIBLE);
        sharelogin.setOnClickListener(view -> {
            // Without WeChat installed the dialog is never built, and the version_low message is
            // shown instead.
            if (WeChatShare.isWeChatInstalled(MineTeamDetialsActivity.this)) {
                showShareDialog();
            } else {
                ToastUtils.show(MineTeamDetialsActivity.this, getString(R.string.version_low));
            }
        });
    }

    public void showShareDialog() {
        String content = getString(R.string.need_focuses);
        String shareUrl = "";

        // The dialog gets the need_focuses text and an empty share url; the meaning of the
        // positional string arguments is set by WeChatShareDialog's constructor.
        WeChatShareDialog shareDialog = new WeChatShareDialog(this, "1", "", content, "", "3", shareUrl, "3", "");
        shareDialog.show();
    }

    @Override
    public BasePresenter createPresenter() {
        // Must return a UserInfoPresenter2, because onActivityResult and initThings cast presenter
        // to that type.
        return newPresenter();
    }

    @Override
    public void initListeners() {
        // Tapping the avatar opens the single-image selector; the chosen image comes back through
        // onActivityResult.
        imageAvater.setOnClickListener(view -> ImageSelectorNewUtils.singleSelectAvator((Activity) getContext(), false));
        // Request code 10002 must match the check in onActivityResult, which reads the province
        // and city extras from the result.
        linearCity.setOnClickListener(view -> ActivityNavigator.startActivityForResult(this, AreaSelectActivity.class, 10002));
        // Each editable row opens MineModifyActivity with one extra, whose key names the field and
        // whose value is the row's current text. They are started without a request code, so
        // onActivityResult gets nothing back from them.
        linearWx.setOnClickListener(view -> ActivityNavigator.startActivityWithBundle(getContext(), MineModifyActivity.class, new BundleBuilder().put("WeChatPayInfo", etWx.getText().toString()).getBundle()));
        linearName.setOnClickListener(view -> ActivityNavigator.startActivityWithBundle(getContext(), MineModifyActivity.class, new BundleBuilder().put("name", etName.getText().toString()).getBundle()));
        linearPhone.setOnClickListener(view -> ActivityNavigator.startActivityWithBundle(getContext(), MineModifyActivity.class, new BundleBuilder().put("phone", editPhone.getText().toString()).getBundle()));
        linearAddress.setOnClickListener(view -> ActivityNavigator.startActivityWithBundle(getContext(), MineModifyActivity.class, new BundleBuilder().put("address", editAddress.getText().toString()).getBundle()));
        linearTaobao.setOnClickListener(view -> ActivityNavigator.startActivityWithBundle(getContext(), MineModifyActivity.class, new BundleBuilder().put("taobao", editTaobao.getText().toString()).getBundle()));
        linearQq.setOnClickListener(view -> ActivityNavigator.startActivityWithBundle(getContext(), MineModifyActivity.class, new BundleBuilder().put("qq", editQq.getText().toString()).getBundle()));
        linearShiti.setOnClickListener(view -> ActivityNavigator.startActivityWithBundle(getContext(), MineModifyActivity.class, new BundleBuilder().put("shiti", editShitiname.getText().toString()).getBundle()));
        linearZfb.setOnClickListener(view -> ActivityNavigator.startActivityWithBundle(getContext(), MineModifyActivity.class, new BundleBuilder().put("alipay", editZfb.getText().toString()).getBundle()));
        linearBank.setOnClickListener(view -> ActivityNavigator.startActivityWithBundle(getContext(), MineModifyActivity.class, new BundleBuilder().put("bank", editBank.getText().toString()).getBundle()));
        linearBankName.setOnClickListener(view -> ActivityNavigator.startActivityWithBundle(getContext(), MineModifyActivity.class, new BundleBuilder().put("bankname", editBankName.getText().toString()).getBundle()));
        linearBankNameId.setOnClickListener(view -> ActivityNavigator.startActivityWithBundle(getContext(), MineModifyActivity.class, new BundleBuilder().put("bankid", editBankId.getText().toString()).getBundle()));
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String name = extras.getString("Name");
            if (!TextUtils.isEmpty(name)) {
                String wx = extras.getString("WeChat");
                String phone = extras.getString("Phone");

                int level = extras.getInt("BrandLevel");
                String identifyNumber = extras.getString("AuthorizationCode");
                String location = extras.getString("CustomField5");
                extras.getString("CardPath");
                String id = extras.getString("user_id");
                // An empty head url is passed, so the default avatar shows until the server answer
                // loads one.
                fillTeamInfo("", wx, phone, name, level, identifyNumber, location);
                ((UserInfoPresenter2) presenter).loadUserInfoById(id, "1");
                return;
            }
            Log.e("Asafkl","else");
            userId = extras.getString("user_id");
            isAgent = extras.getString("is_daili");
            type = extras.getString("type");
            if (TextUtils.isEmpty(type)) {
                // SpUtils is initialised before the stored login id is read for the comparison.
                SpUtils.init();
                if (SpUtils.getString("user_id").equals(userId)) {
                    ((UserInfoPresenter2) presenter).loadUserInfo();
                    // setChildClickable(true) and the personal-center title are applied only on
                    // this own-profile path.
                    linearChildClick.setChildClickable(true);
                    titleBar.setTitle(getString(R.string.personal_center));
                } else {
                    ((UserInfoPresenter2) presenter).loadUserInfoById(userId, "2");
                }
            }
        }
        // type can only be non-empty after it was read from extras, so fillFromBundle never
        // receives null here.
        if (!TextUtils.isEmpty(type) && type.equals("1")) {
            scrollview.setVisibility(View.GONE);
            teamlinear.setVisibility(View.VISIBLE);
            fillFromBundle(extras);
        }
    }

}
