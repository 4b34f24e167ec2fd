// Stand-in for the indoor-positioning SDK's client internals (com.alrirex, no registry serves it): the service's status snapshot (status index and extras).
package com.alrirex.android.sdk._internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class ChartSnapshot implements Parcelable {
    public final int index;
    public final Bundle extras;

    public ChartSnapshot(int index, Bundle extras) {
        this.index = index;
        this.extras = extras;
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeBundle(extras);
    }

    public static final Creator<ChartSnapshot> CREATOR = new Creator<ChartSnapshot>() {
        @Override
        public ChartSnapshot createFromParcel(Parcel in) { return new ChartSnapshot(in.readInt(), in.readBundle(ChartSnapshot.class.getClassLoader())); }

        @Override
        public ChartSnapshot[] newArray(int size) { return new ChartSnapshot[size]; }
    };
}
