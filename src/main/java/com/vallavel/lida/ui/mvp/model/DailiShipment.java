/*
 * A wrapper whose id is a String and whose items list holds Items entries.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.List;

public class DailiShipment {

    public String id;
    public String url;
    public List<Items> items;
    public String messages;


    /**
     * Success is a boolean that defaults to false, while UserName and Message are Object and need
     * a type check before use.
     */
    public static class Items {

        public String Brands;
        public Object UserName;
        public String HeadUrl;
        public int ID;
        public boolean Success;
        public Object Message;
        public String Phone;
        public String WeChat;
        public String Name;
        public String CustomField5;
    }
}
