/*
 * Binds ContactView to the base presenter without adding any requests of its own.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.ContactView;
import com.tellelia.common.mvp.BasePresenter;

public class ContactPresenter extends BasePresenter<ContactView> {
}
