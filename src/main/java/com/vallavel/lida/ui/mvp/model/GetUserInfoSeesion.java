/*
 * Wraps one string set at construction; the field stays public and writable.
 */
package com.vallavel.lida.ui.mvp.model;

public class GetUserInfoSeesion {
    public String value;

    public GetUserInfoSeesion(String value) {
        this.value = value;
    }
}
