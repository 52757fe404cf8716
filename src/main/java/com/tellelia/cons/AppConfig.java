/*
 * Holds app-wide constants: the server host and base URL, each read once from the lida.server
 * system property when the class loads, plus parsed color ints.
 */
package com.tellelia.cons;

import android.graphics.Color;

import com.tellelia.AppManager;
import com.tellelia.utils.ContextUtils;

public class AppConfig {
    public static String emptyText = "";
    /**
     * Static fields initialise in declaration order, so host is resolved before baseUrl, and each
     * resolver runs once.
     */
    public static final String host = resolveHost(); //请求域名
    public static final String baseUrl = resolveBaseUrl(); //请求路径
    public static final int pinkColor = Color.parseColor("#F9AFBD");
    public static final int tealColor = Color.parseColor("#8AF9EE");
    public static final int grayColor = Color.parseColor("#9B9B9B");
    public static int slateGrayColor = Color.parseColor("#96989b");
    public static int mistColor = Color.parseColor("#bacbd4");
    public static int redColor = Color.parseColor("#FF4F66");
    public static int blackColor = Color.parseColor("#000000");
    public static int lightGrayColor = Color.parseColor("#999999");
    public static int periwinkleColor = Color.parseColor("#A5ADCF");


    //开始运行项目的时候,获取域名
    private static String resolveHost() {
        ContextUtils.init(AppManager.getContext());
        String server = System.getProperty("lida.server");
        return server == null ? "app.example" : java.net.URI.create(server).getAuthority();
    }

    //开始运行项目的时候,BaseUrl
    private static String resolveBaseUrl() {
        ContextUtils.init(AppManager.getContext());
        return System.getProperty("lida.server", "https://app.example/");
    }


}
