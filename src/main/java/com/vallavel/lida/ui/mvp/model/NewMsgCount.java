/*
 * Wraps five int counters in a nested NumBean; count is stored as given, not computed from the
 * other four.
 */
package com.vallavel.lida.ui.mvp.model;

public class NewMsgCount {

    public NumBean num;

    public static class NumBean {

        public int dongtaipinglun;
        public int kehujiaoliu;
        public int xitongxiaoxi;
        public int kefuxiaoxi;
        public int count;
    }
}
