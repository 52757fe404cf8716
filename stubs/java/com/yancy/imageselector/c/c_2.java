// Stand-in for ImageSelector (com.yancy.imageselector): its Utils under the shrunk name its callers
// use: b() = existSDCard, c() = a new picture file name from the current time.
package com.yancy.imageselector.c;

import android.os.Environment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class c_2 {
    public static boolean b() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static String c() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) + ".jpg";
    }
}
