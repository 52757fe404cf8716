package com.vallavel.lida.ui.widget.pinyin2;

/**
 * An entry sorted by the pinyin of its name (see PinyinComparator2).
 */
public interface PinyinModel2 {
    String getPinyin();
}
