package com.tellelia.common.mvp;

/**
 * A presenter a screen adds beside its own (BaseActivity.addInteract), for the requests that any
 * screen may send; it is detached with the screen.
 */
public class CommonInteract extends BasePresenter<CommonInteractView> {
}
