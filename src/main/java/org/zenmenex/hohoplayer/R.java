package org.zenmenex.hohoplayer;

public final class R {
  private R() {}

  public static final class attr {
    public static int alpha=0x7f040035;
    public static int fastScrollEnabled=0x7f040227;
    public static int fastScrollHorizontalThumbDrawable=0x7f040228;
    public static int fastScrollHorizontalTrackDrawable=0x7f040229;
    public static int fastScrollVerticalThumbDrawable=0x7f04022a;
    public static int fastScrollVerticalTrackDrawable=0x7f04022b;
    public static int font=0x7f040261;
    public static int fontProviderAuthority=0x7f040263;
    public static int fontProviderCerts=0x7f040264;
    public static int fontProviderFetchStrategy=0x7f040266;
    public static int fontProviderFetchTimeout=0x7f040267;
    public static int fontProviderPackage=0x7f040268;
    public static int fontProviderQuery=0x7f040269;
    public static int fontStyle=0x7f04026b;
    public static int fontVariationSettings=0x7f04026c;
    public static int fontWeight=0x7f04026d;
    public static int layoutManager=0x7f040300;
    public static int recyclerViewStyle=0x7f0404b6;
    public static int reverseLayout=0x7f0404bd;
    public static int spanCount=0x7f04050d;
    public static int stackFromEnd=0x7f040522;
    public static int ttcIndex=0x7f040630;

    private attr() {}
  }
  public static final class color {
    public static int notification_action_color_filter=0x7f060474;
    public static int notification_icon_bg_color=0x7f060475;
    public static int ripple_material_light=0x7f06048a;
    public static int secondary_text_default_material_light=0x7f060491;

    private color() {}
  }
  public static final class dimen {
    public static int compat_button_inset_horizontal_material=0x7f07008c;
    public static int compat_button_inset_vertical_material=0x7f07008d;
    public static int compat_button_padding_horizontal_material=0x7f07008e;
    public static int compat_button_padding_vertical_material=0x7f07008f;
    public static int compat_control_corner_material=0x7f070090;
    public static int compat_notification_large_icon_max_height=0x7f070091;
    public static int compat_notification_large_icon_max_width=0x7f070092;
    public static int fastscroll_default_thickness=0x7f0700cd;
    public static int fastscroll_margin=0x7f0700ce;
    public static int fastscroll_minimum_range=0x7f0700cf;
    public static int item_touch_helper_max_drag_scroll_per_frame=0x7f0700dd;
    public static int item_touch_helper_swipe_escape_max_velocity=0x7f0700de;
    public static int item_touch_helper_swipe_escape_velocity=0x7f0700df;
    public static int notification_action_icon_size=0x7f0704b4;
    public static int notification_action_text_size=0x7f0704b5;
    public static int notification_big_circle_margin=0x7f0704b6;
    public static int notification_content_margin_start=0x7f0704b7;
    public static int notification_large_icon_height=0x7f0704b8;
    public static int notification_large_icon_width=0x7f0704b9;
    public static int notification_main_column_padding_top=0x7f0704ba;
    public static int notification_media_narrow_margin=0x7f0704bb;
    public static int notification_right_icon_size=0x7f0704bc;
    public static int notification_right_side_padding_top=0x7f0704bd;
    public static int notification_small_icon_background_padding=0x7f0704be;
    public static int notification_small_icon_size_as_large=0x7f0704bf;
    public static int notification_subtext_size=0x7f0704c0;
    public static int notification_top_pad=0x7f0704c1;
    public static int notification_top_pad_large_text=0x7f0704c2;

    private dimen() {}
  }
  public static final class drawable {
    public static int notification_action_background=0x7f0805f7;
    public static int notification_bg=0x7f0805f8;
    public static int notification_bg_low=0x7f0805f9;
    public static int notification_bg_low_normal=0x7f0805fa;
    public static int notification_bg_low_pressed=0x7f0805fb;
    public static int notification_bg_normal=0x7f0805fc;
    public static int notification_bg_normal_pressed=0x7f0805fd;
    public static int notification_icon_background=0x7f0805fe;
    public static int notification_template_icon_bg=0x7f080600;
    public static int notification_template_icon_low_bg=0x7f080601;
    public static int notification_tile_bg=0x7f080602;
    public static int notify_panel_notification_icon_bg=0x7f080603;

    private drawable() {}
  }
  public static final class id {
    public static int accessibility_action_clickable_span=0x7f0a0012;
    public static int accessibility_custom_action_0=0x7f0a0013;
    public static int accessibility_custom_action_1=0x7f0a0014;
    public static int accessibility_custom_action_10=0x7f0a0015;
    public static int accessibility_custom_action_11=0x7f0a0016;
    public static int accessibility_custom_action_12=0x7f0a0017;
    public static int accessibility_custom_action_13=0x7f0a0018;
    public static int accessibility_custom_action_14=0x7f0a0019;
    public static int accessibility_custom_action_15=0x7f0a001a;
    public static int accessibility_custom_action_16=0x7f0a001b;
    public static int accessibility_custom_action_17=0x7f0a001c;
    public static int accessibility_custom_action_18=0x7f0a001d;
    public static int accessibility_custom_action_19=0x7f0a001e;
    public static int accessibility_custom_action_2=0x7f0a001f;
    public static int accessibility_custom_action_20=0x7f0a0020;
    public static int accessibility_custom_action_21=0x7f0a0021;
    public static int accessibility_custom_action_22=0x7f0a0022;
    public static int accessibility_custom_action_23=0x7f0a0023;
    public static int accessibility_custom_action_24=0x7f0a0024;
    public static int accessibility_custom_action_25=0x7f0a0025;
    public static int accessibility_custom_action_26=0x7f0a0026;
    public static int accessibility_custom_action_27=0x7f0a0027;
    public static int accessibility_custom_action_28=0x7f0a0028;
    public static int accessibility_custom_action_29=0x7f0a0029;
    public static int accessibility_custom_action_3=0x7f0a002a;
    public static int accessibility_custom_action_30=0x7f0a002b;
    public static int accessibility_custom_action_31=0x7f0a002c;
    public static int accessibility_custom_action_4=0x7f0a002d;
    public static int accessibility_custom_action_5=0x7f0a002e;
    public static int accessibility_custom_action_6=0x7f0a002f;
    public static int accessibility_custom_action_7=0x7f0a0030;
    public static int accessibility_custom_action_8=0x7f0a0031;
    public static int accessibility_custom_action_9=0x7f0a0032;
    public static int action_container=0x7f0a0042;
    public static int action_divider=0x7f0a0044;
    public static int action_image=0x7f0a0045;
    public static int action_text=0x7f0a004b;
    public static int actions=0x7f0a004c;
    public static int async=0x7f0a00a3;
    public static int blocking=0x7f0a00c4;
    public static int chronometer=0x7f0a0135;
    public static int dialog_button=0x7f0a025f;
    public static int forever=0x7f0a0331;
    public static int icon=0x7f0a03a7;
    public static int icon_group=0x7f0a03aa;
    public static int info=0x7f0a03cf;
    public static int italic=0x7f0a03ec;
    public static int item_touch_helper_previous_elevation=0x7f0a03f6;
    public static int line1=0x7f0a0426;
    public static int line3=0x7f0a0428;
    public static int normal=0x7f0a04ef;
    public static int notification_background=0x7f0a04f6;
    public static int notification_main_column=0x7f0a04f7;
    public static int notification_main_column_container=0x7f0a04f8;
    public static int right_icon=0x7f0a060d;
    public static int right_side=0x7f0a060e;
    public static int tag_accessibility_actions=0x7f0a06f4;
    public static int tag_accessibility_clickable_spans=0x7f0a06f5;
    public static int tag_accessibility_heading=0x7f0a06f6;
    public static int tag_accessibility_pane_title=0x7f0a06f7;
    public static int tag_screen_reader_focusable=0x7f0a06fc;
    public static int tag_transition_group=0x7f0a06ff;
    public static int tag_unhandled_key_event_manager=0x7f0a0700;
    public static int tag_unhandled_key_listeners=0x7f0a0701;
    public static int text=0x7f0a0716;
    public static int text2=0x7f0a0717;
    public static int time=0x7f0a0733;
    public static int title=0x7f0a0737;

    private id() {}
  }
  public static final class integer {
    public static int status_bar_notification_info_maxnum=0x7f0b0049;

    private integer() {}
  }
  public static final class layout {
    public static int custom_dialog=0x7f0d005b;
    public static int notification_action=0x7f0d019d;
    public static int notification_action_tombstone=0x7f0d019e;
    public static int notification_template_custom_big=0x7f0d01a6;
    public static int notification_template_icon_group=0x7f0d01a7;
    public static int notification_template_part_chronometer=0x7f0d01ab;
    public static int notification_template_part_time=0x7f0d01ac;

    private layout() {}
  }
  public static final class string {
    public static int ijkplayer_dummy=0x7f130417;
    public static int status_bar_notification_info_overflow=0x7f13072f;

    private string() {}
  }
  public static final class style {
    public static int TextAppearance_Compat_Notification=0x7f14030c;
    public static int TextAppearance_Compat_Notification_Info=0x7f14030d;
    public static int TextAppearance_Compat_Notification_Line2=0x7f14030f;
    public static int TextAppearance_Compat_Notification_Time=0x7f140312;
    public static int TextAppearance_Compat_Notification_Title=0x7f140314;
    public static int Widget_Compat_NotificationActionContainer=0x7f140550;
    public static int Widget_Compat_NotificationActionText=0x7f140551;

    private style() {}
  }
  public static final class styleable {
    public static int[] ColorStateListItem={
            0x010101a5, 0x0101031f, 0x01010647, 0x7f040035,
            0x7f0402f1
    };
    public static int ColorStateListItem_android_color=0;
    public static int ColorStateListItem_android_alpha=1;
    public static int ColorStateListItem_android_lStar=2;
    public static int ColorStateListItem_alpha=3;
    public static int ColorStateListItem_lStar=4;
    public static int[] FontFamily={
            0x7f040263, 0x7f040264, 0x7f040265, 0x7f040266,
            0x7f040267, 0x7f040268, 0x7f040269, 0x7f04026a
    };
    public static int FontFamily_fontProviderAuthority=0;
    public static int FontFamily_fontProviderCerts=1;
    public static int FontFamily_fontProviderFallbackQuery=2;
    public static int FontFamily_fontProviderFetchStrategy=3;
    public static int FontFamily_fontProviderFetchTimeout=4;
    public static int FontFamily_fontProviderPackage=5;
    public static int FontFamily_fontProviderQuery=6;
    public static int FontFamily_fontProviderSystemFontFamily=7;
    public static int[] FontFamilyFont={
            0x01010532, 0x01010533, 0x0101053f, 0x0101056f,
            0x01010570, 0x7f040261, 0x7f04026b, 0x7f04026c,
            0x7f04026d, 0x7f040630
    };
    public static int FontFamilyFont_android_font=0;
    public static int FontFamilyFont_android_fontWeight=1;
    public static int FontFamilyFont_android_fontStyle=2;
    public static int FontFamilyFont_android_ttcIndex=3;
    public static int FontFamilyFont_android_fontVariationSettings=4;
    public static int FontFamilyFont_font=5;
    public static int FontFamilyFont_fontStyle=6;
    public static int FontFamilyFont_fontVariationSettings=7;
    public static int FontFamilyFont_fontWeight=8;
    public static int FontFamilyFont_ttcIndex=9;
    public static int[] GradientColorItem={
            0x010101a5, 0x01010514
    };
    public static int GradientColorItem_android_color=0;
    public static int GradientColorItem_android_offset=1;
    public static int[] GradientColor={
            0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2,
            0x010101a3, 0x010101a4, 0x01010201, 0x0101020b,
            0x01010510, 0x01010511, 0x01010512, 0x01010513
    };
    public static int GradientColor_android_startColor=0;
    public static int GradientColor_android_endColor=1;
    public static int GradientColor_android_type=2;
    public static int GradientColor_android_centerX=3;
    public static int GradientColor_android_centerY=4;
    public static int GradientColor_android_gradientRadius=5;
    public static int GradientColor_android_tileMode=6;
    public static int GradientColor_android_centerColor=7;
    public static int GradientColor_android_startX=8;
    public static int GradientColor_android_startY=9;
    public static int GradientColor_android_endX=10;
    public static int GradientColor_android_endY=11;
    public static int[] RecyclerView={
            0x010100c4, 0x010100eb, 0x010100f1, 0x7f040227,
            0x7f040228, 0x7f040229, 0x7f04022a, 0x7f04022b,
            0x7f040300, 0x7f0404bd, 0x7f04050d, 0x7f040522
    };
    public static int RecyclerView_android_orientation=0;
    public static int RecyclerView_android_clipToPadding=1;
    public static int RecyclerView_android_descendantFocusability=2;
    public static int RecyclerView_fastScrollEnabled=3;
    public static int RecyclerView_fastScrollHorizontalThumbDrawable=4;
    public static int RecyclerView_fastScrollHorizontalTrackDrawable=5;
    public static int RecyclerView_fastScrollVerticalThumbDrawable=6;
    public static int RecyclerView_fastScrollVerticalTrackDrawable=7;
    public static int RecyclerView_layoutManager=8;
    public static int RecyclerView_reverseLayout=9;
    public static int RecyclerView_spanCount=10;
    public static int RecyclerView_stackFromEnd=11;

    private styleable() {}
  }
}
