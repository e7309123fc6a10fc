package app.album.source

import app.album.FolderItem
import app.data.room.GroupItem
import app.data.room.PinPurpose
import app.gallery.AlbumType

/**
 * Builds the album list from the database's groups: the fixed albums (All Medias in single-folder
 * mode, Videos, Favourite, Recycle bin, Private), then one album per folder in the name order of
 * [folderPaths] (folders it doesn't know follow, by name). Folders that the main-and-pin table
 * marks OTHER go into the "Other Albums" tile, whose first four albums [AlbumWithOther] maps to
 * their place in it. Hidden folders show only when the settings say so.
 */
internal class AlbumLoadContinuation(
    private val singleFolder: Boolean,
    private val albumType: AlbumType,
    private val source: AlbumDataSource,
    private val includeVideos: Boolean,
    private val folderPaths: List<String>,
    private val rootPath: String,
) {
    operator fun invoke(
        folders: List<GroupItem>,
        videos: GroupItem?,
        favourites: GroupItem?,
        all: GroupItem?,
        mainAndSetting: MainAndSetting,
        recycled: GroupItem?,
    ): AlbumWithOther {
        val showHidden = mainAndSetting.roomSetting?.isShowHidden == true
        val others = mainAndSetting.mainAndPinDaos.filter { it.purpose == PinPurpose.OTHER }.map { it.path }
        val visible = folders
            .filter { showHidden || !FolderItem().withPath(it.group.parentPath).isHidden }
            .sortedWith(compareBy<GroupItem> { group -> folderPaths.indexOf(group.group.parentPath).takeIf { it >= 0 } ?: Int.MAX_VALUE }
                .thenBy { it.group.parentPathName.lowercase() })

        val result = ArrayList<FolderItem>()
        when (albumType) {
            is AlbumType.OthersAlbum ->
                visible.filter { it.group.parentPath in others }.forEach { source.addAlbumItem(result, it) }
            is AlbumType.PathAlbum -> {
                val inGroup = mainAndSetting.mainAndPinDaos.filter { it.groupingPath == albumType.path }.map { it.path }
                visible.filter { it.group.parentPath in inGroup }.forEach { source.addAlbumItem(result, it) }
            }
            else -> {
                if (singleFolder && all != null) addFixed(result, "ALL_SINGLE_FOLDER_PATH/All Medias", all)
                if (includeVideos && videos != null) addFixed(result, "VIDEO_ALBUMS/Videos", videos)
                favourites?.let { addFixed(result, "FAVOURITE/Favourite", it) }
                recycled?.let { addFixed(result, "RECYCLE_BIN/RecycleBin", it) } ?: result.add(FolderItem().withPath("RECYCLE_BIN/RecycleBin"))
                result.add(FolderItem().withPath("PRIVATE_MEDIA/Private"))
                for (group in visible) {
                    if (group.group.parentPath in others) {
                        source.addAlbumEntry(result, group, "OTHER_ALBUMS/Other Albums")
                    } else if (albumType !is AlbumType.MainAlbum || group.group.parentPath != rootPath) {
                        source.addAlbumItem(result, group)
                    }
                }
            }
        }
        val otherTile = result.find { it.path == "OTHER_ALBUMS/Other Albums" }
        val sharedPlaces = otherTile?.entries?.take(4)?.mapIndexedNotNull { index, item -> item?.getPath()?.let { it to index } }
        return AlbumWithOther(ArrayList(result.sortedWith(AlbumGroupComparator())), sharedPlaces?.toMap() ?: emptyMap())
    }

    /** A fixed album: its newest item as the cover and a slot for each of the others. */
    private fun addFixed(result: MutableList<FolderItem>, path: String, group: GroupItem) {
        source.addAlbumItem(result, GroupItem(group.group, group.itemCount))
        result.last().withPath(path)
    }
}
