/*
 * Bean with private fields and one getter and one setter each for Data, Id, OpenCount, Second and
 * Url. The setters store values as given, without checks.
 */
package com.vallavel.lida.ui.mvp.model;

public class ShareUrl {
    private String Data;
    private String Id;
    /**
     * OpenCount and Second are ints, so they read 0 until set, while the String fields read null.
     */
    private int OpenCount;
    private int Second;
    private String Url;

    public String getData() {
        return Data;
    }

    public String getId() {
        return Id;
    }

    public int getOpenCount() {
        return OpenCount;
    }

    public int getSecond() {
        return Second;
    }

    public String getUrl() {
        return Url;
    }

    public void setData(String Data) {
        this.Data = Data;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setOpenCount(int OpenCount) {
        this.OpenCount = OpenCount;
    }

    public void setSecond(int Second) {
        this.Second = Second;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }
}
