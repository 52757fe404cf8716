/*
 * Extends BaseActivity with one callback that receives a NewShareLevelInfo object.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.NewShareLevelInfo;
import com.tellelia.common.mvp.BaseActivity;

public interface ShareLevelView extends BaseActivity {

  public abstract void showShareLevel(NewShareLevelInfo shareLevelInfo);
}
