/*
 * Caches circles in a local LiteOrm table grouped by the int type field, and each circle carries
 * its themes as ChildEntity items. saveList, getList and del all go through DbManager.getDb(), so
 * that database must be ready before any of them runs. ChildEntity and ThemeUrl are Parcelable,
 * and each ThemeUrl travels nested inside its ChildEntity's parcel.
 */
package com.vallavel.lida.ui.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.enums.AssignType;
import com.tellelia.utils.db2.DbManager;

import java.util.ArrayList;
import java.util.List;

@Table(value = "circle")
public class Circle {

    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int id;
    public String circle_desc;
    public String circle_thcount;
    public String circle_id;
    public String circle_bgimg;
    public String circle_mcount;
    public String circle_bgimgnew;
    public String circle_bgcolor;
    public String circle_img;
    public String circle_name;
    public String circle_englishtitle;
    public String theme_name;
    public ArrayList<String> theme_content = new ArrayList<>();
    public List<ChildEntity> child = new ArrayList<>();
    public String apply;
    /**
     * The grouping key read by getList and del. A circle saved without setting it lands in group
     * 1.
     */
    public int type = 1;

    /**
     * Saves the items one by one in list order. An empty list saves nothing, and a null list
     * throws at list.size().
     */
    public static void saveList(ArrayList<Circle> list) {
        Circle circle;
        for (int i = 0; i < list.size(); i++) {
            circle = list.get(i);
            DbManager.getDb()
                    .save(circle);
        }
    }

    /**
     * Returns every stored row whose type column equals the given value, as the list that
     * LiteOrm's query produces.
     */
    public static ArrayList<Circle> getList(int type) {
        QueryBuilder<Circle> builder = new QueryBuilder(Circle.class)
                .whereEquals("type", type);
        return DbManager.getDb()
                .query(builder);
    }

    /**
     * Removes every row of the given type and leaves rows of other types untouched.
     */
    public static void del(int type) {
        DbManager.getDb()
                .delete(new WhereBuilder(Circle.class).andEquals("type", type));
    }

    public static class ChildEntity implements android.os.Parcelable {
        public String theme_id;
        public String theme_name;
        public String theme_type;
        public String circle_id;
        public String member_avatar;
        public String theme_addtime;
        public String theme_browsecount;
        public String theme_commentcount;
        public String theme_likecount;
        public String member_id;
        public String member_name;
        public String liked;
        public boolean isCommentShow = false;
        public int is_master = 0;
        public String circle_name;
        /**
         * Callers must keep this non-null before calling getThemeContentSize or getTheme_content,
         * which dereference it directly. Both setTheme_content and parcel reading can leave it
         * null.
         */
        public @Nullable ArrayList<String> theme_content = new ArrayList<>();
        public @Nullable ThemeUrl theme_url;

        /**
         * Reads fields in the exact order writeToParcel writes them. A field added on one side
         * must go in the same spot on the other, or every later value shifts. is_master is not
         * parcelled, so a rebuilt copy has 0.
         */
        protected ChildEntity(Parcel in) {
            theme_id = in.readString();
            theme_name = in.readString();
            theme_type = in.readString();
            circle_id = in.readString();
            member_id = in.readString();
            member_name = in.readString();
            member_avatar = in.readString();
            theme_addtime = in.readString();
            theme_browsecount = in.readString();
            theme_commentcount = in.readString();
            liked = in.readString();
            theme_likecount = in.readString();
            // The boolean travels as one byte, and any nonzero byte reads back as true.
            isCommentShow = in.readByte() != 0;
            circle_name = in.readString();
            theme_content = in.createStringArrayList();
            // ThemeUrl's class loader lets the nested Parcelable be rebuilt, and a null written on
            // the other side reads back as null.
            theme_url = in.readParcelable(ThemeUrl.class.getClassLoader());
        }

        public ChildEntity() {
        }

        /**
         * Counts all entries, empty ones included, so it can exceed the size of the list that
         * getTheme_content returns.
         */
        public int getThemeContentSize() {
            return theme_content.size();
        }

        /**
         * Returns at most the first three non-empty entries of theme_content.
         */
        public ArrayList<String> getTheme_content() {
            ArrayList<String> strings = new ArrayList();
            // Only the first three positions are examined, and empties are then dropped. For
            // example, ["a","","b","c"] gives ["a","b"] and ["","x"] gives ["x"]. The result is a
            // new list on each call.
            if (theme_content.size() <= 3) {
                for (String s : theme_content) {
                    if (!TextUtils.isEmpty(s)) {
                        strings.add(s);
                    }
                }
            } else {
                for (int i = 0; i < 3; i++) {
                    String s = theme_content.get(i);
                    if (!TextUtils.isEmpty(s)) {
                        strings.add(s);
                    }
                }
            }
            return strings;
        }

        /**
         * Stores the given reference as is, so later edits to that list show through this object.
         */
        public void setTheme_content(@Nullable ArrayList<String> theme_content) {

            this.theme_content = theme_content;
        }

        /**
         * Android finds this factory by the field name CREATOR, and createFromParcel hands off to
         * the parcel constructor.
         */
        public static final Creator<ChildEntity> CREATOR = new Creator<ChildEntity>() {
            @Override
            public ChildEntity createFromParcel(Parcel in) {
                return new ChildEntity(in);
            }

            @Override
            public ChildEntity[] newArray(int size) {
                return new ChildEntity[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(theme_id);
            dest.writeString(theme_name);
            dest.writeString(theme_type);
            dest.writeString(circle_id);
            dest.writeString(member_id);
            dest.writeString(member_name);
            dest.writeString(member_avatar);
            dest.writeString(theme_addtime);
            dest.writeString(theme_browsecount);
            dest.writeString(theme_commentcount);
            dest.writeString(liked);
            dest.writeString(theme_likecount);
            // Writes 1 or 0 for the boolean, which matches the readByte check on the reading side.
            dest.writeByte((byte) (isCommentShow ? 1 : 0));
            dest.writeString(circle_name);
            dest.writeStringList(theme_content);
            // Writes ThemeUrl's class name and then its fields. A null theme_url is written as a
            // null marker.
            dest.writeParcelable(theme_url, flags);
        }
    }

    public static class ThemeUrl implements android.os.Parcelable {

        public String url;
        public String img;
        public String title;

        protected ThemeUrl(Parcel in) {
            url = in.readString();
            img = in.readString();
            title = in.readString();
        }

        public ThemeUrl() {
        }

        public static final Creator<ThemeUrl> CREATOR = new Creator<ThemeUrl>() {
            @Override
            public ThemeUrl createFromParcel(Parcel in) {
                return new ThemeUrl(in);
            }

            @Override
            public ThemeUrl[] newArray(int size) {
                return new ThemeUrl[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(url);
            dest.writeString(img);
            dest.writeString(title);
        }
    }

}
