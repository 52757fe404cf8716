/*
 * Holds one question entry and its answer, all as Strings.
 */
package com.vallavel.lida.ui.mvp.model;

public class QuesAndContent {
   public String cat_id;
   public String question;
   public String status;
   public String sort;
    public String answer;
}
