/*
 * Maps one exam question to the ExamInfo table through LiteOrm. A row holds the question, four
 * option texts, the answer and further status fields. Each of these is stored as text under a
 * column named like its field.
 */
package com.vallavel.lida.ui.mvp.model;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Default;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.util.List;

@Table("ExamInfo")
public class ExamInfo {
    /**
     * Auto-increment key assigned by the database, kept apart from the text exam_id column.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int id;
    @Column("question")
    @Default("true")
    public String question;
    @Column("option_a")
    @Default("true")
    public String option_a;
    @Column("option_b")
    @Default("true")
    public String option_b;
    @Column("option_c")
    @Default("true")
    public String option_c;
    @Column("option_d")
    @Default("true")
    public String option_d;
    @Column("answer")
    @Default("true")
    public String answer;
    @Column("answererror")
    @Default("true")
    public String answererror;
    @Column("exam_id")
    @Default("true")
    public String exam_id;
    @Column("status")
    @Default("true")
    public String status;
    @Column("time")
    @Default("true")
    public String time;
    @Column("total")
    @Default("true")
    public String total;

    public List<String> like_list;

    public static class LikeListBean {
        public String exam_id;
    }
}
