/*
 * View contract with a single callback that receives an image URL string together with a mobile
 * number string.
 */
package com.vallavel.lida.ui.stockfactory.mvp.view;

import com.tellelia.common.mvp.BaseActivity;

public interface StockSuccessView extends BaseActivity {

    void setImgData(String imageurl,String mobile);
}
