/*
 * Category record stored in the note_category table through ORMLite, serialized by Gson under the
 * same names and made parcelable through Parceler. The name constants feed both annotations, so
 * each one names a column and a JSON key at once. Equality and hashing depend only on id.
 */
package com.galravia.hashtag.objects;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.parceler.Parcel;

@DatabaseTable(tableName = NoteCategory.TABLE)
@Parcel
public class NoteCategory implements HasTitle {

    /**
     * An annotation type used only as a holder of int constants for categoryType: DEFAULT is 0 and
     * USERS is 1.
     */
    public @interface CategoryType {
        int DEFAULT = 0;
        int USERS = 1;
    }

    public static final String TABLE = "note_category";
    public static final String ID = "id";
    public static final String TITLE = "title";
    public static final String CATEGORY_TYPE = "category_type";
    public static final String LANG = "lang";

    public NoteCategory() {
    }


    /**
     * Assigned by the database on insert through generatedId, so an unsaved category may carry a
     * null id.
     */
    @SerializedName(ID)
    @DatabaseField(columnName = ID, generatedId = true, canBeNull = false)
    public Long id;

    @SerializedName(TITLE)
    @DatabaseField(columnName = TITLE)
    public String title;

    @SerializedName(LANG)
    @DatabaseField(columnName = LANG)
    public String lang;

    @SerializedName(CATEGORY_TYPE)
    @DatabaseField(columnName = CATEGORY_TYPE)
    public Integer categoryType;

    public NoteCategory(Long id, String title, String lang, Integer categoryType) {
        this.id = id;
        this.title = title;
        this.lang = lang;
        this.categoryType = categoryType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public Integer getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(Integer categoryType) {
        this.categoryType = categoryType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NoteCategory note = (NoteCategory) o;

        // True when both ids are null or both are equal, so all unsaved categories with null ids
        // compare equal and hash to 0.
        return !(id != null ? !id.equals(note.id) : note.id != null);

    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }
}
