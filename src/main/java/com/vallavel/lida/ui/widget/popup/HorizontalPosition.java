/*
 * Int constants for horizontal placements. SOURCE retention means the annotation is dropped after
 * compilation and cannot be read at run time.
 */
package com.vallavel.lida.ui.widget.popup;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 水平方向的显示位置描述符。
 */
@Retention(RetentionPolicy.SOURCE)
public @interface HorizontalPosition {

    int CENTER = 0x00;
    int LEFT = 0x01;
    int RIGHT = 0x02;
    int ALIGN_LEFT = 0x03;
    int ALIGN_RIGHT = 0x04;
}
