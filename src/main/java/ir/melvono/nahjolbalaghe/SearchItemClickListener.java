/*
 * Opens SearchDetail when a search result row is tapped, passing the activity's current query as
 * "word" and the tapped row's index as "pos"; the row id is ignored.
 */
package ir.melvono.nahjolbalaghe;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
    final SearchAcitivty activity;

    SearchItemClickListener(SearchAcitivty activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this.activity.getBaseContext(), SearchDetail.class);
        intent.putExtra("word", this.activity.query);
        intent.putExtra("pos", position);
        this.activity.startActivity(intent);
    }
}
