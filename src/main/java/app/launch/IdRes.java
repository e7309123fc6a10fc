package app.launch;

import gallery.photos.photomanager.organizer.photogallery.imagegallery.R;

// Each field name carries the hexadecimal form of its resource id.
public final class IdRes {
    /**
     * Worked example: 0x7f0a0000 (2131361792) plus 0x101 (257) gives 2131362049. The top byte 0x7f
     * marks the app's own package, and the next byte is the resource type, which every field here
     * shares. The low two bytes are the entry index. The values are compile-time constants that
     * are inlined into every caller, so editing one here leaves already compiled classes on the
     * old number until they are rebuilt. Every number must match the resource table built with the
     * app. A changed value needs a matching name change, or the name-to-value rule above breaks.
     */
    public static final int resId7f0a0101 = 2131362049;
    public static final int resId7f0a027c = 2131362428;
    public static final int resId7f0a0438 = 2131362872;
    public static final int resId7f0a0104 = 2131362052;
    public static final int resId7f0a0280 = 2131362432;
    public static final int resId7f0a0447 = 2131362887;
    public static final int resId7f0a0106 = 2131362054;
    public static final int resId7f0a0291 = 2131362449;
    public static final int resId7f0a0454 = 2131362900;
    public static final int resId7f0a0112 = 2131362066;
    public static final int resId7f0a0292 = 2131362450;
    public static final int resId7f0a045e = 2131362910;
    public static final int resId7f0a0113 = 2131362067;
    public static final int resId7f0a0293 = 2131362451;
    public static final int resId7f0a048c = 2131362956;
    public static final int resId7f0a011c = 2131362076;
    public static final int resId7f0a0294 = 2131362452;
    public static final int resId7f0a048d = 2131362957;
    public static final int resId7f0a011e = 2131362078;
    public static final int resId7f0a0295 = 2131362453;
    public static final int resId7f0a048e = 2131362958;
    public static final int resId7f0a0136 = 2131362102;
    public static final int resId7f0a0296 = 2131362454;
    public static final int resId7f0a048f = 2131362959;
    public static final int resId7f0a0138 = 2131362104;
    public static final int resId7f0a0297 = 2131362455;
    public static final int resId7f0a0490 = 2131362960;
    public static final int resId7f0a0139 = 2131362105;
    public static final int resId7f0a0298 = 2131362456;
    public static final int resId7f0a0491 = 2131362961;
    public static final int resId7f0a0157 = 2131362135;
    public static final int resId7f0a0299 = 2131362457;
    public static final int resId7f0a0492 = 2131362962;
    public static final int resId7f0a0158 = 2131362136;
    public static final int resId7f0a029a = 2131362458;
    public static final int resId7f0a0493 = 2131362963;
    public static final int resId7f0a0159 = 2131362137;
    public static final int resId7f0a029b = 2131362459;
    public static final int resId7f0a0494 = 2131362964;
    public static final int resId7f0a015a = 2131362138;
    public static final int resId7f0a029c = 2131362460;
    public static final int resId7f0a0495 = 2131362965;
    public static final int resId7f0a015d = 2131362141;
    public static final int resId7f0a029d = 2131362461;
    public static final int resId7f0a0496 = 2131362966;
    public static final int resId7f0a0162 = 2131362146;
    public static final int resId7f0a029e = 2131362462;
    public static final int resId7f0a04a9 = 2131362985;
    public static final int resId7f0a0166 = 2131362150;
    public static final int resId7f0a029f = 2131362463;
    public static final int resId7f0a04ac = 2131362988;
    public static final int resId7f0a01a6 = 2131362214;
    public static final int resId7f0a02a4 = 2131362468;
    public static final int resId7f0a04ad = 2131362989;
    public static final int resId7f0a01bc = 2131362236;
    public static final int resId7f0a02a9 = 2131362473;
    public static final int resId7f0a04b7 = 2131362999;
    public static final int resId7f0a01cf = 2131362255;
    public static final int resId7f0a02ab = 2131362475;
    public static final int resId7f0a04be = 2131363006;
    public static final int resId7f0a01d3 = 2131362259;
    public static final int resId7f0a02ac = 2131362476;
    public static final int resId7f0a01d4 = 2131362260;
    public static final int resId7f0a02ad = 2131362477;
    public static final int resId7f0a01d5 = 2131362261;
    public static final int resId7f0a02af = 2131362479;
    public static final int resId7f0a01de = 2131362270;
    public static final int resId7f0a02f9 = 2131362553;
    public static final int resId7f0a01e9 = 2131362281;
    public static final int resId7f0a02fb = 2131362555;
    public static final int resId7f0a01fc = 2131362300;
    public static final int resId7f0a0309 = 2131362569;
    /**
     * Field order carries no meaning. Entries run in interleaved groups, so 0x0006 (2131361792 + 6
     * = 2131361798) appears after 0x0309. Search by name, not by position, before adding an entry.
     */
    public static final int resId7f0a0006 = 2131361798;
    public static final int resId7f0a01fd = 2131362301;
    public static final int resId7f0a0320 = 2131362592;
    public static final int resId7f0a0015 = 2131361813;
    public static final int resId7f0a01fe = 2131362302;
    public static final int resId7f0a0325 = 2131362597;
    public static final int resId7f0a0056 = 2131361878;
    public static final int resId7f0a0200 = 2131362304;
    public static final int resId7f0a0332 = 2131362610;
    public static final int resId7f0a0058 = 2131361880;
    public static final int resId7f0a0205 = 2131362309;
    public static final int resId7f0a0341 = 2131362625;
    public static final int resId7f0a005c = 2131361884;
    public static final int resId7f0a0221 = 2131362337;
    public static final int resId7f0a0348 = 2131362632;
    public static final int resId7f0a005e = 2131361886;
    public static final int resId7f0a0225 = 2131362341;
    public static final int resId7f0a035d = 2131362653;
    public static final int resId7f0a0061 = 2131361889;
    public static final int resId7f0a0226 = 2131362342;
    public static final int resId7f0a036f = 2131362671;
    public static final int resId7f0a0062 = 2131361890;
    public static final int resId7f0a0232 = 2131362354;
    public static final int resId7f0a0374 = 2131362676;
    public static final int resId7f0a0069 = 2131361897;
    public static final int resId7f0a0233 = 2131362355;
    public static final int resId7f0a0375 = 2131362677;
    public static final int resId7f0a006e = 2131361902;
    public static final int resId7f0a024b = 2131362379;
    public static final int resId7f0a037d = 2131362685;
    public static final int resId7f0a0087 = 2131361927;
    public static final int resId7f0a024c = 2131362380;
    public static final int resId7f0a037e = 2131362686;
    public static final int resId7f0a0088 = 2131361928;
    public static final int resId7f0a024d = 2131362381;
    public static final int resId7f0a037f = 2131362687;
    public static final int resId7f0a0089 = 2131361929;
    public static final int resId7f0a024e = 2131362382;
    public static final int resId7f0a0380 = 2131362688;
    public static final int resId7f0a008d = 2131361933;
    public static final int resId7f0a024f = 2131362383;
    public static final int resId7f0a0383 = 2131362691;
    public static final int resId7f0a00c3 = 2131361987;
    public static final int resId7f0a0250 = 2131362384;
    public static final int resId7f0a038d = 2131362701;
    public static final int resId7f0a00f3 = 2131362035;
    public static final int resId7f0a0251 = 2131362385;
    public static final int resId7f0a03ac = 2131362732;
    public static final int resId7f0a00f4 = 2131362036;
    public static final int resId7f0a0252 = 2131362386;
    public static final int resId7f0a03b2 = 2131362738;
    public static final int resId7f0a00f5 = 2131362037;
    public static final int resId7f0a0253 = 2131362387;
    public static final int resId7f0a03b3 = 2131362739;
    public static final int resId7f0a00f6 = 2131362038;
    public static final int resId7f0a0254 = 2131362388;
    public static final int resId7f0a03d4 = 2131362772;
    public static final int resId7f0a00f7 = 2131362039;
    public static final int resId7f0a0255 = 2131362389;
    public static final int resId7f0a03ed = 2131362797;
    public static final int resId7f0a00f8 = 2131362040;
    public static final int resId7f0a0262 = 2131362402;
    public static final int resId7f0a03ef = 2131362799;
    public static final int resId7f0a00f9 = 2131362041;
    public static final int resId7f0a026e = 2131362414;
    public static final int resId7f0a03f0 = 2131362800;
    public static final int resId7f0a00fa = 2131362042;
    public static final int resId7f0a0276 = 2131362422;
    public static final int resId7f0a0421 = 2131362849;
    public static final int resId7f0a00fb = 2131362043;
    public static final int resId7f0a0277 = 2131362423;
    public static final int resId7f0a042b = 2131362859;
    public static final int resId7f0a00fd = 2131362045;
    public static final int resId7f0a0278 = 2131362424;
    public static final int resId7f0a042d = 2131362861;
    public static final int resId7f0a00fe = 2131362046;
    public static final int resId7f0a027a = 2131362426;
    /**
     * Entries range from 0x0006 (2131361798) to 0x04be (2131363006), all in the same type byte
     * 0x0a. A value outside 2131361792 to 2131427327 would carry a different type and break the
     * naming rule.
     */
    public static final int resId7f0a042e = 2131362862;

    public IdRes() {
    }

    // The editor's view ids under the names its bindings use.
    public static final int appBar = R.id.appBar;
    public static final int toolbar = R.id.toolbar;
    public static final int toolbarTitle = R.id.toolbarTitle;
    public static final int fab = R.id.fab;
    public static final int imageSettingsAppBar = R.id.imageSettingsAppBar;
    public static final int imageSettingsContent = R.id.imageSettingsContent;
    public static final int imageSettingsFirstButton = R.id.imageSettingsFirstButton;
    public static final int imageSettingsFirstText = R.id.imageSettingsFirstText;
    public static final int imageSettingsFrame = R.id.imageSettingsFrame;
    public static final int imageSettingsImage = R.id.imageSettingsImage;
    public static final int imageSettingsSecondButton = R.id.imageSettingsSecondButton;
    public static final int imageSettingsSecondText = R.id.imageSettingsSecondText;
    public static final int settingsAppBar = R.id.settingsAppBar;
    public static final int settingsButton = R.id.settingsButton;
    public static final int settingsContent = R.id.settingsContent;
    public static final int settingsFirstCard = R.id.settingsFirstCard;
    public static final int settingsImage = R.id.settingsImage;
    public static final int settingsSecondCard = R.id.settingsSecondCard;
    public static final int settingsThirdCard = R.id.settingsThirdCard;
    public static final int settingsTitle = R.id.settingsTitle;
    public static final int settingsToolbar = R.id.settingsToolbar;
    public static final int subtitleText = R.id.subtitleText;
    public static final int titleText = R.id.titleText;
    public static final int pager = R.id.pager;
    public static final int cardView = R.id.cardView;
    public static final int inputText = R.id.inputText;
    public static final int listRecycler = R.id.listRecycler;
    public static final int panelRecycler = R.id.panelRecycler;
    public static final int sectionRecyclerView = R.id.sectionRecyclerView;
    public static final int backgroundImage = R.id.backgroundImage;
    public static final int leftImage = R.id.leftImage;
    public static final int rightImage = R.id.rightImage;
    public static final int scrollView = R.id.scrollView;
    public static final int slider = R.id.slider;
    public static final int sliderEnd = R.id.sliderEnd;
    public static final int sliderStart = R.id.sliderStart;
    public static final int editorAppBar = R.id.editorAppBar;
    public static final int editorToolbar = R.id.editorToolbar;
    public static final int editorImage = R.id.editorImage;
    public static final int textImageIcon = R.id.textImageIcon;
    public static final int fontCard = R.id.fontCard;
    public static final int actionAdjustEditFragmentToMainEditScreenFragment = R.id.actionAdjustEditFragmentToMainEditScreenFragment;
    public static final int actionEditScreenFragmentToAdjustEditFragment = R.id.actionEditScreenFragmentToAdjustEditFragment;
    public static final int actionEditScreenFragmentToCropFragment = R.id.actionEditScreenFragmentToCropFragment;
    public static final int actionEditScreenFragmentToFiltersFragment = R.id.actionEditScreenFragmentToFiltersFragment;
    public static final int actionEditScreenFragmentToRotationFragment = R.id.actionEditScreenFragmentToRotationFragment;
    public static final int actionHomeToCollageSelector = R.id.actionHomeToCollageSelector;
    public static final int actionHomeToCrop = R.id.actionHomeToCrop;
    public static final int actionHomeToFilters = R.id.actionHomeToFilters;
    public static final int actionHomeToMainEditScreen = R.id.actionHomeToMainEditScreen;
    public static final int itemRecyclerView = R.id.itemRecyclerView;
    public static final int aspectLayout = R.id.aspectLayout;
    public static final int container = R.id.container;
    public static final int contentLayout = R.id.contentLayout;
    public static final int cropAppBar = R.id.cropAppBar;
    public static final int cropContent = R.id.cropContent;
    public static final int cropFifthOption = R.id.cropFifthOption;
    public static final int cropFirstOption = R.id.cropFirstOption;
    public static final int cropFourthOption = R.id.cropFourthOption;
    public static final int cropLabel = R.id.cropLabel;
    public static final int cropModeLayout = R.id.cropModeLayout;
    public static final int cropProgressWheel = R.id.cropProgressWheel;
    public static final int cropRatioLayout = R.id.cropRatioLayout;
    public static final int cropSecondOption = R.id.cropSecondOption;
    public static final int cropThirdOption = R.id.cropThirdOption;
    public static final int emptyContainer = R.id.emptyContainer;
    public static final int emptyImage = R.id.emptyImage;
    public static final int flipHorizontalButton = R.id.flipHorizontalButton;
    public static final int flipLabel = R.id.flipLabel;
    public static final int flipLayout = R.id.flipLayout;
    public static final int flipVerticalButton = R.id.flipVerticalButton;
    public static final int loadingIndicator = R.id.loadingIndicator;
    public static final int logoImage = R.id.logoImage;
    public static final int pagingIndicator = R.id.pagingIndicator;
    public static final int progress = R.id.progress;
    public static final int progressContainer = R.id.progressContainer;
    public static final int puzzle = R.id.puzzle;
    public static final int recyclerView = R.id.recyclerView;
    public static final int resetLabel = R.id.resetLabel;
    public static final int resetLayout = R.id.resetLayout;
    public static final int rotateLabel = R.id.rotateLabel;
    public static final int rotateLayout = R.id.rotateLayout;
    public static final int rotateLeftButton = R.id.rotateLeftButton;
    public static final int rotateRightButton = R.id.rotateRightButton;
    public static final int saveLabel = R.id.saveLabel;
    public static final int saveLayout = R.id.saveLayout;
    public static final int sliderRecyclerView = R.id.sliderRecyclerView;
    public static final int sliderTitle = R.id.sliderTitle;
    public static final int stickerRootLayout = R.id.stickerRootLayout;
    public static final int stickerView = R.id.stickerView;
    public static final int tabLayout = R.id.tabLayout;
    public static final int tabs = R.id.tabs;
    public static final int toolsContainer = R.id.toolsContainer;
    public static final int viewPager = R.id.viewPager;
    public static final int zoomInButton = R.id.zoomInButton;
    public static final int zoomLabel = R.id.zoomLabel;
    public static final int zoomOutButton = R.id.zoomOutButton;
    public static final int save = R.id.save;
}
