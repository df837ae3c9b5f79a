/*
 * Lets Note and NoteCategory be handled alike through their title.
 */
package com.galravia.hashtag.objects;

public interface HasTitle {
    public String getTitle();
}
