/*
 * Declares a callback receiving loaded path-and-view items, their folder and a string-to-integer
 * selection map.
 */
package app.callbacks;

import java.util.ArrayList;
import java.util.Map;

import app.album.FolderItem;
import app.album.holder3.PathAndView;

public interface ItemsCallback {
    void onItemsLoaded(ArrayList<PathAndView> items, FolderItem folder, Map<String, Integer> selectedMap);
}
