/*
 * Gson's SerializedName maps the JSON keys "1", "2" and "3" to these int fields; a key that is
 * absent leaves its field at 0.
 */
package com.vallavel.lida.ui.mvp.model;

import com.google.gson.annotations.SerializedName;

public class UserPwdEntity {

    @SerializedName("1")
    public int passwordCodeOne;

    @SerializedName("2")
    public int passwordCodeTwo;


    @SerializedName("3")
    public int passwordCodeThree;

}
