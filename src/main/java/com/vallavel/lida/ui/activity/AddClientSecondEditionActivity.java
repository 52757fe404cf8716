/*
 * Runs a form for entering a client: a mandatory block (name, phone, region, address, code), a
 * block of optional details that can be folded away, a free-text box whose text the presenter
 * parses to fill the address, and an avatar picker. Watchers copy each mandatory input into a
 * field and call updateSubmitButton. onActivityResult handles the region picker, the image
 * selector, the camera, and the crop step, and uploads a cropped avatar; the path the upload
 * returns is stored in avatarPath. On submit, the inputs are checked in a fixed order,
 * submitClient builds the parameter map, and AddressPresenter2.commitAddress sends it. Replies
 * come back through showAddClientResult and showAddress, and the dialog callbacks then return the
 * client to the caller or clear the form for another entry.
 */
package com.vallavel.lida.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.AddressPresenter2;
import com.vallavel.lida.ui.mvp.presenter2.ImageUploadPresenter2;
import com.vallavel.lida.ui.mvp.view.AddressView2;
import com.vallavel.lida.ui.mvp.view.ProgressView4;
import com.vallavel.lida.ui.mvp.model.AddClient;
import com.vallavel.lida.ui.mvp.model.AddressInfoEntity;
import com.vallavel.lida.ui.widget.AddClientSecondMandatoryView;
import com.vallavel.lida.ui.widget.AddClientSecondOtherView;
import com.vallavel.lida.ui.widget.CommonCommitView;
import com.vallavel.lida.ui.widget.callback.CancelBackData;
import com.vallavel.lida.ui.widget.callback.DialogButtonBack;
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
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.TitleBar;

import rx.functions.Action1;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements AddressView2 and ProgressView4 for presenter replies and DialogButtonBack for the
 * buttons of the post-save dialog. Its own TextWatcher methods only log text.
 */
public class AddClientSecondEditionActivity extends BaseActivity implements AddressView2, ProgressView4, DialogButtonBack, TextWatcher {
        @BindView(R.id.relativelayout)
        RelativeLayout relativeLayout;
        @BindView(R.id.title_bar)
        TitleBar titleBar;
        @BindView(R.id.scroll)
        ScrollView scroll;
        @BindView(R.id.check_hite)
        LinearLayout checkHite;
        @BindView(R.id.lay_center)
        RelativeLayout layCenter;
        @BindView(R.id.info_mandatory)
        AddClientSecondMandatoryView infoMandatory;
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
        @BindView(R.id.img_status)
        ImageView imgStatus;
        @BindView(R.id.info_other)
        LinearLayout infoOther;
        @BindView(R.id.line_other)
        AddClientSecondOtherView lineOther;
        @BindView(R.id.tv_submit)
        CommonCommitView tvSubmit;
        /**
         * Server path of the uploaded avatar, with the upload result's last character dropped;
         * headimg is sent only when this is non-empty, and buttonSureBalck resets it to null.
         */
        String avatarPath;
        /**
         * Client from the last successful save; buttonCancelBalck reads it, so it must be set
         * before that callback runs.
         */
        AddClient addClient;
        /**
         * Latest text of editContent, kept by its watcher; tvCommit sends it for address parsing.
         */
        private String content;
        /**
         * Launch mode from the "type" extra; when empty, a save shows the continue-adding dialog
         * instead of returning a result at once.
         */
        private String type;
        /**
         * These five mirror the mandatory inputs through their watchers; they stay null until the
         * first edit, and updateSubmitButton enables submission only when none is null or empty.
         */
        private String agentCode;
        private String address;
        private String province;
        private String phone;
        private String name;
        /**
         * Rebuilt from scratch on every submitClient call, so keys from an earlier submission
         * never carry over.
         */
        private HashMap<String, String> params;
        /**
         * Set when an event of type 2089 fills the hunyin line; while false the hunyin key is left
         * out of the submission.
         */
        private boolean hasMarriage = false;
        /**
         * Throttle flag: cleared on each submit and set back by a Timer after 3000 ms, so another
         * tap inside that window only shows a wait toast.
         */
        boolean canSubmit = true;
        /**
         * Image-selection mode taken from events of type 50; while it is null, image-selector
         * results (request code 111) are dropped before cropping.
         */
        private String selectType;
        private Bitmap avatarBitmap;
        /**
         * Stream opened by loadBitmap and closed by the crop-result branch after decoding.
         */
        private FileInputStream inputStream;
        /**
         * Filled from the "kehu_id" extra only when no type was passed.
         */
        private String kehuId = "";
        /**
         * True while the free-text input area is hidden; imgShow flips it.
         */
        boolean layCenterOpen = false;
        /**
         * True while lineOther is shown; infoOther flips it.
         */
        boolean otherExpanded = false;
        /**
         * Set to "2" when a cropped avatar is sent for upload.
         */
        String uploadType = "1";
        /**
         * Region ids and names come from AreaSelectActivity or from showAddress; an empty
         * provinceId blocks submission.
         */
        private String provinceId = "";
        private String provinceName = "";
        private String cityId = "";
        private String cityName = "";
        private String emptyText = "";
        private String dirId = "";

        /**
         * Lets relativeLayout extend under a translucent status bar, then sets the bar colour to
         * white with a zero alpha byte, which makes it fully transparent.
         */
        @Override
        protected void setStatusBar() {
                super.setStatusBar();
                StatusBarUtil.setTranslucentForImageView(this, 1, relativeLayout);
                StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
        }

        /**
         * Setup order: the title bar, then the keyboard mode (hidden on entry, panning rather than
         * resizing), then dialog-callback registration, a prefilled code, the launch extras, and
         * last an RxBus subscription handed to addRxBus.
         */
        @Override
        protected void initThings(Bundle savedInstanceState) {
                titleBar.setView(this);
                this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                // Registers this activity with CancelBackData as the DialogButtonBack receiver, so
                // the buttonCancelBalck and buttonSureBalck methods below are its targets.
                CancelBackData.setDialogCancelBack(this);

                SpUtils sp = SpUtils.getInstance();
                String code = sp.getString("agent_code");

                // A saved agent_code prefills both agentCode and the code line; when none is
                // stored, both stay blank until the user types one.
                if (!TextUtils.isEmpty(code)) {
                        agentCode = code;
                        infoMandatory.getLineCode().setSubTitle(code);
                }

                Bundle extras = getIntent().getExtras();
                if (null != extras) {
                        type = extras.getString("type");

                        // With no type extra, or an empty one, kehu_id is read and tvSubmit is
                        // hidden, so this screen offers no submit path in that mode.
                        if (TextUtils.isEmpty(type)) {
                                kehuId = extras.getString("kehu_id");
                                tvSubmit.setVisibility(View.GONE);
                        }
                }


                addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(new Action1<EventMessage>() {
                        @Override
                        public void call(EventMessage eventMessage) {
                                // Only "1" and "2" are taken as selection modes; any other payload
                                // of type 50 leaves selectType as it was.
                                if (eventMessage.type == 50) {
                                        if ("1".equals(eventMessage.data)) {
                                                selectType = (String) eventMessage.data;
                                        } else if ("2".equals(eventMessage.data)) {
                                                selectType = (String) eventMessage.data;
                                        }
                                } else if (eventMessage.type == 2089) {
                                        // Marks the hunyin value as chosen so submitClient
                                        // includes it, and darkens the line's text colour to show
                                        // a real value.
                                        hasMarriage = true;
                                        lineOther.getLineHunyin().setText((String) eventMessage.data);
                                        lineOther.getLineHunyin().setTextColor(Color.parseColor("#575757"));
                                }
                        }
                }, Throwable::printStackTrace));

        }

        /**
         * Reports RESULT_OK to the caller before the base class finishes, whenever this path
         * closes the screen.
         */
        @Override
        public void finishActivity() {
                this.setResult(Activity.RESULT_OK);
                super.finishActivity();
        }

        @Override
        public void initListeners() {
                // Opens the avatar source dialog; the chosen image comes back through
                // onActivityResult.
                infoMandatory.getSelectImg().setOnClickListener(v -> {
                        new MineAvatorSingleDialog(this).show();
                });
                editContent.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                                // Each change refreshes the counter, the clear button, the hint
                                // row, and the commit colour. Text over 100 characters is not cut:
                                // at 105 characters the counter reads "105/ 100" and a toast is
                                // shown.
                                content = s.toString();
                                if (TextUtils.isEmpty(content)) {
                                        tvEditNum.setText("0 / " + 100);
                                        tvClear.setVisibility(View.GONE);
                                        checkHite.setVisibility(View.GONE);
                                        tvCommit.setBackgroundColor(Color.parseColor("#C5C5C5"));
                                } else {
                                        if (content.length() > 100) {
                                                ToastUtils.show(getContext(), "字数超过限制");
                                        }
                                        checkHite.setVisibility(View.VISIBLE);
                                        tvEditNum.setText(content.length() + "/ " + 100);
                                        tvClear.setVisibility(View.VISIBLE);
                                        tvCommit.setBackgroundColor(Color.parseColor("#fe6977"));
                                }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                });

                // Does nothing while content is null or empty; otherwise the presenter parses the
                // text and answers through showAddress.
                tvCommit.setOnClickListener(v -> {
                        if (TextUtils.isEmpty(content)) {
                                return;
                        }
                        ((AddressPresenter2) presenter).loadAddressInfo(content);
                });

                // Setting empty text fires the watcher above, which hides tvClear and greys the
                // commit button.
                tvClear.setOnClickListener(v -> editContent.setText(""));

                // Request code 10002 is the one onActivityResult matches for the region result.
                infoMandatory.getLinePro().setOnClickListener(v -> ActivityNavigator.startActivityForResult(this, AreaSelectActivity.class, 10002));

                infoOther.setOnClickListener(v -> {
                        if (otherExpanded) {//点击收起
                                otherExpanded = false;
                                imgStatus.setImageResource(R.drawable.ic_arrow_top_black);
                                lineOther.setVisibility(View.GONE);
                        } else {
                                //点击展开
                                otherExpanded = true;
                                imgStatus.setImageResource(R.drawable.ic_arrow_bottom_black);
                                lineOther.setVisibility(View.VISIBLE);
                        }
                });

                // When layCenterOpen is true the input row and commit button are hidden. tvClear
                // is hidden in both branches and comes back only on the next text change.
                imgShow.setOnClickListener(v -> {
                        if (layCenterOpen) {
                                layCenterOpen = false;
                                imgShow.setImageResource(R.drawable.ic_arrow_bottom_black);
                                tvClear.setVisibility(View.GONE);
                                lay.setVisibility(View.VISIBLE);
                                tvCommit.setVisibility(View.VISIBLE);
                                layCenter.setBackgroundResource(R.drawable.bg_add_client_center);

                        } else {
                                layCenterOpen = true;
                                imgShow.setImageResource(R.drawable.ic_arrow_top_black);
                                lay.setVisibility(View.GONE);
                                tvClear.setVisibility(View.GONE);
                                tvCommit.setVisibility(View.GONE);
                                layCenter.setBackgroundResource(R.drawable.bg_add_client_2);
                        }
                });

                // Checks run in a fixed order (name, phone, region id, address, code), and only
                // the first failure is reported. The region is judged by provinceId, not by the
                // text on the line.
                tvSubmit.setOnClickListener(v -> {
                        String linePhoneText = infoMandatory.getLinePhone().getText().toString();
                        if (TextUtils.isEmpty(infoMandatory.getLineName().getText().toString())) {
                                ToastUtils.show(getContext(), R.string.enter_username);
                        } else if (TextUtils.isEmpty(linePhoneText)) {
                                ToastUtils.show(getContext(), R.string.please_enter_phone_number);
                        } else if (TextUtils.isEmpty(provinceId)) {
                                ToastUtils.show(getContext(), R.string.choose_city);
                        } else if (TextUtils.isEmpty(infoMandatory.getLineAddress().getText().toString())) {
                                ToastUtils.show(getContext(), R.string.fill_detailed_address);
                        } else if (TextUtils.isEmpty(infoMandatory.getLineCode().getText().toString())) {
                                ToastUtils.show(getContext(), getString(R.string.fill_code));
                        } else {
                                // code is non-empty here because the previous branch already
                                // rejected empty text, so the inner check always passes.
                                String code = infoMandatory.getLineCode().getText().toString();
                                if (!TextUtils.isEmpty(code)) {
                                        // When the stored Depot is 2, the code must contain "AF";
                                        // otherwise it must contain "MYNC" or "mync". The match is
                                        // case-sensitive, so "MyNc12" fails and "xxmync" passes.
                                        if (SpUtils.getInt("Depot") == 2) {
                                                if (!infoMandatory.getLineCode().getText().toString().contains("AF")) {
                                                        ToastUtils.show(getContext(), getString(R.string.code_hite_to));
                                                        return;
                                                }
                                        } else {
                                                if (!infoMandatory.getLineCode().getText().toString().contains("MYNC")
                                                        && !infoMandatory.getLineCode().getText().toString().contains("mync")
                                                ) {
                                                        ToastUtils.show(getContext(), getString(R.string.code_hite));
                                                        return;
                                                }
                                        }
                                }
                                if (canSubmit) {
                                        Timer timer = new Timer();
                                        timer.schedule(new TimerTask() {
                                                @Override
                                                public void run() {
                                                        canSubmit = true;
                                                }
                                        }, 3000);
                                        // Cleared before submitClient runs, so the 3000 ms window
                                        // counts from this tap whatever the request's outcome.
                                        canSubmit = false;
                                        submitClient();
                                } else {
                                        ToastUtils.show(this, getString(R.string.Requesting_please_wait));
                                }
                        }
                });

                //姓名输入监听
                infoMandatory.getLineName().getTvSubtitle().addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                                // Each mandatory watcher stores its text and rechecks the button.
                                // The name, phone, address, and code watchers listen on the inner
                                // subtitle views, while the region watcher sits on the line
                                // itself.
                                name = s.toString();
                                updateSubmitButton();
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                });

                //手机号输入监听
                infoMandatory.getLinePhone().getTvSubtitle().addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                                phone = s.toString();
                                updateSubmitButton();
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                        }
                });

                //省份输入监听
                infoMandatory.getLinePro().addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                                // Fires for programmatic text too, such as the region set in
                                // onActivityResult, so choosing a region can enable submission.
                                province = s.toString();
                                updateSubmitButton();
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                });

                //详细地址输入监听
                infoMandatory.getLineAddress().getTvSubtitle().addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                                address = s.toString();
                                updateSubmitButton();
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                });

                //邀约码输入监听
                infoMandatory.getLineCode().getTvSubtitle().addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                                // Overwrites the prefilled agentCode, so clearing the code line
                                // disables submission.
                                agentCode = s.toString();
                                updateSubmitButton();
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                });
        }

        /**
         * Runs only from the watchers, so the enabled state reflects the last edit. A field never
         * edited is null, which TextUtils.isEmpty treats as empty.
         */
        private void updateSubmitButton() {
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(province) || TextUtils.isEmpty(address) || TextUtils.isEmpty(agentCode)) {
                        tvSubmit.getRectCommit().setEnabled(false);
                } else {
                        tvSubmit.getRectCommit().setEnabled(true);
                }
        }

        /**
         * Reads the views' current text rather than the mirrored fields, strips control characters
         * from the mobile number, always sends xingzuo as an empty string, and adds hunyin and
         * headimg only when they were set. The save result comes back through showAddClientResult.
         */
        private void submitClient() {
                params = new HashMap<>();
                params.put("name", infoMandatory.getLineName().getText().toString());
                params.put("mobile", trimControlChars(infoMandatory.getLinePhone().getText().toString()));
                params.put("province_id", provinceId);
                params.put("city_id", cityId);
                params.put("dir_id", dirId);
                params.put("address", infoMandatory.getLineAddress().getText().toString());
                params.put("buy_time", lineOther.getLineTime().getText().toString());
                params.put("agent_code", infoMandatory.getLineCode().getText().toString());
                params.put("buy_order", lineOther.getLinePay().getText().toString());
                params.put("birthday", lineOther.getLineBirthday().getText().toString());
                params.put("job", lineOther.getLineZhiye().getText().toString());
                params.put("xingge", lineOther.getLineXingge().getText().toString());
                params.put("aihao", lineOther.getLineHobby().getText().toString());
                params.put("shuxiang", lineOther.getLineShuxiang().getText().toString());
                params.put("xingzuo", "");
                params.put("xuexing", lineOther.getLineBloodType().getText().toString());
                params.put("province_name", provinceName);
                params.put("city_name", cityName);
                if (hasMarriage) {
                        params.put("hunyin", lineOther.getLineHunyin().getText().toString());
                }
                params.put("zinv", lineOther.getLineZinv().getText().toString());

                //财务状况
                //经济状况
                params.put("jingji", lineOther.getLineJingji().getText().toString());

                //旅行爱好与习惯
                //出行习惯
                params.put("chuxing", lineOther.getLineChuxing().getText().toString());

                //生活习惯
                params.put("xiguan", lineOther.getLineShenghuo().getText().toString());

                //宗教信仰
                params.put("xinyang", lineOther.getLineZongjiao().getText().toString());
                //个人寄语
                params.put("jihui", lineOther.getGeren().getText().toString());

                if (!TextUtils.isEmpty(avatarPath)) {
                        params.put("headimg", avatarPath);
                }
                ((AddressPresenter2) presenter).commitAddress(params);
        }

        public String trimControlChars(String text) {
                return text.replaceAll("\\p{C}", "");
        }

        /**
         * Handles results in separate chains. 10002 sets the region. 111 and 100 produce a path
         * and fall through to cropping. 1003 shows and uploads the cropped avatar. Every other
         * code returns before cropping.
         */
        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
                super.onActivityResult(requestCode, resultCode, data);
                // A RESULT_OK reply to 10002 is expected to carry data; the bundle is then checked
                // for null.
                if (resultCode == RESULT_OK && requestCode == 10002) {
                        Bundle bundle = data.getExtras();
                        if (null != bundle) {
                                provinceId = bundle.getString("province_id");
                                provinceName = bundle.getString("province_name");

                                cityId = bundle.getString("city_id");
                                cityName = bundle.getString("city_name");
                                // Joins province and city with two spaces. The text change also
                                // fires the region watcher.
                                infoMandatory.getLinePro().setText(provinceName + "  " + cityName);
                        }
                }

                String path = "";
                if (requestCode == 111 && resultCode == Activity.RESULT_OK && data != null) {
                        ArrayList<String> arrayList = data.getStringArrayListExtra("select_result");
                        // With no selection mode received yet, the picked image is ignored and no
                        // crop starts.
                        if (null == selectType) {
                                return;
                        }
                        // Turns the list's toString into a plain path by removing the brackets,
                        // e.g. "[/sdcard/a.jpg]" becomes "/sdcard/a.jpg".
                        path = arrayList.toString().replace("[", "");
                        path = path.replace("]", "");
                } else {
                        if (requestCode == 100 && resultCode == RESULT_OK) {
                                // A camera result without a recorded photo file shows a failure
                                // message and skips cropping.
                                if (CameraUtil.photoFile == null) {
                                        show(getString(R.string.fail));
                                        return;
                                }
                                path = CameraUtil.photoFile.getAbsolutePath();
                        } else {
                                // Crop result: decode the cropped file, show it, close the stream
                                // loadBitmap opened, then upload the same path.
                                if (requestCode == 1003 && resultCode == Activity.RESULT_OK) {
                                        path = ImageSelectorNewUtils.cropImagePath;
                                        avatarBitmap = loadBitmap(path);
                                        infoMandatory.getImgAvator().setImageBitmap(avatarBitmap);
                                        try {
                                                if (null != inputStream) {
                                                        inputStream.close();
                                                }
                                        } catch (IOException e) {
                                                e.printStackTrace();
                                        }
                                        uploadType = "2";
                                        ArrayList<String> files = new ArrayList<>();
                                        files.add(path);
                                        ImageUploadPresenter2 imageUploadPresenter = new ImageUploadPresenter2();
                                        imageUploadPresenter.attachView(this);
                                        addInteract(imageUploadPresenter);
                                        DialogUtils.showPleaseWait(getContext());
                                        // The wait dialog opened just above is dismissed first in
                                        // the callback, whether or not the upload returned
                                        // anything.
                                        imageUploadPresenter.startUpload("user", files, new Action1<String>() {
                                                @Override
                                                public void call(String result) {
                                                        DialogUtils.dismiss();
                                                        if (TextUtils.isEmpty(result)) {
                                                                return;
                                                        }
                                                        // Keeps all but the last character: a 20-character
                                                        // result is stored as its first 19. A one-character
                                                        // result counts as a failed upload and leaves
                                                        // avatarPath unchanged.
                                                        if (result.length() > 1) {
                                                                avatarPath = result.substring(0, result.length() - 1);
                                                        } else {
                                                                ToastUtils.show(AddClientSecondEditionActivity.this, getString(R.string.failure_of_picture));
                                                        }
                                                }
                                        });
                                }
                                // Reached by the 10002 result, the 1003 result, a camera result
                                // that is not RESULT_OK, and any other code, so only the 111 and
                                // 100 paths reach the crop call.
                                return;
                        }
                }
                // Starts the crop step on the chosen or photographed image; the 1003 branch later
                // reads its output from ImageSelectorNewUtils.cropImagePath.
                ImageSelectorNewUtils.crop((Activity) getContext(), path, 1, 1, 500, 500, true);
        }

        /**
         * Leaves the stream open in inputStream for the caller to close. A missing file returns
         * null, and passing null to setImageBitmap clears the avatar view.
         */
        public Bitmap loadBitmap(String imgpath) {
                try {
                        inputStream = new FileInputStream(imgpath);
                        return BitmapFactory.decodeStream(inputStream);
                } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        return null;
                }
        }

        @Override
        protected int provideContentViewId() {
                return R.layout.activity_add_client_second_edition;
        }

        public AddressPresenter2 newPresenter() {
                return new AddressPresenter2();
        }

        /**
         * Supplies the presenter that the listeners and submitClient cast to AddressPresenter2.
         */
        @Override
        public BasePresenter createPresenter() {
                return newPresenter();
        }

        /**
         * Stores the client, shows the server message, and posts event 76 on RxBus. With no type,
         * a dialog asks whether to add another; otherwise the client's fields, including kehu_id,
         * go back to the caller and the screen closes.
         */
        @Override
        public void showAddClientResult(AddClient addClient, String message) {
                this.addClient = addClient;
                ToastUtils.show(getContext(), message);
                RxBus.getInstance().post(new EventMessage(76, ""));
                if (TextUtils.isEmpty(type)) {
                        new UnifiedDialog(getContext(), "0", "2", getString(R.string.kindly_reminder), getString(R.string.continue_to_add), null, null, getString(R.string.cancel), getString(R.string.ensure)).show();
                } else {
                        setResult(Activity.RESULT_OK, new Intent().putExtras(new BundleBuilder().put("name", addClient.name).put("agent_code", addClient.agent_code).put("mobile", addClient.mobile).put("province_name", addClient.province_name).put("city_name", addClient.city_name).put("address", addClient.address).put("province_id", addClient.province_id).put("city_id", addClient.city_id).put("kehu_id", addClient.kehu_id).getBundle()));
                        finish();
                }
        }

        @Override
        public void showAddress(AddressInfoEntity addressInfoEntity) {
                // Fills the mandatory block from the parsed address and copies the region ids and
                // names that submission reads, then scrolls back to the top.
                infoMandatory.setData(addressInfoEntity);
                provinceId = addressInfoEntity.pro_id;
                cityId = addressInfoEntity.city_id;
                provinceName = addressInfoEntity.pro_name;
                cityName = addressInfoEntity.city_name;
                scroll.scrollTo(0, 0);
        }

        /**
         * Returns the saved client without kehu_id and closes the screen; it needs addClient from
         * showAddClientResult.
         */
        @Override
        public void buttonCancelBalck() {
                setResult(Activity.RESULT_OK, new Intent().putExtras(new BundleBuilder().put("name", addClient.name).put("agent_code", addClient.agent_code).put("mobile", addClient.mobile).put("province_name", addClient.province_name).put("city_name", addClient.city_name).put("address", addClient.address).put("province_id", addClient.province_id).put("city_id", addClient.city_id).getBundle()));
                finish();
        }

        @Override
        public void buttonSureBalck() {
                // Resets the form for another entry. cityId and the names keep their old values,
                // but the empty provinceId blocks submission until a region is chosen again.
                infoMandatory.clearData();
                lineOther.cleardata();
                hasMarriage = false;
                avatarPath = null;
                provinceId = "";
                // The scroll to the top is posted to run 300 ms later rather than at once.
                new Handler().postDelayed(() -> scroll.scrollTo(0, 0), 300);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Logs the text under a fixed tag; the other two watcher methods of the activity
                // are empty.
                Log.e("asdasjasf", s.toString() + "");
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
}
