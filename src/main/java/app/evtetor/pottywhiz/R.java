package app.evtetor.pottywhiz;

public final class R {
    private R() {}
    public static final class color {
        public static int EvtetorPurple=0x7f060000;
        public static int EvtetorWhite=0x7f060001;
        private color() {}
    }
    public static final class drawable {
        public static int android12splash=0x7f08005e;
        public static int app_widget_preview=0x7f08005f;
        public static int background=0x7f080067;
        public static int btn_oval=0x7f08006f;
        public static int ic_accident=0x7f080114;
        public static int ic_drank_fluid=0x7f08011d;
        public static int ic_dry=0x7f08011e;
        public static int ic_journal=0x7f08011f;
        public static int ic_launcher_background=0x7f080121;
        public static int ic_launcher_foreground=0x7f080122;
        public static int ic_notification=0x7f08012a;
        public static int ic_plus_circle_fill=0x7f08012b;
        public static int ic_sat_on_potty=0x7f08012c;
        public static int ic_schedule=0x7f08012d;
        public static int ic_went_potty=0x7f08012e;
        public static int intercom_push_icon=0x7f08017b;
        public static int launch_background=0x7f080195;
        public static int logo=0x7f080199;
        public static int logo_purple=0x7f08019a;
        public static int rounded_border_ad=0x7f0801df;
        public static int splash=0x7f0801e4;
        public static int widget_gradient=0x7f080207;
        private drawable() {}
    }
    public static final class font {
        public static int nunito_bold=0x7f090000;
        public static int nunito_extra_bold=0x7f090001;
        public static int nunito_regular=0x7f090002;
        public static int nunito_semi_bold=0x7f090003;
        private font() {}
    }
    public static final class id {
        public static int ad_advertiser=0x7f0a0049;
        public static int ad_app_icon=0x7f0a004a;
        public static int ad_body=0x7f0a004b;
        public static int ad_call_to_action=0x7f0a004c;
        public static int ad_headline=0x7f0a004d;
        public static int ad_media=0x7f0a004e;
        public static int ad_price=0x7f0a0050;
        public static int ad_stars=0x7f0a0051;
        public static int ad_store=0x7f0a0052;
        public static int child_name=0x7f0a00fe;
        public static int countdown_chronometer=0x7f0a011e;
        public static int timer_container=0x7f0a0538;
        public static int timer_text=0x7f0a0539;
        private id() {}
    }
    public static final class layout {
        public static int live_activity=0x7f0d02b0;
        public static int native_ad=0x7f0d02fa;
        private layout() {}
    }
    public static final class mipmap {
        public static int ic_launcher=0x7f0f0000;
        private mipmap() {}
    }
    public static final class string {
        public static int app_widget_label=0x7f120021;
        public static int default_web_client_id=0x7f12004f;
        public static int firebase_database_url=0x7f120093;
        public static int gcm_defaultSenderId=0x7f120094;
        public static int google_api_key=0x7f120098;
        public static int google_app_id=0x7f120099;
        public static int google_crash_reporting_api_key=0x7f12009a;
        public static int google_storage_bucket=0x7f12009b;
        public static int project_id=0x7f120325;
        private string() {}
    }
    public static final class style {
        public static int LaunchTheme=0x7f13016e;
        public static int NormalTheme=0x7f130188;
        public static int Ucrop_CropTheme=0x7f130327;
        private style() {}
    }
    public static final class xml {
        public static int app_widget=0x7f150000;
        public static int backup_rules=0x7f150001;
        public static int data_extraction_rules=0x7f150003;
        private xml() {}
    }
}
