/*
 * A state and a str value, both Strings, with no behaviour.
 */
package com.vallavel.lida.ui.mvp.model;

public class WithdrawEntity {

    public String state;
    public String str;
}
