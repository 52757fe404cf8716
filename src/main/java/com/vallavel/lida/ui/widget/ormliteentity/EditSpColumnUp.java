/*
 * Describes one row of the EditSpColumnUp table for LiteOrm: each field maps to the column named
 * in its @Column annotation, and an auto-incremented id is the primary key. The constructor copies
 * its thirteen arguments into the column fields. Only status is an int and all the others are
 * Strings, so the compiler does not catch two String arguments that are mixed up.
 */
package com.vallavel.lida.ui.widget.ormliteentity;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Default;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("EditSpColumnUp")
public class EditSpColumnUp {

    @Column("column_id")
    @Default("true")
    public String column_id;

    /**
     * 标题
     */
    @Column("title")
    @Default("true")
    public String title;

    /**
     * 副标题
     */
    @Column("subtitle")
    @Default("true")
    public String subtitle;

    /**
     * 封面
     */
    @Column("image")
    @Default("true")
    public String image;

    /**
     * 附件类型
     */
    @Column("affix_type")
    @Default("true")
    public String affix_type;

    @Column("status")
    @Default("true")
    public int status;

    /**
     * 是否已阅读
     */
    @Column("is_read")
    @Default("true")
    public String is_read;

    /**
     * 内容
     */
    @Column("content")
    @Default("true")
    public String content;

    /**
     * 附件
     */
    @Column("affix")
    @Default("true")
    public String affix;

    /**
     * 讲师
     */
    @Column("lessoner_id")
    @Default("true")
    public String lessoner_id;

    /**
     * addtime is stored as text, so any sorting or comparison by this time follows the String
     * format that was saved, not a numeric time.
     */
    @Column("addtime")
    @Default("true")
    public String addtime;

    /**
     * 课程ID
     */
    @Column("lesson_id")
    @Default("true")
    public String lesson_id;

    /**
     * 类型
     */
    @Column("type")
    @Default("true")
    public String type;

    /**
     * id is not a constructor argument; under AUTO_INCREMENT the database fills it in on insert.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int id;

    /**
     * Arguments follow field declaration order: status is the sixth argument, and lesson_id and
     * type are the last two.
     */
    public EditSpColumnUp(String column_id, String title, String subtitle, String image, String affix_type, int status, String is_read, String content, String affix, String lessoner_id, String addtime, String lesson_id, String type) {
        this.column_id = column_id;
        this.title = title;
        this.subtitle = subtitle;
        this.image = image;
        this.affix_type = affix_type;
        this.status = status;
        this.is_read = is_read;
        this.content = content;
        this.affix = affix;
        this.lessoner_id = lessoner_id;
        this.addtime = addtime;
        this.lesson_id = lesson_id;
        this.type = type;
    }
}
