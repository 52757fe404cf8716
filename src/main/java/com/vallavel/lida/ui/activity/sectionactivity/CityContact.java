/*
 * Stores a city's name and id in the "Contacts" table through the ORM annotations. Pinyin, section
 * letter, icon and hot flag are marked @Ignore and live only in memory, and getSectionLetter
 * derives the list heading from the pinyin.
 */
package com.vallavel.lida.ui.activity.sectionactivity;

import android.text.TextUtils;

import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("Contacts")
public class CityContact{
  @PrimaryKey(AssignType.AUTO_INCREMENT)
  public int rowId;
  public String cityName;
  public String cityId;

  @Ignore
  public String pinyin;
  @Ignore
  public String sectionLetter;
  // 城市的section对应的icon的resId
  @Ignore
  public int iconResId;

  // 是否是热门城市
  @Ignore
  public boolean isHot = false;

  public String getSectionLetter() {
    // The letter is computed once and then cached, but a null result is retried on each call.
    // Examples: pinyin "beijing" gives "B"; empty pinyin or a leading digit gives null; a first
    // character outside A–Z after upper-casing gives "#".
    if (null == this.sectionLetter) {
      String last = null;
      if (!TextUtils.isEmpty(pinyin) && !Character.isDigit(pinyin.charAt(0))) {
        last = pinyin.substring(0, 1).toUpperCase();
        char c = last.charAt(0);
        if (c < 'A' || c > 'Z') {
          last = "#";
        }
      }
      this.sectionLetter = last;
    }
    return sectionLetter;
  }
}
