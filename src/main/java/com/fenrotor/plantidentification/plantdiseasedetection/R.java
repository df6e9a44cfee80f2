package com.fenrotor.plantidentification.plantdiseasedetection;

public final class R {

    public static final class xml {
        public static int backup_rules = 2132148224;
        public static int data_extraction_rules = 2132148225;
        public static int root_preferences = 2132148227;

        private xml() {
        }
    }

    public static final class style {
        public static int App_Custom_Indicator = 2132017161;
        public static int Base_Theme_PlantDiseaseDetectionApp = 2132017267;
        public static int SplashScreen = 2132017580;
        public static int Theme_PlantDiseaseDetectionApp = 2132017804;

        private style() {
        }
    }

    public static final class string {
        public static int about = 2131951643;
        public static int accuracy = 2131951644;
        public static int app_name = 2131951646;
        public static int apple = 2131951648;
        public static int attachment_summary_off = 2131951649;
        public static int attachment_summary_on = 2131951650;
        public static int attachment_title = 2131951651;
        public static int detection = 2131951683;
        public static int disease = 2131951684;
        public static int grape = 2131951695;
        public static int hello_blank_fragment = 2131951696;
        public static int language = 2131951700;
        public static int messages_header = 2131951738;
        public static int other = 2131951817;
        public static int peach = 2131951823;
        public static int pepper = 2131951824;
        public static int plant = 2131951825;
        public static int plant_disease_detection = 2131951826;
        public static int potato = 2131951827;
        public static int privacy_policy = 2131951829;
        public static int project_about = 2131951830;
        public static int reply_title = 2131951831;
        public static int settings = 2131951843;
        public static int signature_title = 2131951846;
        public static int sync_header = 2131951849;
        public static int sync_title = 2131951850;
        public static int tomato = 2131951851;
        public static int upload_from_gallery = 2131951852;
        public static int use_camera = 2131951853;

        private string() {
        }
    }

    public static final class raw {
        public static int my_plant = 2131886080;
        public static int my_plant_2 = 2131886081;
        public static int my_plant_3 = 2131886082;

        private raw() {
        }
    }

    public static final class navigation {
        public static int nav_graph = 2131755008;

        private navigation() {
        }
    }

    public static final class menu {
        public static int menu = 2131623936;
        public static int menu_toolbar = 2131623937;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_round = 2131689473;

        private mipmap() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131492892;
        public static int activity_splash_screen = 2131492893;
        public static int bottom_sheet = 2131492895;
        public static int fragment_disease_detection = 2131492915;
        public static int fragment_home = 2131492916;
        public static int fragment_my_plants = 2131492917;

        private layout() {
        }
    }

    public static final class id {
        public static int action_homeFragment_to_diseaseDetectionFragment = 2131296317;
        public static int action_homeFragment_to_settingsFragment = 2131296318;
        public static int adView = 2131296328;
        public static int bottomNavigationView = 2131296357;
        public static int buttonApple = 2131296369;
        public static int buttonBack = 2131296370;
        public static int buttonCamera = 2131296371;
        public static int buttonDetection = 2131296372;
        public static int buttonGallery = 2131296373;
        public static int buttonGrape = 2131296374;
        public static int buttonPeach = 2131296376;
        public static int buttonPepper = 2131296377;
        public static int buttonPotato = 2131296378;
        public static int buttonTomato = 2131296379;
        public static int cardView = 2131296383;
        public static int constraintLayout = 2131296406;
        public static int diseaseDetectionFragment = 2131296440;
        public static int fragmentContainerView = 2131296480;
        public static int homeFragment = 2131296498;
        public static int imageView = 2131296509;
        public static int lottieAnimationView = 2131296532;
        public static int myPlantsFragment = 2131296595;
        public static int nav_graph = 2131296597;
        public static int nestedScrollView = 2131296606;
        public static int settings = 2131296698;
        public static int settingsFragment = 2131296699;
        public static int textView = 2131296764;
        public static int textViewA = 2131296765;
        public static int textViewAccuracy = 2131296766;
        public static int textViewD = 2131296767;
        public static int textViewDisease = 2131296768;
        public static int toolbar = 2131296783;

        private id() {
        }
    }

    public static final class drawable {
        public static int bottom_navigation_bg = 2131230843;
        public static int bottom_sheet_bg = 2131230844;
        public static int default_image = 2131230872;
        public static int ic_apple = 2131230880;
        public static int ic_arrow_back = 2131230881;
        public static int ic_grape = 2131230886;
        public static int ic_home = 2131230887;
        public static int ic_info = 2131230888;
        public static int ic_language = 2131230890;
        public static int ic_launcher_background = 2131230891;
        public static int ic_launcher_foreground = 2131230892;
        public static int ic_peach = 2131230900;
        public static int ic_pepper = 2131230901;
        public static int ic_photo_camera = 2131230902;
        public static int ic_plant_bottom = 2131230903;
        public static int ic_potato = 2131230904;
        public static int ic_privacy_policy = 2131230905;
        public static int ic_settings = 2131230907;
        public static int ic_tomato = 2131230908;
        public static int plant = 2131230980;
        public static int splash_bg = 2131230982;

        private drawable() {
        }
    }

    public static final class dimen {
        public static int banner_height = 2131165266;
        public static int radius12 = 2131165961;
        public static int radius16 = 2131165962;
        public static int radius20 = 2131165963;
        public static int radius24 = 2131165964;
        public static int radius4 = 2131165965;
        public static int radius8 = 2131165966;
        public static int space12 = 2131165968;
        public static int space16 = 2131165969;
        public static int space18 = 2131165970;
        public static int space20 = 2131165971;
        public static int space32 = 2131165972;
        public static int space4 = 2131165973;
        public static int space8 = 2131165974;
        public static int textSize16 = 2131165975;
        public static int textSize18 = 2131165976;
        public static int textSize20 = 2131165977;
        public static int textSize22 = 2131165978;
        public static int textSize24 = 2131165979;
        public static int textSize28 = 2131165980;

        private dimen() {
        }
    }

    public static final class array {
        public static int reply_entries = 2130903040;
        public static int reply_values = 2130903041;

        private array() {
        }
    }

    public static final class color {
        public static int black = 2131099681;
        public static int color_2x_dark = 2131099698;
        public static int color_center = 2131099699;
        public static int color_green_light = 2131099700;
        public static int color_indicator = 2131099701;
        public static int color_light_2x = 2131099702;
        public static int color_light_x = 2131099703;
        public static int color_x_dark = 2131099704;
        public static int ic_launcher_background = 2131099764;
        public static int myPrimary = 2131100388;
        public static int myPrimaryDark = 2131100389;
        public static int myPrimaryVariant = 2131100390;
        public static int white = 2131100416;

        private color() {
        }
    }

    private R() {
    }
}
