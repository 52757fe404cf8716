package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.PlantShippingRecordsView;
import com.tellelia.common.mvp.BasePresenter;

/**
 * Binds the shipping records screen; its tabs load their own lists.
 */
public class PlantShippingRecordsPresenter extends BasePresenter<PlantShippingRecordsView> {
}
