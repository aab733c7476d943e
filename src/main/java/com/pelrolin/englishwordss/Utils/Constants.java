/*
 * Central holder of the SQLite database name, table and column names, string keys for stored
 * settings, ad-state flags, and the backend content URLs. Fields marked final are fixed, while the
 * non-final statics are process-wide mutable state that any class can read and reassign, so every
 * class sees the same current value. The URL fields are built once, when the class is first
 * initialized, from the backend.port system property.
 */
package com.pelrolin.englishwordss.Utils;

/**
 * All members are static, so callers use them through the class name and never need an instance.
 */
public class Constants {

    // tables
    public static final String LESSON_TBL = "tbl_lesson";
    public static final String WORD_TBL = "tbl_word";
    public static final String MEM_TBL = "tbl_Mem";
    public static final String AUDIO_TBL = "tbl_Audio";

    // word table columns
    public static final String ID_CLM = "id";
    public static final String NAME_CLM = "name";
    public static final String PATH_CLM = "path";
    public static final String WORD_CLM = "word";
    public static final String ENGLISH_CLM = "english";
    public static final String PERSIAN_CLM = "persian";
    public static final String MEANING_CLM = "meaning";
    public static final String PRONUNC_CLM = "pronunciation";
    public static final String DEFINITION_CLM = "definition";
    public static final String SYNONYM_CLM = "synonym";
    public static final String FAVORITE_CLM = "favorite";
    public static final String TYPE_CLM = "type";

    // Memorized table columns
    public static final String WORD_ID_CLM = "wordId";
    public static final String LEARNED_CLM = "learned";
    public static final String COUNT_CLM = "count";
    public static final String PRIORITY_CLM = "priority";
    public static final String STEP_CLM = "step";
    public static final String TURN_CLM = "turn";
    public static final String LESSON_ID_CLM = "lessonId";
    public static final String EN_NAME_CLM = "enname";
    public static final String PERCENT_CLM = "percent";

    /**
     * File name of the SQLite database; the table and column names above must match its schema.
     */
    public static final String DB_NAME = "sqlite_504.db";


    // Languages
    public static final String EN = "en"; // english
    public static final String FA = "fa"; //persian

    public static final String key_language = "language";
    public static final String firstList = "first_time_list_loaded";
    public static final String rated = "app_has_been_rated";
    public static final String firstTime = "user_first_time_in_app";
    public static final String reviewStatus = "reviewStatus";
    public static final String offline = "offline";

    public static final String key_tn = "tn";
    public static final String key_pc1 = "pc1";
    public static final String key_show_dialog_lang = "showDialogLang";


    public static final String BASE_URL = "https://www.google.com";

    public static final String savedObject = "saved_network_object";
    public static final String ENCRYPT_KEY = "encrypt_key";
    public static final String DECRYPT_KEY = "decrypt_key";
    public static final String headerKey = "decryption_header_key";
    public static final String versionNo = "app_latest_saved_version_number";
    public static final String RECREATE_MAIN = "main_activity_is_recreated_or_not";
    public static final String secKey = "sec_key";
    public static final String exitTimes = "app_exit_times";
    public static final String IP_VALIDATION = "ip_validation";
    /**
     * As a static final int this is a compile-time constant and is copied into the classes that
     * use it, so changing it means recompiling them.
     */
    public static final int updateRequestCode = 300;
    public static final String lessonName = "chosen_lesson_name";
    public static final String lessonID = "chosen_lesson_id";

    public final static int defaultExamplesOfEachWordNo = 3;
    public static final String favoredCard = "favored_card_word_id";

    /**
     * Not final, so this card limit starts at 8 but can be reassigned at runtime, and every later
     * reader sees the new value.
     */
    public static int maximumLimitOfCards = 8;

    public static boolean LEITNER_STATUS = false;
    public static String MAX_TURN_KEY = "max_turn_that_must_be_checked"; // * key to determine which turn card must be displayed
    /**
     * These keys are not final, so they are not compile-time constants and could be reassigned by
     * any class.
     */
    public static String LAST_NEW_ID = "last_new_word_id";
    public static String LOCK_LEITNER = "lock_leitner_for_today";

    public static String LEITNER_DATE = "last_date_of_using_leitner";
    public static String LEITNER_STEP_DATE = "last_date_of_leitner_steps";
    public static String MEMS_PERCENT = "memorized_words_percent";
    public static String NOTIF_STATUS = "notification_status";
    public static String WORDS_COUNT = "words_count";
    public static String REMINDER_TIME = "reminder_time";
    /**
     * Unlike the other keys, this value ends with an underscore.
     */
    public static String WORD_TURN = "word_turn_";

    public static final String NOTIFY_CHANNEL_ID = "504.channel.id";
    public static final String AD_CLICK_COUNT = "ad_click_count";

    /**
     * Not final, so unlike RATE_COUNT this notification id can be changed at runtime.
     */
    public static int REMINDER_NOTIFICATION_ID = 200;

    // The inter and splash ads
    public static final String SHOW_INTER = "count_how_many_times_inter_failed";
    public static final String SHOW_AD_BTN = "show_ad_btn";
    public static final String INTER_FLAG = "request_inter_again_or_not";
    public static final String INTER_STATUS = "interstitial_ad_status";
    public static final String FAVE_INTER = "it_is_turn_to_show_inter_on_favorite_act";
    public static final String NATIVE_FAILED = "native_ad_failed_or_not";
    public static final String LESSON_INTER = "it_is_turn_to_show_inter_on_lesson_act";

    /**
     * The three interstitial states use the distinct values 0, 1 and 2. Because they are not final
     * they are not constant expressions, so they cannot serve as switch case labels and must be
     * compared with if tests.
     */
    public static int LOADING_INTER_STS = 0;
    public static int LOADED_INTER_STS = 1;
    public static int FAILED_INTER_STS = 2;

    /**
     * These flags start false, except LAUNCH_NOTIFY, which starts true. They live only as long as
     * the process and return to these values on a new start.
     */
    public static boolean FIRST_SPLASH_LOADED = false;
    public static boolean IS_GOOGLE_ADMOB = false;
    public static boolean IS_GOOGLE_APPBRAIN = false;

    public static String rate_dialog = "rate_dialog_state";
    public static boolean BANNER_FAILED = false;
    public static boolean IS_NATIVE_FAILED = false;
    public static boolean IS_NATIVE_LOADED = false;
    public static boolean BTN_AD_LOADED = false;
    public static boolean APPBRAIN_RESPONSE = false;
    public static boolean LAUNCH_NOTIFY = true;
    public static final int RATE_COUNT = 3;

    public static boolean FROM_SPLASH = false;
    public static boolean is_valid_ads = false;
    public static boolean isShownPurchasePage = false;
    public static int NATIVE_COUNT = 0;
    public static int NATIVE_TURN = 0;
    public static final String DB_VERSION_KEY = "database_version";
    public static final String REPORT_FLAG = "payment_reported_to_server";

    // The backend stand-in on this machine (see README); its port is a setting.
    public static final String BACKEND_URL = "https://127.0.0.1:" + System.getProperty("backend.port", "18443") + "/";
    public static final String URL_IMAGE = BACKEND_URL + "content/images/";
    /**
     * This word-sound path lies under URL_SOUND, one folder deeper.
     */
    public static final String URL_SOUND_WORD = BACKEND_URL + "content/sounds/words/";
    public static final String URL_SOUND = BACKEND_URL + "content/sounds/";
    // Words of the free lesson 1178 in data.db.
    public static final Integer[] FREE_WORD_IDs = {501, 502, 503, 504};
}
