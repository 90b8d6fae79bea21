/*
 * Maps resource names to integer identifiers for one Android app, grouped by resource kind into
 * eleven static nested classes: styleable, style, layout, menu, plurals, integer, id, drawable,
 * attr, bool and color. Every member is a public static final int set from a literal, so each is a
 * compile-time constant that callers read as R2.kind.name with no object, no method call and no
 * order of use. The value blocks of the nested classes do not overlap: attr runs from 77 to 482,
 * bool 1283 to 1286, color 1845 to 1909, drawable 2337 to 2698, id 2972 to 4283, integer 4284 to
 * 4308, layout 4309 to 4599, menu 4600, plurals 4601, style 5350 to 5652 and styleable 5866 to
 * 6197.
 */
package com.xy.xsy;

/**
 * Final and without a declared constructor, so Java supplies only the implicit public no-argument
 * one and nothing can extend the class. Because every field is static, no instance is ever needed;
 * code names a value through the nested class, as in R2.layout.activity_login. Since each field is
 * a constant expression, javac copies the number into every class that reads it, so changing a
 * value here has no effect on already-compiled callers until they are compiled again.
 */
public final class R2 {
    /**
     * Values here run from 5866 to 6197 and are grouped by the prefix before the first underscore,
     * one group per styled component. Inside each group the android_ entries hold the lowest
     * numbers and the rest follow; for example AppCompatTheme_android_windowIsFloating is 5975
     * while the first non-android entry, AppCompatTheme_actionBarDivider, is 5977. Source position
     * therefore does not give a value: look up the field rather than counting lines.
     */
    public static final class styleable {
        /**
         * Declared first but not lowest: this entry is 5895, one past ActionBar_titleTextStyle at
         * 5894, because the ActionBar_ group takes 5866 to 5894 before the ActionBarLayout_ group
         * starts. Code that assumes the first field in the class holds the smallest value would
         * pick this one wrongly.
         */
        public static final int ActionBarLayout_android_layout_gravity = 5895;
        /**
         * Lowest value in styleable, 5866. The ActionBar_ group then climbs by one per field in
         * source order, ending at ActionBar_titleTextStyle 5894, which is 29 values. This field is
         * unrelated to attr.background, which is 151, and to ActionMode_background, which is 5897;
         * the shared suffix does not make them interchangeable.
         */
        public static final int ActionBar_background = 5866;
        public static final int ActionBar_backgroundSplit = 5867;
        public static final int ActionBar_backgroundStacked = 5868;
        public static final int ActionBar_contentInsetEnd = 5869;
        public static final int ActionBar_contentInsetEndWithActions = 5870;
        public static final int ActionBar_contentInsetLeft = 5871;
        public static final int ActionBar_contentInsetRight = 5872;
        public static final int ActionBar_contentInsetStart = 5873;
        public static final int ActionBar_contentInsetStartWithNavigation = 5874;
        public static final int ActionBar_customNavigationLayout = 5875;
        public static final int ActionBar_displayOptions = 5876;
        public static final int ActionBar_divider = 5877;
        /**
         * ActionBar_elevation is 5878; the same suffix appears as AppBarLayout_elevation 5928,
         * BottomAppBar_elevation 6106, BottomNavigationView_elevation 6114 and attr.elevation 378.
         * These are five distinct constants, so a value read with one of them cannot be matched
         * against another.
         */
        public static final int ActionBar_elevation = 5878;
        /**
         * Field names repeat across nested classes without clashing because each lives in its own
         * class; attr.height is 472 and this one is 5879. A wildcard static import of both classes
         * followed by a bare use of height is ambiguous and does not compile, so such code must
         * qualify the class.
         */
        public static final int ActionBar_height = 5879;
        public static final int ActionBar_hideOnContentScroll = 5880;
        public static final int ActionBar_homeAsUpIndicator = 5881;
        public static final int ActionBar_homeLayout = 5882;
        public static final int ActionBar_icon = 5883;
        public static final int ActionBar_indeterminateProgressStyle = 5884;
        public static final int ActionBar_itemPadding = 5885;
        public static final int ActionBar_logo = 5886;
        public static final int ActionBar_navigationMode = 5887;
        public static final int ActionBar_popupTheme = 5888;
        public static final int ActionBar_progressBarPadding = 5889;
        public static final int ActionBar_progressBarStyle = 5890;
        public static final int ActionBar_subtitle = 5891;
        public static final int ActionBar_subtitleTextStyle = 5892;
        public static final int ActionBar_title = 5893;
        public static final int ActionBar_titleTextStyle = 5894;
        /**
         * A one-field group at 5896, placed right after ActionBarLayout_android_layout_gravity at
         * 5895. CardView_android_minWidth, 6139, shares the suffix but is a separate constant.
         */
        public static final int ActionMenuItemView_android_minWidth = 5896;
        /**
         * The ActionMode_ group runs 5897 to 5902 in source order. Its background, height,
         * subtitleTextStyle and titleTextStyle repeat ActionBar_ names but not their values, for
         * example ActionMode_height 5900 against ActionBar_height 5879.
         */
        public static final int ActionMode_background = 5897;
        public static final int ActionMode_backgroundSplit = 5898;
        public static final int ActionMode_closeItemLayout = 5899;
        public static final int ActionMode_height = 5900;
        public static final int ActionMode_subtitleTextStyle = 5901;
        public static final int ActionMode_titleTextStyle = 5902;
        /**
         * Two-field group at 5903 and 5904; attr.expandActivityOverflowButtonDrawable is 396, not
         * this value.
         */
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 5903;
        public static final int ActivityChooserView_initialActivityCount = 5904;
        /**
         * The AlertDialog_ group spans 5905 to 5912 with its android_ entry at the bottom of the
         * range, matching the rule that android_ entries in a group come first by value.
         */
        public static final int AlertDialog_android_layout = 5905;
        public static final int AlertDialog_buttonIconDimen = 5906;
        public static final int AlertDialog_buttonPanelSideLayout = 5907;
        public static final int AlertDialog_listItemLayout = 5908;
        public static final int AlertDialog_listLayout = 5909;
        public static final int AlertDialog_multiChoiceItemLayout = 5910;
        public static final int AlertDialog_showTitle = 5911;
        public static final int AlertDialog_singleChoiceItemLayout = 5912;
        /**
         * In this group source order and value order differ: android_dither is 5913,
         * android_visible 5914, android_variablePadding 5915, this android_constantSize 5916, then
         * enterFadeDuration 5917 and exitFadeDuration 5918. A loop that assumes values rise down
         * the page would put constantSize first and get it wrong.
         */
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 5916;
        public static final int AnimatedStateListDrawableCompat_android_dither = 5913;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 5917;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 5918;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 5915;
        public static final int AnimatedStateListDrawableCompat_android_visible = 5914;
        /**
         * Declared before android_id but one higher: android_id is 5919 and android_drawable is
         * 5920.
         */
        public static final int AnimatedStateListDrawableItem_android_drawable = 5920;
        public static final int AnimatedStateListDrawableItem_android_id = 5919;
        /**
         * Transition values run drawable 5921, toId 5922, fromId 5923, reversible 5924, while the
         * source lists fromId before toId. Swapping the two names in calling code would not raise
         * any error, since both are plain ints.
         */
        public static final int AnimatedStateListDrawableTransition_android_drawable = 5921;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 5923;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 5924;
        public static final int AnimatedStateListDrawableTransition_android_toId = 5922;
        /**
         * Declared ahead of AppBarLayout_android_background yet numbered above it: the
         * AppBarLayout_ group holds 5925 to 5932, this AppBarLayoutStates_ group 5933 to 5936, and
         * AppBarLayout_Layout_ 5937 and 5938. Three groups share the text AppBarLayout, so match
         * on the full prefix, not a substring.
         */
        public static final int AppBarLayoutStates_state_collapsed = 5933;
        public static final int AppBarLayoutStates_state_collapsible = 5934;
        public static final int AppBarLayoutStates_state_liftable = 5935;
        public static final int AppBarLayoutStates_state_lifted = 5936;
        /**
         * AppBarLayout_Layout_ entries are 5937 and 5938, the last two values of the three
         * AppBarLayout-named groups.
         */
        public static final int AppBarLayout_Layout_layout_scrollFlags = 5937;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 5938;
        /**
         * The AppBarLayout_ group starts here at 5925. Its three android_ entries fill 5925 to
         * 5927, with android_touchscreenBlocksFocus at 5926 and android_keyboardNavigationCluster
         * at 5927, the reverse of their source order; elevation then takes 5928 and
         * statusBarForeground closes at 5932.
         */
        public static final int AppBarLayout_android_background = 5925;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 5927;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 5926;
        public static final int AppBarLayout_elevation = 5928;
        public static final int AppBarLayout_expanded = 5929;
        public static final int AppBarLayout_liftOnScroll = 5930;
        public static final int AppBarLayout_liftOnScrollTargetViewId = 5931;
        public static final int AppBarLayout_statusBarForeground = 5932;
        /**
         * AppCompatImageView_ runs 5939 to 5942 with android_src lowest; the tint and tintMode
         * names recur as suffixes elsewhere with other values, for example
         * AppCompatSeekBar_tickMarkTint at 5945.
         */
        public static final int AppCompatImageView_android_src = 5939;
        public static final int AppCompatImageView_srcCompat = 5940;
        public static final int AppCompatImageView_tint = 5941;
        public static final int AppCompatImageView_tintMode = 5942;
        /**
         * AppCompatSeekBar_ runs 5943 to 5946, android_thumb first, then the three tickMark
         * entries in source order.
         */
        public static final int AppCompatSeekBar_android_thumb = 5943;
        public static final int AppCompatSeekBar_tickMark = 5944;
        public static final int AppCompatSeekBar_tickMarkTint = 5945;
        public static final int AppCompatSeekBar_tickMarkTintMode = 5946;
        /**
         * Every entry in this group is android_ and they span 5947 to 5953, but not in source
         * order: textAppearance 5947, drawableTop 5948, drawableBottom 5949, drawableLeft 5950,
         * drawableRight 5951, drawableStart 5952, drawableEnd 5953. DrawableTop, listed sixth,
         * holds the second value.
         */
        public static final int AppCompatTextHelper_android_drawableBottom = 5949;
        public static final int AppCompatTextHelper_android_drawableEnd = 5953;
        public static final int AppCompatTextHelper_android_drawableLeft = 5950;
        public static final int AppCompatTextHelper_android_drawableRight = 5951;
        public static final int AppCompatTextHelper_android_drawableStart = 5952;
        public static final int AppCompatTextHelper_android_drawableTop = 5948;
        public static final int AppCompatTextHelper_android_textAppearance = 5947;
        /**
         * AppCompatTextView_ spans 5954 to 5974, 21 values. Its android_textAppearance is 5954,
         * while the field of the same suffix in AppCompatTextHelper_ is 5947, so the two cannot
         * stand in for each other.
         */
        public static final int AppCompatTextView_android_textAppearance = 5954;
        public static final int AppCompatTextView_autoSizeMaxTextSize = 5955;
        public static final int AppCompatTextView_autoSizeMinTextSize = 5956;
        public static final int AppCompatTextView_autoSizePresetSizes = 5957;
        public static final int AppCompatTextView_autoSizeStepGranularity = 5958;
        public static final int AppCompatTextView_autoSizeTextType = 5959;
        public static final int AppCompatTextView_drawableBottomCompat = 5960;
        public static final int AppCompatTextView_drawableEndCompat = 5961;
        public static final int AppCompatTextView_drawableLeftCompat = 5962;
        public static final int AppCompatTextView_drawableRightCompat = 5963;
        public static final int AppCompatTextView_drawableStartCompat = 5964;
        public static final int AppCompatTextView_drawableTint = 5965;
        public static final int AppCompatTextView_drawableTintMode = 5966;
        public static final int AppCompatTextView_drawableTopCompat = 5967;
        public static final int AppCompatTextView_firstBaselineToTopHeight = 5968;
        public static final int AppCompatTextView_fontFamily = 5969;
        public static final int AppCompatTextView_fontVariationSettings = 5970;
        public static final int AppCompatTextView_lastBaselineToBottomHeight = 5971;
        public static final int AppCompatTextView_lineHeight = 5972;
        public static final int AppCompatTextView_textAllCaps = 5973;
        public static final int AppCompatTextView_textLocale = 5974;
        /**
         * AppCompatTheme_ is the largest group, 125 values from 5975 to 6099. Its first
         * non-android field is 5977 because the two android_ entries, declared further down, hold
         * 5975 and 5976. Each later field is one above the one before, counting only non-android
         * names.
         */
        public static final int AppCompatTheme_actionBarDivider = 5977;
        public static final int AppCompatTheme_actionBarItemBackground = 5978;
        public static final int AppCompatTheme_actionBarPopupTheme = 5979;
        public static final int AppCompatTheme_actionBarSize = 5980;
        public static final int AppCompatTheme_actionBarSplitStyle = 5981;
        public static final int AppCompatTheme_actionBarStyle = 5982;
        public static final int AppCompatTheme_actionBarTabBarStyle = 5983;
        public static final int AppCompatTheme_actionBarTabStyle = 5984;
        public static final int AppCompatTheme_actionBarTabTextStyle = 5985;
        public static final int AppCompatTheme_actionBarTheme = 5986;
        public static final int AppCompatTheme_actionBarWidgetTheme = 5987;
        public static final int AppCompatTheme_actionButtonStyle = 5988;
        public static final int AppCompatTheme_actionDropDownStyle = 5989;
        public static final int AppCompatTheme_actionMenuTextAppearance = 5990;
        public static final int AppCompatTheme_actionMenuTextColor = 5991;
        public static final int AppCompatTheme_actionModeBackground = 5992;
        public static final int AppCompatTheme_actionModeCloseButtonStyle = 5993;
        public static final int AppCompatTheme_actionModeCloseDrawable = 5994;
        public static final int AppCompatTheme_actionModeCopyDrawable = 5995;
        public static final int AppCompatTheme_actionModeCutDrawable = 5996;
        public static final int AppCompatTheme_actionModeFindDrawable = 5997;
        public static final int AppCompatTheme_actionModePasteDrawable = 5998;
        public static final int AppCompatTheme_actionModePopupWindowStyle = 5999;
        public static final int AppCompatTheme_actionModeSelectAllDrawable = 6000;
        public static final int AppCompatTheme_actionModeShareDrawable = 6001;
        public static final int AppCompatTheme_actionModeSplitBackground = 6002;
        public static final int AppCompatTheme_actionModeStyle = 6003;
        public static final int AppCompatTheme_actionModeWebSearchDrawable = 6004;
        public static final int AppCompatTheme_actionOverflowButtonStyle = 6005;
        public static final int AppCompatTheme_actionOverflowMenuStyle = 6006;
        public static final int AppCompatTheme_activityChooserViewStyle = 6007;
        public static final int AppCompatTheme_alertDialogButtonGroupStyle = 6008;
        public static final int AppCompatTheme_alertDialogCenterButtons = 6009;
        public static final int AppCompatTheme_alertDialogStyle = 6010;
        public static final int AppCompatTheme_alertDialogTheme = 6011;
        /**
         * Declared before android_windowIsFloating but one higher: windowIsFloating is 5975 and
         * this is 5976.
         */
        public static final int AppCompatTheme_android_windowAnimationStyle = 5976;
        public static final int AppCompatTheme_android_windowIsFloating = 5975;
        /**
         * 6012, one above AppCompatTheme_alertDialogTheme at 6011 even though the two android_
         * fields sit between them in the source; the count skips those lines because their values
         * were placed at the start of the group.
         */
        public static final int AppCompatTheme_autoCompleteTextViewStyle = 6012;
        public static final int AppCompatTheme_borderlessButtonStyle = 6013;
        public static final int AppCompatTheme_buttonBarButtonStyle = 6014;
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 6015;
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 6016;
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 6017;
        public static final int AppCompatTheme_buttonBarStyle = 6018;
        public static final int AppCompatTheme_buttonStyle = 6019;
        public static final int AppCompatTheme_buttonStyleSmall = 6020;
        public static final int AppCompatTheme_checkboxStyle = 6021;
        public static final int AppCompatTheme_checkedTextViewStyle = 6022;
        /**
         * AppCompatTheme_colorAccent is 6023 while attr.colorAccent is 266. The same holds for the
         * other color fields in this run, such as colorPrimary 6030 against attr.colorPrimary 279.
         */
        public static final int AppCompatTheme_colorAccent = 6023;
        public static final int AppCompatTheme_colorBackgroundFloating = 6024;
        public static final int AppCompatTheme_colorButtonNormal = 6025;
        public static final int AppCompatTheme_colorControlActivated = 6026;
        public static final int AppCompatTheme_colorControlHighlight = 6027;
        public static final int AppCompatTheme_colorControlNormal = 6028;
        public static final int AppCompatTheme_colorError = 6029;
        public static final int AppCompatTheme_colorPrimary = 6030;
        public static final int AppCompatTheme_colorPrimaryDark = 6031;
        public static final int AppCompatTheme_colorSwitchThumbNormal = 6032;
        public static final int AppCompatTheme_controlBackground = 6033;
        public static final int AppCompatTheme_dialogCornerRadius = 6034;
        public static final int AppCompatTheme_dialogPreferredPadding = 6035;
        public static final int AppCompatTheme_dialogTheme = 6036;
        public static final int AppCompatTheme_dividerHorizontal = 6037;
        public static final int AppCompatTheme_dividerVertical = 6038;
        public static final int AppCompatTheme_dropDownListViewStyle = 6039;
        public static final int AppCompatTheme_dropdownListPreferredItemHeight = 6040;
        public static final int AppCompatTheme_editTextBackground = 6041;
        public static final int AppCompatTheme_editTextColor = 6042;
        public static final int AppCompatTheme_editTextStyle = 6043;
        /**
         * AppCompatTheme_homeAsUpIndicator is 6044; ActionBar_homeAsUpIndicator, with the same
         * suffix, is 5881.
         */
        public static final int AppCompatTheme_homeAsUpIndicator = 6044;
        public static final int AppCompatTheme_imageButtonStyle = 6045;
        public static final int AppCompatTheme_listChoiceBackgroundIndicator = 6046;
        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 6047;
        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 6048;
        public static final int AppCompatTheme_listDividerAlertDialog = 6049;
        public static final int AppCompatTheme_listMenuViewStyle = 6050;
        public static final int AppCompatTheme_listPopupWindowStyle = 6051;
        public static final int AppCompatTheme_listPreferredItemHeight = 6052;
        public static final int AppCompatTheme_listPreferredItemHeightLarge = 6053;
        public static final int AppCompatTheme_listPreferredItemHeightSmall = 6054;
        public static final int AppCompatTheme_listPreferredItemPaddingEnd = 6055;
        public static final int AppCompatTheme_listPreferredItemPaddingLeft = 6056;
        public static final int AppCompatTheme_listPreferredItemPaddingRight = 6057;
        public static final int AppCompatTheme_listPreferredItemPaddingStart = 6058;
        public static final int AppCompatTheme_panelBackground = 6059;
        public static final int AppCompatTheme_panelMenuListTheme = 6060;
        public static final int AppCompatTheme_panelMenuListWidth = 6061;
        public static final int AppCompatTheme_popupMenuStyle = 6062;
        public static final int AppCompatTheme_popupWindowStyle = 6063;
        public static final int AppCompatTheme_radioButtonStyle = 6064;
        public static final int AppCompatTheme_ratingBarStyle = 6065;
        public static final int AppCompatTheme_ratingBarStyleIndicator = 6066;
        public static final int AppCompatTheme_ratingBarStyleSmall = 6067;
        public static final int AppCompatTheme_searchViewStyle = 6068;
        public static final int AppCompatTheme_seekBarStyle = 6069;
        public static final int AppCompatTheme_selectableItemBackground = 6070;
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = 6071;
        public static final int AppCompatTheme_spinnerDropDownItemStyle = 6072;
        public static final int AppCompatTheme_spinnerStyle = 6073;
        public static final int AppCompatTheme_switchStyle = 6074;
        public static final int AppCompatTheme_textAppearanceLargePopupMenu = 6075;
        public static final int AppCompatTheme_textAppearanceListItem = 6076;
        public static final int AppCompatTheme_textAppearanceListItemSecondary = 6077;
        public static final int AppCompatTheme_textAppearanceListItemSmall = 6078;
        public static final int AppCompatTheme_textAppearancePopupMenuHeader = 6079;
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 6080;
        public static final int AppCompatTheme_textAppearanceSearchResultTitle = 6081;
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 6082;
        public static final int AppCompatTheme_textColorAlertDialogListItem = 6083;
        public static final int AppCompatTheme_textColorSearchUrl = 6084;
        public static final int AppCompatTheme_toolbarNavigationButtonStyle = 6085;
        public static final int AppCompatTheme_toolbarStyle = 6086;
        public static final int AppCompatTheme_tooltipForegroundColor = 6087;
        public static final int AppCompatTheme_tooltipFrameBackground = 6088;
        public static final int AppCompatTheme_viewInflaterClass = 6089;
        /**
         * The window entries close the group: windowActionBar 6090 up to windowNoTitle 6099, after
         * which Badge_backgroundColor starts the next group at 6100.
         */
        public static final int AppCompatTheme_windowActionBar = 6090;
        public static final int AppCompatTheme_windowActionBarOverlay = 6091;
        public static final int AppCompatTheme_windowActionModeOverlay = 6092;
        public static final int AppCompatTheme_windowFixedHeightMajor = 6093;
        public static final int AppCompatTheme_windowFixedHeightMinor = 6094;
        public static final int AppCompatTheme_windowFixedWidthMajor = 6095;
        public static final int AppCompatTheme_windowFixedWidthMinor = 6096;
        public static final int AppCompatTheme_windowMinWidthMajor = 6097;
        public static final int AppCompatTheme_windowMinWidthMinor = 6098;
        public static final int AppCompatTheme_windowNoTitle = 6099;
        /**
         * Badge_ spans 6100 to 6104 in source order, from backgroundColor to number.
         */
        public static final int Badge_backgroundColor = 6100;
        public static final int Badge_badgeGravity = 6101;
        public static final int Badge_badgeTextColor = 6102;
        public static final int Badge_maxCharacterCount = 6103;
        public static final int Badge_number = 6104;
        /**
         * BottomAppBar_ spans 6105 to 6112. Three groups have a backgroundTint field: this one at
         * 6105, BottomNavigationView_backgroundTint at 6113 and
         * BottomSheetBehavior_Layout_backgroundTint at 6126.
         */
        public static final int BottomAppBar_backgroundTint = 6105;
        public static final int BottomAppBar_elevation = 6106;
        public static final int BottomAppBar_fabAlignmentMode = 6107;
        public static final int BottomAppBar_fabAnimationMode = 6108;
        public static final int BottomAppBar_fabCradleMargin = 6109;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 6110;
        public static final int BottomAppBar_fabCradleVerticalOffset = 6111;
        public static final int BottomAppBar_hideOnScroll = 6112;
        /**
         * BottomNavigationView_ spans 6113 to 6124, twelve values in source order ending with
         * menu.
         */
        public static final int BottomNavigationView_backgroundTint = 6113;
        public static final int BottomNavigationView_elevation = 6114;
        public static final int BottomNavigationView_itemBackground = 6115;
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 6116;
        public static final int BottomNavigationView_itemIconSize = 6117;
        public static final int BottomNavigationView_itemIconTint = 6118;
        public static final int BottomNavigationView_itemRippleColor = 6119;
        public static final int BottomNavigationView_itemTextAppearanceActive = 6120;
        public static final int BottomNavigationView_itemTextAppearanceInactive = 6121;
        public static final int BottomNavigationView_itemTextColor = 6122;
        public static final int BottomNavigationView_labelVisibilityMode = 6123;
        public static final int BottomNavigationView_menu = 6124;
        /**
         * BottomSheetBehavior_Layout_ spans 6125 to 6135 with its only android_ entry,
         * android_elevation, at the bottom as 6125.
         */
        public static final int BottomSheetBehavior_Layout_android_elevation = 6125;
        public static final int BottomSheetBehavior_Layout_backgroundTint = 6126;
        public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 6127;
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 6128;
        public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 6129;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 6130;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 6131;
        public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 6132;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 6133;
        public static final int BottomSheetBehavior_Layout_shapeAppearance = 6134;
        public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 6135;
        /**
         * ButtonBarContainerTheme_ takes 6136 and 6137 and ButtonBarLayout_allowStacking takes
         * 6138; attr.allowStacking is 130.
         */
        public static final int ButtonBarContainerTheme_metaButtonBarButtonStyle = 6136;
        public static final int ButtonBarContainerTheme_metaButtonBarStyle = 6137;
        public static final int ButtonBarLayout_allowStacking = 6138;
        /**
         * Declared before android_minWidth but numbered above it: minWidth is 6139 and minHeight
         * is 6140.
         */
        public static final int CardView_android_minHeight = 6140;
        public static final int CardView_android_minWidth = 6139;
        /**
         * After the two android_ entries the CardView_ fields rise by one per line,
         * cardBackgroundColor 6141 through contentPaddingTop 6151.
         */
        public static final int CardView_cardBackgroundColor = 6141;
        public static final int CardView_cardCornerRadius = 6142;
        public static final int CardView_cardElevation = 6143;
        public static final int CardView_cardMaxElevation = 6144;
        public static final int CardView_cardPreventCornerOverlap = 6145;
        public static final int CardView_cardUseCompatPadding = 6146;
        public static final int CardView_contentPadding = 6147;
        public static final int CardView_contentPaddingBottom = 6148;
        public static final int CardView_contentPaddingLeft = 6149;
        public static final int CardView_contentPaddingRight = 6150;
        public static final int CardView_contentPaddingTop = 6151;
        /**
         * The six Chip_ android_ entries fill 6152 to 6157 but are listed out of order:
         * android_checkable here is 6157, the highest of them, and android_textAppearance,
         * declared fifth, is 6152, the lowest.
         */
        public static final int Chip_android_checkable = 6157;
        public static final int Chip_android_ellipsize = 6154;
        public static final int Chip_android_maxWidth = 6155;
        public static final int Chip_android_text = 6156;
        public static final int Chip_android_textAppearance = 6152;
        public static final int Chip_android_textColor = 6153;
        /**
         * From here the Chip_ fields rise by one per line, checkedIcon 6158 up to shapeAppearance
         * 6187, 30 values.
         */
        public static final int Chip_checkedIcon = 6158;
        public static final int Chip_checkedIconEnabled = 6159;
        public static final int Chip_checkedIconVisible = 6160;
        public static final int Chip_chipBackgroundColor = 6161;
        public static final int Chip_chipCornerRadius = 6162;
        public static final int Chip_chipEndPadding = 6163;
        public static final int Chip_chipIcon = 6164;
        public static final int Chip_chipIconEnabled = 6165;
        public static final int Chip_chipIconSize = 6166;
        public static final int Chip_chipIconTint = 6167;
        public static final int Chip_chipIconVisible = 6168;
        public static final int Chip_chipMinHeight = 6169;
        public static final int Chip_chipMinTouchTargetSize = 6170;
        public static final int Chip_chipStartPadding = 6171;
        public static final int Chip_chipStrokeColor = 6172;
        public static final int Chip_chipStrokeWidth = 6173;
        public static final int Chip_chipSurfaceColor = 6174;
        public static final int Chip_closeIcon = 6175;
        public static final int Chip_closeIconEnabled = 6176;
        public static final int Chip_closeIconEndPadding = 6177;
        public static final int Chip_closeIconSize = 6178;
        public static final int Chip_closeIconStartPadding = 6179;
        public static final int Chip_closeIconTint = 6180;
        public static final int Chip_closeIconVisible = 6181;
        public static final int Chip_ensureMinTouchTargetSize = 6182;
        public static final int Chip_hideMotionSpec = 6183;
        public static final int Chip_iconEndPadding = 6184;
        public static final int Chip_iconStartPadding = 6185;
        public static final int Chip_rippleColor = 6186;
        public static final int Chip_shapeAppearance = 6187;
        /**
         * ChipGroup_ spans 6192 to 6197, ending the class; ChipGroup_checkedChip is 6192 and
         * attr.checkedChip is 224.
         */
        public static final int ChipGroup_checkedChip = 6192;
        public static final int ChipGroup_chipSpacing = 6193;
        public static final int ChipGroup_chipSpacingHorizontal = 6194;
        public static final int ChipGroup_chipSpacingVertical = 6195;
        public static final int ChipGroup_singleLine = 6196;
        public static final int ChipGroup_singleSelection = 6197;
    }

  /**
   * Values here span 5350 to 5652 and name style resources. Source order and value order part ways
   * in several places, so a value must be read from its own field and not inferred from a
   * neighbour; the highest value, 5652, belongs to ThemeOverlay_MaterialComponents_Toolbar_Surface
   * and not to the field on the last line.
   */
  public static final class style {
    /**
     * The class opens at 5350; the next two fields are 5351 and 5352, one per line.
     */
    public static final int Platform_V25_AppCompat_Light = 5350;

    public static final int Platform_Widget_AppCompat_Spinner = 5351;

    public static final int ProgressBar_Scale = 5352;

    /**
     * QMUI-prefixed styles run from 5353 here to QMUI_TopBar at 5385, each one above the last in
     * source order.
     */
    public static final int QMUI = 5353;

    /**
     * QMUI_Animation_ entries mirror each other: PopDownMenu is 5355 with Center, Left and Right
     * at 5356 to 5358, and PopUpMenu is 5359 with its three at 5360 to 5362, so each PopUp value
     * is the matching PopDown value plus 4 in this listing.
     */
    public static final int QMUI_Animation = 5354;

    public static final int QMUI_Animation_PopDownMenu = 5355;

    public static final int QMUI_Animation_PopDownMenu_Center = 5356;

    public static final int QMUI_Animation_PopDownMenu_Left = 5357;

    public static final int QMUI_Animation_PopDownMenu_Right = 5358;

    public static final int QMUI_Animation_PopUpMenu = 5359;

    public static final int QMUI_Animation_PopUpMenu_Center = 5360;

    public static final int QMUI_Animation_PopUpMenu_Left = 5361;

    public static final int QMUI_Animation_PopUpMenu_Right = 5362;

    public static final int QMUI_BottomSheet = 5363;

    public static final int QMUI_CollapsingTopBarLayoutCollapsed = 5364;

    public static final int QMUI_CollapsingTopBarLayoutExpanded = 5365;

    public static final int QMUI_CommonListItemView = 5366;

    public static final int QMUI_Compat = 5367;

    public static final int QMUI_Compat_NoActionBar = 5368;

    /**
     * QMUI_Dialog is 5369, QMUI_Dialog_FullWidth 5370 and QMUI_Dialog_FullWidth_NoAnimation 5371;
     * each longer name sits one above its shorter base here.
     */
    public static final int QMUI_Dialog = 5369;

    public static final int QMUI_Dialog_FullWidth = 5370;

    public static final int QMUI_Dialog_FullWidth_NoAnimation = 5371;

    public static final int QMUI_GroupListSectionView = 5372;

    public static final int QMUI_GroupListView = 5373;

    public static final int QMUI_Loading = 5374;

    public static final int QMUI_Loading_White = 5375;

    public static final int QMUI_NoActionBar = 5376;

    public static final int QMUI_PullRefreshLayout = 5377;

    public static final int QMUI_QQFaceView = 5378;

    public static final int QMUI_RadiusImageView = 5379;

    public static final int QMUI_RoundButton = 5380;

    public static final int QMUI_TabSegment = 5381;

    public static final int QMUI_TipDialog = 5382;

    public static final int QMUI_TipNew = 5383;

    public static final int QMUI_TipPoint = 5384;

    /**
     * QMUI_TopBar at 5385 is the last QMUI_ value; QMUITextAppearance, without the underscore,
     * follows at 5386.
     */
    public static final int QMUI_TopBar = 5385;

    /**
     * The QMUITextAppearance family runs 5386 to 5392; GridItem 5387 and GridItem_Small 5388,
     * Title 5390 with Title_Gray 5391 and Title_Large 5392.
     */
    public static final int QMUITextAppearance = 5386;

    public static final int QMUITextAppearance_GridItem = 5387;

    public static final int QMUITextAppearance_GridItem_Small = 5388;

    public static final int QMUITextAppearance_ListItem = 5389;

    public static final int QMUITextAppearance_Title = 5390;

    public static final int QMUITextAppearance_Title_Gray = 5391;

    public static final int QMUITextAppearance_Title_Large = 5392;

    /**
     * RtlOverlay_ styles run 5393 to 5407, but the last one by value, SearchView_MagIcon, is
     * declared before the Search_DropDown entries.
     */
    public static final int RtlOverlay_DialogWindowTitle_AppCompat = 5393;

    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 5394;

    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 5395;

    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 5396;

    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 5397;

    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 5398;

    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 5399;

    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 5400;

    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 5401;

    /**
     * 5407, above the Search_DropDown entries at 5402 to 5406 that are declared after it. Code
     * indexing by source position would take this as 5402 and miss.
     */
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 5407;

    /**
     * Search_DropDown is 5402 and its Icon1, Icon2, Query and Text entries follow at 5403 to 5406.
     */
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 5402;

    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 5403;

    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 5404;

    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 5405;

    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 5406;

    /**
     * RtlUnderlay_ takes 5408 and 5409, right after the RtlOverlay_ run ends.
     */
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 5408;

    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 5409;

    /**
     * Declared before the ShapeAppearance_MaterialComponents entries yet numbered after them:
     * those hold 5410 to 5414 and the ShapeAppearanceOverlay family holds 5415 to 5429.
     */
    public static final int ShapeAppearanceOverlay = 5415;

    public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 5416;

    public static final int ShapeAppearanceOverlay_BottomRightCut = 5417;

    public static final int ShapeAppearanceOverlay_Cut = 5418;

    public static final int ShapeAppearanceOverlay_DifferentCornerSize = 5419;

    public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 5420;

    public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 5421;

    /**
     * 5422; the MaterialComponents overlay entries here run from BottomSheet 5420 to
     * TextInputLayout_FilledBox 5427.
     */
    public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 5422;

    public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 5423;

    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 5424;

    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 5425;

    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 5426;

    public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 5427;

    public static final int ShapeAppearanceOverlay_TopLeftCut = 5428;

    public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 5429;

    /**
     * ShapeAppearance_MaterialComponents is 5410, the base of the 5410 to 5414 run that includes
     * LargeComponent, MediumComponent, SmallComponent and Test.
     */
    public static final int ShapeAppearance_MaterialComponents = 5410;

    public static final int ShapeAppearance_MaterialComponents_LargeComponent = 5411;

    public static final int ShapeAppearance_MaterialComponents_MediumComponent = 5412;

    public static final int ShapeAppearance_MaterialComponents_SmallComponent = 5413;

    public static final int ShapeAppearance_MaterialComponents_Test = 5414;

    /**
     * SolidLine 5430 and SolidLine_Vertical 5431 sit between the shape overlays ending at 5429 and
     * the Test_ entries starting at 5432.
     */
    public static final int SolidLine = 5430;

    public static final int SolidLine_Vertical = 5431;

    /**
     * TestStyle and TestTheme entries hold 5437 to 5442 though declared before the Test_ entries
     * at 5432 to 5436.
     */
    public static final int TestStyleWithLineHeight = 5437;

    public static final int TestStyleWithLineHeightAppearance = 5438;

    public static final int TestStyleWithThemeLineHeightAttribute = 5439;

    public static final int TestStyleWithoutLineHeight = 5440;

    public static final int TestThemeWithLineHeight = 5441;

    public static final int TestThemeWithLineHeightDisabled = 5442;

    /**
     * 5432, lowest of the Test-named styles; the four following lines hold 5433 to 5436.
     */
    public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 5432;

    public static final int Test_Theme_MaterialComponents_MaterialCalendar = 5433;

    public static final int Test_Widget_MaterialComponents_MaterialCalendar = 5434;

    public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 5435;

    public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 5436;

    /**
     * Declared first among TextAppearance names but holding 5527, one above
     * TextAppearance_Widget_AppCompat_Toolbar_Title at 5526 and one below TextView at 5528.
     */
    public static final int TextAppearanceBase = 5527;

    /**
     * TextAppearance_AppCompat starts at 5443 and its variants climb to
     * TextAppearance_AppCompat_Widget_TextView_SpinnerItem at 5490 in source order.
     */
    public static final int TextAppearance_AppCompat = 5443;

    public static final int TextAppearance_AppCompat_Body1 = 5444;

    public static final int TextAppearance_AppCompat_Body2 = 5445;

    public static final int TextAppearance_AppCompat_Button = 5446;

    public static final int TextAppearance_AppCompat_Caption = 5447;

    public static final int TextAppearance_AppCompat_Display1 = 5448;

    public static final int TextAppearance_AppCompat_Display2 = 5449;

    public static final int TextAppearance_AppCompat_Display3 = 5450;

    public static final int TextAppearance_AppCompat_Display4 = 5451;

    public static final int TextAppearance_AppCompat_Headline = 5452;

    public static final int TextAppearance_AppCompat_Inverse = 5453;

    public static final int TextAppearance_AppCompat_Large = 5454;

    public static final int TextAppearance_AppCompat_Large_Inverse = 5455;

    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 5456;

    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 5457;

    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 5458;

    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 5459;

    public static final int TextAppearance_AppCompat_Medium = 5460;

    public static final int TextAppearance_AppCompat_Medium_Inverse = 5461;

    public static final int TextAppearance_AppCompat_Menu = 5462;

    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 5463;

    public static final int TextAppearance_AppCompat_SearchResult_Title = 5464;

    public static final int TextAppearance_AppCompat_Small = 5465;

    public static final int TextAppearance_AppCompat_Small_Inverse = 5466;

    public static final int TextAppearance_AppCompat_Subhead = 5467;

    public static final int TextAppearance_AppCompat_Subhead_Inverse = 5468;

    public static final int TextAppearance_AppCompat_Title = 5469;

    public static final int TextAppearance_AppCompat_Title_Inverse = 5470;

    public static final int TextAppearance_AppCompat_Tooltip = 5471;

    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 5472;

    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 5473;

    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 5474;

    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 5475;

    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 5476;

    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 5477;

    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 5478;

    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 5479;

    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 5480;

    public static final int TextAppearance_AppCompat_Widget_Button = 5481;

    public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 5482;

    public static final int TextAppearance_AppCompat_Widget_Button_Colored = 5483;

    public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 5484;

    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 5485;

    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 5486;

    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 5487;

    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 5488;

    public static final int TextAppearance_AppCompat_Widget_Switch = 5489;

    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 5490;

    /**
     * The TextAppearance_Compat_Notification family spans 5491 to 5500; each Media variant is one
     * above its base, as Info 5492 and Info_Media 5493, Title 5499 and Title_Media 5500.
     */
    public static final int TextAppearance_Compat_Notification = 5491;

    public static final int TextAppearance_Compat_Notification_Info = 5492;

    public static final int TextAppearance_Compat_Notification_Info_Media = 5493;

    public static final int TextAppearance_Compat_Notification_Line2 = 5494;

    public static final int TextAppearance_Compat_Notification_Line2_Media = 5495;

    public static final int TextAppearance_Compat_Notification_Media = 5496;

    public static final int TextAppearance_Compat_Notification_Time = 5497;

    public static final int TextAppearance_Compat_Notification_Time_Media = 5498;

    public static final int TextAppearance_Compat_Notification_Title = 5499;

    public static final int TextAppearance_Compat_Notification_Title_Media = 5500;

    /**
     * TextAppearance_Design_ spans 5501 to 5508, from CollapsingToolbar_Expanded to Tab.
     */
    public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 5501;

    public static final int TextAppearance_Design_Counter = 5502;

    public static final int TextAppearance_Design_Counter_Overflow = 5503;

    public static final int TextAppearance_Design_Error = 5504;

    public static final int TextAppearance_Design_HelperText = 5505;

    public static final int TextAppearance_Design_Hint = 5506;

    public static final int TextAppearance_Design_Snackbar_Message = 5507;

    public static final int TextAppearance_Design_Tab = 5508;

    /**
     * TextAppearance_MaterialComponents_ spans 5509 to 5523.
     */
    public static final int TextAppearance_MaterialComponents_Badge = 5509;

    public static final int TextAppearance_MaterialComponents_Body1 = 5510;

    public static final int TextAppearance_MaterialComponents_Body2 = 5511;

    public static final int TextAppearance_MaterialComponents_Button = 5512;

    public static final int TextAppearance_MaterialComponents_Caption = 5513;

    public static final int TextAppearance_MaterialComponents_Chip = 5514;

    /**
     * Headline1 to Headline6 hold 5515 to 5520. Their suffixes are single digits, so here the
     * value is 5514 plus the number; that shortcut does not hold for suffixes of two digits
     * elsewhere in this file.
     */
    public static final int TextAppearance_MaterialComponents_Headline1 = 5515;

    public static final int TextAppearance_MaterialComponents_Headline2 = 5516;

    public static final int TextAppearance_MaterialComponents_Headline3 = 5517;

    public static final int TextAppearance_MaterialComponents_Headline4 = 5518;

    public static final int TextAppearance_MaterialComponents_Headline5 = 5519;

    public static final int TextAppearance_MaterialComponents_Headline6 = 5520;

    public static final int TextAppearance_MaterialComponents_Overline = 5521;

    public static final int TextAppearance_MaterialComponents_Subtitle1 = 5522;

    public static final int TextAppearance_MaterialComponents_Subtitle2 = 5523;

    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 5524;

    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 5525;

    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 5526;

    /**
     * TextView is 5528 and TextView_Compat 5529, right after TextAppearanceBase at 5527.
     */
    public static final int TextView = 5528;

    public static final int TextView_Compat = 5529;

    /**
     * ThemeOverlay_ styles hold 5608 to 5652, above the Theme_ styles declared after them, which
     * start at 5530.
     */
    public static final int ThemeOverlay_AppCompat = 5608;

    public static final int ThemeOverlay_AppCompat_ActionBar = 5609;

    public static final int ThemeOverlay_AppCompat_Dark = 5610;

    public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 5611;

    public static final int ThemeOverlay_AppCompat_DayNight = 5612;

    public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 5613;

    public static final int ThemeOverlay_AppCompat_Dialog = 5614;

    public static final int ThemeOverlay_AppCompat_Dialog_Alert = 5615;

    public static final int ThemeOverlay_AppCompat_Light = 5616;

    public static final int ThemeOverlay_Design_TextInputEditText = 5617;

    public static final int ThemeOverlay_MaterialComponents = 5618;

    public static final int ThemeOverlay_MaterialComponents_ActionBar = 5619;

    public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 5620;

    public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 5621;

    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 5622;

    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 5623;

    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 5624;

    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 5625;

    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 5626;

    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 5627;

    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 5628;

    public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 5629;

    public static final int ThemeOverlay_MaterialComponents_Dark = 5630;

    public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 5631;

    public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 5632;

    public static final int ThemeOverlay_MaterialComponents_Dialog = 5633;

    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 5634;

    public static final int ThemeOverlay_MaterialComponents_Light = 5635;

    public static final int ThemeOverlay_MaterialComponents_Light_BottomSheetDialog = 5636;

    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 5637;

    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 5638;

    /**
     * The Picker_Date chain runs 5639 for the base, 5640 Calendar, 5641 Header_Text, 5642
     * Header_Text_Day and 5643 Spinner.
     */
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 5639;

    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 5640;

    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 5641;

    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 5642;

    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 5643;

    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 5644;

    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 5645;

    public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 5646;

    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 5647;

    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 5648;

    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 5649;

    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 5650;

    public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 5651;

    /**
     * 5652, the highest value in this class, though more lines follow it.
     */
    public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 5652;

    /**
     * Theme_AppCompat is 5530, the lowest of the Theme_ names, which are declared after the higher
     * ThemeOverlay_ block.
     */
    public static final int Theme_AppCompat = 5530;

    public static final int Theme_AppCompat_CompactMenu = 5531;

    public static final int Theme_AppCompat_DayNight = 5532;

    public static final int Theme_AppCompat_DayNight_DarkActionBar = 5533;

    public static final int Theme_AppCompat_DayNight_Dialog = 5534;

    /**
     * Declared before Dialog_Alert and Dialog_MinWidth yet one above both: Dialog is 5534,
     * Dialog_Alert 5535, Dialog_MinWidth 5536 and this DialogWhenLarge 5537.
     */
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 5537;

    public static final int Theme_AppCompat_DayNight_Dialog_Alert = 5535;

    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 5536;

    public static final int Theme_AppCompat_DayNight_NoActionBar = 5538;

    public static final int Theme_AppCompat_Dialog = 5539;

    /**
     * Same pattern at a different base: Theme_AppCompat_Dialog is 5539, Dialog_Alert 5540,
     * Dialog_MinWidth 5541, and this DialogWhenLarge 5542 though listed before Dialog_Alert.
     */
    public static final int Theme_AppCompat_DialogWhenLarge = 5542;

    public static final int Theme_AppCompat_Dialog_Alert = 5540;

    public static final int Theme_AppCompat_Dialog_MinWidth = 5541;

    public static final int Theme_AppCompat_Empty = 5543;

    public static final int Theme_AppCompat_Light = 5544;

    public static final int Theme_AppCompat_Light_DarkActionBar = 5545;

    public static final int Theme_AppCompat_Light_Dialog = 5546;

    /**
     * Theme_AppCompat_Light_DialogWhenLarge is 5549 against Light_Dialog 5546, Light_Dialog_Alert
     * 5547 and Light_Dialog_MinWidth 5548.
     */
    public static final int Theme_AppCompat_Light_DialogWhenLarge = 5549;

    public static final int Theme_AppCompat_Light_Dialog_Alert = 5547;

    public static final int Theme_AppCompat_Light_Dialog_MinWidth = 5548;

    public static final int Theme_AppCompat_Light_NoActionBar = 5550;

    public static final int Theme_AppCompat_NoActionBar = 5551;

    /**
     * 5552, between Theme_AppCompat_NoActionBar at 5551 and Theme_Design at 5553.
     */
    public static final int Theme_AppStartLoad = 5552;

    public static final int Theme_Design = 5553;

    public static final int Theme_Design_BottomSheetDialog = 5554;

    public static final int Theme_Design_Light = 5555;

    public static final int Theme_Design_Light_BottomSheetDialog = 5556;

    public static final int Theme_Design_Light_NoActionBar = 5557;

    public static final int Theme_Design_NoActionBar = 5558;

    /**
     * Theme_MaterialComponents starts at 5559; its Bridge variants sit one above their base, for
     * example DayNight_Dialog_Alert 5569 and DayNight_Dialog_Alert_Bridge 5570.
     */
    public static final int Theme_MaterialComponents = 5559;

    public static final int Theme_MaterialComponents_BottomSheetDialog = 5560;

    public static final int Theme_MaterialComponents_Bridge = 5561;

    public static final int Theme_MaterialComponents_CompactMenu = 5562;

    public static final int Theme_MaterialComponents_DayNight = 5563;

    public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 5564;

    public static final int Theme_MaterialComponents_DayNight_Bridge = 5565;

    public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 5566;

    public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 5567;

    public static final int Theme_MaterialComponents_DayNight_Dialog = 5568;

    /**
     * 5576, above the Dialog_ variants at 5568 to 5575 that follow it in source.
     */
    public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 5576;

    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 5569;

    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 5570;

    public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 5571;

    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 5572;

    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 5573;

    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 5574;

    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 5575;

    public static final int Theme_MaterialComponents_DayNight_NoActionBar = 5577;

    public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 5578;

    public static final int Theme_MaterialComponents_Dialog = 5579;

    /**
     * 5587 though declared before Dialog_Alert at 5580; the Dialog_ variants that follow fill 5580
     * to 5585.
     */
    public static final int Theme_MaterialComponents_DialogWhenLarge = 5587;

    public static final int Theme_MaterialComponents_Dialog_Alert = 5580;

    public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 5581;

    public static final int Theme_MaterialComponents_Dialog_Bridge = 5582;

    public static final int Theme_MaterialComponents_Dialog_FixedSize = 5583;

    public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 5584;

    /**
     * 5585 on the last line of the class, well below the class maximum of 5652 held by a
     * ThemeOverlay_ entry.
     */
    public static final int Theme_MaterialComponents_Dialog_MinWidth = 5585;
  }

    /**
     * Values here run from 4309 on the first field to 4599 on the last and name layout resources.
     * Spot checks down the list give one step per line, for example activity_agent 4337 is 28
     * lines after abc_action_bar_title_item 4309, and empty_layout 4426 is 117 lines after it.
     */
    public static final class layout {
        public static final int abc_action_bar_title_item = 4309;
        public static final int abc_action_bar_up_container = 4310;
        public static final int abc_action_menu_item_layout = 4311;
        public static final int abc_action_menu_layout = 4312;
        public static final int abc_action_mode_bar = 4313;
        public static final int abc_action_mode_close_item_material = 4314;
        public static final int abc_activity_chooser_view = 4315;
        public static final int abc_activity_chooser_view_list_item = 4316;
        public static final int abc_alert_dialog_button_bar_material = 4317;
        public static final int abc_alert_dialog_material = 4318;
        public static final int abc_alert_dialog_title_material = 4319;
        public static final int abc_cascading_menu_item_layout = 4320;
        public static final int abc_dialog_title_material = 4321;
        public static final int abc_expanded_menu_layout = 4322;
        public static final int abc_list_menu_item_checkbox = 4323;
        public static final int abc_list_menu_item_icon = 4324;
        public static final int abc_list_menu_item_layout = 4325;
        public static final int abc_list_menu_item_radio = 4326;
        public static final int abc_popup_menu_header_item_layout = 4327;
        public static final int abc_popup_menu_item_layout = 4328;
        public static final int abc_screen_content_include = 4329;
        public static final int abc_screen_simple = 4330;
        public static final int abc_screen_simple_overlay_action_mode = 4331;
        public static final int abc_screen_toolbar = 4332;
        public static final int abc_search_dropdown_item_icons_2line = 4333;
        public static final int abc_search_view = 4334;
        public static final int abc_select_dialog_material = 4335;
        public static final int abc_tooltip = 4336;
        /**
         * The activity_ layouts start at 4337 and end with activity_web at 4390. Several share
         * names with id fields of different values, such as activity_setting, here 4378 and in id
         * 3059.
         */
        public static final int activity_agent = 4337;
        public static final int activity_agreement = 4338;
        public static final int activity_auth = 4339;
        public static final int activity_bluebooth = 4340;
        public static final int activity_card_deal = 4341;
        public static final int activity_card_detail = 4342;
        public static final int activity_card_manage = 4343;
        public static final int activity_change_card = 4344;
        public static final int activity_change_pwb = 4345;
        public static final int activity_change_pwd_code = 4346;
        public static final int activity_city_list = 4347;
        public static final int activity_cold = 4348;
        public static final int activity_come = 4349;
        public static final int activity_d0 = 4350;
        public static final int activity_d0_limit = 4351;
        public static final int activity_detail = 4352;
        public static final int activity_easy_photos = 4353;
        public static final int activity_fenqi = 4354;
        public static final int activity_fenqi_list = 4355;
        public static final int activity_fix_photo = 4356;
        public static final int activity_forget = 4357;
        public static final int activity_help = 4358;
        public static final int activity_help_detail = 4359;
        public static final int activity_home_main = 4360;
        public static final int activity_info = 4361;
        public static final int activity_login = 4362;
        public static final int activity_main = 4363;
        /**
         * layout.activity_merchants_join is 4364 while id.activity_merchants_join is 3058; passing
         * one where the other is expected compiles, since both are int.
         */
        public static final int activity_merchants_join = 4364;
        public static final int activity_message = 4365;
        public static final int activity_open = 4366;
        public static final int activity_order = 4367;
        public static final int activity_pay_result = 4368;
        public static final int activity_picture = 4369;
        public static final int activity_picture_upload = 4370;
        public static final int activity_preview_easy_photos = 4371;
        public static final int activity_province_list = 4372;
        public static final int activity_puzzle_easy_photos = 4373;
        public static final int activity_puzzle_selector_easy_photos = 4374;
        public static final int activity_question = 4375;
        public static final int activity_result = 4376;
        public static final int activity_scan_pay = 4377;
        public static final int activity_setting = 4378;
        public static final int activity_sign = 4379;
        public static final int activity_signout = 4380;
        public static final int activity_singn_order = 4381;
        public static final int activity_splash = 4382;
        public static final int activity_status = 4383;
        public static final int activity_take_sign = 4384;
        public static final int activity_together = 4385;
        public static final int activity_trans_detail = 4386;
        public static final int activity_video_result = 4387;
        public static final int activity_wallet = 4388;
        public static final int activity_wallet_add = 4389;
        public static final int activity_web = 4390;
        /**
         * The non-activity app layouts begin at 4391 after activity_web at 4390.
         */
        public static final int ad_dialog_content_layout = 4391;
        public static final int agent_item = 4392;
        public static final int agent_list_item = 4393;
        public static final int agentweb_error_page = 4394;
        public static final int anim_dialog_layout = 4395;
        public static final int camera = 4396;
        public static final int card_fragment = 4397;
        public static final int card_fragment_add = 4398;
        public static final int child_item = 4399;
        public static final int childactivity_camera_view = 4400;
        public static final int common_activity_liveness_silent = 4401;
        public static final int credit_child_item = 4402;
        public static final int credit_parent_item = 4403;
        public static final int custom_dialog = 4404;
        public static final int custom_dialog_progress = 4405;
        public static final int custom_header_bar_view = 4406;
        public static final int custom_list_item_1 = 4407;
        public static final int custom_toast = 4408;
        public static final int custom_view_pager = 4409;
        /**
         * design_ layouts run 4410 to 4424, from design_bottom_navigation_item to
         * design_text_input_start_icon.
         */
        public static final int design_bottom_navigation_item = 4410;
        public static final int design_bottom_sheet_dialog = 4411;
        public static final int design_layout_snackbar = 4412;
        public static final int design_layout_snackbar_include = 4413;
        public static final int design_layout_tab_icon = 4414;
        public static final int design_layout_tab_text = 4415;
        public static final int design_menu_item_action_area = 4416;
        public static final int design_navigation_item = 4417;
        public static final int design_navigation_item_header = 4418;
        public static final int design_navigation_item_separator = 4419;
        public static final int design_navigation_item_subheader = 4420;
        public static final int design_navigation_menu = 4421;
        public static final int design_navigation_menu_item = 4422;
        public static final int design_text_input_end_icon = 4423;
        public static final int design_text_input_start_icon = 4424;
        public static final int dialog_loading_easy_photos = 4425;
        public static final int empty_layout = 4426;
        public static final int error_dialog_layout = 4427;
        public static final int exband_fee_dialog_layout = 4428;
        public static final int fee_child_item = 4429;
        public static final int fee_dialog_layout = 4430;
        public static final int fee_item = 4431;
        public static final int fee_item_select = 4432;
        public static final int fee_parent_item = 4433;
        public static final int fee_question = 4434;
        public static final int fen_item = 4435;
        public static final int fenqi_fee_layout = 4436;
        public static final int focus_item = 4437;
        public static final int fragment_preview_easy_photos = 4438;
        public static final int fragment_text_sticker_easy_photos = 4439;
        /**
         * htjc_ layouts run 4440 to 4447 in source order.
         */
        public static final int htjc_activity_fail = 4440;
        public static final int htjc_activity_livedetect = 4441;
        public static final int htjc_activity_main = 4442;
        public static final int htjc_activity_success = 4443;
        public static final int htjc_countdown_dialog = 4444;
        public static final int htjc_friendlytip_dialog = 4445;
        public static final int htjc_resume_dialog = 4446;
        public static final int htjc_view_null = 4447;
        public static final int id_camera = 4448;
        public static final int include_alertheader = 4449;
        public static final int include_pickerview_topbar = 4450;
        public static final int item_ad_easy_photos = 4451;
        public static final int item_alertbutton = 4452;
        public static final int item_camera_easy_photos = 4453;
        public static final int item_dialog_album_items_easy_photos = 4454;
        public static final int item_preview_photo_easy_photos = 4455;
        public static final int item_preview_selected_photos_easy_photos = 4456;
        public static final int item_puzzle_easy_photos = 4457;
        public static final int item_puzzle_selector_easy_photos = 4458;
        public static final int item_puzzle_selector_preview_easy_photos = 4459;
        public static final int item_rv_photos_easy_photos = 4460;
        public static final int item_select = 4461;
        public static final int item_text_sticker_easy_photos = 4462;
        /**
         * layout_alertview and its four variants take 4463 to 4467, followed by
         * layout_basepickerview at 4468.
         */
        public static final int layout_alertview = 4463;
        public static final int layout_alertview_actionsheet = 4464;
        public static final int layout_alertview_alert = 4465;
        public static final int layout_alertview_alert_horizontal = 4466;
        public static final int layout_alertview_alert_vertical = 4467;
        public static final int layout_basepickerview = 4468;
        public static final int layout_colordialog = 4469;
        public static final int layout_promptdialog = 4470;
        public static final int lelp_item = 4471;
        public static final int list_item_select = 4472;
        public static final int login_dialog = 4473;
        public static final int login_item = 4474;
        public static final int main_fragment = 4475;
        public static final int main_top_bar_layout = 4476;
        public static final int me_fragment = 4477;
        public static final int message_item = 4478;
        public static final int message_layout = 4479;
        public static final int ms_question = 4480;
        /**
         * mtrl_ layouts span 4481 to 4508, from mtrl_alert_dialog to
         * mtrl_picker_text_input_date_range.
         */
        public static final int mtrl_alert_dialog = 4481;
        public static final int mtrl_alert_dialog_actions = 4482;
        public static final int mtrl_alert_dialog_title = 4483;
        public static final int mtrl_alert_select_dialog_item = 4484;
        public static final int mtrl_alert_select_dialog_multichoice = 4485;
        public static final int mtrl_alert_select_dialog_singlechoice = 4486;
        public static final int mtrl_calendar_day = 4487;
        public static final int mtrl_calendar_day_of_week = 4488;
        public static final int mtrl_calendar_days_of_week = 4489;
        public static final int mtrl_calendar_horizontal = 4490;
        public static final int mtrl_calendar_month = 4491;
        public static final int mtrl_calendar_month_labeled = 4492;
        public static final int mtrl_calendar_month_navigation = 4493;
        public static final int mtrl_calendar_months = 4494;
        public static final int mtrl_calendar_vertical = 4495;
        public static final int mtrl_calendar_year = 4496;
        public static final int mtrl_layout_snackbar = 4497;
        public static final int mtrl_layout_snackbar_include = 4498;
        public static final int mtrl_picker_actions = 4499;
        public static final int mtrl_picker_dialog = 4500;
        public static final int mtrl_picker_fullscreen = 4501;
        public static final int mtrl_picker_header_dialog = 4502;
        public static final int mtrl_picker_header_fullscreen = 4503;
        public static final int mtrl_picker_header_selection_text = 4504;
        public static final int mtrl_picker_header_title_text = 4505;
        public static final int mtrl_picker_header_toggle = 4506;
        public static final int mtrl_picker_text_input_date = 4507;
        public static final int mtrl_picker_text_input_date_range = 4508;
        public static final int nature_fee_dialog_layout = 4509;
        /**
         * notification_ layouts span 4510 to 4524.
         */
        public static final int notification_action = 4510;
        public static final int notification_action_tombstone = 4511;
        public static final int notification_media_action = 4512;
        public static final int notification_media_cancel_action = 4513;
        public static final int notification_template_big_media = 4514;
        public static final int notification_template_big_media_custom = 4515;
        public static final int notification_template_big_media_narrow = 4516;
        public static final int notification_template_big_media_narrow_custom = 4517;
        public static final int notification_template_custom_big = 4518;
        public static final int notification_template_icon_group = 4519;
        public static final int notification_template_lines_media = 4520;
        public static final int notification_template_media = 4521;
        public static final int notification_template_media_custom = 4522;
        public static final int notification_template_part_chronometer = 4523;
        public static final int notification_template_part_time = 4524;
        public static final int open_item = 4525;
        public static final int option_item = 4526;
        public static final int options = 4527;
        public static final int order_item = 4528;
        public static final int order_price = 4529;
        public static final int parent_item = 4530;
        public static final int pickerview_options = 4531;
        public static final int pickerview_time = 4532;
        public static final int preference_head = 4533;
        public static final int progress_empty_custom_view = 4534;
        public static final int progress_empty_view = 4535;
        public static final int progress_error_view = 4536;
        public static final int progress_error_view_small = 4537;
        public static final int progress_loading_view = 4538;
        public static final int progressbar = 4539;
        public static final int province_item = 4540;
        /**
         * qmui_ layouts span 4541 to 4553.
         */
        public static final int qmui_bottom_sheet_grid = 4541;
        public static final int qmui_bottom_sheet_grid_item = 4542;
        public static final int qmui_bottom_sheet_grid_item_subscript = 4543;
        public static final int qmui_bottom_sheet_list = 4544;
        public static final int qmui_bottom_sheet_list_item = 4545;
        public static final int qmui_bottom_sheet_list_item_mark = 4546;
        public static final int qmui_common_list_item = 4547;
        public static final int qmui_common_list_item_tip_new_layout = 4548;
        public static final int qmui_dialog_layout = 4549;
        public static final int qmui_empty_view = 4550;
        public static final int qmui_group_list_section_layout = 4551;
        public static final int qmui_popup_layout = 4552;
        public static final int qmui_tip_dialog_layout = 4553;
        public static final int quick_view_load_more = 4554;
        public static final int scan_camera = 4555;
        public static final int search_item = 4556;
        public static final int search_layout = 4557;
        public static final int select_dialog = 4558;
        public static final int select_dialog_item_material = 4559;
        public static final int select_dialog_multichoice_material = 4560;
        public static final int select_dialog_singlechoice_material = 4561;
        public static final int service_dialog_layout = 4562;
        public static final int sign_blue_layout = 4563;
        public static final int special_item = 4564;
        public static final int support_simple_spinner_dropdown_item = 4565;
        /**
         * test_ layouts take 4566 to 4573, then the text_view_ entries 4574 to 4578.
         */
        public static final int test_action_chip = 4566;
        public static final int test_design_checkbox = 4567;
        public static final int test_header = 4568;
        public static final int test_reflow_chipgroup = 4569;
        public static final int test_toolbar = 4570;
        public static final int test_toolbar_custom_background = 4571;
        public static final int test_toolbar_elevation = 4572;
        public static final int test_toolbar_surface = 4573;
        public static final int text_view_with_line_height_from_appearance = 4574;
        public static final int text_view_with_line_height_from_layout = 4575;
        public static final int text_view_with_line_height_from_style = 4576;
        public static final int text_view_with_theme_line_height = 4577;
        public static final int text_view_without_line_height = 4578;
        public static final int toast_layout = 4579;
        public static final int together_item = 4580;
        public static final int top_bar_white_layout = 4581;
        public static final int top_blue_layout = 4582;
        public static final int top_layout = 4583;
        public static final int top_trans_layout = 4584;
        public static final int trans_fragment = 4585;
        public static final int trans_item = 4586;
        public static final int video_dialog_layout = 4587;
        public static final int video_fragment = 4588;
        public static final int viewpager_item = 4589;
        public static final int wallet_item = 4590;
        /**
         * wbcf_ layouts span 4591 to 4599, closing the class at its highest value.
         */
        public static final int wbcf_base_fragment_layout = 4591;
        public static final int wbcf_dialog_layout = 4592;
        public static final int wbcf_face_guide_layout = 4593;
        public static final int wbcf_face_protocol_layout = 4594;
        public static final int wbcf_face_verify_layout = 4595;
        public static final int wbcf_fragment_face_intention = 4596;
        public static final int wbcf_fragment_face_live = 4597;
        public static final int wbcf_title_bar_layout = 4598;
        public static final int wbcf_verify_result_layout = 4599;
    }

    /**
     * main is 4600, one above the last layout value 4599. layout.activity_main is 4363, so the two
     * mains are different constants.
     */
    public static final class menu {
        public static final int main = 4600;
    }

    public static final class plurals {
        /**
         * 4601, one above menu.main; the sole plurals field.
         */
        public static final int mtrl_badge_content_description = 4601;
    }

    /**
     * Values here run from 4284 to 4308, one per line in source order, and start right after the
     * highest id value, 4283. Each field holds the identifier under which an integer resource is
     * found, not the configured number; reading that number needs a lookup such as
     * Resources.getInteger with this value.
     */
    public static final class integer {
        public static final int abc_config_activityDefaultDur = 4284;
        public static final int abc_config_activityShortDur = 4285;
        /**
         * animation_default_duration is 4286; the int is a lookup key, so a duration in
         * milliseconds must be read through Resources and not taken from this field.
         */
        public static final int animation_default_duration = 4286;
        public static final int app_bar_elevation_anim_duration = 4287;
        public static final int bottom_sheet_slide_duration = 4288;
        public static final int cancel_button_image_alpha = 4289;
        public static final int config_tooltipAnimTime = 4290;
        public static final int design_snackbar_text_max_lines = 4291;
        public static final int design_tab_indicator_anim_duration_ms = 4292;
        public static final int hide_password_duration = 4293;
        /**
         * 4294, between hide_password_duration at 4293 and mtrl_badge_max_character_count at 4295.
         */
        public static final int htjc_round_width = 4294;
        public static final int mtrl_badge_max_character_count = 4295;
        public static final int mtrl_btn_anim_delay_ms = 4296;
        public static final int mtrl_btn_anim_duration_ms = 4297;
        public static final int mtrl_calendar_header_orientation = 4298;
        public static final int mtrl_calendar_selection_text_lines = 4299;
        public static final int mtrl_calendar_year_selector_span = 4300;
        public static final int mtrl_card_anim_delay_ms = 4301;
        public static final int mtrl_card_anim_duration_ms = 4302;
        public static final int mtrl_chip_anim_duration = 4303;
        public static final int mtrl_tab_indicator_anim_duration_ms = 4304;
        /**
         * photos_columns_easy_photos is 4305, three below the class maximum at
         * status_bar_notification_info_maxnum, 4308.
         */
        public static final int photos_columns_easy_photos = 4305;
        public static final int qmui_anim_duration = 4306;
        public static final int show_password_duration = 4307;
        public static final int status_bar_notification_info_maxnum = 4308;
    }

    /**
     * Values here run from 2972 to 4283 and name view ids. The entries shown from ALT to
     * bannerContainer climb in source order from 2972 to 3112, while the block that follows is
     * declared out of value order, so only the field itself gives a value.
     */
    public static final class id {
        /**
         * Upper-case names come first by value: ALT is 2972, and the block of such names runs to
         * TOP_START at 2998 before accelerate at 2999.
         */
        public static final int ALT = 2972;
        public static final int BOTTOM_END = 2973;
        public static final int BOTTOM_START = 2974;
        public static final int BaseQuickAdapter_databinding_support = 2975;
        public static final int BaseQuickAdapter_dragging_support = 2976;
        public static final int BaseQuickAdapter_swiping_support = 2977;
        public static final int BaseQuickAdapter_viewholder_support = 2978;
        public static final int CTRL = 2979;
        /**
         * Circle is 2980 and RoundRect 2990, with the mixed-case names sorting among the
         * upper-case ones.
         */
        public static final int Circle = 2980;
        public static final int DescPoVSId = 2981;
        public static final int DescSelVSBody = 2982;
        public static final int DescSelVSId = 2983;
        public static final int FUNCTION = 2984;
        public static final int GreenSurface = 2985;
        public static final int META = 2986;
        public static final int NO_DEBUG = 2987;
        public static final int PictureHintTxtLeft = 2988;
        public static final int PreviewHintTxt = 2989;
        public static final int RoundRect = 2990;
        public static final int SHIFT = 2991;
        public static final int SHOW_ALL = 2992;
        public static final int SHOW_PATH = 2993;
        public static final int SHOW_PROGRESS = 2994;
        public static final int SYM = 2995;
        public static final int SurfaceView1 = 2996;
        public static final int TOP_END = 2997;
        public static final int TOP_START = 2998;
        public static final int accelerate = 2999;
        public static final int accessibility_action_clickable_span = 3000;
        /**
         * Numeric suffixes are ordered as text, not as numbers: action_0 is 3001, action_1 3002,
         * action_10 3003 and so on to action_19 at 3012.
         */
        public static final int accessibility_custom_action_0 = 3001;
        public static final int accessibility_custom_action_1 = 3002;
        public static final int accessibility_custom_action_10 = 3003;
        public static final int accessibility_custom_action_11 = 3004;
        public static final int accessibility_custom_action_12 = 3005;
        public static final int accessibility_custom_action_13 = 3006;
        public static final int accessibility_custom_action_14 = 3007;
        public static final int accessibility_custom_action_15 = 3008;
        public static final int accessibility_custom_action_16 = 3009;
        public static final int accessibility_custom_action_17 = 3010;
        public static final int accessibility_custom_action_18 = 3011;
        public static final int accessibility_custom_action_19 = 3012;
        /**
         * accessibility_custom_action_2 is 3013, not 3003; after _2 come _20 to _29 at 3014 to
         * 3023, then _3 at 3024, _30 3025, _31 3026 and _4 to _9 at 3027 to 3032. Code that builds
         * these ids as a base plus n would pick the wrong view.
         */
        public static final int accessibility_custom_action_2 = 3013;
        public static final int accessibility_custom_action_20 = 3014;
        public static final int accessibility_custom_action_21 = 3015;
        public static final int accessibility_custom_action_22 = 3016;
        public static final int accessibility_custom_action_23 = 3017;
        public static final int accessibility_custom_action_24 = 3018;
        public static final int accessibility_custom_action_25 = 3019;
        public static final int accessibility_custom_action_26 = 3020;
        public static final int accessibility_custom_action_27 = 3021;
        public static final int accessibility_custom_action_28 = 3022;
        public static final int accessibility_custom_action_29 = 3023;
        public static final int accessibility_custom_action_3 = 3024;
        public static final int accessibility_custom_action_30 = 3025;
        public static final int accessibility_custom_action_31 = 3026;
        public static final int accessibility_custom_action_4 = 3027;
        public static final int accessibility_custom_action_5 = 3028;
        public static final int accessibility_custom_action_6 = 3029;
        public static final int accessibility_custom_action_7 = 3030;
        public static final int accessibility_custom_action_8 = 3031;
        public static final int accessibility_custom_action_9 = 3032;
        /**
         * acq_num is 3033 and action0 3034, ending the accessibility run and starting the action_
         * ids.
         */
        public static final int acq_num = 3033;
        public static final int action0 = 3034;
        public static final int action_bar = 3035;
        public static final int action_bar_activity_content = 3036;
        public static final int action_bar_container = 3037;
        public static final int action_bar_root = 3038;
        public static final int action_bar_spinner = 3039;
        public static final int action_bar_subtitle = 3040;
        public static final int action_bar_title = 3041;
        public static final int action_container = 3042;
        public static final int action_context_bar = 3043;
        public static final int action_divider = 3044;
        public static final int action_image = 3045;
        public static final int action_menu_divider = 3046;
        public static final int action_menu_presenter = 3047;
        public static final int action_mode_bar = 3048;
        public static final int action_mode_bar_stub = 3049;
        public static final int action_mode_close_button = 3050;
        public static final int action_range = 3051;
        public static final int action_settings = 3052;
        public static final int action_text = 3053;
        public static final int action_tip = 3054;
        public static final int actionbar = 3055;
        public static final int actions = 3056;
        public static final int activity_chooser_view_content = 3057;
        public static final int activity_merchants_join = 3058;
        public static final int activity_setting = 3059;
        public static final int ad_container = 3060;
        public static final int ad_dot_now = 3061;
        public static final int ad_frame_easy_photos = 3062;
        public static final int ad_root_content = 3063;
        public static final int ad_viewpager = 3064;
        public static final int add = 3065;
        /**
         * agent_ ids run 3066 to 3072; agent_list is 3067 while layout.agent_list_item is 4393.
         */
        public static final int agent_firm = 3066;
        public static final int agent_list = 3067;
        public static final int agent_model = 3068;
        public static final int agent_num = 3069;
        public static final int agent_number = 3070;
        public static final int agent_sn = 3071;
        public static final int agent_type = 3072;
        public static final int agentweb_webview_id = 3073;
        public static final int alertButtonListView = 3074;
        public static final int alertTitle = 3075;
        public static final int aligned = 3076;
        public static final int alipay = 3077;
        public static final int all = 3078;
        public static final int always = 3079;
        public static final int amount = 3080;
        public static final int anchor_bottom = 3081;
        public static final int anchor_top = 3082;
        public static final int anim_back_view = 3083;
        public static final int anim_container = 3084;
        public static final int animateToEnd = 3085;
        public static final int animateToStart = 3086;
        public static final int arrow_down = 3087;
        public static final int arrow_up = 3088;
        public static final int asConfigured = 3089;
        public static final int async = 3090;
        public static final int auto = 3091;
        public static final int autoComplete = 3092;
        public static final int autoCompleteToEnd = 3093;
        public static final int autoCompleteToStart = 3094;
        public static final int auto_focus = 3095;
        /**
         * back 3096 and back_tag 3097 are adjacent, the shorter name one lower.
         */
        public static final int back = 3096;
        public static final int back_tag = 3097;
        /**
         * id.background is 3098 and attr.background 151; both can be in scope at once only when at
         * least one is written with its class.
         */
        public static final int background = 3098;
        /**
         * bank_ ids run 3099 to 3111 in source order, from bank_bianji to bank_status.
         */
        public static final int bank_bianji = 3099;
        public static final int bank_branch = 3100;
        public static final int bank_card = 3101;
        public static final int bank_city = 3102;
        public static final int bank_icon = 3103;
        public static final int bank_name = 3104;
        public static final int bank_number = 3105;
        public static final int bank_number_tag = 3106;
        public static final int bank_person_name = 3107;
        public static final int bank_phone = 3108;
        public static final int bank_pro = 3109;
        public static final int bank_select = 3110;
        public static final int bank_status = 3111;
        public static final int bannerContainer = 3112;
        /**
         * Declared straight after bannerContainer at 3112 but holding 4276, so this line starts a
         * block that jumps in value and then runs out of order.
         */
        public static final int yanzhengma = 4276;
        public static final int year = 4277;
        public static final int yesterday_count = 4278;
        /**
         * Non-ASCII identifiers are legal Java letters, so the source must be compiled with an
         * encoding that keeps them intact. These three hold the highest id values: 字母 is 4281, 数字
         * 4282 and 符号 4283, an order that differs from the source order shown here.
         */
        public static final int 数字 = 4282;
        public static final int 符号 = 4283;
        public static final int 字母 = 4281;
        /**
         * The wbcf_ ids run 4227 to 4268 in source order, from wbcf_live_preview_mask to
         * wbcf_will_tip, below the yanzhengma entries declared before them.
         */
        public static final int wbcf_live_preview_mask = 4227;
        public static final int wbcf_live_tip_tv = 4228;
        public static final int wbcf_network_retry_tip = 4229;
        public static final int wbcf_permission_reason = 4230;
        public static final int wbcf_permission_tip = 4231;
        public static final int wbcf_permission_tip_rl = 4232;
        public static final int wbcf_protocal_btn = 4233;
        public static final int wbcf_protocal_title_bar = 4234;
        public static final int wbcf_protocol_back = 4235;
        public static final int wbcf_protocol_cb_b = 4236;
        public static final int wbcf_protocol_confirm_b = 4237;
        public static final int wbcf_protocol_detail_ll_b = 4238;
        public static final int wbcf_protocol_left_button = 4239;
        public static final int wbcf_protocol_title_b = 4240;
        public static final int wbcf_protocol_title_img = 4241;
        public static final int wbcf_protocol_title_text = 4242;
        public static final int wbcf_protocol_title_text1 = 4243;
        public static final int wbcf_protocol_title_text1_ll = 4244;
        public static final int wbcf_protocol_title_text2 = 4245;
        public static final int wbcf_protocol_title_text2_ll = 4246;
        public static final int wbcf_protocol_title_text3 = 4247;
        public static final int wbcf_protocol_title_text3_ll = 4248;
        public static final int wbcf_protocol_title_text_ll = 4249;
        public static final int wbcf_protocol_webview = 4250;
        public static final int wbcf_right_button = 4251;
        public static final int wbcf_right_image = 4252;
        public static final int wbcf_right_text = 4253;
        public static final int wbcf_root_view = 4254;
        public static final int wbcf_statusbar_view = 4255;
        public static final int wbcf_title_bar = 4256;
        public static final int wbcf_toast_height = 4257;
        public static final int wbcf_translucent_view = 4258;
        public static final int wbcf_will_audio_rl = 4259;
        public static final int wbcf_will_count_down_rl = 4260;
        public static final int wbcf_will_count_down_tv = 4261;
        public static final int wbcf_will_detect_wv = 4262;
        public static final int wbcf_will_express_bg = 4263;
        public static final int wbcf_will_express_text_rl = 4264;
        public static final int wbcf_will_express_tv = 4265;
        public static final int wbcf_will_playing_ani = 4266;
        public static final int wbcf_will_playing_text = 4267;
        public static final int wbcf_will_tip = 4268;
        /**
         * web 4269 to wrap_content 4275 continue one per line after the wbcf_ run.
         */
        public static final int web = 4269;
        public static final int web_parent_layout_id = 4270;
        public static final int wechat = 4271;
        public static final int width = 4272;
        public static final int withText = 4273;
        public static final int wrap = 4274;
        public static final int wrap_content = 4275;
        /**
         * Declared last but not highest: zero is 4279 and zero_zero 4280, while the top id value,
         * 4283, is on a line further up.
         */
        public static final int zero = 4279;
        public static final int zero_zero = 4280;
    }


    /**
     * Values here run from 2337 to 2698 and name drawable resources, one per line in source order
     * across the checked runs, for example abc_ab_share_pack_mtrl_alpha 2337 and
     * ic_settings_easy_photos 2698.
     */
    public static final class drawable {
        public static final int abc_ab_share_pack_mtrl_alpha = 2337;
        public static final int abc_action_bar_item_background_material = 2338;
        public static final int abc_btn_borderless_material = 2339;
        public static final int abc_btn_check_material = 2340;
        public static final int abc_btn_check_material_anim = 2341;
        /**
         * The suffixes _000 and _015 are zero-padded, so text order matches number order and the
         * pair stays at 2342 and 2343.
         */
        public static final int abc_btn_check_to_on_mtrl_000 = 2342;
        public static final int abc_btn_check_to_on_mtrl_015 = 2343;
        public static final int abc_btn_colored_material = 2344;
        public static final int abc_btn_default_mtrl_shape = 2345;
        public static final int abc_btn_radio_material = 2346;
        public static final int abc_btn_radio_material_anim = 2347;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2348;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2349;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2350;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2351;
        public static final int abc_cab_background_internal_bg = 2352;
        public static final int abc_cab_background_top_material = 2353;
        public static final int abc_cab_background_top_mtrl_alpha = 2354;
        public static final int abc_control_background_material = 2355;
        public static final int abc_dialog_material_background = 2356;
        public static final int abc_edit_text_material = 2357;
        public static final int abc_ic_ab_back_material = 2358;
        public static final int abc_ic_arrow_drop_right_black_24dp = 2359;
        public static final int abc_ic_clear_material = 2360;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2361;
        public static final int abc_ic_go_search_api_material = 2362;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2363;
        public static final int abc_ic_menu_cut_mtrl_alpha = 2364;
        public static final int abc_ic_menu_overflow_material = 2365;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2366;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2367;
        public static final int abc_ic_menu_share_mtrl_alpha = 2368;
        public static final int abc_ic_search_api_material = 2369;
        public static final int abc_ic_star_black_16dp = 2370;
        public static final int abc_ic_star_black_36dp = 2371;
        public static final int abc_ic_star_black_48dp = 2372;
        public static final int abc_ic_star_half_black_16dp = 2373;
        public static final int abc_ic_star_half_black_36dp = 2374;
        public static final int abc_ic_star_half_black_48dp = 2375;
        public static final int abc_ic_voice_search_api_material = 2376;
        public static final int abc_item_background_holo_dark = 2377;
        public static final int abc_item_background_holo_light = 2378;
        public static final int abc_list_divider_material = 2379;
        public static final int abc_list_divider_mtrl_alpha = 2380;
        public static final int abc_list_focused_holo = 2381;
        public static final int abc_list_longpressed_holo = 2382;
        public static final int abc_list_pressed_holo_dark = 2383;
        public static final int abc_list_pressed_holo_light = 2384;
        public static final int abc_list_selector_background_transition_holo_dark = 2385;
        public static final int abc_list_selector_background_transition_holo_light = 2386;
        public static final int abc_list_selector_disabled_holo_dark = 2387;
        public static final int abc_list_selector_disabled_holo_light = 2388;
        public static final int abc_list_selector_holo_dark = 2389;
        public static final int abc_list_selector_holo_light = 2390;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2391;
        public static final int abc_popup_background_mtrl_mult = 2392;
        public static final int abc_ratingbar_indicator_material = 2393;
        public static final int abc_ratingbar_material = 2394;
        public static final int abc_ratingbar_small_material = 2395;
        public static final int abc_scrubber_control_off_mtrl_alpha = 2396;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2397;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2398;
        public static final int abc_scrubber_primary_mtrl_alpha = 2399;
        public static final int abc_scrubber_track_mtrl_alpha = 2400;
        public static final int abc_seekbar_thumb_material = 2401;
        public static final int abc_seekbar_tick_mark_material = 2402;
        public static final int abc_seekbar_track_material = 2403;
        public static final int abc_spinner_mtrl_am_alpha = 2404;
        public static final int abc_spinner_textfield_background_material = 2405;
        public static final int abc_switch_thumb_material = 2406;
        public static final int abc_switch_track_mtrl_alpha = 2407;
        public static final int abc_tab_indicator_material = 2408;
        public static final int abc_tab_indicator_mtrl_alpha = 2409;
        public static final int abc_text_cursor_material = 2410;
        public static final int abc_text_select_handle_left_mtrl_dark = 2411;
        public static final int abc_text_select_handle_left_mtrl_light = 2412;
        public static final int abc_text_select_handle_middle_mtrl_dark = 2413;
        public static final int abc_text_select_handle_middle_mtrl_light = 2414;
        public static final int abc_text_select_handle_right_mtrl_dark = 2415;
        public static final int abc_text_select_handle_right_mtrl_light = 2416;
        public static final int abc_textfield_activated_mtrl_alpha = 2417;
        public static final int abc_textfield_default_mtrl_alpha = 2418;
        public static final int abc_textfield_search_activated_mtrl_alpha = 2419;
        public static final int abc_textfield_search_default_mtrl_alpha = 2420;
        public static final int abc_textfield_search_material = 2421;
        /**
         * abc_vector_test at 2422 is the last abc_ drawable; ad_test follows at 2423.
         */
        public static final int abc_vector_test = 2422;
        public static final int ad_test = 2423;
        public static final int agent_bg = 2424;
        /**
         * drawable.arrow_down is 2425 while id.arrow_down is 3087; the names match but they belong
         * to different kinds.
         */
        public static final int arrow_down = 2425;
        public static final int arrow_down_blue = 2426;
        public static final int arrow_right = 2427;
        public static final int arrow_right_y = 2428;
        public static final int arrow_up_grey = 2429;
        public static final int arrrow = 2430;
        public static final int avd_hide_password = 2431;
        public static final int avd_show_password = 2432;
        public static final int back_green = 2433;
        public static final int background_gray = 2434;
        public static final int bar_color = 2435;
        public static final int bbxx = 2436;
        public static final int bg_actionsheet_cancel = 2437;
        public static final int bg_actionsheet_header = 2438;
        public static final int bg_alertbutton_bottom = 2439;
        public static final int bg_alertbutton_left = 2440;
        public static final int bg_alertbutton_none = 2441;
        public static final int bg_alertbutton_right = 2442;
        public static final int bg_alertview_alert = 2443;
        public static final int bg_dialog_album_items_background_easy_photos = 2444;
        public static final int bg_dialog_loading_easy_photos = 2445;
        public static final int bg_dialog_white = 2446;
        public static final int bg_main = 2447;
        public static final int bg_menu_done_easy_photos = 2448;
        public static final int bg_second_level_menu_easy_photos = 2449;
        public static final int bg_seek_bar_alpha_easy_photos = 2450;
        public static final int bg_select_false_easy_photos = 2451;
        public static final int bg_select_false_unable_easy_photos = 2452;
        public static final int bg_select_true_easy_photos = 2453;
        public static final int bg_selected_frame_easy_photos = 2454;
        public static final int bg_selected_frame_puzzle_easy_photos = 2455;
        public static final int bg_text_sticker_editor_easy_photos = 2456;
        public static final int bg_white = 2457;
        public static final int bg_white_big = 2458;
        public static final int bkyh = 2459;
        public static final int blind = 2460;
        public static final int bt_err_bg = 2461;
        public static final int bt_fail_bg = 2462;
        public static final int btn_back = 2463;
        public static final int btn_check_bg = 2464;
        public static final int btn_check_off = 2465;
        public static final int btn_check_off_press = 2466;
        public static final int btn_check_on = 2467;
        public static final int btn_check_on_press = 2468;
        public static final int btn_check_p = 2469;
        public static final int btn_checkbox_checked_mtrl = 2470;
        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2471;
        public static final int btn_checkbox_unchecked_mtrl = 2472;
        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2473;
        /**
         * The btn_ drawables come in threes of _bg, _n and _p, as btn_login_bg 2474, btn_login_n
         * 2475, btn_login_p 2476, so the _bg entry is one below its _n entry in this listing.
         */
        public static final int btn_login_bg = 2474;
        public static final int btn_login_n = 2475;
        public static final int btn_login_p = 2476;
        public static final int btn_next_bg = 2477;
        public static final int btn_next_n = 2478;
        public static final int btn_next_p = 2479;
        public static final int btn_photo_bg = 2480;
        public static final int btn_photo_n = 2481;
        public static final int btn_photo_p = 2482;
        public static final int btn_radio_off_mtrl = 2483;
        public static final int btn_radio_off_to_on_mtrl_animation = 2484;
        public static final int btn_radio_on_mtrl = 2485;
        public static final int btn_radio_on_to_off_mtrl_animation = 2486;
        public static final int btn_reaction_bg = 2487;
        public static final int btn_reaction_n = 2488;
        public static final int btn_reaction_p = 2489;
        public static final int btn_setting_bg = 2490;
        public static final int btn_setting_n = 2491;
        public static final int btn_setting_p = 2492;
        public static final int business = 2493;
        public static final int business_fee_bg = 2494;
        public static final int buy = 2495;
        public static final int cancle_bg = 2496;
        public static final int cancle_no = 2497;
        public static final int cancle_yes = 2498;
        public static final int card = 2499;
        public static final int card_back = 2500;
        public static final int card_bg = 2501;
        public static final int checkbox_checked = 2502;
        public static final int checkbox_style = 2503;
        public static final int cj = 2504;
        public static final int cjwt_bg = 2505;
        public static final int cold_corners_bottom = 2506;
        public static final int common_background = 2507;
        public static final int common_ic_closeto_silent = 2508;
        public static final int common_ic_detection_silent = 2509;
        public static final int common_ic_faraway_silent = 2510;
        public static final int common_ic_notice_silent = 2511;
        public static final int compare_erro_bg = 2512;
        public static final int compare_right_bg = 2513;
        public static final int credit_bg = 2514;
        public static final int credit_et_bg = 2515;
        public static final int creditcard = 2516;
        public static final int custom_progress_primary = 2517;
        public static final int custom_toast_bg = 2518;
        public static final int d0_e = 2519;
        public static final int d0_t = 2520;
        public static final int de_et = 2521;
        public static final int design_bottom_navigation_item_background = 2522;
        public static final int design_fab_background = 2523;
        public static final int design_ic_visibility = 2524;
        public static final int design_ic_visibility_off = 2525;
        public static final int design_password_eye = 2526;
        public static final int design_snackbar_background = 2527;
        public static final int dialog_border = 2528;
        /**
         * drawable.divider is 2529 and attr.divider is 354.
         */
        public static final int divider = 2529;
        public static final int dot_def = 2530;
        public static final int dot_now = 2531;
        public static final int dot_white_bg = 2532;
        public static final int drawer_shadow = 2533;
        public static final int duiyu = 2534;
        public static final int emblem = 2535;
        public static final int empty = 2536;
        public static final int erro_bg = 2537;
        public static final int error_border = 2538;
        public static final int et_bg = 2539;
        public static final int eye = 2540;
        public static final int face_frame = 2541;
        public static final int fail = 2542;
        public static final int fee_bg = 2543;
        public static final int fee_bg_false = 2544;
        public static final int fee_border = 2545;
        public static final int fee_iv_icon = 2546;
        public static final int fenqi = 2547;
        public static final int fq_bg = 2548;
        public static final int fq_result = 2549;
        public static final int fxyy = 2550;
        public static final int get_ver_code_btn_bg = 2551;
        public static final int headuser = 2552;
        public static final int horn = 2553;
        public static final int house = 2554;
        /**
         * htjc_ drawables span 2555 to 2632 in source order.
         */
        public static final int htjc_anim_livedetect_flickering = 2555;
        public static final int htjc_anim_livedetect_succeed = 2556;
        public static final int htjc_bagpic = 2557;
        public static final int htjc_blink_close = 2558;
        public static final int htjc_btn_again = 2559;
        public static final int htjc_btn_again_hover = 2560;
        public static final int htjc_btn_again_selector = 2561;
        public static final int htjc_btn_return = 2562;
        public static final int htjc_btn_return_hover = 2563;
        public static final int htjc_btn_return_selector = 2564;
        public static final int htjc_btn_start = 2565;
        public static final int htjc_btn_start_selecter = 2566;
        public static final int htjc_dark = 2567;
        public static final int htjc_down = 2568;
        public static final int htjc_fail = 2569;
        public static final int htjc_fail_face = 2570;
        public static final int htjc_hazy_blue = 2571;
        public static final int htjc_hazy_face = 2572;
        public static final int htjc_ic_launcher = 2573;
        public static final int htjc_img = 2574;
        /**
         * htjc_img_count_1 to _3 hold 2575 to 2577, one per digit, since the suffixes stay single
         * digits.
         */
        public static final int htjc_img_count_1 = 2575;
        public static final int htjc_img_count_2 = 2576;
        public static final int htjc_img_count_3 = 2577;
        public static final int htjc_img_dialog_bg = 2578;
        public static final int htjc_img_dialog_bg_1 = 2579;
        public static final int htjc_img_error_bg = 2580;
        public static final int htjc_img_error_bg_1 = 2581;
        public static final int htjc_img_info_bg = 2582;
        public static final int htjc_img_info_bg_1 = 2583;
        public static final int htjc_img_look_bg = 2584;
        public static final int htjc_img_look_bg_1 = 2585;
        /**
         * htjc_img_succeed_0 to _5 hold 2586 to 2591, so frame k is 2586 plus k for k from 0 to 5;
         * adding a frame 10 would break that rule, as the loading frames below show.
         */
        public static final int htjc_img_succeed_0 = 2586;
        public static final int htjc_img_succeed_1 = 2587;
        public static final int htjc_img_succeed_2 = 2588;
        public static final int htjc_img_succeed_3 = 2589;
        public static final int htjc_img_succeed_4 = 2590;
        public static final int htjc_img_succeed_5 = 2591;
        public static final int htjc_img_succeed_bg = 2592;
        public static final int htjc_img_succeed_bg_1 = 2593;
        public static final int htjc_img_success = 2594;
        public static final int htjc_img_titleinfo_bg = 2595;
        public static final int htjc_img_wait = 2596;
        public static final int htjc_img_waitingbg = 2597;
        public static final int htjc_img_waitingbg1 = 2598;
        public static final int htjc_left = 2599;
        public static final int htjc_line2 = 2600;
        public static final int htjc_live_rocket = 2601;
        public static final int htjc_main_dcim = 2602;
        public static final int htjc_main_dcim_hover = 2603;
        public static final int htjc_main_dcim_selector = 2604;
        public static final int htjc_main_face = 2605;
        public static final int htjc_main_face_frame = 2606;
        public static final int htjc_main_glasses = 2607;
        public static final int htjc_main_start = 2608;
        public static final int htjc_main_start_bak = 2609;
        public static final int htjc_main_start_hover = 2610;
        public static final int htjc_main_start_hover_bak = 2611;
        public static final int htjc_main_start_selector = 2612;
        public static final int htjc_main_sun = 2613;
        public static final int htjc_miaodaianim = 2614;
        public static final int htjc_miaodaianimblink = 2615;
        public static final int htjc_miaodaianimleft = 2616;
        public static final int htjc_miaodaianimnod = 2617;
        public static final int htjc_miaodaianimopenmouth = 2618;
        public static final int htjc_miaodaianimright = 2619;
        public static final int htjc_music_list_edit_checkbox_normal = 2620;
        public static final int htjc_music_list_edit_checkbox_pressed = 2621;
        public static final int htjc_normal = 2622;
        public static final int htjc_openmouth_open = 2623;
        public static final int htjc_progress1 = 2624;
        public static final int htjc_progress2 = 2625;
        public static final int htjc_progress_horizontal = 2626;
        public static final int htjc_remind_bg = 2627;
        public static final int htjc_remind_bg_bak = 2628;
        public static final int htjc_right = 2629;
        public static final int htjc_slog = 2630;
        public static final int htjc_success = 2631;
        public static final int htjc_success_frame = 2632;
        public static final int htjc_title_return = 2633;
        public static final int htjc_up = 2634;
        public static final int ic_album_item_choose_easy_photos = 2635;
        public static final int ic_album_items_name_easy_photos = 2636;
        public static final int ic_arrow_back_easy_photos = 2637;
        public static final int ic_arrow_down_easy_photos = 2638;
        public static final int ic_arrow_up_easy_photos = 2639;
        public static final int ic_black_easy_photos = 2640;
        public static final int ic_blue_easy_photos = 2641;
        public static final int ic_calendar_black_24dp = 2642;
        public static final int ic_camera_easy_photos = 2643;
        public static final int ic_check_white_48dp = 2644;
        public static final int ic_clear_black_24dp = 2645;
        public static final int ic_clear_easy_photos = 2646;
        public static final int ic_clear_white_48dp = 2647;
        /**
         * Loading frames sort as text: ic_customer_loading1 is 2648, loading10 2649, loading11
         * 2650, loading12 2651, then loading2 2652 up to loading9 2659. Frame n is therefore not
         * 2647 plus n, and an animation built by arithmetic on these values would play out of
         * order.
         */
        public static final int ic_customer_loading1 = 2648;
        public static final int ic_customer_loading10 = 2649;
        public static final int ic_customer_loading11 = 2650;
        public static final int ic_customer_loading12 = 2651;
        public static final int ic_customer_loading2 = 2652;
        public static final int ic_customer_loading3 = 2653;
        public static final int ic_customer_loading4 = 2654;
        public static final int ic_customer_loading5 = 2655;
        public static final int ic_customer_loading6 = 2656;
        public static final int ic_customer_loading7 = 2657;
        public static final int ic_customer_loading8 = 2658;
        public static final int ic_customer_loading9 = 2659;
        public static final int ic_cyan_easy_photos = 2660;
        public static final int ic_delete_easyy_photos = 2661;
        public static final int ic_edit_black_24dp = 2662;
        public static final int ic_edit_easy_photos = 2663;
        public static final int ic_error_outline_white_48dp = 2664;
        public static final int ic_gray_easy_photos = 2665;
        public static final int ic_green_easy_photos = 2666;
        public static final int ic_home_nor = 2667;
        public static final int ic_home_sel = 2668;
        public static final int ic_info_outline_white_48dp = 2669;
        public static final int ic_keyboard_arrow_left_black_24dp = 2670;
        public static final int ic_keyboard_arrow_right_black_24dp = 2671;
        /**
         * ic_launcher and its variants take 2672 to 2676, with _background, _bak, _foreground and
         * _round after the base.
         */
        public static final int ic_launcher = 2672;
        public static final int ic_launcher_background = 2673;
        public static final int ic_launcher_bak = 2674;
        public static final int ic_launcher_foreground = 2675;
        public static final int ic_launcher_round = 2676;
        public static final int ic_me_nor = 2677;
        public static final int ic_me_sel = 2678;
        public static final int ic_menu_arrow_down_black_24dp = 2679;
        public static final int ic_menu_arrow_up_black_24dp = 2680;
        public static final int ic_mtrl_checked_circle = 2681;
        public static final int ic_mtrl_chip_checked_black = 2682;
        public static final int ic_mtrl_chip_checked_circle = 2683;
        public static final int ic_mtrl_chip_close_circle = 2684;
        public static final int ic_notifications_easy_photos = 2685;
        public static final int ic_orange_easy_photos = 2686;
        public static final int ic_play_easy_photos = 2687;
        public static final int ic_purple_easy_photos = 2688;
        public static final int ic_puzzle_corner_easy_photos = 2689;
        public static final int ic_puzzle_flip_easy_photos = 2690;
        public static final int ic_puzzle_mirror_easy_photos = 2691;
        public static final int ic_puzzle_padding_easy_photos = 2692;
        public static final int ic_puzzle_replace_easy_photos = 2693;
        public static final int ic_puzzle_rotate_easy_photos = 2694;
        public static final int ic_red_easy_photos = 2695;
        public static final int ic_selector_easy_photos = 2696;
        public static final int ic_selector_true_easy_photos = 2697;
        public static final int ic_settings_easy_photos = 2698;
    }
  /**
   * Values here run from 77 to 482 and name attributes, the lowest block in the class. Many names
   * match styleable suffixes but the values differ, so an attr constant cannot replace the
   * styleable one with the same suffix.
   */
  public static final class attr {
    /**
     * The upper-case QMUI attrs fill 77 to 88, ahead of the lower-case names that start with
     * actionBarDivider at 89.
     */
    public static final int QMUIButtonStyle = 77;

    public static final int QMUICommonListItemViewStyle = 78;

    public static final int QMUIGroupListSectionViewStyle = 79;

    public static final int QMUIGroupListViewStyle = 80;

    public static final int QMUILoadingStyle = 81;

    public static final int QMUIPullRefreshLayoutStyle = 82;

    public static final int QMUIQQFaceStyle = 83;

    public static final int QMUIRadiusImageViewStyle = 84;

    public static final int QMUITabSegmentStyle = 85;

    public static final int QMUITipNewStyle = 86;

    public static final int QMUITipPointStyle = 87;

    public static final int QMUITopBarStyle = 88;

    public static final int actionBarDivider = 89;

    public static final int actionBarItemBackground = 90;

    public static final int actionBarPopupTheme = 91;

    public static final int actionBarSize = 92;

    public static final int actionBarSplitStyle = 93;

    public static final int actionBarStyle = 94;

    public static final int actionBarTabBarStyle = 95;

    public static final int actionBarTabStyle = 96;

    public static final int actionBarTabTextStyle = 97;

    public static final int actionBarTheme = 98;

    public static final int actionBarWidgetTheme = 99;

    public static final int actionButtonStyle = 100;

    public static final int actionDropDownStyle = 101;

    public static final int actionLayout = 102;

    public static final int actionMenuTextAppearance = 103;

    public static final int actionMenuTextColor = 104;

    public static final int actionModeBackground = 105;

    public static final int actionModeCloseButtonStyle = 106;

    public static final int actionModeCloseDrawable = 107;

    public static final int actionModeCopyDrawable = 108;

    public static final int actionModeCutDrawable = 109;

    public static final int actionModeFindDrawable = 110;

    public static final int actionModePasteDrawable = 111;

    public static final int actionModePopupWindowStyle = 112;

    public static final int actionModeSelectAllDrawable = 113;

    public static final int actionModeShareDrawable = 114;

    public static final int actionModeSplitBackground = 115;

    public static final int actionModeStyle = 116;

    public static final int actionModeWebSearchDrawable = 117;

    public static final int actionOverflowButtonStyle = 118;

    public static final int actionOverflowMenuStyle = 119;

    /**
     * actionProviderClass 120, actionTextColorAlpha 121 and actionViewClass 122 fall after
     * actionOverflowMenuStyle 119 in source and value alike.
     */
    public static final int actionProviderClass = 120;

    public static final int actionTextColorAlpha = 121;

    public static final int actionViewClass = 122;

    public static final int activityChooserViewStyle = 123;

    public static final int actualImageScaleType = 124;

    public static final int actualImageUri = 125;

    public static final int alertDialogButtonGroupStyle = 126;

    public static final int alertDialogCenterButtons = 127;

    public static final int alertDialogStyle = 128;

    public static final int alertDialogTheme = 129;

    public static final int allowStacking = 130;

    public static final int alpha = 131;

    public static final int alphabeticModifiers = 132;

    public static final int altSrc = 133;

    public static final int animate_relativeTo = 134;

    public static final int animationMode = 135;

    public static final int animation_duration = 136;

    public static final int appBarLayoutStyle = 137;

    public static final int applyMotionScene = 138;

    public static final int arcMode = 139;

    public static final int arrowHeadLength = 140;

    public static final int arrowShaftLength = 141;

    public static final int assetName = 142;

    public static final int attributeName = 143;

    public static final int autoCompleteTextViewStyle = 144;

    public static final int autoSizeMaxTextSize = 145;

    public static final int autoSizeMinTextSize = 146;

    public static final int autoSizePresetSizes = 147;

    public static final int autoSizeStepGranularity = 148;

    public static final int autoSizeTextType = 149;

    public static final int autoTransition = 150;

    /**
     * attr.background is 151 and backgroundColor 152; the background-prefixed attrs run to
     * backgroundTintMode at 162.
     */
    public static final int background = 151;

    public static final int backgroundColor = 152;

    public static final int backgroundImage = 153;

    public static final int backgroundInsetBottom = 154;

    public static final int backgroundInsetEnd = 155;

    public static final int backgroundInsetStart = 156;

    public static final int backgroundInsetTop = 157;

    public static final int backgroundOverlayColorAlpha = 158;

    public static final int backgroundSplit = 159;

    public static final int backgroundStacked = 160;

    public static final int backgroundTint = 161;

    public static final int backgroundTintMode = 162;

    public static final int badgeGravity = 163;

    public static final int badgeStyle = 164;

    public static final int badgeTextColor = 165;

    public static final int barLength = 166;

    public static final int barrierAllowsGoneWidgets = 167;

    public static final int barrierDirection = 168;

    public static final int barrierMargin = 169;

    public static final int behavior_autoHide = 170;

    public static final int behavior_autoShrink = 171;

    public static final int behavior_expandedOffset = 172;

    public static final int behavior_fitToContents = 173;

    public static final int behavior_halfExpandedRatio = 174;

    public static final int behavior_hideable = 175;

    public static final int behavior_overlapTop = 176;

    public static final int behavior_peekHeight = 177;

    public static final int behavior_saveFlags = 178;

    public static final int behavior_skipCollapsed = 179;

    public static final int bind_view = 180;

    /**
     * borderWidth is 181, border_color 182 and border_width 183, so the camel-case and underscore
     * names interleave by value; picking by name shape gives the wrong one.
     */
    public static final int borderWidth = 181;

    public static final int border_color = 182;

    public static final int border_width = 183;

    public static final int borderlessButtonStyle = 184;

    public static final int bottomAppBarStyle = 185;

    public static final int bottomNavigationStyle = 186;

    public static final int bottomSheetDialogTheme = 187;

    public static final int bottomSheetStyle = 188;

    public static final int boxBackgroundColor = 189;

    public static final int boxBackgroundMode = 190;

    public static final int boxCollapsedPaddingTop = 191;

    public static final int boxCornerRadiusBottomEnd = 192;

    public static final int boxCornerRadiusBottomStart = 193;

    public static final int boxCornerRadiusTopEnd = 194;

    public static final int boxCornerRadiusTopStart = 195;

    public static final int boxStrokeColor = 196;

    public static final int boxStrokeWidth = 197;

    public static final int boxStrokeWidthFocused = 198;

    public static final int brightness = 199;

    public static final int buttonBarButtonStyle = 200;

    public static final int buttonBarNegativeButtonStyle = 201;

    public static final int buttonBarNeutralButtonStyle = 202;

    public static final int buttonBarPositiveButtonStyle = 203;

    public static final int buttonBarStyle = 204;

    public static final int buttonCompat = 205;

    public static final int buttonGravity = 206;

    public static final int buttonIconDimen = 207;

    public static final int buttonPanelSideLayout = 208;

    public static final int buttonStyle = 209;

    public static final int buttonStyleSmall = 210;

    public static final int buttonTint = 211;

    public static final int buttonTintMode = 212;

    public static final int cardBackgroundColor = 213;

    public static final int cardCornerRadius = 214;

    public static final int cardElevation = 215;

    public static final int cardForegroundColor = 216;

    public static final int cardMaxElevation = 217;

    public static final int cardPreventCornerOverlap = 218;

    public static final int cardUseCompatPadding = 219;

    public static final int cardViewStyle = 220;

    public static final int chainUseRtl = 221;

    public static final int checkboxStyle = 222;

    public static final int checkedButton = 223;

    public static final int checkedChip = 224;

    public static final int checkedIcon = 225;

    public static final int checkedIconEnabled = 226;

    public static final int checkedIconTint = 227;

    public static final int checkedIconVisible = 228;

    public static final int checkedTextViewStyle = 229;

    public static final int chipBackgroundColor = 230;

    public static final int chipCornerRadius = 231;

    public static final int chipEndPadding = 232;

    public static final int chipGroupStyle = 233;

    public static final int chipIcon = 234;

    public static final int chipIconEnabled = 235;

    public static final int chipIconSize = 236;

    public static final int chipIconTint = 237;

    public static final int chipIconVisible = 238;

    public static final int chipMinHeight = 239;

    public static final int chipMinTouchTargetSize = 240;

    public static final int chipSpacing = 241;

    public static final int chipSpacingHorizontal = 242;

    public static final int chipSpacingVertical = 243;

    public static final int chipStandaloneStyle = 244;

    public static final int chipStartPadding = 245;

    public static final int chipStrokeColor = 246;

    public static final int chipStrokeWidth = 247;

    public static final int chipStyle = 248;

    public static final int chipSurfaceColor = 249;

    public static final int circleRadius = 250;

    public static final int clearOnDoubleClick = 251;

    public static final int clickAction = 252;

    public static final int closeIcon = 253;

    public static final int closeIconEnabled = 254;

    public static final int closeIconEndPadding = 255;

    public static final int closeIconSize = 256;

    public static final int closeIconStartPadding = 257;

    public static final int closeIconTint = 258;

    public static final int closeIconVisible = 259;

    public static final int closeItemLayout = 260;

    public static final int collapseContentDescription = 261;

    public static final int collapseIcon = 262;

    public static final int collapsedTitleGravity = 263;

    public static final int collapsedTitleTextAppearance = 264;

    /**
     * attr.color is 265 and the color attrs that follow run from colorAccent 266 to
     * colorSwitchThumbNormal 286; none of them is a value from the color class, which starts at
     * 1845.
     */
    public static final int color = 265;

    public static final int colorAccent = 266;

    public static final int colorBackgroundFloating = 267;

    public static final int colorButtonNormal = 268;

    public static final int colorControlActivated = 269;

    public static final int colorControlHighlight = 270;

    public static final int colorControlNormal = 271;

    public static final int colorError = 272;

    public static final int colorOnBackground = 273;

    public static final int colorOnError = 274;

    public static final int colorOnPrimary = 275;

    public static final int colorOnPrimarySurface = 276;

    public static final int colorOnSecondary = 277;

    public static final int colorOnSurface = 278;

    /**
     * attr.colorPrimary is 279; AppCompatTheme_colorPrimary in styleable is 6030.
     */
    public static final int colorPrimary = 279;

    public static final int colorPrimaryDark = 280;

    public static final int colorPrimarySurface = 281;

    public static final int colorPrimaryVariant = 282;

    public static final int colorSecondary = 283;

    public static final int colorSecondaryVariant = 284;

    public static final int colorSurface = 285;

    public static final int colorSwitchThumbNormal = 286;

    public static final int commitIcon = 287;

    public static final int constraintSet = 288;

    public static final int constraintSetEnd = 289;

    public static final int constraintSetStart = 290;

    public static final int constraint_referenced_ids = 291;

    public static final int constraint_referenced_tags = 292;

    public static final int constraints = 293;

    public static final int content = 294;

    public static final int contentDescription = 295;

    public static final int contentInsetEnd = 296;

    public static final int contentInsetEndWithActions = 297;

    public static final int contentInsetLeft = 298;

    public static final int contentInsetRight = 299;

    public static final int contentInsetStart = 300;

    public static final int contentInsetStartWithNavigation = 301;

    public static final int contentPadding = 302;

    public static final int contentPaddingBottom = 303;

    public static final int contentPaddingLeft = 304;

    public static final int contentPaddingRight = 305;

    public static final int contentPaddingTop = 306;

    public static final int contentScrim = 307;

    public static final int contrast = 308;

    public static final int controlBackground = 309;

    public static final int coordinatorLayoutStyle = 310;

    public static final int cornerFamily = 311;

    public static final int cornerFamilyBottomLeft = 312;

    public static final int cornerFamilyBottomRight = 313;

    public static final int cornerFamilyTopLeft = 314;

    public static final int cornerFamilyTopRight = 315;

    public static final int cornerRadius = 316;

    public static final int cornerSize = 317;

    public static final int cornerSizeBottomLeft = 318;

    public static final int cornerSizeBottomRight = 319;

    public static final int cornerSizeTopLeft = 320;

    public static final int cornerSizeTopRight = 321;

    public static final int counterEnabled = 322;

    public static final int counterMaxLength = 323;

    public static final int counterOverflowTextAppearance = 324;

    public static final int counterOverflowTextColor = 325;

    public static final int counterTextAppearance = 326;

    public static final int counterTextColor = 327;

    public static final int crossfade = 328;

    public static final int currentState = 329;

    public static final int curveFit = 330;

    public static final int customBoolean = 331;

    public static final int customColorDrawableValue = 332;

    public static final int customColorValue = 333;

    public static final int customDimension = 334;

    public static final int customFloatValue = 335;

    public static final int customIntegerValue = 336;

    public static final int customNavigationLayout = 337;

    public static final int customPixelDimension = 338;

    public static final int customStringValue = 339;

    public static final int dayInvalidStyle = 340;

    public static final int daySelectedStyle = 341;

    public static final int dayStyle = 342;

    public static final int dayTodayStyle = 343;

    public static final int defaultDuration = 344;

    public static final int defaultQueryHint = 345;

    public static final int defaultState = 346;

    public static final int deltaPolarAngle = 347;

    public static final int deltaPolarRadius = 348;

    public static final int deriveConstraintsFrom = 349;

    public static final int dialogCornerRadius = 350;

    public static final int dialogPreferredPadding = 351;

    public static final int dialogTheme = 352;

    public static final int displayOptions = 353;

    public static final int divider = 354;

    public static final int dividerHorizontal = 355;

    public static final int dividerPadding = 356;

    public static final int dividerVertical = 357;

    public static final int dragDirection = 358;

    public static final int dragScale = 359;

    public static final int dragThreshold = 360;

    public static final int drawPath = 361;

    public static final int drawableBottomCompat = 362;

    public static final int drawableEndCompat = 363;

    public static final int drawableLeftCompat = 364;

    public static final int drawableRightCompat = 365;

    public static final int drawableSize = 366;

    public static final int drawableStartCompat = 367;

    public static final int drawableTint = 368;

    public static final int drawableTintMode = 369;

    public static final int drawableTopCompat = 370;

    public static final int drawerArrowStyle = 371;

    public static final int dropDownListViewStyle = 372;

    public static final int dropdownListPreferredItemHeight = 373;

    public static final int duration = 374;

    public static final int editTextBackground = 375;

    public static final int editTextColor = 376;

    public static final int editTextStyle = 377;

    /**
     * attr.elevation is 378; none of the styleable elevation fields share this value.
     */
    public static final int elevation = 378;

    public static final int elevationOverlayColor = 379;

    public static final int elevationOverlayEnabled = 380;

    public static final int endIconCheckable = 381;

    public static final int endIconContentDescription = 382;

    public static final int endIconDrawable = 383;

    public static final int endIconMode = 384;

    public static final int endIconTint = 385;

    public static final int endIconTintMode = 386;

    public static final int enforceMaterialTheme = 387;

    public static final int enforceTextAppearance = 388;

    public static final int ensureMinTouchTargetSize = 389;

    public static final int errorEnabled = 390;

    public static final int errorIconDrawable = 391;

    public static final int errorIconTint = 392;

    public static final int errorIconTintMode = 393;

    public static final int errorTextAppearance = 394;

    public static final int errorTextColor = 395;

    public static final int expandActivityOverflowButtonDrawable = 396;

    public static final int expanded = 397;

    public static final int expandedTitleGravity = 398;

    public static final int expandedTitleMargin = 399;

    public static final int expandedTitleMarginBottom = 400;

    public static final int expandedTitleMarginEnd = 401;

    public static final int expandedTitleMarginStart = 402;

    public static final int expandedTitleMarginTop = 403;

    public static final int expandedTitleTextAppearance = 404;

    public static final int extendMotionSpec = 405;

    public static final int extendedFloatingActionButtonStyle = 406;

    public static final int fabAlignmentMode = 407;

    public static final int fabAnimationMode = 408;

    public static final int fabCradleMargin = 409;

    public static final int fabCradleRoundedCornerRadius = 410;

    public static final int fabCradleVerticalOffset = 411;

    public static final int fabCustomSize = 412;

    public static final int fabSize = 413;

    public static final int fadeDuration = 414;

    public static final int failureImage = 415;

    public static final int failureImageScaleType = 416;

    public static final int fastScrollEnabled = 417;

    public static final int fastScrollHorizontalThumbDrawable = 418;

    public static final int fastScrollHorizontalTrackDrawable = 419;

    public static final int fastScrollVerticalThumbDrawable = 420;

    public static final int fastScrollVerticalTrackDrawable = 421;

    public static final int firstBaselineToTopHeight = 422;

    public static final int floatingActionButtonStyle = 423;

    /**
     * flow_ attrs take 424 to 442 in source order.
     */
    public static final int flow_firstHorizontalBias = 424;

    public static final int flow_firstHorizontalStyle = 425;

    public static final int flow_firstVerticalBias = 426;

    public static final int flow_firstVerticalStyle = 427;

    public static final int flow_horizontalAlign = 428;

    public static final int flow_horizontalBias = 429;

    public static final int flow_horizontalGap = 430;

    public static final int flow_horizontalStyle = 431;

    public static final int flow_lastHorizontalBias = 432;

    public static final int flow_lastHorizontalStyle = 433;

    public static final int flow_lastVerticalBias = 434;

    public static final int flow_lastVerticalStyle = 435;

    public static final int flow_maxElementsWrap = 436;

    public static final int flow_padding = 437;

    public static final int flow_verticalAlign = 438;

    public static final int flow_verticalBias = 439;

    public static final int flow_verticalGap = 440;

    public static final int flow_verticalStyle = 441;

    public static final int flow_wrapMode = 442;

    public static final int font = 443;

    public static final int fontFamily = 444;

    public static final int fontProviderAuthority = 445;

    public static final int fontProviderCerts = 446;

    public static final int fontProviderFetchStrategy = 447;

    public static final int fontProviderFetchTimeout = 448;

    public static final int fontProviderPackage = 449;

    public static final int fontProviderQuery = 450;

    public static final int fontStyle = 451;

    public static final int fontVariationSettings = 452;

    public static final int fontWeight = 453;

    public static final int foregroundInsidePadding = 454;

    /**
     * fpi_ attrs take 455 to 465 in source order, from fpi_cornerRadius to fpi_width.
     */
    public static final int fpi_cornerRadius = 455;

    public static final int fpi_gap = 456;

    public static final int fpi_height = 457;

    public static final int fpi_isSnap = 458;

    public static final int fpi_selectColor = 459;

    public static final int fpi_selectRes = 460;

    public static final int fpi_strokeColor = 461;

    public static final int fpi_strokeWidth = 462;

    public static final int fpi_unselectColor = 463;

    public static final int fpi_unselectRes = 464;

    public static final int fpi_width = 465;

    public static final int framePosition = 466;

    public static final int gapBetweenBars = 467;

    public static final int goIcon = 468;

    public static final int hacky_preview = 469;

    public static final int handle_bar_color = 470;

    public static final int headerLayout = 471;

    public static final int height = 472;

    public static final int helperText = 473;

    public static final int helperTextEnabled = 474;

    public static final int helperTextTextAppearance = 475;

    public static final int helperTextTextColor = 476;

    public static final int hideMotionSpec = 477;

    public static final int hideOnContentScroll = 478;

    public static final int hideOnScroll = 479;

    public static final int hintAnimationEnabled = 480;

    public static final int hintEnabled = 481;

    /**
     * hintTextAppearance at 482 is the highest attr value and the last line of the class.
     */
    public static final int hintTextAppearance = 482;
  }

  /**
   * Four fields, 1283 to 1286, each one above the last. As with integer, the int identifies a
   * boolean resource; the true or false setting is read through Resources, for example getBoolean,
   * not from this number.
   */
  public static final class bool {
    public static final int abc_action_bar_embed_tabs = 1283;

    public static final int abc_allow_stacked_button_bar = 1284;

    public static final int abc_config_actionMenuItemAllCaps = 1285;

    public static final int mtrl_btn_textappearance_all_caps = 1286;
  }

  /**
   * Values here run from 1845 to 1909, one per line in source order. The field is the identifier
   * of a color resource, so the color itself comes from a lookup such as ContextCompat.getColor,
   * not from this int.
   */
  public static final class color {
    /**
     * The wbcf_custom_ colors span 1845 to 1868, after which wbcf_customer_ names start at 1869.
     */
    public static final int wbcf_custom_auth_text = 1845;

    public static final int wbcf_custom_auth_title = 1846;

    public static final int wbcf_custom_auth_title_bar = 1847;

    public static final int wbcf_custom_border = 1848;

    public static final int wbcf_custom_border_error = 1849;

    public static final int wbcf_custom_cancel_btn_bg = 1850;

    public static final int wbcf_custom_customer_tip_text = 1851;

    public static final int wbcf_custom_dialog_bg = 1852;

    public static final int wbcf_custom_dialog_left_text = 1853;

    public static final int wbcf_custom_dialog_right_text = 1854;

    public static final int wbcf_custom_dialog_text = 1855;

    public static final int wbcf_custom_dialog_title_text = 1856;

    public static final int wbcf_custom_initial_border = 1857;

    public static final int wbcf_custom_long_tip_bg = 1858;

    public static final int wbcf_custom_long_tip_text = 1859;

    public static final int wbcf_custom_result_bg = 1860;

    public static final int wbcf_custom_result_quit_btn_text = 1861;

    public static final int wbcf_custom_result_reason_text = 1862;

    public static final int wbcf_custom_result_title = 1863;

    public static final int wbcf_custom_tips_text = 1864;

    public static final int wbcf_custom_tips_text_error = 1865;

    public static final int wbcf_custom_verify_back_tint = 1866;

    public static final int wbcf_custom_verify_bg = 1867;

    public static final int wbcf_custom_yes_btn_bg = 1868;

    public static final int wbcf_customer_long_tip_bg_black = 1869;

    public static final int wbcf_customer_long_tip_bg_white = 1870;

    public static final int wbcf_customer_tip_white = 1871;

    public static final int wbcf_gray_gap = 1872;

    public static final int wbcf_guide_black_bg = 1873;

    public static final int wbcf_guide_text = 1874;

    public static final int wbcf_guide_text_black = 1875;

    public static final int wbcf_guide_text_title = 1876;

    /**
     * wbcf_initial_border is 1877 and wbcf_custom_initial_border 1857; the extra word shifts the
     * value by 20.
     */
    public static final int wbcf_initial_border = 1877;

    public static final int wbcf_light_tint_color = 1878;

    public static final int wbcf_permission_tip_bg = 1879;

    public static final int wbcf_protocol_bg_blue = 1880;

    public static final int wbcf_protocol_bg_blue_white = 1881;

    public static final int wbcf_protocol_title_text_blue = 1882;

    public static final int wbcf_protocol_title_text_blue_white = 1883;

    public static final int wbcf_protocol_unchecked = 1884;

    public static final int wbcf_red = 1885;

    public static final int wbcf_red_white = 1886;

    public static final int wbcf_sdk_base_blue = 1887;

    public static final int wbcf_sdk_light_blue = 1888;

    public static final int wbcf_translucent_background = 1889;

    public static final int wbcf_white = 1890;

    public static final int wbcf_will_audio_bg_center = 1891;

    public static final int wbcf_will_audio_bg_end = 1892;

    public static final int wbcf_will_count_down_bg = 1893;

    public static final int wbcf_will_express_bg = 1894;

    public static final int wbcf_will_express_text = 1895;

    public static final int wbcf_will_express_text_changed = 1896;

    public static final int wbcf_will_tip_text = 1897;

    public static final int wbcf_will_transparent = 1898;

    public static final int wbcf_will_voice_line = 1899;

    /**
     * wheat 1900 follows wbcf_will_voice_line 1899, the last wbcf_ color.
     */
    public static final int wheat = 1900;

    public static final int white = 1901;

    /**
     * white_easy_photos is 1902, between white at 1901 and whitesmoke at 1903.
     */
    public static final int white_easy_photos = 1902;

    public static final int whitesmoke = 1903;

    public static final int wx_list_color = 1904;

    /**
     * yc_cardview_ colors take 1905 to 1908, from dark_background to shadow_start_color.
     */
    public static final int yc_cardview_dark_background = 1905;

    public static final int yc_cardview_light_background = 1906;

    public static final int yc_cardview_shadow_end_color = 1907;

    public static final int yc_cardview_shadow_start_color = 1908;

    /**
     * yellow at 1909 is the highest color value and the last field of the class.
     */
    public static final int yellow = 1909;
  }

}
