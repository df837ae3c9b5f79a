/*
 * Mutable holder bundling a boxed id, a lang string and a long offset, filled either through the
 * full constructor or through the empty constructor followed by setters.
 */
package com.galravia.hashtag.objects;

public class CategoryDbParam {
    /**
     * Boxed, so it stays null after the empty constructor, while mOffset starts at 0.
     */
    public Long mId;
    public String mLang;
    public long mOffset;

    public CategoryDbParam() {

    }

    public CategoryDbParam(Long id, String lang, long offset) {
        this.mId = id;
        this.mLang = lang;
        this.mOffset = offset;
    }

    public Long getId() {
        return mId;
    }

    public void setId(Long id) {
        mId = id;
    }

    public String getLang() {
        return mLang;
    }

    public void setLang(String lang) {
        mLang = lang;
    }

    public long getOffset() {
        return mOffset;
    }

    public void setOffset(long offset) {
        mOffset = offset;
    }
}
