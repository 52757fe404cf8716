/*
 * Adds nothing to BaseView; it serves only as a separate view type.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseView;

public interface EmptyStateView extends BaseView{
}
