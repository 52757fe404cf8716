/*
 * Lets an agent record goods codes to hand over to a chosen consignee, tied to one bill code held
 * in codeUrl. initThings checks stored agent flags and asks ScanCodePresenter for the agent
 * record; showDaili then logs in with the decoded password, and a bill code comes from a scan or
 * is auto-created. Each goods code is sent through addScanDetail, and showAutoCodeDetail draws or
 * marks a LineAddCodeView row and files the code into successCodes or failedCodes. Rows are
 * deleted on the server unless their code is in failedCodes. Commit sends confirmPdaSales only
 * when there is at least one success and no code is in both lists.
 */
package com.vallavel.lida.ui.administration;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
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

import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.App;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.ChoseMyncTeamActivity;
import com.vallavel.lida.ui.activity.ScanningActivity;
import com.vallavel.lida.ui.administration.presenter.ScanCodePresenter;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.model.AutoCode;
import com.vallavel.lida.ui.mvp.model.AutoCodeDel;
import com.vallavel.lida.ui.mvp.model.Daili;
import com.vallavel.lida.ui.mvp.model.MYNCLogin;
import com.vallavel.lida.ui.mvp.view.AutoCodeView;
import com.vallavel.lida.ui.widget.LineAddCodeView;
import com.vallavel.lida.ui.widget.NoDataView;
import com.vallavel.lida.ui.widget.dialog.InfoHintsDialog;
import com.vallavel.lida.ui.widget.dialog.LoginDaiLiDialog;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.NetworkUtils;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.permission.PermissionCallback;
import com.tellelia.widget.LoadAnimView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.common.LineTextView;
import com.tellelia.widget.shapview.RectButton;
import com.statusbar.util.StatusBarHelper;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class DaiLiGetGoodsSecurityActivity extends BaseActivity implements AutoCodeView {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_type_one)
    TextView tvTypeOne;
    @BindView(R.id.tv_type_two)
    TextView tvTypeTwo;
    @BindView(R.id.layType)
    LinearLayout layType;
    @BindView(R.id.frame)
    FrameLayout frame;
    @BindView(R.id.l_name)
    LineTextView lName;
    @BindView(R.id.lay_add)
    LinearLayout layAdd;
    @BindView(R.id.rectCommit)
    RectButton rectCommit;
    @BindView(R.id.con)
    View include;
    @BindView(R.id.layBody)
    LinearLayout layBody;
    @BindView(R.id.tvSend)
    TextView tvSend;
    @BindView(R.id.edtAddress)
    EditText edtAddress;
    @BindView(R.id.editInput)
    EditText editInput;
    @BindView(R.id.cbSaoCode)
    SwitchCompat cbSaoCode;
    @BindView(R.id.framelayout)
    FrameLayout framelayout;
    @BindView(R.id.layInput)
    LinearLayout layInput;
    @BindView(R.id.laySaoma)
    LinearLayout laySaoma;
    @BindView(R.id.noData)
    NoDataView noData;
    /**
     * Set to "1" after a bill code is scanned or after event 2092, and to "2" after tvTypeTwo;
     * showLogin auto-creates a bill code only in mode "2".
     */
    String mode = "";
    Daili dailiInfo;
    /**
     * Starts at 1 and is incremented before each new row is built, so the first dynamic row gets
     * id 2; deletions decrement it again.
     */
    int itemCount = 1;
    /**
     * Id given to the row most recently built, copied from itemCount.
     */
    int currentIndex = 0;

    String lastScannedCode = "";
    /**
     * Incremented once per code sent and appended to viewIds; for scanned codes showAutoCodeDetail
     * marks the row whose view id equals this value, so it is expected to match the id addScanLine
     * just assigned.
     */
    int codeSeq = 1;

    /**
     * Sequence numbers of sent codes; delete callbacks remove entries by position, each guarded by
     * a size or -1 check.
     */
    List<Integer> viewIds = new ArrayList<>();
    /**
     * String ids of the rows, seeded with "1" for agent users; the scan loop in onActivityResult
     * stops at the first empty entry.
     */
    List<String> viewIdStrings = new ArrayList<String>();
    /**
     * Codes sent so far; cleared together with manualInputs when deliveryMode is "2".
     */
    List<String> inputCodes = new ArrayList<>();
    List<String> manualInputs = new ArrayList<>();
    /**
     * Consignee name from ChoseMyncTeamActivity; while it is empty, manual entry and the scan
     * button refuse to start.
     */
    private String toUserName = "";
    private String toCustomerId;
    private String dailiUsername;
    /**
     * Copy of toUserName that is passed to the delete requests.
     */
    String consignorName = "";
    /**
     * While true, each accepted scan reopens the scanner two seconds later through handler message
     * 1.
     */
    boolean scanContinuous = false;
/**
 * Bill code that every add, delete and confirm request is sent against; filled by request 1234 or
 * 1236, or by showAutoCode.
 */
String codeUrl = "";
    String resultFlag = "";
    /**
     * Default "1"; only the value "2" makes showAutoCodeDetail clear inputCodes and manualInputs.
     */
    String deliveryMode = "1";
    String scanSource = "0";
    private String inputCode;
    private String customerId;
    private boolean deliverySuccess = false;
    /**
     * Codes the server rejected. A code can be added more than once, and the removal helpers drop
     * every copy.
     */
    List<String> failedCodes = new ArrayList<>();
    /**
     * Codes the server accepted; commit needs at least one entry here.
     */
    List<String> successCodes = new ArrayList<>();
/**
 * Message 1 reopens the scanner with request 3000 and is posted with a delay for continuous
 * scanning. The handler is also passed to each row through setData, and onDestroy clears its
 * pending messages.
 */
Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                startActivityForResult(new Intent(DaiLiGetGoodsSecurityActivity.this, ScanningActivity.class), 3000);
                break;
            case 1001:
                msg.getData().getInt("id");
                break;
        }
        super.handleMessage(msg);
    }
};
    /**
     * Taken from the agent record in showDaili; it is part of the prefix that submitCode encodes
     * and decodeBase64 strips.
     */
    private String apiId;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_dai_li_get_goods_security;
    }

    /**
     * createPresenter returns this instance, and every presenter call in this class casts
     * presenter back to ScanCodePresenter.
     */
    public ScanCodePresenter newPresenter() {
        return new ScanCodePresenter();
    }

    /**
     * Inflated from a ViewStub in initThings, which must run before any callback shows or hides
     * it.
     */
    private LoadAnimView loadAnimView;

    @Override
    public void finishActivity() {
        super.finishActivity();
    }

    boolean saoMaScanning = false;
    /**
     * Tracks whether the manual input row is open; the title bar's right text is toggled to match.
     */
    boolean manualEntry = false;

    @Override
    public void initListeners() {
        // A manual code is counted in codeSeq and viewIds, then sent with scan type "2", so
        // showAutoCodeDetail builds a new row showing the returned status.
        tvSend.setOnClickListener(v -> {
            String input = editInput.getText().toString();
            if (!TextUtils.isEmpty(input)) {
                codeSeq += 1;
                viewIds.add(codeSeq);
                inputCodes.add(input);
                ((ScanCodePresenter) presenter).addScanDetail(toUserName, "B", codeUrl, input, "2");
            }
        });
        // The back arrow reports RESULT_OK to the caller before closing, as the hardware back key
        // does.
        titleBar.getImgLeft().setOnClickListener(v -> {
            setResult(RESULT_OK);
            finishActivity();
        });
        titleBar.getTvRight().setOnClickListener(v -> {

        });
        // Setting a click listener again replaces the earlier one, so this is the handler that
        // runs for the right title text.
        titleBar.getTvRight().setOnClickListener(v -> {
            if (TextUtils.isEmpty(toUserName)) {
                ToastUtils.show(getContext(), getString(R.string.choose_the_consignor));
                return;
            }
            if (!manualEntry) {
                manualEntry = true;
                titleBar.getTvRight().setText(getContext().getString(R.string.close_manually_enter));
                layInput.setVisibility(View.VISIBLE);
            } else {
                manualEntry = false;
                titleBar.getTvRight().setText(getContext().getString(R.string.manually_enter));
                layInput.setVisibility(View.GONE);
            }
        });
        layType.setOnClickListener(v -> {

        });

        // Scans the bill code with request 1236; a successful result switches the screen to mode
        // "1".
        tvTypeOne.setOnClickListener(v -> {
            startActivityForResult(new Intent(this, ScanningActivity.class), 1236);
        });

        // Mode "2" asks the server to create a bill code, but only when none is held yet; the
        // answer arrives in showAutoCode.
        tvTypeTwo.setOnClickListener(v -> {
            setStatusBar();
            mode = "2";
            titleBar.setBackgroundColor(Color.WHITE);
            rectCommit.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(codeUrl)) {
                ((ScanCodePresenter) presenter).createAutoCodes("B");
            }
            layType.setVisibility(View.GONE);
        });
        // The consignee can be chosen only once: as soon as the label holds a value, the picker
        // (request 10001, type "3") no longer opens.
        lName.getImgRight().setOnClickListener(v -> {
            if (TextUtils.isEmpty(lName.getTvValue().getText().toString())) {
                Bundle bundle = new BundleBuilder().put("type", "3").getBundle();
                ActivityNavigator.startActivityForResultWithBundle(this, ChoseMyncTeamActivity.class, bundle, 10001);
            } else {
                ToastUtils.show(getContext(), getContext().getString(R.string.the_consignee_cannot_be_modified));
            }
        });

        // Scanning is blocked until a consignee is chosen, because every added code is sent with
        // toUserName.
        laySaoma.setOnClickListener(v -> {
            if (TextUtils.isEmpty(toUserName)) {
                ToastUtils.show(getContext(), getString(R.string.choose_consignee_first));
                return;
            }
            saoMaScanning = true;
            startActivityForResult(new Intent(this, ScanningActivity.class), 3000);
        });

        // Turning the switch on opens the scanner at once; after that each accepted scan schedules
        // the next one.
        cbSaoCode.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                scanContinuous = true;
                startActivityForResult(new Intent(this, ScanningActivity.class), 3000);
            } else {
                scanContinuous = false;
            }
        });

        // Runs once during listener setup, so it only covers rows whose ids are already in viewIds
        // at that moment.
        if (viewIds != null && viewIds.size() > 0) {
            for (int i = 0; i < viewIds.size(); i++) {
                LineAddCodeView codeView = findViewById(viewIds.get(i));
                if (codeView != null) {
                    int finalI = i;
                    codeView.getImgDelete().setOnClickListener(v -> {
                        if (finalI < viewIds.size()) {
                            ((ScanCodePresenter) presenter).deleteSalesDetail(consignorName, codeUrl, codeView.getEditContent().toString(), finalI);
                        }
                    });
                }
            }
        }
        rectCommit.setOnClickListener(v -> {

            // With nothing scanned yet, a hint dialog is shown instead of a commit.
            if (successCodes.size() <= 0 && failedCodes.size() <= 0) {
                InfoHintsDialog dialog = new InfoHintsDialog(getContext(), "getGood", "1");
                dialog.show();
            } else {
                if (successCodes != null && successCodes.size() > 0) {
                    if (failedCodes != null && failedCodes.size() > 0) {
                        /**
                         * 这个for循环是为了将有错误的错误码从中筛选出来 不提交到后台
                         * **/
                        boolean duplicated = false;
                        // Blocks the commit if any failed code also appears among the successes.
                        // For example, successes [A, B] and failures [B] match on B, so a toast
                        // shows and the method returns without confirming. The break only leaves
                        // the inner loop, so the toast can show once for each overlapping failed
                        // code.
                        for (int i = 0; i < failedCodes.size(); i++) {
                            String failedCode = failedCodes.get(i);
                            for (int j = 0; j < successCodes.size(); j++) {
                                String successCode = successCodes.get(j);
                                if (successCode.equals(failedCode)) {
                                    ToastUtils.show(getContext(), getString(R.string.not_selected_correctly));
                                    duplicated = true;
                                    break;
                                }
                            }
                        }
                        if (duplicated) {
                            return;
                        }
                    }
                    ((ScanCodePresenter) presenter).confirmPdaSales(codeUrl);

                } else {
                    // Failures with no successes also end in the hint dialog, not in a commit.
                    InfoHintsDialog dialog = new InfoHintsDialog(getContext(), "getGood", "1");
                    dialog.show();
                }
            }
        });
    }

    /**
     * Set true the first time a detail result comes back.
     */
    boolean submitted = false;
    /**
     * In the row delete handlers, true after the loop means no failed code matched the row's text,
     * so the request must go to the server.
     */
    boolean deleteFailed = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Requests: 3000 scans goods codes, 1234 and 1236 read a bill code, and 10001 returns the
        // chosen consignee.
        super.onActivityResult(requestCode, resultCode, data);
        Bundle bundle = null;
        switch (requestCode) {
            case 3000:
                // A cancelled scan returns no Intent, so nothing is added.
                if (data == null) {
                    return;
                }
                bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    String s;
                    // Only codes from the two accepted scan hosts are used; any other code gets
                    // the counterfeit toast.
                    if (result.contains("http://k.scancodes.example") || result.contains("http://en.scancodes.example")) {
                        addScanLine();
                        scanSource = "2";
                        // Keeps the text after the last '=', so "x?c=ABC" gives "ABC". Without any
                        // '=', lastIndexOf gives -1, so the whole string is kept.
                        s = result.substring(result.lastIndexOf("=") + 1, result.length());
                        inputCodes.add(s);
                        lastScannedCode = s;
                        codeSeq += 1;
                        viewIds.add(codeSeq);
                        ((ScanCodePresenter) presenter).addScanDetail(toUserName, "B", codeUrl, s, "1");
                        // Writes the code into the row whose id equals codeSeq. An empty id
                        // returns from the method at once, which also skips the continuous rescan.
                        for (int i = 0; i < viewIdStrings.size(); i++) {
                            String id = viewIdStrings.get(i);
                            if (TextUtils.isEmpty(id)) {
                                return;
                            }
                            int idNum = Integer.parseInt(id);
                            if (codeSeq == idNum) {
                                LineAddCodeView codeView = findViewById(codeSeq);
                                if (codeView != null) {
                                    codeView.getEditContent().setText(s);
                                }
                            }
                        }
                        if (scanContinuous) {
                            // Posts message 1 after 2000 ms, which reopens the scanner with
                            // request 3000.
                            handler.sendEmptyMessageDelayed(1, 2000);
                        }
                    } else {
                        ToastUtils.show(getContext(), getString(R.string.scan_farm_counterfeit));
                    }
                } else if (bundle.getInt("result_type") == 2) {
                    Toast.makeText(getContext(), getString(R.string.code_analysis_failure), Toast.LENGTH_LONG).show();
                }
                break;
            case 1234:
                // With no result, the mode chooser is shown again so the user can pick another
                // way.
                if (data == null) {
                    layType.setVisibility(View.VISIBLE);

                    return;
                }
                bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt("result_type") == 1) {
                    // Unlike 1236, this path sets the bill code without changing mode or the title
                    // bar.
                    codeUrl = bundle.getString("result_string");
                    tvNum.setText(codeUrl);
                } else if (bundle.getInt("result_type") == 2) {
                    Toast.makeText(getContext(), getString(R.string.code_analysis_failure), Toast.LENGTH_LONG).show();
                }
                break;
            case 1236:
                if (data == null) {
                    layType.setVisibility(View.VISIBLE);

                    return;
                }
                bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt("result_type") == 1) {
                    // A scanned bill code fixes mode "1" and hides the chooser.
                    setStatusBar();
                    mode = "1";
                    layType.setVisibility(View.GONE);
                    titleBar.setBackgroundColor(Color.WHITE);
                    codeUrl = bundle.getString("result_string");
                    tvNum.setText(codeUrl);
                } else if (bundle.getInt("result_type") == 2) {
                    Toast.makeText(getContext(), getString(R.string.code_analysis_failure), Toast.LENGTH_LONG).show();
                }
                break;
            case 10001:
                // The picker must return both a name and a customer id before addScanData
                // registers the consignee on the bill.
                if (resultCode == Activity.RESULT_OK) {
                    Bundle teamBundle = data.getExtras();
                    if (teamBundle == null) return;
                    toUserName = teamBundle.getString("to_user_name");
                    toCustomerId = teamBundle.getString("to_customer_id");
                    consignorName = toUserName;
                    lName.setValue(toUserName);
                    if (!TextUtils.isEmpty(toUserName) && !TextUtils.isEmpty(toCustomerId)) {
                        ((ScanCodePresenter) presenter).addScanData(toUserName, "B", codeUrl, toCustomerId);
                    } else {
                        ToastUtils.show(getContext(), getString(R.string.please_rechoose));
                    }
                }
                break;
        }
    }

    /**
     * Encodes UTF-8 bytes as Base64 with NO_WRAP, so the result has no line breaks; for example
     * "ab" becomes "YWI=". Null or empty input returns "".
     */
    public String encodeBase64(String str) {
        String encodedBase64 = "";
        if (!TextUtils.isEmpty(str)) {
            try {
                encodedBase64 = Base64.encodeToString(str.getBytes("utf-8"), Base64.NO_WRAP);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return encodedBase64;
    }

    /**
     * Decodes Base64 as UTF-8 text, then drops as many leading characters as the fixed prefix plus
     * appId holds, without checking what they are. If prefix and appId are 14 characters and the
     * decoded text is 20, the last 6 are returned. If the decoded text is not longer than the
     * prefix, the encoded input is returned unchanged. A null appId adds the four characters
     * "null" to the prefix.
     */
    public String decodeBase64(String str, String appId) {
        String decodedBase64 = "";
        if (str != null) {
            try {
                decodedBase64 = new String(Base64.decode(str.getBytes(), Base64.NO_WRAP), "utf-8");
                // the decoded text starts with the fixed prefix and the api id
                String srcStr = "examplevendor" + appId;
                if (srcStr.length() < decodedBase64.length()) {
                    decodedBase64 = decodedBase64.substring(srcStr.length(), decodedBase64.length());
                } else {
                    decodedBase64 = str;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return decodedBase64;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // Keeps the keyboard hidden on entry and pans the window instead of resizing when it
        // opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        titleBar.getTvRight().setTextColor(Color.parseColor("#9B9B9B"));
        // A ViewStub can be inflated only once, so this reference is the only handle to the
        // loading view.
        loadAnimView = (LoadAnimView) ((ViewStub) findViewById(R.id.load_anim)).inflate();
        String dailiType = SpUtils.getInstance().getString("daili_type");
        int isDaili = SpUtils.getInstance().getInt("is_daili");
        titleBar.setView(this);
        // Only agents whose stored type is "1" or "3" may use the screen; other users see a
        // network error or a message that the system is not supported.
        if (isDaili == 1 && ("1".equals(dailiType) || "3".equals(dailiType))) {
            titleBar.setBackgroundColor(Color.parseColor("#80000000"));
            titleBar.getTvRight().setTextColor(Color.parseColor("#142C4A"));

            // Once checkPer's callback runs, a worker thread posts the camera permission request
            // back to the UI thread.
            checkPer(this, () -> {
                new Thread(() -> {
                    runOnUiThread(() -> requestCameraPermission());

                }).start();
            }, new String[]{Manifest.permission.CAMERA});

            // Matches the starting value of itemCount, so the first dynamic row gets id 2.
            viewIdStrings.add("1");
            ((ScanCodePresenter) presenter).loadAgentStatus();
        } else {
            if (!NetworkUtils.isNetworkAvailable(this)) {
                showNetworkError();
            } else {
                layBody.setVisibility(View.GONE);
                layType.setVisibility(View.GONE);
                loadAnimView.setVisibility(View.VISIBLE);
                ToastUtils.show(getContext(), getString(R.string.system_only_supports_antfarm));
            }
        }
        addRxBus(RxBus.getDefault().toObservable(EventMessage.class)
                .subscribe(eventMessage -> {
                    // Event 61 carries a customer id or "close"; a real id triggers a login, and
                    // showLogin then submits that id through submitCode.
                    if (eventMessage.type == 61) {
                        customerId = eventMessage.content;
                        if (!"close".equals(customerId)) {
                            loadAnimView.setVisibility(View.VISIBLE);
                            ((ScanCodePresenter) presenter).login(dailiUsername, customerId);
                        } else {
                            finishActivity();
                        }
                    } else if (eventMessage.type == 72) {
                        finishActivity();
                    } else if (eventMessage.type == 2092) {
                        String modle = eventMessage.content;
                        if (!TextUtils.isEmpty(modle) && modle.equals("1")) {
                            setStatusBar();
                            mode = "1";
                            layType.setVisibility(View.GONE);
                            titleBar.setBackgroundColor(Color.WHITE);
                            rectCommit.setVisibility(View.VISIBLE);
                            // Content "1" opens an image picker with request 1235 instead of the
                            // camera scanner.
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            intent.setType("image/*");
                            startActivityForResult(intent, 1235);
                        }
                        if (!TextUtils.isEmpty(modle) && modle.equals("2")) {
                            setStatusBar();
                            mode = "1";
                            layType.setVisibility(View.GONE);
                            titleBar.setBackgroundColor(Color.WHITE);
                            rectCommit.setVisibility(View.VISIBLE);
                            // Content "2" scans the bill code with request 1236, like tvTypeOne.
                            startActivityForResult(new Intent(this, ScanningActivity.class), 1236);
                        }
                    }

                }, Throwable::printStackTrace));
        // Uses the screen height to store one third of it in screenThirdHeight.
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        screenThirdHeight = screenHeight / 3;
    }

    private int screenThirdHeight;
    private int screenHeight;

    @Override
    public void showAutoCode(AutoCode autoCode) {
        // A result id of 1 means the server created a bill code; otherwise the chooser and the
        // translucent title bar come back so another mode can be picked.
        if (1 == autoCode.id) {
            codeUrl = autoCode.url;
            tvNum.setText(autoCode.url);
        } else {
            layType.setVisibility(View.VISIBLE);
            titleBar.setBackgroundColor(Color.parseColor("#80000000"));
            ToastUtils.show(getContext(), autoCode.messages);
        }
    }

    @Override
    public void showAutoCodeResult(AutoCode autoCode) {

        if (autoCode.id == 1) {
            // Only records success in resultFlag; failures show the server message.
            resultFlag = "1";
        } else {
            ToastUtils.show(getContext(), autoCode.messages);
        }
    }

    @Override
    public void showAutoCodeDetail(AutoCode autoCode, String addCode, String scanType) {
        // Clears the manual field for the next entry. Type "2" codes get a new row; type "1" codes
        // mark the row with id codeSeq. Every returned code then goes into successCodes or
        // failedCodes by result id.
        submitted = true;
        inputCode = "";
        editInput.setText("");
        if (scanType.equals("2")) {
            addCodeLine(addCode, autoCode.id);
        } else if (scanType.equals("1")) {
            LineAddCodeView line = findViewById(codeSeq);
            if (line != null) {
                if (autoCode.id == 1) {
                    line.getImgStatus().setImageResource(R.drawable.ic_select_right);
                } else {
                    line.getImgStatus().setImageResource(R.drawable.balck_close);
                }
            }
        }

        if (deliveryMode.equals("2")) {
            inputCodes.clear();
            manualInputs.clear();
        }
        if (autoCode.id == 1) {
            successCodes.add(addCode);
            ToastUtils.show(getContext(), getString(R.string.delivery_success));
            deliverySuccess = true;
        } else {
            failedCodes.add(addCode);
            ToastUtils.show(getContext(), autoCode.messages);
            autoCode.messages.contains("长度错误");
        }
    }

    @Override
    public void showLogin(MYNCLogin mync) {
        // After a good login, mode "2" creates a bill code and a pending customer id from event 61
        // is submitted. After a failed login the loader stays up, and two specific messages reopen
        // the login dialog.
        if (1 == mync.id) {
            loadAnimView.setVisibility(View.GONE);
            if ("2".equals(mode)) {
                ((ScanCodePresenter) presenter).createAutoCodes("B");
            }
            if (!TextUtils.isEmpty(customerId)) {
                submitCode(customerId);
            }
        } else {
            loadAnimView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mync.messages)) {
                ToastUtils.show(getContext(), mync.messages);
                if (getString(R.string.logon_failure).equals(mync.messages)) {
                    LoginDaiLiDialog dialog = new LoginDaiLiDialog(getContext(), "1");
                    dialog.init().show();
                } else if (getString(R.string.input_a_password).equals(mync.messages)) {
                    LoginDaiLiDialog dialog = new LoginDaiLiDialog(getContext(), "1");
                    dialog.init().show();
                }
            } else {
                // An empty failure message is shown as a request timeout.
                ToastUtils.show(getContext(), getString(R.string.request_timeout));
            }
        }
    }

    @Override
    public void showDeleteMessage(AutoCodeDel autoCode, int position, String addCode) {
        // Both outcomes remove the code from the local lists; a position of -1 means there is no
        // viewIds entry to remove.
        if (autoCode.id == 1) {
            removeCodeFromLists(addCode);
            if (position != -1) {
                viewIds.remove(position);
            }
            ToastUtils.show(getContext(), autoCode.messages);
        } else {
            ToastUtils.show(getContext(), autoCode.messages);
            removeCodeFromLists(addCode);
            if (position == -1) {
                return;
            }
            viewIds.remove(position);
        }
    }

    @Override
    public void showDeleteLine(AutoCodeDel autoCode, int position, LineAddCodeView view) {
        // Success and failure are handled the same way: the code leaves both lists, both counters
        // drop by one, and the row animates out.
        deleteFailed = false;
        if (autoCode.id == 1) {
            removeViewFromLists(view);
            itemCount -= 1;
            codeSeq -= 1;
            if (position < viewIds.size()) {
                viewIds.remove(position);
            }
            // The row is removed from layAdd only when the 500 ms animation ends, so it stays in
            // the layout while fading.
            view.animate().alpha(0).rotationX(-180).withEndAction(() -> layAdd.removeView(view))
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .setDuration(500)
                    .start();
            ToastUtils.show(getContext(), autoCode.messages);
        } else {
            ToastUtils.show(getContext(), autoCode.messages);
            removeViewFromLists(view);
            itemCount -= 1;
            codeSeq -= 1;
            if (position < viewIds.size()) {
                viewIds.remove(position);
            }
            view.animate().alpha(0).rotationX(-180).withEndAction(() -> layAdd.removeView(view))
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .setDuration(500)
                    .start();
        }
    }

    @Override
    public void showDelete(AutoCodeDel autoCode) {
        // A successful whole-bill delete closes the screen; a failure only shows the message.
        if (autoCode.id == 1) {
            ToastUtils.show(getContext(), autoCode.messages);
            finishActivity();
        } else {
            ToastUtils.show(getContext(), autoCode.messages);
        }
    }

    @Override
    public void showDaili(Daili daili) {
        dailiInfo = daili;
        // Only type "3" agents log in here, and only when no customer id has arrived from event
        // 61. The name and encoded password are stored in SpUtils before the password is decoded
        // with api_id.
        apiId = daili.api_id;
        if ("3".equals(daili.type)) {
            if (TextUtils.isEmpty(customerId)) {
                SpUtils.getInstance().putString("dailiName", daili.username);
                SpUtils.getInstance().putString("dailiPsw", daili.password);
                String decodeStr = decodeBase64(daili.password, daili.api_id);
                dailiUsername = daili.username;
                ((ScanCodePresenter) presenter).login(dailiUsername, decodeStr);
            }
        }
    }

    @Override
    public void hideLoading() {
        loadAnimView.setVisibility(View.GONE);
        noData.setVisibility(View.VISIBLE);
        noData.getTvHite().setText(getContext().getString(R.string.no_data));
    }

    @Override
    public void clearAutoCode() {
        // Shows the retry view when offline; otherwise shows the empty-data hint in place of the
        // loader.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showNetworkError();
            return;
        } else {
            loadAnimView.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
            noData.getTvHite().setText(getContext().getString(R.string.no_data));
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public void showNetworkError() {
        loadAnimView.setVisibility(View.GONE);
        include.setVisibility(View.VISIBLE);
        Button button = include.findViewById(R.id.button_again);
        // Retry hides the error view and restarts the flow from loadAgentStatus.
        button.setOnClickListener(v -> {
            loadAnimView.setVisibility(View.VISIBLE);
            include.setVisibility(View.GONE);
            ((ScanCodePresenter) presenter).loadAgentStatus();
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back reports RESULT_OK, unregisters the activity from App and finishes it, then still
        // passes the key to super.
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
    protected void onDestroy() {
        // Drops any delayed message 1, so the scanner is not reopened after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void requestCameraPermission() {
        // Both callbacks are empty; the call only triggers the camera permission request.
        checkPer(this, new PermissionCallback() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied() {

            }
        }, Manifest.permission.CAMERA);
    }

    private void submitCode(String code) {
        if (!TextUtils.isEmpty(code)) {
            // Builds the fixed prefix, apiId and the code, then Base64-encodes it. This is the
            // layout decodeBase64 strips, so decoding with the same apiId returns the code.
            String str = encodeBase64("examplevendor" + apiId + code);
            if (str.contains("\n")) {
                str = str.replace("\n", "");
            }
            ((ScanCodePresenter) presenter).changePassword(str);
        }
    }

    @Override
    protected void setStatusBar() {
        // Makes the status bar translucent over frame and fully transparent, so the white title
        // bar shows beneath it.
        super.setStatusBar();
        StatusBarHelper.setTranslucentForView(this, 1, frame);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }

    /**
     * 以下为多码输入时多次扫码的方法
     **/
    private void addScanLine() {

        // Builds a row for a scanned code whose id and index both come from itemCount. A missing
        // consignee only triggers a toast; the row is still added.
        itemCount += 1;
        currentIndex = itemCount;
        LineAddCodeView item = new LineAddCodeView(getContext());
        item.setBackgroundColor(Color.WHITE);
        item.getImgDelete().setVisibility(View.VISIBLE);
        item.setData(handler, currentIndex, "1");
        item.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        item.setId(currentIndex);
        item.getImgSao().setOnClickListener(v -> {
            Intent intent1 = new Intent(this, ScanningActivity.class);
            startActivityForResult(intent1, 1236);
        });
        viewIdStrings.add(String.valueOf(currentIndex));
        if (TextUtils.isEmpty(toUserName)) {
            ToastUtils.show(getContext(), getString(R.string.choose_the_consignor));
        }

        item.getImgDelete().setOnClickListener(v -> {
            // A row whose code is in failedCodes is removed locally with no request; any other
            // row, or any row when failedCodes is empty, is deleted through the presenter.
            if (viewIdStrings.contains(String.valueOf(item.getId()))) {
                viewIdStrings.remove(String.valueOf(item.getId()));
            }
            if (failedCodes != null && failedCodes.size() > 0) {
                deleteFailed = false;
                for (int i = 0; i < failedCodes.size(); i++) {
                    if (item.getEditContent().getText().toString().equals(failedCodes.get(i))) {
                        removeViewFromLists(item);
                        itemCount -= 1;
                        codeSeq -= 1;
                        if (item.getId() < viewIds.size()) {
                            // getId() is an int, so this removes by position, guarded by the size
                            // check.
                            viewIds.remove(item.getId());
                        }
                        item.animate().alpha(0).rotationX(-180).withEndAction(() -> layAdd.removeView(item)).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(500).start();
                        ToastUtils.show(getContext(), getContext().getString(R.string.delete_success));
                        deleteFailed = false;
                        break;
                    } else {
                        deleteFailed = true;
                    }
                }
                if (!deleteFailed) {
                    return;
                }
            }
            ((ScanCodePresenter) presenter).deleteSalesDetailWithView(consignorName, codeUrl, item.getEditContent().getText().toString(), item.getId(), item);
        });

        // The row starts flipped and transparent, then swings into view with an overshoot over 500
        // ms.
        item.setAlpha(0);
        item.setRotationX(180);
        layAdd.addView(item);
        item.animate().alpha(1).rotationX(0)
                .setInterpolator(new AnticipateOvershootInterpolator())
                .setDuration(500).start();
    }


    /**
     * 即添加线性布局
     *
     * @param code
     * @param id
     */

    private void addCodeLine(String code, int id) {
        // Builds a row for a manually entered code: same id scheme as addScanLine, but with type
        // "2", the code already filled in and the status icon set from the server result id.
        itemCount += 1;
        currentIndex = itemCount;
        LineAddCodeView item = new LineAddCodeView(getContext());
        item.setBackgroundColor(Color.WHITE);
        item.getImgDelete().setVisibility(View.VISIBLE);
        if (id == 1) {
            item.getImgStatus().setImageResource(R.drawable.ic_select_right);
        } else {
            item.getImgStatus().setImageResource(R.drawable.balck_close);
        }
        item.setData(handler, currentIndex, "2");
        item.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        item.setId(currentIndex);
        item.getImgSao().setOnClickListener(v -> {
            Intent intent1 = new Intent(this, ScanningActivity.class);
            startActivityForResult(intent1, 1236);
        });
        viewIdStrings.add(String.valueOf(currentIndex));

        item.getEditContent().setText(code);
        item.getImgDelete().setOnClickListener(v -> {
            if (viewIdStrings.contains(String.valueOf(item.getId()))) {
                viewIdStrings.remove(String.valueOf(item.getId()));
            }
            if (failedCodes != null && failedCodes.size() > 0) {
                deleteFailed = false;
                for (int i = 0; i < failedCodes.size(); i++) {
                    // Same local-removal rule as addScanLine: only codes found in failedCodes skip
                    // the server delete.
                    if (item.getEditContent().getText().toString().equals(failedCodes.get(i))) {
                        removeViewFromLists(item);
                        itemCount -= 1;
                        codeSeq -= 1;
                        if (item.getId() < viewIds.size()) {
                            viewIds.remove(item.getId());
                        }
                        item.animate().alpha(0).rotationX(-180).withEndAction(() -> layAdd.removeView(item)).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(500).start();
                        ToastUtils.show(getContext(), getContext().getString(R.string.delete_success));
                        deleteFailed = false;
                        break;
                    } else {
                        deleteFailed = true;
                    }
                }
                if (!deleteFailed) {
                    return;
                }
            }
            ((ScanCodePresenter) presenter).deleteSalesDetailWithView(consignorName, codeUrl, item.getEditContent().getText().toString(), item.getId(), item);
        });
        item.setAlpha(0);
        item.setRotationX(180);
        layAdd.addView(item);
        item.animate().alpha(1).rotationX(0)
                .setInterpolator(new AnticipateOvershootInterpolator())
                .setDuration(500).start();

    }

    private void removeCodeFromLists(String code) {
        // Removes every copy of the code from both lists; the i-- keeps the index on the element
        // that moved up. For example, [A, A, B] minus A leaves [B].
        if (failedCodes != null && failedCodes.size() > 0) {
            for (int i = 0; i < failedCodes.size(); i++) {
                String codeTemp = failedCodes.get(i);
                if (codeTemp.equals(code)) {
                    failedCodes.remove(i--);
                }
            }
        }
        if (successCodes != null && successCodes.size() > 0) {
            for (int i = 0; i < successCodes.size(); i++) {
                String codeTemp = successCodes.get(i);
                if (codeTemp.equals(code)) {
                    successCodes.remove(i--);
                }
            }
        }
    }

    private void removeViewFromLists(LineAddCodeView view) {
        // Same removal as removeCodeFromLists, keyed by the text currently in the row.
        if (failedCodes != null && failedCodes.size() > 0) {
            for (int i = 0; i < failedCodes.size(); i++) {
                String codeTemp = failedCodes.get(i);
                if (codeTemp.equals(view.getEditContent().getText().toString())) {
                    failedCodes.remove(i--);
                }
            }
        }
        if (successCodes != null && successCodes.size() > 0) {
            for (int i = 0; i < successCodes.size(); i++) {
                String codeTemp = successCodes.get(i);
                if (codeTemp.equals(view.getEditContent().getText().toString())) {
                    successCodes.remove(i--);
                }
            }
        }
    }

}
