/*
 * Tests SettingActivity: the cards-per-day popup, the daily reminder time and its alarm, the
 * reminder broadcast and the language dialog. Each test starts and ends with a fresh process, and
 * the static Constants.maximumLimitOfCards is saved in setUp and restored in tearDown because
 * choosing a card count writes it. open() builds a fresh activity each time, and assertAlarmAt
 * checks the single alarm AlarmManager holds after the screen is left.
 */
package com.pelrolin.englishwordss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.pelrolin.englishwordss.Activities.MainActivity;
import com.pelrolin.englishwordss.Activities.SettingActivity;
import com.pelrolin.englishwordss.Utils.Constants;
import com.pelrolin.englishwordss.Utils.NotifyReceiver;
import com.pelrolin.englishwordss.Utils.SharedManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/** The older version's settings: cards per day, daily reminder, language. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The static card limit as it was before the test.
     */
    private int limit;

    @Before
    public void setUp() {
        AppRunner.freshProcess();
        limit = Constants.maximumLimitOfCards;
    }

    @After
    public void tearDown() {
        AppRunner.freshProcess();
        // Restored after the reset because choosing 12 writes the static field, which a fresh
        // process does not undo.
        Constants.maximumLimitOfCards = limit;
    }

    private ActivityController<SettingActivity> open() {
        // setup() takes the activity through create, start and resume, so every open is a new
        // screen reading stored settings.
        return Robolectric.buildActivity(SettingActivity.class, new Intent(app, SettingActivity.class)).setup();
    }

    private void assertAlarmAt(int hour, int minute) {
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // Exactly one alarm: saving a new time must replace the old alarm, not add one.
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        // Both sides are unpadded, so 8:30 compares as "8:30" and midnight as "0:0".
        assertEquals(hour + ":" + minute, at.get(Calendar.HOUR_OF_DAY) + ":" + at.get(Calendar.MINUTE));
        // A past time of day must roll over, so 0:00 is expected tomorrow.
        assertTrue("the next time of day, not one already past", alarm.getTriggerAtMs() > System.currentTimeMillis());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        // The alarm's PendingIntent must target NotifyReceiver, which posts the reminder.
        assertEquals(NotifyReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void choosing12WordsStoresAndShowsIt() {
        SettingActivity s = open().get();
        AppRunner.tap(s, R.id.words_set, 1);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.num12).performClick();
        assertEquals(12, SharedManager.getInstance(app).getWordsCount());
        // Choosing also sets the static limit, not only the stored setting.
        assertEquals(12, Constants.maximumLimitOfCards);
        assertEquals("12 " + s.getString(R.string.words), AppRunner.text(s, R.id.words_tv));
    }

    @Test
    public void reminderOnAtAPickedTimeSchedulesTheDailyAlarm() {
        // switched on and left with no time picked: 0:00, which today is always past
        SettingActivity s = open().get();
        AppRunner.tap(s, R.id.alarm_switch, 1);
        // The alarm is checked after leaving, since back_btn is where the setting takes effect.
        AppRunner.tap(s, R.id.back_btn, 1);
        assertAlarmAt(0, 0);
        s = open().get();
        AppRunner.tap(s, R.id.time_set, 1);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(8, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The picked time is shown with the AM string appended.
        assertEquals("8:30" + s.getString(R.string.AM), AppRunner.text(s, R.id.reminder_time));
        AppRunner.tap(s, R.id.back_btn, 1);
        assertAlarmAt(8, 30);
        // opened again and left: the stored time, not 0:00
        AppRunner.tap(open().get(), R.id.back_btn, 1);
        assertAlarmAt(8, 30);
        // switched off: no more reminders
        SettingActivity off = open().get();
        AppRunner.tap(off, R.id.alarm_switch, 1);
        AppRunner.tap(off, R.id.back_btn, 1);
        // Switching off and leaving removes the alarm altogether.
        assertNull(shadowOf(app.getSystemService(AlarmManager.class)).peekNextScheduledAlarm());
    }

    @Test
    public void reminderBroadcastPostsANotificationThatOpensHome() throws Exception {
        app.sendBroadcast(new Intent(app, NotifyReceiver.class));
        // Idling the main looper runs the receiver before the notification is read.
        shadowOf(Looper.getMainLooper()).idle();
        Notification n = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals(app.getString(R.string.notif_title), n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(app.getString(R.string.notif_message), n.extras.getString(Notification.EXTRA_TEXT));
        n.contentIntent.send();
        // Sending the notification's content intent starts the home screen.
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void choosingALanguageStoresItAndRecreatesTheScreen() {
        ActivityController<SettingActivity> c = open();
        SettingActivity s = c.get();
        AppRunner.tap(s, R.id.language_set, 1);
        Dialog languages = ShadowDialog.getLatestDialog();
        ViewGroup content = languages.findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(0)).getChildAt(0).performClick(); // English
        // Idle lets the recreation posted by the language choice run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Constants.EN, SharedManager.getInstance(app).getCurrentLanguage());
        // The controller now holds a new activity, so the screen was recreated in the chosen
        // language.
        assertNotSame(s, c.get());
        assertEquals("English", AppRunner.text(c.get(), R.id.lang_tv));
    }
}
