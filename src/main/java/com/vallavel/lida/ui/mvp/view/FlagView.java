/*
 * Adds nothing to BaseListView; implementers supply only its inherited methods.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseListView;

public interface FlagView extends BaseListView {
}
