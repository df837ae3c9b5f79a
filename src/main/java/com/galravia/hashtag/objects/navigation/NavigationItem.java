/*
 * Holds one navigation entry and whether it is selected, and builds the list of entries shown for
 * navigation. NavigationItem$$Parcelable reads and writes its public fields directly and creates
 * instances through the no-argument constructor. Equality and hashing depend only on the
 * Navigation value, so the selected flag is ignored when items are compared or used as keys.
 */
package com.galravia.hashtag.objects.navigation;

import com.galravia.hashtag.TheApplication;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class NavigationItem implements HasIconId {

    public Navigation mNavigation;
    public boolean mSelected = false;

    public NavigationItem() {
    }

    /**
     * Returns one unselected item per Navigation constant, in declaration order. REMOVE_ADS is
     * left out once the user settings say ads are removed, so the five constants then yield four
     * items.
     */
    public static List<NavigationItem> getNavigationItems() {
        Navigation[] navs = Navigation.values();
        List<NavigationItem> items = new ArrayList<NavigationItem>(navs.length);
        for (Navigation n : navs) {
            // Settings are fetched again on every pass.
            if (TheApplication.get().getComponent().getUserSettings().getObject().isAdsRemoved()
                    && n.equals(Navigation.REMOVE_ADS)) {
                continue;
            }
            items.add(new NavigationItem(n, false));
        }
        return items;
    }

    public NavigationItem(Navigation n, boolean s) {
        mNavigation = n;
        mSelected = s;
    }

    public Navigation getNavigation() {
        return mNavigation;
    }

    public void setNavigation(Navigation mNavigation) {
        this.mNavigation = mNavigation;
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean selected) {
        mSelected = selected;
    }

    @Override
    public int getIconId() {
        // Requires mNavigation to be set.
        return mNavigation.getIconId();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null) return false;

        // A bare Navigation constant compares equal to an item that holds that constant.
        if (object instanceof Navigation) {
            return mNavigation.equals(object);
        }

        if (getClass() != object.getClass()) return false;

        NavigationItem that = (NavigationItem) object;
        return mNavigation == that.mNavigation;
    }

    @Override
    public int hashCode() {
        return mNavigation != null ? mNavigation.hashCode() : 0;
    }
}
