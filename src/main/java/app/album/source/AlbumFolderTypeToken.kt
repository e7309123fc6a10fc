/*
 * Gson type token for deserializing a list of FolderItem objects.
 */
package app.album.source

import app.album.FolderItem

public class AlbumFolderTypeToken : com.google.gson.reflect.TypeToken<ArrayList<FolderItem>>()
