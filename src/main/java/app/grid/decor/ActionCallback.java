/*
 * Callback for an item click carrying a color and title, a title change, and dismissal.
 */
package app.grid.decor;

public interface ActionCallback {
    void onItemClicked(int colorCode, String title);

    void onTitleChanged(String title);

    void onDismissed();
}
