/*
 * Presenter bound to a ProductView that adds nothing to BasePresenter.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.ProductView;
import com.tellelia.common.mvp.BasePresenter;

public class ProductPresenter extends BasePresenter<ProductView> {
}
