/*
 * Lets the user pick a country from a searchable list. CountryPresenter loads the countries, and
 * showCountries keeps the full list. The search watcher filters that list on each change by
 * looking for the typed text inside zn_name. Tapping an open country returns its district id, name
 * and num with RESULT_OK; any other country only shows a toast.
 */
package com.vallavel.lida.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.adapter.ChooseCountryAdapter;
import com.vallavel.lida.ui.mvp.presenter.CountryPresenter;
import com.vallavel.lida.ui.mvp.view.ChooseCountryView;
import com.vallavel.lida.ui.mvp.model.ChooseCountry;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.baseview.BaseImageView;

import java.util.ArrayList;

public class ChooseCountryActivity extends BaseRecyclerActivity implements ChooseCountryView {

    /**
     * Handed to the base class through getParams_2 and left empty.
     */
    private String params = new String();

    @BindView(R.id.img_back)
    BaseImageView imgBack;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.tv_canale)
    TextView tvCanale;

    private ChooseCountryAdapter adapter;
    /**
     * The full, unfiltered list, and null until showCountries runs. Every filter reads from it, so
     * narrowing the adapter never shrinks it.
     */
    ArrayList<ChooseCountry> countries;
    /**
     * The last search text. The cancel button uses it to decide between closing the screen and
     * clearing the search.
     */
    private String searchKeyword;

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        ((CountryPresenter) presenter).requestFirstRefresh();
    }

    @Override
    public void initListeners() {
        imgBack.setOnClickListener(v -> finishActivity());
        // Closes the screen when the search is empty, otherwise clears the search
        tvCanale.setOnClickListener(v -> {
            if (TextUtils.isEmpty(searchKeyword)) {
                finishActivity();
            } else {
                // Setting empty text fires the watcher, which puts the full list back.
                editSearch.setText("");
            }
        });
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchKeyword = s.toString();
                // An empty search shows the full list again. If countries has not arrived yet,
                // setData receives null.
                if (TextUtils.isEmpty(searchKeyword)) {
                    adapter.clear();
                    adapter.setData(countries);
                } else {
                    adapter.clear();
                    // Matching is a case-sensitive substring test, so any country whose zn_name
                    // contains the typed text anywhere is kept. If no list has arrived yet, the
                    // adapter stays cleared.
                    if (countries != null && countries.size() > 0) {
                        ArrayList<ChooseCountry> newCountries = new ArrayList<>();
                        for (int i = 0; i < countries.size(); i++) {
                            if (countries.get(i).zn_name.contains(searchKeyword)) {
                                newCountries.add(countries.get(i));
                            }
                        }
                        adapter.setData(newCountries);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public BaseAdapter createAdapter() {
        // Kept in a field because the search watcher clears and refills it.
        adapter = new ChooseCountryAdapter(getContext());
        return adapter;
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return createAdapter();
    }

    @Override
    public void onItemClick(int position, Object data, View view) {
        ChooseCountry country = (ChooseCountry) data;
        // Only state "1" counts as open. Any other state shows the no_open_country message and
        // keeps the screen open.
        if (country.state.equals("1")) {
            setResult(RESULT_OK, new Intent().putExtras(new BundleBuilder().put("district_id", country.district_id).put("zn_name", country.zn_name).put("num", country.num).getBundle()));
            finishActivity();
        } else {
            ToastUtils.show(getContext(), getContext().getString(R.string.no_open_country));
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_choose_country;
    }

    @Override
    public void showCountries(ArrayList<ChooseCountry> chooseCountries) {
        // Only stores the list for the search filter, without touching the adapter.
        this.countries = chooseCountries;
    }

    public CountryPresenter providePresenter() {
        return new CountryPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return providePresenter();
    }

    @Override
    public Object getParams_2() {
        return params;
    }
}
