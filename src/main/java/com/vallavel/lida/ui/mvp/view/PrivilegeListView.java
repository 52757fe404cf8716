/*
 * Extends BaseListView with one callback that receives a list of PrivilegeReward entries.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.PrivilegeReward;
import com.tellelia.common.mvp.BaseListView;

import java.util.ArrayList;

public interface PrivilegeListView extends BaseListView {
    void showPrivilegeRewards(ArrayList<PrivilegeReward> privilegeRewards);
}
