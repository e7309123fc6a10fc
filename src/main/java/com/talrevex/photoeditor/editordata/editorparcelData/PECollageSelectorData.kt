/*
 * Carries a list of image Uris between Android components as a Parcelable. writeToParcel writes
 * the count and then each Uri, and the CREATOR reads the count back and then reads that many Uris
 * in the same order, so both sides must keep this layout.
 */
package com.talrevex.photoeditor.editordata.editorparcelData

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class PECollageSelectorData(
    val listOfUri : List<Uri>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(listOfUri.size)
        listOfUri.forEach { parcel.writeParcelable(it, flags) }
    }

    companion object CREATOR: Parcelable.Creator<PECollageSelectorData> {
        override fun createFromParcel(p0: Parcel): PECollageSelectorData {
            val listOfUri = mutableListOf<Uri>()
            val listNumber = p0.readInt()
            for (i in 0 until listNumber) {
                // A Uri that reads back as null is dropped, so the rebuilt list can be shorter
                // than the count written.
                p0.readParcelable<Uri>(PECollageSelectorData::class.java.classLoader)?.let {
                    listOfUri.add(it)
                }
            }
            return PECollageSelectorData(listOfUri)
        }

        override fun newArray(p0: Int): Array<PECollageSelectorData?> {
            return arrayOfNulls(p0)
        }

    }

}
