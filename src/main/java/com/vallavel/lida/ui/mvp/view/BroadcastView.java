/*
 * Extends BaseActivity with one callback that delivers a BroadcastDetails object to the view.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.BroadcastDetails;
import com.tellelia.common.mvp.BaseActivity;

public interface BroadcastView extends BaseActivity {

    void showBroadcast(BroadcastDetails details);
}
