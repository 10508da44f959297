/*
 * Covers entry points outside the main screens: SearchAcitivty started as for a system search, the
 * home-screen widget created through Robolectric's widget shadow, and a push message run through
 * GCMIntentService. Each test follows the intent the component records as started, builds the next
 * activity from it, and checks the title or notification that results.
 */
package ir.melvono.nahjolbalaghe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.SearchManager;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAppWidgetManager;

import ir.melvono.nahjolbalaghe.widget.MyWidgetProvider;

public class ServicesTest extends AppTest {

    /**
     * Builds the intent the way a system search does: ACTION_SEARCH with the text under
     * SearchManager.QUERY.
     */
    SearchAcitivty search(String query) {
        return start(SearchAcitivty.class, new Intent(context, SearchAcitivty.class)
                .setAction(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, query));
    }

    @Test
    public void searchMapsPersianLettersAndAResultOpensInDetail() throws Exception {
        // Both 48 and 480 match "48", so numbers are not matched exactly. Two rows come back, and
        // position 1, clicked next, is saying 480.
        ListView sayings = (ListView) search("حکمت 48").findViewById(R.id.listView_hekmat);
        waitFor(() -> sayings.getCount() == 2);
        sayings.performItemClick(null, 1, 0);
        start(SearchDetail.class, lastStarted());
        waitFor(() -> "حكمت 480".equals(shown(NahjDetail.pager, R.id.textview_title)));
        ListView letters = (ListView) search("نامه‌ی 7").findViewById(R.id.listView_hekmat);
        waitFor(() -> letters.getCount() == 11);
        SearchAcitivty nothing = search("حکمت 999");
        TextView notFound = (TextView) nothing.findViewById(R.id.NoData);
        waitFor(() -> notFound.getVisibility() == View.VISIBLE);
        assertEquals(context.getString(R.string.notFound), notFound.getText().toString());
    }

    static String quote(View widget) {
        return ((TextView) widget.findViewById(R.id.update)).getText().toString();
    }

    @Test
    public void widgetShowsASayingThatOpensItAndRefreshes() throws Exception {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        // createWidget runs the provider's update, which fills in the saying text checked next.
        int id = widgets.createWidget(MyWidgetProvider.class, R.layout.widget_layout);
        View widget = widgets.getViewFor(id);
        String prefix = "متن فارسي حكمت ";
        assertTrue(quote(widget).startsWith(prefix));
        // The text after the prefix is the saying's number, used below to check the opened title.
        int cid = Integer.parseInt(quote(widget).substring(prefix.length()));
        widget.findViewById(R.id.layout).performClick();
        Intent open = lastStarted();
        assertEquals(4, open.getIntExtra("type", 0));
        start(NahjDetail.class, open);
        waitFor(() -> ("حكمت " + cid).equals(shown(NahjDetail.pager, R.id.textview_title)));
        ((TextView) widget.findViewById(R.id.update)).setText("");
        // The text was cleared just before this click, so the wait below passes only once the
        // refresh has written a saying again, even if the same view is reused.
        widget.findViewById(R.id.btn_Refresh).performClick();
        waitFor(() -> quote(widgets.getViewFor(id)).startsWith(prefix));
        int next = Integer.parseInt(quote(widgets.getViewFor(id)).substring(prefix.length()));
        widgets.getViewFor(id).findViewById(R.id.layout).performClick();
        // The shown number is one above the pos extra: saying 5 opens with pos 4.
        assertEquals(next - 1, lastStarted().getIntExtra("pos", -1));
    }

    @Test
    public void cloudMessagePostsANotificationThatOpensTheApp() {
        // The base service routes a RECEIVE intent without a deleted_messages type to onMessage,
        // which takes its text from the cloud extra.
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("cloud", "پیام تازه");
        // handleIntent runs the service's intent handling synchronously, so the notification
        // exists right after this call.
        Robolectric.buildIntentService(GCMIntentService.class, message).create().handleIntent();
        Notification notification = shadowOf(context.getSystemService(NotificationManager.class))
                .getNotification(0);
        assertEquals(context.getString(R.string.app_name),
                notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("پیام تازه", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // The content intent's saved intent names MainActivity, so tapping the notification opens
        // the app.
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
