package com.vallavel.lida.ui.mvp.model;

import java.io.Serializable;

/**
 * One filter rule of FiltersInfo: the field searched, the operator ("cn" = contains) and the value.
 * Gson writes the fields under these names.
 */
public class RulesInfo implements Serializable {

    public String field;
    public String op;
    public String data;

    public RulesInfo() {
    }

    public RulesInfo(String field, String op, String data) {
        this.field = field;
        this.op = op;
        this.data = data;
    }
}
