/*
 * Turns a touch on the book image into a detail-screen request. Each touch event vibrates briefly,
 * maps the horizontal position to an id and starts the detail screen with that id as "id".
 */
package ir.melvono.nahjolbalaghe.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import ir.melvono.nahjolbalaghe.NahjDetail;

class ImageTouchListener
        implements View.OnTouchListener
{
    final BookFragment fragment;

    ImageTouchListener(final BookFragment bookFragment)
    {
        super();
        fragment = bookFragment;
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent event)
    {
        final Vibrator vibrator = (Vibrator) fragment.getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(50L);
        // the horizontal touch position across the image is scaled to an item id in 0..800
        final int bookId = (int) event.getX() * 800 / fragment.bookImage.getWidth();
        final Intent detailsIntent = new Intent(fragment.getActivity(), NahjDetail.class);
        detailsIntent.putExtra("id", bookId);
        fragment.startActivity(detailsIntent);
        // Returning false lets the view's own touch handling run as well.
        return false;
    }
}
