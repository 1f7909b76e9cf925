package in.brivira.disable_battery_optimization;

public final class R {
    private R() {}
    public static final class attr {
        public static int md_background_color=0x7f040307;
        public static int md_btn_negative_selector=0x7f040308;
        public static int md_btn_neutral_selector=0x7f040309;
        public static int md_btn_positive_selector=0x7f04030a;
        public static int md_btn_ripple_color=0x7f04030b;
        public static int md_btn_stacked_selector=0x7f04030c;
        public static int md_btnstacked_gravity=0x7f04030d;
        public static int md_buttons_gravity=0x7f04030e;
        public static int md_content_color=0x7f04030f;
        public static int md_content_gravity=0x7f040310;
        public static int md_dark_theme=0x7f040311;
        public static int md_divider=0x7f040312;
        public static int md_divider_color=0x7f040313;
        public static int md_icon=0x7f040314;
        public static int md_icon_limit_icon_to_default_size=0x7f040315;
        public static int md_icon_max_size=0x7f040316;
        public static int md_item_color=0x7f040317;
        public static int md_items_gravity=0x7f040318;
        public static int md_link_color=0x7f040319;
        public static int md_list_selector=0x7f04031a;
        public static int md_medium_font=0x7f04031b;
        public static int md_negative_color=0x7f04031c;
        public static int md_neutral_color=0x7f04031d;
        public static int md_positive_color=0x7f04031e;
        public static int md_reduce_padding_no_title_no_buttons=0x7f04031f;
        public static int md_regular_font=0x7f040320;
        public static int md_title_color=0x7f040321;
        public static int md_title_gravity=0x7f040322;
        public static int md_widget_color=0x7f040323;
        private attr() {}
    }
    public static final class color {
        public static int md_btn_selected=0x7f060272;
        public static int md_btn_selected_dark=0x7f060273;
        public static int md_divider_black=0x7f060274;
        public static int md_divider_white=0x7f060275;
        public static int md_edittext_error=0x7f060276;
        public static int md_material_blue_600=0x7f060277;
        public static int md_material_blue_800=0x7f060278;
        private color() {}
    }
    public static final class dimen {
        public static int circular_progress_border=0x7f070058;
        public static int md_action_corner_radius=0x7f0701c8;
        public static int md_bg_corner_radius=0x7f0701c9;
        public static int md_button_frame_vertical_padding=0x7f0701ca;
        public static int md_button_height=0x7f0701cb;
        public static int md_button_inset_horizontal=0x7f0701cc;
        public static int md_button_inset_vertical=0x7f0701cd;
        public static int md_button_min_width=0x7f0701ce;
        public static int md_button_padding_frame_side=0x7f0701cf;
        public static int md_button_padding_horizontal=0x7f0701d0;
        public static int md_button_padding_horizontal_internalexternal=0x7f0701d1;
        public static int md_button_padding_vertical=0x7f0701d2;
        public static int md_button_textpadding_horizontal=0x7f0701d3;
        public static int md_button_textsize=0x7f0701d4;
        public static int md_content_padding_bottom=0x7f0701d6;
        public static int md_content_padding_top=0x7f0701d7;
        public static int md_content_textsize=0x7f0701d8;
        public static int md_dialog_frame_margin=0x7f0701d9;
        public static int md_dialog_horizontal_margin=0x7f0701da;
        public static int md_dialog_max_width=0x7f0701db;
        public static int md_dialog_vertical_margin=0x7f0701dc;
        public static int md_divider_height=0x7f0701dd;
        public static int md_icon_margin=0x7f0701de;
        public static int md_icon_max_size=0x7f0701df;
        public static int md_listitem_control_margin=0x7f0701e0;
        public static int md_listitem_height=0x7f0701e1;
        public static int md_listitem_margin_left=0x7f0701e2;
        public static int md_listitem_textsize=0x7f0701e3;
        public static int md_listitem_vertical_margin=0x7f0701e4;
        public static int md_listitem_vertical_margin_choice=0x7f0701e5;
        public static int md_neutral_button_margin=0x7f0701e6;
        public static int md_notitle_vertical_padding=0x7f0701e7;
        public static int md_notitle_vertical_padding_more=0x7f0701e8;
        public static int md_simplelistitem_padding_top=0x7f0701ee;
        public static int md_title_frame_margin_bottom=0x7f0701ef;
        public static int md_title_frame_margin_bottom_less=0x7f0701f0;
        public static int md_title_textsize=0x7f0701f1;
        private dimen() {}
    }
    public static final class drawable {
        public static int asus_autostart=0x7f080061;
        public static int asus_notification=0x7f080062;
        public static int huawei_autostart=0x7f080112;
        public static int huawei_powersaving=0x7f080113;
        public static int samsung=0x7f0801e0;
        public static int vivo_auto_start=0x7f080203;
        public static int vivo_power_save=0x7f080204;
        public static int xiaomi=0x7f080208;
        private drawable() {}
    }
    public static final class id {
        public static int center=0x7f0a008d;
        public static int end=0x7f0a014f;
        public static int md_content=0x7f0a0426;
        public static int md_contentScrollView=0x7f0a0429;
        public static int md_imageView=0x7f0a042f;
        public static int md_promptCheckbox=0x7f0a0432;
        public static int start=0x7f0a04fa;
        private id() {}
    }
    public static final class layout {
        public static int md_dialog_custom_view=0x7f0d02c6;
        private layout() {}
    }
    public static final class string {
        public static int app_name=0x7f12001f;
        public static int dialog_button=0x7f120051;
        public static int dialog_do_not_show_again=0x7f120052;
        public static int dialog_huawei_notification=0x7f120053;
        public static int dialog_title_notification=0x7f120054;
        public static int remind_me_again=0x7f120329;
        public static int requesting_permissions=0x7f12032a;
        private string() {}
    }
    public static final class style {
        public static int AppTheme=0x7f130008;
        private style() {}
    }
    public static final class styleable {
        public static int MDRootLayout_md_reduce_padding_no_title_no_buttons=0;
        public static int[] MDRootLayout={0x7f04031f};
        private styleable() {}
    }
}
