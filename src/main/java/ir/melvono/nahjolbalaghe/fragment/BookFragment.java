/*
 * Shows the book image and opens a detail screen from touches on it. It also shows a help text
 * once: the stored flag "help_book" starts as "0", which makes the help visible and is then set to
 * "1". Tapping the help text hides it.
 */
package ir.melvono.nahjolbalaghe.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ir.melvono.nahjolbalaghe.R;
import ir.melvono.nahjolbalaghe.tools.PreferenceHelper;

public class BookFragment extends Fragment
{
    /**
     * Package-visible so the touch and help listeners can read them.
     */
    ImageView bookImage;
    TextView helpText;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        final View rowView = inflater.inflate(R.layout.activity_book, container, false);
        bookImage = (ImageView) rowView.findViewById(R.id.img_book);

        helpText = (TextView) rowView.findViewById(R.id.book_help);
        helpText.setOnClickListener(new HelpClickListener(this));

        bookImage.setOnTouchListener(new ImageTouchListener(this));

        // The default "0" means first launch; a non-numeric stored value would make
        // Integer.valueOf throw.
        final String help_book = PreferenceHelper.getString(getActivity(), "help_book", "0");
        if (Integer.valueOf(help_book) == 0)
        {
            helpText.setVisibility(View.VISIBLE);
            PreferenceHelper.putString(getActivity(), "help_book", "1");
        }

        return rowView;
    }
}
