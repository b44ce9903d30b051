package com.android.messenger.color.core.utility;

public final class R {
    private R() {
    }

    public static final class dimen {
        public static int size_item = 2131166213;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int image_thumb_holder = 2131231568;
        public static int sticker_thumbnail = 2131231867;

        private drawable() {
        }
    }

    public static final class string {
        public static int could_not_create_file = 2132017510;
        public static int error = 2132017626;
        public static int no_app_found = 2132018068;
        public static int no_browser_found = 2132018070;
        public static int unknown_error_occurred = 2132018624;

        private string() {
        }
    }
}
