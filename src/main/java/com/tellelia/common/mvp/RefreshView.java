package com.tellelia.common.mvp;

/**
 * A screen with a pull-to-refresh content; see BaseView.refreshing.
 */
public interface RefreshView extends BaseActivity {
}
