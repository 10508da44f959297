/*
 * Base for the Robolectric tests. It gives them the application context, an AppServer on port 8080
 * that stopServer shuts down after each test, and helpers that launch activities, pump the main
 * looper until background work lands, read the visible pager page and send swipe gestures. waitFor
 * and settle mix real sleeps with idling the main looper, because the app's loaders and network
 * threads run on real threads and post their results back to it.
 */
package ir.melvono.nahjolbalaghe;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

/** What the tests share: the app, the server stand-in, and waiting for background work. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    final Application context = RuntimeEnvironment.getApplication();
    AppServer server;

    void startServer() throws Exception {
        // Only tests that call this get a server; in the others nothing listens on port 8080, so
        // the app's posts fail.
        server = new AppServer(8080);
    }

    @After
    public void stopServer() {
        if (server != null)
            server.stop();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls about every ten milliseconds for up to ten seconds, then fails with "timed out" if
        // the condition still does not hold.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end)
            settle(10);
        assertTrue("timed out", done.getAsBoolean());
    }

    static void settle(long millis) throws InterruptedException {
        // Idling before the sleep runs work that is already queued; idling after it runs whatever
        // background threads posted during the sleep.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idle();
    }

    <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup takes the activity through create, start, post-create, resume and visible, so its
        // views exist and are attached.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    Intent launchIntent() {
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    MainActivity launch() {
        return start(MainActivity.class, launchIntent());
    }

    /** The last activity the app started. */
    Intent lastStarted() {
        // Robolectric removes the most recent started intent as it returns it, so a second call
        // returns the one started before that, or null.
        return shadowOf(context).getNextStartedActivity();
    }

    static View currentPage(ViewPager pager) {
        // The first child that is VISIBLE counts as the shown page; the method returns null when
        // no child is visible.
        for (int i = 0; i < pager.getChildCount(); i++)
            if (pager.getChildAt(i).getVisibility() == View.VISIBLE)
                return pager.getChildAt(i);
        return null;
    }

    static String shown(ViewPager pager, int id) {
        View page = currentPage(pager);
        return page == null ? null : ((TextView) page.findViewById(id)).getText().toString();
    }

    static ListView list(View page, int count) throws InterruptedException {
        ListView list = (ListView) page.findViewById(R.id.listView_hekmat);
        // Waiting on the row count makes the caller wait until the loader has delivered its
        // cursor.
        waitFor(() -> list.getCount() == count);
        return list;
    }

    /** A horizontal fling across the view: to the left for the next page. */
    static void fling(View view, boolean next) {
        long time = SystemClock.uptimeMillis();
        // An x value falling from 300 to 100 drags to the left, which moves to the next page; a
        // rising x drags to the right, toward the previous page.
        float[] xs = next ? new float[] {300, 200, 100} : new float[] {100, 200, 300};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // The three events are 20 ms apart at y 100, quick enough for the pager to treat them as a
        // fling.
        for (int i = 0; i < 3; i++)
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + 20 * i, actions[i], xs[i], 100, 0));
    }
}
