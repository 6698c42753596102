package ha.gapps.game.badbomb;

public final class R {
    private R() {}

    public static final class attr {
        public static final int adSize = 2130771968;
        public static final int adSizes = 2130771969;
        public static final int adUnitId = 2130771970;
        public static final int buttonSize = 2130771971;
        public static final int circleCrop = 2130771972;
        public static final int colorScheme = 2130771973;
        public static final int imageAspectRatio = 2130771974;
        public static final int imageAspectRatioAdjust = 2130771975;
        public static final int scopeUris = 2130771976;

        private attr() {}
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2130837504;
        public static final int common_google_signin_btn_text_dark_default = 2130837505;
        public static final int common_google_signin_btn_text_dark_disabled = 2130837506;
        public static final int common_google_signin_btn_text_dark_focused = 2130837507;
        public static final int common_google_signin_btn_text_dark_pressed = 2130837508;
        public static final int common_google_signin_btn_text_light = 2130837509;
        public static final int common_google_signin_btn_text_light_default = 2130837510;
        public static final int common_google_signin_btn_text_light_disabled = 2130837511;
        public static final int common_google_signin_btn_text_light_focused = 2130837512;
        public static final int common_google_signin_btn_text_light_pressed = 2130837513;
        public static final int common_google_signin_btn_tint = 2130837514;

        private color() {}
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2130903040;
        public static final int activity_vertical_margin = 2130903041;

        private dimen() {}
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 2130968576;
        public static final int common_google_signin_btn_icon_dark = 2130968577;
        public static final int common_google_signin_btn_icon_dark_focused = 2130968578;
        public static final int common_google_signin_btn_icon_dark_normal = 2130968579;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2130968580;
        public static final int common_google_signin_btn_icon_disabled = 2130968581;
        public static final int common_google_signin_btn_icon_light = 2130968582;
        public static final int common_google_signin_btn_icon_light_focused = 2130968583;
        public static final int common_google_signin_btn_icon_light_normal = 2130968584;
        public static final int common_google_signin_btn_icon_light_normal_background = 2130968585;
        public static final int common_google_signin_btn_text_dark = 2130968586;
        public static final int common_google_signin_btn_text_dark_focused = 2130968587;
        public static final int common_google_signin_btn_text_dark_normal = 2130968588;
        public static final int common_google_signin_btn_text_dark_normal_background = 2130968589;
        public static final int common_google_signin_btn_text_disabled = 2130968590;
        public static final int common_google_signin_btn_text_light = 2130968591;
        public static final int common_google_signin_btn_text_light_focused = 2130968592;
        public static final int common_google_signin_btn_text_light_normal = 2130968593;
        public static final int common_google_signin_btn_text_light_normal_background = 2130968594;
        public static final int googleg_disabled_color_18 = 2130968595;
        public static final int googleg_standard_color_18 = 2130968596;
        public static final int ic_launcher = 2130968597;
        public static final int textureatlas = 2130968598;

        private drawable() {}
    }

    public static final class id {
        public static final int adjust_height = 2131034112;
        public static final int adjust_width = 2131034113;
        public static final int auto = 2131034114;
        public static final int dark = 2131034115;
        public static final int icon_only = 2131034116;
        public static final int light = 2131034117;
        public static final int none = 2131034118;
        public static final int standard = 2131034119;
        public static final int tv_count = 2131034120;
        public static final int wide = 2131034121;

        private id() {}
    }

    public static final class integer {
        public static final int google_play_services_version = 2131099648;

        private integer() {}
    }

    public static final class layout {
        public static final int ads_pre_dlg = 2131165184;

        private layout() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131230720;
        public static final int ic_launcher_round = 2131230721;

        private mipmap() {}
    }

    public static final class raw {
        public static final int bomb_exp = 2131296256;
        public static final int bonus = 2131296257;
        public static final int failed = 2131296258;
        public static final int player_die = 2131296259;
        public static final int true_touch = 2131296260;

        private raw() {}
    }

    public static final class string {
        public static final int action_settings = 2131361792;
        public static final int admob_banner_id = 2131361793;
        public static final int admob_interstitial_id = 2131361794;
        public static final int app_name = 2131361795;
        public static final int common_google_play_services_enable_button = 2131361796;
        public static final int common_google_play_services_enable_text = 2131361797;
        public static final int common_google_play_services_enable_title = 2131361798;
        public static final int common_google_play_services_install_button = 2131361799;
        public static final int common_google_play_services_install_text = 2131361800;
        public static final int common_google_play_services_install_title = 2131361801;
        public static final int common_google_play_services_notification_ticker = 2131361802;
        public static final int common_google_play_services_unknown_issue = 2131361803;
        public static final int common_google_play_services_unsupported_text = 2131361804;
        public static final int common_google_play_services_update_button = 2131361805;
        public static final int common_google_play_services_update_text = 2131361806;
        public static final int common_google_play_services_update_title = 2131361807;
        public static final int common_google_play_services_updating_text = 2131361808;
        public static final int common_google_play_services_wear_update_text = 2131361809;
        public static final int common_open_on_phone = 2131361810;
        public static final int common_signin_button_text = 2131361811;
        public static final int common_signin_button_text_long = 2131361812;
        public static final int s1 = 2131361813;
        public static final int s2 = 2131361814;
        public static final int s3 = 2131361815;
        public static final int s4 = 2131361816;
        public static final int s5 = 2131361817;
        public static final int s6 = 2131361818;

        private string() {}
    }

    public static final class style {
        public static final int Theme_IAPTheme = 2131427328;

        private style() {}
    }

    public static final class styleable {
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
        public static final int[] AdsAttrs = {2130771968, 2130771969, 2130771970};
        public static final int[] LoadingImageView = {2130771972, 2130771974, 2130771975};
        public static final int[] SignInButton = {2130771971, 2130771973, 2130771976};

        private styleable() {}
    }
}
