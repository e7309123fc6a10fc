/*
 * Gathers device and storage helpers: WhatsApp and WhatsApp Business status and private-image
 * folder paths, SDK level checks, network reachability and the app locale. Each path is built
 * lazily the first time it is used and picks its layout with isROrLater. The status and storage
 * checks compare a given path to these strings as exact text matches, so they do not normalise the
 * path first.
 */
package app.gallery

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatDelegate
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit

object StorageUtils {
    /**
     * Resolved lazily, so the public Downloads directory is looked up only on the first
     * getDownloadFolder call and then reused.
     */
    private val DOWNLOAD_FOLDER_PATH: File by lazy { Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) }
    private val WHATSAPP_STATUSES_PATH: String by lazy {
        // On R and later the folder sits under Android/media/<package>, and on older versions it
        // sits directly under the storage root; the same rule holds for the three paths below.
        if (isROrLater()) Environment.getExternalStorageDirectory().absolutePath + "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses"
        else Environment.getExternalStorageDirectory().absolutePath + "/WhatsApp/Media/.Statuses"
    }
    private val BUSINESS_STATUSES_PATH: String by lazy {
        if (isROrLater()) Environment.getExternalStorageDirectory().absolutePath + "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses"
        else Environment.getExternalStorageDirectory().absolutePath + "/WhatsApp Business/Media/.Statuses"
    }
    private val BUSINESS_IMAGES_PRIVATE_PATH: String by lazy {
        if (isROrLater()) Environment.getExternalStorageDirectory().absolutePath + "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Images/Private"
        else Environment.getExternalStorageDirectory().absolutePath + "/WhatsApp Business/Media/WhatsApp Images/Private"
    }
    private val WHATSAPP_IMAGES_PRIVATE_PATH: String by lazy {
        if (isROrLater()) Environment.getExternalStorageDirectory().absolutePath + "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Images/Private"
        else Environment.getExternalStorageDirectory().absolutePath + "/WhatsApp/Media/WhatsApp Images/Private"
    }
    private const val EXTERNAL_VOLUME_NAME = MediaStore.VOLUME_EXTERNAL
    /**
     * Thirty days in milliseconds: 30 × 86,400,000 = 2,592,000,000.
     */
    val CACHE_MAX_AGE_MILLIS = TimeUnit.DAYS.toMillis(30)

    /**
     * Checks if the user has granted the All Files Access.
     */
    @JvmStatic
    fun hasAllFilesAccess(): Boolean {
        // Before R there is no all-files-access permission to check, so this reports true.
        return if (isROrLater()) {
            Environment.isExternalStorageManager()
        } else true
    }

    @JvmStatic
    fun isNetworkAvailable (context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // No active network means no connection, so it returns false right away.
            val network = connectivityManager.activeNetwork ?: return false
            val activeNetwork = connectivityManager.getNetworkCapabilities(network)
            return when {
                // Only Wi-Fi, cellular, Ethernet and Bluetooth transports count, and null
                // capabilities count as offline.
                activeNetwork != null && (activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || (activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                        || (activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                        || (activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH))) -> true
                else -> false
            }
        } else {
            // Below M it uses the older NetworkInfo API, whose isConnected state decides the
            // result.
            val ni = connectivityManager.activeNetworkInfo
            return ni != null && ni.isConnected
        }
    }

    fun isStatusPath(parentPath: String): Boolean {
        val statuses = arrayOf(WHATSAPP_STATUSES_PATH, BUSINESS_STATUSES_PATH)
        // Exact string match, so a path with a trailing slash such as ".../.Statuses/" is not
        // treated as a status folder.
        return statuses.contains(parentPath)
    }

    fun isNotStatusPath(parentPath: String): Boolean {
        val statuses = arrayOf(WHATSAPP_STATUSES_PATH, BUSINESS_STATUSES_PATH)
        // Gives the opposite of isStatusPath for the same two paths.
        return !statuses.contains(parentPath)
    }

    fun currentTimeSeconds(): Long {
        // Drops the milliseconds by truncating: 1,700,000,999 ms becomes 1,700,000 s.
        return TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
    }

    @JvmStatic
    fun getAppLocale(): Locale {
        val appLocales = AppCompatDelegate.getApplicationLocales()
        // get(0) returns null when no app-specific locale is set, so the device default is used
        // instead.
        val primaryLocale = appLocales.get(0)
        return primaryLocale ?: Locale.getDefault()
    }

    fun getDownloadFolder(): File {
        return DOWNLOAD_FOLDER_PATH
    }

    @JvmStatic
    fun getVolumeName(): String {
        return EXTERNAL_VOLUME_NAME
    }

    fun getBusinessStatusesPath(): String {
        return BUSINESS_STATUSES_PATH
    }

    fun getBusinessImagesPrivatePath(): String {
        return BUSINESS_IMAGES_PRIVATE_PATH
    }

    fun getWhatsAppStatusesPath(): String {
        return WHATSAPP_STATUSES_PATH
    }

    fun getWhatsAppImagesPrivatePath(): String {
        return WHATSAPP_IMAGES_PRIVATE_PATH
    }

    @JvmStatic
    fun isRestricted (): Boolean {
        // Always returns false, whatever the device or its permissions.
        return false
    }

    @JvmStatic
    fun isMarshmallowOrLater(): Boolean =
         Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    @JvmStatic
    fun isPieOrLater(): Boolean =
         Build.VERSION.SDK_INT >= Build.VERSION_CODES.P

    @JvmStatic
    fun isQOrLater(): Boolean =
         Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    @JvmStatic
    fun isROrLater(): Boolean =
         Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    @JvmStatic
    fun isSOrLater(): Boolean =
         Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

    @JvmStatic
    fun isTiramisuOrLater(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    fun isInStoragePaths(path: String): Boolean {
        // Same exact-text match as isStatusPath, widened to include both private image folders.
        val statuses = arrayOf(WHATSAPP_STATUSES_PATH, BUSINESS_STATUSES_PATH, WHATSAPP_IMAGES_PRIVATE_PATH,  BUSINESS_IMAGES_PRIVATE_PATH)
        return statuses.contains(path)
    }

}
