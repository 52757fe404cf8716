/*
 * Runs a delivery screen where the user picks a receiving customer, gathers product codes by
 * camera scan or typed entry, and submits them together with a main code and an address. Each
 * gathered code is appended to scannedCodes and shown as an animated row in layAdd. rowCount is
 * passed with the code to presenter.checkCode, and the presenter's reply in showSetTriple uses it
 * to find that row again by its id label. Deleting a row goes through rowHandler, which also drops
 * the code from the list, and submission serializes scannedCodes to JSON for presenter.addSale.
 * Which screen the user first sees depends on agent flags read from SpUtils in initThings.
 */
package com.vallavel.lida.ui.administration;

import android.Manifest;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.vallavel.lida.App;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.activity.NewChoseMyncTeamActivity;
import com.vallavel.lida.ui.activity.ScanningActivity;
import com.vallavel.lida.ui.administration.presenter.DeliveryCodePresenter;
import com.vallavel.lida.ui.mvp.view.SearchSetView2;
import com.vallavel.lida.ui.widget.NewLineAddCodeView;
import com.vallavel.lida.ui.widget.NoDataView;
import com.vallavel.lida.ui.widget.dialog.InfoHintsDialog;
import com.vallavel.lida.ui.widget.utils.ImageUtil;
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
import com.tellelia.widget.shapview.RectButton;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.jaeger.library.StatusBarUtil;
import com.githang.statusbar.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 扫码发货
 */
public class SweepCodeDeliveryActivity extends BaseActivity<DeliveryCodePresenter> implements SearchSetView2 {

    @BindView(R.id.framelayout)
    FrameLayout framelayout;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.frame)
    FrameLayout frame;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.l_name)
    LineTextView lName;
    @BindView(R.id.edt_address)
    EditText edtAddress;
    @BindView(R.id.cb_sao_code)
    SwitchCompat cbSaoCode;
    @BindView(R.id.lay_body)
    LinearLayout layBody;
    @BindView(R.id.tv_type_one)
    TextView tvTypeOne;
    @BindView(R.id.tv_type_two)
    TextView tvTypeTwo;
    @BindView(R.id.rect_commit)
    RectButton rectCommit;
    @BindView(R.id.include)
    View include;
    @BindView(R.id.lay_add)
    LinearLayout layAdd;
    @BindView(R.id.lay_type)
    LinearLayout layType;
    @BindView(R.id.lay_saoma)
    LinearLayout laySaoma;
    @BindView(R.id.no_data)
    NoDataView noData;
    @BindView(R.id.lay_input)
    LinearLayout layInput;
    @BindView(R.id.edit_input)
    EditText editInput;
    @BindView(R.id.tv_send)
    TextView tvSend;
    /**
     * Set to "1" when the main code comes from a picked image or a scan, and to "2" when the
     * second type option is tapped.
     */
    String sendType = "";
    int initialCount = 1;
    int rowId = 0;//动态控件id
    String lastScannedCode = "";//最后扫描进来的编码
    /**
     * Duplicates are kept here. A row deletion removes only the first equal entry, and the whole
     * list is sent on submit.
     */
    List<String> scannedCodes = new ArrayList<>();//扫描的编码
    /**
     * Display name of the customer chosen through request 10001. While it is empty, adding a row
     * only warns, but single scanning and manual entry are refused.
     */
    private String consignorName;
    String consigneeName = "";
    /**
     * Customer id from the chooser result, sent as the second argument of addSale.
     */
    private String customerId;
    /**
     * Mirrors edtAddress through its text watcher. It stays null until the field is first edited
     * and is passed as is to addSale.
     */
    private String addressText;
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_sweep_code_delivery;
    }

    /**
     * Toggled by the title bar's right text, which also shows or hides layInput.
     */
    boolean manualInput = false;//手动输入

    /**
     * Number of rows ever created. It is raised before each new row is built and never lowered on
     * delete, so every row gets a fresh number; for example, after three adds and one delete the
     * next row is 4.
     */
    int rowCount = 0;

    /**
     * Builds one code row prefilled with code and numbered by the incremented rowCount, then
     * appends it to layAdd. The row's delete action reaches rowHandler, and its scan icon opens
     * the scanner with request 1236. A missing customer only triggers a warning; the row is still
     * added.
     */
    private void addCodeRow(String code) {
        rowCount += 1;
        NewLineAddCodeView newLineAddCodeView = new NewLineAddCodeView(getContext());
        newLineAddCodeView.setBackgroundColor(Color.WHITE);
        newLineAddCodeView.getImgDelete().setVisibility(View.VISIBLE);
        newLineAddCodeView.setData(rowHandler, rowCount);
        newLineAddCodeView.getEditContent().setText(code);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        newLineAddCodeView.setLayoutParams(lp);
        newLineAddCodeView.setId(rowId);
        newLineAddCodeView.getImgSao().setOnClickListener(v -> {
            Intent i = new Intent(SweepCodeDeliveryActivity.this, ScanningActivity.class);
            startActivityForResult(i, 1236);
        });
        if (TextUtils.isEmpty(consignorName)) {
            ToastUtils.show(getContext(), getString(R.string.choose_the_consignor));
        }
        // The row starts transparent and flipped 180 degrees on the X axis, so the 500 ms
        // animation below turns it into view with a slight overshoot.
        newLineAddCodeView.setAlpha(0);
        newLineAddCodeView.setRotationX(180);
        layAdd.addView(newLineAddCodeView);
        newLineAddCodeView.animate().alpha(1).rotationX(0)
                .setInterpolator(new AnticipateOvershootInterpolator()).setDuration(500).start();
    }

    //权限相机
    private void requestCameraPermission() {
        // Asks for the camera permission through the inherited checkPer; both callbacks leave the
        // screen unchanged.
        checkPer(SweepCodeDeliveryActivity.this, new PermissionCallback() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied() {

            }
        }, Manifest.permission.CAMERA);
    }

    /**
     * Same as addCodeRow but leaves the text empty. Callers fill it afterwards by finding the row
     * whose id label equals rowCount.
     */
    private void addEmptyRow() {
        rowCount += 1;
        NewLineAddCodeView newLineAddCodeView = new NewLineAddCodeView(getContext());
        newLineAddCodeView.setBackgroundColor(Color.WHITE);
        newLineAddCodeView.getImgDelete().setVisibility(View.VISIBLE);
        newLineAddCodeView.setData(rowHandler, rowCount);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        newLineAddCodeView.setLayoutParams(lp);
        newLineAddCodeView.setId(rowId);
        newLineAddCodeView.getImgSao().setOnClickListener(v -> {
            Intent i = new Intent(SweepCodeDeliveryActivity.this, ScanningActivity.class);
            startActivityForResult(i, 1236);
        });
        if (TextUtils.isEmpty(consignorName)) {
            ToastUtils.show(getContext(), getString(R.string.choose_the_consignor));
        }
        newLineAddCodeView.setAlpha(0);
        newLineAddCodeView.setRotationX(180);
        layAdd.addView(newLineAddCodeView);
        newLineAddCodeView.animate().alpha(1).rotationX(0)
                .setInterpolator(new AnticipateOvershootInterpolator()).setDuration(500).start();
    }

    /**
     * Receives delete requests from rows. The bundle's "goodsid" is removed once from
     * scannedCodes, and each row whose id label equals "id" is faded out and removed. Because it
     * is created as a field initialiser, this Handler binds to the looper of the thread that
     * constructs the activity.
     */
    Handler rowHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Bundle data1 = msg.getData();
            if (data1 != null) {
                String content = data1.getString("id");
                String goodsid = data1.getString("goodsid");

                // The loop breaks after the first match, so one delete drops only one copy of a
                // duplicated code.
                if (scannedCodes != null) {
                    if (scannedCodes.size() > 0) {
                        for (int i = 0; i < scannedCodes.size(); i++) {
                            if (scannedCodes.get(i).equals(goodsid)) {
                                scannedCodes.remove(i);
                                break;
                            }
                        }
                    }

                }

                if (layAdd.getChildCount() > 0) {

                    for (int i = 0; i < layAdd.getChildCount(); i++) {
                        NewLineAddCodeView m = (NewLineAddCodeView) layAdd.getChildAt(i);

                        String m_id = m.getTvId().getText().toString();
                        if (m_id.equals(content)) {//如果是同一行
                            // The view is removed only in the end action, 500 ms later, so the
                            // child indices this loop walks do not shift while it runs. A toast is
                            // shown for each matching row.
                            m.animate().alpha(0).rotationX(-180)
                                    .withEndAction(() -> layAdd.removeView(m))
                                    .setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(500).start();

                            ToastUtils.show(getContext(), getContext().getString(R.string.delete_success));
                        }
                    }
                }
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Stores the presenter's code as resultCode, shows it in tvNum and hides the type chooser.
     */
    @Override
    public void showSetMessage(String message) {
        layType.setVisibility(View.GONE);
        resultCode = message;
        tvNum.setText(message);
    }
    /**
     * Shows the presenter's message. A status of "1" closes the screen; any other status leaves it
     * open for another try.
     */
    @Override
    public void showSetPair(String status, String message) {
        ToastUtils.show(getContext(), message);
        if (status.equals("1")) {
            finishActivity();
        }

    }
    boolean submitting = false;

    //校验编码返回
    @Override
    public void showSetTriple(String status, String message, int countRow) {
        // Reply to checkCode. Clearing submitting first re-enables the typed add button. The row
        // whose id label parses to countRow then gets a check icon for status "1" and a close icon
        // otherwise; for example, checkCode(code, 3) is answered here with countRow 3. A row label
        // that is not a number makes parseInt throw.
        submitting = false;
        for (int i = 0; i < layAdd.getChildCount(); i++) {
            NewLineAddCodeView m = (NewLineAddCodeView) layAdd.getChildAt(i);
            String m_row = m.getTvId().getText().toString();
            int m_row2 = Integer.parseInt(m_row);
            if (m_row2 == countRow) {
                if (status.equals("1")) {
                    m.getImgStatus().setImageResource(R.drawable.ic_select_right);
                } else {

                    m.getImgStatus().setImageResource(R.drawable.balck_close);
                }
            }
        }


    }

    /**
     * When offline it shows the retry view; when online it shows the empty-data view with its
     * text.
     */
    @Override
    public void onSetStart() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showRetryView();
        } else {
            noData.setVisibility(View.VISIBLE);
            noData.getTvHite().setText(getContext().getString(R.string.no_data));
        }

    }
    /**
     * Clears submitting, the same flag that showSetTriple clears, which unlocks the typed add
     * button.
     */
    @Override
    public void onSetEnd() {
        submitting = false;
    }

    public DeliveryCodePresenter newPresenter() {
        return new DeliveryCodePresenter();
    }

    /**
     * Hands the base class a new DeliveryCodePresenter through newPresenter.
     */
    @Override
    public DeliveryCodePresenter createPresenter() {
        return newPresenter();
    }

    //添加网络异常视图
    public void showRetryView() {
        // Shows the network error layout. Its retry button hides the layout again and re-requests
        // the auto code from the presenter.
        include.setVisibility(View.VISIBLE);
        ((Button) include.findViewById(R.id.button_again)).setOnClickListener(v -> {
            include.setVisibility(View.GONE);
            presenter.requestAutoCode();
        });
    }

    @Override
    public void finishActivity() {
        super.finishActivity();
    }

    @Override
    public void initListeners() {
        //添加
        tvSend.setOnClickListener(v -> {
            // submitting stays true from here until showSetTriple or onSetEnd, so a second tap
            // before the check reply only shows a wait toast. Empty input is ignored.
            if (!submitting) {
                String codeInput = editInput.getText().toString();
                if (!TextUtils.isEmpty(codeInput)) {
                    submitting = true;
                    // The order matters: the code is listed, the row is created (raising
                    // rowCount), checkCode is sent with that number, and only then is the new
                    // row's text filled by matching its id label to rowCount.
                    scannedCodes.add(codeInput);
                    addEmptyRow();
                    presenter.checkCode(codeInput, rowCount);
                    if (layAdd.getChildCount() > 0) {
                        for (int i = 0; i < layAdd.getChildCount(); i++) {
                            NewLineAddCodeView m = (NewLineAddCodeView) layAdd.getChildAt(i);
                            String m_row = m.getTvId().getText().toString();
                            int m_row2 = Integer.parseInt(m_row);
                            if (m_row2 == rowCount) {
                                m.getEditContent().setText(codeInput);
                            }
                        }
                    }
                }
            } else {
                ToastUtils.show(getContext(), "请稍后");
            }

        });
        // The back arrow reports RESULT_OK to the caller before closing.
        titleBar.getImgLeft().setOnClickListener(v -> {
            setResult(RESULT_OK);
            finishActivity();
        });
        // Toggles the manual entry panel and its label. It is refused until a customer has been
        // chosen.
        titleBar.getTvRight().setOnClickListener(v -> {
            if (TextUtils.isEmpty(consignorName)) {
                ToastUtils.show(getContext(), getString(R.string.choose_the_consignor));
                return;
            }

            if (!manualInput) {
                manualInput = true;
                titleBar.getTvRight().setText(getContext().getString(R.string.close_manually_enter));
                layInput.setVisibility(View.VISIBLE);
            } else {
                manualInput = false;
                titleBar.getTvRight().setText(getContext().getString(R.string.manually_enter));
                layInput.setVisibility(View.GONE);

            }
        });
        //拦截点击，避免事件传到下层
        layType.setOnClickListener(v -> {
        });
        //扫描二维码
        tvTypeOne.setOnClickListener(v -> {
            // The first type option scans the main code with request 1236.
            Intent i = new Intent(SweepCodeDeliveryActivity.this, ScanningActivity.class);
            startActivityForResult(i, 1236);
        });
        // The second way to get the main code: it marks sendType "2", shows the submit button and
        // asks the presenter for a code only when none is held yet.
        tvTypeTwo.setOnClickListener(v -> {
            setStatusBar();
            sendType = "2";
            titleBar.setBackgroundColor(Color.WHITE);
            rectCommit.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(resultCode))
                presenter.requestAutoCode();
        });

        //选择收货人
        lName.getImgRight().setOnClickListener(v -> {

            // The chooser opens only while no customer is shown, so once set, the customer is
            // fixed for this screen. Its result comes back as request 10001.
            if (
                    TextUtils.isEmpty(lName.getTvValue().getText().toString())

                    )


                ActivityNavigator.startActivityForResultWithBundle(this, NewChoseMyncTeamActivity.class, new BundleBuilder().put("type", "6").getBundle(), 10001);
            else {
                ToastUtils.show(SweepCodeDeliveryActivity.this.getContext(), getContext().getString(R.string.the_consignee_cannot_be_modified));
            }

        });
        //扫码添加编码
        laySaoma.setOnClickListener(v -> {
            // Single scan of a product code with request 3000, refused until a customer is chosen.
            if (TextUtils.isEmpty(consignorName)) {
                ToastUtils.show(getContext(), getString(R.string.choose_consignee_first));
                return;
            }
            Intent i = new Intent(this, ScanningActivity.class);
            startActivityForResult(i, 3000);
        });
        // Turning the switch on starts the first scan at once, and each accepted scan then reopens
        // the scanner while the switch stays on. Turning it off only stops the next reopen.
        cbSaoCode.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                continuousScan = false;
            } else {
                continuousScan = true;
                Intent i = new Intent(this, ScanningActivity.class);
                startActivityForResult(i, 3000);

            }
        });
        //提交
        rectCommit.setOnClickListener(v -> {

            // Sends the list as a JSON array, for example ["A1","B2"], together with resultCode,
            // customerId and addressText. An empty list opens a hint dialog instead.
            if (scannedCodes.size() > 0) {
                //将List转换为JSON字符串
                Gson gson = new Gson();
                String return_Str = gson.toJson(scannedCodes);
                presenter.addSale(resultCode, customerId, return_Str, addressText);

            } else {
                new InfoHintsDialog(getContext(), "getGood", "1").show();
            }
        });
        //监听地址
        edtAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Copied on every change, so after the first edit addressText holds the field's
                // current text.
                addressText = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // Keeps the keyboard hidden on entry and pans the window instead of resizing it when the
        // keyboard opens.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        //初始状态
        titleBar.getTvRight().setTextColor(Color.parseColor("#9B9B9B"));

        // SpUtils.init is called before each stored value is read.
        SpUtils.init();
        String daili_type = SpUtils.getString("daili_type");
        SpUtils.init();
        int is_daili = SpUtils.getInt("is_daili");
        titleBar.setView(this);
        // Only an agent (is_daili 1) of type "1" or "3" gets the working screen and the camera
        // permission request. Everyone else sees the empty view with a toast, or the retry view
        // when offline.
        if (is_daili == 1 && ("1".equals(daili_type) || "3".equals(daili_type))) {
            titleBar.setBackgroundColor(Color.parseColor("#80000000"));//色值
            titleBar.getTvRight().setTextColor(Color.parseColor("#142C4A"));
            // The callback given to checkPer posts requestCameraPermission back to the UI thread
            // from a short-lived thread.
            checkPer(SweepCodeDeliveryActivity.this, () -> {
                Thread th = new Thread(() -> runOnUiThread(() -> requestCameraPermission()));
                th.start();
            }, new String[]{Manifest.permission.CAMERA});
        } else {
            if (!NetworkUtils.isNetworkAvailable(this)) {
                showRetryView();
            } else {
                layBody.setVisibility(View.GONE);
                layType.setVisibility(View.GONE);
                noData.setVisibility(View.VISIBLE);
                ToastUtils.show(getContext(), getString(R.string.system_only_supports_antfarm));
            }
        }
        // Handles bus events. Code 72 closes the screen. Code 2092 with content "1" opens the
        // system picker for an image (request 1235), and with "2" opens the scanner (request
        // 1236). Both set sendType "1", hide the chooser and show the submit button.
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(msg -> {
                    if (msg.code == 72) {
                        finishActivity();
                    }

                    if (msg.code == 2092) {
                        String s = msg.content;
                        if (!TextUtils.isEmpty(s) && s.equals("1")) {
                            setStatusBar();
                            sendType = "1";//从相册
                            layType.setVisibility(View.GONE);
                            titleBar.setBackgroundColor(Color.WHITE);
                            rectCommit.setVisibility(View.VISIBLE);
                            Intent innerIntent = new Intent(Intent.ACTION_GET_CONTENT);
                            innerIntent.addCategory(Intent.CATEGORY_OPENABLE);
                            innerIntent.setType("image/*");
                            startActivityForResult(innerIntent, 1235);
                        }

                        if (!TextUtils.isEmpty(s) && s.equals("2")) {
                            setStatusBar();
                            sendType = "1";//扫码
                            layType.setVisibility(View.GONE);
                            titleBar.setBackgroundColor(Color.WHITE);
                            rectCommit.setVisibility(View.VISIBLE);
                            Intent i = new Intent(SweepCodeDeliveryActivity.this, ScanningActivity.class);
                            startActivityForResult(i, 1236);
                        }


                    }

                }, Throwable::printStackTrace)
        );
        // screenThird uses integer division; for example, a 1920 px window gives 640.
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();//获取窗口高度
        screenThird = screenHeight / 3;

    }

    /**
     * Set from cbSaoCode. While it is true, each accepted 3000 result adds a prefilled row and
     * reopens the scanner after one second.
     */
    boolean continuousScan = false;
    /**
     * Main code shown in tvNum, filled from a scan, a picked image or the presenter, and sent as
     * the first argument of addSale. tvTypeTwo asks the presenter for a code only while this is
     * empty.
     */
    String resultCode = "";

    /**
     * Set to "2" when a product scan is accepted.
     */
    String sourceFlag = "0";

    private int screenHeight;
    private int screenThird;

    //二维码扫码返回
    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent data) {
        // Routes each returning screen by request code: 3000 for product scans, 1235 for picked
        // images, 1234 and 1236 for main code scans, and 10001 for the customer chooser. The scan
        // cases read "result_type" (1 for a decoded result, 2 for a failed decode) and
        // "result_string" from the extras, and they do not look at responseCode.
        super.onActivityResult(requestCode, responseCode, data);
        switch (requestCode) {

            //扫码添加编码
            case 3000:
                if (data == null) {
                    return;
                }
                Bundle extras = data.getExtras();
                if (extras == null) {
                    return;
                }
                if (extras.getInt("result_type") == 1) {
                    String content = extras.getString("result_string");
                    // Only content containing the expected check address is accepted; anything
                    // else gets the counterfeit toast. The product code is the text after the last
                    // '=', so content ending in "?code=AB12" yields "AB12". With no '=',
                    // lastIndexOf gives -1 and the whole content is kept.
                    if (content.contains("http://k.scan-check.example")) {
                        sourceFlag = "2";
                        int lastCode = content.lastIndexOf("=");
                        String s = content.substring(lastCode + 1, content.length());
                        scannedCodes.add(s);
                        // In continuous mode the row is prefilled. Either way, the loop below
                        // writes the code into the row numbered rowCount after checkCode is sent.
                        if (continuousScan) {
                            addCodeRow(s);
                        } else {
                            addEmptyRow();
                        }
                        lastScannedCode = s;
                        presenter.checkCode(s, rowCount);
                        if (layAdd.getChildCount() > 0) {
                            for (int i = 0; i < layAdd.getChildCount(); i++) {
                                NewLineAddCodeView m = (NewLineAddCodeView) layAdd.getChildAt(i);
                                String m_row = m.getTvId().getText().toString();
                                int m_row2 = Integer.parseInt(m_row);
                                if (m_row2 == rowCount) {
                                    m.getEditContent().setText(s);
                                }
                            }
                        }
                        if (continuousScan) {
                            // Reopens the scanner one second later with the same request code, so
                            // the cycle repeats until the switch is turned off.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Intent i = new Intent(SweepCodeDeliveryActivity.this, ScanningActivity.class);
                                    startActivityForResult(i, 3000);                                }
                            }, 1000);//延迟1秒打开

                        }

                    } else {


                        ToastUtils.show(getContext(), getString(R.string.scan_farm_counterfeit));
                    }


                } else if (extras.getInt("result_type") == 2) {
                    Toast.makeText(getContext(), getString(R.string.code_analysis_failure), Toast.LENGTH_LONG).show();
                }
                break;
            case 1235:
                if (data != null) {
                    Uri uri = data.getData();
                    try {
                        // Converts the picked content URI to a file path and decodes the QR code
                        // from that image. Success sets resultCode and tvNum. A failed decode or a
                        // thrown exception shows an error toast and brings back the type chooser,
                        // and no data brings the chooser back without a toast.
                        CodeUtils.analyzeBitmap(ImageUtil.getImageAbsolutePath(SweepCodeDeliveryActivity.this, uri), new CodeUtils.AnalyzeCallback() {
                            @Override
                            public void onAnalyzeSuccess(Bitmap bitmap, String result) {

                                resultCode = result;
                                tvNum.setText(result);
                            }

                            @Override
                            public void onAnalyzeFailed() {
                                Toast.makeText(SweepCodeDeliveryActivity.this.getContext(),
                                        "解析二维码失败", Toast.LENGTH_LONG).show();
                                layType.setVisibility(View.VISIBLE);

                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(SweepCodeDeliveryActivity.this.getContext(),
                                "解析二维码失败", Toast.LENGTH_LONG).show();
                        layType.setVisibility(View.VISIBLE);
                    }

                } else {
                    layType.setVisibility(View.VISIBLE);

                }
                break;
            //二维码
            case 1234:
                // A scan returning no data shows the chooser again. Success only stores and
                // displays the main code.
                if (data == null) {
                    layType.setVisibility(View.VISIBLE);
                    return;
                }
                Bundle extras1 = data.getExtras();
                if (extras1 == null) {
                    return;
                }
                if (extras1.getInt("result_type") == 1) {
                    resultCode = extras1.getString("result_string");
                    tvNum.setText(resultCode);
                } else if (extras1.getInt("result_type") == 2) {
                    Toast.makeText(getContext(), getString(R.string.code_analysis_failure), Toast.LENGTH_LONG).show();
                }
                break;
            // Works like 1234, but success also switches the screen into scan mode: sendType "1",
            // the chooser hidden and a white title bar.
            case 1236:
                if (data == null) {
                    layType.setVisibility(View.VISIBLE);
                    return;
                }
                Bundle extras2 = data.getExtras();
                if (extras2 == null) {
                    return;
                }
                if (extras2.getInt("result_type") == 1) {
                    setStatusBar();
                    sendType = "1";
                    layType.setVisibility(View.GONE);
                    titleBar.setBackgroundColor(Color.WHITE);
                    resultCode = extras2.getString("result_string");
                    tvNum.setText(resultCode);
                } else if (extras2.getInt("result_type") == 2) {
                    Toast.makeText(getContext(), getString(R.string.code_analysis_failure), Toast.LENGTH_LONG).show();
                }
                break;


            // Only a RESULT_OK reply is read. The name fills lName and consigneeName, and a
            // missing name or customer id asks the user to choose again while the received values
            // stay stored.
            case 10001:
                if (responseCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    if (bundle == null) {
                        return;
                    }
                    consignorName = bundle.getString("to_user_name");
                    customerId = bundle.getString("to_customer_id");
                    consigneeName = consignorName;
                    lName.setValue(consignorName);
                    if (TextUtils.isEmpty(consignorName) || TextUtils.isEmpty(customerId)) {
                        ToastUtils.show(getContext(), getString(R.string.please_rechoose));
                    }
                }
                break;
        }


    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Makes the status bar translucent over frame, then sets its color to fully transparent.
        StatusBarUtil.setTranslucentForImageView(this, 1, frame);

        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 设置返回键起作用
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back reports RESULT_OK, drops this activity from App's tracked list and finishes.
            // The key event is still passed to super afterwards.
            this.setResult(RESULT_OK);
            App.getInstance().removeActivity(this);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        super.onStop();

    }
}
