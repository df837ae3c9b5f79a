/*
 * Mutable holder pairing a boxed note category id, which may be null, with a primitive offset that
 * starts at 0 when the empty constructor is used.
 */
package com.galravia.hashtag.objects;

public class NoteDbParam {
    public Long mNoteCategoryId;
    public long mOffset;

    public NoteDbParam() {

    }

    public NoteDbParam(Long noteCategoryId, long offset) {
        this.mNoteCategoryId = noteCategoryId;
        this.mOffset = offset;
    }

    public Long getNoteCategoryId() {
        return mNoteCategoryId;
    }

    public void setNoteCategoryId(Long noteCategoryId) {
        mNoteCategoryId = noteCategoryId;
    }

    public long getOffset() {
        return mOffset;
    }

    public void setOffset(long offset) {
        mOffset = offset;
    }
}
