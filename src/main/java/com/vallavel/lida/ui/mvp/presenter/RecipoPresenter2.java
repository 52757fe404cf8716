package com.vallavel.lida.ui.mvp.presenter;

/**
 * Recipe details: load, comment, forward and delete a recipe, as RecipoInfoPresenter does. The
 * comment views take it to open a reply.
 */
public class RecipoPresenter2 extends RecipoInfoPresenter {
}
