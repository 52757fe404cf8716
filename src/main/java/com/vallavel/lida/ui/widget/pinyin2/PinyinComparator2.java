/*
 * Sorts PinyinModel2 items by their getPinyin text.
 */
package com.vallavel.lida.ui.widget.pinyin2;

import java.util.Comparator;

public class PinyinComparator2 implements Comparator<PinyinModel2> {
    @Override
    public int compare(PinyinModel2 o1, PinyinModel2 o2) {
        String str1 = o1.getPinyin();
        String str2 = o2.getPinyin();
        // String.compareTo is case-sensitive, so "Zhang" sorts before "li"; a null pinyin on
        // either side throws NullPointerException.
        return str1.compareTo(str2);
    }
}
