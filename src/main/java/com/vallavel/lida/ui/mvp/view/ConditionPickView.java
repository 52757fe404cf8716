/*
 * Extends BaseActivity with an argument-free start callback, one taking a Condition with its
 * position, and one taking a ReleaseConditions list.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.Condition;
import com.vallavel.lida.ui.mvp.model.ReleaseConditions;
import com.tellelia.common.mvp.BaseActivity;

import java.util.ArrayList;

public interface ConditionPickView extends BaseActivity {
    void onConditionStart();

    void showPickedCondition(Condition condition, int postion);

    void showPickedConditions(ArrayList<ReleaseConditions> releaseConditionses);
}
