/*
 * Carries an integer whitch plus up to two strings, str and what; constructors that omit the
 * strings leave them null.
 */
package com.vallavel.lida.ui.mvp.model.common;

public class MSG {
    public int whitch;
    public String str, what;

    public MSG(int whitch) {
        this.whitch = whitch;
    }

    public MSG(int whitch, String str) {
        this.whitch = whitch;
        this.str = str;
    }

    public MSG(int whitch, String str, String what) {
        this.whitch = whitch;
        this.str = str;
        this.what = what;
    }
}
