/*
 * Holds two lists of TeamMBean, named b and m.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.ArrayList;

public class TeamBean {
    public ArrayList<TeamMBean> b;
    public ArrayList<TeamMBean> m;

    /**
     * TeamMBean is an inner, non-static class, so creating one directly requires an enclosing
     * TeamBean instance.
     */
    public class TeamMBean {
        public String id;
        public String title;
        public String deleted_at;
        public String type;
        public String addtime;
    }
}
