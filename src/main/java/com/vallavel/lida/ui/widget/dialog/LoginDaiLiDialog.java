/*
 * Password prompt dialog whose behaviour depends on the constructor used. With outpassword 0,
 * which the one-argument and String-argument constructors keep, submit posts the trimmed text as
 * event 61 on RxBus and dismisses, and cancel posts 61 with "close". With outpassword 1, submit
 * runs getData, which checks the text with the server. On success it either opens
 * PictureLockActivity or posts event 2070 carrying close. Empty input only shows a toast and keeps
 * the dialog open.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.PictureLockActivity;
import com.vallavel.lida.ui.mvp.presenter.AgentPresenter8;
import com.tellelia.cons.AppConfig;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.TextField;
import com.tellelia.widget.shapview.RectButton;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginDaiLiDialog extends TwoYDialog {

    private TextField edtContent;
    private RectButton btnSubmmit;
    private RectButton btnDismiss;
    String type = "";
    AgentPresenter8 presenter;
    private TextView tvTiShi;
    private TextField edtName;
    /**
     * 0 or 1 selects the mode in initView's switches; any other value matches no case, so neither
     * button does anything.
     */
    private int outpassword = 0;
    /**
     * When null or empty, a successful check navigates to PictureLockActivity; "1" or "2" is
     * instead forwarded in event 2070.
     */
    private String close;
    public LoginDaiLiDialog(Context context) {
        super(context);
        setStyle(2);
    }
    public LoginDaiLiDialog(Context context, int outpassword,String close) {
        super(context);
        setStyle(2);
        this.outpassword = outpassword;
        this.close = close;
    }

    /**
     * A non-empty sendCash only changes the prompt text in initView; the mode stays 0.
     */
    public LoginDaiLiDialog(Context context, String sendCash) {
        super(context);
        setStyle(2);
        this.type = sendCash;
    }
    /**
     * Posts the text as pwd to check_pwd and treats status "1" as accepted. On a network failure
     * the error is shown and the dialog stays open.
     */
    public void getData(String content) {
        OkHttpUtils.post()
                .url(AppConfig.baseUrl + "User/UserPwd/check_pwd")
                .addParams("pwd", content)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        if (getContext()!=null) {
                            ToastUtils.show(getContext(), R.string.net_error);
                        }
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        // A response lacking status or info makes getString throw JSONException,
                        // which is only printed, so no toast appears and the dialog stays open.
                        try {
                            JSONObject object = new JSONObject(response);
                            String status = object.getString("status");
                            String info = object.getString("info");
                            if (status.equals("1")) {
                                // The success handling, including dismiss, runs only while
                                // getContext() returns non-null.
                                if (getContext()!=null){
                                    ToastUtils.show(getContext(), getContext().getString(R.string.reset_gesture_password));
                                    if (TextUtils.isEmpty(close)){
                                        ActivityNavigator.startActivityWithBundle(getContext(),PictureLockActivity.class,new BundleBuilder().put("type","5").getBundle());
                                    }else {
                                        // A close value other than "1" or "2" posts nothing, but
                                        // the dialog is still dismissed below.
                                        if (close.equals("1")){
                                            RxBus.getDefault().post(new EventMessage(2070,"1"));
                                        }else if (close.equals("2")){
                                            RxBus.getDefault().post(new EventMessage(2070,"2"));
                                        }
                                    }
                                    dismiss();
                                }

                            } else {
                                if (getContext()!=null)
                                    ToastUtils.show(getContext(), info);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void initView(View view) {
        edtContent = (TextField) view.findViewById(R.id.edt_content);
        btnSubmmit = (RectButton) view.findViewById(R.id.btn_submmit);
        btnDismiss = (RectButton) view.findViewById(R.id.btn_dismiss);
        tvTiShi = (TextView) view.findViewById(R.id.tv_tishi);
        edtName = (TextField) view.findViewById(R.id.edt_name);
        // outpassword is checked after type, so in mode 1 its prompt replaces the
        // background-password prompt.
        if (!TextUtils.isEmpty(type)) {
            tvTiShi.setText(getContext().getString(R.string.enter_background_password));
        }
        if (outpassword == 1) {
            tvTiShi.setText(R.string.enter_login_password);
            edtName.setVisibility(View.GONE);
        }
        btnSubmmit.setOnClickListener(v -> {
            // The text is trimmed first, so input made only of spaces counts as empty.
            String content = edtContent.getText().toString().trim();
            switch (outpassword) {
                case 0:
                    if (!TextUtils.isEmpty(content)) {
                        RxBus.getDefault().post(new EventMessage(61, content));
                        dismiss();
                    } else ToastUtils.show(getContext(), view.getContext().getString(R.string.cotent_empty_not_permitted));
                    break;
                case 1:
                    if (!TextUtils.isEmpty(content)) {
                        getData(content);
                    } else ToastUtils.show(getContext(), view.getContext().getString(R.string.password_cannot_be_empty));
                    break;
            }
        });
        btnDismiss.setOnClickListener(v -> {
            switch (outpassword) {
                case 0:
                    // In mode 0, cancel posts "close" under the same event 61 as a submitted
                    // value, so a listener must tell the two apart by the string.
                    RxBus.getDefault().post(new EventMessage(61, "close"));
                    dismiss();
                    break;
                case 1:
                    dismiss();
                    break;
            }
        });
    }

    @Override
    public int provideLayoutId() {
        return R.layout.dialog_login_daili;
    }

    /**
     * Reads tvTiShi, which initView assigns, so this must be called only after the view has been
     * set up.
     */
    public void setData() {
        tvTiShi.setText(getContext().getString(R.string.enter_background_password));
    }
}
