package model

/** Where an editor screen finds its image: the parcel's uri, or the bitmap in PendingImageHolder. */
enum class AvailableDataType { URI, BITMAP }
