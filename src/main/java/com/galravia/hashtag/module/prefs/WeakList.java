package com.galravia.hashtag.module.prefs;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A list which only contains weak references. pruneOld() removes the stale references.
 *
 * @param <T> The type to store (as a weak reference)
 */
public class WeakList<T> {

    /** The list of references we iterate over. */
    private final ArrayList<WeakReference<T>> mList;

    /** Default capacity. */
    public WeakList() {
        mList = new ArrayList<WeakReference<T>>();
    }

    /** With an initial capacity. */
    public WeakList(int capacity) {
        mList = new ArrayList<WeakReference<T>>(capacity);
    }

    public int size() {
        // Prunes first so cleared references are not counted. A target collected after this
        // returns can still be counted.
        pruneOld();
        synchronized(mList) {
            return mList.size();
        }
    }

    public void add(T obj) {
        synchronized(mList) {
            mList.add(new WeakReference<T>(obj));
        }
    }

    public boolean remove(Object obj) {
        // A null argument never matches. Cleared entries never match either, since equals(null) is
        // false.
        if (obj == null) return false;
        synchronized(mList) {
            Iterator<WeakReference<T>> i = mList.iterator();
            while (i.hasNext()) {
                WeakReference<T> val = i.next();
                if (obj.equals(val.get())) {
                    i.remove();
                    // Removes only the first match; an object added twice stays listed once.
                    return true;
                }
            }
        }
        return false;
    }

    /** Return a {@link WeakListIterator}. */
    public Iterator<T> iterator() {
        return new WeakListIterator();
    }

    /** Examines the list for references whose targets have been collected. */
    public void pruneOld() {
        synchronized(mList) {
            Iterator<WeakReference<T>> i = mList.iterator();
            while (i.hasNext()) {
                WeakReference<T> ref = i.next();
                if (ref.get() == null) {
                    i.remove();
                }
            }
        }
    }

    /** An iterator which copies the inner list to prevent concurrent modification issues. */
    public class WeakListIterator implements Iterator<T> {

        private List<WeakReference<T>> list;
        private int index;

        public WeakListIterator() {
            // Snapshot taken at creation; later add or remove calls do not affect this iteration.
            synchronized(mList) {
                list = new ArrayList<WeakReference<T>>(mList);
            }
            index = 0;
        }

        @Override public boolean hasNext() {
            // Cleared entries count here too, so next() can return null once every remaining
            // target was collected.
            return index < list.size();
        }

        @Override public T next() {
            do {
                T val = list.get(index++).get();
                if (val != null) return val;
            } while (hasNext());
            return null;
        }

        @Override public void remove() {
            // Unsupported because removing from the snapshot would not change the underlying list.
            throw new UnsupportedOperationException();
        }
    }
}
