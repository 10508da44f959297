/*
 * Drives MainActivity end to end: the splash, the five tabs and their pager, the three lists in
 * the configured font, the book page's help and touch, rotation, the double back press, the widget
 * alarm, the status report and push registration against AppServer, and the night theme. Tests
 * that need the server call startServer first; in the others nothing is listening, which is how
 * failed sends are exercised.
 */
package ir.melvono.nahjolbalaghe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlarmManager;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gcm.GCMRegistrar;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import ir.melvono.nahjolbalaghe.tools.AppHelper;
import ir.melvono.nahjolbalaghe.tools.PreferenceHelper;
import ir.melvono.nahjolbalaghe.widget.MyWidgetProvider;

public class MainActivityTest extends AppTest {

    @Test
    public void launchShowsSplashThenFiveTabsThatMoveWithThePager() throws Exception {
        MainActivity activity = launch();
        // The splash is the intent that MainActivity started on launch.
        Splash splash = start(Splash.class, lastStarted());
        // Three seconds of looper time pass the splash timer's two seconds, after which the timer
        // finishes the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        ActionBar bar = activity.getActionBar();
        assertEquals(ActionBar.NAVIGATION_MODE_TABS, bar.getNavigationMode());
        // The tab order is sermons, sayings, letters, the book (titled with the app name), then
        // bookmarks.
        int[] titles = {R.string.title_khotbeh, R.string.title_hekmat, R.string.title_nameha,
                R.string.app_name, R.string.title_BookMark};
        assertEquals(5, bar.getTabCount());
        for (int i = 0; i < 5; i++)
            assertEquals(activity.getString(titles[i]), bar.getTabAt(i).getText());
        bar.selectTab(bar.getTabAt(2));
        assertEquals(2, activity.pager.getCurrentItem());
        // A leftward fling from page 2 moves the pager to page 3, and the selected tab follows it.
        fling(activity.pager, true);
        assertEquals(3, activity.pager.getCurrentItem());
        assertEquals(3, bar.getSelectedNavigationIndex());
    }

    @Test
    public void firstThreePagesListTheirTypeByCidInTheConfiguredFont() throws Exception {
        // Saved before launch so the lists read it when they are built.
        PreferenceHelper.putString(context, "FontSize_preference", "23");
        MainActivity activity = launch();
        String[] firstNames = {"خطبه‌ي 1", "حكمت 1", "نامه‌ي 1"};
        // Page 0 lists 241 sermons, page 1 lists 480 sayings and page 2 lists 79 letters; together
        // that is 800, the provider's row count.
        int[] counts = {241, 480, 79};
        for (int page = 0; page < 3; page++) {
            ListView list = list(activity.pager.getChildAt(page), counts[page]);
            assertEquals(firstNames[page], ((Cursor) list.getItemAtPosition(0)).getString(1));
            // The second row ends in " 2", so rows are ordered by number within each type.
            assertTrue(((Cursor) list.getItemAtPosition(1)).getString(1).endsWith(" 2"));
        }
        ListView first = list(activity.pager.getChildAt(0), 241);
        waitFor(() -> first.getChildCount() > 0);
        TextView row = (TextView) first.getChildAt(0);
        // The saved size 23 is scaled by the display density, so at density 2 the row's text is 46
        // px.
        assertEquals(23 * context.getResources().getDisplayMetrics().density, row.getTextSize(), 0.01);
        assertNotNull(row.getTypeface());
    }

    @Test
    public void bookShowsHelpOnceAndATouchOpensTheRowUnderIt() throws Exception {
        MainActivity activity = launch();
        activity.getActionBar().setSelectedNavigationItem(3);
        ImageView image = (ImageView) activity.findViewById(R.id.img_book);
        // A non-zero width means the image has been laid out, which the touch below needs for its
        // x position.
        waitFor(() -> image.getWidth() > 0);
        View help = activity.findViewById(R.id.book_help);
        assertEquals(View.VISIBLE, help.getVisibility());
        help.performClick();
        assertEquals(View.GONE, help.getVisibility());
        // Touches the top centre of the image; the activity maps that spot to a row and starts a
        // detail with id 400.
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, image.getWidth() / 2, 5, 0));
        Intent open = lastStarted();
        assertEquals(400, open.getIntExtra("id", 0));
        NahjDetail detail = start(NahjDetail.class, open);
        waitFor(() -> "حكمت 81".equals(shown(NahjDetail.pager, R.id.textview_title)));

        // A fresh launch keeps the help hidden, so its dismissal persists across starts.
        MainActivity again = launch();
        again.getActionBar().setSelectedNavigationItem(3);
        waitFor(() -> again.findViewById(R.id.book_help) != null);
        assertEquals(View.GONE, again.findViewById(R.id.book_help).getVisibility());
    }

    @Test
    public void aRowTappedAfterRotationOpensWithItsListsType() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launchIntent())
                .setup().recreate().get();
        ListView sayings = list(activity.pager.getChildAt(1), 480);
        // Clears the intents started during launch, so lastStarted returns the one from the tap.
        shadowOf(context).clearNextStartedActivities();
        sayings.performItemClick(null, 4, 0);
        // The sayings are page 1, and their rows still open with type 4 after the rebuild.
        assertEquals(4, lastStarted().getIntExtra("type", 0));
    }

    @Test
    public void backPressedTwiceWithinThreeSecondsExits() throws Exception {
        MainActivity activity = launch();
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.press_again_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Waiting 3.1 seconds lets the three-second window lapse, so the next press only shows the
        // toast again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // This press comes 2.5 seconds after the previous one, inside the window, so the activity
        // finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void everyStartLeavesOneAlarmThatRefreshesTheWidget() {
        launch();
        launch();
        ShadowAlarmManager alarms = shadowOf(context.getSystemService(AlarmManager.class));
        // Two launches leave a single alarm, because both schedule the same PendingIntent and the
        // second replaces the first.
        assertEquals(1, alarms.getScheduledAlarms().size());
        Intent refresh = shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(MyWidgetProvider.class.getName(), refresh.getComponent().getClassName());
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, refresh.getAction());
    }

    @Test
    public void firstStartSavesTheDeviceIdAndTheNextSendsNoReport() throws Exception {
        startServer();
        launch();
        // Once the status reply has been handled, DeviceID reads "1" and the saved version code
        // reads 1.
        waitFor(() -> "1".equals(PreferenceHelper.getString(context, "DeviceID", null)));
        assertEquals(1, AppHelper.getSavedVersionCode(context));
        launch();
        settle(500);
        // The second launch sent no status report, so only the one from the first launch is
        // recorded.
        assertEquals(1, server.statusReports.size());
    }

    @Test
    public void registrationIdReachesTheServerOnceTaken() throws Exception {
        startServer();
        launch();
        String id = register();
        // The server holds the id and the registrar records it as registered, which
        // registerGcmCode does only after a successful POST.
        waitFor(() -> server.registrationIds.contains(id) && GCMRegistrar.isRegisteredOnServer(context));
        launch();
        settle(500);
        // The second launch does not send the id again once the server holds it.
        assertEquals(List.of(id), server.registrationIds);
    }

    @Test
    public void storedIdIsSentAgainWhileTheServerHasNotTakenIt() throws Exception {
        // No server is running yet, so the first send of the id fails and the registrar is not
        // told it is registered.
        launch();
        String id = register();
        settle(500);
        startServer();
        launch();
        // After the server starts, the next launch sends the stored id again.
        waitFor(() -> server.registrationIds.contains(id));
    }

    /** Delivers the registrar's registration intent to GCMIntentService, as Android would. */
    private String register() {
        // The registrar's start of GCMIntentService is taken from Robolectric's record of started
        // services.
        Intent registration = shadowOf(context).getNextStartedService();
        assertEquals(GCMIntentService.class.getName(), registration.getComponent().getClassName());
        // Builds the service and runs its intent handling on this thread.
        Robolectric.buildIntentService(GCMIntentService.class, registration).create().handleIntent();
        // The id is read from the same intent, under "registration_id".
        return registration.getStringExtra("registration_id");
    }

    @Test
    public void nightModePreferencePicksTheDarkTheme() {
        assertTrue(isLight(launch()));
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("NightMod_preference", true).commit();
        assertFalse(isLight(launch()));
        // The detail screen follows the same night-mode preference.
        assertFalse(isLight(start(NahjDetail.class, new Intent(context, NahjDetail.class).putExtra("type", 1))));
    }

    private static boolean isLight(Activity activity) {
        TypedValue value = new TypedValue();
        // isLightTheme resolves to a non-zero value in light themes; resolving it on the
        // activity's own theme shows which theme the activity picked.
        activity.getTheme().resolveAttribute(android.R.attr.isLightTheme, value, true);
        return value.data != 0;
    }
}
