/*
 * Finds the launcher class through the package's launch intent and builds it with Robolectric. It
 * then pumps the main looper until the hekmat list has laid out rows or twenty seconds have
 * passed, and prints the action bar's tabs, marking the selected one, followed by the text of each
 * laid-out row.
 */
package ir.melvono.nahjolbalaghe;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part in starting the app, run alone by the README's start command: starts the
 * launcher activity of the app's package and prints the tab titles and the rows the first page's
 * list shows. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class is taken from the launch intent's component, so the run follows the manifest
        // rather than a hard-coded activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        ListView list = null;
        long end = System.currentTimeMillis() + 20000;
        // Loops until the list exists and has laid out at least one row. The view is looked up
        // again on each pass because it appears only once the page is built.
        while ((list == null || list.getChildCount() == 0) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            list = (ListView) activity.findViewById(R.id.listView_hekmat);
        }
        ActionBar actionBar = activity.getActionBar();
        System.out.println("Tabs:");
        for (int i = 0; i < actionBar.getTabCount(); i++)
            System.out.println("  " + actionBar.getTabAt(i).getText()
                    + (i == actionBar.getSelectedNavigationIndex() ? "  (selected)" : ""));
        // getCount is every row in the adapter, while the loop below prints only the children laid
        // out on screen, which can be fewer.
        System.out.println("Rows shown (" + (list == null ? 0 : list.getCount()) + " in the list):");
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Each row is expected to hold its text in android.R.id.text1.
            System.out.println("  " + ((TextView) row.findViewById(android.R.id.text1)).getText());
        }
    }
}
