/*
 * Base list adapter for the city picker. Position 0 is a header view showing the hot cities, and
 * every other position is a CityContact row whose section heading is left to subclasses through
 * bindSectionHeader. getSidebarItems walks all items to build the sidebar entries: an icon entry
 * for each hot item and one letter entry per run of equal section letters. It also records which
 * adapter position each entry jumps to, so getPositionForSection can answer sidebar taps. Hot
 * cities and the header's click listener are stored by setters and pushed into the header each
 * time it is bound.
 */
package com.vallavel.lida.ui.activity.sectionactivity;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvalin.easyrecyclerview.adapter.EasyRecyclerViewAdapter;
import com.telvalin.easyrecyclerview.holder.EasyRecyclerViewHolder;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.CityHeader;
import com.tellelia.ui.adapter.OnItemClickListener;
import com.tellelia.widget.sidebar.item.SidebarIconItem;
import com.tellelia.widget.sidebar.item.SidebarItem;

import java.util.ArrayList;
import java.util.List;

public class BaseSectionAdapter extends EasyRecyclerViewAdapter {
    /**
     * Maps each adapter position to the sidebar index it falls under; filled by getSidebarItems.
     */
    private SparseIntArray positionToSection;
    /**
     * Maps each sidebar index to the first adapter position of that section.
     */
    private SparseIntArray sectionToPosition;
    private List<SidebarItem> sidebarItems;
    private CityHeader headerView;
    private ArrayList<CityContact> hotCities = new ArrayList<CityContact>();
    private OnItemClickListener itemClickListener2;

    /**
     * The lists are created on first use and emptied afterwards. As a result getSidebarItems
     * returns the same list object each time and wipes whatever an earlier call returned.
     */
    private void resetLists(){
        if(sidebarItems == null){
            sidebarItems = new ArrayList<>();
        }
        if(sidebarItems.size() > 0){
            sidebarItems.clear();
        }
        if(positionToSection == null){
            positionToSection = new SparseIntArray();
        }
        if(positionToSection.size() > 0){
            positionToSection.clear();
        }
        if(sectionToPosition == null){
            sectionToPosition = new SparseIntArray();
        }
        if(sectionToPosition.size() > 0){
            sectionToPosition.clear();
        }
    }

    @Override
    public int getRecycleViewItemType(int position) {
        // Only the first row uses view type 0, the hot-city header; every other row is type 1.
        return position == 0 ? 0:1;
    }

    @Override
    public int[] getItemLayouts(){
        return new int[]{R.layout.header_cityes_wrapper,R.layout.item_image_section};
    }

    public int getHeaderType(){
        return 2602;
    }

    @Override public void onBindRecycleViewHolder(EasyRecyclerViewHolder baseViewHolder, int position) {
        // On each bind, the header receives the hot-city list and, if one was set, the click
        // listener. A row whose item is null is left unchanged.
        if(baseViewHolder.getItemViewType() == 0){
            headerView = (CityHeader) baseViewHolder.itemView;
            if(headerView!= null){
                headerView.setHotCityes(hotCities);
                if(itemClickListener2!=null){
                    headerView.setOnitemClickListener(itemClickListener2);
                }
            }
        }else {
            CityContact cityContact = (CityContact) getItem(position);
            if(cityContact == null){
                return;
            }
            TextView section_header_tv = (TextView) baseViewHolder.findViewById(R.id.section_header_tv);
            ImageView section_iv = (ImageView) baseViewHolder.findViewById(R.id.section_iv);
            TextView section_name_tv = (TextView) baseViewHolder.findViewById(R.id.section_name_tv);
            section_name_tv.setText(!TextUtils.isEmpty(cityContact.cityName) ? cityContact.cityName : "");
            this.bindSectionHeader(cityContact,section_header_tv,baseViewHolder,position);
        }

    }

    /**
     * Hook for subclasses; the base version leaves the heading view untouched.
     */
    public void bindSectionHeader(CityContact item, TextView section_header_tv, EasyRecyclerViewHolder holder, int position){}

    public void setOnItemClickListener(OnItemClickListener itemClickListener2) {
        this.itemClickListener2 = itemClickListener2;
    }

    public void setHotCities(ArrayList<CityContact> hotCities){
        this.hotCities = hotCities;
    }

    public void updateHeader(boolean isShow, TextView section_header_tv, String letter){
        if(isShow){
            section_header_tv.setText(letter);
            section_header_tv.setVisibility(View.VISIBLE);
        }else {
            section_header_tv.setVisibility(View.GONE);
        }
    }

    public int getPositionForSection(int section) {
        // SparseIntArray.get returns 0 for a missing key, so an unknown section jumps to position
        // 0.
        return sectionToPosition.get(section);
    }

    /**
     * Gets items list for the sidebar.
     * @return Items list that is used for the sidebar.
     */
    public List<SidebarItem> getSidebarItems() {
        resetLists();
        int nCount = getItemCount();
        if(nCount < 1){
            return sidebarItems;
        }
        // Example with items hot(0), "B"(1), "B"(2), "C"(3). Item 0 adds an icon as section 0.
        // Item 1 sees the icon last and adds "B" as section 1 at position 1. Item 2 matches "B"
        // and adds nothing. Item 3 adds "C" as section 2 at position 3. The sidebar is then [icon,
        // B, C], and positionToSection maps 0, 1, 2, 3 to 0, 1, 1, 2.
        for(int i = 0; i < nCount; i++){
            CityContact cityContact = (CityContact) getItem(i);
            String letter = cityContact.getSectionLetter();
            // n is the index of the last sidebar entry, or 0 while the list is empty.
            int n = sidebarItems.size() == 0 ? 0 :sidebarItems.size() -1;
            if(cityContact.isHot){
                if(i != 0){
                    n++;
                }
                sectionToPosition.put(n, i);
                sidebarItems.add(new SidebarIconItem(cityContact.iconResId, getHeaderType(), i));
            }else if (n < sidebarItems.size()){
                if(sidebarItems.get(n) instanceof SidebarIconItem){
                    sidebarItems.add(new SidebarItem(letter));
                    n++;
                    sectionToPosition.put(n, i);
                }else if(!sidebarItems.get(n).title.equals(letter)){
                    sidebarItems.add(new SidebarItem(letter));
                    n++;
                    sectionToPosition.put(n, i);
                }
            } else if(n == 0){
                sidebarItems.add(new SidebarItem(letter));
                sectionToPosition.put(n, i);
            }
            positionToSection.put(i, n);
        }
        return sidebarItems;
    }
}
