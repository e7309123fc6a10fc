package app.launch;

import gallery.photos.photomanager.organizer.photogallery.imagegallery.R;

/** The editor's layouts, under their file names and the names its screens use for them. */
public final class LayoutIds {
    public static final int fragment_about = R.layout.fragment_about;
    public static final int fragment_developer_details = R.layout.fragment_developer_details;
    public static final int fragment_save_image = R.layout.fragment_save_image;
    public static final int fragment_splash_screen = R.layout.fragment_splash_screen;
    public static final int fragment_home = R.layout.fragment_home;
    public static final int edit_text_dialog = R.layout.edit_text_dialog;
    public static final int fragment_emoji_view_pager = R.layout.fragment_emoji_view_pager;
    public static final int fragment_facial_view_pager = R.layout.fragment_facial_view_pager;
    public static final int fragment_fun_view_pager = R.layout.fragment_fun_view_pager;
    public static final int fragment_collage_resize_view_pager = R.layout.fragment_collage_resize_view_pager;
    public static final int fragmentAbout = fragment_about;
    public static final int viewPager = fragment_home;
    public static final int recyclerLayout = fragment_fun_view_pager;
    public static final int text_input_card = edit_text_dialog;
    public static final int splashScreen = fragment_splash_screen;
    public static final int editor_navigation_bar = R.layout.editor_navigation_bar;
    public static final int fragment_edit_screen = R.layout.fragment_edit_screen;
    public static final int editorNavigationBar = editor_navigation_bar;
    public static final int editScreen = fragment_edit_screen;
    public static final int filters_navbar_item = R.layout.filters_navbar_item;
    public static final int itemCard = filters_navbar_item;
    public static final int view_pager_emoji_item = R.layout.view_pager_emoji_item;
    public static final int sticker_recycler_view_item = R.layout.sticker_recycler_view_item;
    public static final int collage_color_picker_item = R.layout.collage_color_picker_item;
    public static final int collage_edit_screen_nav_item = R.layout.collage_edit_screen_nav_item;
    public static final int panel = sticker_recycler_view_item;
    public static final int textImage = collage_color_picker_item;
    public static final int imageCard = collage_edit_screen_nav_item;
    public static final int fragment_filters = R.layout.fragment_filters;
    public static final int gallery = fragment_filters;
    public static final int font_recycler_view_item = R.layout.font_recycler_view_item;
    public static final int cardText = font_recycler_view_item;
    public static final int share_item = R.layout.share_item;
    public static final int fragment_collage_layout_view_pager = R.layout.fragment_collage_layout_view_pager;
}
