/*
 * Hosts CityListFragment and returns the chosen city to the caller. The fragment reports a pick
 * through onCitySelected, which puts the name and id under "city" and "cityId" in the result
 * intent, sets RESULT_OK and closes the screen.
 */
package com.vallavel.lida.ui.activity.sectionactivity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.StockPresenter;
import com.vallavel.lida.ui.mvp.view.BaseListView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.TitleBar;

public class CitySelectActivity extends BaseActivity implements CityListFragment.OnCitySelectedListener, BaseListView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_cityselect;
    }

    public StockPresenter buildPresenter() {
        return new StockPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(Bundle state) {
        titleBar.setView(this);
        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the existing one and adding it again would stack a second list.
        if (state == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment, new CityListFragment())
                    .commit();
        }
    }

    @Override
    public void onCitySelected(String city, String id) {
        Intent intent = new Intent();
        intent.putExtras(new BundleBuilder().put("city", city).put("cityId", id).getBundle());
        // The result carries "city" and "cityId".
        setResult(RESULT_OK, intent);
        finishActivity();
    }
}
