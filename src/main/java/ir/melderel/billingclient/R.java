package ir.melderel.billingclient;

public final class R {
    private R() {}

    public static final class color {
        public static final int logo_type_color = 2131034234;

        private color() {}
    }

    public static final class dimen {
        public static final int bottom_dialog_horizontal_margin = 2131099730;

        private dimen() {}
    }

    public static final class drawable {
        public static final int button_bg = 2131165335;
        public static final int ic_logo_gradient = 2131165389;
        public static final int payment_logo_type = 2131165499;

        private drawable() {}
    }

    public static final class font {
        public static final int iransans = 2131230720;

        private font() {}
    }

    public static final class id {
        public static final int btnInstall = 2131296387;
        public static final int header_divider = 2131296566;
        public static final int layout = 2131296616;
        public static final int logo = 2131296653;
        public static final int logo_type = 2131296654;
        public static final int text = 2131296917;

        private id() {}
    }

    public static final class layout {
        public static final int activity = 2131492892;
        public static final int dialog = 2131492921;

        private layout() {}
    }

    public static final class string {
        public static final int dialog_botton_text = 2131755093;
        public static final int dialog_text = 2131755094;
        public static final int error_browser_not_found = 2131755102;

        private string() {}
    }

    public static final class style {
        public static final int Theme_Transparent = 2131821178;

        private style() {}
    }
}
