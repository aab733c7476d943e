/*
 * Static Android helpers for a vocabulary app. They read package version data, clean bracketed
 * word-type and synonym strings, open store, privacy and Telegram links, and build dialogs and
 * snackbars. They also check connectivity and country, and format price strings. Many helpers read
 * settings through the SharedManager singleton, chiefly the current language and the ad object.
 * Each dialog builder calls LanguageUtil.changeLanguage before inflating so the layout uses the
 * chosen language. A single static progressDialog field is shared by showProgressDialog,
 * hideProgressDialog and hidePurchaseDialog.
 */
package com.pelrolin.englishwordss.Utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.snackbar.Snackbar;
import com.pelrolin.englishwordss.Data.DatabaseRepository;
import com.pelrolin.englishwordss.Data.Entity.Folder;
import com.pelrolin.englishwordss.Data.Entity.Word;
import com.pelrolin.englishwordss.Models.Ad;
import com.pelrolin.englishwordss.R;
import com.pelrolin.englishwordss.databinding.DialogAddFolderBinding;
import com.pelrolin.englishwordss.databinding.DialogDeleteFolderBinding;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TreeMap;

public class mUtil {

    /**
     * Holds the latest loading dialog. It is set by showProgressDialog and reset to null by either
     * hide method, so a second show replaces the reference to the first dialog.
     */
    static AlertDialog progressDialog;

    /**
     * Reads versionCode from the app's own PackageInfo; if the lookup throws NameNotFoundException
     * the trace is printed and 0 is returned.
     */
    public static int getVersionCode(Context context) {
        int v = 0;
        try {
            v = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return v;
    }

    /**
     * Same lookup as getVersionCode but for versionName; the initial value is returned unchanged
     * when the lookup fails.
     */
    public static String getVersionName(Context context) {
        String v = "";
        try {
            v = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return v;
    }

    /**
     * Strips brackets and quotes, then maps each comma-separated code to a word. For example
     * "['n', 'v']" gives "noun, verb". Each token is matched by the first test it contains, so the
     * order of the checks decides the result; the verb test leaves out "adv".
     */
    public static String getWordType(String string) {
        // The character class removes every '[', ']' and single quote before splitting.
        string = string.replaceAll("[\\[\\]\\']", "");
        StringBuilder returnString = new StringBuilder();
        // Splits only on comma followed by a space, so "n,v" stays one token; a token that matches
        // none of the tests is appended unchanged.
        String[] value = string.split(", ");
        for (String s : value) {
            if (s.contains("n")) {
                s = "noun";
            } else if (s.contains("v") && !s.contains("adv")) {
                s = "verb";
            } else if (s.contains("adj")) {
                s = "adjective";
            } else if (s.contains("adv")) {
                s = "adverb";
            }

            returnString.append(s).append(", ");
        }
        // Drops the separator appended after the last token.
        return mUtil.removeLastChar(returnString.toString(), ", ");
    }

    /**
     * Calls equals on the stored language, so it needs a non-null value; the result is true only
     * when that value equals Constants.FA.
     */
    public static boolean isValidLanguage(Context context) {
        String language = SharedManager.getInstance(context).getCurrentLanguage();
        return language.equals(Constants.FA);
    }

    /**
     * Null or empty input yields an empty result; otherwise brackets and single quotes are removed
     * and the rest is kept, commas included.
     */
    public static String getWordSynonym(String string) {
        //remove square brackets
        if (string != null && !string.isEmpty()) {
            string = string.replaceAll("[\\[\\]\\']", "");
            string = string.replaceAll("'", "");
            return string;
        } else {
            return "";
        }
    }

    /**
     * Builds the store URI from the store_base_url string plus this package name. Any exception
     * from parsing or starting the activity, such as no app handling the URI, is logged and not
     * rethrown.
     */
    public static void openAppRating(Activity activity) {
        String appId = activity.getPackageName();
        String rateIntentString = activity.getString(R.string.store_base_url) + appId;
        Intent rateIntent;
        try {
            Uri rateIntentUri = Uri.parse(rateIntentString);
            rateIntent = new Intent(Intent.ACTION_VIEW, rateIntentUri);
            rateIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(rateIntent);
        } catch (Exception e) {
            Log.e("RATE_TAG", "" + e.getMessage());
        }
    }

    public static void openTelegramSupport(Activity activity) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tg://resolve?domain=samplehelpdesk"));
            activity.startActivity(intent);
        } catch (Exception e) {
            try {
                Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/samplehelpdesk"));
                webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(webIntent);
            } catch (Exception ex) {
                Toast.makeText(activity, "Telegram is not installed.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Only words in lesson 1178 can be free. The free count comes from the ad meta's
     * open_words_count and defaults to 1. A word is free when its id is among the first count
     * entries of Constants.FREE_WORD_IDs, so "3" checks the first three ids. A non-numeric count
     * throws NumberFormatException and a negative one makes copyOfRange throw.
     */
    public static boolean isFreeData(Context context, Word word) {
        SharedManager sharedManager = SharedManager.getInstance(context);
        if (word.lesson_id == 1178) {
            int openWordCount = 1;
            if (sharedManager.getAdObj() != null && sharedManager.getAdObj().getMeta().getOpen_words_count() != null) {
                openWordCount = Integer.valueOf(sharedManager.getAdObj().getMeta().getOpen_words_count());
            }
            // A count of zero makes no word free; a count longer than the array pads the range
            // with nulls, which never equal a word id.
            if (openWordCount != 0) {
                Integer[] range = Arrays.copyOfRange(Constants.FREE_WORD_IDs, 0, openWordCount);
                for (Integer item : range) {
                    if (word.word_id.equals(item)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * A null ad object or null privacy field makes trim throw, and the catch falls back to the ppm
     * string resource. FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the browser.
     */
    public static void openPrivacyLink(Context context) {
        Ad adObj = SharedManager.getInstance(context).getAdObj();
        String privacyLink;
        try {
            privacyLink = adObj.getPrivacy_melderel().trim();
        } catch (Exception e) {
            privacyLink = context.getString(R.string.ppm);
        }
        Intent privacyIntent;
        try {
            Uri privacyUri = Uri.parse(privacyLink);
            privacyIntent = new Intent(Intent.ACTION_VIEW, privacyUri);
            privacyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(privacyIntent);
        } catch (Exception e) {
            Log.e("PRIVACY_TAG", "" + e.getMessage());
        }
    }

    /**
     * The clipboard write is skipped if the service is unavailable; the confirmation toast depends
     * on shouldShowToast.
     */
    public static void copyToClipboard(String copiedItem, Context ctx) {
        ClipboardManager clipboard = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", copiedItem);
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
        }
        if (shouldShowToast())
            Toast.makeText(ctx, "Copied to clipboard", Toast.LENGTH_SHORT).show();

    }

    /**
     * Lower-cases Build.MANUFACTURER and checks it for a fixed substring.
     */
    private static boolean shouldShowToast() {
        return Build.MANUFACTURER.toLowerCase().contains("xiaomi");
    }

    /**
     * Maps -1 to 3, then reads the array backwards. Index 0 gives "6EnFa", 1 gives "4FaEn", 2
     * gives "6FaEn", 3 gives "4EnFa", and 4 or more falls back to "4EnFa". Values below -1, such
     * as -2, index past the end and throw ArrayIndexOutOfBoundsException.
     */
    public static String getTestType(int index) {
        index = index == -1 ? 3 : index;
        String[] arr = {"4EnFa", "6FaEn", "4FaEn", "6EnFa"};
        if (4 - index <= 0)
            return arr[0];
        return arr[4 - (index + 1)];
    }

    /**
     * Removes exactly two characters when the suffix matches, which fits the two-character ", "
     * separator used by getWordType; null or empty input is returned as is.
     */
    public static String removeLastChar(String string, String lastChar) {
        if (string != null && string.length() > 0 && string.endsWith(lastChar)) {
            string = string.substring(0, string.length() - 2);
        }
        return string;
    }

    /**
     * Resolves the path under the app's internal files directory; a zero-length file is reported
     * as absent.
     */
    public static boolean isFileExist(Context context, String audioFullPath) {
        File audioFile = new File(context.getFilesDir() + "/" + audioFullPath);
        return audioFile.exists() && audioFile.length() != 0;
    }

    /**
     * Multiplies by the display density and rounds; at density 2.0, 16dp gives 32px, and at 1.5,
     * 15dp gives 22.5 rounded to 23.
     */
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * True only if an active network exists and reports connected; any exception, such as a null
     * manager or a denied permission, yields false.
     */
    public static boolean isConnection(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            return netInfo != null && netInfo.isConnected();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns true once more milliseconds than the ad object's inter_sleep have passed since the
     * last recorded ad failure, with a default of 30000. A failure at T checked at T+45000 gives
     * 45000 > 30000, so true.
     */
    public static boolean requestAdmobTimeLast(Context ctx) {
        SharedManager sharedManager = SharedManager.getInstance(ctx);
        int adSleep = 30000;
        if (null != sharedManager.getAdObj()) {
            adSleep = sharedManager.getAdObj().getInter_sleep();
        }
        long requestAdLastMillis = Calendar.getInstance().getTimeInMillis() - sharedManager.getLastTimeAdmobFailure();
        return requestAdLastMillis > adSleep;
    }

    /**
     * Expects "start - end" with spaces around the dash; "1 - 20" gives 20 - 1 + 1 = 20. A missing
     * separator, non-numeric parts or null input print the trace and return 0.
     */
    public static int getLessonWordsCount(String rangeCount) {
        try {
            String[] range = rangeCount.split(" - ");
            return Integer.parseInt(range[1]) - Integer.parseInt(range[0]) + 1;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The dialog is shown only while the activity isn't finishing, but its window background is
     * still set either way. Submit is enabled by the rating listener, and only ratings above 3 go
     * on to the store page.
     */
    public static void showRateDialog(Activity activity) {
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        LanguageUtil.changeLanguage(activity, SharedManager.getInstance(activity).getCurrentLanguage());
        View view = layoutInflater.inflate(R.layout.dialog_rate, null);
        final AlertDialog mAlertDialog = new AlertDialog.Builder(activity).setView(view).setCancelable(true).create();
        if (!activity.isFinishing()) {
            mAlertDialog.show();
        }
        mAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final RatingBar bar = view.findViewById(R.id.ratingbar);
        final CardView submit = view.findViewById(R.id.btn_submit);

        bar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // A positive rating makes submit red, opaque and active; a rating of zero turns it
                // gray, half transparent and inert. Each change installs a new click listener,
                // replacing the previous one.
                if (rating > 0.0f) {
                    submit.setCardBackgroundColor(activity.getResources().getColor(R.color.red));

                    submit.setAlpha(1);
                    submit.setOnClickListener(v -> {
                        // The rate state is written before the dialog closes, whatever the star
                        // count.
                        SharedManager.getInstance(activity).setRateState(-1);
                        mAlertDialog.dismiss();
                        if (bar.getRating() > 3) {
                            mUtil.openAppRating(activity);
                        }
                    });

                } else {
                    submit.setCardBackgroundColor(activity.getResources().getColor(R.color.gray));
                    submit.setAlpha(0.5f);
                    submit.setOnClickListener(v -> {
                        //do nothing
                    });
                }
            }
        });
    }

    /**
     * Not cancelable, so only the close or add buttons dismiss it. Focus goes to the name field
     * and the soft keyboard is forced open.
     */
    public static void showAddFolderDialog(Activity activity, AddFolderCallBack addFolderCallBack) {
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        LanguageUtil.changeLanguage(activity, SharedManager.getInstance(activity).getCurrentLanguage());
        DialogAddFolderBinding binding = DialogAddFolderBinding.inflate(layoutInflater);
        final AlertDialog mAlertDialog = new AlertDialog.Builder(activity).setView(binding.getRoot()).setCancelable(false).create();
        if (!activity.isFinishing()) {
            mAlertDialog.show();
        }

        SharedManager sharedManager = SharedManager.getInstance(activity);
        mAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        binding.edtName.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                Context.INPUT_METHOD_SERVICE
        );
        if (null != imm) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }

        binding.btnClose.setOnClickListener(view -> mAlertDialog.dismiss());
        binding.btnAdd.setOnClickListener(view -> {
            // The image name uses the index before setLastFolderIndex advances it; an index of 4
            // gives "img_bookmark4.jpg".
            String imageName = "img_bookmark" + sharedManager.getLastFolderIndex() + ".jpg";
            Folder folder = new Folder(binding.edtName.getText().toString(), imageName);
            // addFolder returns a long row id; Math.toIntExact throws ArithmeticException if it
            // exceeds the int range, which stops the callback and leaves the dialog open.
            int id = Math.toIntExact(new DatabaseRepository(activity.getApplication()).addFolder(folder));
            sharedManager.setLastFolderIndex();
            // The id is copied onto the folder before the callback so the receiver gets the stored
            // row's id.
            folder.id = id;
            addFolderCallBack.call(folder);
            mAlertDialog.dismiss();
        });
    }

    /**
     * Reuses the delete-folder layout with the exit_test message. Cancel only closes the dialog;
     * OK closes it and then calls onConfirm with a new empty Folder to satisfy the callback's
     * parameter type.
     */
    public static void showExitTestDialog(Activity activity, AddFolderCallBack onConfirm) {
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        LanguageUtil.changeLanguage(activity, SharedManager.getInstance(activity).getCurrentLanguage());
        DialogDeleteFolderBinding binding = DialogDeleteFolderBinding.inflate(layoutInflater);
        final AlertDialog mAlertDialog = new AlertDialog.Builder(activity).setView(binding.getRoot()).setCancelable(false).create();
        if (!activity.isFinishing()) {
            mAlertDialog.show();
        }
        mAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        binding.dialogMsg.setText(activity.getString(R.string.exit_test));
        binding.btnCancel.setOnClickListener(view -> mAlertDialog.dismiss());
        binding.btnOk.setOnClickListener(view -> {
            mAlertDialog.dismiss();
            onConfirm.call(new Folder());
        });
    }

    /**
     * Returns 1 or 0. An emptyCount of 4 always gives 1 and 1 always gives 0. A count of 3 gives
     * 50/50, and 2 gives 1 with probability 0.25 and 0 with 0.75. Any other count leaves weights
     * empty, so weights.get(0) throws IndexOutOfBoundsException.
     */
    public static int getRandomChoice(int emptyCount) {
        List<Integer> choices = Arrays.asList(1, 0);
        List<Double> weights = new ArrayList<>();
        if (emptyCount == 3) {
            weights = Arrays.asList(0.5, 0.5);
        } else if (emptyCount == 2) {
            weights = Arrays.asList(0.25, 0.75);
        } else if (emptyCount == 4) {
            return choices.get(0);
        } else if (emptyCount == 1) {
            return choices.get(1);
        }
        // Keys are cumulative weights. For emptyCount 2 the map is {0.25=1, 1.0=0}.
        TreeMap<Double, Integer> map = new TreeMap<>();

        double total = 0;
        for (int i = 0; i < choices.size(); i++) {
            double weight = weights.get(i);
            total += weight;
            map.put(total, choices.get(i));
        }
        System.out.printf("The generated is map %s%n", map);

        // nextDouble is in [0, 1) and the last key is 1.0, so ceilingEntry always finds an entry.
        // A draw of 0.1 maps to key 0.25 and returns 1; 0.6 maps to 1.0 and returns 0.
        double value = new Random().nextDouble();
        int result = map.ceilingEntry(value).getValue();
        System.out.printf("The current value is %f corresponding to '%s'%n", value, result);
        return result;
    }

    /**
     * Styles a short snackbar with a red background and white, centered text in the
     * kalameh_regular font. The text view id is resolved through the superbottomsheet library's R
     * class.
     */
    public static void showSnackBar(View rootView, String message, Context context) {
        LanguageUtil.changeLanguage(context, SharedManager.getInstance(context).getCurrentLanguage());
        Snackbar snackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_SHORT).setActionTextColor(context.getResources().getColor(R.color.blue));
        LanguageUtil.changeLanguage(context, SharedManager.getInstance(context).getCurrentLanguage());
        View snackbar_view = snackbar.getView();
        snackbar_view.setBackgroundColor(context.getResources().getColor(R.color.red));
        TextView tv = snackbar_view.findViewById(com.andrefrsousa.superbottomsheet.R.id.snackbar_text);
        tv.setTypeface(ResourcesCompat.getFont(context, R.font.kalameh_regular));
        tv.setTextColor(context.getResources().getColor(R.color.white));
        tv.setGravity(Gravity.CENTER_HORIZONTAL);
        tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        snackbar.show();
    }


    private final static String CHANNEL_ID = "123456";

    /**
     * Does nothing while ImageAdsManager.AD_STATE is true. Otherwise it builds a non-cancelable
     * loading dialog and stores it in the shared field.
     */
    public static void showProgressDialog(Activity activity) {
        if (!ImageAdsManager.AD_STATE) {
            LayoutInflater layoutInflater = activity.getLayoutInflater();
            LanguageUtil.changeLanguage(activity, SharedManager.getInstance(activity).getCurrentLanguage());
            View v = layoutInflater.inflate(R.layout.loading_ad_dialog, null);
            progressDialog = new AlertDialog.Builder(activity).setView(v).setCancelable(false).create();
            if (!activity.isFinishing()) {
                progressDialog.show();
            }
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Checks activity state first so dismiss is not called after the activity is destroyed or
     * finishing. The dismissal and clearing are posted to the UI thread, so callers on any thread
     * can use it, and any exception from dismiss is printed.
     */
    public static void hideProgressDialog(Activity activity) {
        if (null != activity && !activity.isDestroyed() && !activity.isFinishing()
                && progressDialog != null && progressDialog.isShowing()) {
            activity.runOnUiThread(() -> {
                try {
                    progressDialog.dismiss();
                    progressDialog = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    public static void showToast(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    private static int checkNetCount = 0;


    /**
     * True only when the detected country code is "ir", ignoring case; a null code gives false.
     * The country lookup runs again for the comparison.
     */
    public static boolean isNetworkValid(Context context) {
        boolean isValid = false;
        if (getCountryBasedOnSimCardOrNetwork(context) == null) {
            isValid = false;
        } else if (getCountryBasedOnSimCardOrNetwork(context).equalsIgnoreCase("ir")) {
            isValid = true;
        }
        return isValid;
    }

    /**
     * Dismisses and clears the same shared dialog as hideProgressDialog, but without the
     * activity-state checks or posting to the UI thread.
     */
    public static void hidePurchaseDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    private static void onTaskCompleted() {
        Log.e("TAG", "sendToPaymentPage: onTaskCompleted1");
    }

    private static void onTaskTimeout() {
        Log.e("TAG", "sendToPaymentPage: onTaskTimeout1");
    }

    /**
     * Tries three sources in order. First a two-letter SIM country ISO, then a two-letter network
     * country ISO on non-CDMA phones, then the system locale language "fa", which maps to "ir".
     * Codes are lower-cased with Locale.US. If every source fails or an exception is thrown, it
     * returns null.
     */
    public static String getCountryBasedOnSimCardOrNetwork(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String simCountry = telephonyManager.getSimCountryIso();
            if (simCountry != null && simCountry.length() == 2) { // SIM country code is available
                return simCountry.toLowerCase(Locale.US);
            } else if (telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
                String networkCountry = telephonyManager.getNetworkCountryIso();
                if (networkCountry != null && networkCountry.length() == 2) { // network country code is available
                    return networkCountry.toLowerCase(Locale.US);
                }
            }

            String lang = Resources.getSystem().getConfiguration().locale.getLanguage();
            if (lang.equalsIgnoreCase("fa")) {
                return "ir";
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Null input returns an empty string. Invalid Base64 makes Base64.decode throw
     * IllegalArgumentException, which is not caught here. UTF-8 is always available on Android, so
     * the null fallback in the catch only covers the declared exception.
     */
    public static String decodeBase64(String base64EncodedString) {
        if (base64EncodedString == null)
            return "";
        byte[] base64DecodedByteArray = Base64.decode(base64EncodedString, Base64.DEFAULT);
        String decodedString;
        try {
            decodedString = new String(base64DecodedByteArray, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.d("TAG", "" + e.getMessage());
            decodedString = null;
        }
        return decodedString;
    }

    /**
     * Strips spaces, ASCII and Arabic commas, and the "تومان" marker. If the "ریال" marker is
     * present, it is removed and the number is divided by ten using integer division. The rest is
     * parsed by getNumber and grouped with "#,###". For example, "12,500 تومان" gives "12500" and
     * then 12500, formatted as "12,500". "125000 ریال" becomes 12500 and gives the same output.
     * The grouping separator follows the default locale.
     */
    public static String formatPrice(String price) {
        if (null == price || price.isEmpty())
            return "";
        price = price.replace(" ", "");
        price = price.replace(",", "");
        price = price.replace("،", "");
        price = price.replace("تومان", "");
        if (price.contains("ریال")) {
            price = price.replace("ریال", "");
            // Integer.parseInt reads only ASCII digits here, unlike getNumber below.
            int value = Integer.parseInt(price) / 10;
            price = String.valueOf(value);
        }
        String persianNum = getNumber(price).toString();
        if (!persianNum.equals("0")) {
            DecimalFormat decimalFormat = new DecimalFormat("#,###");
            return decimalFormat.format(Double.valueOf(persianNum));
        } else {
            return "0";
        }
    }

    /**
     * Parses with a Persian-locale NumberFormat, which accepts Unicode decimal digits and stops at
     * the first character it can't use. Unparseable input is rethrown as a RuntimeException
     * wrapping the ParseException, and longValue truncates any fraction.
     */
    public static Long getNumber(String strNum) {
        Number number = null;
        Locale locN = new Locale("fa");
        try {
            number = NumberFormat.getInstance(locN).parse(strNum);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        return number.longValue();
    }

    /**
     * Prefixes the version code with "M", so code 42 gives "M42", or "M0" if the lookup failed.
     */
    public static String getStoreVersion(Context context) {
        return "M" + getVersionCode(context);
    }

    /**
     * Returns a color resource id, not a color value. Ids 1 and 2 share red and 3 to 7 have their
     * own colors. Any other id returns 0, which Resources.getColor rejects with NotFoundException.
     */
    public static int getUsageColor(int id) {
        switch (id) {
            case 1:
            case 2:
                return R.color.red;
            case 3:
                return R.color.teal;
            case 4:
                return R.color.purple;
            case 5:
                return R.color.bg500;
            case 6:
                return R.color.bg504;
            case 7:
                return R.color.bg1100;
        }
        return 0;
    }

}
