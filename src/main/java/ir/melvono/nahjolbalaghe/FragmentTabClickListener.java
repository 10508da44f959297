/*
 * Switches what the detail fragment's body text shows when one of its three tab buttons is
 * clicked. Each branch reads the saying at the fragment's position from NahjDetail.items and puts
 * one of its fields into faTextView. It then paints the clicked tab with the active color and the
 * other two with the inactive color, and stores a font scale on that saying. It uses the
 * fragment's views and typeface fields directly, so clicks must only arrive after the fragment's
 * onCreateView has assigned them.
 */
package ir.melvono.nahjolbalaghe;

import android.graphics.Typeface;
import android.view.View;

import ir.melvono.nahjolbalaghe.model.Saying;

class FragmentTabClickListener implements View.OnClickListener {
    final NahjDetailFragment    fragment;

    FragmentTabClickListener(NahjDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Branches on the clicked view's id; a view other than the three tabs reaches default and
        // changes nothing.
        switch (view.getId()) {
            // The font scale stored per branch is 3 for tab_en, 1 for tab_fa and 2 for tab_ar.
            case R.id.tab_en :
                // Only this branch drops to the default typeface; the other two restore the asset
                // typeface the fragment loaded.
                fragment.faTextView.setTypeface(null, Typeface.NORMAL);
                fragment.faTextView.setText(((Saying) NahjDetail.items.get(fragment.position)).getSource());

                fragment.tabArabic.setBackgroundColor(fragment.getResources().getColor(R.color.TabDeActiveColor));
                fragment.tabFarsi.setBackgroundColor(fragment.getResources().getColor(R.color.TabDeActiveColor));
                fragment.tabEnglish.setBackgroundColor(fragment.getResources().getColor(R.color.TabActiveColor));

                ((Saying) NahjDetail.items.get(fragment.position)).setFontScale(3);
                return;
            case R.id.tab_fa :
                fragment.faTextView.setTypeface(fragment.typeface);
                fragment.faTextView.setText(((Saying) NahjDetail.items.get(fragment.position)).getText());

                fragment.tabArabic.setBackgroundColor(fragment.getResources().getColor(R.color.TabDeActiveColor));
                fragment.tabFarsi.setBackgroundColor(fragment.getResources().getColor(R.color.TabActiveColor));
                fragment.tabEnglish.setBackgroundColor(fragment.getResources().getColor(R.color.TabDeActiveColor));

                ((Saying) NahjDetail.items.get(fragment.position)).setFontScale(1);
                return;
            case R.id.tab_ar :
                fragment.faTextView.setTypeface(fragment.typeface);
                fragment.faTextView.setText(((Saying) NahjDetail.items.get(fragment.position)).getSubject());

                fragment.tabArabic.setBackgroundColor(fragment.getResources().getColor(R.color.TabActiveColor));
                fragment.tabFarsi.setBackgroundColor(fragment.getResources().getColor(R.color.TabDeActiveColor));
                fragment.tabEnglish.setBackgroundColor(fragment.getResources().getColor(R.color.TabDeActiveColor));

                ((Saying) NahjDetail.items.get(fragment.position)).setFontScale(2);
                return;
            default :
                return;
        }
    }
}
