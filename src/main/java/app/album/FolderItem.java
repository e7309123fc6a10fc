/*
 * Describes one folder: its path, a name taken from the path on demand, an item count and a list
 * of album items, plus marked and flagged flags recomputed from the scanner's ignored and pinned
 * path lists whenever withPath sets the path. Whether the path is a directory is asked of
 * FileUtils once and then cached in accessState. That cache travels through a Parcel with path,
 * name, count and entries, so a rebuilt item keeps an answer already found. Callers create it with
 * the no-argument constructor and then chain withPath and withCount.
 */
package app.album;

import app.media.scan.MediaScanner;
import app.ui.activityutils.FileUtils;

import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

/**
 A class to represent the contents of a given folder
 */
public class FolderItem implements Parcelable {
    /**
     * Null until withPath runs; isDirectory and isHidden pass it to new File, which throws
     * NullPointerException while it is null.
     */
    private String path = null;
    /**
     * Filled by getName on first use; withPath does not clear it, so a name computed before a path
     * change is kept.
     */
    private String name = null;
    private int count = 0;
    private int titleRes = 0;
    private int viewType = 0;
    public boolean marked = false;
    public boolean flagged = false;
    private int accessState = 0; // cached isDirectory() result: -1 unchecked, 1 no, 2 yes
    private ArrayList<AlbumItem> entries = new ArrayList<>();
    private ArrayList<FolderItem> children = new ArrayList<>();

    /**
     * Read once when the class loads; getLabel compares paths to it by exact string equality.
     */
    private static final String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();

    /**
     * Returns null without a path, the fixed text Root for exactly the storage root, and otherwise
     * the last path segment, e.g. a non-root path ending in /Camera gives Camera.
     */
    public String getLabel() {
        if (getPath() == null) {
            return null;
        } else {
            if (Objects.equals(getPath(), rootPath)) {
                return "Root";
            } else {
                return getName();
            }
        }
    }
    /**
     * Sets -1 so the first isDirectory call checks the disk; the field default of 0 would read as
     * not a directory and never be checked.
     */
    public FolderItem() {
        accessState = -1;
    }

    public String getName() {
        if (name == null) {
            name = getPath() == null ? null : new File(getPath()).getName();
        }
        return name;
    }

    /**
     * Calls FileUtils only while the state is -1 and stores 2 or 1; after that, or after
     * setAccessState or unparcelling, it answers from the cache.
     */
    public boolean isDirectory() {
        if (accessState == -1) {
            if (FileUtils.isDirectory(new File(getPath()))) {
                accessState = 2;
                return true;
            } else {
                accessState = 1;
                return false;
            }
        } else {
            return accessState == 2;
        }
    }

    public FolderItem withPath(String string) {
        path = string;
        marked = MediaScanner.matchesAnyPath(getPath(), MediaScanner.getIgnoredPaths());
        flagged = MediaScanner.containsPath(getPath(), MediaScanner.getPinnedPaths());
        return this;
    }

    /**
     * Writes path, name, count, accessState and the entries in this order, which the Parcel
     * constructor must read back identically.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(path);
        parcel.writeString(name);
        parcel.writeInt(count);
        parcel.writeInt(accessState);
        int size = entries.size();
        // The entries are copied into an array because writeTypedArray takes an array.
        AlbumItem[] items = new AlbumItem[size];
        for (int index = 0; index < size; index++) {
            items[index] = entries.get(index);
        }

        parcel.writeTypedArray(items, 0);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The children, titleRes and viewType fields and the marked and flagged flags are not
     * parcelled, so a rebuilt item has their defaults.
     */
    public FolderItem(Parcel parcel) {
        super();
        path = parcel.readString();
        name = parcel.readString();
        count = parcel.readInt();
        accessState = parcel.readInt();
        entries = new ArrayList<>();
        entries = parcel.createTypedArrayList(AlbumItem.CREATOR);
    }

    public ArrayList<AlbumItem> getEntries() {
        return entries;
    }

    public int getCount() {
        return count;
    }

    /**
     * Uses Object identity, so two items with the same path are still unequal.
     */
    public boolean equals(Object object) {
        return super.equals(object);
    }

    /** Hidden folders (a dot name or a ".nomedia" file) are listed only when the user shows them. */
    public boolean isHidden() {
        return FileUtils.isHidden(new File(getPath()));
    }

    /** The string resource of a fixed folder's title (people, places, statuses). */
    public void setTitleRes(int titleRes) {
        this.titleRes = titleRes;
    }

    /** 1 shows the folder as a status folder. */
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getPath() {
        return path;
    }

    public FolderItem withCount(int count) {
        this.count = count;
        return this;
    }

    /**
     * Takes the same codes as accessState; passing -1 makes the next isDirectory call check the
     * disk again.
     */
    public void setAccessState(int accessState) {
        this.accessState = accessState;
    }

    @Override
    public String toString() {
        // Calls getName, so it also fills the name cache.
        return getName() + ": " + getEntries().toString();
    }
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public FolderItem createFromParcel(Parcel parcel) {
            return new FolderItem(parcel);
        }

        @Override
        public FolderItem[] newArray(int size) {
            return new FolderItem[size];
        }
    };
}
