package com.vallavel.lida.ui.activity.sectionactivity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welralia.API;
import com.vallavel.lida.R;
import com.tellelia.common.inter.Task;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.irecyclerview.IRecyclerView;
import com.tellelia.widget.sidebar.EasyFloatingImageView;
import com.tellelia.widget.sidebar.EasyRecyclerViewSidebar;
import com.tellelia.widget.sidebar.item.SidebarIconItem;
import com.tellelia.widget.sidebar.item.SidebarItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Shows a city list with an index sidebar. It also receives the city request result and the
 * sidebar touches.
 */
public class CitySectionFragment extends Fragment implements Task.DataListener, EasyRecyclerViewSidebar.OnTouchSectionListener {
    private IRecyclerView recyclerView;
    public BaseSectionAdapter adapter;
    private View rootView;
    private EasyRecyclerViewSidebar sidebar;
    private TextView floatingText;
    private EasyFloatingImageView floatingImage;
    private HashMap<String, ArrayList<CityContact>> cityMap = new HashMap<>();


    /**
     * This method scrolls the RecyclerView to the given position.
     * 定位到每个分类
     *
     * @param section Adapter position.
     *                具体postion
     */
    private void scrollToSection(int section) {
        // The cast throws unless the layout manager is a LinearLayoutManager. Offset 0 puts the
        // section's first row at the top edge.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        layoutManager.scrollToPositionWithOffset(section, 0);
    }

    private void initViews() {
        recyclerView = (IRecyclerView) rootView.findViewById(R.id.section_rv);
        sidebar = (EasyRecyclerViewSidebar) rootView.findViewById(R.id.section_sidebar);
        floatingText = (TextView) rootView.findViewById(R.id.section_floating_tv);
        floatingImage = (EasyFloatingImageView) rootView.findViewById(R.id.section_floating_iv);
        RelativeLayout floatingLayout = (RelativeLayout) rootView.findViewById(R.id.section_floating_rl);
        // The adapter must exist before it is attached below, and before loadCityData reads it.
        createAdapter();
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
        sidebar.setFloatView(floatingLayout);
        sidebar.setOnTouchSectionListener(this);
    }

    private void loadCityData() {
        // A subclass must override buildCityMap to return a map, because with the default null the
        // lookups below throw.
        cityMap = buildCityMap();
        List<CityContact> mCityContacts = cityMap.get("cityes");
        // A non-empty "cityes" list is shown at once. Otherwise the list is fetched from the
        // server, and onSuccess calls back into this method.
        if (mCityContacts != null&&mCityContacts.size()>0) {
            adapter.setItems(mCityContacts);
            adapter.notifyDataSetChanged();
            sidebar.setSections(adapter.getSidebarItems());

        } else {
            DialogUtils.showProgress(getContext(), "获取数据...");
            API.getCityes(rootView.getContext(), this, "getCityes");
        }
        // Hot cities are set on both paths, even while the main list is still being fetched.
        ArrayList<CityContact> cityContacts = cityMap.get("hotCityes");
        adapter.setHotCities(cityContacts);
    }

    /**
     * Override this method in case you want to use other
     * adapter data type.
     */
    public void createAdapter() {
        adapter = new LetterSectionAdapter();
    }

    // No city data by default.
    public HashMap<String, ArrayList<CityContact>> buildCityMap() {
        return null;
    }

    /**
     * This method is called when the user presses an icon item within the sidebar.
     * From here we scroll to it's corresponding position in the RecyclerView.
     *
     * @param iconIndex        IconItem index.
     * @param sidebarIconIndex Pressed SidebarIconItem.
     */
    @Override
    public void onIconItemClick(int iconIndex, SidebarIconItem sidebarIconIndex) {
        // Icon items show the image overlay and hide the text one; onItemClick does the reverse.
        floatingText.setVisibility(View.INVISIBLE);
        floatingImage.setVisibility(View.VISIBLE);
        // The floating image uses the same type codes as the icon item
        switch (sidebarIconIndex.count) {
            // Any other type code keeps whatever image type was set last.
            case 2601:
                floatingImage.setImageType(2601);
                break;
            case 2602:
                floatingImage.setImageType(2602);
                break;
        }
        ImageLoader.loadIcon(floatingImage, sidebarIconIndex.iconRes);
        // The sidebar index is mapped to an adapter position before scrolling.
        scrollToSection(adapter.getPositionForSection(iconIndex));
    }

    /**
     * This method is called when the user presses a sidebar item.
     * From here we scroll to it's corresponding section in the RecyclerView.
     *
     * @param itemIndex   SidebarItem index.
     * @param sidebarItem SidebarItem item content.
     */
    @Override
    public void onItemClick(int itemIndex, SidebarItem sidebarItem) {
        floatingText.setVisibility(View.VISIBLE);
        floatingImage.setVisibility(View.INVISIBLE);

        floatingText.setText(sidebarItem.title);

        scrollToSection(adapter.getPositionForSection(itemIndex));
    }

    protected void onViewsReady() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is added to the container by the
        // fragment manager.
        rootView = inflater.inflate(R.layout.activity_section, container, false);
        initViews();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Data loads only after the views exist, since loadCityData touches the adapter and the
        // sidebar.
        loadCityData();
        onViewsReady();
    }

    @Override
    public void onFail(Exception e) {
        // A failure only closes the progress dialog and leaves the list as it was.
        DialogUtils.dismiss();
    }

    @Override
    public void onSuccess(String t, String type_output) {
        // The raw response and the fetch time are stored off the UI thread, then the list is
        // rebuilt on the UI thread.
        new Thread(() -> {
            SpUtils.getInstance().putString("citys", t);
            SpUtils.getInstance().putValue("saveCity", System.currentTimeMillis());
            getActivity().runOnUiThread(() -> loadCityData());
        }).start();

        // This runs right away, before the background save has finished.
        DialogUtils.dismiss();

    }
}
