/*
 * Prints each new rating to standard output, for user and code changes alike.
 */
package unnamed;

import android.widget.RatingBar;

public final class RatingChangeLogger implements RatingBar.OnRatingBarChangeListener {
    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // For a rating of 3.5 this prints "BACKPRESSED rating 3.5".
        String string = "" + rating;
        String str3 = "BACKPRESSED rating " + string;
        System.out.println(str3);
    }
}
