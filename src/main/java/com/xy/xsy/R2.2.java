package com.xy.xsy;

/**
 * Holds only static int constants grouped by nested class. Being final, it cannot be subclassed.
 * Nothing here reads or changes state at run time.
 */
public final class R2 {

  /**
   * Every field below is a static final int with a literal initializer, so each is a compile-time
   * constant. javac copies the number into every class that reads it. After editing a value,
   * recompile all users, or they keep the old number. Because they are constants, these fields may
   * also appear as annotation arguments and as switch case labels.
   */
  public static final class style {
    /**
     * Each value in this class is unique. Two names sharing a number would collide in any switch
     * that uses both as case labels.
     */
    public static final int Platform_V25_AppCompat_Light = 5350;

    public static final int Platform_Widget_AppCompat_Spinner = 5351;

    public static final int ProgressBar_Scale = 5352;

    public static final int QMUI = 5353;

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

    public static final int QMUI_TopBar = 5385;

    public static final int QMUITextAppearance = 5386;

    public static final int QMUITextAppearance_GridItem = 5387;

    public static final int QMUITextAppearance_GridItem_Small = 5388;

    public static final int QMUITextAppearance_ListItem = 5389;

    public static final int QMUITextAppearance_Title = 5390;

    public static final int QMUITextAppearance_Title_Gray = 5391;

    public static final int QMUITextAppearance_Title_Large = 5392;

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
     * Fields are declared in plain character-code order of their names, where a capital letter
     * sorts before '_'. The numbers were handed out in an order where '_' sorts first. So
     * SearchView_MagIcon is declared here with 5407, ahead of Search_DropDown at 5402. Do not
     * assume a field's number is one more than the field above it.
     */
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 5407;

    /**
     * 5402 to 5406 run in step with the declarations below. The jump back from 5407 comes only
     * from the ordering difference noted above.
     */
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 5402;

    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 5403;

    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 5404;

    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 5405;

    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 5406;

    public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 5408;

    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 5409;

    /**
     * The same split shows up here. ShapeAppearanceOverlay fields take 5415 to 5429, yet they are
     * declared before ShapeAppearance_MaterialComponents at 5410 to 5414. This happens because 'O'
     * sorts before '_' by character code.
     */
    public static final int ShapeAppearanceOverlay = 5415;

    public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 5416;

    public static final int ShapeAppearanceOverlay_BottomRightCut = 5417;

    public static final int ShapeAppearanceOverlay_Cut = 5418;

    public static final int ShapeAppearanceOverlay_DifferentCornerSize = 5419;

    public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 5420;

    public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 5421;

    public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 5422;

    public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 5423;

    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 5424;

    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 5425;

    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 5426;

    public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 5427;

    public static final int ShapeAppearanceOverlay_TopLeftCut = 5428;

    public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 5429;

    /**
     * 5410 to 5414 fill the numbers just below the overlay block above. Together the two blocks
     * cover 5410 to 5429 with no repeats.
     */
    public static final int ShapeAppearance_MaterialComponents = 5410;

    public static final int ShapeAppearance_MaterialComponents_LargeComponent = 5411;

    public static final int ShapeAppearance_MaterialComponents_MediumComponent = 5412;

    public static final int ShapeAppearance_MaterialComponents_SmallComponent = 5413;

    public static final int ShapeAppearance_MaterialComponents_Test = 5414;

    public static final int SolidLine = 5430;

    public static final int SolidLine_Vertical = 5431;

    /**
     * TestStyle and TestTheme names take 5437 to 5442. They are declared before the Test_ fields
     * at 5432 to 5436, since 'S' and 'T' sort before '_'.
     */
    public static final int TestStyleWithLineHeight = 5437;

    public static final int TestStyleWithLineHeightAppearance = 5438;

    public static final int TestStyleWithThemeLineHeightAttribute = 5439;

    public static final int TestStyleWithoutLineHeight = 5440;

    public static final int TestThemeWithLineHeight = 5441;

    public static final int TestThemeWithLineHeightDisabled = 5442;

    /**
     * These five Test_ values sit between 5431 (SolidLine_Vertical) and 5437. That leaves 5350 to
     * 5442 unbroken across the fields so far.
     */
    public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 5432;

    public static final int Test_Theme_MaterialComponents_MaterialCalendar = 5433;

    public static final int Test_Widget_MaterialComponents_MaterialCalendar = 5434;

    public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 5435;

    public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 5436;

    /**
     * TextAppearanceBase is 5527, after every TextAppearance_ field (5443 to 5526), even though it
     * is declared first.
     */
    public static final int TextAppearanceBase = 5527;

    /**
     * The run from 5443 up through TextView_Compat at 5529 counts by one in declaration order. The
     * only exception is TextAppearanceBase above, which takes 5527 out of that run.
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

    public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 5501;

    public static final int TextAppearance_Design_Counter = 5502;

    public static final int TextAppearance_Design_Counter_Overflow = 5503;

    public static final int TextAppearance_Design_Error = 5504;

    public static final int TextAppearance_Design_HelperText = 5505;

    public static final int TextAppearance_Design_Hint = 5506;

    public static final int TextAppearance_Design_Snackbar_Message = 5507;

    public static final int TextAppearance_Design_Tab = 5508;

    public static final int TextAppearance_MaterialComponents_Badge = 5509;

    public static final int TextAppearance_MaterialComponents_Body1 = 5510;

    public static final int TextAppearance_MaterialComponents_Body2 = 5511;

    public static final int TextAppearance_MaterialComponents_Button = 5512;

    public static final int TextAppearance_MaterialComponents_Caption = 5513;

    public static final int TextAppearance_MaterialComponents_Chip = 5514;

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
     * TextView and TextView_Compat take 5528 and 5529. Theme_ numbering then resumes at 5530,
     * further down.
     */
    public static final int TextView = 5528;

    public static final int TextView_Compat = 5529;

    /**
     * ThemeOverlay fields hold 5608 to 5652, higher than the Theme_ fields declared after them,
     * which start at 5530. 'O' sorts before '_' by character code, which is why the overlays are
     * declared first.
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

    public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 5652;

    /**
     * From here, Theme_ values restart at 5530 and count upward. Inside the block, the same
     * '_'-first numbering applies to each DialogWhenLarge name.
     */
    public static final int Theme_AppCompat = 5530;

    public static final int Theme_AppCompat_CompactMenu = 5531;

    public static final int Theme_AppCompat_DayNight = 5532;

    public static final int Theme_AppCompat_DayNight_DarkActionBar = 5533;

    public static final int Theme_AppCompat_DayNight_Dialog = 5534;

    /**
     * DialogWhenLarge is declared before Dialog_Alert and Dialog_MinWidth but numbered after them.
     * 5537 follows 5535 and 5536, which appear below it.
     */
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 5537;

    public static final int Theme_AppCompat_DayNight_Dialog_Alert = 5535;

    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 5536;

    public static final int Theme_AppCompat_DayNight_NoActionBar = 5538;

    public static final int Theme_AppCompat_Dialog = 5539;

    /**
     * Same pattern as the DayNight case. 5542 is declared here, ahead of 5540 and 5541.
     */
    public static final int Theme_AppCompat_DialogWhenLarge = 5542;

    public static final int Theme_AppCompat_Dialog_Alert = 5540;

    public static final int Theme_AppCompat_Dialog_MinWidth = 5541;

    public static final int Theme_AppCompat_Empty = 5543;

    public static final int Theme_AppCompat_Light = 5544;

    public static final int Theme_AppCompat_Light_DarkActionBar = 5545;

    public static final int Theme_AppCompat_Light_Dialog = 5546;

    /**
     * Same pattern again. 5549 comes before 5547 and 5548 in declaration order.
     */
    public static final int Theme_AppCompat_Light_DialogWhenLarge = 5549;

    public static final int Theme_AppCompat_Light_Dialog_Alert = 5547;

    public static final int Theme_AppCompat_Light_Dialog_MinWidth = 5548;

    public static final int Theme_AppCompat_Light_NoActionBar = 5550;

    public static final int Theme_AppCompat_NoActionBar = 5551;

    public static final int Theme_AppStartLoad = 5552;

    public static final int Theme_Design = 5553;

    public static final int Theme_Design_BottomSheetDialog = 5554;

    public static final int Theme_Design_Light = 5555;

    public static final int Theme_Design_Light_BottomSheetDialog = 5556;

    public static final int Theme_Design_Light_NoActionBar = 5557;

    public static final int Theme_Design_NoActionBar = 5558;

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
     * DialogWhenLarge takes 5576, the number after every DayNight_Dialog_ field (5568 to 5575)
     * declared below it.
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
     * 5587 sits above the Dialog_ fields declared below it, which run from 5580 to 5585.
     */
    public static final int Theme_MaterialComponents_DialogWhenLarge = 5587;

    public static final int Theme_MaterialComponents_Dialog_Alert = 5580;

    public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 5581;

    public static final int Theme_MaterialComponents_Dialog_Bridge = 5582;

    public static final int Theme_MaterialComponents_Dialog_FixedSize = 5583;

    public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 5584;

    /**
     * This is the highest Theme_ value in the class, at 5585. The largest number overall is 5652,
     * on ThemeOverlay_MaterialComponents_Toolbar_Surface.
     */
    public static final int Theme_MaterialComponents_Dialog_MinWidth = 5585;
  }
}
