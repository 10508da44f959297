/*
 * Exercises the detail screen: opening a row's text, switching the Persian, Arabic and English
 * tabs, swiping to neighbouring rows of the same type, starring, sharing, reloading after a
 * settings change, and opening a bookmark. The shown page is read through the static
 * NahjDetail.pager. Row ids run as sermons 1 to 241, letters 242 to 320 and sayings 321 to 800,
 * which is where the ids 321 and 300 below come from.
 */
package ir.melvono.nahjolbalaghe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import ir.melvono.nahjolbalaghe.contentprovider.NahjolBalagheContentProvider;
import ir.melvono.nahjolbalaghe.tools.Config;

public class DetailTest extends AppTest {

    /**
     * Passes the row type and position as the "type" and "pos" extras, then waits until the
     * visible page shows the expected title, so the caller starts from a loaded page.
     */
    NahjDetail open(int type, int position, String title) throws Exception {
        NahjDetail detail = start(NahjDetail.class, new Intent(context, NahjDetail.class)
                .putExtra("type", type).putExtra("pos", position));
        waitFor(() -> title.equals(shown(NahjDetail.pager, R.id.textview_title)));
        return detail;
    }

    static int color(View button) {
        // Assumes each tab's background is a plain ColorDrawable, so the active and inactive
        // colours can be compared as integers.
        return ((ColorDrawable) button.getBackground()).getColor();
    }

    @Test
    public void tappedRowOpensWithItsTextsAndSwipesWithinItsType() throws Exception {
        MainActivity main = launch();
        ListView list = list(main.pager.getChildAt(0), 241);
        list.performItemClick(null, 4, 0);
        // Starts the detail from the intent the tap recorded, so it carries whatever extras the
        // list put into it.
        NahjDetail detail = start(NahjDetail.class, lastStarted());
        waitFor(() -> "خطبه‌ي 5".equals(shown(NahjDetail.pager, R.id.textview_title)));
        View page = currentPage(NahjDetail.pager);
        assertEquals("متن فارسي خطبه‌ي 5", shown(NahjDetail.pager, R.id.textview_faText));
        // Sermons have no English tab, while the letter in the share test has one.
        assertEquals(View.GONE, page.findViewById(R.id.tab_en).getVisibility());
        page.findViewById(R.id.tab_ar).performClick();
        assertEquals("متن عربي خطبه‌ي 5", shown(NahjDetail.pager, R.id.textview_faText));
        int active = context.getColor(R.color.TabActiveColor);
        assertEquals(active, color(page.findViewById(R.id.tab_ar)));
        // Only the selected tab takes TabActiveColor, and the other tab turns TabDeActiveColor.
        assertEquals(context.getColor(R.color.TabDeActiveColor), color(page.findViewById(R.id.tab_fa)));
        page.findViewById(R.id.tab_fa).performClick();
        assertEquals("متن فارسي خطبه‌ي 5", shown(NahjDetail.pager, R.id.textview_faText));
        assertEquals(active, color(page.findViewById(R.id.tab_fa)));

        fling(NahjDetail.pager, true);
        waitFor(() -> "خطبه‌ي 6".equals(shown(NahjDetail.pager, R.id.textview_title)));
        // From sermon 6, two backward flings are needed to reach sermon 4, since each fling moves
        // one row.
        fling(NahjDetail.pager, false);
        fling(NahjDetail.pager, false);
        waitFor(() -> "خطبه‌ي 4".equals(shown(NahjDetail.pager, R.id.textview_title)));
        // The action bar's home button finishes the detail screen.
        shadowOf(detail).clickMenuItem(android.R.id.home);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void returningAfterNewSettingsReloadsTheRowsOnce() throws Exception {
        ActivityController<NahjDetail> controller = Robolectric.buildActivity(NahjDetail.class,
                new Intent(context, NahjDetail.class).putExtra("type", 3)).setup();
        waitFor(() -> NahjDetail.totalItems == 79);
        NahjPagerAdapter loaded = controller.get().pagerAdapter;
        // Config.initialized is static, so it is set just before the resume that should see it and
        // cleared afterwards so it does not carry over into later tests.
        Config.initialized = true;
        controller.pause().resume();
        // A new adapter object after the resume shows that the rows were loaded again.
        waitFor(() -> controller.get().pagerAdapter != loaded);
        Config.initialized = false;
        // The reload still yields 79 rows, not 158, so the rows are replaced rather than appended.
        assertEquals(79, NahjDetail.totalItems);
    }

    int favouriteIcon(NahjDetail detail) throws Exception {
        // Runs pending main-thread work first, so the menu reflects the latest star state.
        settle(0);
        // Reads the drawable resource id the star icon was created from.
        return shadowOf(shadowOf(detail).getOptionsMenu().findItem(R.id.action_fav).getIcon())
                .getCreatedFromResId();
    }

    int favourites(String item) {
        // Counts the favourite rows stored for the given row id.
        Cursor cursor = context.getContentResolver().query(NahjolBalagheContentProvider.favUri,
                new String[] {"fav._id"}, "item=?", new String[] {item}, null);
        try {
            return cursor.getCount();
        } finally {
            cursor.close();
        }
    }

    @Test
    public void starAddsAndRemovesTheShownRowAndFollowsSwipes() throws Exception {
        // Type 4 is the sayings; position 0 is "حكمت 1", whose row id is 321.
        NahjDetail detail = open(4, 0, "حكمت 1");
        assertEquals(R.drawable.ic_action_not_important, favouriteIcon(detail));
        shadowOf(detail).clickMenuItem(R.id.action_fav);
        assertEquals(1, favourites("321"));
        assertEquals(R.drawable.ic_action_important, favouriteIcon(detail));
        // The star follows the shown row: the next saying is not starred, and coming back shows
        // the star again.
        fling(NahjDetail.pager, true);
        waitFor(() -> "حكمت 2".equals(shown(NahjDetail.pager, R.id.textview_title)));
        assertEquals(R.drawable.ic_action_not_important, favouriteIcon(detail));
        fling(NahjDetail.pager, false);
        waitFor(() -> "حكمت 1".equals(shown(NahjDetail.pager, R.id.textview_title)));
        assertEquals(R.drawable.ic_action_important, favouriteIcon(detail));
        // A second press removes the favourite, leaving no row for 321.
        shadowOf(detail).clickMenuItem(R.id.action_fav);
        assertEquals(0, favourites("321"));
        assertEquals(R.drawable.ic_action_not_important, favouriteIcon(detail));
    }

    @Test
    public void shareSendsTheAppNameThenTheChosenTabsText() throws Exception {
        // Type 3 at position 2 is the third letter, which has an English tab.
        NahjDetail detail = open(3, 2, "نامه‌ي 3");
        View english = currentPage(NahjDetail.pager).findViewById(R.id.tab_en);
        assertEquals(View.VISIBLE, english.getVisibility());
        english.performClick();
        shadowOf(detail).clickMenuItem(R.id.action_share);
        Intent share = lastStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is the app name, a newline, then the text of the tab selected at the
        // time of sharing, here the English one.
        assertEquals(context.getString(R.string.app_name) + "\nEnglish text of letter 3",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void bookmarksListNewestFirstAndOpenTheTappedFavourite() throws Exception {
        MainActivity main = launch();
        // Tab 4 is the bookmarks page; its list exists only after the page is built, hence the
        // wait.
        main.getActionBar().setSelectedNavigationItem(4);
        waitFor(() -> main.findViewById(R.id.listView_fav) != null);
        ListView list = (ListView) main.findViewById(R.id.listView_fav);
        View empty = ((View) list.getParent()).findViewById(R.id.NoData);
        // With no favourites stored, the NoData view shows.
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        // The rows are inserted straight through the provider, so the list must pick up the change
        // on its own.
        for (String item : new String[] {"5", "300"}) {
            ContentValues values = new ContentValues();
            values.put("item", item);
            context.getContentResolver().insert(NahjolBalagheContentProvider.favUri, values);
        }
        waitFor(() -> list.getCount() == 2);
        assertEquals(View.INVISIBLE, empty.getVisibility());
        // Newest first puts row 300 ahead of row 5; 300 minus the 241 sermons gives letter 59.
        assertEquals("نامه‌ي 59", ((Cursor) list.getItemAtPosition(0)).getString(1));
        list.performItemClick(null, 0, 0);
        // The tapped favourite opens FaveDtail, which also shows its rows through
        // NahjDetail.pager.
        start(FaveDtail.class, lastStarted());
        waitFor(() -> "نامه‌ي 59".equals(shown(NahjDetail.pager, R.id.textview_title)));
    }
}
