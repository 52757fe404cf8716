/*
 * Three public String fields for one ship entry, with no logic.
 */
package com.vallavel.lida.ui.mvp.model;

public class CourierList {
    public String ship_id;
    public String ship_code;
    public String ship_name;
}
