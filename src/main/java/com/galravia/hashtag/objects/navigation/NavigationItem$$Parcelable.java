/*
 * Writes a NavigationItem to an Android Parcel and reads it back, wrapping the item so it can
 * travel as a Parcelable. Both directions share an IdentityCollection that maps each item to an
 * integer key, so an item already written in the same pass goes out as its key alone. read must
 * take values in exactly the order write puts them: key, then enum name, then selected flag.
 */
package com.galravia.hashtag.objects.navigation;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel class for {@link NavigationItem}
 */
public class NavigationItem$$Parcelable implements Parcelable, ParcelWrapper<NavigationItem> {

    /**
     * The platform calls this when it rebuilds the wrapper. Each call starts a fresh identity map,
     * so separate parcels share no keys.
     */
    public static final Parcelable.Creator<NavigationItem$$Parcelable> CREATOR = new Parcelable.Creator<NavigationItem$$Parcelable>() {
        @Override
        public NavigationItem$$Parcelable createFromParcel(Parcel parcel) {
            return new NavigationItem$$Parcelable(NavigationItem$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public NavigationItem$$Parcelable[] newArray(int size) {
            return new NavigationItem$$Parcelable[size];
        }
    };


    private NavigationItem navigationItem;


    public NavigationItem$$Parcelable(NavigationItem item) {
        this.navigationItem = item;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(navigationItem, parcel, flags, new IdentityCollection());
    }


    public static void write(NavigationItem item, Parcel parcel, int flags, IdentityCollection identityMap) {
        int key = identityMap.getKey(item);
        // The item was already seen in this pass, so only its key is written. Writing the same
        // item twice gives key, name and flag on the first call and just the key on the second.
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            key = identityMap.put(item);
            parcel.writeInt(key);

            Navigation navigation = item.mNavigation;
            // The enum is stored by its name, and a null value is kept as a null string so read
            // can restore it as null.
            parcel.writeString(navigation == null ? null : navigation.name());
            parcel.writeInt(item.mSelected ? 1 : 0);
        }
    }


    @Override
    public NavigationItem getParcel() {
        return navigationItem;
    }


    public static NavigationItem read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A key that is reserved but not yet filled belongs to an item still being built, so
            // returning it would hand back an unfinished object.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (NavigationItem) identityMap.get(identity);
        }

        // The key is reserved and the empty item is registered under it before any field is read,
        // so a nested reference to it resolves to this instance.
        int key = identityMap.reserve();
        NavigationItem navigationItem;
        navigationItem = new NavigationItem(
        );


        identityMap.put(key, navigationItem);

        String navigation = parcel.readString();
        // Enum.valueOf throws IllegalArgumentException when the name matches no Navigation
        // constant, so renaming a constant breaks reading any parcel that holds the old name.
        navigationItem.mNavigation = navigation == null ? null : Enum.valueOf(Navigation.class, navigation);
        // Any int other than 1 reads as false, which matches write's 1/0 encoding.
        navigationItem.mSelected = parcel.readInt() == 1;

        identityMap.put(identity, navigationItem);
        return navigationItem;
    }


    @Override
    public int describeContents() {
        return 0;
    }

}
