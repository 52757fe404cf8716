/*
 * Immutable holder for a drawId with a name, mobile and address: all four are set once by the
 * constructor and exposed only through getters.
 */
package com.vallavel.lida.ui.mvp.model;

public class InputAddressBean {
    private String drawId;
    private String name;
    private String mobile;
    private String address;

    public InputAddressBean(String drawId, String name, String mobile, String address) {
        this.drawId = drawId;
        this.name = name;
        this.mobile = mobile;
        this.address = address;
    }

    public String getDrawId() {
        return drawId;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }
}
