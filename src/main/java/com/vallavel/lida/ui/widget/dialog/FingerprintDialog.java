/*
 * Shows a fingerprint prompt whose behaviour depends on a type string: "1" and "4" verify the
 * user, "2" turns fingerprint use on and "3" turns it off. initView binds the views, picks the
 * title and creates the FingerprintIdentify instance. When the device supports it, initView also
 * starts matching with the callbacks that drive everything else. A match in verify mode posts
 * RxBus event 2069 with "1" and closes the dialog. In on/off mode it calls getData, which posts
 * the change to the server and, on status "1", posts event 2069 with "2" or "3". The isfalg field
 * is shared between the match callback and the network callbacks.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.PictureLockActivity;
import com.tellelia.cons.AppConfig;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtils;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;
import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

//----------------------------------指纹            -----------------------------------------
public class FingerprintDialog extends TwoYDialog {
    /**
     * Result of isFingerprintEnable() in initView. When false, startIdentify is never called, so
     * the dialog can only be closed with button1 or button2, or with button3 when type is "4".
     */
    private boolean  issupport=false;
    /**
     * Mode string read throughout: "1" and "4" verify, "2" turns on, "3" turns off. It must be
     * non-null, since initView calls type.equals on it directly.
     */
    private String type;
    private String datapassword;
    /**
     * Guard so only one edit request is sent per match. It is cleared before getData runs and set
     * back to true only by a network error or an unreadable response.
     */
    private boolean   isfalg=true;
    private Context context;
    private TextView tvTitleto;
    private Button button1;
    private Button button2;
    private Button button3;
    private LinearLayout llHihed1;
    private LinearLayout llHihed2;
    private FingerprintIdentify mFingerprintIdentify;
    /**
     * Limit passed as the first argument to mFingerprintIdentify.startIdentify(...) when matching
     * starts.
     */
    private static final int MAX_AVAILABLE_TIMES = 4;
    /**
     * Sets style 2 on the base dialog; datapassword stays null with this constructor.
     */
    public FingerprintDialog(Context context, String type) {
        super(context);
        setStyle(2);
        this.type=type;
        this.context=context;
    }
    public FingerprintDialog(Context context, String type,String datapassword) {
        super(context);
        setStyle(2);
        this.type=type;
        this.context=context;
        this.datapassword=datapassword;
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void initView(View mConvertView) {
        tvTitleto=(TextView)mConvertView.findViewById(R.id.tv_titleto);
        button1=(Button) mConvertView.findViewById(R.id.but_button1);
        llHihed1=(LinearLayout) mConvertView.findViewById(R.id.ll_hihed1);
        llHihed2=(LinearLayout) mConvertView.findViewById(R.id.ll_hihed2);
        button2=(Button) mConvertView.findViewById(R.id.but_button2);
        button3=(Button) mConvertView.findViewById(R.id.but_button3);
        // A type outside "1" to "4" keeps whatever title the layout declares.
        if (type.equals("1")||type.equals("4")) {
            tvTitleto.setText(R.string.fp_verification);
        }
        if (type.equals("2")) {
            tvTitleto.setText(R.string.turnon_fp_verification);
        }
        if (type.equals("3")) {
            tvTitleto.setText(R.string.turnoff_fp_verification);
        }
        // The exception listener body is empty, so exceptions the library reports through it have
        // no effect here.
        mFingerprintIdentify = new FingerprintIdentify(context,
                new BaseFingerprint.ExceptionListener() {
                    @Override
                    public void onCatchException(Throwable exception) {
                    }
                });
        //1.检测设备是否支持指纹识别
        if (!mFingerprintIdentify.isFingerprintEnable()) {
            issupport=false;
        } else {
            issupport=true;
        }
        // Both buttons cancel matching before dismissing, so identification does not keep running
        // after the dialog closes.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mFingerprintIdentify !=null){
                    mFingerprintIdentify.cancelIdentify(); }
                dismiss();
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mFingerprintIdentify !=null){
                    mFingerprintIdentify.cancelIdentify(); }
                dismiss();
            }
        });
        // Only type "4" reacts: it opens PictureLockActivity with a bundle of type "2", then
        // cancels matching and closes. For every other type the click does nothing.
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type.equals("4")) {
                    if (context != null){
                        ActivityNavigator.startActivityWithBundle(context, PictureLockActivity.class, new BundleBuilder().put("type", "2").getBundle());
                    }
                    if(mFingerprintIdentify !=null){
                        mFingerprintIdentify.cancelIdentify(); }
                    dismiss();
                }
            }
        });

        // The matching callbacks below are registered only when the device supports fingerprint
        // identification.
        if (issupport){
            // onNotMatch never closes the dialog and onStartFailedByDeviceLocked always does.
            // onSucceed and onFailed close it depending on the type and the lock state.
            mFingerprintIdentify.startIdentify(MAX_AVAILABLE_TIMES, new BaseFingerprint.IdentifyListener() {
                @Override
                public void onSucceed() {
                    // Verify modes post event 2069 with "1", then fall to the final else below,
                    // which cancels matching and dismisses.
                    if (type.equals("1")||type.equals("4")){
                        RxBus.getInstance().post(new EventMessage(2069,"1"));
                    }

                    if (type.equals("2")){
                        // A repeated onSucceed while a request is pending returns here; the dialog
                        // stays open until getData's response dismisses it.
                        if (!isfalg){
                            return;
                        }
                        isfalg=false;
                        // Sends type="2", state="1", data=""; the turn-off branch differs only in
                        // state="0".
                        getData("2","1","");
                    }else  if (type.equals("3")){
                        if (!isfalg){
                            return;
                        }
                        isfalg=false;
                        getData("2","0","");
                    }else {
                        if(mFingerprintIdentify !=null){
                            mFingerprintIdentify.cancelIdentify(); }
                        dismiss();
                    }
                }
                @Override
                public void onNotMatch(int availableTimes) {
                    // availableTimes is not read. Type "1" shows llHihed2 and hides llHihed1, type
                    // "4" does the reverse, and any other type only changes the title.
                    tvTitleto.setText(R.string.try_again_to);
                    if (type!=null&&type.equals("1")){
                        Log.e("Asfafkjas","1:");
                        llHihed2.setVisibility(View.VISIBLE);
                        llHihed1.setVisibility(View.GONE);
                    }
                    if (type!=null&&type.equals("4")){
                        Log.e("Asfafkjas","4:");
                        llHihed2.setVisibility(View.GONE);
                        llHihed1.setVisibility(View.VISIBLE);
                    }
                    Log.e("Asfafkjas","else:"+type);
                }
                // Per type: "1" toasts the failure, "4" opens PictureLockActivity, and "2" and "3"
                // toast the open or close failure. Matching is then cancelled, but the dialog
                // stays up when isDeviceLocked is true, leaving the failure title shown.
                @Override
                public void onFailed(boolean isDeviceLocked) {
                    Log.e("--9999--","isDeviceLocked=: "+isDeviceLocked);
                    tvTitleto.setText(R.string.verification_failed);
                    if (type!=null&&type.equals("1")){
                        ToastUtils.show(context,context.getString(R.string.verification_failed));
                    }
                    if (type!=null&&type.equals("4")){
                        if (context != null){
                            ActivityNavigator.startActivityWithBundle(context, PictureLockActivity.class, new BundleBuilder().put("type", "2").getBundle());
                        }
                    }
                    if (type.equals("2")){
                        if (context != null){
                            ToastUtils.show(context,context.getString(R.string.failed_to_open));
                        }
                    }
                    if (type.equals("3")){
                        if (context != null){
                            ToastUtils.show(context,context.getString(R.string.close_failed));
                        }
                    }
                    if(mFingerprintIdentify !=null){
                        mFingerprintIdentify.cancelIdentify();}
                    if (!isDeviceLocked) {
                        dismiss();
                    }
                }
                // Same per-type handling as onFailed, but this path always dismisses after
                // cancelling.
                @Override
                public void onStartFailedByDeviceLocked() {
                    tvTitleto.setText(R.string.temporarily_lock);
                    if (type!=null&& type.equals("1")){
                        ToastUtils.show(context,context.getString(R.string.temporarily_lock));

                    }
                    if (type!=null&&type.equals("4")){
                        if (context != null){
                            ActivityNavigator.startActivityWithBundle(context, PictureLockActivity.class, new BundleBuilder().put("type", "2").getBundle());
                        }
                    }
                    if (type.equals("2")){
                        if (context != null){
                            ToastUtils.show(context,context.getString(R.string.failed_to_open));
                        }
                    }
                    if (type.equals("3")){
                        if (context != null){
                            ToastUtils.show(context,context.getString(R.string.close_failed));
                        }
                    }
                    if(mFingerprintIdentify !=null){
                        mFingerprintIdentify.cancelIdentify();}
                    dismiss();
                }
            });
        }

    }

    @Override
    public int provideLayoutId() {
        return R.layout.fingerprint_diakog;
    }
    /**
     * Posts a form to AppConfig.baseUrl + "User/UserPwd/edit" with the given type, state and data.
     * The parameter type hides the field, so the callback reads the dialog's mode through
     * FingerprintDialog.this.type. Example: turning on sends type "2" and state "1", and a reply
     * with status "1" posts event 2069 with "2".
     */
    public void getData(String type,String state,String data){
        OkHttpUtils
                .post()
                .url(AppConfig.baseUrl + "User/UserPwd/edit")
                .addParams("type",type)
                .addParams("state",state)
                .addParams("data",data)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Re-arms the guard so the next fingerprint match can send the request
                        // again; the dialog stays open.
                        isfalg=true;
                    }
                    @Override
                    public void onResponse(String response, int host) {
                        try {
                            // getString throws JSONException when status or info is missing, which
                            // lands in the catch below.
                            JSONObject jsonObject=new JSONObject(response);
                            String status=jsonObject.getString("status");
                            String info=jsonObject.getString("info");
                            // Success posts event 2069 with "2" or "3" to match the field type,
                            // then dismisses. Any other status toasts info and dismisses too,
                            // leaving isfalg false.
                            if (status.equals("1")){
                                if (FingerprintDialog.this.type.equals("2")){
                                    RxBus.getInstance().post(new EventMessage(2069,"2"));
                                }
                                if (FingerprintDialog.this.type.equals("3")){
                                    RxBus.getInstance().post(new EventMessage(2069,"3"));
                                }
                dismiss();
                            }else {
                             if (getContext() != null){
                                 ToastUtils.show(getContext(),info);
                               }
                                dismiss();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // An unreadable reply keeps the dialog open and re-arms the guard for
                            // another attempt.
                            isfalg=true;
                        }
                    }
                });
    }

}
