/*
 * Builds the page for one saying. onCreateView inflates the detail layout, sizes and styles the
 * text from Config, and fills the title and body from the NahjDetail.items entry at position. It
 * also writes that saying's number into the shared NahjDetail.sayingNumber, which decides whether
 * the English tab appears. All three tabs share one FragmentTabClickListener, which later swaps
 * the body text using the view and typeface fields assigned here.
 */
package ir.melvono.nahjolbalaghe;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import ir.melvono.nahjolbalaghe.model.Saying;
import ir.melvono.nahjolbalaghe.tools.Config;

/**
 * Shows one saying from NahjDetail.items, chosen by position, with three tabs that switch which
 * field of that saying is shown.
 */
public class NahjDetailFragment extends Fragment {
    Button     tabArabic;
    Button     tabFarsi;
    Button     tabEnglish;
    /**
     * Indexes NahjDetail.items, so it must be set through setPosition before onCreateView runs;
     * otherwise it stays 0.
     */
    int        position    =0;
    Typeface   typeface;
    TextView   faTextView;

    /**
     * A single listener per fragment serves all three tabs and tells them apart by view id.
     */
    View.OnClickListener tabClickListener = new FragmentTabClickListener(this);

    public NahjDetailFragment(){

    }
    public int getPosition() {
        return position;
    }

    @TargetApi(11)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View nahjPart;

        nahjPart = inflater.inflate(R.layout.nahj_detail, container, false);
        TextView title              = (TextView) nahjPart.findViewById(R.id.textview_title);
        faTextView                  = (TextView) nahjPart.findViewById(R.id.textview_faText);

        // Config.fontSize is a string, so a non-numeric value makes parseInt throw and no view is
        // returned.
        faTextView.setTextSize(Integer.parseInt(Config.fontSize));

        if(NahjDetail.rtl){
            faTextView.setGravity( Gravity.RIGHT);
        }

        tabArabic                   = (Button) nahjPart.findViewById(R.id.tab_ar);
        tabFarsi                    = (Button) nahjPart.findViewById(R.id.tab_fa);
        tabEnglish                  = (Button) nahjPart.findViewById(R.id.tab_en);

        // A failed lookup is only printed, leaving NahjDetail.sayingNumber at whatever an earlier
        // page stored.
        try {
            NahjDetail.sayingNumber = ((Saying) NahjDetail.items.get(position)).getNumber();
        } catch (Exception ex){
            ex.printStackTrace();
        }

        // Only sayings numbered 3 or 4 get the English tab; for example saying 7 sets it to GONE,
        // so it takes no space.
        if(NahjDetail.sayingNumber == 4 || NahjDetail.sayingNumber == 3){
            tabEnglish.setVisibility(View.VISIBLE);
        } else {
            tabEnglish.setVisibility(View.GONE);
        }

        typeface = Typeface.createFromAsset(getActivity().getAssets(), Config.fontName);

        faTextView.setTypeface(typeface);
        title.setTypeface(typeface);

        tabArabic.setOnClickListener(tabClickListener);
        tabFarsi.setOnClickListener(tabClickListener);
        tabEnglish.setOnClickListener(tabClickListener);

        // The body starts with getText, the same field the tab_fa branch shows; unlike the lookup
        // above, a bad position here is not caught.
        faTextView.setText(((Saying) NahjDetail.items.get(position)).getText());
        title.setText(((Saying) NahjDetail.items.get(position)).getTitle());

        return nahjPart;
    }

    public void setPosition(int position) {
        this.position = position;
    }



}
