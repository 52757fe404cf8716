/*
 * Declares nothing beyond BaseView; it is only a separate view type.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseView;

public interface MarkerOnlyView extends BaseView {
}
