package com.xy.xsy;

/**
 * R2 holds only int constants set from literals. Because each one is static final with a constant
 * value, javac copies the number into every class that reads it. Changing a value here does not
 * reach callers that are already compiled until they are rebuilt. Literal constants like these are
 * also valid as switch case labels and annotation element values, which a field set at run time
 * would not be.
 */
public final class R2 {
    /**
     * The nested class is static, so members are read as R2.styleable.Name without any instance.
     * Every value shown is distinct: 5866 through 6187 with no gaps, then 6192 through 6197. Two
     * equal values used as case labels in one switch would not compile, because the labels would
     * be duplicates.
     */
    public static final class styleable {
        /**
         * Lines follow alphabetical order of the names, not numeric order. This entry is 5895, one
         * past the ActionBar_ block's 5866 to 5894, although it is listed above them. Neighbouring
         * lines need not hold neighbouring numbers, so look up a value by name rather than by
         * position.
         */
        public static final int ActionBarLayout_android_layout_gravity = 5895;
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
        public static final int ActionBar_elevation = 5878;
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
         * The numbering continues straight on from 5895, so ActionMenuItemView and ActionMode
         * follow on from the ActionBar group with no gap.
         */
        public static final int ActionMenuItemView_android_minWidth = 5896;
        public static final int ActionMode_background = 5897;
        public static final int ActionMode_backgroundSplit = 5898;
        public static final int ActionMode_closeItemLayout = 5899;
        public static final int ActionMode_height = 5900;
        public static final int ActionMode_subtitleTextStyle = 5901;
        public static final int ActionMode_titleTextStyle = 5902;
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 5903;
        public static final int ActivityChooserView_initialActivityCount = 5904;
        public static final int AlertDialog_android_layout = 5905;
        public static final int AlertDialog_buttonIconDimen = 5906;
        public static final int AlertDialog_buttonPanelSideLayout = 5907;
        public static final int AlertDialog_listItemLayout = 5908;
        public static final int AlertDialog_listLayout = 5909;
        public static final int AlertDialog_multiChoiceItemLayout = 5910;
        public static final int AlertDialog_showTitle = 5911;
        public static final int AlertDialog_singleChoiceItemLayout = 5912;
        /**
         * Within a group, the android_ prefixed entries take the lowest numbers, and those are not
         * in listed order. Here dither is 5913, visible 5914, variablePadding 5915, constantSize
         * 5916, enterFadeDuration 5917 and exitFadeDuration 5918.
         */
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 5916;
        public static final int AnimatedStateListDrawableCompat_android_dither = 5913;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 5917;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 5918;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 5915;
        public static final int AnimatedStateListDrawableCompat_android_visible = 5914;
        /**
         * Item lists drawable first, but android_id is 5919 and android_drawable is 5920. The same
         * reordering holds for Transition below, where drawable is 5921, toId 5922, fromId 5923
         * and reversible 5924.
         */
        public static final int AnimatedStateListDrawableItem_android_drawable = 5920;
        public static final int AnimatedStateListDrawableItem_android_id = 5919;
        public static final int AnimatedStateListDrawableTransition_android_drawable = 5921;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 5923;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 5924;
        public static final int AnimatedStateListDrawableTransition_android_toId = 5922;
        /**
         * AppBarLayoutStates (5933 to 5936) and AppBarLayout_Layout (5937 to 5938) are listed
         * before the plain AppBarLayout_ entries. Numerically they come after them, since
         * AppBarLayout_ itself runs from 5925 to 5932.
         */
        public static final int AppBarLayoutStates_state_collapsed = 5933;
        public static final int AppBarLayoutStates_state_collapsible = 5934;
        public static final int AppBarLayoutStates_state_liftable = 5935;
        public static final int AppBarLayoutStates_state_lifted = 5936;
        public static final int AppBarLayout_Layout_layout_scrollFlags = 5937;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 5938;
        /**
         * The android_ entries here run background 5925, touchscreenBlocksFocus 5926,
         * keyboardNavigationCluster 5927. This is not the listed order.
         */
        public static final int AppBarLayout_android_background = 5925;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 5927;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 5926;
        public static final int AppBarLayout_elevation = 5928;
        public static final int AppBarLayout_expanded = 5929;
        public static final int AppBarLayout_liftOnScroll = 5930;
        public static final int AppBarLayout_liftOnScrollTargetViewId = 5931;
        public static final int AppBarLayout_statusBarForeground = 5932;
        public static final int AppCompatImageView_android_src = 5939;
        public static final int AppCompatImageView_srcCompat = 5940;
        public static final int AppCompatImageView_tint = 5941;
        public static final int AppCompatImageView_tintMode = 5942;
        public static final int AppCompatSeekBar_android_thumb = 5943;
        public static final int AppCompatSeekBar_tickMark = 5944;
        public static final int AppCompatSeekBar_tickMarkTint = 5945;
        public static final int AppCompatSeekBar_tickMarkTintMode = 5946;
        /**
         * AppCompatTextHelper starts at textAppearance 5947, then drawableTop 5948 and
         * drawableBottom 5949, ending with drawableEnd 5953. The alphabetical listing puts
         * drawableBottom first.
         */
        public static final int AppCompatTextHelper_android_drawableBottom = 5949;
        public static final int AppCompatTextHelper_android_drawableEnd = 5953;
        public static final int AppCompatTextHelper_android_drawableLeft = 5950;
        public static final int AppCompatTextHelper_android_drawableRight = 5951;
        public static final int AppCompatTextHelper_android_drawableStart = 5952;
        public static final int AppCompatTextHelper_android_drawableTop = 5948;
        public static final int AppCompatTextHelper_android_textAppearance = 5947;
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
         * The two android_ entries, windowIsFloating 5975 and windowAnimationStyle 5976, sit ahead
         * of actionBarDivider 5977. The AppCompatTheme block therefore begins at 5975, not at the
         * first line listed for it.
         */
        public static final int AppCompatTheme_android_windowAnimationStyle = 5976;
        public static final int AppCompatTheme_android_windowIsFloating = 5975;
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
         * Badge begins at 6100, directly after AppCompatTheme_windowNoTitle at 6099. Consecutive
         * groups share no numbers and leave no gap between them.
         */
        public static final int Badge_backgroundColor = 6100;
        public static final int Badge_badgeGravity = 6101;
        public static final int Badge_badgeTextColor = 6102;
        public static final int Badge_maxCharacterCount = 6103;
        public static final int Badge_number = 6104;
        public static final int BottomAppBar_backgroundTint = 6105;
        public static final int BottomAppBar_elevation = 6106;
        public static final int BottomAppBar_fabAlignmentMode = 6107;
        public static final int BottomAppBar_fabAnimationMode = 6108;
        public static final int BottomAppBar_fabCradleMargin = 6109;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 6110;
        public static final int BottomAppBar_fabCradleVerticalOffset = 6111;
        public static final int BottomAppBar_hideOnScroll = 6112;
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
        public static final int ButtonBarContainerTheme_metaButtonBarButtonStyle = 6136;
        public static final int ButtonBarContainerTheme_metaButtonBarStyle = 6137;
        public static final int ButtonBarLayout_allowStacking = 6138;
        /**
         * minWidth is 6139 and minHeight is 6140, the reverse of the order shown.
         */
        public static final int CardView_android_minHeight = 6140;
        public static final int CardView_android_minWidth = 6139;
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
         * Chip's android_ entries run textAppearance 6152, textColor 6153, ellipsize 6154,
         * maxWidth 6155, text 6156, checkable 6157. Chip's own attributes start at checkedIcon
         * 6158 and end at shapeAppearance 6187.
         */
        public static final int Chip_android_checkable = 6157;
        public static final int Chip_android_ellipsize = 6154;
        public static final int Chip_android_maxWidth = 6155;
        public static final int Chip_android_text = 6156;
        public static final int Chip_android_textAppearance = 6152;
        public static final int Chip_android_textColor = 6153;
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
         * ChipGroup starts at 6192, not 6188. No constant shown here holds 6188 to 6191, so the
         * next number after Chip_shapeAppearance cannot be assumed free or taken without checking.
         */
        public static final int ChipGroup_checkedChip = 6192;
        public static final int ChipGroup_chipSpacing = 6193;
        public static final int ChipGroup_chipSpacingHorizontal = 6194;
        public static final int ChipGroup_chipSpacingVertical = 6195;
        public static final int ChipGroup_singleLine = 6196;
        public static final int ChipGroup_singleSelection = 6197;
    }
}
