/*
 * Section headings by first letter: a row shows its letter only when it starts a new run of equal
 * letters, and the hot flag plays no part.
 */
package com.vallavel.lida.ui.activity.sectionactivity;

import android.widget.TextView;

import com.telvalin.easyrecyclerview.holder.EasyRecyclerViewHolder;

public class FirstLetterSectionAdapter extends BaseSectionAdapter {

    /**
     * Position 0 always shows its own letter, and later rows compare with the row above. For
     * example, "B" under "A" shows "B", while "B" under "B" hides the heading.
     */
    @Override public void bindSectionHeader(CityContact item, TextView section_header_tv, EasyRecyclerViewHolder holder, int position) {
        String lastSection = null;
        boolean isShow = true;
        if (position == 0) {
            isShow = true;
            lastSection = item.getSectionLetter();
        } else {
            CityContact prevItem = (CityContact) this.getItem(position - 1);
            lastSection = prevItem.getSectionLetter();
            if (item.getSectionLetter().equals(lastSection)) {
                isShow = false;
                lastSection = null;
            } else {
                lastSection = item.getSectionLetter();
                isShow = true;
            }
        }
        this.updateHeader(isShow, section_header_tv, lastSection);
    }
}
