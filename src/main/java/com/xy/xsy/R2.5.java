package com.xy.xsy;

/**
 * Every field in this class and its nested classes is a static final int set from a literal, so
 * each one is a compile-time constant. Java copies such values into every class that reads them.
 * If a value here changes, classes compiled against the old value keep using it until they are
 * recompiled too. Because they are constant expressions, these fields can serve as switch case
 * labels and annotation arguments, which plain static fields cannot.
 */
public final class R2 {
  /**
   * Constants are grouped by kind into nested classes named attr, bool and color. Code refers to
   * them as R2.attr.name, R2.bool.name or R2.color.name. Renaming a field or a nested class breaks
   * every such reference at compile time. The three value ranges never overlap: attr holds 77 to
   * 482, bool 1283 to 1286 and color 1845 to 1909. So a bare int from this file names exactly one
   * constant across all three groups. A new value should stay outside the other groups' ranges, or
   * that property is lost.
   */
  public static final class attr {
    /**
     * Within attr, names run in sorted order and values rise by exactly one per field.
     * QMUIButtonStyle is 77, the next field is 78, and hintTextAppearance ends the group at 482.
     * That gives 406 fields in all (482 - 77 + 1). Upper-case names sort before lower-case ones,
     * which is why the QMUI entries come before actionBarDivider at 89. If a name is inserted in
     * the middle while this order is kept, every later value shifts by one. Every class that reads
     * any of the shifted fields would then need recompiling.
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

    /**
     * From here on, values still go up by one in name order. An attr value can be mapped to its
     * name as 77 plus its position in the list, counted from zero at QMUIButtonStyle. For example,
     * actionBarDivider is at position 12, so 77 + 12 = 89.
     */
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

    /**
     * borderWidth (181), border_color (182) and border_width (183) are separate constants with
     * separate values. borderWidth and border_width differ only in spelling, but code must use the
     * exact name it needs, because the two never stand for each other. Underscored names sort
     * after their camel-case neighbours here, which puts border_color between them.
     */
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

    /**
     * cornerRadius (316) here is distinct from fpi_cornerRadius (455) and dialogCornerRadius
     * (350). A prefix makes a different constant, so changing the prefix on a reference changes
     * which value it reads.
     */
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
     * This is the last and highest attr value, 482. A new attr name that sorts after it would take
     * 483 if the pattern is kept. That stays well below bool's first value of 1283, so the ranges
     * stay apart.
     */
    public static final int hintTextAppearance = 482;
  }

  /**
   * bool has only four constants, 1283 to 1286, again in name order with a step of one. The abc_
   * names sort before mtrl_, so mtrl_btn_textappearance_all_caps is the highest at 1286. The class
   * name bool is a legal Java identifier, because only boolean is reserved.
   */
  public static final class bool {
    public static final int abc_action_bar_embed_tabs = 1283;

    public static final int abc_allow_stacked_button_bar = 1284;

    public static final int abc_config_actionMenuItemAllCaps = 1285;

    public static final int mtrl_btn_textappearance_all_caps = 1286;
  }

  /**
   * color runs from 1845 to 1909, which is 65 constants (1909 - 1845 + 1), in name order with a
   * step of one. The wbcf_ entries fill 1845 to 1899. The plain and other-prefixed names after
   * them start at wheat (1900).
   */
  public static final class color {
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

    /**
     * wbcf_custom_initial_border (1857) and wbcf_initial_border (1877) are different constants.
     * The same holds for wbcf_custom_long_tip_bg (1858) and the two wbcf_customer_long_tip_bg_
     * variants (1869, 1870). Each reference reads only the value of the exact name it uses.
     */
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

    /**
     * The wbcf_customer_ names sort after every wbcf_custom_ name, because the longer shared
     * prefix comes later in the sort. That places them at 1869 to 1871, after
     * wbcf_custom_yes_btn_bg at 1868.
     */
    public static final int wbcf_customer_long_tip_bg_black = 1869;

    public static final int wbcf_customer_long_tip_bg_white = 1870;

    public static final int wbcf_customer_tip_white = 1871;

    public static final int wbcf_gray_gap = 1872;

    public static final int wbcf_guide_black_bg = 1873;

    public static final int wbcf_guide_text = 1874;

    public static final int wbcf_guide_text_black = 1875;

    public static final int wbcf_guide_text_title = 1876;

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

    /**
     * wbcf_white (1890), wbcf_customer_tip_white (1871), white (1901), white_easy_photos (1902)
     * and whitesmoke (1903) are five separate constants. Swapping one name for another in a
     * reference compiles without error but reads a different value.
     */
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
     * wheat begins the names without the wbcf_ prefix. It takes 1900, one past
     * wbcf_will_voice_line at 1899, because w-h sorts after w-b.
     */
    public static final int wheat = 1900;

    public static final int white = 1901;

    public static final int white_easy_photos = 1902;

    public static final int whitesmoke = 1903;

    public static final int wx_list_color = 1904;

    /**
     * The yc_cardview_ entries take 1905 to 1908, in sorted order of their suffixes: dark, light,
     * shadow_end, shadow_start.
     */
    public static final int yc_cardview_dark_background = 1905;

    public static final int yc_cardview_light_background = 1906;

    public static final int yc_cardview_shadow_end_color = 1907;

    public static final int yc_cardview_shadow_start_color = 1908;

    /**
     * This is the highest value in the file, 1909. No group uses zero or a negative value. Every
     * constant is positive and unique within its group and across groups.
     */
    public static final int yellow = 1909;
  }

}
