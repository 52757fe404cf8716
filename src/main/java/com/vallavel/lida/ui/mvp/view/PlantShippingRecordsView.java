package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseView;

/**
 * The stock factory shipping records screen; its tabs load their own lists.
 */
public interface PlantShippingRecordsView extends BaseView {
}
