/*
 * Defines TYPE_NORMAL, TYPE_VIDEO and TYPE_AUDIO as 1, 2 and 3, alongside a private int type.
 */
package com.vallavel.lida.ui.mvp.model;

/**
 * 实体类  课程内容
 */
public class MineCourseContent {
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;
    private int type;
}
