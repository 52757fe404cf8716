/*
 * View contract based on BaseView, with one callback that receives a list of ChooseCountry
 * entries.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.ChooseCountry;
import com.tellelia.common.mvp.BaseView;

import java.util.ArrayList;

public interface ChooseCountryView extends BaseView{
    void showCountries(ArrayList<ChooseCountry> proList);
}
