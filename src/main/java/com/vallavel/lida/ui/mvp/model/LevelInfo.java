/*
 * Serializable paging wrapper around ItemsBean entries of BrandLevel, BrandLevelName, Qty and
 * chose; each inner ItemsBean keeps a hidden reference to its LevelInfo, which is serialized along
 * with it.
 */
package com.vallavel.lida.ui.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 等级信息
 */
public class LevelInfo implements Serializable {

    public int count;
    public int id;
    public Object lists;
    public String messages;
    public int page;
    public Object total;
    public String url;
    public List<ItemsBean> items;

    public class ItemsBean implements Serializable {
        public int BrandLevel;
        public String BrandLevelName;
        public int Qty;
        public String chose;
    }
}
