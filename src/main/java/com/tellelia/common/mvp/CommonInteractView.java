package com.tellelia.common.mvp;

/**
 * The view of CommonInteract: any screen.
 */
public interface CommonInteractView extends BaseActivity {
}
