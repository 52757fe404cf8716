/*
 * Receives a ShareUrl and a List of AgentBrand through two independent callbacks added to
 * BaseActivity.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.AgentBrand;
import com.vallavel.lida.ui.mvp.model.ShareUrl;
import com.tellelia.common.mvp.BaseActivity;

import java.util.List;

public interface ShareView extends BaseActivity {

  public abstract void showShareUrlInfo(ShareUrl shareUrl);

  public abstract void showBrands(List<AgentBrand> list);
}
