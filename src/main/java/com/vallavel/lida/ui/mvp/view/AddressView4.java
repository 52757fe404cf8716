/*
 * Extends BaseActivity with callbacks taking an address entity, an error message, or no arguments.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.AddressInfoEntity;
import com.tellelia.common.mvp.BaseActivity;

public interface AddressView4 extends BaseActivity {
    void showAddress(AddressInfoEntity addressInfoEntity);
    void showAddressError(String msg);
    void clearAddress();
}
