/*
 * Section headings that skip hot cities: a hot row never shows one. A normal row shows its letter
 * only after a hot row or when its letter differs from the row above.
 */
package com.vallavel.lida.ui.activity.sectionactivity;

import android.widget.TextView;

import com.telvalin.easyrecyclerview.holder.EasyRecyclerViewHolder;

public class LetterSectionAdapter extends BaseSectionAdapter {

  /**
   * Position 0 always hides the heading. For example, a hot row followed by a row with letter "A"
   * shows "A" on the second row.
   */
  @Override public void bindSectionHeader(CityContact item, TextView section_header_tv, EasyRecyclerViewHolder holder, int position) {
    if (position != 0 && !item.isHot) {
      CityContact prevItem = (CityContact) this.getItem(position - 1);
      if (prevItem.isHot || !item.getSectionLetter().equals(prevItem.getSectionLetter())) {
        this.updateHeader(true, section_header_tv, item.getSectionLetter());
        return;
      }
    }
    this.updateHeader(false, section_header_tv, null);
  }

  @Override
  public int getHeaderType(){return 2602;}
}
