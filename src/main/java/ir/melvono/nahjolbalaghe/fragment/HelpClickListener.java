/*
 * Hides the fragment's help text when it is tapped; GONE also removes its layout space.
 */
package ir.melvono.nahjolbalaghe.fragment;

import android.view.View;

class HelpClickListener implements View.OnClickListener
{
    final BookFragment fragment;

    HelpClickListener(final BookFragment bookFragment)
    {
        fragment = bookFragment;
    }

    @Override
    public void onClick(final View view)
    {
        fragment.helpText.setVisibility(View.GONE);
    }
}
