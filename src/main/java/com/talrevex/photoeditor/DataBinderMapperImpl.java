/*
 * Turns an inflated root view and a layout resource id into the matching ViewDataBinding subclass,
 * and answers the reverse lookups that Android data binding asks of a module's mapper. A layout id
 * first goes through INTERNAL_LAYOUT_ID_LOOKUP to a case number from 1 to 48. getDataBinder
 * switches on that number, checks the root view's tag against one exact string, and constructs the
 * binding class fixed for that layout. getLayoutId runs the other way, from tag string to layout
 * id, through the lazily built table in InnerLayoutIdLookup, while convertBrIdToString names a
 * bound-variable id by reading the public fields of BindingFields through reflection. The three
 * lookup tables are static, filled once in static initializers and only read by the methods shown,
 * so every layout must appear the same way in the constants, both tables and the switch.
 */
package com.talrevex.photoeditor;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.launch.BindingFields;
import app.launch.LayoutIds;

import app.binding.AlbumSpinnerItemBinding;
import app.binding.BottomViewTextStickerBinding;
import app.binding.TextImageCardBindingImpl;
import app.binding.ImageCardBindingImpl;
import app.binding.CollageNavbarItemBinding;
import app.binding.ColorPickerItemBinding;
import app.binding.TextInputCardBindingImpl;
import app.binding.CardActionsBinding;
import app.binding.ImageCardBinding2;
import app.binding.CardTextClickBinding;
import app.binding.ToolbarBinding;
import app.binding.FragmentAdjustBinding;
import app.binding.FragmentAnimalViewPagerBinding;
import app.binding.FragmentCollageBackgroundColorViewPagerBinding;
import app.binding.FragmentCollageEditViewPagerBinding;
import app.binding.RecyclerItemBindingImpl;
import app.binding.SliderLayoutBindingImpl;
import app.binding.FragmentCollageSelectorBinding;
import app.binding.FragmentColorViewPagerBinding;
import app.binding.EditorCropBindingImpl;
import app.binding.EditorToolbarBinding;
import app.binding.EditorBinding;
import app.binding.RecyclerLayoutBinding2;
import app.binding.RecyclerLayoutPanelBinding;
import app.binding.FragmentFiltersBinding;
import app.binding.FragmentFirstViewpagerOfHomeBinding;
import app.binding.FragmentFontViewPagerBinding;
import app.binding.FragmentFoodViewPagerBinding;
import app.binding.RecyclerSectionBindingImpl;
import app.binding.ViewPagerBindingImpl;
import app.binding.FragmentHomeRecentEditViewPagerBinding;
import app.binding.FragmentImgSelectorBinding;
import app.binding.EditorPaintBindingImpl;
import app.binding.CropProgressBinding;
import app.binding.SettingsPanelBinding;
import app.binding.MotionTextBinding2;
import app.binding.EditorProgressBinding;
import app.binding.FragmentTextStickerBinding;
import app.binding.FragmentWordsViewPagerBinding;
import app.binding.ImgShowerItemBinding;
import app.binding.LoadingDialogBinding;
import app.binding.ImageTextCardBindingImpl;
import app.binding.SliderRecyclerBindingImpl;
import app.binding.PaintingEraserToolBinding;
import app.binding.RecentPhotoItemBinding;
import app.binding.ShapeImageItemBindingImpl;
import app.binding.ClickableImageBinding;
import app.binding.LabelBinding;

/**
 * The class holds no instance fields, so every instance answers identically and all work goes
 * through the static tables below. A new layout needs four matching edits: a constant, a put in
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in getDataBinder, and a tag entry in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The case numbers for getDataBinder's switch run from 1 to 48 without gaps. They must stay
     * above zero, because SparseIntArray.get returns 0 for a missing key and getDataBinder reads 0
     * as a layout this module does not handle. They must also stay distinct, since Java rejects
     * duplicate case labels.
     */
    private static final int LAYOUT_ALBUMSPINNERITEM = 1;

    private static final int LAYOUT_BOTTOMVIEWTEXTSTICKER = 2;

    private static final int LAYOUT_COLLAGECOLORPICKERITEM = 3;

    private static final int LAYOUT_COLLAGEEDITSCREENNAVITEM = 4;

    private static final int LAYOUT_COLLAGENAVBARITEM = 5;

    private static final int LAYOUT_COLORPICKERITEM = 6;

    private static final int LAYOUT_EDITTEXTDIALOG = 7;

    private static final int LAYOUT_EDITORNAVIGATIONBAR = 8;

    private static final int LAYOUT_FILTERSNAVBARITEM = 9;

    private static final int LAYOUT_FONTRECYCLERVIEWITEM = 10;

    private static final int LAYOUT_FRAGMENTABOUT = 11;

    private static final int LAYOUT_FRAGMENTADJUST = 12;

    private static final int LAYOUT_FRAGMENTANIMALVIEWPAGER = 13;

    private static final int LAYOUT_FRAGMENTCOLLAGEBACKGROUNDCOLORVIEWPAGER = 14;

    private static final int LAYOUT_FRAGMENTCOLLAGEEDITVIEWPAGER = 15;

    private static final int LAYOUT_FRAGMENTCOLLAGELAYOUTVIEWPAGER = 16;

    private static final int LAYOUT_FRAGMENTCOLLAGERESIZEVIEWPAGER = 17;

    private static final int LAYOUT_FRAGMENTCOLLAGESELECTOR = 18;

    private static final int LAYOUT_FRAGMENTCOLORVIEWPAGER = 19;

    private static final int LAYOUT_FRAGMENTCROP = 20;

    private static final int LAYOUT_FRAGMENTDEVELOPERDETAILS = 21;

    private static final int LAYOUT_FRAGMENTEDITSCREEN = 22;

    private static final int LAYOUT_FRAGMENTEMOJIVIEWPAGER = 23;

    private static final int LAYOUT_FRAGMENTFACIALVIEWPAGER = 24;

    private static final int LAYOUT_FRAGMENTFILTERS = 25;

    private static final int LAYOUT_FRAGMENTFIRSTVIEWPAGEROFHOME = 26;

    private static final int LAYOUT_FRAGMENTFONTVIEWPAGER = 27;

    private static final int LAYOUT_FRAGMENTFOODVIEWPAGER = 28;

    private static final int LAYOUT_FRAGMENTFUNVIEWPAGER = 29;

    private static final int LAYOUT_FRAGMENTHOME = 30;

    private static final int LAYOUT_FRAGMENTHOMERECENTEDITVIEWPAGER = 31;

    private static final int LAYOUT_FRAGMENTIMGSELECTOR = 32;

    private static final int LAYOUT_FRAGMENTPAINTING = 33;

    private static final int LAYOUT_FRAGMENTROTATION = 34;

    private static final int LAYOUT_FRAGMENTSAVEIMAGE = 35;

    private static final int LAYOUT_FRAGMENTSPLASHSCREEN = 36;

    private static final int LAYOUT_FRAGMENTSTICKER = 37;

    private static final int LAYOUT_FRAGMENTTEXTSTICKER = 38;

    private static final int LAYOUT_FRAGMENTWORDSVIEWPAGER = 39;

    private static final int LAYOUT_IMGSHOWERITEM = 40;

    private static final int LAYOUT_LOADINGDIALOG = 41;

    private static final int LAYOUT_MAINSCREENNAVBARITEM = 42;

    private static final int LAYOUT_PAINTINGBRUSHTOOL = 43;

    private static final int LAYOUT_PAINTINGERASERTOOL = 44;

    private static final int LAYOUT_RECENTPHOTOITEM = 45;

    private static final int LAYOUT_SHAREITEM = 46;

    private static final int LAYOUT_STICKERRECYCLERVIEWITEM = 47;

    /**
     * The highest number, 48, equals the capacity passed to both the SparseIntArray and the
     * HashMap below, so each table is sized for exactly the layouts listed here.
     */
    private static final int LAYOUT_VIEWPAGEREMOJIITEM = 48;

    // Maps layout resource ids to the local case numbers used in getDataBinder.
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(48);

    static {
        // Each put links a resource id from LayoutIds to its local case number. If a layout is
        // missing here, getDataBinder returns null for it even when its case exists below. If two
        // LayoutIds fields shared a value, the later put would overwrite the earlier one.
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.album_spinner_item, LAYOUT_ALBUMSPINNERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.bottom_view_text_sticker, LAYOUT_BOTTOMVIEWTEXTSTICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.collage_color_picker_item, LAYOUT_COLLAGECOLORPICKERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.collage_edit_screen_nav_item, LAYOUT_COLLAGEEDITSCREENNAVITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.collage_navbar_item, LAYOUT_COLLAGENAVBARITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.color_picker_item, LAYOUT_COLORPICKERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.edit_text_dialog, LAYOUT_EDITTEXTDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.editor_navigation_bar, LAYOUT_EDITORNAVIGATIONBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.filters_navbar_item, LAYOUT_FILTERSNAVBARITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.font_recycler_view_item, LAYOUT_FONTRECYCLERVIEWITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_about, LAYOUT_FRAGMENTABOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_adjust, LAYOUT_FRAGMENTADJUST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_animal_view_pager, LAYOUT_FRAGMENTANIMALVIEWPAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_collage_background_color_view_pager, LAYOUT_FRAGMENTCOLLAGEBACKGROUNDCOLORVIEWPAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_collage_edit_view_pager, LAYOUT_FRAGMENTCOLLAGEEDITVIEWPAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_collage_layout_view_pager, LAYOUT_FRAGMENTCOLLAGELAYOUTVIEWPAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_collage_resize_view_pager, LAYOUT_FRAGMENTCOLLAGERESIZEVIEWPAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_collage_selector, LAYOUT_FRAGMENTCOLLAGESELECTOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_color_view_pager, LAYOUT_FRAGMENTCOLORVIEWPAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_crop, LAYOUT_FRAGMENTCROP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_developer_details, LAYOUT_FRAGMENTDEVELOPERDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_edit_screen, LAYOUT_FRAGMENTEDITSCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_emoji_view_pager, LAYOUT_FRAGMENTEMOJIVIEWPAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_facial_view_pager, LAYOUT_FRAGMENTFACIALVIEWPAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_filters, LAYOUT_FRAGMENTFILTERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_first_viewpager_of_home, LAYOUT_FRAGMENTFIRSTVIEWPAGEROFHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_font_view_pager, LAYOUT_FRAGMENTFONTVIEWPAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_food_view_pager, LAYOUT_FRAGMENTFOODVIEWPAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_fun_view_pager, LAYOUT_FRAGMENTFUNVIEWPAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_home_recent_edit_view_pager, LAYOUT_FRAGMENTHOMERECENTEDITVIEWPAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_img_selector, LAYOUT_FRAGMENTIMGSELECTOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_painting, LAYOUT_FRAGMENTPAINTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_rotation, LAYOUT_FRAGMENTROTATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_save_image, LAYOUT_FRAGMENTSAVEIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_splash_screen, LAYOUT_FRAGMENTSPLASHSCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_sticker, LAYOUT_FRAGMENTSTICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_text_sticker, LAYOUT_FRAGMENTTEXTSTICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_words_view_pager, LAYOUT_FRAGMENTWORDSVIEWPAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.img_shower_item, LAYOUT_IMGSHOWERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.loading_dialog, LAYOUT_LOADINGDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.main_screen_navbar_item, LAYOUT_MAINSCREENNAVBARITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.painting_brush_tool, LAYOUT_PAINTINGBRUSHTOOL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.painting_eraser_tool, LAYOUT_PAINTINGERASERTOOL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.recent_photo_item, LAYOUT_RECENTPHOTOITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.share_item, LAYOUT_SHAREITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.sticker_recycler_view_item, LAYOUT_STICKERRECYCLERVIEWITEM);
        // The table is complete once this block ends, and the JVM finishes a class's static
        // initializers before any of its methods can run, so getDataBinder never sees a partly
        // filled table.
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.view_pager_emoji_item, LAYOUT_VIEWPAGEREMOJIITEM);
    }

    /**
     * The data binding runtime also consults the mappers listed here. The list holds exactly one,
     * the mapper of the library's base adapters module, and a new list and mapper instance are
     * built on each call.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single mapper added on the next line.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Resolves in three steps: layout id to case number, a null check on the root tag, then an
     * exact tag match that selects the constructor. For example, LayoutIds.share_item looks up to
     * 46 and the tag "layout/share_item_0" matches, so a ShapeImageItemBindingImpl wrapping the
     * view is returned. The same view carrying any other tag throws IllegalArgumentException
     * naming share_item.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An id that was never put in the static block comes back as SparseIntArray's default
        // value of 0.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Unknown layouts skip every check and reach the final return null without touching view.
        // A null view therefore fails, with a NullPointerException at getTag, only when the layout
        // is one of the 48 known here.
        if(localizedLayoutId > 0) {
            // The tag is read once and reused for both the null check and the case comparison, so
            // a single value is used throughout the call.
            final Object tag = view.getTag();
            // A known layout whose root has no tag is rejected before the switch, so no case ever
            // compares against null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each number the lookup can yield, 1 through 48, has its own case. Each case either
            // returns or throws, so none falls through into the next, and the missing default is
            // never reached for a mapped id.
            switch(localizedLayoutId) {
                case  LAYOUT_ALBUMSPINNERITEM: {
                    // The literal is the receiver of equals, so a tag that is not a String, or a
                    // different string, just fails the test instead of throwing here. The
                    // exception below then prints the tag through string concatenation, which
                    // calls its toString.
                    if ("layout/album_spinner_item_0".equals(tag)) {
                        return new AlbumSpinnerItemBinding(bindingComponent, view);
                    }
                    // Reaching this line means the layout is known but the root's tag names
                    // something else. Failing here stops a binding for one layout from being built
                    // over a view inflated from another.
                    throw new IllegalArgumentException("The tag for album_spinner_item is invalid. Received: " + tag);
                }
                case  LAYOUT_BOTTOMVIEWTEXTSTICKER: {
                    if ("layout/bottom_view_text_sticker_0".equals(tag)) {
                        return new BottomViewTextStickerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_view_text_sticker is invalid. Received: " + tag);
                }
                // The class constructed is fixed per case and does not follow the layout's name:
                // collage_color_picker_item yields TextImageCardBindingImpl. Renaming a layout or
                // a binding class therefore means editing the matching case by hand.
                case  LAYOUT_COLLAGECOLORPICKERITEM: {
                    if ("layout/collage_color_picker_item_0".equals(tag)) {
                        return new TextImageCardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for collage_color_picker_item is invalid. Received: " + tag);
                }
                // Here too the case number, not the layout name, decides the type:
                // collage_edit_screen_nav_item is bound with ImageCardBindingImpl.
                case  LAYOUT_COLLAGEEDITSCREENNAVITEM: {
                    if ("layout/collage_edit_screen_nav_item_0".equals(tag)) {
                        return new ImageCardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for collage_edit_screen_nav_item is invalid. Received: " + tag);
                }
                case  LAYOUT_COLLAGENAVBARITEM: {
                    if ("layout/collage_navbar_item_0".equals(tag)) {
                        return new CollageNavbarItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for collage_navbar_item is invalid. Received: " + tag);
                }
                case  LAYOUT_COLORPICKERITEM: {
                    if ("layout/color_picker_item_0".equals(tag)) {
                        return new ColorPickerItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for color_picker_item is invalid. Received: " + tag);
                }
                case  LAYOUT_EDITTEXTDIALOG: {
                    if ("layout/edit_text_dialog_0".equals(tag)) {
                        return new TextInputCardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for edit_text_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_EDITORNAVIGATIONBAR: {
                    if ("layout/editor_navigation_bar_0".equals(tag)) {
                        return new CardActionsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for editor_navigation_bar is invalid. Received: " + tag);
                }
                case  LAYOUT_FILTERSNAVBARITEM: {
                    if ("layout/filters_navbar_item_0".equals(tag)) {
                        return new ImageCardBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for filters_navbar_item is invalid. Received: " + tag);
                }
                case  LAYOUT_FONTRECYCLERVIEWITEM: {
                    if ("layout/font_recycler_view_item_0".equals(tag)) {
                        return new CardTextClickBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for font_recycler_view_item is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTABOUT: {
                    if ("layout/fragment_about_0".equals(tag)) {
                        return new ToolbarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTADJUST: {
                    if ("layout/fragment_adjust_0".equals(tag)) {
                        return new FragmentAdjustBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_adjust is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTANIMALVIEWPAGER: {
                    if ("layout/fragment_animal_view_pager_0".equals(tag)) {
                        return new FragmentAnimalViewPagerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_animal_view_pager is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCOLLAGEBACKGROUNDCOLORVIEWPAGER: {
                    if ("layout/fragment_collage_background_color_view_pager_0".equals(tag)) {
                        return new FragmentCollageBackgroundColorViewPagerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_collage_background_color_view_pager is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCOLLAGEEDITVIEWPAGER: {
                    if ("layout/fragment_collage_edit_view_pager_0".equals(tag)) {
                        return new FragmentCollageEditViewPagerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_collage_edit_view_pager is invalid. Received: " + tag);
                }
                // fragment_collage_layout_view_pager is bound with RecyclerItemBindingImpl.
                // Callers that cast the result must expect this type for that layout.
                case  LAYOUT_FRAGMENTCOLLAGELAYOUTVIEWPAGER: {
                    if ("layout/fragment_collage_layout_view_pager_0".equals(tag)) {
                        return new RecyclerItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_collage_layout_view_pager is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCOLLAGERESIZEVIEWPAGER: {
                    if ("layout/fragment_collage_resize_view_pager_0".equals(tag)) {
                        return new SliderLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_collage_resize_view_pager is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCOLLAGESELECTOR: {
                    if ("layout/fragment_collage_selector_0".equals(tag)) {
                        return new FragmentCollageSelectorBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_collage_selector is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCOLORVIEWPAGER: {
                    if ("layout/fragment_color_view_pager_0".equals(tag)) {
                        return new FragmentColorViewPagerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_color_view_pager is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCROP: {
                    if ("layout/fragment_crop_0".equals(tag)) {
                        return new EditorCropBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_crop is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTDEVELOPERDETAILS: {
                    if ("layout/fragment_developer_details_0".equals(tag)) {
                        return new EditorToolbarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_developer_details is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTEDITSCREEN: {
                    if ("layout/fragment_edit_screen_0".equals(tag)) {
                        return new EditorBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_edit_screen is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTEMOJIVIEWPAGER: {
                    if ("layout/fragment_emoji_view_pager_0".equals(tag)) {
                        return new RecyclerLayoutBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_emoji_view_pager is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTFACIALVIEWPAGER: {
                    if ("layout/fragment_facial_view_pager_0".equals(tag)) {
                        return new RecyclerLayoutPanelBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_facial_view_pager is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTFILTERS: {
                    if ("layout/fragment_filters_0".equals(tag)) {
                        return new FragmentFiltersBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_filters is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTFIRSTVIEWPAGEROFHOME: {
                    if ("layout/fragment_first_viewpager_of_home_0".equals(tag)) {
                        return new FragmentFirstViewpagerOfHomeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_first_viewpager_of_home is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTFONTVIEWPAGER: {
                    if ("layout/fragment_font_view_pager_0".equals(tag)) {
                        return new FragmentFontViewPagerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_font_view_pager is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTFOODVIEWPAGER: {
                    if ("layout/fragment_food_view_pager_0".equals(tag)) {
                        return new FragmentFoodViewPagerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_food_view_pager is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTFUNVIEWPAGER: {
                    if ("layout/fragment_fun_view_pager_0".equals(tag)) {
                        return new RecyclerSectionBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_fun_view_pager is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHOME: {
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new ViewPagerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHOMERECENTEDITVIEWPAGER: {
                    if ("layout/fragment_home_recent_edit_view_pager_0".equals(tag)) {
                        return new FragmentHomeRecentEditViewPagerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home_recent_edit_view_pager is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTIMGSELECTOR: {
                    if ("layout/fragment_img_selector_0".equals(tag)) {
                        return new FragmentImgSelectorBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_img_selector is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPAINTING: {
                    if ("layout/fragment_painting_0".equals(tag)) {
                        return new EditorPaintBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_painting is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTROTATION: {
                    if ("layout/fragment_rotation_0".equals(tag)) {
                        return new CropProgressBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_rotation is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSAVEIMAGE: {
                    if ("layout/fragment_save_image_0".equals(tag)) {
                        return new SettingsPanelBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_save_image is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSPLASHSCREEN: {
                    if ("layout/fragment_splash_screen_0".equals(tag)) {
                        return new MotionTextBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_splash_screen is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSTICKER: {
                    if ("layout/fragment_sticker_0".equals(tag)) {
                        return new EditorProgressBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sticker is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTEXTSTICKER: {
                    if ("layout/fragment_text_sticker_0".equals(tag)) {
                        return new FragmentTextStickerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_text_sticker is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTWORDSVIEWPAGER: {
                    if ("layout/fragment_words_view_pager_0".equals(tag)) {
                        return new FragmentWordsViewPagerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_words_view_pager is invalid. Received: " + tag);
                }
                case  LAYOUT_IMGSHOWERITEM: {
                    if ("layout/img_shower_item_0".equals(tag)) {
                        return new ImgShowerItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for img_shower_item is invalid. Received: " + tag);
                }
                case  LAYOUT_LOADINGDIALOG: {
                    if ("layout/loading_dialog_0".equals(tag)) {
                        return new LoadingDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for loading_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_MAINSCREENNAVBARITEM: {
                    if ("layout/main_screen_navbar_item_0".equals(tag)) {
                        return new ImageTextCardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for main_screen_navbar_item is invalid. Received: " + tag);
                }
                case  LAYOUT_PAINTINGBRUSHTOOL: {
                    if ("layout/painting_brush_tool_0".equals(tag)) {
                        return new SliderRecyclerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for painting_brush_tool is invalid. Received: " + tag);
                }
                case  LAYOUT_PAINTINGERASERTOOL: {
                    if ("layout/painting_eraser_tool_0".equals(tag)) {
                        return new PaintingEraserToolBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for painting_eraser_tool is invalid. Received: " + tag);
                }
                case  LAYOUT_RECENTPHOTOITEM: {
                    if ("layout/recent_photo_item_0".equals(tag)) {
                        return new RecentPhotoItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for recent_photo_item is invalid. Received: " + tag);
                }
                case  LAYOUT_SHAREITEM: {
                    if ("layout/share_item_0".equals(tag)) {
                        return new ShapeImageItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for share_item is invalid. Received: " + tag);
                }
                case  LAYOUT_STICKERRECYCLERVIEWITEM: {
                    if ("layout/sticker_recycler_view_item_0".equals(tag)) {
                        return new ClickableImageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for sticker_recycler_view_item is invalid. Received: " + tag);
                }
                // This is the last case, for number 48. A 49th layout would need a constant, a
                // lookup entry and a case added here together.
                case  LAYOUT_VIEWPAGEREMOJIITEM: {
                    if ("layout/view_pager_emoji_item_0".equals(tag)) {
                        return new LabelBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_pager_emoji_item is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP, including an id of
        // 0. Returning null rather than throwing lets a merged mapper go on to the mappers from
        // collectDependencies.
        return null;
    }

    /**
     * Overload for layouts that inflate to several root views. It validates like the single-view
     * form, but every path that does not throw returns null: a null or empty array, an unknown
     * layout id, or a known layout whose first view is tagged.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The array is checked first, so views[0] below is never read from a null or zero-length
        // array.
        if(views == null || views.length == 0) {
            return null;
        }
        // This is the same lookup as the single-view form, and 0 again means the layout belongs to
        // another mapper.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is examined, and the remaining elements are not read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /** Answers DataBindingUtil.bind(View): the layout id that a root tag such as "layout/share_item_0" names, or 0. */
    @Override
    public int getLayoutId(String tag) {
        // A null tag answers 0, the same value as an unknown tag, so callers see one result
        // meaning "no layout".
        if (tag == null) {
            return 0;
        }
        // The first call here triggers InnerLayoutIdLookup's static initializer, so the 48-entry
        // map is built only when a tag lookup is actually made.
        Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
        // The null test must come before unboxing, because returning layoutId directly on a miss
        // would throw NullPointerException. Thus "layout/share_item_0" gives LayoutIds.share_item,
        // and any unlisted string gives 0.
        return layoutId == null ? 0 : layoutId;
    }

    /** The name of a bound variable's id in BindingFields, or null for an id this module does not use. */
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id absent from the table. The first call also
        // triggers InnerBrLookup's reflection scan.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * A holder class whose only job is to delay building the id-to-name table until
     * convertBrIdToString first reads sKeys. The JVM runs its static block once, under its
     * class-initialization lock, so concurrent first calls all see the same fully built table.
     */
    private static class InnerBrLookup {
        /**
         * Keys are the int values of BindingFields' public fields, and values are the field names.
         * The 14 is only a starting capacity, and the array grows if more fields exist.
         */
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(14);

        static {
            // getFields returns public fields only, including inherited ones, in no guaranteed
            // order. If two fields held the same value, whichever is visited last keeps that key.
            for (java.lang.reflect.Field field : BindingFields.class.getFields()) {
                try {
                    // getInt(null) reads a static field's value and succeeds only for fields
                    // readable as int. Each field's name becomes the string returned for its
                    // value.
                    sKeys.put(field.getInt(null), field.getName());
                } catch (IllegalAccessException e) {
                    // An access failure cannot be recovered inside a static initializer, so it is
                    // rethrown unchecked. Escaping the initializer, it fails class initialization,
                    // and later uses of InnerBrLookup then throw NoClassDefFoundError instead of
                    // retrying.
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /**
     * Holder for the tag-to-layout-id table read by getLayoutId. Like InnerBrLookup, it is
     * initialized lazily and only once, on first access to sKeys.
     */
    private static class InnerLayoutIdLookup {
        /**
         * A capacity of 48 becomes a table of 64 buckets with a resize threshold of 64 × 0.75 =
         * 48. All 48 entries below therefore fit without a rehash, and a 49th would trigger one.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(48);

        static {
            // Each key is the exact string getDataBinder compares against for that layout. A tag
            // changed in one place must also change in the other, or getLayoutId would return an
            // id whose case then rejects the same tag.
            sKeys.put("layout/album_spinner_item_0", LayoutIds.album_spinner_item);
            sKeys.put("layout/bottom_view_text_sticker_0", LayoutIds.bottom_view_text_sticker);
            sKeys.put("layout/collage_color_picker_item_0", LayoutIds.collage_color_picker_item);
            sKeys.put("layout/collage_edit_screen_nav_item_0", LayoutIds.collage_edit_screen_nav_item);
            sKeys.put("layout/collage_navbar_item_0", LayoutIds.collage_navbar_item);
            sKeys.put("layout/color_picker_item_0", LayoutIds.color_picker_item);
            sKeys.put("layout/edit_text_dialog_0", LayoutIds.edit_text_dialog);
            sKeys.put("layout/editor_navigation_bar_0", LayoutIds.editor_navigation_bar);
            sKeys.put("layout/filters_navbar_item_0", LayoutIds.filters_navbar_item);
            sKeys.put("layout/font_recycler_view_item_0", LayoutIds.font_recycler_view_item);
            sKeys.put("layout/fragment_about_0", LayoutIds.fragment_about);
            sKeys.put("layout/fragment_adjust_0", LayoutIds.fragment_adjust);
            sKeys.put("layout/fragment_animal_view_pager_0", LayoutIds.fragment_animal_view_pager);
            sKeys.put("layout/fragment_collage_background_color_view_pager_0", LayoutIds.fragment_collage_background_color_view_pager);
            sKeys.put("layout/fragment_collage_edit_view_pager_0", LayoutIds.fragment_collage_edit_view_pager);
            sKeys.put("layout/fragment_collage_layout_view_pager_0", LayoutIds.fragment_collage_layout_view_pager);
            sKeys.put("layout/fragment_collage_resize_view_pager_0", LayoutIds.fragment_collage_resize_view_pager);
            sKeys.put("layout/fragment_collage_selector_0", LayoutIds.fragment_collage_selector);
            sKeys.put("layout/fragment_color_view_pager_0", LayoutIds.fragment_color_view_pager);
            sKeys.put("layout/fragment_crop_0", LayoutIds.fragment_crop);
            sKeys.put("layout/fragment_developer_details_0", LayoutIds.fragment_developer_details);
            sKeys.put("layout/fragment_edit_screen_0", LayoutIds.fragment_edit_screen);
            sKeys.put("layout/fragment_emoji_view_pager_0", LayoutIds.fragment_emoji_view_pager);
            sKeys.put("layout/fragment_facial_view_pager_0", LayoutIds.fragment_facial_view_pager);
            sKeys.put("layout/fragment_filters_0", LayoutIds.fragment_filters);
            sKeys.put("layout/fragment_first_viewpager_of_home_0", LayoutIds.fragment_first_viewpager_of_home);
            sKeys.put("layout/fragment_font_view_pager_0", LayoutIds.fragment_font_view_pager);
            sKeys.put("layout/fragment_food_view_pager_0", LayoutIds.fragment_food_view_pager);
            sKeys.put("layout/fragment_fun_view_pager_0", LayoutIds.fragment_fun_view_pager);
            sKeys.put("layout/fragment_home_0", LayoutIds.fragment_home);
            sKeys.put("layout/fragment_home_recent_edit_view_pager_0", LayoutIds.fragment_home_recent_edit_view_pager);
            sKeys.put("layout/fragment_img_selector_0", LayoutIds.fragment_img_selector);
            sKeys.put("layout/fragment_painting_0", LayoutIds.fragment_painting);
            sKeys.put("layout/fragment_rotation_0", LayoutIds.fragment_rotation);
            sKeys.put("layout/fragment_save_image_0", LayoutIds.fragment_save_image);
            sKeys.put("layout/fragment_splash_screen_0", LayoutIds.fragment_splash_screen);
            sKeys.put("layout/fragment_sticker_0", LayoutIds.fragment_sticker);
            sKeys.put("layout/fragment_text_sticker_0", LayoutIds.fragment_text_sticker);
            sKeys.put("layout/fragment_words_view_pager_0", LayoutIds.fragment_words_view_pager);
            sKeys.put("layout/img_shower_item_0", LayoutIds.img_shower_item);
            sKeys.put("layout/loading_dialog_0", LayoutIds.loading_dialog);
            sKeys.put("layout/main_screen_navbar_item_0", LayoutIds.main_screen_navbar_item);
            sKeys.put("layout/painting_brush_tool_0", LayoutIds.painting_brush_tool);
            sKeys.put("layout/painting_eraser_tool_0", LayoutIds.painting_eraser_tool);
            sKeys.put("layout/recent_photo_item_0", LayoutIds.recent_photo_item);
            sKeys.put("layout/share_item_0", LayoutIds.share_item);
            sKeys.put("layout/sticker_recycler_view_item_0", LayoutIds.sticker_recycler_view_item);
            // The keys here and the puts in INTERNAL_LAYOUT_ID_LOOKUP cover the same 48 layouts in
            // the same order, which makes a missing or extra entry easy to spot by comparing the
            // two lists.
            sKeys.put("layout/view_pager_emoji_item_0", LayoutIds.view_pager_emoji_item);
        }
    }
}
