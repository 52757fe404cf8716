/*
 * Edits one client record as a form. In initThings, if the intent carries extras, the record is
 * loaded through ClientInfoPresenter by kehu_id when the network is up, and showClientInfo fills
 * the form; offline, fillInfo prefills fields from the extras. Province and city come from
 * AreaSelectActivity through onActivityResult, and a new avatar goes through crop and upload,
 * which stores avatarUrl. The submit view checks the required fields and passes one parameter map
 * to saveChange. Events from RxBus set mediaType, show the submit view or apply the marital status
 * choice.
 */
package com.vallavel.lida.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.App;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.ClientInfoPresenter;
import com.vallavel.lida.ui.mvp.presenter2.ImageUploadPresenter2;
import com.vallavel.lida.ui.mvp.view.ClientInfoView;
import com.vallavel.lida.ui.mvp.view.ProgressView4;
import com.vallavel.lida.ui.mvp.model.MineClientInfo;
import com.vallavel.lida.ui.widget.CommonCommitView;
import com.vallavel.lida.ui.widget.dialog.ChoseMarriageDialog;
import com.vallavel.lida.ui.widget.dialog.MineAvatorSingleDialog;
import com.vallavel.lida.ui.widget.utils.ImageSelectorNewUtils;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.CameraUtil;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.NetworkUtils;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.TimeUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.utils.sql.client.ContactInjfoDao;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.shapview.CircleImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.regex.Pattern;

public class MineClientInfoActivity extends BaseActivity implements ClientInfoView, ProgressView4 {

    @BindView(R.id.et_name)
    EditText editName;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_city)
    TextView editCity;
    @BindView(R.id.edit_address)
    EditText editAddress;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.edit_hobbies)
    EditText editHobbies;
    @BindView(R.id.edit_shuxiang)
    EditText editShuxiang;
    @BindView(R.id.edit_xingzuo)
    EditText editXingzuo;
    @BindView(R.id.edit_xuexing)
    EditText editXuexing;
    @BindView(R.id.tv_hunyin)
    TextView tvHunyin;
    @BindView(R.id.edit_child)
    EditText editChild;
    @BindView(R.id.edit_money)
    EditText editMoney;
    @BindView(R.id.edit_travel)
    EditText editTravel;
    @BindView(R.id.edit_life)
    EditText editLife;
    @BindView(R.id.edit_zongjiao)
    EditText editZongjiao;
    @BindView(R.id.edit_jinji)
    EditText editJinji;
    @BindView(R.id.edit_xingge)
    EditText editXingge;
    @BindView(R.id.edit_birthday)
    TextView editBirthday;
    @BindView(R.id.edit_job)
    EditText editJob;
    @BindView(R.id.edit_pay)
    EditText editPay;
    @BindView(R.id.edit_time)
    TextView editTime;
    @BindView(R.id.linear_address)
    LinearLayout linearAddress;
    @BindView(R.id.linear_child_click)
    LinearLayout childClickableLinearlayout;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.text_submit)
    TextView textSubmit;
    @BindView(R.id.image_avater)
    CircleImageView imageAvater;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rect_commit_view)
    CommonCommitView rectCommit;

    @BindView(R.id.ll_maritalstatus)
    LinearLayout llMaritalstatus;

    /**
     * Decoded cropped avatar shown in the avatar view; it is never sent, only the uploaded URL is.
     */
    private Bitmap avatarBitmap;

    /**
     * Location state sent on submit; filled by showClientInfo (only when the record has a province
     * name) or by the area selection result, and provinceId must be non-empty to submit.
     */
    private String provinceId = "";
    private String provinceName = "";
    private String cityId = "";
    private String cityName = "";

    /**
     * Stays "" in the shown code and is always sent as dir_id.
     */
    String dirId = "";
    /**
     * Assigned only on the online path in initThings, so after an offline prefill it is null when
     * put into the submit map.
     */
    private String kehuId;
    /**
     * Starts at "1" and becomes "2" once refreshClientInfo runs.
     */
    String commitType = "1";

    /**
     * Last record passed to showClientInfo.
     */
    private MineClientInfo clientInfo;
    /**
     * Created at the end of initThings; submitBasicInfo depends on it.
     */
    private ContactInjfoDao contactDao;
    /**
     * Becomes true only when the marital status event arrives, so a value that was only loaded is
     * shown but not resent as hunyin.
     */
    private boolean marriageChosen = false;

    @Override
    public void initListeners() {
        // The dialog's choice is applied when an event with code 2089 arrives, handled in
        // initThings.
        llMaritalstatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                new ChoseMarriageDialog(MineClientInfoActivity.this).show();
            }
        });
        // Images picked through this dialog come back to onActivityResult, where they are cropped
        // and uploaded.
        imageAvater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MineAvatorSingleDialog(MineClientInfoActivity.this).show();
            }
        });

        // Finishes the screen and also drops it from the App's activity list.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                finish();
                App.getInstance().removeActivity(MineClientInfoActivity.this);
            }
        });

        // Request code 10003 is matched in onActivityResult to read the chosen province and city.
        linearAddress.setOnClickListener(view -> {
            ActivityNavigator.startActivityForResult(this, AreaSelectActivity.class, 10003);
        });
        // Calendar months start at 0, so the range runs from 23 January 1980 to now; the type
        // array turns on only the year, month and day columns, and the picked date is written back
        // through TimeUtils.formatDate.
        editTime.setOnClickListener(view -> {
            Calendar startDate = Calendar.getInstance();
            startDate.set(1980, 0, 23);
            Calendar endDate = Calendar.getInstance();
            TimePickerView pvTime = new TimePickerBuilder(getContext(), (date, v1) -> editTime.setText(TimeUtils.formatDate(date)))
                    .setRangDate(startDate, endDate)
                    .setDate(endDate)
                    .setType(new boolean[]{true, true, true, false, false, false}).build();
            pvTime.setDate(Calendar.getInstance());
            pvTime.show();
        });
        // Same picker setup as the purchase time, so a birthday before 23 January 1980 cannot be
        // picked.
        editBirthday.setOnClickListener(view -> {
            Calendar startDate = Calendar.getInstance();
            startDate.set(1980, 0, 23);
            Calendar endDate = Calendar.getInstance();
            TimePickerView pvTime = new TimePickerBuilder(getContext(), (date, v1) -> editBirthday.setText(TimeUtils.formatDate(date)))
                    .setRangDate(startDate, endDate)
                    .setDate(endDate)
                    .setType(new boolean[]{true, true, true, false, false, false}).build();
            pvTime.setDate(Calendar.getInstance());
            pvTime.show();
        });
        // The checks run in order and each failure shows a toast and returns before any request:
        // name, phone, province, address, then agent code.
        rectCommit.setOnClickListener(view -> {
            String mobile = editPhone.getText().toString();
            if (TextUtils.isEmpty(editName.getText().toString())) {
                ToastUtils.show(getContext(), R.string.enter_username);
                return;
            }
            if (TextUtils.isEmpty(mobile)) {
                ToastUtils.show(getContext(), R.string.please_enter_phone_number);
                return;
            }
            if (TextUtils.isEmpty(provinceId)) {
                ToastUtils.show(getContext(), R.string.choose_city);
                return;
            }
            if (TextUtils.isEmpty(editAddress.getText().toString())) {
                ToastUtils.show(getContext(), R.string.fill_detailed_address);
                return;
            }
            if (TextUtils.isEmpty(editCode.getText().toString())) {
                ToastUtils.show(getContext(), getString(R.string.fill_code));
                return;
            }
            // The agent code must contain "AF" when the stored "Depot" value is 2; otherwise it
            // must contain "MYNC" or "mync", so "ab-MYNC-01" passes but "Mync1" does not.
            if (!TextUtils.isEmpty(editCode.getText().toString())) {
                if (SpUtils.getInt("Depot") == 2) {
                    if (!editCode.getText().toString().contains("AF")) {
                        ToastUtils.show(getContext(), getString(R.string.code_hite_to));
                        return;
                    }
                } else {
                    if (!(editCode.getText().toString().contains("MYNC") || editCode.getText().toString().contains("mync"))) {
                        ToastUtils.show(getContext(), getString(R.string.code_hite));
                        return;
                    }
                }
            }
            // Every form field is sent as its current text, empty strings included; only hunyin
            // and headimg are left out conditionally.
            HashMap<String, String> params = new HashMap<>();
            SpUtils.init();
            String userId = SpUtils.getString("user_id");
            params.put("kehu_id", kehuId);
            params.put("user_id", userId);
            params.put("name", editName.getText().toString());
            // The phone is cleaned by stripControlChars here, while the empty check above used the
            // raw text.
            params.put("mobile", stripControlChars(editPhone.getText().toString()));
            params.put("province_id", provinceId);
            params.put("city_id", cityId);
            params.put("dir_id", dirId);
            params.put("agent_code", editCode.getText().toString());
            params.put("province_name", provinceName);
            params.put("city_name", cityName);
            params.put("address", editAddress.getText().toString());
            params.put("buy_time", editTime.getText().toString());
            params.put("buy_order", editPay.getText().toString());
            params.put("birthday", editBirthday.getText().toString());
            params.put("job", editJob.getText().toString());
            params.put("xingge", editXingge.getText().toString());
            params.put("aihao", editHobbies.getText().toString());
            params.put("shuxiang", editShuxiang.getText().toString());
            params.put("xingzuo", editXingzuo.getText().toString());
            params.put("xuexing", editXuexing.getText().toString());
            // hunyin is sent only after the user picked a value in this session.
            if (marriageChosen) {
                params.put("hunyin", tvHunyin.getText().toString());
            }
            params.put("zinv", editChild.getText().toString());
            params.put("jingji", editMoney.getText().toString());
            params.put("chuxing", editTravel.getText().toString());
            params.put("xiguan", editLife.getText().toString());
            params.put("xinyang", editZongjiao.getText().toString());
            params.put("jihui", editJinji.getText().toString());
            // headimg is sent only after an upload callback has set avatarUrl.
            if (!TextUtils.isEmpty(avatarUrl)) {
                params.put("headimg", avatarUrl);
            }
            ((ClientInfoPresenter) presenter).saveChange(params);
        });
    }

    /**
     * Saves the trimmed name and mobile through the local contact DAO; a return value of -1 shows
     * the failure toast, and any other value returns silently.
     */
    private void submitBasicInfo() {
        String _name = editName.getText().toString().trim();
        String _mobile = editPhone.getText().toString().trim();
        if (TextUtils.isEmpty(_name)) {
            Toast.makeText(MineClientInfoActivity.this, R.string.name_empty, Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(_mobile)) {
            Toast.makeText(MineClientInfoActivity.this, getString(R.string.phone_cannot_empty), Toast.LENGTH_SHORT).show();
            return;
        }
        if (contactDao.saveContact(_name, _mobile) != -1) {
            return;
        }
        Toast.makeText(MineClientInfoActivity.this, R.string.update_failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mine_client_info;
    }

    public ClientInfoPresenter newPresenter() {
        return new ClientInfoPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        com.jaeger.library.StatusBarUtil.setTranslucentForImageView(this, 1, ll);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }

    public String stripControlChars(String inString) {
        Pattern p = Pattern.compile("\\p{C}");
        String outString = p.matcher(inString).replaceAll("");
        return outString;
    }

    @Override
    public void finishActivity() {
        super.finishActivity();
    }

    /**
     * The city label becomes "province city" when both names exist, the one non-empty name when
     * only one exists, and stays unchanged when both are empty.
     */
    @Override
    public void showClientInfo(MineClientInfo result) {
        clientInfo = result;
        editName.setText(result.name);
        editPhone.setText(result.mobile);
        if (!TextUtils.isEmpty(result.province_name) && !TextUtils.isEmpty(result.city_name)) {
            editCity.setText("" + result.province_name + " " + result.city_name);
        } else if (!TextUtils.isEmpty(result.province_name) || !TextUtils.isEmpty(result.city_name)) {
            editCity.setText(!TextUtils.isEmpty(result.province_name) ? result.province_name : result.city_name);
        }
        // IDs are copied only when the province name is non-empty; a record with only a city name
        // leaves provinceId as it was, and on a fresh screen submit then asks for a city.
        if (!TextUtils.isEmpty(result.province_name)) {
            provinceId = result.province_id;
            provinceName = result.province_name;
            cityId = result.city_id;
            cityName = result.city_name;
        }
        if (!TextUtils.isEmpty(result.headimg)) {
            ImageLoader.loadImage(this, result.headimg, imageAvater, false);
        }
        // A null address is shown as empty text.
        editAddress.setText(result.address == null ? "" : result.address);
        editTime.setText(result.buy_time);
        editPay.setText(result.buy_order);
        editBirthday.setText(result.birthday);
        editJob.setText(result.job);
        editXingge.setText(result.xingge);
        editHobbies.setText(result.aihao);
        editShuxiang.setText(result.shuxiang);
        editXingzuo.setText(result.xingzuo);
        editXuexing.setText(result.xuexing);
        tvHunyin.setText(result.hunyin);
        editChild.setText(result.zinv);
        editMoney.setText(result.jingji);
        editTravel.setText(result.chuxing);
        editLife.setText(result.xiguan);
        editZongjiao.setText(result.xinyang);
        editJinji.setText(result.jihui);
        editCode.setText(result.agent_code);
    }

    /**
     * Offline prefill from intent extras; it sets no province or city IDs, so submit requires an
     * area to be picked first.
     */
    public void fillInfo(String name, String mobile, String provinceName, String cityName, String address, String agent_code) {
        editName.setText(name);
        editPhone.setText(mobile);
        if (!TextUtils.isEmpty(provinceName) && !TextUtils.isEmpty(cityName)) {
            editCity.setText(provinceName + " " + cityName);
        } else if (!TextUtils.isEmpty(provinceName) || !TextUtils.isEmpty(cityName)) {
            editCity.setText(provinceName + " " + cityName);
        }
        editAddress.setText(address + "");
        editCode.setText(agent_code);
    }

    /**
     * The stream is kept in a field so the crop-result handler can close it after the bitmap is
     * decoded.
     */
    private FileInputStream imageInputStream;

    /**
     * Returns null when the file is missing; the stream stays open for the caller to close through
     * imageInputStream.
     */
    public Bitmap loadBitmap(String imgpath) {
        try {
            imageInputStream = new FileInputStream(imgpath);
            return BitmapFactory.decodeStream(imageInputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * ClientInfoView callback: marks commitType "2", closes the progress dialog, saves name and
     * mobile locally, then posts event 76 with an empty message.
     */
    @Override
    public void refreshClientInfo() {
        commitType = "2";
        DialogUtils.dismiss();
        submitBasicInfo();
        RxBus.getDefault().post(new EventMessage(76, ""));
    }

    /**
     * With no extras nothing is loaded or filled; offline, a non-empty "type" extra triggers the
     * prefill and otherwise a toast is shown; online, the "type" extra is ignored and the record
     * is loaded by kehu_id.
     */
    @Override
    protected void initThings(Bundle savedInstanceState) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String type = extras.getString("type");
            boolean isNet = NetworkUtils.isNetworkConnected(this);
            if (!isNet) {
                if (!TextUtils.isEmpty(type)) {
                    fillInfo(
                            extras.getString("name"),
                            extras.getString("mobile"),
                            extras.getString("province_name"),
                            extras.getString("city_name"),
                            extras.getString("address"),
                            extras.getString("agent_code")
                    );
                } else {
                    ToastUtils.show(getContext(), "请检查您的网络");
                }

            } else {
                kehuId = extras.getString("kehu_id");
                ((ClientInfoPresenter) presenter).loadClientInfo(kehuId);

            }
        }
        // The subscription is registered through addRxBus; errors are only printed.
        addRxBus(RxBus.getDefault().toObservable(EventMessage.class).subscribe(eventMessage -> {
            // Only "1" or "2" is stored as mediaType, and a gallery result is ignored while
            // mediaType is still null.
            if (eventMessage.code == 50) {
                if ("1".equals(eventMessage.message) || "2".equals(eventMessage.message)) {
                    mediaType = eventMessage.message;
                }
            } else if (eventMessage.code == 1) {
                rectCommit.setVisibility(View.VISIBLE);
                if (popupWindow != null) {
                    popupWindow.setOutsideTouchable(true);
                }
            } else if (eventMessage.code == 2089) {
                //婚姻状况选择结果
                marriageChosen = true;
                // Shows the chosen status and switches the text to the normal dark grey.
                tvHunyin.setText(eventMessage.message);
                tvHunyin.setTextColor(Color.parseColor("#575757"));
            }

        }, throwable -> throwable.printStackTrace()));
        contactDao = new ContactInjfoDao(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Replaces all four location fields from the area screen and shows the names separated by
        // two spaces.
        if (resultCode == RESULT_OK && requestCode == 10003) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                provinceId = bundle.getString("province_id");
                provinceName = bundle.getString("province_name");
                cityId = bundle.getString("city_id");
                cityName = bundle.getString("city_name");
                editCity.setText(provinceName + "  " + cityName);
            }
        }

        if (requestCode == 111 && resultCode == RESULT_OK) {//选择相册
            if (data != null) {
                if (mediaType == null) {
                    return;
                }
                // The selection list prints as "[path]", so removing the brackets gives the path
                // for one image, e.g. "[/sdcard/a.jpg]" becomes "/sdcard/a.jpg"; the crop then
                // uses a 1:1 aspect ratio and a 500 by 500 output.
                String imagePath = data.getStringArrayListExtra("select_result").toString().replace("[", "")
                        .replace("]", "");
                ImageSelectorNewUtils.crop((Activity) getContext(), imagePath, 1, 1, 500, 500, true);
            }

        }

        if (requestCode == 100 && resultCode == RESULT_OK) {//拍照
            // The camera file path is read from CameraUtil's static field; if it is null, a
            // failure message is shown and nothing is cropped.
            File cameraImageFile = CameraUtil.photoFile;
            if (cameraImageFile == null) {
                show(getString(R.string.fail));
                return;
            }
            String cameraPath = cameraImageFile.getAbsolutePath();
            ImageSelectorNewUtils.crop((Activity) getContext(), cameraPath, 1, 1, 500, 500, true);
        }

        if (requestCode == 1003 && resultCode == RESULT_OK) {//裁剪完成
            // The crop output path is read from the static field in ImageSelectorNewUtils.
            String croppedPath = ImageSelectorNewUtils.cropImagePath;
            avatarBitmap = loadBitmap(croppedPath);
            imageAvater.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageAvater.setImageBitmap(avatarBitmap);
            try {
                if (imageInputStream != null) {
                    imageInputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            //更改头像来源的参数为2
            avatarSource = "2";
            ArrayList<String> filePaths = new ArrayList<>();
            filePaths.add(croppedPath);
            // A new upload presenter is made for each crop and registered through addInteract
            // after attaching this view.
            ImageUploadPresenter2 imageUploadPresenter2 = new ImageUploadPresenter2();
            imageUploadPresenter2.attachView(this);
            addInteract(imageUploadPresenter2);
            imageUploadPresenter2.startUpload("user", filePaths, new rx.functions.Action1() {
                public void onResult(String result) {
                    DialogUtils.dismiss();
                    if (TextUtils.isEmpty(result)) {
                        return;
                    }
                    // The upload result's last character is dropped, e.g. "abc.jpg," becomes
                    // "abc.jpg"; a one-character result shows the failure toast, and an empty one
                    // returns after the dialog closes.
                    if (result.length() > 1) {
                        avatarUrl = result.substring(0, result.length() - 1);
                    } else {
                        ToastUtils.show(MineClientInfoActivity.this, getString(R.string.failure_of_picture));
                    }
                }

                @Override
                public void call(Object t) {
                    onResult((String) t);
                }
            });
        }
    }

    /**
     * Set only by the upload callback; a non-empty value is sent as headimg.
     */
    String avatarUrl;
    private PopupWindow popupWindow;
    /**
     * Set from event 50; it must be non-null before a gallery result is cropped.
     */
    private String mediaType;

    /**
     * Starts at "1" and is set to "2" after a cropped image is loaded.
     */
    String avatarSource = "1";

}
