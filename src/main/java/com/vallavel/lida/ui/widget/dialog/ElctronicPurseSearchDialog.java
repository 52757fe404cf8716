/*
 * Shows a filter panel with a category, a time period, an amount range and a keyword, and reports
 * the chosen filter back through a Handler. The constructor takes the current filter, and initView
 * paints that state onto the views before attaching listeners that update chooseType and
 * chooseTimeType as options are tapped. Custom start and end dates come from a three-wheel
 * year/month/day picker shown in a PopWindowHelper, which writes its result into the two date
 * labels. Both closing and confirming go through sendMessage, which packs the state into a Bundle
 * for the Handler before the dialog is dismissed.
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The constructor only stores values; every view field here is assigned in initView.
 */
public class ElctronicPurseSearchDialog extends TwoYDialog {
    private TextView tvDismiss;
    private ImageView imgClose;
    private TextView tvAll;
    private TextView tvZhuanchu;
    private TextView tvZhuanru;
    private TextView tvXiaofei;
    private TextView tvFanli;
    private TextView tvElse;
    private TextView tvSeven;
    private TextView tvTopMonth;
    private TextView tvCurrentMonth;
    private TextView tvCurrentQuarter;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private ImageView img1;
    private ImageView img2;
    private EditText tvStartMoney;
    private EditText tvEndMoney;
    private EditText editKey;
    private TextView tvReset;
    private TextView tvEnsure;
    /**
     * Category buttons in display order; a position index into this array is what showClassType
     * and setChoose highlight.
     */
    private TextView[] textViews;
    /**
     * Preset period buttons; positions 0 to 3 stand for the codes "1" to "4".
     */
    private TextView[] chooseTime;
    /**
     * Category code sent as classType: 0 for tvAll, 2 for tvZhuanchu, 1 for tvZhuanru, 3 to 5 for
     * the rest, and -1 when the dialog is closed without confirming. Codes 1 and 2 sit at
     * positions 2 and 1 of textViews, so code and position are not interchangeable.
     */
    int chooseType = -1;
    /**
     * Period filter: "1" to "4" pick a preset, "start,end" holds a custom range built from the two
     * date labels, and "" after reset; any other value highlights no preset.
     */
    String chooseTimeType = "-1";
    String keyWord = "";//关键字
    String money_start = "";//开始金额
    String money_end = "";//结束金额
    List<String> timeList = new ArrayList<>();
    Handler handler;
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
    String currentTime = "";
    private View dialogTime;
    private PopWindowHelper popWindowHelper;
    private View dialogEndTime;
    /**
     * Day wheel, kept as a field so setChanageDays can refill it when the year or month changes.
     */
    WheelView wheelViewthree;
    /**
     * Current wheel picks as display strings with their unit suffix; on confirm they are joined
     * into the date label text.
     */
    private String choseone;
    private String chosetwo;
    private String chosethree;
    /**
     * Day list for the selected year and month; the day wheel's listener reads this field, so it
     * always indexes the list setChanageDays last built.
     */
    List<String> datas2;


    /**
     * Stores the incoming filter so initView can restore it. The handler receives every result and
     * is used without a null check.
     */
    public ElctronicPurseSearchDialog(Context context, int chooseType, String chooseTimeType, String keyWord, String money_start,
                             String money_end, Handler handler) {
        super(context);
        setStyle(1);
        this.chooseType = chooseType;
        this.chooseTimeType = chooseTimeType;
        this.keyWord = keyWord;
        this.money_start = money_start;
        this.money_end = money_end;
        this.handler = handler;
    }

    @Override
    protected void initView(View v) {
        tvDismiss = (TextView) v.findViewById(R.id.tv_dismiss);
        imgClose = (ImageView) v.findViewById(R.id.img_close);
        tvAll = (TextView) v.findViewById(R.id.tv_all);
        tvZhuanchu = (TextView) v.findViewById(R.id.tv_zhuanchu);
        tvZhuanru = (TextView) v.findViewById(R.id.tv_zhuanru);
        tvXiaofei = (TextView) v.findViewById(R.id.tv_xiaofei);
        tvFanli = (TextView) v.findViewById(R.id.tv_fanli);
        tvElse = (TextView) v.findViewById(R.id.tv_else);
        tvSeven = (TextView) v.findViewById(R.id.tv_seven);
        tvTopMonth = (TextView) v.findViewById(R.id.tv_top_month);
        tvCurrentMonth = (TextView) v.findViewById(R.id.tv_current_month);
        tvCurrentQuarter = (TextView) v.findViewById(R.id.tv_current_quarter);
        tvStartTime = (TextView) v.findViewById(R.id.tv_start_time);
        tvEndTime = (TextView) v.findViewById(R.id.tv_end_time);
        img1 = (ImageView) v.findViewById(R.id.img_1);
        img2 = (ImageView) v.findViewById(R.id.img_2);
        tvStartMoney = (EditText) v.findViewById(R.id.tv_start_money);
        tvEndMoney = (EditText) v.findViewById(R.id.tv_end_money);
        editKey = (EditText) v.findViewById(R.id.edit_key);
        tvReset = (TextView) v.findViewById(R.id.tv_reset);
        tvEnsure = (TextView) v.findViewById(R.id.tv_ensure);

        textViews = new TextView[]{tvAll, tvZhuanchu, tvZhuanru, tvXiaofei, tvFanli, tvElse};
        chooseTime = new TextView[]{tvSeven, tvTopMonth, tvCurrentMonth, tvCurrentQuarter};
        // Highlighting runs before listeners are attached and only applies the red style; a code
        // matching no button changes nothing.
        setChoose();
        setChooseTime();
        initListener();
        if (!TextUtils.isEmpty(keyWord)) {
            editKey.setText(keyWord);
        }
        // The amount range is restored only as a pair; a single bound is dropped.
        if (!TextUtils.isEmpty(money_start) && !TextUtils.isEmpty(money_end)) {
            tvStartMoney.setText(money_start);
            tvEndMoney.setText(money_end);
        }
    }


    @Override
    public int provideLayoutId() {
        return R.layout.dialog_elctron_purse_choose_more;
    }

    private void initListener() {
        // Closing sends classType -1 plus the stored time, keyword and amount values rather than
        // what is typed in the fields; sendMessage still folds in a date range if both labels are
        // filled. The date popup is dismissed too, so it does not stay on screen after the dialog.
        imgClose.setOnClickListener(v -> {
            sendMessage(-1, chooseTimeType, keyWord, money_start, money_end);
            if (popWindowHelper != null) {
                popWindowHelper.dismiss();
            }
            dismiss();
        });
        tvDismiss.setOnClickListener(v -> {
            sendMessage(-1, chooseTimeType, keyWord, money_start, money_end);
            if (popWindowHelper != null) {
                popWindowHelper.dismiss();
            }
            dismiss();
        });
        tvAll.setOnClickListener(v -> {
            chooseType = 0;
            showClassType(0);
        });
        // Code and position differ here: code 2 highlights position 1, and tvZhuanru below does
        // the reverse.
        tvZhuanchu.setOnClickListener(v -> {
            chooseType = 2;
            showClassType(1);
        });
        tvZhuanru.setOnClickListener(v -> {
            chooseType = 1;
            showClassType(2);
        });
        tvXiaofei.setOnClickListener(v -> {
            chooseType = 3;
            showClassType(3);
        });
        tvFanli.setOnClickListener(v -> {
            chooseType = 4;
            showClassType(4);
        });
        tvElse.setOnClickListener(v -> {
            chooseType = 5;
            showClassType(5);
        });

        // Choosing a preset clears the custom dates, so sendMessage will not replace
        // chooseTimeType with a range.
        tvSeven.setOnClickListener(v -> {
            chooseTimeType = "1";
            showTimeType(0);
            setTimeEmpty();
        });
        tvTopMonth.setOnClickListener(v -> {
            chooseTimeType = "2";
            showTimeType(1);
            setTimeEmpty();
        });
        tvCurrentMonth.setOnClickListener(v -> {
            chooseTimeType = "3";
            showTimeType(2);
            setTimeEmpty();
        });
        tvCurrentQuarter.setOnClickListener(v -> {
            chooseTimeType = "4";
            showTimeType(3);
            setTimeEmpty();
        });
        // Tapping a date hides its placeholder icon and greys every preset (position -1 matches
        // none); chooseTimeType keeps its old value until sendMessage replaces it once both dates
        // are filled.
        tvStartTime.setOnClickListener(v -> {
            img1.setVisibility(View.GONE);
            showTimeType(-1);
            setStartTime("1");
        });
        tvEndTime.setOnClickListener(v -> {
            img2.setVisibility(View.GONE);
            showTimeType(-1);
            Log.e("--type-","type="+": ");
            // Type "2" makes the picker write into the end label.
            setStartTime("2");
        });
        tvReset.setOnClickListener(v -> {
            resetData();
        });
        // Checks run in order: dates must be both set or both empty, then amounts likewise; the
        // first failing check shows a toast and keeps the dialog open. Amounts are sent as typed,
        // with no numeric check, and the keyword comes from the field, not the stored keyWord.
        tvEnsure.setOnClickListener(v -> {
            String startTime = tvStartTime.getText().toString();
            String endTime = tvEndTime.getText().toString();
            if (!TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
                ToastUtils.show(getContext(), "请选择结束时间");
                return;
            }
            if (!TextUtils.isEmpty(endTime) && TextUtils.isEmpty(startTime)) {
                ToastUtils.show(getContext(), "请选择开始时间");
                return;
            }
            String start = tvStartMoney.getText().toString();
            String end = tvEndMoney.getText().toString();
            if (!TextUtils.isEmpty(start) && TextUtils.isEmpty(end)) {
                ToastUtils.show(getContext(), "请输入结束金额");
                return;
            } else if (!TextUtils.isEmpty(end) && TextUtils.isEmpty(start)) {
                ToastUtils.show(getContext(), "请输入起始金额");
                return;
            } else {
                String key = editKey.getText().toString();
                sendMessage(chooseType, chooseTimeType, key, start, end);
                if (popWindowHelper != null) {
                    popWindowHelper.dismiss();
                }
                dismiss();
            }
        });
    }

    //重置
    private void resetData() {
        // Restores the default look: All highlighted, every other category and every preset grey.
        tvAll.setTextColor(Color.WHITE);
        tvAll.setBackgroundResource(R.drawable.ic_purse_rect_red);
        tvZhuanchu.setTextColor(Color.parseColor("#5D5D5D"));
        tvZhuanchu.setBackgroundResource(R.drawable.ic_purse_rect_write);
        tvZhuanru.setTextColor(Color.parseColor("#5D5D5D"));
        tvZhuanru.setBackgroundResource(R.drawable.ic_purse_rect_write);
        tvXiaofei.setTextColor(Color.parseColor("#5D5D5D"));
        tvXiaofei.setBackgroundResource(R.drawable.ic_purse_rect_write);
        tvFanli.setTextColor(Color.parseColor("#5D5D5D"));
        tvFanli.setBackgroundResource(R.drawable.ic_purse_rect_write);
        tvElse.setTextColor(Color.parseColor("#5D5D5D"));
        tvElse.setBackgroundResource(R.drawable.ic_purse_rect_write);

        tvSeven.setTextColor(Color.parseColor("#5D5D5D"));
        tvSeven.setBackgroundResource(R.drawable.ic_purse_rect_write);
        tvTopMonth.setTextColor(Color.parseColor("#5D5D5D"));
        tvTopMonth.setBackgroundResource(R.drawable.ic_purse_rect_write);
        tvCurrentMonth.setTextColor(Color.parseColor("#5D5D5D"));
        tvCurrentMonth.setBackgroundResource(R.drawable.ic_purse_rect_write);
        tvCurrentQuarter.setTextColor(Color.parseColor("#5D5D5D"));
        tvCurrentQuarter.setBackgroundResource(R.drawable.ic_purse_rect_write);

        tvStartTime.setText("");
        tvEndTime.setText("");
        img1.setVisibility(View.VISIBLE);
        img2.setVisibility(View.VISIBLE);
        tvStartMoney.setText("");
        tvEndMoney.setText("");
        editKey.setText("");

        // After reset the category is All (0) and the period is "", which matches no preset in
        // setChooseTime; nothing is sent until the user confirms or closes.
        chooseType = 0;
        chooseTimeType = "";
        keyWord = "";//关键字
        money_start = "";//开始金额
        money_end = "";//结束金额
    }

    //把数据给回handler
    private void sendMessage(int type, String timeType, String key, String start, String end) {
        // The Bundle carries the keys classType, timeType, keyWord, money_start and money_end; the
        // Message's own what field stays 0, so the receiver has to read the Bundle.
        Message msg = new Message();
        String startTime = tvStartTime.getText().toString();
        String endTime = tvEndTime.getText().toString();
        // A filled date pair overrides any preset: labels A and B give timeType "A,B", the comma
        // form setChooseTime splits back apart. The field itself is overwritten, so a later send
        // from this dialog also carries the range.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            chooseTimeType = startTime + "," + endTime;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("classType", type);
        bundle.putString("timeType", chooseTimeType);
        bundle.putString("keyWord", key);
        bundle.putString("money_start", start);
        bundle.putString("money_end", end);
        msg.setData(bundle);
        handler.sendMessage(msg);
    }


    /**
     * Maps a category code to its button position (0→0, 2→1, 1→2, 3→3, 4→4, 5→5) and applies the
     * red style to that one button; it never greys the others.
     */
    private void setChoose() {
        if (chooseType == 0) {
            textViews[0].setTextColor(Color.WHITE);
            textViews[0].setBackgroundResource(R.drawable.ic_purse_rect_red);
        } else if (chooseType == 2) {
            textViews[1].setTextColor(Color.WHITE);
            textViews[1].setBackgroundResource(R.drawable.ic_purse_rect_red);
        } else if (chooseType == 1) {
            textViews[2].setTextColor(Color.WHITE);
            textViews[2].setBackgroundResource(R.drawable.ic_purse_rect_red);
        } else if (chooseType == 3) {
            textViews[3].setTextColor(Color.WHITE);
            textViews[3].setBackgroundResource(R.drawable.ic_purse_rect_red);
        } else if (chooseType == 4) {
            textViews[4].setTextColor(Color.WHITE);
            textViews[4].setBackgroundResource(R.drawable.ic_purse_rect_red);
        } else if (chooseType == 5) {
            textViews[5].setTextColor(Color.WHITE);
            textViews[5].setBackgroundResource(R.drawable.ic_purse_rect_red);
        }
    }


    private void setChooseTime() {
        // Presets "1" to "4" light positions 0 to 3; the isEmpty checks keep a null value from
        // reaching equals.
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
        } else {
            // A value containing a comma is a custom range: the parts before and after the first
            // comma fill the start and end labels and their placeholder icons are hidden, e.g.
            // "X,Y" sets start X and end Y.
            if (!TextUtils.isEmpty(chooseTimeType) && chooseTimeType.contains(",")) {
                String[] array = chooseTimeType.split(",");
                String start = array[0];
                String end = array[1];
                tvStartTime.setText(start);
                tvEndTime.setText(end);
                img1.setVisibility(View.GONE);
                img2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Clears both date labels and shows their icons again, undoing a custom range so sendMessage
     * keeps the preset code.
     */
    private void setTimeEmpty() {
        tvStartTime.setText("");
        tvEndTime.setText("");
        img1.setVisibility(View.VISIBLE);
        img2.setVisibility(View.VISIBLE);
    }

    /**
     * 选择标签
     */
    private void showClassType(int position) {
        // Only the given position turns red and all others grey; a position outside the array
        // greys every button.
        for (int i = 0; i < textViews.length; i++) {
            if (i == position) {
                textViews[i].setTextColor(Color.WHITE);
                textViews[i].setBackgroundResource(R.drawable.ic_purse_rect_red);
            } else {
                textViews[i].setTextColor(Color.parseColor("#5D5D5D"));
                textViews[i].setBackgroundResource(R.drawable.ic_purse_rect_write);
            }
        }
    }

    /**
     * 时间选择
     */
    private void showTimeType(int position) {
        // Called with -1 when a date label is tapped, which greys every preset.
        for (int i = 0; i < chooseTime.length; i++) {
            if (i == position) {
                chooseTime[i].setTextColor(Color.WHITE);
                chooseTime[i].setBackgroundResource(R.drawable.ic_purse_rect_red);
            } else {
                chooseTime[i].setTextColor(Color.parseColor("#5D5D5D"));
                chooseTime[i].setBackgroundResource(R.drawable.ic_purse_rect_write);
            }
        }
    }

    /**
     * 根据年 月 获取对应的月份 天数
     */
    public int getMonthLastDay(int year, int month) {
        // Month is 1-based here and converted to Calendar's 0-based field. The day is set to 1
        // before the roll so a current day such as 31 cannot spill into the next month, and roll
        // wraps within the month without changing it: for month 4, day 1 rolls to 30, giving 30.
        Calendar a = Calendar.getInstance();
        a.set(Calendar.YEAR, year);
        a.set(Calendar.MONTH, month - 1);
        a.set(Calendar.DATE, 1);//把日期设置为当月第一天
        a.roll(Calendar.DATE, -1);//日期回滚一天，也就是最后一天
        int maxDate = a.get(Calendar.DATE);
        return maxDate;
    }


    public void setChanageDays() {
        String yearStr = choseone;
        // Wheel strings end in a one-character unit, so dropping the last character leaves the
        // number, e.g. "12月" gives 12.
        int year = Integer.parseInt(yearStr.substring(0, yearStr.length() - 1));
        String monthStr = chosetwo;
        int month = Integer.parseInt(monthStr.substring(0, monthStr.length() - 1));
        int maxDays = getMonthLastDay(year, month);

        // A new list replaces datas2 and the day wheel goes back to day 1, so a pick such as 31
        // cannot carry into a shorter month; chosethree is reset to match.
        datas2 = new ArrayList<>();
        for (int i = 1; i <= maxDays; i++) {
            datas2.add(i + "日");
        }
        wheelViewthree.setAdapter(new ArrayWheelAdapter<>(datas2));
        wheelViewthree.setCurrentItem(0);
        wheelViewthree.setCyclic(false);
        chosethree = String.valueOf(datas2.get(0));


    }

    /**
     * Opens the date picker for either label: type "1" writes the start label, any other value the
     * end label. The popup view is built only when dialogTime is null; each of its three buttons
     * clears dialogTime and popWindowHelper, so the next call rebuilds the view and its confirm
     * listener captures the new type.
     */
    public void setStartTime(String type) {
        if (dialogTime == null) {
            popWindowHelper = null;
            dialogTime = LayoutInflater.from(getContext()).inflate(R.layout.dialog_time_to, null);
            TextView tv_cancle = (TextView) dialogTime.findViewById(R.id.tv_cancle);
            TextView tv_ensure = (TextView) dialogTime.findViewById(R.id.tv_ensure);
            WheelView wheelViewone = (WheelView) dialogTime.findViewById(R.id.wheelview_one);
            WheelView wheelViewtwo = (WheelView) dialogTime.findViewById(R.id.wheelview_two);
            wheelViewthree = (WheelView) dialogTime.findViewById(R.id.wheelview_three);
            Calendar calendar = Calendar.getInstance();
            int currentYear = calendar.get(Calendar.YEAR);
            int currentMonth = calendar.get(Calendar.MONTH) + 1;
            int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

            List<String> datas = new ArrayList<>();
            int j = 0;
            int year = 0;
            // Years run from 2018 up to the current year, and year ends as the current year's
            // index, currentYear - 2018.
            for (int i = 2018; i <= currentYear; i++) {
                if (i == currentYear) {
                    year = j;
                }
                datas.add(i + "年");
                j++;
            }


            List<String> datas1 = new ArrayList<>();
            int jj = 0;
            int month = 0;
            // Month and day indexes are found the same way, value - 1, so all three wheels open on
            // today.
            for (int i = 1; i <= 12; i++) {

                if (i == currentMonth) {
                    month = jj;
                }
                datas1.add(i + "月");
                jj++;
            }

            // The day wheel starts with the current month's length, e.g. 30 entries for month 4.
            int maxDays = getMonthLastDay(currentYear, currentMonth);
            datas2 = new ArrayList<>();
            int k = 0;
            int day = 0;
            for (int i = 1; i <= maxDays; i++) {
                if (i == currentDay) {
                    day = k;
                }
                datas2.add(i + "日");
                k++;
            }
            wheelViewone.setAdapter(new ArrayWheelAdapter<>(datas));
            wheelViewone.setCurrentItem(year);
            wheelViewone.setCyclic(false);
            wheelViewtwo.setAdapter(new ArrayWheelAdapter<>(datas1));
            wheelViewtwo.setCurrentItem(month);
            wheelViewtwo.setCyclic(false);
            wheelViewthree.setAdapter(new ArrayWheelAdapter<>(datas2));
            wheelViewthree.setCurrentItem(day);
            wheelViewthree.setCyclic(false);
            // Initial picks mirror today, so confirming without scrolling gives today's date; the
            // unit text here comes from string resources, while the wheel lists use literal
            // suffixes.
            choseone = String.valueOf(currentYear) + getContext().getString(R.string.year);
            chosetwo = String.valueOf(currentMonth) + getContext().getString(R.string.month);
            chosethree = String.valueOf(currentDay) + getContext().getString(R.string.day);
            wheelViewone.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    choseone = datas.get(index);
                    // Changing the year or month rebuilds the day list and resets the day pick to
                    // the first entry.
                    setChanageDays();
                }
            });
            wheelViewtwo.setOnItemSelectedListener(new OnItemSelectedListener() {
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

            TextView tvDismiss = (TextView) dialogTime.findViewById(R.id.tv_dismiss);
            // This extra close button shows only on Android 7.0 (API 24) and above.
            tvDismiss.setVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? View.VISIBLE : View.GONE);
            tvDismiss.setOnClickListener(v -> {
                popWindowHelper.dismiss();
                popWindowHelper = null;
                dialogTime = null;
            });
            tv_cancle.setOnClickListener(v -> {
                popWindowHelper.dismiss();
                popWindowHelper = null;
                dialogTime = null;
            });
            tv_ensure.setOnClickListener(v -> {
                Log.e("Asfafl", choseone + chosetwo + chosethree);
                // The label text is the three picks joined, year then month then day, each with
                // its unit suffix.
                String result = choseone + chosetwo + chosethree;
                if (!TextUtils.isEmpty(result)) {
                    Log.e("--type-","type="+type);
                    if (type.equals("1")) {
                        tvStartTime.setText(result);
                    } else {
                        tvEndTime.setText(result);
                    }
                    popWindowHelper.dismiss();
                    popWindowHelper = null;
                    dialogTime = null;
                } else {
                    ToastUtils.show(getContext(), getContext().getString(R.string.please_select));
                }
            });
        }
        // A new helper wraps the same view on every call and is anchored under the start label
        // even when editing the end date.
        popWindowHelper = new PopWindowHelper(dialogTime);
        popWindowHelper.showAsDropDown(tvStartTime);


    }

}
