package com.android.messenger.color.core.common;

public final class R {

    public static final class bool {
        public static int default_vibrate_on_press = 2131034114;

        private bool() {
        }
    }

    public static final class integer {
        public static int contacts_grid_columns_count_landscape = 2131427337;
        public static int contacts_grid_columns_count_portrait = 2131427338;
        public static int default_font_size = 2131427339;
        public static int default_sorting = 2131427341;
        public static int default_viewpager_page = 2131427342;

        private integer() {
        }
    }

    private R() {
    }
}
