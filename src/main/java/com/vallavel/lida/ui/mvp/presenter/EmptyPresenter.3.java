/*
 * Has no behaviour of its own; it only binds the base presenter to an untyped view.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.tellelia.common.mvp.BasePresenter;

public class EmptyPresenter extends BasePresenter<Object> {
}
