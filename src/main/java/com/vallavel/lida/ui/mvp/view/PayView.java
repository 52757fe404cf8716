/*
 * View contract for payments: it shows PayMoneys and a UserPwdEntity, reports status, detail
 * pairs, errors, and failures with a status and reason, and clears payment input.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.PayMoneys;
import com.vallavel.lida.ui.mvp.model.UserPwdEntity;
import com.tellelia.common.mvp.BaseActivity;

public interface PayView extends BaseActivity{

    void showPayMoneys(PayMoneys payMoneys);
    void showUserPwd(UserPwdEntity userPwd);

    void showPayStatus(String status);

    void showPayDetail(String msg,String value);

    void showPayError(String msg);


    void showPayFailure(String status, String reason);

    void clearPayInput();

}
