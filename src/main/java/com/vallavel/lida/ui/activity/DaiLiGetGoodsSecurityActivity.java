/*
 * Runs a goods-shipping screen for agent users. It checks stored agent flags, loads agent data
 * through ScanCodePresenter and logs in. The user then picks a consignee, gets a box code by
 * scanning, from a gallery image or by fetching one, and adds item codes by scanning or typing.
 * Each item code goes to presenter.addCode. The AutoCodeView callbacks mark rows valid or invalid
 * and record codes in successCodes or errorCodes. Results from the scanner, image picker and
 * consignee picker arrive in onActivityResult, keyed by request code.
 */
package com.vallavel.lida.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.ScanCodePresenter;
import com.vallavel.lida.ui.mvp.view.AutoCodeView;
import com.vallavel.lida.ui.mvp.model.AutoCode;
import com.vallavel.lida.ui.mvp.model.AutoCodeDel;
import com.vallavel.lida.ui.mvp.model.Daili;
import com.vallavel.lida.ui.mvp.model.MYNCLogin;
import com.vallavel.lida.ui.widget.LineAddCodeView;
import com.vallavel.lida.ui.widget.NoDataView;
import com.vallavel.lida.ui.widget.dialog.InfoHintsDialog;
import com.vallavel.lida.ui.widget.dialog.LoginDaiLiDialog;
import com.vallavel.lida.ui.widget.utils.ImageUtil;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.permission.PermissionCallback;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.NetworkUtils;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.SpUtils;
import com.tellelia.widget.LoadAnimView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.common.LineTextView;
import com.tellelia.widget.shapview.RectButton;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Each AutoCodeView callback below receives a result object whose id equals 1 on success; any
 * other id is treated as failure, and its messages text is usually shown as a toast.
 */
public class DaiLiGetGoodsSecurityActivity extends BaseActivity implements AutoCodeView {
    @BindView(R.id.framelayout)
    FrameLayout framelayout;
    @BindView(R.id.layBody)
    LinearLayout layBody;
    @BindView(R.id.l_name)
    LineTextView lName;
    @BindView(R.id.noData)
    NoDataView noData;
    @BindView(R.id.laySaoma)
    LinearLayout laySaoma;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.rectCommit)
    RectButton rectCommit;
    @BindView(R.id.layAdd)
    LinearLayout layAdd;
    @BindView(R.id.tvSend)
    TextView tvSend;
    @BindView(R.id.editInput)
    EditText editInput;
    @BindView(R.id.layType)
    LinearLayout layType;
    @BindView(R.id.tvTypeOne)
    TextView tvTypeOne;
    @BindView(R.id.tvTypeTwo)
    TextView tvTypeTwo;
    @BindView(R.id.cb_sao_code)
    SwitchCompat cbSaoCode;
    @BindView(R.id.frame)
    FrameLayout frame;
    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.include)
    View include;//网络错误标识

    @BindView(R.id.edtAddress)
    EditText edtAddress;
    @BindView(R.id.layInput)
    LinearLayout layInput;

    OkHttpUtils httpClient;
    Daili daili;
    private LoadAnimView loadAnim;
    private int screenHeight;
    private int thirdScreenHeight;

    /**
     * Empty until a box-code path is chosen; "1" after a scan or image pick, "2" after choosing to
     * fetch a code, which makes showLogin request one.
     */
    String codeType = "";
    /**
     * Row view ids come from this counter after it is incremented, so starting at 1 gives the
     * first added row id 2.
     */
    int viewCount = 1;

    /**
     * Holds the id given to the most recently created row.
     */
    int currentId = 0;//当前添加到几了
    String lastScanned = "";//上一次扫的二维码
    /**
     * Advanced once per code sent, in step with viewCount, so after the first scan both are 2 and
     * findViewById(lastId) finds that row.
     */
    int lastId = 1;//上一次添加到的id
    /**
     * Collects the lastId value recorded for each code sent; delete handlers remove entries from
     * it by position.
     */
    List<Integer> viewIds = new ArrayList<>();
    /**
     * String ids of rows that exist; seeded with "1" in initThings, appended by each row builder
     * and pruned when a row's delete icon is tapped.
     */
    List<String> viewIdTexts = new ArrayList<>();
    List<String> inputCodes = new ArrayList<>();
    List<String> pendingCodes = new ArrayList<>();
    private String consignorName;//发货人
    private String consignorId;//发货人的ID
    String consignorKey = "";//发货人的KEY


    private String dailiUserName;//代理用户名
    boolean continuousScan = false;//是否持续扫描
    private String daiLiCode;
    /**
     * The box code, sent as context with every addCode, delete, bind and commit request.
     */
    String resultCode = "";//扫描二维码，返回后的结果
    /**
     * Set to "1" once showAutoCodeResult reports a successful commit.
     */
    String commitFlag = "";//判断是否已经提交到后台
    String deliveryType = "1";
    private String addressText;
    String scanType = "0";
    private String apiId;
    private boolean deliverySuccess = false;//是否已经发货成功
    boolean hasResult = false;
    boolean manualEntry = false;//是否是手动输入二维码的状态（是则true）
    List<String> errorCodes = new ArrayList<>();//无效二维码存储
    List<String> successCodes = new ArrayList<>();//有效二维码存储
    private String lastInput;
    /**
     * Set by the row delete handlers when the row's code differs from an errorCodes entry; reset
     * in showDeleteLine.
     */
    boolean notMatched = false;

    /**
     * Message 1 reopens the scanner with request 3000, which continuous scanning schedules 2000 ms
     * after each scan; the same handler is handed to every row through setData.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Intent intent = new Intent(DaiLiGetGoodsSecurityActivity.this, ScanningActivity.class);
                    startActivityForResult(intent, 3000);
                    break;
                case 1001:
                    msg.getData().getInt("id");
                    break;
            }
        }
    };

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_dai_li_get_goods_security;
    }


    @Override
    protected void initThings(Bundle savedInstanceState) {
        // Keeps the keyboard hidden on entry and pans the window rather than resizing it when the
        // keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        titleBar.getTvRight().setTextColor(Color.parseColor("#9B9B9B"));

        //层叠式viewStub的初始化并设置布局
        ViewStub viewStub = (ViewStub) findViewById(R.id.load_anim);
        // The stub must be inflated before any branch below calls showRetryView, which hides
        // loadAnim.
        View inflate = viewStub.inflate();
        loadAnim = (LoadAnimView) inflate;

        // Only is_daili equal to 1 together with daili_type "1" or "3" enables the screen; every
        // other combination shows the retry view when offline, or the no-data state with a toast.
        String dailiType = SpUtils.getInstence().getString("daili_type");

        int isDaili = SpUtils.getInstence().getInt("is_daili");


        titleBar.setView(this);
        if (isDaili == 1) {
            if ("1".equals(dailiType) || "3".equals(dailiType)) {
                titleBar.setBackgroundColor(Color.parseColor("#80000000"));
                titleBar.getTvRight().setTextColor(Color.parseColor("#142C4A"));
                // Once camera permission is granted, requestCamera is posted to the UI thread.
                checkPer(DaiLiGetGoodsSecurityActivity.this, () -> {
                    Thread thread = new Thread(() -> runOnUiThread(() -> {
                        requestCamera();
                    }));
                    thread.start();
                }, Manifest.permission.CAMERA);
                // Matches the initial lastId of 1, so the id lookup in onActivityResult has a
                // first entry.
                viewIdTexts.add("1");
                ((ScanCodePresenter) presenter).loadDaili();
            } else {
                if (!NetworkUtils.isConnected(this)) {
                    showRetryView();
                } else {
                    layBody.setVisibility(View.GONE);
                    layType.setVisibility(View.GONE);
                    noData.setVisibility(View.VISIBLE);
                    ToastUtils.show(getContext(), getString(R.string.system_only_supports_antfarm));
                }

            }
        } else {
            if (!NetworkUtils.isConnected(this)) {
                showRetryView();
            } else {
                layBody.setVisibility(View.GONE);
                layType.setVisibility(View.GONE);
                noData.setVisibility(View.VISIBLE);
                ToastUtils.show(getContext(), getString(R.string.system_only_supports_antfarm));
            }

        }
        // Event 61 carries a code that is used as the login password, or "close" to leave; event
        // 72 leaves. Event 2092 with value "1" opens the image picker (1235), and with value "2"
        // opens the scanner (1236); both switch codeType to "1".
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class)
                .subscribe(eventMessage -> {
                    if (eventMessage.type == 61) {
                        daiLiCode = eventMessage.value;
                        if (!"close".equals(daiLiCode)) {
                            loadAnim.setVisibility(View.VISIBLE);
                            ((ScanCodePresenter) presenter).login(dailiUserName, daiLiCode);
                        } else {
                            // A "close" value finishes the screen instead of logging in.
                            finishActivity();
                        }
                    } else if (eventMessage.type == 72) {
                        finishActivity();
                    } else if (eventMessage.type == 2092) {
                        String string = eventMessage.value;
                        // TextUtils.isEmpty guards the equals call, so a null value matches
                        // neither branch.
                        if (!TextUtils.isEmpty(string) && string.equals("1")) {
                            setStatusBar();
                            codeType = "1";
                            layType.setVisibility(View.GONE);
                            titleBar.setBackgroundColor(Color.WHITE);
                            rectCommit.setVisibility(View.VISIBLE);

                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            intent.setType("image/*");
                            startActivityForResult(intent, 1235);
                        }
                        if (!TextUtils.isEmpty(string) && string.equals("2")) {
                            setStatusBar();
                            codeType = "1";
                            layType.setVisibility(View.GONE);
                            titleBar.setBackgroundColor(Color.WHITE);
                            rectCommit.setVisibility(View.VISIBLE);
                            Intent intent = new Intent(this, ScanningActivity.class);
                            startActivityForResult(intent, 1236);
                        }
                    }


                }, Throwable::printStackTrace));
        // For a 1920-pixel-tall display, thirdScreenHeight becomes 640.
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        thirdScreenHeight = screenHeight / 3;

    }

    /**
     * Encodes the UTF-8 bytes of s as Base64 without line breaks, so "ab" gives "YWI="; null or
     * empty input, or an encoding failure, returns "".
     */
    public String encodeBase64(String s) {
        if (!TextUtils.isEmpty(s)) {
            try {
                byte[] bytes = s.getBytes("utf-8");
                return Base64.encodeToString(bytes, Base64.NO_WRAP);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Decodes content and drops as many leading characters as the fixed eight-character prefix
     * plus key take up. With a two-character key, 10 characters are dropped, so a 14-character
     * decoded text yields its last 4. The prefix text itself is not compared.
     */
    public String decodeBase64WithKey(String content, String key) {
        if (content != null) {
            try {
                String result = new String(Base64.decode(content.getBytes(), Base64.NO_WRAP), "utf-8");
                String apiKey = "acmesoft" + key;
                // If the decoded text is not longer than the prefix, the original still-encoded
                // content is returned unchanged.
                if (apiKey.length() < result.length()) {
                    return result.substring(apiKey.length(), result.length());
                } else {
                    return content;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // Null content, or a failed charset lookup, returns "".
        return "";
    }


    public ScanCodePresenter newPresenter() {
        return new ScanCodePresenter();
    }

    @Override
    public void showAutoCode(AutoCode code) {
        if (1 == code.id) {
            resultCode = code.url;
            tvNum.setText(code.url);
        } else {
            layType.setVisibility(View.VISIBLE);
            titleBar.setBackgroundColor(Color.parseColor("#80000000"));
            ToastUtils.show(getContext(), code.messages);
        }
    }

    /**
     * 关于所有二维码的添加反馈
     */
    @Override
    public void showAutoCodeDetail(AutoCode code, String scanResult, String type) {
        // Clears both the input field and lastInput so the next typed code starts empty.
        hasResult = true;
        lastInput = "";
        editInput.setText("");

        // Type "2" comes from typed codes, which have no row yet, so one is built. Type "1" comes
        // from scans, whose row already exists under id lastId and only needs its status icon set.
        if (type.equals("2")) {
            addCodeRow(scanResult, code.id);
        } else if (type.equals("1")) {

            LineAddCodeView id = (LineAddCodeView) findViewById(lastId);
            if (id != null) {
                if (code.id == 1) {
                    id.getImgStatus().setImageResource(R.drawable.ic_select_right);
                } else {
                    id.getImgStatus().setImageResource(R.drawable.balck_close);
                }
            }
        }

        // When deliveryType is "2" the pending input lists are emptied after every answer.
        if (deliveryType.equals("2")) {
            inputCodes.clear();
            pendingCodes.clear();
        }

        // Each answer puts the code into exactly one list. Sending the same code twice can place
        // it in both, which the commit handler rejects.
        if (code.id == 1) {
            successCodes.add(scanResult);
            ToastUtils.show(getContext(), getString(R.string.delivery_success));
            deliverySuccess = true;
        } else {
            errorCodes.add(scanResult);
            ToastUtils.show(getContext(), code.messages);
            code.messages.contains("长度错误");
        }
    }

    @Override
    public void showDelete(AutoCodeDel code) {
        if (code.id == 1) {

            ToastUtils.show(getContext(), code.messages);

            finishActivity();
        } else {
            ToastUtils.show(getContext(), code.messages);
        }
    }

    /**
     * 行删除
     */
    @Override
    public void showDeleteLine(AutoCodeDel code, int position, LineAddCodeView viewById) {
        notMatched = false;
        if (code.id == 1) {
            removeViewCode(viewById);
            viewCount--;
            lastId--;
            // The size check keeps a position past the end from throwing.
            if (position < viewIds.size()) {
                viewIds.remove(position);
            }
            // The view is removed only in the end action, so it stays in layAdd until the fold
            // animation finishes.
            viewById.animate().alpha(0f).rotationX(-180f)
                    .withEndAction(() -> {
                        layAdd.removeView(viewById);
                    })
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .setDuration(500).start();
            ToastUtils.show(getContext(), code.messages);
        } else {
            ToastUtils.show(getContext(), code.messages);
            removeViewCode(viewById);
            viewCount--;
            lastId--;
            if (position < viewIds.size()) {
                viewIds.remove(position);
            }
            viewById.animate().alpha(0f).rotationX(-180f)
                    .withEndAction(() -> {
                        layAdd.removeView(viewById);
                    })
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .setDuration(500).start();
        }

    }

    @Override
    public void showDeleteMessage(AutoCodeDel code, int postion, String scanResult) {
        if (code.id == 1) {
            removeCodeFromLists(scanResult);
            if (postion != -1) {
                viewIds.remove(postion);
            }
            ToastUtils.show(getContext(), code.messages);
        } else {
            ToastUtils.show(getContext(), code.messages);
            removeCodeFromLists(scanResult);
            if (postion != -1) {
                viewIds.remove(postion);
            }
        }
    }

    /**
     * 从成功和失败的列表删除
     */
    private void removeCodeFromLists(String scanResult) {
        if (errorCodes != null && errorCodes.size() > 0) {
            for (int i = 0; i < errorCodes.size(); i++) {
                String error = errorCodes.get(i);
                if (error.equals(scanResult)) {
                    errorCodes.remove(i);
                }
            }
        }

        if (successCodes != null && successCodes.size() > 0) {
            for (int i = 0; i < successCodes.size(); i++) {
                String success = successCodes.get(i);
                if (success.equals(scanResult)) {
                    successCodes.remove(i);
                }
            }
        }
    }

    /**
     * 代理登录
     */
    @Override
    public void showDaili(Daili daili) {

        this.daili = daili;
        apiId = daili.api_id;

        // Auto-login happens only for agent type "1" when no code has arrived through event 61.
        // The stored password is decoded with api_id before being sent.
        if ("1".equals(daili.type) && TextUtils.isEmpty(daiLiCode)) {
            SpUtils.getInstence().put("dailiName", daili.username);
            SpUtils.getInstence().put("dailiPsw", daili.password);
            String decodeKey = decodeBase64WithKey(daili.password, daili.api_id);
            dailiUserName = daili.username;
            ((ScanCodePresenter) presenter).login(dailiUserName, decodeKey);
        }
    }

    @Override
    public void showLogin(MYNCLogin myncLogin) {
        if (1 == myncLogin.id) {
            loadAnim.setVisibility(View.GONE);
            this.httpClient = httpClient;
            if ("2".equals(codeType)) {
                ((ScanCodePresenter) presenter).getAutoCode("B");
            }
            if (!TextUtils.isEmpty(daiLiCode)) {
                sendEncodedCode(daiLiCode);
            }
        } else {
            loadAnim.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(myncLogin.messages)) {
                ToastUtils.show(getContext(), myncLogin.messages);

                // Only these two server messages reopen the agent login dialog; other failures
                // just show the message, and an empty message shows a timeout toast.
                if (getString(R.string.logon_failure).equals(myncLogin.messages)) {
                    new LoginDaiLiDialog(getContext(), "1").init().show();
                } else if (getString(R.string.input_a_password).equals(myncLogin.messages)) {
                    new LoginDaiLiDialog(getContext(), "1").init().show();
                }
            } else {
                ToastUtils.show(getContext(), getString(R.string.request_timeout));
            }

        }
    }

    /**
     * 取消加载动画
     */
    @Override
    public void hideLoading() {
        loadAnim.setVisibility(View.GONE);
        noData.setVisibility(View.VISIBLE);
        noData.getTvHite().setText(getContext().getString(R.string.no_data));
    }

    @Override
    public void showAutoCodeResult(AutoCode autoCode) {
        if (autoCode.id == 1) {
            commitFlag = "1";
        } else {
            ToastUtils.show(getContext(), autoCode.messages);
        }
    }

    @Override
    public void clearAutoCode() {
        if (!NetworkUtils.isConnected(this)) {
            showRetryView();
            return;
        }
        loadAnim.setVisibility(View.GONE);
        noData.setVisibility(View.VISIBLE);
        noData.getTvHite().setText(getContext().getString(R.string.no_data));
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public void showRetryView() {
        // The retry button restarts the same load path initThings uses, with the animation shown
        // until showDaili or another callback answers.
        loadAnim.setVisibility(View.GONE);
        include.setVisibility(View.VISIBLE);
        Button button = (Button) include.findViewById(R.id.button_again);
        button.setOnClickListener(v -> {
            loadAnim.setVisibility(View.VISIBLE);
            include.setVisibility(View.GONE);
            ((ScanCodePresenter) presenter).loadDaili();
        });
    }

    @Override
    public void finishActivity() {
        super.finishActivity();
    }

    @Override
    public void initListeners() {
        //发送键盘输入的条形码到后台
        tvSend.setOnClickListener(view -> {
            // lastId and viewIds advance before the request so that id and list stay in step with
            // the row addCodeRow creates when the answer comes back with type "2".
            String codes = editInput.getText().toString();
            if (!TextUtils.isEmpty(codes)) {
                lastId++;
                viewIds.add(lastId);
                inputCodes.add(codes);

                ((ScanCodePresenter) presenter).addCode(consignorName, "B", resultCode, codes, "2");
            }
        });
        titleBar.getImgLeft().setOnClickListener(view -> {
            // Reports RESULT_OK to the caller whether or not anything was committed.
            setResult(RESULT_OK);
            finishActivity();
        });

        titleBar.getTvRight().setOnClickListener(view -> {
            // Manual entry can only be toggled after a consignee is chosen; each tap flips
            // manualEntry, the button text and the input row's visibility.
            if (TextUtils.isEmpty(consignorName)) {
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
        tvTypeOne.setOnClickListener(v -> {
            // The scan result returns under request 1236, which sets the box code.
            Intent intent = new Intent(this, ScanningActivity.class);
            startActivityForResult(intent, 1236);

        });
        tvTypeTwo.setOnClickListener(v -> {
            setStatusBar();
            // Choosing the fetch path only requests a code when none is held yet, so an existing
            // box code is kept.
            codeType = "2";
            titleBar.setBackgroundColor(Color.WHITE);
            rectCommit.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(resultCode)) {
                ((ScanCodePresenter) presenter).getAutoCode("B");
            }
            layType.setVisibility(View.GONE);
        });
        lName.getImgRight().setOnClickListener(v -> {
            // The consignee can be picked once; after a name is shown, taps only show a toast. The
            // picker answers under request 10001.
            if (TextUtils.isEmpty(lName.getTvValue().getText().toString())) {
                ActivityNavigator.startActivityForResultWithBundle(DaiLiGetGoodsSecurityActivity.this, ChoseMyncTeamActivity.class
                        , new BundleBuilder().put("type", "3").getBundle(), 10001);
            } else {
                ToastUtils.show(getContext(), getContext().getString(R.string.the_consignee_cannot_be_modified));
            }
        });
        laySaoma.setOnClickListener(v -> {
            // Scanning an item needs a consignee first, because addCode sends consignorName.
            if (TextUtils.isEmpty(consignorName)) {
                ToastUtils.show(getContext(), getString(R.string.choose_consignee_first));
                return;
            }
            Intent intent = new Intent(this, ScanningActivity.class);
            startActivityForResult(intent, 3000);
        });
        cbSaoCode.setOnCheckedChangeListener((button, enable) -> {
            // Turning the switch on starts the first scan; later scans are chained through handler
            // message 1 while continuousScan stays true.
            if (enable) {
                continuousScan = true;
                Intent intent = new Intent(this, ScanningActivity.class);
                startActivityForResult(intent, 3000);
            } else {
                continuousScan = false;
            }
        });
        // Attaches delete handlers to rows whose ids are already in viewIds; the loop index,
        // captured as id, is passed to deleteCode as the position.
        if (viewIds != null && viewIds.size() > 0) {
            for (int i = 0; i < viewIds.size(); i++) {
                int idInt = viewIds.get(i);
                LineAddCodeView viewById = (LineAddCodeView) findViewById(idInt);
                if (viewById != null) {
                    int id = i;
                    viewById.getImgDelete().setOnClickListener(view -> {
                        if (id < viewIds.size()) {
                            ((ScanCodePresenter) presenter).deleteCode(consignorKey, resultCode, viewById.getEditContent().toString(), id);//删除的时候用
                        }

                    });
                }
            }
        }

        rectCommit.setOnClickListener(v -> {
            // No codes at all, or only invalid ones, open the hint dialog instead of committing.
            if (successCodes.size() > 0 || errorCodes.size() > 0) {
                if (successCodes != null && successCodes.size() > 0) {
                    if (errorCodes != null && errorCodes.size() > 0) {
                        // Any code found in both lists stops the commit. For example, success [A,
                        // B] and error [B] share B, so a toast is shown and nothing is sent.
                        boolean duplicated = false;
                        for (int i = 0; i < errorCodes.size(); i++) {
                            String errorCode = errorCodes.get(i);
                            for (int j = 0; j < successCodes.size(); j++) {
                                String successCode = successCodes.get(j);
                                if (successCode.equals(errorCode)) {
                                    //相同，需要将错误的删除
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
                    ((ScanCodePresenter) presenter).commitCodes(resultCode);
                } else {
                    new InfoHintsDialog(getContext(), "getGood", "1").show();
                }

            } else {
                new InfoHintsDialog(getContext(), "getGood", "1").show();
            }
        });


        edtAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the latest address text in a field on every edit.
                addressText = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        com.jaeger.library.StatusBarUtil.setTranslucentForImageView(this, 1, frame);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }

    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent data) {
        super.onActivityResult(requestCode, responseCode, data);
        if (requestCode == 3000) {
            if (data == null) {
                return;
            }
            Bundle extras = data.getExtras();
            if (extras == null) {
                return;
            }
            // result_type 1 means a decoded string came back and 2 means decoding failed; a
            // missing intent or extras is ignored.
            if (extras.getInt("result_type") == 1) {
                String codes = extras.getString("result_string");

                // Only scans containing the expected address are accepted, and the item code is
                // the text after the last "=", so "...?c=ABC123" yields "ABC123".
                if (codes.contains("http://k.codes.example")) {
                    scanType = "2";
                    codes = codes.substring(codes.lastIndexOf("=") + 1, codes.length());
                    inputCodes.add(codes);
                    // Continuous mode builds a row already holding the code; otherwise an empty
                    // row is added and filled by the loop below.
                    if (continuousScan) {
                        addScannedRow(codes);
                    } else {
                        addScanRow();

                    }
                    lastScanned = codes;
                    // The row was built first (viewCount++), then lastId advances, so both equal
                    // the new row's id. Starting from 1 and 1, the row and lastId are both 2.
                    lastId++;
                    viewIds.add(lastId);
                    ((ScanCodePresenter) presenter).addCode(consignorName, "B", resultCode, codes, "1");
                    for (int i = 0; i < viewIdTexts.size(); i++) {

                        String s = viewIdTexts.get(i);
                        // An empty entry returns from onActivityResult, so the delayed rescan
                        // below is not scheduled.
                        if (TextUtils.isEmpty(s)) {
                            return;
                        }
                        int anInt = Integer.parseInt(s);
                        // Writes the scanned code into the row whose id equals lastId.
                        if (lastId == anInt) {
                            LineAddCodeView id = (LineAddCodeView) findViewById(lastId);
                            if (id != null) {
                                id.getEditContent().setText(codes);
                            }
                        }
                    }
                    if (continuousScan) {
                        // Reopens the scanner after 2000 ms through handler message 1.
                        handler.sendEmptyMessageDelayed(1, 2000);
                    }
                } else {
                    ToastUtils.show(getContext(), getString(R.string.scan_farm_counterfeit));
                }

            } else if (extras.getInt("result_type") == 2) {
                Toast.makeText(getContext(), getString(R.string.code_analysis_failure), Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 1234) {
            if (data == null) {
                // A cancelled scan brings the type chooser back.
                layType.setVisibility(View.VISIBLE);
                return;
            }
            Bundle extras = data.getExtras();
            if (extras == null) {
                return;
            }
            if (extras.getInt("result_type") == 1) {
                String result = extras.getString("result_string");
                resultCode = result;
                tvNum.setText(result);

            } else if (extras.getInt("result_type") == 2) {
                Toast.makeText(getContext(), getString(R.string.code_analysis_failure), Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 1235) {
            // The picked image's path is decoded by CodeUtils; the decoded text becomes the box
            // code, and any failure shows the type chooser again.
            if (data != null) {
                Uri uri = data.getData();
                try {
                    CodeUtils.analyzeBitmap(ImageUtil.getImageAbsolutePath(this, uri), new CodeUtils.AnalyzeCallback() {
                        @Override
                        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                            resultCode = result;
                            tvNum.setText(result);
                        }

                        @Override
                        public void onAnalyzeFailed() {
                            Toast.makeText(getContext(), "解析二维码失败", Toast.LENGTH_LONG).show();
                            layType.setVisibility(View.VISIBLE);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getContext(), getString(R.string.code_analysis_failure), Toast.LENGTH_LONG).show();
                    layType.setVisibility(View.VISIBLE);
                }

            } else {
                layType.setVisibility(View.VISIBLE);
            }
        } else if (requestCode == 1236) {
            // A cancelled box-code scan shows the type chooser again; a good one hides it and sets
            // resultCode.
            if (data == null) {
                layType.setVisibility(View.VISIBLE);
                return;
            }
            Bundle extras = data.getExtras();
            if (extras == null) {
                return;
            }
            if (extras.getInt("result_type") == 1) {
                setStatusBar();
                codeType = "1";
                layType.setVisibility(View.GONE);
                titleBar.setBackgroundColor(Color.WHITE);
                String result = extras.getString("result_string");
                resultCode = result;
                tvNum.setText(result);


            } else if (extras.getInt("result_type") == 2) {
                Toast.makeText(getContext(), getString(R.string.code_analysis_failure), Toast.LENGTH_LONG).show();
            }
        } else {
            // Only a RESULT_OK answer from the consignee picker is used; the consignee name also
            // serves as consignorKey for deletes.
            if (responseCode == RESULT_OK) {
                if (requestCode == 10001) {
                    Bundle bundle = data.getExtras();
                    if (bundle == null) {
                        return;
                    }
                    consignorName = bundle.getString("to_user_name");
                    consignorId = bundle.getString("to_customer_id");
                    consignorKey = consignorName;
                    lName.setValue(consignorName);
                    // Binding needs both name and id; if either is empty the user is asked to
                    // choose again.
                    if (!TextUtils.isEmpty(consignorName) && !TextUtils.isEmpty(consignorId)) {
                        ((ScanCodePresenter) presenter).bindConsignee(consignorName, "B", resultCode, consignorId);
                    } else {
                        ToastUtils.show(getContext(), getString(R.string.please_rechoose));
                    }

                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Drops a pending rescan message, so the scanner is not started after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back reports RESULT_OK and removes this screen from the App's activity list before
        // finishing.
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

    private void requestCamera() {
        // Both permission callbacks are empty, so the check's outcome changes nothing here.
        PermissionCallback permissionListener = new PermissionCallback() {
            @Override
            public void onGranted() {

            }

            @Override
            public void onDenied() {
            }
        };
        checkPer(this, permissionListener, Manifest.permission.CAMERA);
    }

    /**
     * 扫描二维码后动态添加一行二维码
     */
    @SuppressLint("ClickableViewAccessibility")
    private void addScannedRow(String codes) {
        viewCount++;
        currentId = viewCount;
        LineAddCodeView newLine = new LineAddCodeView(getContext());
        newLine.setBackgroundColor(Color.WHITE);
        newLine.getImgDelete().setVisibility(View.VISIBLE);
        // Hands the row the shared handler, its id and type "1" for scanned rows.
        newLine.setData(handler, currentId, "1");
        newLine.getEditContent().setText(codes);
        newLine.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        newLine.setId(currentId);
        int rowId = currentId;
        // The row's scan icon sets the box code (request 1236), not the row's own text.
        newLine.getImgSao().setOnClickListener(view -> {
            Intent intent = new Intent(DaiLiGetGoodsSecurityActivity.this, ScanningActivity.class);
            startActivityForResult(intent, 1236);

        });
        viewIdTexts.add(String.valueOf(currentId));
        // Only a toast warns about a missing consignee; the row is still added.
        if (TextUtils.isEmpty(consignorName)) {
            ToastUtils.show(getContext(), getString(R.string.choose_the_consignor));
        }
        newLine.getImgDelete().setOnClickListener(v -> {
            // The row's id string leaves viewIdTexts before either delete path runs.
            if (viewIdTexts.contains(String.valueOf(rowId))) {
                viewIdTexts.remove(String.valueOf(rowId));
            }
            if (errorCodes != null && errorCodes.size() > 0) {
                for (int i = 0; i < errorCodes.size(); i++) {
                    String code = errorCodes.get(i);
                    if (newLine.getEditContent().getText().toString().equals(code)) {
                        removeViewCode(newLine);
                        viewCount--;
                        lastId--;
                        if (rowId < viewIds.size()) {
                            viewIds.remove(rowId);
                        }
                        newLine.animate().alpha(0f).rotationX(-180f)
                                .withEndAction(() -> {
                                    layAdd.removeView(newLine);
                                })
                                .setInterpolator(new AccelerateDecelerateInterpolator())
                                .setDuration(500).start();
                        ToastUtils.show(getContext(), getContext().getString(R.string.delete_success));
                        return;
                    } else {
                        notMatched = true;
                    }
                }
                if (!notMatched) {
                    return;
                }
            }
            ((ScanCodePresenter) presenter).deleteCodeLine(consignorKey, resultCode, newLine.getEditContent().getText().toString(), rowId, newLine);//删除的时候用
        });
        // The row starts transparent and flipped 180 degrees, then animates upright over 500 ms.
        newLine.setAlpha(0f);
        newLine.setRotationX(180f);
        layAdd.addView(newLine);
        newLine.animate()
                .alpha(1f)
                .rotationX(0f)
                .setInterpolator(new AnticipateOvershootInterpolator())
                .setDuration(500)
                .start();
    }

    /**
     * 将代理码与 apiId 拼接后 Base64 编码并提交
     */
    private void sendEncodedCode(String code) {
        // Joins the fixed prefix, apiId and code, Base64-encodes the result and submits it; an
        // empty code sends nothing.
        if (!TextUtils.isEmpty(code)) {
            String encode = "acmesoft" + apiId + code;
            String s = encodeBase64(encode);
            if (s.contains("\n")) {
                s = s.replace("\n", "");
            }
            ((ScanCodePresenter) presenter).submitDailiCode(s);
        }
    }

    /**
     * 手动输入的状态下创建添加一行
     */
    @SuppressLint("ClickableViewAccessibility")
    private void addCodeRow(String scanResult, int id) {
        viewCount++;
        currentId = viewCount;
        LineAddCodeView newLineHaveDel = new LineAddCodeView(getContext());
        newLineHaveDel.setBackgroundColor(Color.WHITE);
        newLineHaveDel.getImgDelete().setVisibility(View.VISIBLE);
        if (id == 1) {
            newLineHaveDel.getImgStatus().setImageResource(R.drawable.ic_select_right);
        } else {
            newLineHaveDel.getImgStatus().setImageResource(R.drawable.balck_close);
        }
        newLineHaveDel.setData(handler, currentId, "2");
        newLineHaveDel.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        newLineHaveDel.setId(currentId);
        int rowId = currentId;
        newLineHaveDel.getImgSao().setOnClickListener(v -> {
            Intent intent = new Intent(DaiLiGetGoodsSecurityActivity.this, ScanningActivity.class);
            startActivityForResult(intent, 1236);

        });
        viewIdTexts.add(String.valueOf(currentId));
        newLineHaveDel.getEditContent().setText(scanResult);
        newLineHaveDel.getImgDelete().setOnClickListener(v -> {
            if (viewIdTexts.contains(String.valueOf(rowId))) {
                viewIdTexts.remove(String.valueOf(rowId));
            }
            if (errorCodes != null && errorCodes.size() > 0) {
                for (int i = 0; i < errorCodes.size(); i++) {
                    String code = errorCodes.get(i);
                    if (newLineHaveDel.getEditContent().getText().toString().equals(code)) {
                        removeViewCode(newLineHaveDel);
                        viewCount--;
                        lastId--;
                        if (rowId < viewIds.size()) {
                            viewIds.remove(rowId);
                        }
                        newLineHaveDel.animate().alpha(0f).rotationX(-180f)
                                .withEndAction(() -> {
                                    layAdd.removeView(newLineHaveDel);
                                })
                                .setInterpolator(new AccelerateDecelerateInterpolator())
                                .setDuration(500).start();
                        ToastUtils.show(getContext(), getContext().getString(R.string.delete_success));
                        return;
                    } else {
                        notMatched = true;
                    }
                }
                if (!notMatched) {
                    return;
                }
            }
            ((ScanCodePresenter) presenter).deleteCodeLine(consignorKey, resultCode, newLineHaveDel.getEditContent().getText().toString(), rowId, newLineHaveDel);//删除的时候用
        });
        newLineHaveDel.setAlpha(0f);
        newLineHaveDel.setRotationX(180f);
        layAdd.addView(newLineHaveDel);
        newLineHaveDel.animate()
                .alpha(1f)
                .rotationX(0f)
                .setInterpolator(new AnticipateOvershootInterpolator())
                .setDuration(500)
                .start();
    }

    /**
     * 从错误和和成功码列表中删除指定的二维码
     */
    private void removeViewCode(LineAddCodeView newLineHaveDel) {
        if (errorCodes != null && errorCodes.size() > 0) {
            for (int i = 0; i < errorCodes.size(); i++) {
                if (errorCodes.get(i).equals(newLineHaveDel.getEditContent().getText().toString())) {
                    errorCodes.remove(i--);
                }
            }
        }

        if (successCodes != null && successCodes.size() > 0) {
            for (int i = 0; i < successCodes.size(); i++) {
                if (successCodes.get(i).equals(newLineHaveDel.getEditContent().getText().toString())) {
                    successCodes.remove(i--);
                }
            }
        }
    }

    /**
     * 添加一行未填入内容的扫码行
     */
    @SuppressLint("ClickableViewAccessibility")
    private void addScanRow() {
        viewCount++;
        currentId = viewCount;
        LineAddCodeView newLine = new LineAddCodeView(getContext());
        newLine.setBackgroundColor(Color.WHITE);
        newLine.getImgDelete().setVisibility(View.VISIBLE);
        newLine.setData(handler, currentId, "1");

        newLine.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        newLine.setId(currentId);
        int rowId = currentId;
        newLine.getImgSao().setOnClickListener(v -> {
            Intent intent = new Intent(DaiLiGetGoodsSecurityActivity.this, ScanningActivity.class);
            startActivityForResult(intent, 1236);

        });
        viewIdTexts.add(String.valueOf(currentId));
        if (TextUtils.isEmpty(consignorName)) {
            ToastUtils.show(getContext(), getString(R.string.choose_the_consignor));
        }
        newLine.getImgDelete().setOnClickListener(v -> {
            if (viewIdTexts.contains(String.valueOf(rowId))) {
                viewIdTexts.remove(String.valueOf(rowId));
            }
            if (errorCodes != null && errorCodes.size() > 0) {
                for (int i = 0; i < errorCodes.size(); i++) {
                    String code = errorCodes.get(i);
                    if (newLine.getEditContent().getText().toString().equals(code)) {
                        removeViewCode(newLine);
                        viewCount--;
                        lastId--;
                        if (rowId < viewIds.size()) {
                            viewIds.remove(rowId);
                        }
                        newLine.animate().alpha(0f).rotationX(-180f)
                                .withEndAction(() -> {
                                    layAdd.removeView(newLine);
                                })
                                .setInterpolator(new AccelerateDecelerateInterpolator())
                                .setDuration(500).start();
                        ToastUtils.show(getContext(), getContext().getString(R.string.delete_success));
                        return;
                    } else {
                        notMatched = true;
                    }
                }
                if (!notMatched) {
                    return;
                }
            }
            ((ScanCodePresenter) presenter).deleteCodeLine(consignorKey, resultCode, newLine.getEditContent().getText().toString(), rowId, newLine);//删除的时候用
        });
        newLine.setAlpha(0f);
        newLine.setRotationX(180f);
        layAdd.addView(newLine);
        newLine.animate()
                .alpha(1f)
                .rotationX(0f)
                .setInterpolator(new AnticipateOvershootInterpolator())
                .setDuration(500)
                .start();
    }

}
