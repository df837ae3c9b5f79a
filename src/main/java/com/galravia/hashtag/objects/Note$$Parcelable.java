/*
 * Wraps a Note so it can travel in an Android Parcel, using Parceler's IdentityCollection so that
 * a Note met twice in one pass is written once and then referenced by its key. writeToParcel and
 * CREATOR each start a fresh identity map and hand off to the static write and read. Those two
 * must keep the same field order: key, noteType, post, noteCategoryId, id, title. Each boxed field
 * is preceded by a marker int, -1 for null and 1 for present.
 */
package com.galravia.hashtag.objects;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Note$$Parcelable implements Parcelable, ParcelWrapper<Note> {

    private Note note;

    public Note$$Parcelable(Note note) {
        this.note = note;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(note, parcel, i, new IdentityCollection());
    }

    /**
     * Example: a new Note with noteType null, post "p", noteCategoryId 5, id 7 and title "t"
     * writes key, -1, "p", 1, 5L, 1, 7L, "t".
     */
    public static void write(Note note, Parcel parcel, int parcelableFlags, IdentityCollection identityMap) {
        int index = identityMap.getKey(note);
        // An instance already in the map produces only its key, so the reader hands back the same
        // object rather than a second copy.
        if (index != -1) {
            parcel.writeInt(index);
        } else {
            parcel.writeInt(identityMap.put(note));
            if (note.noteType == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(note.noteType);
            }
            parcel.writeString(note.post);
            if (note.noteCategoryId == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(note.noteCategoryId.longValue());
            }
            if (note.id == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(note.id.longValue());
            }
            parcel.writeString(note.title);
        }
    }

    public int describeContents() {
        return 0;
    }

    public Note getParcel() {
        return note;
    }

    public static final Parcelable.Creator<Note$$Parcelable> CREATOR = new Creator<Note$$Parcelable>() {
        public Note$$Parcelable createFromParcel(Parcel parcel) {
            return new Note$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Note$$Parcelable[] newArray(int size) {
            return new Note$$Parcelable[size];
        }
    };

    public static Note read(Parcel parcel, IdentityCollection identityMap) {
        int key = parcel.readInt();
        if (identityMap.containsKey(key)) {
            if (identityMap.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Note) identityMap.get(key);
        } else {
            // The key is reserved and the empty Note stored before its fields are read, so a
            // reference back to it during reading is caught. A key still marked reserved at the
            // check above means a loop, and reading throws.
            int id = identityMap.reserve();
            Note note = new Note();
            identityMap.put(id, note);
            // Each ternary first consumes the marker int and reads the value only when the marker
            // is not negative, which mirrors write.
            note.noteType = (parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt()));
            note.post = parcel.readString();
            note.noteCategoryId = (parcel.readInt() < 0 ? null : Long.valueOf(parcel.readLong()));
            note.id = (parcel.readInt() < 0 ? null : Long.valueOf(parcel.readLong()));
            note.title = parcel.readString();
            identityMap.put(key, note);
            return note;
        }
    }
}
