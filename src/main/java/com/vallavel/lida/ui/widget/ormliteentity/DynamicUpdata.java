/*
 * Describes one row of the DynamicUpdata table for LiteOrm: each public String field maps to the
 * column named in its @Column annotation, and id is the primary key. The constructor copies its
 * eleven arguments into the column fields and leaves id at 0 until the row is stored.
 */
package com.vallavel.lida.ui.widget.ormliteentity;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Default;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("DynamicUpdata")
public class DynamicUpdata {
    @Column("content")
    @Default("true")
    public String content;
    @Column("images")
    @Default("true")
    public String images;
    @Column("talk_type")
    @Default("true")
    public String talk_type;
    @Column("position")
    @Default("true")
    public String position ;
    @Column("position_x")
    @Default("true")
    public String position_x;
    @Column("position_y")
    @Default("true")
    public String position_y;
    @Column("affix")
    @Default("true")
    public String affix;
    @Column("affix_type")
    @Default("true")
    public String affix_type;
    @Column("obj_id")
    @Default("true")
    public String obj_id;

    /**
     * 任务ID
     */
    @Column("task_id")
    @Default("true")
    public String task_id;

    @Column("type")
    @Default("true")
    public String type;

    /**
     * AUTO_INCREMENT lets the database assign id when the row is inserted, so callers do not set
     * it.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int id;

    /**
     * Argument order follows field order, and every argument is a String, so swapping two, such as
     * position_x and position_y, still compiles but fills the wrong columns.
     */
    public DynamicUpdata(String content, String images, String talk_type, String position, String position_x,
                         String position_y, String affix, String affix_type, String obj_id, String task_id, String type) {
        this.content = content;
        this.images = images;
        this.talk_type = talk_type;
        this.position = position;
        this.position_x = position_x;
        this.position_y = position_y;
        this.affix = affix;
        this.affix_type = affix_type;
        this.obj_id = obj_id;
        this.task_id = task_id;
        this.type = type;
    }
}
