/*
 * Shows a random saying from the content provider in a home-screen widget. onUpdate builds a fresh
 * RemoteViews, and loadRandomQuote fills it with the text of one type-4 row, points a tap on the
 * layout at the detail screen for that item, and shows the refresh button. onUpdate then wires
 * refresh to broadcast an update back to this provider, repeating the cycle, and pushes the views.
 * remoteViews is shared state that onUpdate must create before loadRandomQuote runs.
 */
package ir.melvono.nahjolbalaghe.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import ir.melvono.nahjolbalaghe.NahjDetail;
import ir.melvono.nahjolbalaghe.R;
import ir.melvono.nahjolbalaghe.contentprovider.NahjolBalagheContentProvider;

import java.util.Random;

public class MyWidgetProvider extends AppWidgetProvider {

    /**
     * If the query returns a null cursor this is left unchanged, and that text is shown.
     */
    String quoteText = "";
    int quoteId = 0;
    RemoteViews remoteViews;

    public void loadRandomQuote(Context context, AppWidgetManager appWidgetManager,
                                int[] appWidgetIds) {

        Random random = new Random();
        // Picks a cid from 1 to 480.
        quoteId = random.nextInt(480) + 1;

        String[] projection = new String[] {"_id", "facontent"};
        Cursor cursor = context.getContentResolver().query(NahjolBalagheContentProvider.nahjUri,
                projection, "type=? AND cid=?", new String[] {"4", String.valueOf(quoteId)},
                "cid");

        if (cursor != null) {
            cursor.moveToFirst();
            quoteText = cursor.getString(cursor
                    .getColumnIndexOrThrow("facontent"));
            cursor.close();
        }

        Log.w("Hekmat", quoteText);
        remoteViews.setTextViewText(R.id.update, quoteText);

        // Example: cid 37 is sent as pos 36.
        Intent callAppIntent = new Intent(context, NahjDetail.class);
        callAppIntent.putExtra("type", 4);
        // The detail screen takes a zero-based position
        callAppIntent.putExtra("pos", --quoteId);

        // FLAG_UPDATE_CURRENT puts this quote's position into the tap target kept from an
        // earlier update.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                callAppIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Tapping anywhere on the widget layout opens the detail screen for the quote just shown.
        remoteViews.setOnClickPendingIntent(R.id.layout, pendingIntent);

        remoteViews.setViewVisibility(R.id.btn_Refresh, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.Loading, View.INVISIBLE);

    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {
        remoteViews = new RemoteViews(context.getPackageName(),
                R.layout.widget_layout);
        remoteViews.setViewVisibility(R.id.btn_Refresh, View.INVISIBLE);
        remoteViews.setViewVisibility(R.id.Loading, View.VISIBLE);
        loadRandomQuote(context, appWidgetManager, appWidgetIds);
        // Refresh sends the standard update action with the same ids back to this class, so
        // onUpdate runs again and picks a new quote.
        Intent intent = new Intent(context, MyWidgetProvider.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.btn_Refresh, pendingIntent);
        // One RemoteViews goes to every id, so all widget instances show the same quote.
        appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
    }
}
