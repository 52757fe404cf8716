/*
 * Adds no methods; only BaseActivity's inherited contract applies to implementers.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseActivity;

public interface NarrowView extends BaseActivity {
}
