/*
 * Builds the label and value rows shown in a photo's details view from EXIF tags, content-provider
 * columns and the album item. Each info method reads one attribute, through ExifUtil where it
 * comes from EXIF, formats it with the private ExifFormat helpers where needed, and wraps it in an
 * InfoItem whose label comes from string resources; a missing or unparseable value becomes the
 * literal "Unknown". findAddress and getDisplayName return raw values instead of rows.
 */
package app.gallery;

import android.content.Context;
import android.database.Cursor;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.provider.OpenableColumns;

import app.album.AlbumItem;

import gallery.photos.photomanager.organizer.photogallery.imagegallery.R;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * static methods that provide information about a photo
 */
public class PhotoInfoUtils
{
    /**
     * The Geocoder lookup runs synchronously on the calling thread and asks for at most one
     * result; an empty or null list, an I/O failure or out-of-range coordinates all give null.
     */
    static public Address findAddress(Context context, double latitude, double longitude)
    {
        Geocoder geocoder = new Geocoder(context, StorageUtils.getAppLocale());
        List<Address> addresses = null;
        try {
            addresses = geocoder.getFromLocation(latitude, longitude, 1);  //read address from location
            if (addresses != null && addresses.size() > 0) {
                return addresses.get(0);
            }
        }
        catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
        }
       return null;
    }

    /**
     * A label and value row; type stays 0 until withType sets it.
     */
    public static class InfoItem
    {
        private int type;
        private final String label;
        private final String value;

        public InfoItem(String label, String value)
        {
            this.label = label;
            this.value = value;
        }

        public int getType() {
            return type;
        }

        public String getLabel()
        {
            return label;
        }

        public String getValue()
        {
            return value;
        }

        /**
         * Mutates this item and returns it, so a type can be chained onto construction.
         */
        public InfoItem withType(int type) {
            this.type = type;
            return this;
        }
    }

    /**
     * A row labelled "Colors" with no value; the color text lives in its public field instead.
     */
    public static class ColorInfo extends InfoItem
    {
        public String color;

        public ColorInfo(String color) {
            super("Colors", null);
            this.color = color;
        }
    }

    public static class LocationInfo extends InfoItem
    {
        LocationInfo(String label, String value) {
            super(label, value);
        }
    }

    /**
     * Label and value are both null; only the item reference distinguishes it.
     */
    public static class MediaItemInfo extends InfoItem
    {
        private AlbumItem item;

        public AlbumItem getItem() {
            return item;
        }

        protected MediaItemInfo() {
            super(null, null);
        }
    }

    static public PhotoInfoUtils.InfoItem apertureInfo(Context context, androidx.exifinterface.media.ExifInterface exifData) {
        Object atr = ExifUtil.getAttribute(exifData, androidx.exifinterface.media.ExifInterface.TAG_F_NUMBER);
        String aperture = "Unknown";
        // The f-number is prefixed with the ƒ sign, so a tag value of 2.8 shows as ƒ/2.8.
        if (atr != null)
            aperture = "\u0192/" + atr;
        return new PhotoInfoUtils.InfoItem(context.getString(R.string.info_aperture), aperture);
    }

    static public PhotoInfoUtils.InfoItem exposureInfo(Context context, androidx.exifinterface.media.ExifInterface exifData) {
        String exposureTime = "Unknown";
        try {
           // A missing tag reaches formatExposure as the text "null", which it reports as Unknown;
           // a non-numeric value throws out of parseFloat and is swallowed here, keeping Unknown.
           exposureTime = ExifFormat.formatExposure(String.valueOf(ExifUtil.getAttribute(exifData, androidx.exifinterface.media.ExifInterface.TAG_EXPOSURE_TIME)));
        } catch (Exception ignored) {
        }
        return new PhotoInfoUtils.InfoItem(context.getString(R.string.info_exposure), exposureTime);
    }

    public static String getDisplayName(Context ctx, Uri uri) {
        String name = null;
        try (Cursor returnCursor =
                     ctx.getContentResolver().query(uri, new String[]{ OpenableColumns.DISPLAY_NAME }, null, null, null)) {
            if (returnCursor != null) {
                int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                // moveToFirst on an empty cursor leaves it after the last row, so the isAfterLast
                // check handles a URI with no rows; a SecurityException from the provider returns
                // null.
                returnCursor.moveToFirst();
                if (!returnCursor.isAfterLast()) {
                    name = returnCursor.getString(nameIndex);
                    returnCursor.close();
                }
            }
        }
        catch (SecurityException ignored) {
            return null;
        }
        return name;
    }

    public static PhotoInfoUtils.InfoItem fileSizeInfo(Context ctx, Uri uri) {
        long size = 0;
        try (Cursor returnCursor = ctx.getContentResolver().query(uri, null, null, null, null)) {
            // Size stays 0 when the query returns no cursor or no row, and a zero size is still
            // formatted and shown.
            if (returnCursor != null && !returnCursor.isAfterLast()) {
                int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
                returnCursor.moveToFirst();
                if (!returnCursor.isAfterLast()) {
                    size = returnCursor.getLong(sizeIndex);
                    returnCursor.close();
                }
            }
        }
        String sSize = ExifFormat.formatFileSize(ctx, size);
        return new PhotoInfoUtils.InfoItem(ctx.getString(R.string.info_size), sSize);
    }

    public static PhotoInfoUtils.InfoItem focalLengthInfo(Context context, androidx.exifinterface.media.ExifInterface exif) {
        Object atr = ExifUtil.getAttribute(exif, androidx.exifinterface.media.ExifInterface.TAG_FOCAL_LENGTH);
        String focalLength = "Unknown";
        if (atr != null) {
            focalLength = String.valueOf(atr);
            // A rational tag such as "50/1" becomes "50.0 mm"; if parsing gives null the raw text
            // is shown without a unit.
            Rational rational = Rational.parse(focalLength);
            if (rational != null) // On error rational equals to null
                focalLength = String.valueOf(rational.floatValue()) + " mm";
        }
        return new PhotoInfoUtils.InfoItem(context.getString(R.string.info_focal_length), focalLength);
    }

    public static PhotoInfoUtils.InfoItem dateInfo(Context context, androidx.exifinterface.media.ExifInterface exifData, AlbumItem item) {
        Locale locale = StorageUtils.getAppLocale();
        if (exifData != null) {
            // A missing tag yields the text "null", which fails to parse, so the code falls
            // through to the file's last-modified time; the same happens when exifData is null or
            // the tag is not in EXIF's colon-separated form.
            String date = String.valueOf(ExifUtil.getAttribute(exifData,
                    androidx.exifinterface.media.ExifInterface.TAG_DATETIME));
            SimpleDateFormat format = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", locale);
            try {
                Date d = format.parse(date);
                String sdate = new SimpleDateFormat("EEE d MMM yyyy HH:mm", locale).format(d);
                return new PhotoInfoUtils.InfoItem(context.getString(R.string.info_date), sdate);
            } catch (ParseException ignore) {
            }
        }
        // The fallback formats the item's last-modified milliseconds with the same display pattern
        // and app locale.
        String sdate = new SimpleDateFormat("EEE d MMM yyyy HH:mm", locale).format(new Date(item.getLastModified()));
        return new PhotoInfoUtils.InfoItem(context.getString(R.string.info_date), sdate);
    }

    public static PhotoInfoUtils.InfoItem isoInfo(Context context, androidx.exifinterface.media.ExifInterface exifData) {
        Object atr = ExifUtil.getAttribute(exifData, androidx.exifinterface.media.ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY);
        String iso = "Unknown";
        if (atr != null)
            iso = String.valueOf(atr);
        return new PhotoInfoUtils.InfoItem(context.getString(R.string.info_iso), iso);
    }

    public static LocationInfo locationInfo(Context context, androidx.exifinterface.media.ExifInterface exifData) {
        String location = "Unknown";
        if (exifData != null) {
            Object latitude = ExifUtil.getAttribute(exifData, androidx.exifinterface.media.ExifInterface.TAG_GPS_LATITUDE);
            Object lon = ExifUtil.getAttribute(exifData, androidx.exifinterface.media.ExifInterface.TAG_GPS_LONGITUDE);
            // Both coordinates are required; the reference tags decide the sign, N and E positive,
            // anything else negative. A missing reference tag throws on equals and, like any parse
            // error, turns the whole row back into Unknown.
            if (latitude != null && lon != null) {
                try {
                    boolean isNorth = (ExifUtil.getAttribute(exifData,
                            androidx.exifinterface.media.ExifInterface.TAG_GPS_LATITUDE_REF)).equals("N");
                    latitude = Double.parseDouble(ExifFormat.parseCoordinate(String.valueOf(latitude), isNorth));
                    boolean isEast = (ExifUtil.getAttribute(exifData,
                            androidx.exifinterface.media.ExifInterface.TAG_GPS_LONGITUDE_REF)).equals("E");
                    lon = Double.parseDouble(ExifFormat.parseCoordinate(String.valueOf(lon), isEast));
                    // Joined as decimal latitude then longitude, separated by a comma with no
                    // space.
                    location = latitude + "," + lon;
                } catch (Exception ex) {
                    location = "Unknown";
                }
            }
        }
        return new LocationInfo(context.getString(R.string.info_location), location);
    }

    static public InfoItem cameraModelInfo(Context context,  androidx.exifinterface.media.ExifInterface exifData) {
        Object make = ExifUtil.getAttribute(exifData, androidx.exifinterface.media.ExifInterface.TAG_MAKE);
        Object model = ExifUtil.getAttribute(exifData, androidx.exifinterface.media.ExifInterface.TAG_MODEL);
        String cameraModel = "Unknown";
        // Both make and model must be present; otherwise neither is shown.
        if (make != null && model != null)
            cameraModel = make + " " + model;
        return new InfoItem(context.getString(R.string.info_camera_model), cameraModel);
    }

    static public InfoItem frameRateInfo(Context context, AlbumItem item) {
        int fr = item.getFrameRate();
        String frameRate = "Unknown";
        // -1 from the item marks an unknown frame rate.
        if (fr != -1)
            frameRate = String.valueOf(fr) + " fps";

        return new InfoItem(context.getString(R.string.info_frame_rate), frameRate);
    }

    /*
        Class for formatting Exif data
    */
    static private class ExifFormat
    {
        /**
         * The index into this table is the number of times the size was divided by 1000.
         */
        private static final String[] FILE_SIZE_UNITS = new String[] { " Bytes", " KB", " MB", " GB" };

        /*
            Converts an exposure time given in seconds into a "1/N sec" string, or into an
            "N sec" string when the inverse would round to zero.
        */
        static private String formatExposure(String exposureTime) {
            String actualTime = "Unknown";
            if (exposureTime != null && !exposureTime.equals("null")) {
                // Example: 0.004 seconds inverts to 250 and prints "1/250 sec"; 4 seconds inverts
                // to 0.25, which rounds to 0, so it prints "4.0 sec".
                float floatExposure = Float.parseFloat(exposureTime);
                float result = 1 / floatExposure;
                try {
                    if (Math.round(result) == 0)
                        actualTime = String.valueOf(floatExposure) + " sec";
                    else
                        actualTime = String.valueOf("1/" + Math.round(result)) + " sec";
                }
                catch (NumberFormatException ignored) {
                }
            }
            return actualTime;
        }


        static private String formatFileSize(Context context, long size) {
            int i = 0;
            float fSize = size;
            // Strictly greater than 1000, so exactly 1000 bytes stays in Bytes. Example: 1,500,000
            // divides twice to 1.5 and prints "1.500 MB" in a locale with a dot decimal separator.
            while ( fSize > 1000 ) {
                fSize /= 1000;
                i++;
            }
            return String.format(StorageUtils.getAppLocale(),"%.3f",fSize) + FILE_SIZE_UNITS[i >= FILE_SIZE_UNITS.length ? 0 : i];
        }

        /**
         * Gets coordinates in degrees, minutes and seconds and converts them to decimals format
         * @param coordinate comma separated degrees, minutes and seconds
         * @param isPositive false to negate the result
         * @return parsed coordinates
         */
        static private String parseCoordinate(String coordinate, boolean isPositive) {
            float value = 0;
            if (coordinate != null && !coordinate.equals("null")){
                // Component i is divided by 60 to the power i, giving degrees, minutes over 60 and
                // seconds over 3600; "10/1,30/1,36/1" sums to 10 + 0.5 + 0.01, about 10.51.
                String[] coordinates = coordinate.split(",");
                for (int i = 0; i < coordinates.length; i++) {
                    Rational rational = Rational.parse(coordinates[i]);
                    int unit = 1;
                    for (int j=0; j < i; j++)
                        unit *= 60;
                    rational.setDenominator(unit* rational.getDenominator());
                    value += rational.floatValue();
                }
                // A false flag negates the sum, which is how south and west come out negative.
                if(!isPositive)
                    value *= -1;
            } else
                return "Unknown";
            return String.valueOf(value);
        }
    }
}
