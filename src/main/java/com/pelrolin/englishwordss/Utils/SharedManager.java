/*
 * Stores the app's settings, counters and cached ad list as key-value pairs in one private
 * SharedPreferences file, reached through a shared instance from getInstance. Every setter writes
 * through one Editor made in the constructor. Most use apply, which saves in the background; the
 * profile, study time, folder, lesson, splash, offer and payment-report setters use commit, which
 * saves before returning. The ad list is kept as Gson JSON, and the interstitial index is bounded
 * by that list's size. Several setters derive the new value from the stored one, as cycling
 * counters or running totals.
 */
package com.pelrolin.englishwordss.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.pelrolin.englishwordss.Models.Ad;
import com.pelrolin.englishwordss.R;

/**
 * Centralized SharedPreferences Manager.
 */
public class SharedManager {

    // Shared Preferences
    private static SharedManager mInstance;
    private static final String PREFS_NAME = "app_prefs";
    private static final String KEY_MIGRATION_DONE = "migration_done";
    public static final String USER_ID_SERVER = "user_id_from_server_register";
    /**
     * Preference key under which the interstitial ad index is stored.
     */
    public static final String index_for_display_inter = "indexForDisplayWhichInterstitialAd";
    SharedPreferences pref;
    /**
     * One Editor is reused by all setters, and each setter ends with apply or commit, so no edit
     * is left pending.
     */
    SharedPreferences.Editor editor;

    /**
     * Later calls return the first instance, so the context they pass is ignored.
     */
    public static SharedManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new SharedManager(context);
        }
        return mInstance;
    }

    public SharedManager(Context context) {
        String PREF_NAME = "ielts_preference_name";
        // The file used is "ielts_preference_name", not PREFS_NAME.
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();
    }

    /**
     * Parses the JSON again on every call, so each call returns a new Ad; with nothing stored,
     * Gson receives null and returns null.
     */
    public Ad getAdObj() {
        return new Gson().fromJson(pref.getString("remote_ad_object", null), Ad.class);
    }

    public void setAdObj(Ad obj) {
        Gson gson = new Gson();
        String jsonAd = gson.toJson(obj);
        editor.putString("remote_ad_object", jsonAd).apply();
    }

    public void setCurrentLanguage(String langCode) {
        editor.putString("current_language_app", langCode).apply();
    }

    public String getCurrentLanguage() {
        // Returns Constants.FA until a language is set.
        return pref.getString("current_language_app", Constants.FA);
    }

    /**
     * Cycles the stored type through 0 to 4: 2 becomes 3 and 4 wraps to 0.
     */
    public void setTestType() {
        if (getTestType() == 4) {
            editor.putInt("test_type", 0).apply();
        } else {
            editor.putInt("test_type", getTestType() + 1).apply();
        }

    }

    public int getTestType() {
        return pref.getInt("test_type", 0);
    }

    public void setPurchased(boolean purchased) {
        editor.putBoolean("IS_PAID", purchased).apply();
    }

    public boolean isPurchased() {
        return pref.getBoolean("IS_PAID", false);
    }

    public void setIpValidation(boolean isValid) {
        editor.putBoolean("IP_VALIDATION", isValid).apply();
    }

    public boolean getIpValidation() {
        return pref.getBoolean("IP_VALIDATION", false);
    }

    public String getDecryptKey() {
        return pref.getString("DECRYPT_KEY", "YOUR_DECRYPT_KEY");
    }

    public String getEncryptKey() {
        return pref.getString("ENCRYPT_KEY", "YOUR_ENCRYPT_KEY");
    }

    public void setLoadingInter(int status) {
        editor.putInt(Constants.INTER_STATUS, status).apply();
    }

    public int getLoadingInter() {
        // Returns Constants.FAILED_INTER_STS until a status is stored.
        return pref.getInt(Constants.INTER_STATUS, Constants.FAILED_INTER_STS);
    }

    public void setInterFlag(boolean isLoading) {
        editor.putBoolean("INTER_FLAG", isLoading).apply();
    }

    public boolean getInterFlag() {
        return pref.getBoolean("INTER_FLAG", false);
    }

    public void setList504Expanded(int i) {
        editor.putInt("list_504_expand_", i).apply();
    }

    public int getList504Expanded() {
        // -1 until an index is stored, and the same default applies to the 1100 list.
        return pref.getInt("list_504_expand_", -1);
    }

    public void setList1100Expanded(int i) {
        editor.putInt("list_1100_expand_", i).apply();
    }

    public int getList1100Expanded() {
        return pref.getInt("list_1100_expand_", -1);
    }

    /**
     * Adds one to the stored total, which starts at 0.
     */
    public void addLearningDays() {
        editor.putInt("LEARNING_DAYS", getLearningDays() + 1).apply();
    }

    public int getLearningDays() {
        return pref.getInt("LEARNING_DAYS", 0);
    }

    public void setLastDateUsingApp(String s) {
        editor.putString("LAST_DAY", s).apply();
    }

    public String getLastDateUsingApp() {
        return pref.getString("LAST_DAY", "");
    }

    public void addWordsInDay(int i) {
        // The counter key appends i, so i = 3 reads and writes "WORDS_IN_DAY3".
        editor.putInt("WORDS_IN_DAY" + i, getWordsInDay(i) + 1).apply();
    }

    public int getWordsInDay(int i) {
        return pref.getInt("WORDS_IN_DAY" + i, 0);
    }

    public void setRateState(int status) {
        editor.putInt("RATE_DIALOG", status).apply();
    }

    public int getRateState() {
        return pref.getInt("RATE_DIALOG", 1);
    }

    public void setPremiumDlgStatus(boolean status) {
        editor.putBoolean("premium_dialog_show_or_not", status).apply();
    }

    public boolean getPremiumDlgStatus() {
        return pref.getBoolean("premium_dialog_show_or_not", true);
    }

    public int loadVersionCode() {
        return pref.getInt("VERSION_CODE", 0);
    }

    public void setVersionCode(int versionCode) {
        editor.putInt("VERSION_CODE", versionCode).apply();
    }

    public int getDialogSkipCount() {
        return pref.getInt("key_counter_login_user", 0);
    }

    public void setDialogSkipCount(int cnt) {
        editor.putInt("key_counter_login_user", cnt).apply();
    }

    public int getDbVersion() {
        return pref.getInt(Constants.DB_VERSION_KEY, 1);
    }

    public void setDbVersion(int v) {
        editor.putInt(Constants.DB_VERSION_KEY, v).apply();
    }

    public void setInterIndex(int index) {
        // Any index not below the list size is stored as 0: with 5 items, 5 becomes 0. This setter
        // needs a stored ad object.
        if (index >= getAdObj().getAds().getItems().size()) {
            index = 0;
        }
        editor.putInt(index_for_display_inter, index).apply();
    }

    public int getInterIndex() {
        int size = getAdObj().getAds().getItems().size();
        int ind = pref.getInt(index_for_display_inter, 0);
        // The stored index can exceed the list size if the ad list shrank after it was saved; 0 is
        // returned then.
        if (ind >= size)
            return 0;
        else return ind;
    }

    public void setFirstUse(boolean isFirstUse) {
        editor.putBoolean("is_first_use", isFirstUse).apply();
    }

    public boolean isFirstUse() {
        return pref.getBoolean("is_first_use", true);
    }

    public long getLastTimeAdmobFailure() {
        // 0 until a failure time is stored.
        return pref.getLong("last_failure_admob", 0L);
    }

    public void setLastTimeAdmobFailure(long currentTime) {
        Log.e("request_admob", "setLastTimeAdmobFailure: store in shared-> " + currentTime);
        editor.putLong("last_failure_admob", currentTime).apply();
    }

    public void setProfileName(String name) {
        editor.putString("user_profile_name", name).commit();
    }

    public String getProfileName() {
        return pref.getString("user_profile_name", "");
    }

    public void setTimeStudy(float seconds) {
        // Adds to the running total and drops the fraction: 120 stored plus 2.5 gives 122.5, saved
        // as 122.
        float totalSeconds = seconds + getTimeStudy();
        editor.putLong("studied_time", (long) totalSeconds).commit();
    }

    public long getTimeStudy() {
        return pref.getLong("studied_time", 0);
    }

    public int getLastFolderIndex() {
        return pref.getInt("last_folder_image", 2);
    }

    public void setLastFolderIndex() {

        int i = pref.getInt("last_folder_image", 2);
        i++;
        // Steps through 1 to 5 from the default of 2: 2, 3, 4, 5, then 6 becomes 1.
        if (i > 5) {
            i -= 5;
        }
        editor.putInt("last_folder_image", i).commit();


    }

    public int getLastLessonID() {
        return pref.getInt("last_lesson_learned", 1178);
    }

    public void setLastLessonID(int lessonID) {
        editor.putInt("last_lesson_learned", lessonID).commit();
    }


    public long getSplashTime() {
        return pref.getLong("splash_time", 0L);
    }

    public void setSplashTime(long time) {
        editor.putLong("splash_time", time).commit();
    }

    public void startOfferTimer(long time) {
        editor.putLong("offer_timer", time).commit();
    }

    public long getOfferTimer() {
        return pref.getLong("offer_timer", 0L);
    }

    public boolean getReportPaymentFlag() {
        return pref.getBoolean(Constants.REPORT_FLAG, false);
    }

    public void setReportPaymentFlag(boolean f) {
        editor.putBoolean(Constants.REPORT_FLAG, f).commit();
    }

    /**
     * The older screens read the language under Constants.key_language; that is the app's current
     * language.
     */
    public String get_string_value(String key) {
        return getCurrentLanguage();
    }

    public void saveDateOfLeitner(String date) {
        editor.putString(Constants.LEITNER_DATE, date).apply();
    }

    public String getDateOfLeitner() {
        return pref.getString(Constants.LEITNER_DATE, "");
    }

    /**
     * The day on which the Leitner box last moved its waiting words one step.
     */
    public void saveStepDateOfLeitner(String date) {
        editor.putString(Constants.LEITNER_STEP_DATE, date).apply();
    }

    public String getStepDateOfLeitner() {
        return pref.getString(Constants.LEITNER_STEP_DATE, "");
    }

    public void setLockedLeitner(boolean locked) {
        editor.putBoolean(Constants.LOCK_LEITNER, locked).apply();
    }

    public boolean isLockedLeitner() {
        return pref.getBoolean(Constants.LOCK_LEITNER, false);
    }

    /**
     * Chart counter of the words in a Leitner turn, e.g. turn 2 uses "word_turn_2".
     */
    public void setWordsWithTurn(int turn, int count) {
        editor.putInt(Constants.WORD_TURN + turn, count).apply();
    }

    public int getWordsWithTurn(int turn) {
        return pref.getInt(Constants.WORD_TURN + turn, 0);
    }

    public void setLastNewWordId(int id) {
        editor.putInt(Constants.LAST_NEW_ID, id).apply();
    }

    public int getLastNewWordId() {
        return pref.getInt(Constants.LAST_NEW_ID, 0);
    }

    public void setMemsPercent(int percent) {
        editor.putInt(Constants.MEMS_PERCENT, percent).apply();
    }

    public int getMemsPercent() {
        return pref.getInt(Constants.MEMS_PERCENT, 0);
    }

    /**
     * Whether the Leitner box may request an interstitial.
     */
    public boolean getInterstitialFlag() {
        // True until a value is stored under Constants.INTER_FLAG.
        return pref.getBoolean(Constants.INTER_FLAG, true);
    }

    public void setReminderTime(String time) {
        editor.putString(Constants.REMINDER_TIME, time).apply();
    }

    /**
     * Until a time is picked the setting screen schedules the reminder at 0:00, shown as 12:00 AM.
     */
    public String getReminderTime(Context context) {
        return pref.getString(Constants.REMINDER_TIME, "12:00" + context.getString(R.string.AM));
    }

    public void setNotifyOn(boolean on) {
        editor.putBoolean(Constants.NOTIF_STATUS, on).apply();
    }

    public boolean isNotifyOn() {
        // Reminders count as off until setNotifyOn(true) is stored.
        return pref.getBoolean(Constants.NOTIF_STATUS, false);
    }

    /**
     * Cards per Leitner session, Constants.maximumLimitOfCards until one is chosen.
     */
    public void setWordsCount(int count) {
        editor.putInt(Constants.WORDS_COUNT, count).apply();
    }

    public int getWordsCount() {
        return pref.getInt(Constants.WORDS_COUNT, Constants.maximumLimitOfCards);
    }

    public void setFirstList(boolean first) {
        editor.putBoolean(Constants.firstList, first).apply();
    }

    public void setRecreateMain(boolean recreate) {
        editor.putBoolean(Constants.RECREATE_MAIN, recreate).apply();
    }

}
