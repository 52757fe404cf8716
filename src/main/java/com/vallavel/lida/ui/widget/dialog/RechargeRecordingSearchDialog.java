/*
 * Builds a filter panel for a record list with six category chips, four preset time chips, a
 * custom start/end date range picked from wheel popups, and a minimum/maximum amount pair. The
 * constructor takes the filter last sent, so initView can restore it through setChoose,
 * setChooseTime and the amount fields. Every way out goes through sendMessage, which packs
 * category, time and amounts into a Bundle on a Message for the caller's Handler. The popup picker
 * writes its result into the start or end text view, and once both are filled that text replaces
 * the time type when the message is built.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.PopWindowHelper;
import com.tellelia.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 时间选择器
 */
public class RechargeRecordingSearchDialog extends TwoYDialog {
    private TextView tvDismiss, tvReset, tvEnsure, tvStartTime, tvEndTime, tvSeven,
            tvTopMonth, tvCurrentMonth, tvCurrentQuarter;
    private TextView tvAll, tvShouRu, tvShouYi, tvTixian, tvChongZhi,tvZhiChu;
    private ImageView imgClose, img1, img2;
    private EditText tvStartMoney, tvEndMoney;
    WheelView wheelViewthree;

    /**
     * Index into textViews, 0 to 5 for a chip; -1 as passed in highlights no chip in setChoose.
     */
    int chooseType = -1; //消费类型
    /**
     * Holds "1" to "4" for a preset chip, a "start,end" pair once sendMessage has seen both dates
     * filled, "" after reset, or the initial "-1", which matches no preset.
     */
    String chooseTimeType = "-1"; //时间类型
    String money_start = "";
    String money_end = "";

    /**
     * Array order gives meaning to chooseType values, and chooseTime order maps presets "1" to "4"
     * to indexes 0 to 3.
     */
    private TextView[] textViews;
    private TextView[] chooseTime;
    /**
     * dialogTime is the inflated picker view; null means the next setStartTime call builds a fresh
     * one.
     */
    private View dialogTime, dialogEndTime;
    private PopWindowHelper popWindowHelper;
    Handler handler;
    /**
     * Current wheel selections as display strings ending in a unit character such as 年, 月 or 日;
     * setChanageDays strips that last character to parse them.
     */
    private String choseone, chosetwo, chosethree;
    /**
     * datas2 is the day list and is replaced whenever year or month changes; the day wheel
     * listener indexes into it, so it must match the adapter currently on wheelViewthree.
     */
    List<String> datas2, timeList = new ArrayList<>();

    /**
     * Arguments are the previous filter in the same form sendMessage produces, so reopening the
     * dialog shows the earlier choice.
     */
    public RechargeRecordingSearchDialog(Context context, int classType, String timeType,
                                         String moneyStart, String moneyEnd, Handler handler) {
        super(context);
        setStyle(1);
        this.chooseType = classType;
        this.chooseTimeType = timeType;
        this.money_start = moneyStart;
        this.money_end = moneyEnd;
        this.handler = handler;
    }

    @Override
    protected void initView(View view) {
        tvDismiss = view.findViewById(R.id.tv_dismiss);
        imgClose = view.findViewById(R.id.img_close);

        tvAll = view.findViewById(R.id.tv_all);
        tvShouRu = view.findViewById(R.id.tv_zhuanchu);
        tvZhiChu = view.findViewById(R.id.tv_zhuanru);
        tvShouYi = view.findViewById(R.id.tv_xiaofei);
        tvChongZhi = view.findViewById(R.id.tv_fanli);
        tvTixian = view.findViewById(R.id.tv_tixian);

        tvSeven = view.findViewById(R.id.tv_seven);
        tvTopMonth = view.findViewById(R.id.tv_top_month);
        tvCurrentMonth = view.findViewById(R.id.tv_current_month);
        tvCurrentQuarter = view.findViewById(R.id.tv_current_quarter);
        tvStartTime = view.findViewById(R.id.tv_start_time);
        tvEndTime = view.findViewById(R.id.tv_end_time);
        img1 = view.findViewById(R.id.img_1);
        img2 = view.findViewById(R.id.img_2);
        tvStartMoney = view.findViewById(R.id.tv_start_money);
        tvEndMoney = view.findViewById(R.id.tv_end_money);
        tvReset = view.findViewById(R.id.tv_reset);
        tvEnsure = view.findViewById(R.id.tv_ensure);

        // tvAll is 0 and tvTixian is 5 here; the chip click handlers and setChoose rely on this
        // order.
        textViews = new TextView[]{tvAll, tvShouRu, tvZhiChu, tvShouYi, tvChongZhi, tvTixian};
        chooseTime = new TextView[]{tvSeven, tvTopMonth, tvCurrentMonth, tvCurrentQuarter};
        // Runs after the arrays are built because setChoose and setChooseTime index into them.
        setChoose();
        setChooseTime();
        initListener();
        // Amounts are restored only as a pair, matching the both-or-neither rule that the ensure
        // button enforces.
        if (!TextUtils.isEmpty(money_start) && !TextUtils.isEmpty(money_end)) {
            tvStartMoney.setText(money_start);
            tvEndMoney.setText(money_end);
        }
    }

    private void initListener() {
        // Close sends classType -1 together with the amounts passed in at construction, so edits
        // to the amount fields are dropped; the time part still reflects a fully filled date range
        // through sendMessage.
        imgClose.setOnClickListener(view -> {
            sendMessage(-1, chooseTimeType, money_start, money_end);
            // Closes an open date picker popup along with the dialog.
            if (popWindowHelper != null) {
                popWindowHelper.dismiss();
            }
            dismiss();
        });
        tvDismiss.setOnClickListener(view -> {
            sendMessage(-1, chooseTimeType, money_start, money_end);
            if (popWindowHelper != null) {
                popWindowHelper.dismiss();
            }
            dismiss();
        });
        tvAll.setOnClickListener(view -> {
            chooseType = 0;
            showClassType(0);
        });
        tvShouRu.setOnClickListener(view -> {
            chooseType = 1;
            showClassType(1);
        });
        tvZhiChu.setOnClickListener(view -> {
            chooseType = 2;
            showClassType(2);
        });
        tvShouYi.setOnClickListener(view -> {
            chooseType = 3;
            showClassType(3);
        });
        tvChongZhi.setOnClickListener(view -> {
            chooseType = 4;
            showClassType(4);
        });
        tvTixian.setOnClickListener(view -> {
            chooseType = 5;
            showClassType(5);
        });
        // Choosing a preset clears any custom range, so sendMessage will not replace the preset
        // with dates.
        tvSeven.setOnClickListener(view -> {
            chooseTimeType = "1";
            showTimeType(0);
            setTimeEmpty();
        });
        tvTopMonth.setOnClickListener(view -> {
            chooseTimeType = "2";
            showTimeType(1);
            setTimeEmpty();
        });
        tvCurrentMonth.setOnClickListener(view -> {
            chooseTimeType = "3";
            showTimeType(2);
            setTimeEmpty();
        });
        tvCurrentQuarter.setOnClickListener(view -> {
            chooseTimeType = "4";
            showTimeType(3);
            setTimeEmpty();
        });
        // A custom date click unhighlights every preset because no index equals -1, but leaves
        // chooseTimeType unchanged; the dates take over only once both are filled, inside
        // sendMessage.
        tvStartTime.setOnClickListener(view -> {
            img1.setVisibility(View.GONE);
            showTimeType(-1);
            // "1" makes the picker's confirm fill the start field; any other value fills the end
            // field.
            setStartTime("1");
        });
        tvEndTime.setOnClickListener(view -> {
            img2.setVisibility(View.GONE);
            showTimeType(-1);
            Log.e("--type-", "type=: ");
            setStartTime("2");
        });
        tvReset.setOnClickListener(view -> {
            resetData();
        });
        // Both dates must be filled or both empty, and likewise both amounts; a half-filled pair
        // shows a toast and keeps the dialog open.
        tvEnsure.setOnClickListener(view -> {
            String startTime = tvStartTime.getText().toString();
            String endTime = tvEndTime.getText().toString();
            if (!TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
                ToastUtils.show(getContext(), "请选择结束时间");
            } else if (!TextUtils.isEmpty(endTime) && TextUtils.isEmpty(startTime)) {
                ToastUtils.show(getContext(), "请选择开始时间");
            } else {
                String startMoney = tvStartMoney.getText().toString();
                String endMoney = tvEndMoney.getText().toString();
                if (!TextUtils.isEmpty(startMoney) && TextUtils.isEmpty(endMoney)) {
                    ToastUtils.show(getContext(), "请输入结束金额");
                } else if (!TextUtils.isEmpty(endMoney) && TextUtils.isEmpty(startMoney)) {
                    ToastUtils.show(getContext(), "请输入起始金额");
                } else {
                    // Unlike close, this sends the live amount text, which may be two empty
                    // strings.
                    sendMessage(chooseType, chooseTimeType, startMoney, endMoney);
                    if (popWindowHelper != null) {
                        popWindowHelper.dismiss();
                    }
                    dismiss();
                }
            }
        });
    }

    /*
     * 重置数据
     * */
    private void resetData() {
        // Restores the default look with the All chip highlighted and every other chip and preset
        // plain; only local state changes, and nothing is sent until ensure or close.
        tvAll.setTextColor(Color.WHITE);
        tvAll.setBackgroundResource(R.drawable.ic_purse_rect_red);
        tvShouRu.setTextColor(Color.parseColor("#5D5D5D"));
        tvShouRu.setBackgroundResource(R.drawable.ic_purse_rect_write);
        tvZhiChu.setTextColor(Color.parseColor("#5D5D5D"));
        tvZhiChu.setBackgroundResource(R.drawable.ic_purse_rect_write);
        tvShouYi.setTextColor(Color.parseColor("#5D5D5D"));
        tvShouYi.setBackgroundResource(R.drawable.ic_purse_rect_write);
        tvChongZhi.setTextColor(Color.parseColor("#5D5D5D"));
        tvChongZhi.setBackgroundResource(R.drawable.ic_purse_rect_write);
        tvTixian.setTextColor(Color.parseColor("#5D5D5D"));
        tvTixian.setBackgroundResource(R.drawable.ic_purse_rect_write);
        tvSeven.setTextColor(Color.parseColor("#5D5D5D"));
        tvSeven.setBackgroundResource(R.drawable.ic_purse_rect_write);
        tvTopMonth.setTextColor(Color.parseColor("#5D5D5D"));
        tvTopMonth.setBackgroundResource(R.drawable.ic_purse_rect_write);
        tvCurrentMonth.setTextColor(Color.parseColor("#5D5D5D"));
        tvCurrentMonth.setBackgroundResource(R.drawable.ic_purse_rect_write);
        tvCurrentQuarter.setTextColor(Color.parseColor("#5D5D5D"));
        tvCurrentQuarter.setBackgroundResource(R.drawable.ic_purse_rect_write);
        setTimeEmpty();
        tvStartMoney.setText("");
        tvEndMoney.setText("");
        // Category 0 matches the All chip highlighted above; an empty time type matches no preset
        // in setChooseTime.
        chooseType = 0;
        chooseTimeType = "";
        money_start = "";
        money_end = "";
    }

    /*
     * 1:传消费类型
     * 2.传时间类型
     * 3.传金额
     * */
    private void sendMessage(int classType, String timeType, String moneyStart, String moneyEnd) {
        // The Message carries no what code, so the receiver can tell results apart only by the
        // bundle contents.
        Message message = new Message();
        String startTime = tvStartTime.getText().toString();
        String endTime = tvEndTime.getText().toString();
        // A complete custom range overwrites the chooseTimeType field as "start,end"; the bundle
        // takes this field rather than the timeType argument, so the range wins over a preset and
        // stays in the field afterwards.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)){
            chooseTimeType = startTime + "," + endTime;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("classType", classType);
        bundle.putString("timeType", chooseTimeType);
        bundle.putString("money_start", moneyStart);
        bundle.putString("money_end", moneyEnd);
        message.setData(bundle);
        handler.sendMessage(message);
    }

    /**
     * Highlights only the chip at index chooseType and leaves the others in their layout look;
     * values outside 0 to 5, such as -1, highlight none.
     */
    private void setChoose() {
        if (chooseType == 0) {
            textViews[0].setTextColor(Color.WHITE);
            textViews[0].setBackgroundResource(R.drawable.ic_purse_rect_red);
        } else if (chooseType == 1) {
            textViews[1].setTextColor(Color.WHITE);
            textViews[1].setBackgroundResource(R.drawable.ic_purse_rect_red);
        } else if (chooseType == 2) {
            textViews[2].setTextColor(Color.WHITE);
            textViews[2].setBackgroundResource(R.drawable.ic_purse_rect_red);
        } else if (chooseType == 3) {
            textViews[3].setTextColor(Color.WHITE);
            textViews[3].setBackgroundResource(R.drawable.ic_purse_rect_red);
        } else if (chooseType == 4) {
            textViews[4].setTextColor(Color.WHITE);
            textViews[4].setBackgroundResource(R.drawable.ic_purse_rect_red);
        }else if (chooseType == 5)  {
            textViews[5].setTextColor(Color.WHITE);
            textViews[5].setBackgroundResource(R.drawable.ic_purse_rect_red);
        }
    }

    private void setChooseTime() {
        // A "start,end" value is split at the comma back into the two date fields with their icons
        // hidden, undoing the join made in sendMessage.
        if (!TextUtils.isEmpty(chooseTimeType) && chooseTimeType.equals("1")) {
            chooseTime[0].setTextColor(Color.WHITE);
            chooseTime[0].setBackgroundResource(R.drawable.ic_purse_rect_red);
        } else if (!TextUtils.isEmpty(chooseTimeType) && chooseTimeType.equals("2")) {
            chooseTime[1].setTextColor(Color.WHITE);
            chooseTime[1].setBackgroundResource(R.drawable.ic_purse_rect_red);
        } else if (!TextUtils.isEmpty(chooseTimeType) && chooseTimeType.equals("3")) {
            chooseTime[2].setTextColor(Color.WHITE);
            chooseTime[2].setBackgroundResource(R.drawable.ic_purse_rect_red);
        } else if (!TextUtils.isEmpty(chooseTimeType) && chooseTimeType.equals("4")) {
            chooseTime[3].setTextColor(Color.WHITE);
            chooseTime[3].setBackgroundResource(R.drawable.ic_purse_rect_red);
        } else if (!TextUtils.isEmpty(chooseTimeType) && chooseTimeType.contains(",")){
            String[] split = chooseTimeType.split(",");
            String startTime = split[0];
            String endTime = split[1];
            tvStartTime.setText(startTime);
            tvEndTime.setText(endTime);
            img1.setVisibility(View.GONE);
            img2.setVisibility(View.GONE);
        }
    }

    /*
     *  设置开始时间结束时间为空
     * */
    private void setTimeEmpty() {
        // The img1 and img2 icons show only while their field is empty; the date field clicks hide
        // them.
        tvStartTime.setText("");
        tvEndTime.setText("");
        img1.setVisibility(View.VISIBLE);
        img2.setVisibility(View.VISIBLE);
    }

    private void showClassType(int pos) {
        // For pos 0 to 5 exactly one chip ends up highlighted, since the loop resets all the
        // others.
        for (int i = 0; i < textViews.length; i++) {
            if (i == pos) {
                textViews[i].setTextColor(Color.WHITE);
                textViews[i].setBackgroundResource(R.drawable.ic_purse_rect_red);
            } else {
                textViews[i].setTextColor(Color.parseColor("#5D5D5D"));
                textViews[i].setBackgroundResource(R.drawable.ic_purse_rect_write);
            }
        }
    }

    private void showTimeType(int pos) {
        // Passing -1 matches no index, so every preset is shown unselected.
        for (int i = 0; i < chooseTime.length; i++) {
            if (i == pos) {
                chooseTime[i].setTextColor(Color.WHITE);
                chooseTime[i].setBackgroundResource(R.drawable.ic_purse_rect_red);
            } else {
                chooseTime[i].setTextColor(Color.parseColor("#5D5D5D"));
                chooseTime[i].setBackgroundResource(R.drawable.ic_purse_rect_write);
            }
        }
    }

    @Override
    public int provideLayoutId() {
        return R.layout.dialog_recharge_recording_choose_more;
    }

    /*
     * 获取年月是多少天
     * */
    public int getMonthLastDay(int year, int month) {
        // month is 1-based and is turned into Calendar's 0-based MONTH. Setting day 1 and then
        // rolling DATE by -1 wraps within the same month to its last day without changing the
        // month, e.g. month 4 gives 30, and month 2 gives 28 or 29 depending on the year.
        Calendar a = Calendar.getInstance();
        a.set(Calendar.YEAR, year);
        a.set(Calendar.MONTH, month - 1);
        a.set(Calendar.DATE, 1);
        a.roll(Calendar.DATE, -1);
        int maxDate = a.get(Calendar.DATE);
        return maxDate;
    }

    public void setChanageDays() {
        // Drops the one-character suffix before parsing, e.g. "12月" gives 12; both strings must
        // already be set, which setStartTime does before it registers the wheel listeners.
        int iyear = Integer.parseInt(choseone.substring(0, choseone.length() - 1));
        int imonth = Integer.parseInt(chosetwo.substring(0, chosetwo.length() - 1));
        int maxDate = getMonthLastDay(iyear, imonth);
        datas2 = new ArrayList<>();
        for (int i = 1; i <= maxDate; i++) {
            datas2.add(i + "日");
        }
        wheelViewthree.setAdapter(new ArrayWheelAdapter<String>(datas2));
        // The day goes back to the first entry whenever year or month changes, so a day beyond the
        // end of a shorter month cannot stay selected.
        wheelViewthree.setCurrentItem(0);
        wheelViewthree.setCyclic(false);
        chosethree = String.valueOf(datas2.get(0));
    }

    /*
     * 设置开始日期选择
     * */
    public void setStartTime(String type) {
        // The picker view is built once and reused while dialogTime is non-null; cancel, dismiss
        // and confirm set it to null, so the next call rebuilds the wheels starting at today.
        if (dialogTime == null) {
            popWindowHelper = null;
            dialogTime = LayoutInflater.from(getContext()).inflate(R.layout.dialog_time_recording, null);
            TextView tvCancle, tvEnsure;
            WheelView wheelViewOne, wheelViewTwo;
            tvCancle = (TextView) dialogTime.findViewById(R.id.tv_cancle);
            tvEnsure = (TextView) dialogTime.findViewById(R.id.tv_ensure);
            wheelViewOne = (WheelView) dialogTime.findViewById(R.id.wheelview_one);
            wheelViewTwo = (WheelView) dialogTime.findViewById(R.id.wheelview_two);
            wheelViewthree = (WheelView) dialogTime.findViewById(R.id.wheelview_three);
            Calendar calendar = Calendar.getInstance();
            //获取系统的日期
//年
            int year = calendar.get(Calendar.YEAR);
//月
            int month = calendar.get(Calendar.MONTH) + 1 ;
//日
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int i = 0;
            int curyear = 0; //当前年
            int curmonth = 0; //当前月
            int curdays = 0; //当前天
            List<String> datas = new ArrayList<>();
            // The year wheel runs from 2018 to the current year, and curyear ends up as the index
            // of the last entry, the current year.
            for (int j = 2018; j <= year; j++) {
                if (j == year) {
                    curyear = i;
                }
                datas.add(j + "年");
                i++;
            }
            i = 0;
            List<String> datas1 = new ArrayList<>();
            // curmonth becomes the 0-based wheel index of the current month, e.g. month 3 gives
            // index 2.
            for (int j = 1; j <= 12; j++) {
                if (j == month) {
                    curmonth = i;
                }
                datas1.add(j + "月");
                i++;
            }
            // At first the day wheel is sized to the current month; later year or month changes
            // resize it through setChanageDays.
            int maxDate = getMonthLastDay(year, month);
            i = 0;
            datas2 = new ArrayList<>();
            for (int j = 1; j <= maxDate; j++) {
                if (j == day) {
                    curdays = i;
                }
                datas2.add(j + "日");
                i++;
            }
            wheelViewOne.setAdapter(new ArrayWheelAdapter<String>(datas));
            wheelViewOne.setCurrentItem(curyear);
            wheelViewOne.setCyclic(false);
            wheelViewTwo.setAdapter(new ArrayWheelAdapter<String>(datas1));
            wheelViewTwo.setCurrentItem(curmonth);
            wheelViewTwo.setCyclic(false);
            wheelViewthree.setAdapter(new ArrayWheelAdapter<String>(datas2));
            wheelViewthree.setCurrentItem(curdays);
            wheelViewthree.setCyclic(false);
            // These strings match the initial wheel positions, so confirming without scrolling
            // yields today's date.
            choseone = String.valueOf(year) + getContext().getString(R.string.year);
            chosetwo = String.valueOf(month) + getContext().getString(R.string.month);
            chosethree = String.valueOf(day) + getContext().getString(R.string.day);
            wheelViewOne.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    choseone = datas.get(index);
                    setChanageDays();
                }
            });
            wheelViewTwo.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    chosetwo = datas1.get(index);
                    setChanageDays();
                }
            });
            wheelViewthree.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    chosethree = datas2.get(index);
                }
            });
            TextView tv_dismiss = dialogTime.findViewById(R.id.tv_dismiss);
            int version = Build.VERSION.SDK_INT;
            // The extra dismiss control is shown only on API level 24 and above.
            tv_dismiss.setVisibility(version >= 24 ? View.VISIBLE : View.GONE);
            tv_dismiss.setOnClickListener(view -> {
                popWindowHelper.dismiss();
                popWindowHelper = null;
                dialogTime = null;
            });
            tvCancle.setOnClickListener(view -> {
                popWindowHelper.dismiss();
                popWindowHelper = null;
                dialogTime = null;
            });
            tvEnsure.setOnClickListener(view -> {
                // Year, month and day parts are simply concatenated, and the result is stored
                // as-is in the chosen field and later sent inside the time type.
                String time = choseone + chosetwo + chosethree;
                if (!TextUtils.isEmpty(time)) {
                    if (type.equals("1")) {
                        tvStartTime.setText(time);
                    } else {
                        tvEndTime.setText(time);
                    }
                    popWindowHelper.dismiss();
                    popWindowHelper = null;
                    dialogTime = null;
                } else {
                    ToastUtils.show(getContext(), getContext().getString(R.string.please_select));
                }
            });
        }
        // A new PopWindowHelper is made on every call and anchored under the start field for both
        // start and end picks.
        popWindowHelper = new PopWindowHelper(dialogTime);
        popWindowHelper.showAsDropDown(tvStartTime);
    }
}
