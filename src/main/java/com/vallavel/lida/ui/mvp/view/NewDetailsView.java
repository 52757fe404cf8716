/*
 * Delivers NewDetails through two distinct callbacks, so the implementer can handle the two
 * deliveries differently.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.NewDetails;
import com.tellelia.common.mvp.BaseActivity;

public interface NewDetailsView extends BaseActivity {

  public abstract void showNewDetails(NewDetails newDetails);

  public abstract void showNewDetailsExtra(NewDetails newDetails);
}
