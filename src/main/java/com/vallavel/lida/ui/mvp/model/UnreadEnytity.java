/*
 * Wraps a single String field, zixun_num, and nothing else.
 */
package com.vallavel.lida.ui.mvp.model;

public class UnreadEnytity {
    public String zixun_num;
}
