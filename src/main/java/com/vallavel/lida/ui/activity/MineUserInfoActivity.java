/*
 * Shows and edits the current user's profile. UserInfoPresenter3 returns the user record through
 * showNeedUserInfo, which fills the basic, agent and other info views and caches the WeChat bound
 * flag, the balance and the chat name. Tapping a row stores the field being edited in
 * editingField, then opens a dialog, a WeChat login or another screen. Results come back through
 * onActivityResult or as EventMessage posts on RxBus, handled in initThings, and editingField
 * decides which row an incoming value is written to. The avatar runs through onActivityResult as
 * pick or capture, then crop, decode, upload with ImageUploadPresenter2, and saveInfo with the
 * returned path.
 */
package com.vallavel.lida.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.App;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.UserInfoPresenter3;
import com.vallavel.lida.ui.mvp.presenter2.ImageUploadPresenter2;
import com.vallavel.lida.ui.mvp.view.NeedUserView;
import com.vallavel.lida.ui.mvp.view.ProgressView4;
import com.vallavel.lida.ui.mvp.model.DialogModelEntity;
import com.vallavel.lida.ui.mvp.model.NeedUserInfo;
import com.vallavel.lida.ui.widget.callback.CallBackData;
import com.vallavel.lida.ui.widget.callback.DialogButtonTwoBack;
import com.vallavel.lida.ui.widget.dialog.ChoseSexDialog;
import com.vallavel.lida.ui.widget.dialog.MineAvatorSingleDialog;
import com.vallavel.lida.ui.widget.dialog.UnifiedDialog;
import com.vallavel.lida.ui.widget.utils.ExistenceUtils;
import com.vallavel.lida.ui.widget.utils.ImageSelectorNewUtils;
import com.vallavel.lida.ui.widgetfile.MineUserAgentInfoView;
import com.vallavel.lida.ui.widgetfile.MineUserBasicInfoView;
import com.vallavel.lida.ui.widgetfile.MineUserOtherInfoView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.cons.SharedState;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.CameraUtil;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.share.WeChatShare;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.TitleBar;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

/*
 * 修改个人信息页面类
 */
public class MineUserInfoActivity extends BaseActivity implements NeedUserView, ProgressView4, DialogButtonTwoBack {
    /**
     * Passed to StatusBarUtil in setStatusBar as the view the translucent status bar is laid over.
     */
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.basic_info)
    MineUserBasicInfoView basicInfo;
    @BindView(R.id.agent_info)
    MineUserAgentInfoView agentInfo;
    @BindView(R.id.other_info)
    MineUserOtherInfoView otherInfo;

    /**
     * Stream opened by loadBitmap and kept in a field so onActivityResult can close it after the
     * avatar is decoded.
     */
    private FileInputStream imageStream;
    /**
     * Last decoded avatar; showCountdown posts it on RxBus as type 55 after a successful save.
     */
    private Bitmap avatarBitmap;

    /**
     * Taken from the "user_id" extra in initThings.
     */
    private String userId;

    private String provinceId;//自定义点击省获取的id
    private String provinceName;//自定义点击省获取的名字
    private String cityId;//自定义点击市获取的id
    private String cityName;//自定义点击市获取的名字
    private String isAgent;//是否代理
    /**
     * Set by type-50 events whose data is "1" or "2"; while it is still null, a result for request
     * 111 is ignored and no crop starts.
     */
    private String pickType;

    /**
     * Balance as text; it comes from the user record, is reformatted to two decimals by type-2083
     * events and request-12345 results, and is passed to AboutBalanceActivity.
     */
    private String balance;

    /**
     * Changed to "2" once a cropped avatar has been loaded.
     */
    String avatarType = "1";//头像类型

    //需要修改的信息字段
    private String editingField = "";
    /**
     * Accumulates fields across edits: gender and user_avatar are put here, and the whole map is
     * sent each time, so earlier values travel with later submissions.
     */
    HashMap<String, String> updateParams = new HashMap<String, String>();
    /**
     * WeChat name from the user record, passed to the balance screen.
     */
    private String chatName = "";

    /**
     * True when the user record has a non-empty wx_openid; it decides whether the WeChat row
     * starts a login or asks to unbind, and onSubmitSuccess and onSubmitFailure flip it.
     */
    boolean isBound = false;
    /**
     * Becomes true once the user record arrives; it is passed to the balance screen.
     */
    boolean isLookBalance = false;
    Dialog dialog = null;
    Bitmap bitmap = null;

    /**
     * Returns defualt for null, empty or unparsable text, otherwise the parsed value; for example
     * "12.5" gives 12.5 and "abc" gives defualt.
     */
    public double parseDoubleOr(String money, double defualt) {
        if (!TextUtils.isEmpty(money)) {
            try {
                return Double.parseDouble(money);
            } catch (Exception e) {

            }
            return defualt;
        }
        return defualt;
    }

    /**
     * createPresenter returns this instance, and the rest of the class casts presenter back to
     * UserInfoPresenter3.
     */
    public UserInfoPresenter3 newPresenter() {
        return new UserInfoPresenter3();
    }

    /**
     * A null or empty wx_openid means unbound. The record is stored for the WeChat row's null
     * check and for onSubmitSuccess, then handed to each of the three info views.
     */
    @Override
    public void showNeedUserInfo(NeedUserInfo userInfo) {
        this.userInfo = userInfo;
        if (TextUtils.isEmpty(userInfo.wx_openid)) {
            isBound = false;
        } else {
            isBound = true;
        }
        this.balance = userInfo.amount;
        this.isLookBalance = true;
        this.chatName = userInfo.wx_name;
        basicInfo.setData(userInfo);
        agentInfo.setAgentData(userInfo);
        otherInfo.setOtherData(userInfo);
    }

    /**
     * Only the exact text "操作成功" counts as success: it closes the shared progress dialog and, if
     * an avatar was loaded, broadcasts it as type 55 with data "1". Any other text does nothing.
     */
    @Override
    public void showCountdown(String cdTime, int flag) {
        if ("操作成功".equals(cdTime)) {
            DialogUtils.dismiss();
            if (avatarBitmap != null) {
                RxBus.getInstance().post(new EventMessage(55, avatarBitmap, "1"));
            }
        }
    }

    /**
     * Null until the first user record arrives; the WeChat row refuses to act while it is null.
     */
    NeedUserInfo userInfo;

    /*修改性别*/
    @Override
    public void showSexText(String sex) {
        if (basicInfo != null) {
            if (sex.equals("1")) {
                basicInfo.getInfoSex().getTvInfo().setText(getString(R.string.boy));
            } else {
                basicInfo.getInfoSex().getTvInfo().setText(getString(R.string.girl));
            }
        }
    }

    /**
     * Shows the unbound state: it clears the flag and wx_openid and puts the bind prompt back on
     * the WeChat row. userInfo and basicInfo must already be set.
     */
    @Override
    public void onSubmitSuccess() {
        isBound = false;
        basicInfo.getInfoWx().getTvInfo().setText(R.string.bundling);
        basicInfo.getInfoWx().getTvTitle().setText(R.string.wechat_number);
        userInfo.wx_openid = "";
        ToastUtils.show(this, getString(R.string.unbound));
    }

    /**
     * Shows the bound state: it marks the account bound, puts the unbind label and nick on the
     * WeChat row and toasts binding success. The flag is set even when the views are gone.
     */
    @Override
    public void onSubmitFailure(String nick) {
        isBound = true;
        if (basicInfo != null && basicInfo.getInfoWx().getTvInfo() != null) {
            basicInfo.getInfoWx().getTvInfo().setText(R.string.unbundling);
            basicInfo.getInfoWx().getTvTitle().setText(nick);
            ToastUtils.show(this, getString(R.string.account_binding_success));
        }
    }

    /**
     * Registered through CallBackData in initThings. An entity whose dynam_id is "3", the tag
     * given to the unbind prompt in the WeChat row listener, starts unbinding; dynam_id must not
     * be null.
     */
    @Override
    public void buttonTwoBalck(DialogModelEntity entity) {
        if (entity != null) {
            if (entity.dynam_id.equals("3")) {
                ((UserInfoPresenter3) presenter).unbindWechat();
            }
        }
    }


    /**
     * Returns null when the file is missing, and decodeStream also returns null for data that is
     * not an image. The stream stays open in imageStream for the caller to close.
     */
    public Bitmap loadBitmap(String imgpath) {
        try {
            imageStream = new FileInputStream(imgpath);

            return BitmapFactory.decodeStream(imageStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mine_user_info;
    }

    @Override
    protected void setStatusBar() {
        // Makes the status bar translucent over ll with alpha 1, then sets its colour.
        super.setStatusBar();
        com.jaeger.library.StatusBarUtil.setTranslucentForImageView(this, 1, ll);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }


    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Rows edited on another screen set editingField first, because the value that comes back on
     * the bus is routed by that field. Each of them opens MineModifyActivity with request code 0,
     * passing the row's current text under a key equal to the field name.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initListeners() {
        basicInfo.getImageAvater().setOnClickListener(v -> {
            new MineAvatorSingleDialog(MineUserInfoActivity.this).show();
        });

        // The chosen area comes back to onActivityResult under request 10002.
        agentInfo.getInfoCity().setOnClickListener(v -> {
            ActivityNavigator.startActivityForResult(this, AreaSelectActivity.class, 10002);
        });

        basicInfo.getInfoSex().setOnClickListener(v -> {
            // Returns before editingField changes when ExistenceUtils reports true.
            if (ExistenceUtils.isExistence(this)) return;
            editingField = "gender";
            new ChoseSexDialog(this).show();

        });

        basicInfo.getInfoWx().setOnClickListener(v -> {
            editingField = "WeChatPayInfo";

            // Marks the WeChat callback as a bind request; a type-2022 event calls bindWechat only
            // while defaultValue is "Bind".
            SharedState.getInstance();
            SharedState.defaultValue = "Bind";

            // The bound state is unknown until the user record loads, so nothing more happens
            // without it.
            if (userInfo == null) {
                ToastUtils.show(this, getString(R.string.check_your_network));
                return;
            }

            if (!isBound) {
                WeChatShare.login(this);
            } else {
                // Tag "3" is what buttonTwoBalck checks before unbinding.
                DialogModelEntity dialogModelEntity = new DialogModelEntity("3");
                UnifiedDialog unifiedDialog = new UnifiedDialog(getContext(),
                        "0",
                        "2",
                        getContext().getString(R.string.kindly_reminder),
                        getContext().getString(R.string.remove_the_binding_),
                        dialogModelEntity,
                        null,
                        getContext().getString(R.string.cancel),
                        getContext().getString(R.string.ensure),
                        null);
                unifiedDialog.show();
            }
        });

        agentInfo.getTvCheckLevel().setOnClickListener(v -> {
            ((UserInfoPresenter3) presenter).checkAgentLevel2();
        });

        basicInfo.getInfoPhone().setOnClickListener(v -> {
            editingField = "phone";
            if (basicInfo != null && basicInfo.getInfoPhone().getTvInfo() != null) {
                String phone = basicInfo.getInfoPhone().getTvInfo().getText().toString();
                // When the row shows the replace label, the number itself sits in the title view,
                // so the title is what gets passed on.
                if (getString(R.string.replace).equals(phone)) {
                    phone = basicInfo.getInfoPhone().getTvTitle().getText().toString();
                }

                //跳转到修改手机号页面
                ActivityNavigator.startActivityForResultWithBundle((Activity) getContext(), MineModifyActivity.class,
                        new BundleBuilder().put("phone", phone).getBundle(), 0);
            }
        });

//        基础信息
        basicInfo.getInfoMoney().setOnClickListener(v -> {
            // Request 12345; its result carries the money change that onActivityResult applies to
            // balance.
            ActivityNavigator.startActivityForResultWithBundle((Activity) getContext(), AboutBalanceActivity.class
                    , new BundleBuilder().put("amount", balance).put("chatName", chatName).put("isLookBanlance", isLookBalance).getBundle(), 12345);
        });

        basicInfo.getInfoNickName().setOnClickListener(v -> {
            editingField = "name";
            ActivityNavigator.startActivityForResultWithBundle((Activity) getContext(), MineModifyActivity.class,
                    new BundleBuilder().put("name", basicInfo.getInfoNickName().getTvInfo().getText().toString()).getBundle(), 0);
        });

        agentInfo.getInfoAddress().setOnClickListener(v -> {
            editingField = "address";
            ActivityNavigator.startActivityForResultWithBundle((Activity) getContext(), MineModifyActivity.class,
                    new BundleBuilder().put("address", agentInfo.getInfoAddress().getTvInfo().getText().toString()).getBundle(), 0);
        });

        otherInfo.getInfoTaobao().setOnClickListener(v -> {
            editingField = "taobao";
            ActivityNavigator.startActivityForResultWithBundle((Activity) getContext(), MineModifyActivity.class,
                    new BundleBuilder().put("taobao", otherInfo.getInfoTaobao().getTvInfo().getText().toString()).getBundle(), 0);
        });

        otherInfo.getInfoQq().setOnClickListener(v -> {
            editingField = "qq";
            ActivityNavigator.startActivityForResultWithBundle((Activity) getContext(), MineModifyActivity.class,
                    new BundleBuilder().put("qq", otherInfo.getInfoQq().getTvInfo().getText().toString()).getBundle(), 0);
        });

//        实体店
        otherInfo.getInfoShiti().setOnClickListener(v -> {
            editingField = "shiti";
            ActivityNavigator.startActivityForResultWithBundle((Activity) getContext(), MineModifyActivity.class,
                    new BundleBuilder().put("shiti", otherInfo.getInfoShiti().getTvInfo().getText().toString()).getBundle(), 0);
        });
//        支付宝
        otherInfo.getInfoZfb().setOnClickListener(v -> {
            editingField = "alipay";
            ActivityNavigator.startActivityForResultWithBundle((Activity) getContext(), MineModifyActivity.class,
                    new BundleBuilder().put("alipay", otherInfo.getInfoZfb().getTvInfo().getText().toString()).getBundle(), 0);
        });
//        银行类型
        otherInfo.getInfoBank().setOnClickListener(v -> {
            editingField = "bank";
            ActivityNavigator.startActivityForResultWithBundle((Activity) getContext(), MineModifyActivity.class,
                    new BundleBuilder().put("bank", otherInfo.getInfoBank().getTvInfo().getText().toString()).getBundle(), 0);
        });
//        银行账户
        otherInfo.getInfoBankName().setOnClickListener(v -> {
            editingField = "bankname";
            ActivityNavigator.startActivityForResultWithBundle((Activity) getContext(), MineModifyActivity.class,
                    new BundleBuilder().put("bankname", otherInfo.getInfoBankName().getTvInfo().getText().toString()).getBundle(), 0);
        });
//        银行账号
        otherInfo.getInfoBankNameId().setOnClickListener(v -> {
            editingField = "bankid";
            ActivityNavigator.startActivityForResultWithBundle((Activity) getContext(), MineModifyActivity.class,
                    new BundleBuilder().put("bankid", otherInfo.getInfoBankNameId().getTvInfo().getText().toString()).getBundle(), 0);
        });

    }

    /**
     * The profile loads only when the caller passed extras. This activity then becomes the
     * two-button dialog callback and subscribes to RxBus for the results that do not come through
     * onActivityResult.
     */
    @Override
    protected void initThings(Bundle bundle) {
        titleBar.setView(this);
        Bundle data = getIntent().getExtras();
        if (data != null) {
            userId = data.getString("user_id");
            isAgent = data.getString("is_daili");
            ((UserInfoPresenter3) presenter).loadUserInfo();
        }
        CallBackData.setDialogButtonTwoBack(this);
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(evt -> {
            String text;
            // Type 48 carries edit results; data "1" means evt.value is the new text for the row
            // named by editingField.
            if (evt.type == 48) {
                if ("1".equals(evt.data)) {
                    text = evt.value;
                    if (editingField.equals("WeChatPayInfo")) {
                        if (basicInfo == null || basicInfo.getInfoWx().getTvInfo() == null)
                            return;
                        //修改微信结果
                        basicInfo.getInfoWx().getTvInfo().setText(R.string.unbundling);
                        basicInfo.getInfoWx().getTvTitle().setText(text);
                    } else if (editingField.equals("phone")) {
                        if (basicInfo != null && basicInfo.getInfoPhone().getTvInfo() != null) {
                            basicInfo.getInfoPhone().getTvInfo().setText(R.string.replace);
                        }
                        //修改手机结果
                        if (basicInfo == null) return;
                        basicInfo.getInfoPhone().getTvTitle().setText(text);
                    } else if (editingField.equals("name")) {
                        if (basicInfo == null || basicInfo.getInfoNickName().getTvInfo() == null) return;
                        basicInfo.getInfoNickName().getTvInfo().setText(text);
                        // Rebroadcasts the new name as type 51 with data "1"; this screen's own
                        // type-51 handler reacts only to "2", so it does not reload.
                        RxBus.getInstance().post(new EventMessage(51, "1", text));
                    } else if (editingField.equals("gender")) {
                        if (basicInfo == null || basicInfo.getInfoSex().getTvInfo() == null) return;
                        basicInfo.getInfoSex().getTvInfo().setText(text);
                    } else if (editingField.equals("address")) {
                        if (agentInfo == null || agentInfo.getInfoAddress().getTvInfo() == null) return;
                        //修改地址结果
                        agentInfo.getInfoAddress().getTvInfo().setText(text);
                    }
                }

                // A gender choice is put into updateParams, and the whole map is submitted with
                // the sex code unless ExistenceUtils reports true.
                if ("gender".equals(evt.data)) {
                    String sex = evt.value;
                    updateParams.put("gender", sex);
                    if (!ExistenceUtils.isExistence(this)) {
                        ((UserInfoPresenter3) presenter).submitInfo(updateParams, sex);
                    }
                }

                // Updates the phone row like the "phone" branch above, but without checking
                // editingField.
                if ("phone1".equals(evt.data)) {
                    text = evt.value;
                    //修改手机按钮结果
                    if (basicInfo != null && basicInfo.getInfoPhone().getTvInfo() != null) {
                        basicInfo.getInfoPhone().getTvInfo().setText(getString(R.string.replace));
                    }
                    //修改手机结果
                    if (basicInfo == null || basicInfo.getInfoPhone().getTvTitle() == null) return;
                    basicInfo.getInfoPhone().getTvTitle().setText(text);
                }

            } else if (evt.type == 50) {
                if ("1".equals(evt.data) ||
                        "2".equals(evt.data)) {
                    //选择方式
                    pickType = (String) evt.data;
                }
            } else if (evt.type == 2022) {
                // The event data is handed to bindWechat as the code, but only after the WeChat
                // row has set defaultValue to "Bind".
                String code = (String) evt.data;
                if (SharedState.getInstance().defaultValue.equals("Bind")) {
                    //进行页面绑定
                    ((UserInfoPresenter3) presenter).bindWechat(code);
                }

            } else if (evt.type == 2023) {
                ((UserInfoPresenter3) presenter).unbindWechat();
            } else if (evt.type == 51) {
                // Only data "2" reloads the whole profile.
                if ("2".equals(evt.data)) {
                    //刷新界面
                    ((UserInfoPresenter3) presenter).loadUserInfo();
                }
            } else if (evt.type == 2083) {
                // Empty data is ignored; otherwise the value is shown with two decimals, so "12.5"
                // becomes "12.50" and "3" becomes "3.00", and it is also stored in balance.
                String ban1 = (String) evt.data;
                if (TextUtils.isEmpty(ban1)) return;
                double banlance = Double.parseDouble(ban1);
                DecimalFormat df = new DecimalFormat("0.00");
                String reckonInfo = df.format(banlance);
                ban1 = reckonInfo;
                this.balance = reckonInfo;
                if (basicInfo == null || basicInfo.getInfoMoney().getTvInfo() == null) return;
                basicInfo.getInfoMoney().getTvInfo().setText("" + ban1);
            }
        }));
    }

    /**
     * The request code chooses the handler. 10002 is tested on its own, so the chain below also
     * runs for it but matches none of its codes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bundle bundle;
        // The area picker result shows "province  city" on the city row and saves both ids at once
        // in a fresh map, not in updateParams.
        if (resultCode == RESULT_OK && requestCode == 10002) {
            if (data != null) {
                bundle = data.getExtras();
            } else {
                ToastUtils.show(this, getString(R.string.failure_of_picture_acquisition));
                return;
            }
            if (bundle != null) {
                provinceId = bundle.getString("province_id");
                provinceName = bundle.getString("province_name");
                cityId = bundle.getString("city_id");
                cityName = bundle.getString("city_name");
                agentInfo.getInfoCity().getTvInfo().setText(provinceName + "  " + cityName);
                HashMap<String, String> map = new HashMap<>();
                map.put("province_id", provinceId);
                map.put("city_id", cityId);
                ((UserInfoPresenter3) presenter).saveInfo(map);
            }
        }
        // Image-picker result. The select_result list is flattened by stripping the brackets from
        // its toString, so [/a.jpg] becomes /a.jpg, and the image is then cropped square to 500 by
        // 500.
        if (requestCode == 111
                && resultCode == RESULT_OK && data != null) {

            if (pickType == null) return;
            ArrayList<String> imagePaths = data.getStringArrayListExtra("select_result");
            String imagePath = imagePaths.toString().replace("[", "").replace("]", "");
            ImageSelectorNewUtils.crop((Activity) getContext(), imagePath, 1, 1, 500, 500, true);

        } else if (requestCode == 100 && resultCode == RESULT_OK) {

            //拍照
            if (CameraUtil.photoFile == null) {
                show(getString(R.string.fail));
                return;
            }

            // Camera result: CameraUtil.photoFile holds the captured file, which is cropped the
            // same way as a picked image.
            String imagePath = CameraUtil.photoFile.getAbsolutePath();
            ImageSelectorNewUtils.crop((Activity) getContext(), imagePath, 1, 1, 500, 500, true);

        } else if (requestCode == 1003 && resultCode == RESULT_OK) {

            // Crop result: the path is read from ImageSelectorNewUtils.cropImagePath, not from the
            // intent.
            String imagePath = ImageSelectorNewUtils.cropImagePath;

            // avatarBitmap may be null here, which clears the image view and keeps showCountdown
            // from broadcasting it.
            avatarBitmap = loadBitmap(imagePath);
            basicInfo.getImageAvater().setScaleType(ImageView.ScaleType.CENTER_CROP);
            basicInfo.getImageAvater().setImageBitmap(avatarBitmap);

            // Decoding is finished, so the stream loadBitmap left open can be closed.
            try {
                if (imageStream != null) {
                    imageStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            //修改头像的类型
            avatarType = "2";

            ArrayList<String> imagePaths = new ArrayList<>();
            imagePaths.add(imagePath);

            // A second presenter handles the upload; it is attached to this activity and passed to
            // addInteract.
            ImageUploadPresenter2 imageUploadPresenter2 = new ImageUploadPresenter2();
            imageUploadPresenter2.attachView(this);
            addInteract(imageUploadPresenter2);

            // The callback drops the last character of a result longer than one character and
            // saves it as user_avatar, so "abcd" becomes "abc". A one-character result toasts
            // failure, and an empty one does nothing.
            imageUploadPresenter2.startUpload("user", imagePaths, new rx.functions.Action1() {
                public void handleResult(String result) {
                    if (TextUtils.isEmpty(result)) return;
                    if (result.length() > 1) {
                        result = result.substring(0, result.length() - 1);
                        updateParams.put("user_avatar", result);
                        ((UserInfoPresenter3) presenter).saveInfo(updateParams);
                    } else {
                        ToastUtils.show(MineUserInfoActivity.this, getString(R.string.failure_of_picture));
                    }
                }

                // Action1 is used raw, so the value arrives as Object and is cast to String.
                @Override
                public void call(Object o) {
                    handleResult((String) o);
                }
            });


        } else if (requestCode == 0 && resultCode == RESULT_OK) {
            Bundle bundle1 = data.getExtras();
            if (bundle1 != null) {
                bundle1.getString(editingField);
            }
        } else if (requestCode == 12345 && resultCode == RESULT_OK) {
            // Money "no" means no change. Type "2" subtracts money from balance and any other type
            // adds it, with unparsable values counted as 0; for example balance "10.00", money
            // "2.5" and type "2" give "7.50". type must not be null.
            Bundle bundle1 = data.getExtras();
            if (bundle1 != null) {
                String money = bundle1.getString("money");
                String type = bundle1.getString("type");
                if ("no".equals(money)) {
                    return;
                }

                double newMoney = parseDoubleOr(money, 0);
                double oldMoney = parseDoubleOr(balance, 0);
                if (type.equals("2")) {
                    oldMoney = oldMoney - newMoney;
                } else {
                    oldMoney = oldMoney + newMoney;
                }
                DecimalFormat df = new DecimalFormat("0.00");
                String reckonInfo = df.format(oldMoney);

                if (basicInfo != null && basicInfo.getInfoMoney().getTvInfo() != null) {
                    basicInfo.getInfoMoney().getTvInfo().setText("" + reckonInfo);
                }
                balance = reckonInfo;

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops this activity from the App's activity list.
        App.getInstance().removeActivity(this);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back removes the activity from the App's list and finishes it; every key, Back included,
        // returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            App.getInstance().removeActivity(this);
            finish();
        }
        return false;
    }
}
