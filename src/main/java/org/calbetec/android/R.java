package org.calbetec.android;

public final class R {

    public static final class attr {
        public static int fullscreenBackgroundColor = 2130903181;
        public static int fullscreenTextColor = 2130903182;
        public static int metaButtonBarButtonStyle = 2130903222;
        public static int metaButtonBarStyle = 2130903223;

        private attr() {
        }
    }

    public static final class color {
        public static int black_overlay = 2131034145;
        public static int light_blue_600 = 2131034166;
        public static int light_blue_900 = 2131034167;
        public static int light_blue_A200 = 2131034168;
        public static int light_blue_A400 = 2131034169;
        public static int solid_white = 2131034198;

        private color() {
        }
    }

    public static final class id {
        public static int button_tutorial = 2131230786;
        public static int button_tutorial2 = 2131230787;
        public static int container = 2131230793;
        public static int sampleProjectsListView = 2131230841;
        public static int webview = 2131230902;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_sample_projects = 2131427356;
        public static int activity_scratch_jr = 2131427357;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131492864;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131558428;
        public static int app_version = 2131558429;
        public static int dummy_button = 2131558437;
        public static int dummy_content = 2131558438;
        public static int share_extension_filter = 2131558440;
        public static int share_mimetype = 2131558441;
        public static int sql_add_gift = 2131558442;
        public static int sql_create_projects = 2131558443;
        public static int sql_create_userbkgs = 2131558444;
        public static int sql_create_usershapes = 2131558445;
        public static int title_activity_sample_projects = 2131558447;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131623941;
        public static int AppTheme_Fullscreen = 2131623942;
        public static int ButtonBar = 2131624099;
        public static int ButtonBarButton = 2131624100;
        public static int FullscreenTheme = 2131624101;
        public static int ThemeOverlay_CalbeTec_FullscreenContainer = 2131624216;
        public static int Widget_AppTheme_ActionBar_Fullscreen = 2131624290;
        public static int Widget_AppTheme_ButtonBar_Fullscreen = 2131624291;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] ButtonBarContainerTheme = {2130903222, 2130903223};
        public static int ButtonBarContainerTheme_metaButtonBarButtonStyle = 0;
        public static int ButtonBarContainerTheme_metaButtonBarStyle = 1;
        public static int[] FullscreenAttrs = {2130903181, 2130903182};
        public static int FullscreenAttrs_fullscreenBackgroundColor = 0;
        public static int FullscreenAttrs_fullscreenTextColor = 1;

        private styleable() {
        }
    }

    private R() {
    }
}
