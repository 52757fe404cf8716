/*
 * View contract that receives ElectronicPurseDetials data and, separately, a status code with a
 * message for operations that return no payload.
 */
package com.vallavel.lida.ui.stockfactory.mvp.view;

import com.vallavel.lida.ui.mvp.model.ElectronicPurseDetials;
import com.tellelia.common.mvp.BaseActivity;

public interface StockYunDetialsView extends BaseActivity {


    void setData(ElectronicPurseDetials data);

    void setStatus(int status, String msg);
}
