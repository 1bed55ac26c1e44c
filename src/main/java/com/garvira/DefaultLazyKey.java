/*
 * A Parcelable key whose identity is just an int index: equality, hashing and the parcel form all
 * use only index, so two keys with the same index are interchangeable.
 */
package com.garvira;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Default key of a lazy item, holding the item's index.
 */
public final class DefaultLazyKey implements Parcelable {
    public static final Parcelable.Creator<DefaultLazyKey> CREATOR = new ParcelableCreatorFactory(1);
    public final int index;

    public DefaultLazyKey(int index) {
        super();
        this.index = index;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DefaultLazyKey)) {
            return false;
        }
        DefaultLazyKey that = (DefaultLazyKey) other;
        if (index != that.index) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Integer.hashCode(index);
    }

    public final String toString() {
        return ExceptionFactory.finishWithInt(new StringBuilder("DefaultLazyKey(index="), index, ')');
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Writes only the index, so whatever CREATOR reads back must consume exactly this one int;
        // describeContents is 0 because no file descriptors are written.
        dest.writeInt(index);
    }
}
