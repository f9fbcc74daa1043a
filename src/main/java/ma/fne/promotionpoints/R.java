package ma.fne.promotionpoints;

public final class R {
    private R() {}

    public static final class id {
        private id() {}
        public static int tvPromoDate = 2131231181;
        public static int tilDirector = 2131231154;
        public static int tilInspector = 2131231156;
        public static int tilRegional = 2131231158;
        public static int tilYear = 2131231159;
        public static int tilGrade = 2131231155;
        public static int tilAppoint = 2131231152;
        public static int etDirector = 2131230883;
        public static int etInspector = 2131230885;
        public static int etRegional = 2131230887;
        public static int etYear = 2131230888;
        public static int etGrade = 2131230884;
        public static int etAppoint = 2131230881;
        public static int btnCalc = 2131230809;
        public static int btnClear = 2131230810;
        public static int btnLang = 2131230811;
        public static int imgLogo = 2131230929;
        public static int imgFne = 2131230928;
        public static int tvTotal = 2131231182;
        public static int tvDetails = 2131231180;
        public static int btnBack = 2131230808;
        public static int tvWarning = 2131231183;
        public static int tilDay = 2131231153;
        public static int tilMonth = 2131231157;
        public static int tilYearDialog = 2131231160;
        public static int etDay = 2131230882;
        public static int etMonth = 2131230886;
        public static int etYearDialog = 2131230889;
    }

    public static final class layout {
        private layout() {}
        public static int activity_main = 2131427356;
        public static int activity_result = 2131427357;
        public static int dialog_date_dropdown = 2131427374;
    }

    public static final class string {
        private string() {}
        public static int app_name = 2131689500;
        public static int designer_name = 2131689525;
        public static int promotion_year = 2131689662;
        public static int promo_date_hint = 2131689660;
        public static int promo_date_value = 2131689661;
        public static int director_score = 2131689531;
        public static int inspector_score = 2131689551;
        public static int regional_score = 2131689663;
        public static int grade_date = 2131689548;
        public static int appointment_date = 2131689502;
        public static int calc = 2131689510;
        public static int clear = 2131689521;
        public static int back = 2131689503;
        public static int continue_btn = 2131689523;
        public static int select_grade_date = 2131689669;
        public static int select_appointment_date = 2131689668;
        public static int day = 2131689524;
        public static int month = 2131689592;
        public static int year = 2131689676;
        public static int err_day = 2131689534;
        public static int err_month = 2131689537;
        public static int err_year_dialog = 2131689540;
        public static int err_date = 2131689533;
        public static int future_year_dialog_title = 2131689547;
        public static int future_year_dialog_message = 2131689546;
        public static int warn_future_year_inline = 2131689674;
        public static int warn_future_year_result = 2131689675;
        public static int total_points = 2131689673;
        public static int details_promo_date = 2131689529;
        public static int details_total_formula = 2131689530;
        public static int details_eval = 2131689526;
        public static int details_grade = 2131689528;
        public static int details_general = 2131689527;
        public static int err_score = 2131689538;
        public static int err_year = 2131689539;
        public static int err_appoint_after_promo = 2131689532;
        public static int err_grade_after_promo = 2131689535;
        public static int err_grade_before_appoint = 2131689536;
        public static int lang_toggle = 2131689553;
    }

    public static final class drawable {
        private drawable() {}
        public static int promotion_logo = 2131165410;
        public static int logo_fne = 2131165337;
    }

    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_round = 2131558401;
    }

    public static final class color {
        private color() {}
        public static int promo_background = 2131034871;
        public static int promo_secondary = 2131034878;
        public static int promo_primary = 2131034877;
        public static int promo_surface = 2131034879;
        public static int promo_on_primary = 2131034873;
        public static int promo_on_secondary = 2131034874;
        public static int promo_on_background = 2131034872;
        public static int promo_on_surface = 2131034875;
        public static int promo_outline = 2131034876;
    }

    public static final class style {
        private style() {}
        public static int Theme_Promo = 2131755636;
    }
}
