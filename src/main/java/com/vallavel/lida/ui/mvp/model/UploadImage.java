/*
 * Describes one uploaded file by its names, path, extension and type; size is the only int.
 */
package com.vallavel.lida.ui.mvp.model;

public class UploadImage {

    public String key;
    public String name;
    public String savename;
    public String savepath;
    public int size;
    public String ext;
    public String type;
}
