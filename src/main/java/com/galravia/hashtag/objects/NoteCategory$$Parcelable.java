/*
 * Wraps a NoteCategory for an Android Parcel, using Parceler's IdentityCollection so that a
 * category met twice in one pass is written once and later referenced by its key. writeToParcel
 * and CREATOR each start a fresh identity map and hand off to the static write and read. Those two
 * must agree on the order: key, categoryType, id, title, lang. Each boxed field gets a leading
 * marker int, -1 for null and 1 for present.
 */
package com.galravia.hashtag.objects;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NoteCategory$$Parcelable implements Parcelable, ParcelWrapper<NoteCategory> {

    private NoteCategory noteCategory;

    public NoteCategory$$Parcelable(NoteCategory noteCategory) {
        this.noteCategory = noteCategory;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(noteCategory, parcel, i, new IdentityCollection());
    }

    /**
     * Example: categoryType 1, id null, title "t" and lang "en" write key, 1, 1, -1, "t", "en".
     */
    public static void write(NoteCategory noteCategory, Parcel parcel, int parcelableFlags, IdentityCollection identityMap) {
        int index = identityMap.getKey(noteCategory);
        // An already seen instance writes only its key, so the reader returns the shared object
        // instead of rebuilding it.
        if (index != -1) {
            parcel.writeInt(index);
        } else {
            parcel.writeInt(identityMap.put(noteCategory));
            if (noteCategory.categoryType == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(noteCategory.categoryType);
            }
            if (noteCategory.id == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(noteCategory.id.longValue());
            }
            parcel.writeString(noteCategory.title);
            parcel.writeString(noteCategory.lang);
        }
    }

    public int describeContents() {
        return 0;
    }

    public NoteCategory getParcel() {
        return noteCategory;
    }

    public static final Parcelable.Creator<NoteCategory$$Parcelable> CREATOR = new Creator<NoteCategory$$Parcelable>() {
        public NoteCategory$$Parcelable createFromParcel(Parcel parcel) {
            return new NoteCategory$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public NoteCategory$$Parcelable[] newArray(int size) {
            return new NoteCategory$$Parcelable[size];
        }
    };

    public static NoteCategory read(Parcel parcel, IdentityCollection identityMap) {
        int key = parcel.readInt();
        if (identityMap.containsKey(key)) {
            if (identityMap.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (NoteCategory) identityMap.get(key);
        } else {
            // The empty category is reserved and stored before its fields are read, so a key still
            // marked reserved at the check above means an instance loop, and reading throws.
            int id = identityMap.reserve();
            NoteCategory noteCategory = new NoteCategory();
            identityMap.put(id, noteCategory);
            // The marker int is always consumed first, and the value is read only when the marker
            // is not negative, which keeps the stream aligned with write.
            noteCategory.categoryType = (parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt()));
            noteCategory.id = (parcel.readInt() < 0 ? null : Long.valueOf(parcel.readLong()));
            noteCategory.title = parcel.readString();
            noteCategory.lang = parcel.readString();
            identityMap.put(key, noteCategory);
            return noteCategory;
        }
    }
}
