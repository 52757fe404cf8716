/*
 * Screen for shipping goods to a chosen consignee by collecting product codes, either typed in or
 * scanned, each shown as a numbered row in layAdd. A consignee must be picked first (request
 * 10001). Each new code is added to scannedCodes and sent to the presenter's checkCode together
 * with the row number in itemCount. The presenter's answer in showSetTriple marks that row and
 * records rejected codes in failedCodes; deleting a row through deleteHandler removes its code
 * from both lists. The commit button refuses while failedCodes is non-empty, and otherwise sends
 * scannedCodes as JSON with sendNumber, consigneeId and address.
 */
package com.vallavel.lida.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.vallavel.lida.App;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.AntifakePresenter;
import com.vallavel.lida.ui.mvp.view.SearchSetView2;
import com.vallavel.lida.ui.mvp.model.DialogModelEntity;
import com.vallavel.lida.ui.widget.CommonCommitView;
import com.vallavel.lida.ui.widget.NewLineAddCodeView;
import com.vallavel.lida.ui.widget.NoDataView;
import com.vallavel.lida.ui.widget.callback.CallBackData;
import com.vallavel.lida.ui.widget.callback.DialogButtonTwoBack;
import com.vallavel.lida.ui.widget.dialog.UnifiedDialog;
import com.vallavel.lida.ui.widget.utils.ImageUtil;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.NetworkUtils;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.permission.PermissionCallback;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.common.LineTextView;
import com.statusbar.util.StatusBarHelper;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.ArrayList;
import java.util.List;

public class SweepCodeDeliveryActivity extends BaseActivity implements SearchSetView2, DialogButtonTwoBack {
    @BindView(R.id.frame)
    FrameLayout frame;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.edt_input)
    EditText editInput;
    @BindView(R.id.rect_commit)
    CommonCommitView rectCommit;
    @BindView(R.id.no_data)
    NoDataView noData;
    @BindView(R.id.include)
    View include;
    @BindView(R.id.lay_body)
    LinearLayout layBody;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_type_one)
    TextView tvTypeOne;
    /**
     * Set to "1" when the send number comes from the image picker or the scanner, and to "2" when
     * the send number is requested from the presenter's generateAutoCode.
     */
    String inputType = "";
    @BindView(R.id.tv_type_two)
    TextView tvTypeTwo;
    @BindView(R.id.lay_type)
    LinearLayout layType;
    @BindView(R.id.framelayout)
    FrameLayout framelayout;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.lay_add)
    LinearLayout layAdd;
    @BindView(R.id.edtAddress)
    EditText edtAddress;
    int codeCounter = 1;
    /**
     * Every row created in this class gets this same view id, because no shown code changes it
     * from 0, so rows are told apart by their tvId text and never by their view id.
     */
    int nextViewId = 0;
    @BindView(R.id.lName)
    LineTextView lName;
    /**
     * Holds the latest code taken from a scan result (request 3000), even when continuous scanning
     * is off.
     */
    String lastScannedCode = "";
    /**
     * Codes accepted so far, in entry order. A duplicate is refused before it is added, so each
     * code appears at most once, and this list is what commit serializes.
     */
    List<String> scannedCodes = new ArrayList<>();
    /**
     * Codes the presenter rejected, taken from the text of each failed row. While this list has
     * any entries, commit shows a dialog and does not submit.
     */
    List<String> failedCodes = new ArrayList<>();
    String lastConsigneeName = "";
    /**
     * When true, each handled scan reopens the scanner after one second, so the user can scan code
     * after code without tapping again.
     */
    boolean continuousScan = false;
    @BindView(R.id.lay_input)
    LinearLayout layInput;
    /**
     * The shipment number that is submitted with the codes. It is filled from a scanned QR code,
     * an analysed image, or showSetMessage. An empty value makes tvTypeTwo ask the presenter for a
     * generated number.
     */
    String sendNumber = "";
    @BindView(R.id.lay_saoma)
    LinearLayout laySaoma;
    @BindView(R.id.cbSaoCode)
    SwitchCompat cbSaoCode;
    /**
     * Becomes "2" once a scan result contains the expected link prefix; nothing else in the shown
     * code reads it.
     */
    String scanType = "0";

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_sweep_code_delivery;
    }

    // Removes a code row (and its recorded codes) when the row reports a delete
    Handler deleteHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Bundle b = msg.getData();
            if (b != null) {
                final String id = b.getString("id");
                final String goodsid = b.getString("goodsid");
                // Matches rows by their goodsid extra against the stored codes, so a code typed or
                // scanned twice into different rows cannot linger after its row is deleted.
                if (scannedCodes != null && scannedCodes.size() > 0) {
                    for (int i = 0; i < scannedCodes.size(); i++) {
                        if (scannedCodes.get(i).equals(goodsid)) {
                            scannedCodes.remove(i);
                        }
                    }
                }

                // Finds the row whose tvId text equals the id extra, which is the itemCount number
                // given to the row in setData.
                if (layAdd.getChildCount() > 0) {
                    for (int i = 0; i < layAdd.getChildCount(); i++) {
                        final NewLineAddCodeView inputView = (NewLineAddCodeView) layAdd.getChildAt(i);
                        if (inputView.getTvId().getText().toString().equals(id)) {
                            // Drops the failed entry that matches the row's current text, so after
                            // the delete a commit no longer reports that code as an error.
                            if (failedCodes != null && failedCodes.size() > 0) {
                                for (int j = 0; j < failedCodes.size(); j++) {
                                    if (!TextUtils.isEmpty(inputView.getEditContent().getText().toString())) {
                                        if (inputView.getEditContent().getText().toString().equals(failedCodes.get(j))) {
                                            failedCodes.remove(j);
                                        }
                                    }
                                }
                            }
                            // The row is removed from layAdd only when the 500 ms fold-out
                            // animation ends. Until then it is still a child and can be found by
                            // the loops that search rows by id.
                            inputView.animate()
                                    .alpha(0).rotationX(-180)
                                    .withEndAction(() -> layAdd.removeView(inputView))
                                    .setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(500).start();

                            ToastUtils.show(getContext(), getContext().getString(R.string.delete_success));
                        }
                    }
                }
            }

            super.handleMessage(msg);
        }

    };

    @Override
    public void initListeners() {
        // Manual entry: the submitting flag blocks a second send until showSetTriple or onSetEnd
        // clears it. On an empty code or a duplicate the flag is cleared at once and a toast is
        // shown instead.
        tvSend.setOnClickListener(v -> {
            String content = "";
            if (!submitting) {
                submitting = true;
                content = editInput.getText().toString();
                // Duplicate check against every accepted code, whether it was typed or scanned.
                boolean contains = scannedCodes.contains(content);
                if (contains) {
                    content = "您已经添加过该商品码";
                    submitting = false;
                    ToastUtils.show(this, content);
                } else {
                    if (!TextUtils.isEmpty(content)) {
                        scannedCodes.add(content);
                        // addBlankCodeView raises itemCount first, so the row it creates carries
                        // the new itemCount. The same number is passed to checkCode so that the
                        // answer can find that row. Example: with rows 1 and 2 present, this
                        // creates row 3 and sends checkCode(content, 3).
                        addBlankCodeView();
                        ((AntifakePresenter) presenter).checkCode(content, itemCount);

                        // Fills the text of the row just created, found by matching its tvId to
                        // itemCount.
                        if (layAdd.getChildCount() > 0) {
                            for (int i = 0; i < layAdd.getChildCount(); i++) {
                                final NewLineAddCodeView inputView = (NewLineAddCodeView) layAdd.getChildAt(i);
                                if (Integer.parseInt(inputView.getTvId().getText().toString()) == itemCount) {
                                    inputView.getEditContent().setText(content);
                                }
                            }
                        }

                    } else {
                        content = "请输入商品码";
                        submitting = false;
                        ToastUtils.show(this, content);
                    }
                }
            } else {
                content = "请稍后";
                ToastUtils.show(getContext(), content);
            }

        });


        titleBar.getImgLeft().setOnClickListener(v -> {
            // The caller sees a normal result on both back paths.
            setResult(RESULT_OK);
            finishActivity();
        });
        // Toggles the manual input panel and the title text between its two states. This is
        // allowed only after a consignee has been chosen.
        titleBar.getTvRight().setOnClickListener(v -> {
            if (TextUtils.isEmpty(consigneeName)) {
                ToastUtils.show(getContext(), getString(R.string.choose_the_consignor));
                return;
            }
            if (!manualInputMode) {
                manualInputMode = true;
                titleBar.getTvRight().setText(getContext().getString(R.string.close_manually_enter));
                layInput.setVisibility(View.VISIBLE);
            } else {
                manualInputMode = false;
                titleBar.getTvRight().setText(getContext().getString(R.string.manually_enter));
                layInput.setVisibility(View.GONE);
            }
        });
        layType.setOnClickListener(v -> {
        });
        // Scans the shipment number. The result returns under request 1236 and sets sendNumber.
        tvTypeOne.setOnClickListener(v -> {
            rectCommit.setVisibility(View.VISIBLE);
            startActivityForResult(new Intent(this, ScanningActivity.class), 1236);
        });
        // Switches the screen into the generated-number mode. generateAutoCode is called only if
        // no send number is stored yet, so a number already scanned is kept.
        tvTypeTwo.setOnClickListener(v -> {
            setStatusBar();
            inputType = "2";
            titleBar.setBackgroundColor(Color.WHITE);
            rectCommit.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(sendNumber))
                ((AntifakePresenter) presenter).generateAutoCode();
        });
        // The consignee can be chosen only once. While the field is empty it opens the chooser
        // with type "1" under request 10001, and after that it only shows a toast.
        lName.getImgRight().setOnClickListener(v -> {
            if (TextUtils.isEmpty(lName.getTvValue().getText().toString())) {
                ActivityNavigator.startActivityForResultWithBundle(this, NewChoseMyncTeamActivity.class, new BundleBuilder().put("type", "1").getBundle(), 10001);
            } else {
                ToastUtils.show(getContext(), getContext().getString(R.string.the_consignee_cannot_be_modified));
            }

        });

        // A single scan for a product code, handled under request 3000 with continuousScan left as
        // it is.
        laySaoma.setOnClickListener(v -> {
            if (TextUtils.isEmpty(consigneeName)) {
                ToastUtils.show(getContext(), getString(R.string.choose_consignee_first));
                return;
            }
            Intent intent = new Intent(this, ScanningActivity.class);
            startActivityForResult(intent, 3000);
        });

        // Turning the switch on needs a consignee. Without one the switch is reset to off and no
        // scan starts. With one it enables continuous mode and opens the first scan. Turning it
        // off only stops the automatic reopening.
        cbSaoCode.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                continuousScan = false;
            } else {
                if (TextUtils.isEmpty(consigneeName)) {
                    ToastUtils.show(getContext(), getString(R.string.choose_consignee_first));
                    buttonView.setChecked(false);
                    return;
                }
                continuousScan = true;
                startActivityForResult(new Intent(this, ScanningActivity.class), 3000);
            }
        });

        // The error dialog shows the message from the latest failed check, or a default text if
        // none was kept. Submission goes ahead only when there are no failures and at least one
        // code.
        rectCommit.setOnClickListener(v -> {
            if (failedCodes != null && failedCodes.size() > 0) {
                if (TextUtils.isEmpty(errorMessage)) errorMessage = "存在错误单号，请检查无误后再发货";
                new UnifiedDialog(getContext(),
                        "0", "2", getContext().getString(R.string.kindly_reminder), errorMessage, null,
                        null, getContext().getString(R.string.cancel), getContext().getString(R.string.determine), null).show();
            } else {
                if (scannedCodes != null && scannedCodes.size() > 0) {
                    // Gson turns the list into a JSON array of strings, for example ["A1","B2"],
                    // which is passed to addSales.
                    String jsonString = new Gson().toJson(scannedCodes);
                    ((AntifakePresenter) presenter).addSales(sendNumber, consigneeId, jsonString, address);
                } else {
                    ToastUtils.show(getContext(), getContext().getString(R.string.scan_farm_counterfeit));
                }
            }

        });
        // Keeps address in step with the field on every change, so commit reads the latest text
        // without querying the view.
        edtAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                address = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarHelper.setTranslucentForView(this, 1, frame);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }

    /**
     * consigneeName and consigneeId are set together from the chooser result, and both are set
     * back to null if either is empty.
     */
    private String consigneeName, consigneeId;
    private int screenHeight, oneThirdHeight;

    @Override
    protected void initThings(Bundle savedInstanceState) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        titleBar.getTvRight().setTextColor(Color.parseColor("#9B9B9B"));
        CallBackData.setDialogButtonTwoBack(this);
        String daili_type = SpUtils.getInstance().getString("daili_type");
        int is_daili = SpUtils.getInstance().getInt("is_daili");
        titleBar.setView(this);
        // The stored values decide the mode. When is_daili is 1 and daili_type is "1" or "3", the
        // scanning screen is set up and camera permission is requested. Otherwise, a missing
        // network shows the retry view, and in any other case the body is hidden and a notice is
        // shown.
        if (is_daili == 1 && ("1".equals(daili_type) || "3".equals(daili_type))) {
            titleBar.setBackgroundColor(Color.parseColor("#80000000"));
            titleBar.getTvRight().setTextColor(Color.parseColor("#142C4A"));
            checkPer(this,
                    () -> new Thread(() -> runOnUiThread(this::requestCameraPermission)).start(), Manifest.permission.CAMERA);
        } else if (!NetworkUtils.isNetworkAvailable(this)) {
            showNetworkError();
        } else {
            layBody.setVisibility(View.GONE);
            layType.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
            ToastUtils.show(getContext(), getString(R.string.system_only_supports_antfarm));
        }
        // Bus events: code 72 closes the screen. Code 2092 with data "1" opens the image picker
        // (request 1235), and with data "2" opens the scanner for the send number (request 1236).
        // Both 2092 branches set inputType to "1".
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(eventMessage -> {
            if (eventMessage.code == 72) {
                finishActivity();
                return;
            }
            if (eventMessage.code == 2092) {
                String type = (String) eventMessage.data;
                if (!TextUtils.isEmpty(type) && type.equals("1")) {
                    setStatusBar();
                    inputType = "1";
                    layType.setVisibility(View.GONE);
                    titleBar.setBackgroundColor(Color.WHITE);
                    rectCommit.setVisibility(View.VISIBLE);
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("image/*");
                    startActivityForResult(intent, 1235);
                }
                if (!TextUtils.isEmpty(type) && type.equals("2")) {
                    setStatusBar();
                    inputType = "1";
                    layType.setVisibility(View.GONE);
                    titleBar.setBackgroundColor(Color.WHITE);
                    rectCommit.setVisibility(View.VISIBLE);
                    startActivityForResult(new Intent(this, ScanningActivity.class), 1236);
                }
            }
        }, Throwable::printStackTrace));
        // getHeight on the default display is in pixels. For example, a 1920-pixel screen gives a
        // oneThirdHeight of 640.
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight(); //获取屏幕高度
        oneThirdHeight = screenHeight / 3;//三分之一屏幕高度

    }

    private void requestCameraPermission() {
        checkPer(this, new PermissionCallback() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied() {

            }
        }, Manifest.permission.CAMERA);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bundle bundle;
        // Product-code scan. A result_type of 1 carries the decoded text, and a result_type of 2
        // means decoding failed. A missing intent or missing extras are ignored, which also skips
        // the continuous reopening.
        if (requestCode == 3000) {
            if (data == null) {
                return;
            }
            Bundle extras = data.getExtras();
            if (extras == null) {
                return;
            }
            if (extras.getInt("result_type") == 1) {
                String result = extras.getString("result_string");
                // Only results that contain the expected link prefix are accepted; any other text
                // produces the scan_farm_counterfeit toast.
                if (result.contains("http://k.scan.example")) {
                    scanType = "2";
                    // Keeps the text after the last "=". For example, a result ending in "?c=AB12"
                    // yields "AB12". If the text has no "=", lastIndexOf returns -1, so the whole
                    // string is kept.
                    result = result.substring(result.lastIndexOf("=") + 1, result.length());
                    if (scannedCodes.contains(result)) {
                        ToastUtils.show(this, "您已经扫描过该二维码");
                    } else {
                        scannedCodes.add(result);
                        // Both branches raise itemCount, so the checkCode call below uses the new
                        // row's number. In continuous mode the row is created already filled in,
                        // while the blank row gets its text from the loop that follows.
                        if (continuousScan) {
                            addCodeView(result);
                        } else {
                            addBlankCodeView();
                        }
                        lastScannedCode = result;
                        ((AntifakePresenter) presenter).checkCode(result, itemCount);
                        if (layAdd.getChildCount() > 0) {
                            for (int i = 0; i < layAdd.getChildCount(); i++) {
                                final NewLineAddCodeView inputView = (NewLineAddCodeView) layAdd.getChildAt(i);
                                if (Integer.parseInt(inputView.getTvId().getText().toString()) == itemCount) {

                                    inputView.getEditContent().setText(result);
                                }
                            }
                        }
                    }
                    // The scanner is reopened even after a duplicate, so continuous mode keeps
                    // going until the switch is turned off or a scan returns no data.
                    if (continuousScan) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(SweepCodeDeliveryActivity.this, ScanningActivity.class);
                                startActivityForResult(intent, 3000);
                            }
                        }, 1000);
                    }
                } else {
                    ToastUtils.show(getContext(), getString(R.string.scan_farm_counterfeit));
                }

            } else if (extras.getInt("result_type") == 2) {
                Toast.makeText(getContext(), getString(R.string.code_analysis_failure), Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 1234) {
            if (data == null) {
                layType.setVisibility(View.VISIBLE);
                return;

            }
            bundle = data.getExtras();
            if (bundle == null) {
                return;

            }

            // Request 1234 stores the scanned text as the send number. Without data, the type
            // chooser is shown again.
            if (bundle.getInt("result_type") == 1) {
                sendNumber = bundle.getString("result_string");
                tvNum.setText(sendNumber);
            } else if (bundle.getInt("result_type") == 2) {
                Toast.makeText(getContext(), getString(R.string.code_analysis_failure), Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 1235) {
            if (data != null) {
                Uri r = data.getData();
                try {
                    CodeUtils.analyzeBitmap(ImageUtil.getImageAbsolutePath(this, r), new CodeUtils.AnalyzeCallback() {
                        @Override
                        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                            sendNumber = result;
                            tvNum.setText(sendNumber);
                        }

                        @Override
                        public void onAnalyzeFailed() {
                            Toast.makeText(getContext(), "解析二维码失败", Toast.LENGTH_LONG).show();
                            layType.setVisibility(View.VISIBLE);

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getContext(), "解析二维码失败", Toast.LENGTH_LONG).show();
                    layType.setVisibility(View.VISIBLE);
                }
            } else {
                layType.setVisibility(View.VISIBLE);

            }

        } else if (requestCode == 1236) {
            if (data == null) {
                layType.setVisibility(View.VISIBLE);
                return;

            }
            bundle = data.getExtras();
            if (bundle == null) {
                return;

            }

            if (bundle.getInt("result_type") == 1) {
                setStatusBar();
                inputType = "1";
                layType.setVisibility(View.GONE);
                titleBar.setBackgroundColor(Color.WHITE);
                sendNumber = bundle.getString("result_string");
                tvNum.setText(sendNumber);
            } else if (bundle.getInt("result_type") == 2) {
                Toast.makeText(getContext(), getString(R.string.code_analysis_failure), Toast.LENGTH_LONG).show();
            }
        } else {
            if (resultCode == Activity.RESULT_OK) {
                // Only an OK result from the consignee chooser is applied. Other request codes
                // that return OK are ignored here.
                if (requestCode == 10001) {
                    bundle = data.getExtras();
                    // A consignee with an empty name or id is not kept or shown, and the user
                    // is asked to choose again.
                    if (bundle == null) return;
                    consigneeName = bundle.getString("to_user_name");
                    consigneeId = bundle.getString("to_customer_id");
                    if (TextUtils.isEmpty(consigneeName) || TextUtils.isEmpty(consigneeId)) {
                        consigneeName = null;
                        consigneeId = null;
                        ToastUtils.show(getContext(), getString(R.string.please_rechoose));
                        return;
                    }
                    // The consignee is shown in lName, and from then on its picker only reports
                    // that the consignee cannot be changed.
                    lastConsigneeName = consigneeName;
                    lName.setValue(consigneeName);
                }
            }
        }
    }


    public AntifakePresenter newPresenter() {
        return new AntifakePresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * The back key sets RESULT_OK, removes this activity from the App list and finishes it before
     * the event is passed on to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK);
            App.getInstance().removeActivity(this);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Shows the retry layout. A tap hides it and asks the presenter to generate a send number
     * again.
     */
    public void showNetworkError() {
        include.setVisibility(View.VISIBLE);
        include.findViewById(R.id.button_again).setOnClickListener(v -> {
            include.setVisibility(View.GONE);
            ((AntifakePresenter) presenter).generateAutoCode();
        });
    }

    @Override
    public void finishActivity() {
        super.finishActivity();

    }

    /**
     * Stores a number delivered by the presenter as sendNumber and hides the type chooser, since a
     * send number is now set.
     */
    @Override
    public void showSetMessage(String content) {
        layType.setVisibility(View.GONE);
        sendNumber = content;
        tvNum.setText(content);
    }

    /**
     * Shows the message and closes the screen only when the code is "1".
     */
    @Override
    public void showSetPair(String code, String message) {
        ToastUtils.show(getContext(), message);
        if (code.equals("1")) {
            finishActivity();
        }
    }

    /**
     * Number of the last row created. Rows are numbered 1, 2, 3 and so on, and numbers are not
     * reused after a delete, so a row's tvId stays unique.
     */
    int itemCount = 0;

    /**
     * The itemCount parameter is the row number that was passed to checkCode, not the field. It
     * also clears submitting, so manual entry is possible again.
     */
    @Override
    public void showSetTriple(String code, String message, int itemCount) {
        submitting = false;
        ToastUtils.show(getContext(), message);
        for (int i = 0; i < layAdd.getChildCount(); i++) {
            final NewLineAddCodeView itemView = (NewLineAddCodeView) layAdd.getChildAt(i);
            if (Integer.parseInt(itemView.getTvId().getText().toString()) == itemCount) {

                // Code "1" marks the row as accepted. Any other code marks it as rejected, stores
                // the message for the commit dialog and adds the row's text to failedCodes.
                if (code.equals("1")) {
                    itemView.getImgStatus().setImageResource(R.drawable.ic_select_right);
                } else {
                    errorMessage = message;
                    itemView.getImgStatus().setImageResource(R.drawable.balck_close);
                    // Recorded as the row's code text, which the delete handler compares
                    // against when it drops a failed entry.
                    failedCodes.add(itemView.getEditContent().getText().toString());

                }
            }
        }
    }

    /**
     * Without a network the retry view is shown. With a network the empty-state view is shown with
     * the no-data text.
     */
    @Override
    public void onSetStart() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showNetworkError();
            return;
        }
        noData.setVisibility(View.VISIBLE);
        noData.getTvHite().setText(getContext().getString(R.string.no_data));
    }

    @Override
    public void buttonTwoBalck(DialogModelEntity dialogModelEntity) {

    }

    /**
     * Clears the submitting flag that the manual send button sets.
     */
    @Override
    public void onSetEnd() {
        submitting = false;
    }

    /**
     * Same as addBlankCodeView, except that the code text is filled in before the row is added. It
     * raises itemCount before setData, so the row's id equals the new itemCount.
     */
    private void addCodeView(String code) {
        itemCount++;
        final NewLineAddCodeView inputView = new NewLineAddCodeView(getContext());
        inputView.setBackgroundColor(Color.WHITE);
        inputView.getImgDelete().setVisibility(View.VISIBLE);
        inputView.setData(deleteHandler, itemCount);
        inputView.getEditContent().setText(code);

        inputView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        inputView.setId(nextViewId);

        inputView.getImgSao().setOnClickListener(v -> {

            startActivityForResult(new Intent(this, ScanningActivity.class), 1236);

        });
        if (TextUtils.isEmpty(consigneeName)) {
            ToastUtils.show(getContext(), getString(R.string.choose_the_consignor));
        }
        // The row starts invisible and flipped by 180 degrees, then animates to full opacity and
        // flat over 500 ms with an overshoot.
        inputView.setAlpha(0);
        inputView.setRotationX(180);
        layAdd.addView(inputView);
        inputView.animate().alpha(1)
                .rotationX(0).setInterpolator(new AnticipateOvershootInterpolator())
                .setDuration(500).start();

    }

    /**
     * Adds an empty row numbered with the raised itemCount. The caller then fills its text by
     * searching the rows for that number. The row's scan icon opens the scanner under request
     * 1236, which sets the send number rather than the row's text.
     */
    private void addBlankCodeView() {
        itemCount++;
        final NewLineAddCodeView inputView = new NewLineAddCodeView(getContext());
        inputView.setBackgroundColor(Color.WHITE);
        inputView.getImgDelete().setVisibility(View.VISIBLE);
        inputView.setData(deleteHandler, itemCount);

        inputView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        inputView.setId(nextViewId);

        inputView.getImgSao().setOnClickListener(v -> {

            startActivityForResult(new Intent(this, ScanningActivity.class), 1236);

        });
        if (TextUtils.isEmpty(consigneeName)) {
            ToastUtils.show(getContext(), getString(R.string.choose_the_consignor));
        }
        inputView.setAlpha(0);
        inputView.setRotationX(180);
        layAdd.addView(inputView);
        inputView.animate().alpha(1)
                .rotationX(0).setInterpolator(new AnticipateOvershootInterpolator())
                .setDuration(500).start();

    }

    List<String> pendingCodes = new ArrayList<>();
    List<String> cachedCodes = new ArrayList<>();

    /**
     * Tracks whether the manual input panel is open; the title's right text toggles it.
     */
    boolean manualInputMode = false;
    private String address = "";
    /**
     * Message from the latest failed code check, shown in the commit dialog.
     */
    private String errorMessage;


    /**
     * True from a manual send until the presenter answers through showSetTriple or onSetEnd. While
     * it is set, further sends only show a wait toast.
     */
    boolean submitting = false;
}
