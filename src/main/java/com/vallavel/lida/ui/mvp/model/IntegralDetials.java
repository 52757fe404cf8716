/*
 * Empty class with no fields or methods; instances carry no data.
 */
package com.vallavel.lida.ui.mvp.model;

public class IntegralDetials {
}
