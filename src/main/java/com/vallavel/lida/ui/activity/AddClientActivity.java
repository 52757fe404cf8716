/*
 * An Android screen for adding a client record, which validates a long form and sends it through
 * AddClientPresenter. The submit listener checks the fields in a fixed order and limits repeat
 * taps. It then calls submitClient, which copies every view's text into a parameter map for
 * commitAdd2, and the presenter answers through showAddClient. Region, dates, marital status and
 * avatar are filled from other sources: an activity result, picker callbacks, RxBus events, and a
 * crop-then-upload chain in onActivityResult that leaves avatarUrl for the next submit. After a
 * save, the caller either gets the client fields back at once or sees a dialog, and the
 * DialogButtonBack callbacks then return the client or reset the form.
 */
package com.vallavel.lida.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.vallavel.lida.App;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.AddClientPresenter;
import com.vallavel.lida.ui.mvp.presenter2.ImageUploadPresenter2;
import com.vallavel.lida.ui.mvp.view.AddClientView;
import com.vallavel.lida.ui.mvp.view.ProgressView4;
import com.vallavel.lida.ui.mvp.model.AddClient;
import com.vallavel.lida.ui.widget.callback.CancelBackData;
import com.vallavel.lida.ui.widget.callback.DialogButtonBack;
import com.vallavel.lida.ui.widget.dialog.ChoseMarriageDialog;
import com.vallavel.lida.ui.widget.dialog.MineAvatorSingleDialog;
import com.vallavel.lida.ui.widget.dialog.UnifiedDialog;
import com.vallavel.lida.ui.widget.utils.ImageSelectorNewUtils;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.CameraUtil;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.TimeUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.TextField;
import com.tellelia.widget.shapview.CircleImageView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.TimerTask;

/**
 * Acts as the add-client view, the upload progress view and the two-button dialog callback target,
 * so the presenters and dialogs call back into this one instance.
 */
public class AddClientActivity extends BaseActivity implements AddClientView, ProgressView4, DialogButtonBack {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.text_submit)
    TextView textSubmit;
    @BindView(R.id.image_avater)
    CircleImageView imageAvater;
    @BindView(R.id.scroll)
    ScrollView scrollView;
    @BindView(R.id.et_name)
    TextField etName;
    @BindView(R.id.edit_phone)
    TextField editPhone;
    @BindView(R.id.edit_province)
    TextView editProvince;
    @BindView(R.id.edit_address)
    TextField editAddress;
    @BindView(R.id.edit_time)
    TextView editTime;
    @BindView(R.id.edit_pay)
    TextField editPay;
    @BindView(R.id.edit_code)
    TextField editCode;
    @BindView(R.id.edit_birthday)
    TextView editBirthday;
    @BindView(R.id.edit_job)
    TextField editJob;
    @BindView(R.id.edit_xingge)
    TextField editXingge;
    @BindView(R.id.edit_hobbies)
    TextField editHobbies;
    @BindView(R.id.edit_shuxiang)
    TextField editShuxiang;
    @BindView(R.id.edit_xingzuo)
    TextField editXingzuo;
    @BindView(R.id.edit_xuexing)
    TextField editXuexing;
    @BindView(R.id.ll_maritalstatus)
    LinearLayout llMaritalstatus;
    @BindView(R.id.tv_hunyin)
    TextView tvHunyin;
    @BindView(R.id.edit_child)
    TextField editChild;
    @BindView(R.id.edit_money)
    TextField editMoney;
    @BindView(R.id.edit_travel)
    TextField editTravel;
    @BindView(R.id.edit_life)
    TextField editLife;
    @BindView(R.id.edit_zongjiao)
    TextField editZongjiao;
    @BindView(R.id.edit_jinji)
    TextField editJinji;
    @BindView(R.id.linear_time)
    LinearLayout linearTime;
    @BindView(R.id.linear_birthday)
    LinearLayout linearBirthday;
    /**
     * Set from the "kehu_id" extra only when the "type" extra is empty.
     */
    private String clientId = "";
    /**
     * Rebuilt from scratch on every submitClient call, so no value carries over from an earlier
     * submit.
     */
    private HashMap<String, String> params;
    /**
     * Empty means no region was picked, and the submit listener blocks on that before anything is
     * sent.
     */
    private String provinceId = "";
    private String provinceName = "";
    private String cityId = "";
    private String cityName = "";


    private String emptyText = "";
    private InputMethodManager inputMethodManager;
    /**
     * Chooses what happens after a successful save: empty or null shows the continue dialog, while
     * any other value returns the client to the caller and finishes.
     */
    private String type;
    /**
     * Null until showAddClient runs; buttonCancelBalck reads it, so that callback needs a
     * completed save first.
     */
    AddClient client;
    private String dirId = "";
    /**
     * Set only to "1" or "2" by an RxBus code-50 event; while it is still null, gallery results
     * are ignored.
     */
    private String pickerType;
    private Bitmap avatarBitmap;
    /**
     * Held as a field so onActivityResult can close the stream that decodeBitmap opened once the
     * bitmap is shown.
     */
    private FileInputStream imageStream;
    /**
     * Set only after an upload succeeds, and sent as "headimg" only when non-empty;
     * buttonSureBalck resets it to null.
     */
    String avatarUrl;

    private String spareText = "";

    /**
     * True only after a marital status arrives by RxBus, so the placeholder label in tvHunyin is
     * never submitted as a value.
     */
    private boolean hunyinSet = false;

    /**
     * Submit throttle: the submit listener clears it, and a timer sets it back three seconds
     * later.
     */
    boolean submitEnabled = true;

    /**
     * Does nothing for a null token, so callers can pass a view's window token without checking
     * it.
     */
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Reads the current text of every field at call time. The check on editPhone skips the whole
     * submit when the views have been unbound and are null.
     */
    private void submitClient() {
        params = new HashMap<>();
        if (editPhone != null) {
            params.put("name", etName.getText().toString());
            // The mobile number is stripped of invisible Unicode characters before sending.
            params.put("mobile", removeControlChars(editPhone.getText().toString()));
            params.put("province_id", provinceId);
            params.put("city_id", cityId);
            params.put("dir_id", dirId);
            params.put("address", editAddress.getText().toString());
            params.put("buy_time", editTime.getText().toString());
            params.put("agent_code", editCode.getText().toString());
            params.put("buy_order", editPay.getText().toString());
            params.put("birthday", editBirthday.getText().toString());
            params.put("job", editJob.getText().toString());
            params.put("xingge", editXingge.getText().toString());
            params.put("aihao", editHobbies.getText().toString());
            params.put("shuxiang", editShuxiang.getText().toString());
            params.put("xingzuo", editXingzuo.getText().toString());
            params.put("xuexing", editXuexing.getText().toString());
            params.put("province_name", provinceName);
            params.put("city_name", cityName);
            // Left out until a status was really chosen, otherwise the placeholder text would be
            // posted.
            if(hunyinSet) {
                params.put("hunyin", tvHunyin.getText().toString());
            }
            params.put("zinv", editChild.getText().toString());
            params.put("jingji", editMoney.getText().toString());
            params.put("chuxing", editTravel.getText().toString());
            params.put("xiguan", editLife.getText().toString());
            params.put("xinyang", editZongjiao.getText().toString());
            params.put("jihui", editJinji.getText().toString());
            // Left out while no upload has finished, so a client saved without an avatar sends no
            // "headimg" key.
            if (!TextUtils.isEmpty(avatarUrl)) {
                params.put("headimg", avatarUrl);
            }
            ((AddClientPresenter) presenter).commitAdd2(params);
        }
    }

    public AddClientPresenter newPresenter() {
        return new AddClientPresenter();
    }

    public String removeControlChars(String input) {
        String output = input.replaceAll("\\p{C}", "");
        return output;
    }

    /**
     * Presenter callback after a successful save. It shows the server message and then takes one
     * of two paths, depending on the type extra.
     */
    @Override
    public void showAddClient(AddClient client, String msg) {
        this.client = client;
        ToastUtils.show(getContext(), msg);
        if (TextUtils.isEmpty(type)) {
            UnifiedDialog dialog = new UnifiedDialog(getContext(), "0", "2", getString(R.string.kindly_reminder), getString(R.string.continue_to_add), null, null, getString(R.string.cancel), getString(R.string.ensure));
            dialog.show();
        } else {
            // Returns the saved client's name, code, mobile and region fields to the calling
            // activity.
            setResult(RESULT_OK, new Intent().putExtras(new BundleBuilder()
                    .put("name", this.client.name)
                    .put("agent_code", this.client.agent_code)
                    .put("mobile", this.client.mobile)
                    .put("province_name", this.client.province_name)
                    .put("city_name", this.client.city_name)
                    .put("address", this.client.address)
                    .put("province_id", this.client.province_id)
                    .put("city_id", this.client.city_id).getBundle()));
            finish();
        }
    }


    /**
     * Returns null when the file is missing. The opened stream is kept in imageStream rather than
     * closed here, so the caller must close it afterwards.
     */
    public Bitmap decodeBitmap(String path) {
        try {
            imageStream = new FileInputStream(path);
            return BitmapFactory.decodeStream(imageStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }


    @Override
    public void buttonCancelBalck() {
        // Sends back the same extras as the typed path of showAddClient, using the client stored
        // there.
        setResult(RESULT_OK, new Intent().putExtras(new BundleBuilder()
                .put("name", client.name)
                .put("agent_code", client.agent_code)
                .put("mobile", client.mobile)
                .put("province_name", client.province_name)
                .put("city_name", client.city_name)
                .put("address", client.address)
                .put("province_id", client.province_id)
                .put("city_id", client.city_id).getBundle()));
        finish();
    }

    /**
     * Resets the form for another entry. Clearing provinceId makes the submit check require a new
     * region choice.
     */
    @Override
    public void buttonSureBalck() {
        etName.setText("");
        editPhone.setText("");
        editProvince.setText("");
        editAddress.setText("");
        editCode.setText("");
        editTime.setText("");
        editPay.setText("");
        editBirthday.setText("");
        editJob.setText("");
        editXingge.setText("");
        editHobbies.setText("");
        editShuxiang.setText("");
        editXingzuo.setText("");
        editXuexing.setText("");
        hunyinSet = false;
        // Restores the placeholder label and its lighter color, undoing what the RxBus code-2089
        // handler set.
        tvHunyin.setText("请选择");
        tvHunyin.setTextColor(Color.parseColor("#C8C8C8"));
        editChild.setText("");
        editMoney.setText("");
        editTravel.setText("");
        editLife.setText("");
        editZongjiao.setText("");
        editJinji.setText("");
        scrollView.scrollTo(0, 0);
        provinceId = "";
        etName.setFocusable(true);
        avatarUrl = null;
        imageAvater.setImageResource(R.drawable.ic_default_avatar);
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Marks the result OK before the base class finishes, so the caller sees success on this path
     * too.
     */
    @Override
    public void finishActivity() {
        setResult(RESULT_OK);
        super.finishActivity();
    }

    @Override
    public void initListeners() {
        llMaritalstatus.setOnClickListener(view -> {
            new ChoseMarriageDialog(AddClientActivity.this).show();
        });
        imageAvater.setOnClickListener(view -> new MineAvatorSingleDialog(this).show());
        // Finishes the screen and also removes it from the App instance's activity list.
        ivBack.setOnClickListener(v -> {
            finish();
            App.getInstance().removeActivity(this);
        });
        // Request code 10002 is the one onActivityResult reads the province and city extras from.
        editProvince.setOnClickListener(view -> ActivityNavigator.startActivityForResult(this, AreaSelectActivity.class, 10002));
        linearTime.setOnClickListener(view -> {
            hideKeyboard(view.getWindowToken());
            //时间选择器
            Calendar startDate = Calendar.getInstance();
            // Calendar months start at zero, so this is 23 January 1980, the earliest selectable
            // date; the latest is now.
            startDate.set(1980, 0, 23);
            Calendar endDate = Calendar.getInstance();
            //时间选择器
            TimePickerView pvTime = new TimePickerBuilder(getContext(), (date, v) -> editTime.setText(TimeUtils.formatDate(date))).setRangDate(startDate, endDate).setDate(endDate).setType(new boolean[]{true, true, true, false, false, false})
                    .build();
            // Sets the built picker to the current date before showing it.
            pvTime.setDate(Calendar.getInstance());
            pvTime.show();
        });

        linearBirthday.setOnClickListener(view -> {
            hideKeyboard(view.getWindowToken());
            //时间选择器
            Calendar startDate = Calendar.getInstance();
            startDate.set(1980, 0, 23);
            Calendar endDate = Calendar.getInstance();
            //时间选择器
            TimePickerView pvTime = new TimePickerBuilder(getContext(), (date, v) -> editBirthday.setText(TimeUtils.formatDate(date)))
                    .setRangDate(startDate, endDate).setDate(endDate).setType(new boolean[]{true, true, true, false, false, false})
                    .build();
            pvTime.setDate(Calendar.getInstance());
            pvTime.show();
        });

        // Checks run in order: name, phone, region, address, code, code pattern, then the
        // throttle. Only the first failure is shown as a toast.
        textSubmit.setOnClickListener(view -> {
            final String editPhoneStr = editPhone.getText().toString();
            if (TextUtils.isEmpty(etName.getText().toString())) {
                ToastUtils.show(getContext(), R.string.enter_username);
            } else if (TextUtils.isEmpty(editPhoneStr)) {
                ToastUtils.show(getContext(), R.string.please_enter_phone_number);
            } else if (TextUtils.isEmpty(provinceId)) {
                ToastUtils.show(getContext(), R.string.choose_city);
            } else if (!TextUtils.isEmpty(editAddress.getText().toString())) {
                if (!TextUtils.isEmpty(editCode.getText().toString())) {
                    if(!TextUtils.isEmpty(editCode.getText().toString())){
                        // The code is matched with contains, not as a prefix. When the "Depot"
                        // setting is 2, any code holding "AF" passes, such as "XAF1". Otherwise it
                        // must hold "MYNC" or "mync", so a code like "Mync1" is rejected.
                        if(SpUtils.getInt("Depot") == 2){
                            if(!editCode.getText().toString().contains("AF")){
                                ToastUtils.show(getContext(), getString(R.string.code_hite_to));
                                return;
                            }
                        }else{
                            if(!(editCode.getText().toString().contains("MYNC")) && !editCode.getText().toString().contains("mync") ){
                                ToastUtils.show(getContext(), getString(R.string.code_hite));
                                return;
                            }
                        }
                    }
                    // The first tap clears the flag and schedules it to come back after 3000 ms on
                    // a Timer thread. Taps within that window only show a wait message, whatever
                    // the outcome of the request.
                    if (submitEnabled) {
                        //3秒后允许再次提交
                        new java.util.Timer().schedule(new TimerTask() {
                            @Override
                            public void run() {
                                submitEnabled = true;
                            }
                        }, 3000);
                        submitEnabled = false;
                        submitClient();
                    } else {
                        ToastUtils.show(AddClientActivity.this, getString( R.string.Requesting_please_wait));
                    }
                } else {
                    ToastUtils.show(getContext(), getString(R.string.fill_code));
                }
            } else {
                ToastUtils.show(getContext(), R.string.fill_detailed_address);
            }
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // The soft keyboard starts hidden, and the window pans instead of resizing when it opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Registers this activity with CancelBackData as its DialogButtonBack target.
        CancelBackData.setDialogCancelBack(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("type");
            if (TextUtils.isEmpty(type)) {
                clientId = bundle.getString("kehu_id");
                // With extras present but no type, the submit button is hidden.
                textSubmit.setVisibility(View.GONE);
                inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            }
        }
        addRxBus(RxBus.getDefault().toObservable(EventMessage.class).subscribe((EventMessage eventMessage) -> {
            // Code 50 accepts only "1" or "2" as content; any other content leaves pickerType
            // unchanged.
            if (eventMessage.code == 50) {
                if ("1".equals(eventMessage.content) || "2".equals(eventMessage.content)) {
                    pickerType = eventMessage.content;
                }
            }else if(eventMessage.code == 2089){
                // Code 2089 carries the chosen marital status text. It is shown in the darker
                // color and flagged so that submitClient sends it.
                hunyinSet = true;
                tvHunyin.setText(eventMessage.content);
                tvHunyin.setTextColor(Color.parseColor("#575757"));
            }
        }, Throwable::printStackTrace));
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_add_client;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The region result is checked on its own, apart from the image chain below, which handles
        // request codes 111, 100 and 1003.
        if (resultCode == RESULT_OK && requestCode == 10002) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                provinceId = bundle.getString("province_id");
                provinceName = bundle.getString("province_name");
                cityId = bundle.getString("city_id");
                cityName = bundle.getString("city_name");
                editProvince.setText(provinceName + "  " + cityName);
            }
        }
        if (requestCode == 111 && resultCode == RESULT_OK && data != null) {
            if (pickerType == null) return;
            // The selection list's toString is stripped of its brackets, so a single result such
            // as "[/sdcard/a.jpg]" becomes "/sdcard/a.jpg".
            String path = data.getStringArrayListExtra("select_result").toString().replace("[", "").replace("]", "");
            // The progress dialog opened here is dismissed in the upload's onSuccess.
            DialogUtils.showProgress(getContext(), getString(R.string.load));
            ImageSelectorNewUtils.crop((Activity) getContext(), path, 1, 1, 500, 500, true);
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            // The camera path relies on the file CameraUtil kept in a static field and reports a
            // failure if it is null.
            if (CameraUtil.photoFile == null) {
                show(getString(R.string.fail));
                return;
            }
            String path = CameraUtil.photoFile.getAbsolutePath();
            ImageSelectorNewUtils.crop((Activity) getContext(), path, 1, 1, 500, 500, true);
        } else if (requestCode == 1003 && resultCode == Activity.RESULT_OK) {
            // The cropped file's path is read from ImageSelectorNewUtils.cropImagePath, decoded,
            // shown, and its stream closed before the upload starts.
            final String path = ImageSelectorNewUtils.cropImagePath;
            avatarBitmap = decodeBitmap(path);
            imageAvater.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageAvater.setImageBitmap(avatarBitmap);
            try {
                if (imageStream != null) {
                    imageStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            imageMode = "2";
            ArrayList<String> paths = new ArrayList<>();
            paths.add(path);
            // A fresh upload presenter is created for each crop, attached to this activity as its
            // view, and registered through addInteract.
            ImageUploadPresenter2 imageUploadPresenter = new ImageUploadPresenter2();
            imageUploadPresenter.attachView(this);
            addInteract(imageUploadPresenter);

            //开始上传
            imageUploadPresenter.startUpload("user", paths, new rx.functions.Action1() {
                public void onSuccess(String urls) {
                    DialogUtils.dismiss();
                    if (TextUtils.isEmpty(urls)) {
                        return;
                    }
                    // Drops the last character of the returned text, so "a.jpg," becomes "a.jpg".
                    // A one-character reply is treated as a failed upload.
                    if(urls.length() > 1){
                        avatarUrl = urls.substring(0, urls.length() - 1);
                    } else {
                        ToastUtils.show(AddClientActivity.this,getString(R.string.failure_of_picture));
                    }
                }

                @Override
                public void call(Object results) {
                    onSuccess((String) results);
                }
            });
        }
    }

    /**
     * Starts at "1" and is set to "2" once a cropped avatar is sent for upload.
     */
    String imageMode = "1";

}
