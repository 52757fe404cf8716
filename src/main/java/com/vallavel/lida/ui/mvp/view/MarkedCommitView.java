/*
 * Receives a MarkedCommit through one callback and a no-argument completion signal through
 * another.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.MarkedCommit;
import com.tellelia.common.mvp.BaseActivity;

public interface MarkedCommitView extends BaseActivity {

  public abstract void showMarkedCommit(MarkedCommit markedCommit);

  public abstract void onMarkedDone();
}
