/*
 * Holds lists b and m of LevelMBean; LevelMBean is a non-static inner class, so creating one needs
 * an enclosing LevelBean.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.ArrayList;

public class LevelBean {

    public ArrayList<LevelMBean> b;
    public ArrayList<LevelMBean> m;
    public class LevelMBean{
        public String level;
        public String title;
    }
}
