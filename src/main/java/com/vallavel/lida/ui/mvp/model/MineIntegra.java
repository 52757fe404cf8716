/*
 * Holds a total point count and a list of entries, each with its own point, int type and msg.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.List;

public class MineIntegra {

    public int point;
    public List<ListBean> list;

    public static class ListBean {

        public int point;
        public int type;
        public String msg;
    }
}
