/*
 * Callback the index widgets use to report tab choices and locked-task opening.
 */
package com.vallavel.lida.ui.widget;

public interface IndexFavorableClick {
    /**返回第几个被点击了*/
    public void CLickOtherView(int type, String objId);
    public void opEnLocked();
}
