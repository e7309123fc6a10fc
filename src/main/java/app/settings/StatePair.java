/*
 * Pairs a boolean flag with a text label and can be sent through an Android Parcel. writeToParcel
 * writes the flag as one byte and then the label. The Parcel constructor reads them back in that
 * same order. CREATOR is the static field Android's Parcelable mechanism uses to rebuild instances
 * and arrays.
 */
package app.settings;

import android.os.Parcel;
import android.os.Parcelable;

public final class StatePair implements Parcelable {
    private String label;
    private boolean flag;

    public StatePair(boolean flag, String label) {
        super();
        this.flag = flag;
        this.label = label;
    }

    public final String getLabel() {
        return label;
    }

    public final boolean getFlag() {
        return flag;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeByte(flag ? (byte) 1 : (byte) 0);
        parcel.writeString(label);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Example: a flag of true with label "a" gives "true-a".
        return flag + "-" + label;
    }


    public StatePair(Parcel parcel) {
        // Any nonzero byte counts as true, matching the 1 or 0 byte written by writeToParcel.
        this(parcel.readByte() != 0, parcel.readString());

    }

    public static final class StatePairCreator implements Parcelable.Creator<StatePair> {
        private StatePairCreator() {
        }

        @Override
        public StatePair createFromParcel(Parcel parcel) {
            return new StatePair(parcel);
        }

        @Override
        public StatePair[] newArray(int size) {
            return new StatePair[size];
        }
    }

    public static final StatePairCreator CREATOR = new StatePairCreator();
}
