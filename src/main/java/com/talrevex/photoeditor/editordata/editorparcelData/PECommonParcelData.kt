/*
 * Carries an optional Uri and an AvailableDataType value as a Parcelable. It writes the Uri first
 * and the enum's name second, and createFromParcel reads them back in that order, turning the name
 * into the enum again with valueOf.
 */
package com.talrevex.photoeditor.editordata.editorparcelData

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import model.AvailableDataType

@Keep
data class PECommonParcelData (
    val uri: Uri? = null,
    val availableData: AvailableDataType
        ) : Parcelable {
    override fun describeContents(): Int {
        return   0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uri,flags)
        parcel.writeString(availableData.name)
    }

    companion object CREATOR: Parcelable.Creator<PECommonParcelData> {
        override fun createFromParcel(p0: Parcel): PECommonParcelData {
            // A null uri is written and read back as null. The enum name is never null, since the
            // name of a non-null enum is always written.
            return PECommonParcelData(p0.readParcelable<Uri>(PECommonParcelData::class.java.classLoader), AvailableDataType.valueOf(p0.readString()!!) )
        }

        override fun newArray(p0: Int): Array<PECommonParcelData?> {
            return arrayOfNulls(p0)
        }

    }
}
