/*
 * Enum constants naming clicks on categories and notes, with NONE as a distinct value.
 */
package com.galravia.hashtag.objects;

public enum Action {
    NOTE_CATEGORY_CLICK,
    OPEN_NOTE_CATEGORY_LIST_CLICK,
    OPEN_NOTE_ITEM_CLICK,
    DELETE_NOTE_CATEGORY_CLICK,
    DELETE_NOTE_CLICK,
    NONE
}
