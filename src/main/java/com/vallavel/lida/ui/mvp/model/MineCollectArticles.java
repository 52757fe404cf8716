/*
 * Holds an article entry's title, id, subtitle, image fields, reader and like counts, addtime and
 * affix_type, all as strings.
 */
package com.vallavel.lida.ui.mvp.model;

public class MineCollectArticles{

   public String title;
   public String article_id;

   public String subtitle;

   public String image;

   public String images;

   public String reader;

   public String likes;

   public String addtime;

   public String affix_type;

   public String z;
}
