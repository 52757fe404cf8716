/*
 * Holds a title, content and test_id as public String fields.
 */
package com.vallavel.lida.ui.mvp.model;

public class NeedTextAnswer {

    public String title;
    public String content;
    public String test_id;
}
