/*
 * Holds three string lists named gongyi, kouwei and time.
 */
package com.vallavel.lida.ui.mvp.model;

import java.util.List;

public class KeyWordListEntity {
    public List<String> gongyi;
    public List<String> kouwei;
    public List<String> time;
}
