/*
 * Holds one test entry as six public String fields, no methods.
 */
package com.vallavel.lida.ui.mvp.model;

public class NeedTest {

    public String test_id;
    public String type;
    public String title;
    public String addtime;
    public String read_num;
    public String image;
}
