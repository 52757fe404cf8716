/*
 * Shows a sign-in calendar with the user's points, the days already signed this month, and a
 * button to sign in for today. initThings asks the presenter for user info and sign-in history,
 * and showUserInfo and showHistory fill the views when results come back. showHistory marks each
 * signed day on the calendar and sets signedIn when one of them is today. onViewClicked checks
 * signedIn before asking the presenter to sign in, and onHistoryEmpty shows a toast and reloads
 * the history.
 */
package com.vallavel.lida.ui.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.UserCenterPresenter3;
import com.vallavel.lida.ui.mvp.view.MyHistoryView;
import com.vallavel.lida.ui.mvp.model.MyHistoryBean;
import com.vallavel.lida.ui.mvp.model.UserInfo;
import com.tellelia.common.mvp.BasePresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SingInActivity extends BaseActivity implements MyHistoryView{
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.tv_yiqian)
    TextView tvYiqian;
    @BindView(R.id.tv_year_m)
    TextView tvYearM;
    @BindView(R.id.ll_yiqian)
    LinearLayout llYiqian;
    @BindView(R.id.tv_singin)
    TextView tvSingin;
    @BindView(R.id.v_v)
    View vV;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * True once the loaded history contains today's day of month; it blocks a second sign-in
     * request.
     */
    boolean signedIn = false;

    /**
     * Builds a calendar entry for one date with a mark colour and scheme text. showHistory uses it
     * for both map keys and map values.
     */
    private Calendar buildScheme(int year, int month, int day, int schemeColor, String content) {
        Calendar schame = new Calendar();
        schame.setYear(year);
        schame.setMonth(month);
        schame.setDay(day);
        schame.setSchemeColor(schemeColor);//如果单独标记颜色、则会使用这个颜色
        schame.setScheme(content);
        return schame;
    }

    public UserCenterPresenter3 newPresenter() {
        return new UserCenterPresenter3();
    }

    /*
     * 将时间戳转换为时间
     */
    public String formatTime(Long s) {
        // The input is in seconds, and multiplying by 1000 gives the milliseconds Date expects.
        // Formatting uses the device's default time zone, so the same timestamp can fall on a
        // different day in another zone.
        Long millisecond = s*1000;
        String res;
        Date date = new Date(millisecond);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        res = simpleDateFormat.format(date);
        return simpleDateFormat.format(date);
    }
    /**
     * Lets content draw under a transparent status bar. Below KitKat nothing changes. On Lollipop
     * and later the translucent flag is cleared, the window draws the bar background, layout
     * becomes fullscreen and stable, and the bar colour is set to transparent. On KitKat only the
     * translucent flag is set.
     */
    public void setStatusBarTransparent(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int option = window.getDecorView().getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            window.getDecorView().setSystemUiVisibility(option);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public void showUserInfo(UserInfo bean) {
        tvIntegral.setText(bean.points);
    }

    @Override
    public void showHistory(ArrayList<MyHistoryBean> bean) {
        // Every signed day is placed in the calendar's current year and month; only the day of
        // month is taken from each record.
        int curYear = calendarView.getCurYear();
        int curMonth =calendarView.getCurMonth();
        if (bean != null && bean.size() > 0) {
            List<Integer> days = new ArrayList<>();
            for (int i = 0; i < bean.size(); i++) {
                // addtime is parsed as a timestamp in seconds; a non-numeric value throws
                // NumberFormatException.
                Long ss = Long.valueOf(bean.get(i).addtime);
                String timestr = formatTime(ss);
                // Characters 8–9 of the "yyyy-MM-dd HH:mm:ss" output are the two-digit day, so
                // "07" parses to 7.
                String timestra = timestr.substring(8, 10);
                int am = Integer.valueOf(timestra);
                days.add(am);
            }
            // drop repeated days so each signed day is counted once
            for (int k = 0; k < days.size(); k++) {
                // The w-- re-checks index w, because remove shifts the next element into it.
                // Example: days [3, 5, 3, 3] with k = 0 removes index 2, then the new index 2,
                // leaving [3, 5].
                for (int w = 0; w < days.size(); w++) {
                    if (w > k) {
                        if(days.get(k).equals(days.get(w))){
                            days.remove(w);
                            w--;
                        }
                    }
                }
            }
            // Keyed by the string form of a calendar entry for that day; the value carries the
            // theme colour used for drawing.
            Map<String, Calendar> map = new HashMap<>();
            for (int j = 0; j < days.size(); j++) {
                map.put(buildScheme(curYear, curMonth, days.get(j), 0xFFDF1356, "").toString(),
                        buildScheme(curYear, curMonth, days.get(j), getResources().getColor(R.color.color_theme), ""));
                // Compared with the calendar's current day of month, so signedIn becomes true only
                // when a record falls on today's day number.
                if (days.get(j).equals(calendarView.getCurDay())){
                    tvSingin.setText("已签到");
                    signedIn = true;
                }
            }
            calendarView.setSchemeDate(map);
            // Shows the count of distinct signed days and reveals that row. With null or empty
            // history none of this runs and the row stays as laid out.
            tvYiqian.setText(""+days.size());
            llYiqian.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the success toast and reloads the history so the calendar and signedIn catch up.
     */
    @Override
    public void onHistoryEmpty() {
        toast("签到成功");
        ((UserCenterPresenter3) presenter).loadHistory();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {
        ivBack.setOnClickListener(view -> finishActivity());
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        ((UserCenterPresenter3) presenter).loadUserInfo();
        ((UserCenterPresenter3) presenter).loadHistory();

        setStatusBarTransparent(this);
        // The empty listener makes vV clickable, so taps on it stop there instead of reaching
        // views beneath it.
        vV.setOnClickListener(view -> {
        });
    }

    @OnClick(R.id.tv_singin)
    public void onViewClicked() {
        // If today is already signed, this only shows a toast; otherwise the presenter is asked to
        // sign in.
        if(signedIn)toast("已签到");
        else ((UserCenterPresenter3) presenter).signIn();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_singin;
    }
}
