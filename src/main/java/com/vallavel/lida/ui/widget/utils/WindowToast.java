/*
 * Shows a custom toast pinned to the top of the screen with a title and content. Tapping it starts
 * an activity whose from extra is a URL decoded from the from= part of url. After the view is
 * built, reflection reaches the Toast's internal window parameters to widen the window and keep
 * the screen on while it shows. unicode2String maps single hex-digit characters to chars.
 */
package com.vallavel.lida.ui.widget.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.vallavel.lida.R;
import com.tellelia.utils.SpUtils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLDecoder;

public class WindowToast {
    /**
     * 获取对象属性值
     */
    private static Object getField(Object ojb, String property)
            throws NoSuchFieldException, IllegalAccessException {
        // Looks only at fields declared on the object's own runtime class, not its superclasses.
        // getDeclaredField throws NoSuchFieldException instead of returning null when the field is
        // absent.
        Field field = ojb.getClass().getDeclaredField(property);
        Object o = null;
        if (field != null) {
            field.setAccessible(true);
            o = field.get(ojb);
        }
        return o;
    }

    public static void showToast(final Context context, String name, final String content, String url) {
        LayoutInflater inflate = LayoutInflater.from(context);
        // Inflating with a null root drops the layout parameters of the XML root, which is why
        // explicit parameters are set further down.
        View view = inflate.inflate(R.layout.toast_top, null);
        LinearLayout lay = view.findViewById(R.id.lay);
        TextView assistToastTime = view.findViewById(R.id.tv_assist_toast_time);
        TextView assistToastContent = view.findViewById(R.id.tv_assist_toast_content);
        TextView assistToastTitle = view.findViewById(R.id.tv_assist_toast_title);
        // Keeps the text after the first from= and drops its last four characters. For example,
        // x?from=page1.jsp gives page1.jsp and then page1. If from= is missing or fewer than four
        // characters follow it, substring stays empty. url must not be null.
        String[] split = url.split("from=");
        String substring = "";
        if (split.length > 1) {
            String s = split[1];
            if (s.length() >= 4) {
                substring = s.substring(0, s.length() - 4);
            }
        }
        unicode2String(substring);
        try {
            // URLDecoder turns %xx escapes and + into characters. A malformed escape throws
            // IllegalArgumentException, and in that case the catch installs a listener that uses
            // the URL stored under kefu_url_mine.
            final String url_kefu = URLDecoder.decode(substring, "utf-8");
            // Both listeners start the activity only when content is non-null.
            // FLAG_ACTIVITY_NEW_TASK lets the start succeed from a context that is not an
            // Activity.
            lay.setOnClickListener((View v) -> {
                SpUtils.init();
                SpUtils.getString("kefu_url_mine");
                if (content != null) {
                    Intent intent = new Intent();
                    intent.setClassName("", "");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    bundle.putString("from", url_kefu);
                    bundle.putString("title", "");
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
            lay.setOnClickListener((View v) -> {
                SpUtils.init();
                String string = SpUtils.getString("kefu_url_mine");
                if (content != null) {
                    Intent intent = new Intent();
                    intent.setClassName("", "");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    bundle.putString("from", string);
                    bundle.putString("title", "");
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        }
        //定义标题
        assistToastTitle.setText(name);
        //定义内容
        assistToastContent.setText(content);
        //获取屏幕宽度
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // Sizes the inflated view to the display width. The reflection below separately sets the
        // window to MATCH_PARENT.
        int width = wm.getDefaultDisplay().getWidth();
        view.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
        Toast toastStart = new Toast(context);
        toastStart.setView(view);
        toastStart.setDuration(
                Toast.LENGTH_SHORT);
        toastStart.setGravity(Gravity.TOP, 0, 0);
        toastStart.getView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // The window layout is edited before show(), so the new flags and sizes apply to the
        // window that is about to appear. If any reflective step fails, the stack trace is printed
        // and the toast still shows with its default window parameters.
        try {
            Object mTN;
            mTN = getField(toastStart,
                    "");

            if (mTN != null) {
                Field field = mTN.getClass().getDeclaredField("mParams");
                field.setAccessible(true);
                Object mNext = field.get(mTN);

                if (mNext != null && mNext instanceof WindowManager.LayoutParams) {
                    WindowManager.LayoutParams params = (WindowManager.LayoutParams) mNext;
                    // Plain assignment replaces every existing flag instead of adding to them.
                    // FLAG_NOT_FOCUSABLE keeps key input with the window underneath.
                    params.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                            | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT;

                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        toastStart.show();
    }

    //普通中文
    public static String unicode2String(String unicode) {
        // Each single character that parses as a hex digit is replaced by the char with that
        // value. For example, "7" becomes char 7 and "a" becomes char 10.
        StringBuffer string = new StringBuffer();
        String[] hex = unicode.split("");
        for (int i = 1; i < hex.length; i++) {
            // A piece that is no hex number (a percent sign, a letter past f) is kept as it is.
            try {
                int data = Integer.parseInt(hex[i], 16);
                string.append((char) data);
            } catch (NumberFormatException e) {
                string.append(hex[i]);
            }
        }
        return string.toString();
    }
}
