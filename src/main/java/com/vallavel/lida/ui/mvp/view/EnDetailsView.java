/*
 * Delivers NewEnDetails through two distinct callbacks, letting the implementer handle the two
 * deliveries differently.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.NewEnDetails;
import com.tellelia.common.mvp.BaseActivity;

public interface EnDetailsView extends BaseActivity {

  public abstract void showEnDetails(NewEnDetails newEnDetails);

  public abstract void showEnDetailsExtra(NewEnDetails newEnDetails);
}
