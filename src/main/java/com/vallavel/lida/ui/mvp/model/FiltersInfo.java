/*
 * Groups a list of RulesInfo under one groupOp string. The two-argument constructor keeps the
 * given list itself, so later changes to that list show here.
 */
package com.vallavel.lida.ui.mvp.model;

import java.io.Serializable;
import java.util.List;

public class FiltersInfo implements Serializable {

    public String groupOp;
    public List<RulesInfo> rules;

    public FiltersInfo(){}

    public FiltersInfo(String groupOp,List<RulesInfo> rules){
        this.groupOp = groupOp;
        this.rules = rules;
    }

}
