/*
 * Runs the settings screen. It reads stored preferences through SharedManager to fill the
 * language, word-count and reminder labels, and writes them back when the user picks a language, a
 * card count or a reminder time. The reminder switch and the time picker only change stored values
 * and the time_hour/time_minute fields. The daily alarm is scheduled or cancelled when the screen
 * is left through onBackPressed, which reads those fields. Word counts are chosen in a popup that
 * also updates the static Constants.maximumLimitOfCards, and banner ads are removed in onPause and
 * set up again in onResume.
 */
package com.pelrolin.englishwordss.Activities;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.pelrolin.englishwordss.R;
import com.pelrolin.englishwordss.Utils.Constants;
import com.pelrolin.englishwordss.Utils.LanguageDialog;
import com.pelrolin.englishwordss.Utils.LanguageUtil;
import com.pelrolin.englishwordss.Utils.NotifyReceiver;
import com.pelrolin.englishwordss.Utils.NotifyService;
import com.pelrolin.englishwordss.Utils.SharedManager;
import com.pelrolin.englishwordss.Utils.Util;

import java.util.Calendar;

/**
 * Serves as the click listener for the rows and labels wired in initViews and as the switch
 * listener, so their input goes through onClick and onCheckedChanged.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    ImageButton btnBack;
    ConstraintLayout languageSet, rateSet, privacySet, wordSet, timeSet;
    Toolbar toolbar;
    SwitchCompat alarmSwitch;
    TextView remTime, remTitle, langTv, wordsTv;
    SharedManager sharedManager;
    /**
     * The stored reminder time (0:00 until one is picked), read when the screen opens and set by
     * the time picker; setAlarm uses them.
     */
    int time_hour, time_minute;
    RelativeLayout adContainer;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        sharedManager = SharedManager.getInstance(this);

        // The saved language is applied before setContentView, so the layout inflates with that
        // locale's strings; an empty stored value skips the change.
        String currLang = sharedManager.getCurrentLanguage();
        if (!currLang.equals("")) LanguageUtil.changeLanguage(this, currLang);

        setContentView(R.layout.activity_setting);


        // initViews must run first, because it finds the views that setupSwitch and setupTextViews
        // write to.
        initViews();
        setupSwitch();
        setupTextViews();
    }






    @Override
    protected void onPause() {
        super.onPause();
        // The banner is detached while the screen is paused and set up again in onResume.
        adMobManager.removeBannerView(adContainer);
    }

    @Override
    protected void onResume() {
        super.onResume();
       setupBanner(this,adContainer);

       checkInterstitialAd();
    }

    @Override
    public void onBackPressed() {


        // Alarm state is applied here, on leaving, from the switch and the time fields; the
        // toolbar back button reaches this path through onClick as well. A running NotifyService
        // is stopped before the alarm is set.
        if (alarmSwitch.isChecked()) {
            if (Util.isRunningService(NotifyService.class, this)) {
                stopService(new Intent(this, NotifyService.class));
            }
            Toast.makeText(this, "reminder set!", Toast.LENGTH_SHORT).show();
            setAlarm();
        } else {
            Log.d("SERVICE==", "stop alarm");
            stopAlarm();
        }


        super.onBackPressed();

    }


    private void stopAlarm() {
        if (Util.isRunningService(NotifyService.class, this)) {
            stopService(new Intent(this, NotifyService.class));
        }
        // The daily alarm setAlarm made stops too, or the reminder would still come.
        ((AlarmManager) getSystemService(Context.ALARM_SERVICE)).cancel(PendingIntent.getBroadcast(this, 0, new Intent(this, NotifyReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT));

    }

    private void setAlarm() {
        Intent notifyIntent = new Intent(this, NotifyReceiver.class);
        // Request code 0 and the same receiver intent give the same PendingIntent that stopAlarm
        // builds. Cancel there therefore matches it, and a new setRepeating replaces the earlier
        // alarm instead of adding one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Calendar cal = Calendar.getInstance();

        // For example, at 21:00 with a stored 20:30, the first trigger becomes 20:30 tomorrow.
        cal.set(Calendar.HOUR_OF_DAY, time_hour);
        cal.set(Calendar.MINUTE, time_minute);
        cal.set(Calendar.SECOND, 0);
        // A time already past today comes first tomorrow, not at once.
        if (cal.getTimeInMillis() <= System.currentTimeMillis()) cal.add(Calendar.DAY_OF_MONTH, 1);

        Log.d("ALARMTIME:", cal.getTime() + "  ");

        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // repeats once a day
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);

    }

    private void setupTextViews() {


        // Each of the three labels gets an UnderlineSpan over its whole text.
        SpannableString spanSTR = new SpannableString(Util.getLanguageName(sharedManager.getCurrentLanguage(), this));
        spanSTR.setSpan(new UnderlineSpan(), 0, spanSTR.length(), 0);
        langTv.setText(spanSTR);


        // The count is joined with the words string before the whole text goes through
        // Util.setLocaleNumbers.
        spanSTR = new SpannableString(Util.setLocaleNumbers(sharedManager.getWordsCount() + " " + getString(R.string.words), this));
        spanSTR.setSpan(new UnderlineSpan(), 0, spanSTR.length(), 0);
        wordsTv.setText(spanSTR);


        spanSTR = new SpannableString(sharedManager.getReminderTime(this));
        spanSTR.setSpan(new UnderlineSpan(), 0, spanSTR.length(), 0);
        remTime.setText(spanSTR);
        // The alarm keeps the stored time, e.g. "8:30 PM" gives 20:30.
        String time = sharedManager.getReminderTime(this);
        // Parsing needs "h:mm" followed by the AM or PM string, as formatTime writes it. "12:05
        // AM" gives 12 % 12 = 0, and "12:05 PM" gives 0 + 12 = 12. A string without ':' or with
        // fewer than two characters after it throws here.
        time_hour = Integer.parseInt(time.substring(0, time.indexOf(':'))) % 12 + (time.endsWith(getString(R.string.PM)) ? 12 : 0);
        // Takes the two characters after ':', so "8:30 PM" gives 30.
        time_minute = Integer.parseInt(time.substring(time.indexOf(':') + 1, time.indexOf(':') + 3));

    }

    private void setupSwitch() {
        // Only the colors and the checked state are set here; the alarm itself is untouched until
        // onBackPressed.
        if (sharedManager.isNotifyOn()) {
            remTitle.setTextColor(getResources().getColor(R.color.text_color_black));
            remTime.setTextColor(getResources().getColor(R.color.gray_3));
            alarmSwitch.setChecked(true);
        } else {
            remTitle.setTextColor(getResources().getColor(R.color.border_color));
            remTime.setTextColor(getResources().getColor(R.color.border_color));
            alarmSwitch.setChecked(false);

        }
    }


    private void initViews() {
        btnBack = findViewById(R.id.back_btn);
        languageSet = findViewById(R.id.language_set);
        rateSet = findViewById(R.id.rate_set);
        privacySet = findViewById(R.id.privacy_set);

        toolbar = findViewById(R.id.toolbar);
        alarmSwitch = findViewById(R.id.alarm_switch);
        remTime = findViewById(R.id.reminder_time);
        remTitle = findViewById(R.id.reminder_title);

        langTv = findViewById(R.id.lang_tv);
        wordsTv = findViewById(R.id.words_tv);

        wordSet = findViewById(R.id.words_set);
        timeSet = findViewById(R.id.time_set);

        adContainer = findViewById(R.id.advertise_layout);

        setSupportActionBar(toolbar);
        Window window = SettingActivity.this.getWindow();


        // Translucent status must be cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set for
        // setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // finally change the color
        window.setStatusBarColor(ContextCompat.getColor(SettingActivity.this, R.color.status_bar));

        // Rows and their labels share cases in onClick, so tapping either target does the same
        // thing.
        btnBack.setOnClickListener(this);
        languageSet.setOnClickListener(this);
        rateSet.setOnClickListener(this);
        privacySet.setOnClickListener(this);
        remTime.setOnClickListener(this);
        alarmSwitch.setOnCheckedChangeListener(this);
        wordsTv.setOnClickListener(this);
        timeSet.setOnClickListener(this);
        wordSet.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                onBackPressed();
                break;

            case R.id.language_set:
                showLanguageDialog();
                break;

            case R.id.privacy_set:
                setPolicyBtn();
                break;

            case R.id.rate_set:
                setRateBtn();
                break;

            case R.id.reminder_time:
            case R.id.time_set:
                // The reminder row and its label open the picker only while the switch is on; when
                // it is off, taps do nothing.
                if (alarmSwitch.isChecked()) {
                    selectTime();
                }

                break;

            case R.id.words_set:
            case R.id.words_tv:
                chooseNumber(v);
                break;
        }
    }


    private void chooseNumber(View view) {
        // the tag marks that a popup is already shown for this view
        if (view.getTag() == null) {
            // A second tap while the tag is set clears it without opening another popup. The
            // dismiss listener in popupDisplay also clears it, so the next tap opens the popup
            // again.
            view.setTag(view.getId());
            PopupWindow popupWindow = popupDisplay(view, SettingActivity.this);
            // Offsets are in pixels: 50 to the right and 50 up from the anchor's lower-left
            // corner.
            popupWindow.showAsDropDown(view, 50, -50);
        } else {
            view.setTag(null);
        }

    }


    private PopupWindow popupDisplay(View btnView, Context context) {
        PopupWindow popupWindow = new PopupWindow(context);

        // inflate your layout or dynamically add view
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.words_popup, null);

        //Specify the length and width through constants
        popupWindow.setFocusable(true);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        //Apply the view
        popupWindow.setContentView(view);


        // Closes the popup window when touch outside of it - when looses focus
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);

        //Apply background , So that it looks Interactive - if needed - also on older versions
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView num8 = view.findViewById(R.id.num8);
        TextView num12 = view.findViewById(R.id.num12);
        TextView num16 = view.findViewById(R.id.num16);


        // The anchor's tag is cleared on every dismissal, whether by choosing an option or
        // touching outside, which lets chooseNumber open the popup again.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                btnView.setTag(null);
            }
        });


        num8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Each option writes the limit to the static Constants.maximumLimitOfCards and to
                // SharedManager, relabels wordsTv and dismisses the popup. The 12 and 16 options
                // below do the same with their own numbers.
                Constants.maximumLimitOfCards = 8;
                sharedManager.setWordsCount(8);
                SpannableString spanSTR = new SpannableString("8 " + getString(R.string.words));
                spanSTR.setSpan(new UnderlineSpan(), 0, spanSTR.length(), 0);
                wordsTv.setText(spanSTR);
                popupWindow.dismiss();
            }
        });

        num12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Constants.maximumLimitOfCards = 12;
                sharedManager.setWordsCount(12);


                SpannableString spanSTR = new SpannableString("12 " + getString(R.string.words));
                spanSTR.setSpan(new UnderlineSpan(), 0, spanSTR.length(), 0);
                wordsTv.setText(spanSTR);
                popupWindow.dismiss();
            }
        });


        num16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Constants.maximumLimitOfCards = 16;
                sharedManager.setWordsCount(16);

                SpannableString spanSTR = new SpannableString("16 " + getString(R.string.words));
                spanSTR.setSpan(new UnderlineSpan(), 0, spanSTR.length(), 0);
                wordsTv.setText(spanSTR);
                popupWindow.dismiss();
            }
        });

        return popupWindow;
    }


    private void selectTime() {
        // The picker opens at the current clock time rather than at the stored reminder, and the
        // final false puts it in 12-hour mode.
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        TimePickerDialog dialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // The new time is kept only in these fields and in the string that formatTime
                // stores; no alarm is set until onBackPressed.
                time_hour = hourOfDay;
                time_minute = minute;
                remTime.setText(formatTime(hourOfDay, minute));

            }
        }, hour, minute, false);

        dialog.show();
    }

    /**
     * Besides building the label, this saves it with setReminderTime, so each picked time is
     * stored here. For example, (0, 5) gives "12:05" plus AM, (9, 30) gives "9:30" plus AM, (12,
     * 0) gives "12:00" plus PM and (13, 7) gives "1:07" plus PM.
     */
    private String formatTime(int hour, int minute) {
        String time;
        String formattedMinute;
        // For minutes 0 to 9 the quotient is 0, so a leading zero is added. This keeps the
        // two-digit minute that setupTextViews parses.
        if (minute / 10 == 0) {
            formattedMinute = "0" + minute;
        } else {
            formattedMinute = String.valueOf(minute);
        }

        if (hour == 0) {
            time = "12:"
                    + formattedMinute + getString(R.string.AM);
        } else if (hour < 12) {
            time = hour + ":" + formattedMinute + getString(R.string.AM);
        } else if (hour == 12) {
            time = "12:"
                    + formattedMinute + getString(R.string.PM);
        } else {
            time = (hour - 12) + ":" + formattedMinute + getString(R.string.PM);
        }

        sharedManager.setReminderTime(time);
        return time;
    }


    private void showLanguageDialog() {
        // Once a language is chosen, this screen recreates to reload its strings, and
        // setRecreateMain(true) is stored for the main screen.
        LanguageDialog languageDialog = new LanguageDialog(this, lang -> {

            recreate();
            sharedManager.setRecreateMain(true);

        }, false);
        languageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        languageDialog.show();

    }

    private void setRateBtn() {
        String appPackageName = getPackageName();
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The store app link is tried first. If no activity can handle it,
            // ActivityNotFoundException falls back to the web link with the same package name
            // appended.
            intent.setData(Uri.parse(getString(R.string.google_play_market_link) + appPackageName));
            startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.google_play_app_link) + appPackageName)));
        }
    }

    private void setPolicyBtn() {
        // The resource link is the default, and a non-empty privacy link from networkResponse
        // replaces it. Any exception while reading that link, such as when the response is null,
        // keeps the default.
        String defaultLink = getString(R.string.link_policy);
        try {
            if (!networkResponse.getPrivacy_google().isEmpty()) {
                defaultLink = networkResponse.getPrivacy_google();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(defaultLink));
        startActivity(i);
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // The checked state is stored at once, while the alarm follows only when the screen is
        // left.
        if (isChecked) {
            remTitle.setTextColor(getResources().getColor(R.color.text_color_black));
            remTime.setTextColor(getResources().getColor(R.color.flash_card_main_text_color));
            sharedManager.setNotifyOn(true);
        } else {
            remTitle.setTextColor(getResources().getColor(R.color.border_color));
            remTime.setTextColor(getResources().getColor(R.color.border_color));
            sharedManager.setNotifyOn(false);
        }

    }

}
