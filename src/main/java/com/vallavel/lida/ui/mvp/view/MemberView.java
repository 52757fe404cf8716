/*
 * Extends BaseActivity with one callback that receives a MyMember object.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.MyMember;
import com.tellelia.common.mvp.BaseActivity;

public interface MemberView extends BaseActivity {

  public abstract void showMyMember(MyMember myMember);
}
