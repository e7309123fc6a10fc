/*
 * AlbumItem models one gallery entry: a photo, GIF, RAW image, video, or a named header. Companion
 * factories build it from a URI plus MIME type, a file path, or a RoomItem, and each returns null
 * when the media type is not recognised. The content URI, pixel dimensions, animation flag and
 * display name are each worked out once on first use and then kept in fields. Parcelling writes a
 * fixed subset of fields and the Parcel constructor reads them back in the same order; all other
 * fields start at their defaults after a round trip.
 */
package app.album

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.media.MediaExtractor
import android.media.MediaFormat
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.provider.MediaStore
import app.data.room.RoomItem
import app.gallery.FileTypes
import app.gallery.MediaType
import app.gallery.StorageUtil
import app.gallery.StorageUtils
import app.gallery.getFileName
import app.gallery.getGlideSignature
import app.gallery.getImageDimensions
import app.gallery.getVideoDimensions
import app.settings.SettingsManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import gallery.photos.photomanager.organizer.photogallery.imagegallery.R
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Serializable
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import com.bumptech.glide.request.RequestOptions

@Suppress("SameReturnValue")
class AlbumItem : Parcelable {

    private var displayName: String? = null
    private var uriString: String? = null
    /**
     * -1 means not yet checked, 1 means not animated and 2 means animated; only isAnimated sets
     * it.
     */
    private var gifState: Int = -1
    /**
     * Holds one of the companion constants; the default 0 matches none of them, so getTypeLabel
     * falls back to the photo label.
     */
    private var type: Int = 0
    private var pinned: Boolean = false
    private var selected: Boolean = false
    private var favorite: Boolean = false
    private var extra: Serializable? = null
    /**
     * Width and height, filled once by getImageDimens and not cleared afterwards.
     */
    private var dimens: IntArray? = null
    /**
     * The factories set "N/A" for URI-only items, "ERROR" for error items and "N/A-<name>" for
     * headers.
     */
    private var path: String = ""
    private var extraPaths: MutableList<String>? = null

    var bounds: Pair<Array<Rect>, Point> = Pair(emptyArray(), Point())

    /** The string resource of a section header's title (Today, Yesterday), 0 for none. */
    var titleRes: Int = 0

    private var visible: Boolean = false

    private val enabled: Boolean = true

    private var name: String = ""

    /**
     * Runs on the IO dispatcher; getPathOrUri uses it to refresh the URI in the background.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    private var orientation = 0
    /**
     * Both -1 and 0 make lastModified read the file's own timestamp instead.
     */
    private var modifiedTime = -1L

    companion object {
        /**
         * Type codes stored in type and written to the parcel as plain ints.
         */
        const val PHOTO = 1
        const val GIF = 2
        const val VIDEO = 3
        const val RAW = 4
        const val ME_HEADER = 5
        const val ME_ITEM = 6

        @JvmField
        val CREATOR: Parcelable.Creator<AlbumItem> = object : Parcelable.Creator<AlbumItem> {

            override
            fun createFromParcel(parcel: Parcel): AlbumItem {
                return AlbumItem(parcel)
            }

            override
            fun newArray(size: Int): Array<AlbumItem?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Path and name are both "ERROR", and type stays 0.
         */
        fun createError(): AlbumItem {

            return AlbumItem()
                .setPath("ERROR")
                .withName("ERROR")
        }

        fun createNamed(name: String): AlbumItem {
            val albumItem = AlbumItem()
            albumItem.type = ME_HEADER
            albumItem.name = name
            // Prefixing with "N/A-" gives each header its own path, e.g. "Today" becomes
            // "N/A-Today".
            albumItem.path = "N/A-$name"
            return albumItem
        }

        fun fromUri(context: Context, uri: Uri?): AlbumItem? {
            if (uri == null) return null

            val mime: String?  = FileTypes.getMimeType(context, uri)
            return fromUriWithMime(context, uri, mime)
        }

        /**
         * The checks run in order and the first match wins, so a MIME type that passes both the
         * GIF and the image test is typed as GIF.
         */
        fun fromUriWithMime(context: Context, uri: Uri, mime: String?): AlbumItem?  {

            val path: String?
            val albumItem = AlbumItem()
            if (FileTypes.isGifMimeType(mime)) {
                albumItem.type = GIF
            } else if (FileTypes.isRawMimeType(mime)) {
                albumItem.type = RAW
            } else if (FileTypes.isImageMimeType(mime)) {
                albumItem.type = PHOTO
            } else if (FileTypes.isVideoMimeType(mime)) {
                albumItem.type = VIDEO
            } else {
                return null
            }
            // These items are found through the URI, which getPathOrUri prefers over the path
            // whenever one is set.
            albumItem.path = "N/A"
            albumItem.uriString = uri.toString()

            path = getFileName(context, uri)
            // The name becomes an empty string when getFileName returns null.
            albumItem.withName(path ?: "")

            return albumItem
        }

        fun fromPath(context: Context, path: String): AlbumItem? {

            // Videos are dropped only when the setting hides them; other paths can still return
            // null from fromFilePath.
            if (FileTypes.isVideoPath(path) && !SettingsManager.getInstance(context).isShowVideos) return null
            return fromFilePath(path)
        }


        fun fromRoomItem(roomItem: RoomItem): AlbumItem? {
            val albumItem = AlbumItem()
            if (roomItem.type == MediaType.GIF) {
                albumItem.type = GIF
            } else if (roomItem.type == MediaType.RAW) {
                albumItem.type = RAW
            } else if (roomItem.type == MediaType.IMAGE) {
                albumItem.type = PHOTO
            } else if (roomItem.type == MediaType.VIDEO) {
                albumItem.type = VIDEO
            } else {
                return null
            }

            // Only ids above -1 build a URI, e.g. id 42 appends "42" to the volume's Files content
            // URI; otherwise getUri looks the URI up later.
            if(roomItem.getIdColumn() > -1L) {
                val imageContentUri = MediaStore.Files.getContentUri(StorageUtils.getVolumeName())
                albumItem.uriString = Uri.withAppendedPath(imageContentUri, roomItem.getIdColumn().toString()).toString()
            }
            albumItem.setPath(roomItem.getPath()).withName(roomItem.getDisplayName())

            return albumItem
        }

        /**
         * Typed by path, using the same check order as fromUriWithMime; the name is the last path
         * segment, e.g. "/sdcard/DCIM/a.jpg" gives "a.jpg".
         */
        fun fromFilePath(path: String): AlbumItem? {

            val albumItem = AlbumItem()
            if (FileTypes.isGifPath(path)) {
                albumItem.type = GIF
            } else if (FileTypes.isRawPath(path)) {
                albumItem.type = RAW
            } else if (FileTypes.isImagePath(path)) {
                albumItem.type = PHOTO
            } else if (FileTypes.isVideoPath(path)) {
                albumItem.type = VIDEO
            } else {
                return null
            }

            val name = File(path).getName()
            albumItem.setPath(path).withName(name)

            return albumItem
        }

    }

    // Returns the current uri (refreshed in the background) or the path; falls back to the error drawable
    fun getPathOrUri(context: Context): Any {
        // The refresh runs in the background and the current string is returned straight away, so
        // a refreshed URI is seen only on later calls.
        val e = if (this.hasUri()) {
            scope.launch { setUriString(getUri(context)) }
            uriString
        } else path
        return e ?: R.drawable.error_placeholder
    }

    /**
     * Creates an empty LinkedList on the first call and hands back that same list, so callers add
     * to it directly.
     */
    fun getExtraPaths(context: Context): MutableList<String>? {
        if (extraPaths == null) {
            extraPaths = LinkedList()
        }
        return extraPaths
    }

    fun getTypeLabel(context: Context): String {
        return when (type) {
            PHOTO ->  context.getString(R.string.photo)
            GIF ->  context.getString(R.string.gif)
            VIDEO ->  context.getString(R.string.video)
            RAW ->  context.getString(R.string.raw_image)
            ME_HEADER ->  context.getString(R.string.me_header)
            ME_ITEM ->  context.getString(R.string.me_quick_item)
            else ->  context.getString(R.string.photo)
        }
    }

    suspend fun getUri(context: Context?): Uri? {
        // A lookup happens only while no URI is cached, and that path needs a non-null context;
        // once a URI is cached the context is not read.
        if (uriString == null) setUriString(StorageUtil.getContentUri(context!!, this))
        return if (uriString != null) Uri.parse(uriString) else null
    }

    /**
     * Blocks the calling thread until getUri, including any StorageUtil lookup, has finished.
     */
    fun getUriBlocking(context: Context): Uri? {
        return runBlocking { return@runBlocking getUri(context) }
    }

    fun hasUri(): Boolean {
        return uriString != null
    }

    fun getUriString(): String? {
        return uriString
    }

    val isVisible: Boolean
        get() = visible

    val isAnimated: Boolean
        get() {
            // The result is kept in gifState, so later calls skip the name checks; the test uses
            // name, not path.
            if(gifState != -1) return gifState == 2
            gifState =
                if (FileTypes.isGifPath(name) && !FileTypes.isExcludedFile(name))
                    2 else 1

            return gifState == 2
        }

    val isPinned: Boolean
        get() = pinned

    val isSelected: Boolean
        get() = selected

    val isFavorite: Boolean
        get() = favorite

    val frameRate: Int
        get() {
            // Opens the file on every call with no caching. The result is -1 for non-videos, on an
            // IOException, or when no track reports a frame rate; if several tracks report one,
            // the last one wins.
            var frameRate = -1
            if (type != VIDEO) return frameRate
            val extractor = MediaExtractor()
            try {
                extractor.setDataSource(path)
                for (i in 0 until extractor.trackCount) {
                    val format = extractor.getTrackFormat(i)
                    if (format.containsKey(MediaFormat.KEY_FRAME_RATE)) {
                        frameRate = format.getInteger(MediaFormat.KEY_FRAME_RATE)
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                // Released in finally so the extractor is freed on both success and failure.
                extractor.release()
            }
            return frameRate
        }

    val lastModified: Long
        get() =
            if (modifiedTime == -1L || modifiedTime == 0L) File(path).lastModified()
            else modifiedTime

    fun isEnabled(): Boolean {
        return enabled
    }

    fun getName(): String {
        return name
    }

    fun getPath(): String {
        return path
    }

    fun getDisplayName(): String {
        // Worked out once and then kept, so a later withName does not change it. Suffixes are
        // stripped in order: "a.jpg-protected-recyclebin" becomes "a.jpg", but
        // "a.jpg-recyclebin-protected" becomes "a.jpg-recyclebin".
        if(displayName == null) {
            var label = name.removeSuffix("-recyclebin").removeSuffix("-protected")

            displayName = FileTypes.stripMarkers(label)
        }

        return displayName ?: name
    }

    fun getType(): Int {
        return type
    }

    fun getOrientation(): Int {
        return orientation
    }

    fun getGlideRequest(context: Context): RequestOptions {
        // -1 tells buildGlideRequest not to pick a video frame.
        return buildGlideRequest(context, -1L)
    }

    fun getExtra(): Serializable? {
        return extra
    }

    fun buildGlideRequest(context: Context, timeMS: Long?): RequestOptions {
        return when {
            // A non-negative time selects a frame in microseconds, e.g. 1500 ms becomes 1,500,000
            // µs; null or negative times build the plain request.
            timeMS != null && timeMS > -1L -> RequestOptions()
                .frame(TimeUnit.MILLISECONDS.toMicros(timeMS))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .signature(getGlideSignature(context))
            else -> RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .signature(getGlideSignature(context))
        }
    }

    /**
     * Image types are measured through the URI and videos through the file path; other types, and
     * a FileNotFoundException, give 0×0. Other exceptions propagate to the caller.
     */
    private suspend fun retrieveImageDimens(context: Context?): IntArray {
        return try {
            when (type) {
                PHOTO, GIF, RAW -> {
                    val uri = getUri(context)
                    getImageDimensions(context!!, uri)
                }
                VIDEO -> {
                    getVideoDimensions(path)
                }
                else -> {
                    intArrayOf(0, 0)
                }
            }
        } catch (e: FileNotFoundException) {
            intArrayOf(0, 0)
        }
    }

    suspend fun getImageDimens(context: Context?): IntArray {
        // A 0×0 result from a failure is kept too. A fresh array is returned, so callers cannot
        // change the stored values.
        if (dimens == null) dimens = retrieveImageDimens(context)
        return intArrayOf(dimens!![0], dimens!![1])
    }

    fun setExtra(e: Serializable?) {
        extra = e
    }

    constructor() {

    }

    /**
     * Reads must follow writeToParcel's order exactly; a null path becomes "N/A", and favorite is
     * parsed back from its string form.
     */
    constructor(parcel: Parcel) {
        type = parcel.readInt()
        name = parcel.readString() ?: ""
        path = parcel.readString() ?: "N/A"
        favorite = java.lang.Boolean.parseBoolean(parcel.readString())
        uriString = parcel.readString()
        visible = parcel.readByte().toInt() != 0
        pinned = parcel.readByte().toInt() != 0
        orientation = parcel.readInt()
    }

    /**
     * Returns false for every input.
     */
    fun isTagged(context: Context, tag: String): Boolean {
        return false
    }

    /**
     * Returns false for every input.
     */
    fun hasTag(context: Context, tag: String): Boolean {
        return false
    }

    fun setFavorite(favorite: Boolean) {
        this.favorite = favorite
    }

    fun setVisible(visible: Boolean) {
        this.visible = visible
    }

    fun setOrientation(orientation: Int) {
        this.orientation = orientation
    }

    fun setType(type: Int) {
        this.type = type
    }

    /**
     * Returns this for chaining, as the factories do; a display name already worked out is kept.
     */
    fun withName(name: String): AlbumItem {
        this.name = name
        return this
    }

    /**
     * Private and chainable; only the factories in this class call it.
     */
    private fun setPath(path: String): AlbumItem {
        this.path = path
        return this
    }

    fun setPinned(pinned: Boolean) {
        this.pinned = pinned
    }

    fun setSelected(selected: Boolean) {
        this.selected = selected
    }

    /**
     * Passing null clears the stored string, so the next getUri call looks the URI up again.
     */
    fun setUriString(uri: Uri?) {
        uriString = uri?.toString()
    }

    override
    fun describeContents(): Int {
        return 0
    }

    override
    /**
     * Only these eight fields are written; selected, extra, dimens, extraPaths, bounds, titleRes
     * and modifiedTime start at their defaults in the copy.
     */
    fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(name)
        parcel.writeString(path)
        parcel.writeString(java.lang.Boolean.toString(favorite))
        parcel.writeString(uriString)
        parcel.writeByte((if (visible) 1 else 0).toByte())
        parcel.writeByte((if (pinned) 1 else 0).toByte())
        parcel.writeInt(orientation)
    }

    override
    fun toString() = "${getName()}, ${getPath()}"

}
