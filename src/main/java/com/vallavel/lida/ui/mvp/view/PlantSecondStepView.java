package com.vallavel.lida.ui.mvp.view;

/**
 * Second step of a stock factory order: the recognised address, the order answer and the reset of AddressView4.
 */
public interface PlantSecondStepView extends AddressView4 {
}
