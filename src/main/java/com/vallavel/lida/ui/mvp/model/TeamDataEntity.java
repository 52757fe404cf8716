/*
 * Holds fahuo_total and yicang_total. They are separate nested classes with identical num, title
 * and img String fields, so one cannot be assigned to the other.
 */
package com.vallavel.lida.ui.mvp.model;

public class TeamDataEntity {
    public FahuoTotalBean fahuo_total;
    public YicangTotalBean yicang_total;

    public static class YicangTotalBean {
        public String num;
        public String title;
        public String img;
    }

    public static class FahuoTotalBean {
        public String num;
        public String title;
        public String img;
    }
}
