/*
 * Runs one countdown per instance on top of CountDownTimer and splits the remaining milliseconds
 * into days, hours, minutes and seconds for an OnCountDownCallBack. Each start variant works out
 * the remaining time from a different kind of input. It then cancels any running timer through
 * onDestroy, and either starts the new timer or calls onFinish at once when no time is left. Two
 * helpers parse date strings into timestamps.
 */
package com.vallavel.lida.ui.widget.utils;

import android.os.CountDownTimer;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CountDownUtil {
    private CountDownTimer mTimer;
    /**
     * Tick length in milliseconds, and also the factor that turns seconds into milliseconds in
     * start.
     */
    private int interval = 1000;

    private CountDownTimer getTimer(long time, long interval, final OnCountDownCallBack callBack) {
        return new CountDownTimer(time, interval) {

            @Override
            public void onTick(long millisUntilFinished) {
                // 将时间戳转为时分格式
                int time = (int) (millisUntilFinished / interval / 60);
                int time_s = (int) (millisUntilFinished / interval % 60);
                int tv_day = 0;
                int tv_h = 0;
                int tv_m = 0;

                // Here interval is getTimer's parameter. Example: 90061000 ms left gives 1501
                // whole minutes and 1 second, 1501 minutes splits into 25 h 1 min, and the day
                // step turns that into 1 day 1 h 1 min 1 s.
                if (time >= 60) {
                    tv_h = time / 60;
                    tv_m = time % 60;

                } else {
                    tv_h = 0;
                    tv_m = time;
                }
                if (tv_h >= 24) {
                    tv_day = tv_h / 24;
                    tv_h = tv_h % 24;

                }
                if (null != callBack) {
                    callBack.onProcess(tv_day, tv_h, tv_m, time_s);
                }

            }

            @Override
            public void onFinish() {
                if (null != callBack) {
                    callBack.onFinish();
                }
            }
        };
    }

    /*********
     * 根据字符串时间获取时间戳
     */
    public String data(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒", Locale.CHINA);
        String timestamp = null;
        try {
            Date scheduledTime = sdf.parse(time);
            long timeStamp = scheduledTime.getTime();
            String temp = String.valueOf(timeStamp);
            // Keeps the first ten digits of the millisecond value, which are the whole seconds of
            // a 13-digit timestamp. Returns null if parsing fails.
            timestamp = temp.substring(0, 10);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return timestamp;
    }

    /**
     * 将字符串时间转为毫秒时间戳
     */
    public long getTimeStamp(String date) {
        long time = 0;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date_format = null;
        try {
            date_format = simpleDateFormat.parse(date);
            time = date_format.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Returns 0 when the string does not match yyyy-MM-dd HH:mm:ss. Parsing uses the device's
        // default time zone.
        return time;
    }

    /**
     * Cancels and drops the current timer. Every start variant calls this first, so a new
     * countdown never overlaps an older one on the same instance.
     */
    public void onDestroy() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * 时间秒戳+分钟 倒计时
     */
    public void start(long startTime, int mTenderTime, OnCountDownCallBack callBack) {
        long mTenderTimeLong = mTenderTime * 60 * interval;
        // A 13-digit startTime is taken as milliseconds and any other length as seconds, so 100
        // becomes 100000 ms.
        startTime = String.valueOf(startTime).length() == 13 ? startTime * 1 : startTime * interval;
        long endTime = startTime + mTenderTimeLong;

        final long currentTime = System.currentTimeMillis();

        long time = endTime - currentTime;
        onDestroy();
        mTimer = getTimer(time, interval, callBack);

        // A start more than mTenderTime minutes away from now, in either direction, counts as
        // finished, and the timer built above is then never started.
        if (Math.abs(currentTime - startTime) > mTenderTimeLong) {
            if (callBack != null) {
                callBack.onFinish();
            }
        } else {
            mTimer.start();
        }
    }


    /**
     * 两个时间戳对比 倒计时
     */
    public void start(long nowTime, OnCountDownCallBack callBack) {
        final long currentTime = System.currentTimeMillis();
        // nowTime is an absolute end time in seconds.
        nowTime = nowTime * 1000;

        Log.e("adsakf",nowTime+ "----" + currentTime);
        long time = nowTime - currentTime;
        onDestroy();
        mTimer = getTimer(time, interval, callBack);
        if (nowTime < currentTime) {
            if (null != callBack) {
                callBack.onFinish();
            }
        } else {
            mTimer.start();
        }
    }

    /**
     * 时间戳相对时间 倒计时
     */
    public void start2(long middleTime, OnCountDownCallBack callBack) {
        long time = middleTime * 1000;
        onDestroy();
        mTimer = getTimer(time, interval, callBack);
        Log.e("sdadkad",time + "----" + middleTime);
        // With less than a second left the countdown finishes at once: middleTime 0 calls onFinish
        // directly, while middleTime 1 runs a one-second countdown.
        if (time < 1000) {
            if (null != callBack) {
                callBack.onFinish();
            }
        } else {
            mTimer.start();
        }
    }


    /**
     * onProcess receives the split remaining time on every tick. onFinish fires when the time runs
     * out, or when a start call finds no time left.
     */
    public interface OnCountDownCallBack {
        void onProcess(int tv_day, int h, int m, int s);

        void onFinish();
    }
}
