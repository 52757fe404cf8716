/*
 * Collects a reason for refusing an application and sends it to a server. The complete button
 * trims the text and rejects blank input with a toast; otherwise it calls setData with the id and
 * list position given at construction. setData picks one of two GET endpoints by fromType, and
 * both send operate "0" plus the remark. On a parsed response it toasts a server field, posts an
 * RxBus EventMessage with code 2042 and the position, and dismisses. Network errors and unparsable
 * bodies both end with a generic toast and dismissal, and no event is posted.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.vallavel.lida.R;
import com.tellelia.cons.AppConfig;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 填写不同意申请理由的对话框
 */

public class ApplyFailReasonDialog extends YDialog {

    private EditText edittext;
    private Button cancel;
    private Button complete;
    private int position;
    private String stringid;
    private Context con;
    private String fromType;


    /**
     * Leaves position, stringid and fromType at their defaults (0, null, null). setData calls
     * fromType.equals, so it needs a non-null fromType, and only the four-argument constructor
     * supplies one.
     */
    public ApplyFailReasonDialog(Context con) {
        super(con);
        this.con = con;
        setStyle(2);
    }

    /**
     * In setData, a fromType of "1" selects the fixed absolute-URL endpoint. Any other non-null
     * value selects the AppConfig.baseUrl endpoint.
     */
    public ApplyFailReasonDialog(Context con, int position, String stringid, String fromType) {
        super(con);
        this.position = position;
        this.stringid = stringid;
        this.con = con;
        this.fromType = fromType;
        setStyle(2);
    }


    @Override
    protected void initView(View view) {
        edittext = view.findViewById(R.id.edittext);
        cancel = view.findViewById(R.id.cancel);
        complete = view.findViewById(R.id.complete);
        // Cancel only closes the dialog; no request is made and no event is posted.
        cancel.setOnClickListener(v -> dismiss());
        complete.setOnClickListener(v -> {
            // The text is trimmed twice: once for the blank check and again for the value sent. An
            // entry of only spaces counts as empty and shows the hint toast.
            if (TextUtils.isEmpty(edittext.getText().toString().trim())) {
                ToastUtils.show(con, R.string.disapproving_reasons);
            } else {
                setData(stringid, edittext.getText().toString().trim(), position);
            }
        });

    }

    /**
     * The edittext parameter is the trimmed reason string, not the field of the same name. Both
     * branches send the operate value "0" with this remark and the given id, and both close the
     * dialog on every outcome.
     */
    public void setData(String stringid, final String edittext, final int position) {
        if (fromType.equals("1")) {
            HashMap<String, String> map = new HashMap<>();
            // This endpoint takes the capitalised keys Id, Operate and TargetRemark. The other
            // branch uses the lower-case applyid, operate and targetremark.
            map.put("Id", stringid);
            map.put("Operate", "0");
            map.put("TargetRemark", edittext);
            String url = "https://k.shop-service.example/ServiceAPI/usercenter/Manager.aspx?action=customerapplyoperate";
            // The map is sent as query parameters of a GET request. The outcome arrives in exactly
            // one of onError or onResponse.
            OkHttpUtils.get().url(url).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ToastUtils.show(con, R.string.temporarily_unable_to_agree_to_apply);
                    dismiss();
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.e("----", "response=" + response);

                    JSONObject json = null;
                    try {
                        // If the body is not JSON or lacks "messages", the exception is caught, a
                        // toast is shown and the dialog closes without posting an event.
                        json = new JSONObject(response);
                        String messages = json.getString("messages");
                        ToastUtils.show(con, messages);
                        // The event carries only code 2042 and the list position, not the id. A
                        // receiver therefore gets the row index.
                        RxBus.getDefault().post(new EventMessage(2042, position));
                        dismiss();

                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.show(con, R.string.temporarily_unable_to_agree_to_apply);
                        dismiss();
                    }
                }
            });
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("applyid", stringid);
            map.put("operate", "0");
            map.put("targetremark", edittext);
            // The path is appended to AppConfig.baseUrl, so this request goes to whatever host
            // that constant names.
            OkHttpUtils.get().url(AppConfig.baseUrl + "Antifake/Customer/passApply").params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ToastUtils.show(con, R.string.temporarily_unable_to_agree_to_apply);
                    dismiss();
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.e("----", "response=" + response);

                    JSONObject json = null;
                    try {
                        json = new JSONObject(response);
                        // For this endpoint the toast text is read from the "count" field, not
                        // "messages". If "count" is missing, getString throws and control falls
                        // into the catch block below.
                        String messages = json.getString("count");
                        ToastUtils.show(con, messages);
                        RxBus.getDefault().post(new EventMessage(2042, position));
                        dismiss();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.show(con, R.string.temporarily_unable_to_agree_to_apply);
                        dismiss();
                    }
                }
            });
        }
    }

    @Override
    public int provideLayoutId() {
        return R.layout.dialog_choose_reason;
    }
}
