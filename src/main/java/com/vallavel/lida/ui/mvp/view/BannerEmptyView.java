/*
 * Empty marker extending BaseActivity; implementers get only its inherited contract.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseActivity;

public interface BannerEmptyView extends BaseActivity {
}
