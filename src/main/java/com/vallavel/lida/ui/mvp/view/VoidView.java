package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseActivity;

/**
 * An empty extension of BaseActivity that declares no methods.
 */
public interface VoidView extends BaseActivity {
}
