package com.vallavel.lida.ui.helper;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/** Responsible for formatting how milliseconds are converted into time */
public class TimeFormatter {

    /**
     * // Format milliseconds into MM:SS format
     * @param milliseconds The amount of time in milliseconds to be formatted
     * @return A formatted string in the form of MM:SS
     */
    public static String formatMinutesSeconds(long milliseconds){
        String returnValue = "";
        // Fields are read in UTC, and hours are dropped, so 3,725,000 ms (1 h 2 min 5 s)
        // gives "02:05".
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.setTime(new Date(milliseconds));
        double minutes = calendar.get(Calendar.MINUTE);
        double seconds = calendar.get(Calendar.SECOND);
        DecimalFormat decimalFormat = new DecimalFormat("00");
        returnValue = decimalFormat.format(minutes) + ":" + decimalFormat.format(seconds);
        return returnValue;
    }
    /**
     * Format milliseconds into the seconds of the minute
     * @param milliseconds The amount of time in milliseconds to be formatted
     * @return The seconds without padding
     */
    public static String formatSeconds(long milliseconds){
        String returnValue = "";
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(milliseconds));
        // Only the seconds field is used, so 65,000 ms gives "5".
        double seconds = calendar.get(Calendar.SECOND);
        DecimalFormat decimalFormat = new DecimalFormat("0");
        returnValue = decimalFormat.format(seconds);
        return returnValue;
    }

}
