/*
 * Fixed set of navigation entries, each pairing a string resource for its title with a drawable
 * resource for its icon. Declaration order is the order in which NavigationItem.getNavigationItems
 * lists them.
 */
package com.galravia.hashtag.objects.navigation;

import com.galravia.hashtag.R;

public enum Navigation {

    OTHER_APPS(R.string.other_apps, R.drawable.ic_apps),
    WRITE_TO_AUTHOR(R.string.write_to_author, R.drawable.ic_message),
    WEB_SITE(R.string.web_site, R.drawable.ic_domain_registration),
    REMOVE_ADS(R.string.remove_ads, R.drawable.ic_blocked),
    DONATE(R.string.donate, R.drawable.ic_donation);

    private int titleId;
    private int iconId;

    public int getTitleId() {
        return titleId;
    }

    public int getIconId() {
        return iconId;
    }

    Navigation(int titleId, int iconId) {
        this.titleId = titleId;
        this.iconId = iconId;
    }
}
