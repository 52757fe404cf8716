/*
 * Carries one int flag, twitter_on, which reads 0 until set.
 */
package com.vallavel.lida.ui.mvp.model;

public class ModifyAttributes {

    public int twitter_on;

}
