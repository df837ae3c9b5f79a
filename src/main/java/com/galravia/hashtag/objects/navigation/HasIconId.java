/*
 * Contract for items that supply a drawable resource id for their icon.
 */
package com.galravia.hashtag.objects.navigation;

public interface HasIconId {
    int getIconId();
}
