/*
 * An empty RefreshView subtype; implementers need only RefreshView's methods.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.RefreshView;

public interface TalkEmptyView extends RefreshView {
}
