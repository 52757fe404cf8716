package com.tellelia.utils.pinyin;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * A named item that lists group by the first letter of the name's pinyin (A to Z, "#" for the
 * rest), as the index side bar and the sticky headers show them.
 */
public class PinyinBean {
    private String name;
    private String pinyin;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        this.pinyin = toPinyin(name);
    }

    /**
     * The whole name in upper-case pinyin, for example "BEIJING".
     */
    public String getPinyin() {
        return pinyin == null ? "" : pinyin;
    }

    /**
     * "A" to "Z", or "#" when the name does not start with a letter or a Chinese character.
     */
    public String getFirstPinyin() {
        String p = getPinyin();
        if (p.isEmpty()) {
            return "#";
        }
        char c = p.charAt(0);
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    /**
     * Sorts the list by pinyin, with the "#" group last.
     */
    public static void sortWithPinyin(List<? extends PinyinBean> list) {
        if (list == null) {
            return;
        }
        Collections.sort(list, (a, b) -> {
            boolean aOther = "#".equals(a.getFirstPinyin());
            boolean bOther = "#".equals(b.getFirstPinyin());
            if (aOther != bOther) {
                return aOther ? 1 : -1;
            }
            return a.getPinyin().compareTo(b.getPinyin());
        });
    }

    private static String toPinyin(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] readings = null;
            if (Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) {
                readings = PinyinHelper.toHanyuPinyinStringArray(c);
            }
            if (readings != null && readings.length > 0) {
                // readings carry a tone digit, e.g. "bei3"
                sb.append(readings[0].replaceAll("[^a-zA-Z]", ""));
            } else {
                sb.append(c);
            }
        }
        return sb.toString().toUpperCase(Locale.ROOT);
    }
}
