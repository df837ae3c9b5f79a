/*
 * Note record stored in the note table through ORMLite, serialized by Gson under the same names
 * and made parcelable through Parceler. The name constants feed both annotations, so renaming one
 * changes the table column and the JSON key together. Equality and hashing depend only on id, and
 * cloneItem produces a copy with no id and no title.
 */
package com.galravia.hashtag.objects;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.parceler.Parcel;

@DatabaseTable(tableName = Note.TABLE)
@Parcel
public class Note implements Cloneable, HasTitle {

    /**
     * An annotation type used here only to hold the int constants for noteType: DEFAULT is 0 and
     * USERS is 1.
     */
    public @interface NoteType {
        int DEFAULT = 0;
        int USERS = 1;
    }

    public static final String TABLE = "note";
    public static final String ID = "id";
    public static final String TITLE = "title";
    public static final String POST = "post";
    public static final String NOTE_CATEGORY_ID = "note_category_id";
    public static final String NOTE_TYPE = "note_type";

    public Note() {
    }


    /**
     * generatedId lets the database assign the id on insert, so a new Note can start with a null
     * id.
     */
    @SerializedName(ID)
    @DatabaseField(columnName = ID, generatedId = true, canBeNull = false)
    public Long id;

    @SerializedName(TITLE)
    @DatabaseField(columnName = TITLE)
    public String title;

    @SerializedName(POST)
    @DatabaseField(columnName = POST)
    public String post;

    @SerializedName(NOTE_TYPE)
    @DatabaseField(columnName = NOTE_TYPE)
    public Integer noteType;

    @SerializedName(NOTE_CATEGORY_ID)
    @DatabaseField(columnName = NOTE_CATEGORY_ID)
    public Long noteCategoryId;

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

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public Long getNoteCategoryId() {
        return noteCategoryId;
    }

    public void setNoteCategoryId(Long noteCategoryId) {
        this.noteCategoryId = noteCategoryId;
    }

    public Integer getNoteType() {
        return noteType;
    }

    public void setNoteType(Integer noteType) {
        this.noteType = noteType;
    }

    public Note(Long id, String title, String post, Long noteCategoryId, Integer noteType) {
        this.id = id;
        this.title = title;
        this.post = post;
        this.noteCategoryId = noteCategoryId;
        this.noteType = noteType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Note note = (Note) o;

        // True when both ids are null or both are equal, so two unsaved notes with null ids count
        // as equal.
        return !(id != null ? !id.equals(note.id) : note.id != null);

    }

    @Override
    public int hashCode() {
        // Matches equals: every note with a null id hashes to 0.
        return id != null ? id.hashCode() : 0;
    }

    /**
     * A shallow copy through Object.clone, allowed because Note implements Cloneable. Clearing id
     * and title leaves post, noteType and noteCategoryId carried over from the original, and the
     * String and boxed values are the same instances.
     */
    public Note cloneItem() throws CloneNotSupportedException {
        Note cloned = (Note) this.clone();
        cloned.setId(null);
        cloned.setTitle(null);
        return cloned;
    }
}
