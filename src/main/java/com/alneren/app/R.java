package com.alneren.app;

public final class R {
    private R() {
    }

    public static final class color {
        public static int alert_background = 2131034139;
        public static int alert_header_scrim = 2131034140;
        public static int alert_header_scrim_verified = 2131034141;
        public static int alert_sms_button = 2131034142;
        public static int ic_launcher_background = 2131034169;
        public static int verified_background = 2131034208;

        private color() {
        }
    }

    public static final class drawable {
        public static int alert_background = 2131165263;
        public static int alert_background_blur = 2131165264;
        public static int alert_phone = 2131165265;
        public static int alert_phone_on_desk = 2131165266;
        public static int alert_wood = 2131165267;
        public static int gmina_logo = 2131165276;
        public static int ic_alert_check = 2131165277;
        public static int ic_alert_sms = 2131165278;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131492864;
        public static int ic_launcher_foreground = 2131492865;
        public static int ic_launcher_round = 2131492866;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int unknown_caller_alert = 2131558400;

        private raw() {
        }
    }

    public static final class string {
        public static int alert_dismiss_button = 2131623963;
        public static int alert_gmina_logo_desc = 2131623964;
        public static int alert_header_brand_name = 2131623965;
        public static int alert_header_brand_prefix = 2131623966;
        public static int alert_header_name = 2131623967;
        public static int alert_header_project = 2131623968;
        public static int alert_message_unknown = 2131623969;
        public static int alert_message_withheld = 2131623970;
        public static int alert_phone_image_desc = 2131623971;
        public static int alert_sms_body = 2131623972;
        public static int alert_sms_button = 2131623973;
        public static int alert_sms_failed = 2131623974;
        public static int alert_sms_need_permission = 2131623975;
        public static int alert_sms_no_number = 2131623976;
        public static int alert_sms_no_sim = 2131623977;
        public static int alert_sms_preview = 2131623978;
        public static int alert_sms_sent = 2131623979;
        public static int alert_sms_sent_toast = 2131623980;
        public static int alert_title_unknown = 2131623981;
        public static int alert_title_verified = 2131623982;
        public static int alert_title_withheld = 2131623983;
        public static int app_name = 2131623985;
        public static int home_demo_button = 2131623998;
        public static int home_demo_verified_button = 2131623999;
        public static int home_setup_button_continue = 2131624000;
        public static int home_setup_button_start = 2131624001;
        public static int home_setup_hint = 2131624002;
        public static int home_setup_progress = 2131624003;
        public static int home_setup_progress_label = 2131623984;
        public static int home_setup_subtitle = 2131624004;
        public static int home_setup_title = 2131624005;
        public static int home_status_active = 2131624006;
        public static int home_status_active_subtitle = 2131624007;
        public static int home_status_inactive = 2131624008;
        public static int home_status_inactive_subtitle = 2131624009;
        public static int main_contacts_section = 2131623986;
        public static int perm_contacts_label = 2131624071;
        public static int perm_open_settings_hint = 2131624072;
        public static int perm_overlay_label = 2131624073;
        public static int perm_phone_state_label = 2131624074;
        public static int perm_screening_label = 2131624075;
        public static int perm_sms_label = 2131624076;
        public static int unknown_number_placeholder = 2131624090;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_AlneRen = 2131689743;

        private style() {
        }
    }
}
