package utils

/** Reads the time that the recycle bin writes into a binned file's name. */
object DateParser {
    private const val TRASHED = ".trashed-"

    /** ".trashed-1700000000-x.jpg-recyclebin" gives 1700000000000 (ms); other names give null. */
    fun parseDateOrNull(name: String?): Long? {
        if (name == null || !name.startsWith(TRASHED)) return null
        return name.substring(TRASHED.length).substringBefore('-').toLongOrNull()?.times(1000)
    }
}
