/*
 * City list that plugs FirstLetterSectionAdapter and the data from CityData into
 * CitySectionFragment. A city can be picked from the hot-city header or from a row. Either way,
 * stored CityContact rows with the same name are replaced by the picked one, and the name and id
 * are reported to the hosting activity.
 */
package com.vallavel.lida.ui.activity.sectionactivity;

import android.content.Context;

import com.litesuits.orm.db.assit.QueryBuilder;
import com.tellelia.utils.db.DbHelper;
import com.utils.CityData;

import java.util.ArrayList;
import java.util.HashMap;

public class CityListFragment extends CitySectionFragment {

    private OnCitySelectedListener listener;

    @Override
    public void createAdapter() {
        this.adapter = new FirstLetterSectionAdapter();
    }

    @Override protected void onViewsReady() {
        super.onViewsReady();
        // Handed through BaseSectionAdapter to the hot-city header; the position it receives is
        // looked up in this adapter.
        this.adapter.setOnItemClickListener((view, position) -> {
            CityContact cityContact = (CityContact) adapter.getItem(position);
            ArrayList<CityContact> cityContacts = DbHelper.getLiteOrm().query(new QueryBuilder<>(CityContact.class)
                    .whereEquals("cityName", cityContact.cityName));
            // Deleting every stored row with this name before saving leaves a single stored row
            // for the city after the save.
            if (cityContacts != null && cityContacts.size() > 0) {
                for (CityContact contact : cityContacts) {
                    DbHelper.getLiteOrm().delete(contact);
                }
            }
            DbHelper.getLiteOrm().save(cityContact);
            listener.onCitySelected(cityContact.cityName, cityContact.cityId);
        });
        // Handles row clicks; the picked contact's rowId is set to 0 before it is saved.
        adapter.setOnItemClickListener((layoutType, data, args) -> {
            CityContact cityContact = (CityContact) data;
            cityContact.rowId = 0;
            ArrayList<CityContact> cityContacts = DbHelper.getLiteOrm().query(new QueryBuilder<>(CityContact.class)
                    .whereEquals("cityName", cityContact.cityName));
            if (cityContacts != null && cityContacts.size() > 0) {
                for (CityContact contact : cityContacts) {
                    DbHelper.getLiteOrm().delete(contact);
                }
            }
            DbHelper.getLiteOrm().save(cityContact);

            listener.onCitySelected(cityContact.cityName, cityContact.cityId);
        });
    }

    @Override
    public HashMap<String, ArrayList<CityContact>> buildCityMap() {
        return CityData.getCityData(getContext());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnCitySelectedListener, or this cast throws ClassCastException
        // on attach; CitySelectActivity does.
        listener = (OnCitySelectedListener) context;
    }

    public interface OnCitySelectedListener {
        void onCitySelected(String city, String cityId);
    }
}
