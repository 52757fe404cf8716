/*
 * Wraps a single BrandLevel int, which the constructor requires.
 */
package com.vallavel.lida.ui.mvp.model;

public class ListMYNlevelInfo {
    public ListMYNlevelInfo(int brandLevel) {
        BrandLevel = brandLevel;
    }

    public int BrandLevel;//等级ID
}
