/*
 * Extends BaseActivity with callbacks for a LevelBean and a TeamBean, plus argument-free loaded
 * and empty signals.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.LevelBean;
import com.vallavel.lida.ui.mvp.model.TeamBean;
import com.tellelia.common.mvp.BaseActivity;

public interface TeamView extends BaseActivity {
    void showLevel(LevelBean levelBean);

    void showTeam(TeamBean teamBean);

    void onTeamLoaded();

    void onTeamEmpty();
}
