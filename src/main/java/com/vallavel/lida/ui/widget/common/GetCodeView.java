/*
 * A phone-number field with a get-code button. A click saves the trimmed field text in phoneNum
 * and notifies the GetCodeInter callback. The caller then uses startTimer to run a 60-second
 * countdown on the button, which stays disabled until the count reaches zero and then shows the
 * resend text. The Timer fires on a background thread, so each tick is posted to the UI thread.
 * stopTimer cancels both the timer and its task, and detaching the view stops a running countdown
 * and restores the button.
 */
package com.vallavel.lida.ui.widget.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.vallavel.lida.R;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.callback.GetCodeInter;

import java.util.Timer;
import java.util.TimerTask;

public class GetCodeView extends RelativeLayout {

    private BaseActivity view;
    private GetCodeInter getCodeInter;
    private String phoneNum = "";
    private Timer timer;
    private TimerTask timerTask;
    private Button btnGetCode;
    private EditText edtPhoneNum;

    public GetCodeView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public GetCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public GetCodeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }


    private void init(Context context, AttributeSet attrs, int defStyle) {
        inflate(context, R.layout.widget_getcode, this);
        TypedArray a = context.obtainStyledAttributes(attrs,
                com.vallavel.lida.AppAttrs.Styleable.GetCodeView);
        // Index 0 of the GetCodeView styleable is used as the input hint; an empty or missing
        // value keeps the layout's hint.
        String phone = a.getString(0);
        a.recycle();
        btnGetCode = (Button) findViewById(R.id.btn_get_code);
        edtPhoneNum = (EditText) findViewById(R.id.edt_phone_num);
        setHint(phone);
        btnGetCode.setOnClickListener(view1 -> {
            // getPhoneNum returns the text as of the last button press, not the field's current
            // contents.
            phoneNum = edtPhoneNum.getText().toString().trim();
            if (getCodeInter != null) {
                getCodeInter.onGetCode();
            }
        });
    }

    private void setHint(String hint) {
        if (!TextUtils.isEmpty(hint)) {
            edtPhoneNum.setHint(hint);
        }
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setGetCodeInter(GetCodeInter getCodeInter) {
        this.getCodeInter = getCodeInter;
    }


    public void setView(BaseActivity view) {
        this.view = view;
    }

    public void startTimer() {
        // Starting again discards any countdown already running, so two timers never drive the
        // button at once.
        stopTimer();
        timer = new Timer();
        timerTask = new TimerTask() {
            int i = 0;
            @Override
            public void run() {
                btnGetCode.post(() -> {
                    // A tick posted before stopTimer ran can still reach the UI thread; comparing
                    // against the current task drops it.
                    if (timerTask != this) {
                        return;
                    }
                    // The first tick comes after 1 s with i = 1, so the button shows 59. The 60th
                    // tick gives residue 0, which re-enables the button and stops the timer.
                    i++;
                    int second = 60;
                    int residue = second - i;
                    btnGetCode.setEnabled(false);
                    // the remaining seconds, then the resend text
                    btnGetCode.setText(residue + getContext().getString(2131822181));

                    if (residue <= 0) {
                        btnGetCode.setEnabled(true);
                        btnGetCode.setText(R.string.to_resend);
                        stopTimer();
                    }
                });
            }
        };
        // Waits 1000 ms before the first tick, then ticks every 1000 ms.
        timer.schedule(timerTask, 1000, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // timer is non-null only while a countdown is running, so an idle button's text is left
        // alone.
        if (timer != null) {
            stopTimer();
            btnGetCode.setEnabled(true);
            btnGetCode.setText(R.string.to_resend);
        }
    }

    /**
     * Nulling timerTask makes pending posted ticks fail the identity check in run.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }
}
