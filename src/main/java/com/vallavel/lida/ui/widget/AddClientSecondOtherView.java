/*
 * Builds a client-details form section from a layout and keeps a reference to each row, so callers
 * can read or fill them. Two text rows, the time row and the birthday row, open a year-month-day
 * picker when tapped and write the chosen date back into themselves. The marriage row opens a
 * choice dialog. cleardata empties every row in one pass, and the getters hand the same row views
 * to the owning screen, which reads and writes their text directly.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.IBinder;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.view.TimePickerView;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.dialog.ChoseMarriageDialog;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.TimeUtils;
import com.tellelia.widget.common.LineOfInfoFieldView;

import java.util.Calendar;

public class AddClientSecondOtherView extends LinearLayout {
    /**
     * Set only when the inflating context is a BaseActivity; otherwise it stays null.
     */
    private BaseActivity view;
    private TextView tvTime;
    private LineOfInfoFieldView linePay;
    private TextView tvBirthday;
    private LineOfInfoFieldView lineZhiye;
    private LineOfInfoFieldView lineXingge;
    private LineOfInfoFieldView lineHobby;
    private LineOfInfoFieldView lineShuxiang;
    private LineOfInfoFieldView lineBloodType;
    private TextView tvHunyin;
    private LineOfInfoFieldView lineZinv;
    private LineOfInfoFieldView lineJingji;
    private LineOfInfoFieldView lineChuxing;
    private LineOfInfoFieldView lineShenghuo;
    private LineOfInfoFieldView lineZongjiao;

    private LineOfInfoFieldView geren;

    //隐藏键盘
    private void hideSoftInput(IBinder token) {
        // A detached view has a null window token, so the input method service is asked to hide
        // the keyboard only for a view attached to a window.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    public AddClientSecondOtherView(Context context) {
        this(context, null);
    }

    public AddClientSecondOtherView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so init runs once whichever constructor the inflater
     * or calling code uses.
     */
    public AddClientSecondOtherView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        // The layout is inflated into this view itself, so each findViewById below searches only
        // that layout. Listeners are attached last because they use the looked-up fields.
        inflate(context, R.layout.widget_add_client_other_view, this);
        tvTime = (TextView) findViewById(R.id.tv_time);
        linePay = (LineOfInfoFieldView) findViewById(R.id.line_pay);
        tvBirthday = (TextView) findViewById(R.id.tv_birthday);
        lineZhiye = findViewById(R.id.line_zhiye);
        lineXingge = findViewById(R.id.line_xingge);
        lineHobby = findViewById(R.id.line_hobby);
        lineShuxiang = findViewById(R.id.line_shuxiang);
        lineBloodType = findViewById(R.id.line_blood_type);
        tvHunyin = findViewById(R.id.tv_hunyin);
        lineZinv = findViewById(R.id.line_zinv);
        lineJingji = findViewById(R.id.line_jingji);
        lineChuxing = findViewById(R.id.line_chuxing);
        lineShenghuo = findViewById(R.id.line_shenghuo);
        lineZongjiao = findViewById(R.id.line_zongjiao);
        geren = findViewById(R.id.geren);
        initListener();
    }

    private void initListener() {
        // Hides the keyboard first so it does not cover the picker. The range runs from 23 January
        // 1980 (Calendar months start at 0) to the moment of the tap, and the type flags show only
        // year, month and day.
        tvTime.setOnClickListener(view -> {
            hideSoftInput(view.getWindowToken());
            Calendar startDate = Calendar.getInstance();
            startDate.set(1980, 0, 23);

            Calendar endDate = Calendar.getInstance();

            // The callback formats the chosen Date with TimeUtils.formatDate and puts it into the
            // time row's text; the date is not stored anywhere else.
            TimePickerView picker = new com.bigkoo.pickerview.builder.TimePickerBuilder(getContext(), (date, v) -> {
                        tvTime.setText(TimeUtils.formatDate(date));
                    }
            ).setRangDate(startDate, endDate)
                    .setDate(endDate)
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .build();
            // The picker is set to the current date again after build, so it opens on today, the
            // end of the allowed range.
            picker.setDate(Calendar.getInstance());
            picker.show();
        });
        // Shows the marriage choice dialog built on this view's context.
        tvHunyin.setOnClickListener(view -> {
            ChoseMarriageDialog dialog = new ChoseMarriageDialog(getContext());
            dialog.show();
        });
        // Same picker setup as the time row, with the same fixed range and day-level precision,
        // but the result goes to the birthday row.
        tvBirthday.setOnClickListener(view -> {
            hideSoftInput(view.getWindowToken());
            Calendar startDate = Calendar.getInstance();
            startDate.set(1980, 0, 23);

            Calendar endDate = Calendar.getInstance();

            TimePickerView picker = new com.bigkoo.pickerview.builder.TimePickerBuilder(getContext(), (date, v) -> {
                        tvBirthday.setText(TimeUtils.formatDate(date));
                    }
            ).setRangDate(startDate, endDate)
                    .setDate(endDate)
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .build();
            picker.setDate(Calendar.getInstance());
            picker.show();
        });
    }

    /**
     * Empties the text of every row and returns the marriage row to its fixed placeholder text
     * colour, so the form can be reused for a new client without recreating the view.
     */
    public void cleardata(){
        tvHunyin.setTextColor(Color.parseColor("#C8C8C8"));
        tvTime.setText("");
        linePay.setSubTitle("");
        tvBirthday.setText("");
        lineZhiye.setSubTitle("");
        lineXingge.setSubTitle("");
        lineHobby.setSubTitle("");
        lineShuxiang.setSubTitle("");
        lineBloodType.setSubTitle("");
        tvHunyin.setText("");
        lineZinv.setSubTitle("");
        lineJingji.setSubTitle("");
        lineChuxing.setSubTitle("");
        lineShenghuo.setSubTitle("");
        lineZongjiao.setSubTitle("");
        geren.setSubTitle("");
    }

    /**
     * The getters return the live row views rather than their text, so callers that read or write
     * through them change what is on screen.
     */
    public LineOfInfoFieldView getGeren() {
        return geren;
    }

    public TextView getLineBirthday() {
        return tvBirthday;
    }

    public LineOfInfoFieldView getLineBloodType() {
        return lineBloodType;
    }

    public LineOfInfoFieldView getLineChuxing() {
        return lineChuxing;
    }

    public LineOfInfoFieldView getLineHobby() {
        return lineHobby;
    }

    public TextView getLineHunyin() {
        return tvHunyin;
    }

    public LineOfInfoFieldView getLineJingji() {
        return lineJingji;
    }

    public LineOfInfoFieldView getLinePay() {
        return linePay;
    }

    public LineOfInfoFieldView getLineShenghuo() {
        return lineShenghuo;
    }

    public LineOfInfoFieldView getLineShuxiang() {
        return lineShuxiang;
    }

    public TextView getLineTime() {
        return tvTime;
    }

    public LineOfInfoFieldView getLineXingge() {
        return lineXingge;
    }

    public LineOfInfoFieldView getLineZhiye() {
        return lineZhiye;
    }

    public LineOfInfoFieldView getLineZinv() {
        return lineZinv;
    }

    public LineOfInfoFieldView getLineZongjiao() {
        return lineZongjiao;
    }

}
