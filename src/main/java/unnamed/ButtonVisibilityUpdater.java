/*
 * Runnable that applies one stored visibility to an image button and, depending on a saved
 * preference, to its text label too; when the preference is off the label is hidden with GONE
 * instead.
 */
package unnamed;

import android.view.View;
import android.content.SharedPreferences;
import android.widget.ImageView;
import android.widget.TextView;

public final class ButtonVisibilityUpdater
  implements Runnable
{
  public final ImageView button;
  public final SharedPreferences prefs;
  public final TextView label;
  public final byte visibility;
  
  public ButtonVisibilityUpdater(ImageView paramImageView, int paramInt, SharedPreferences paramSharedPreferences, TextView paramTextView)
  {
    button = paramImageView;
    // Narrowed to byte; the View constants VISIBLE (0), INVISIBLE (4) and GONE (8) all fit.
    visibility = ((byte)paramInt);
    prefs = paramSharedPreferences;
    label = paramTextView;
  }
  
  @Override
  public final void run()
  {
    byte b = visibility;
    try
    {
      button.setVisibility(b);
      SharedPreferences localSharedPreferences = prefs;
      String str = AuthErrorMessages.connectionLostMessage;
      // A missing key falls back to "true" and any letter case counts, so the label follows the
      // button unless another value is saved.
      boolean bool = localSharedPreferences.getString("interactiveButtonsTextState", "true").equalsIgnoreCase("true");
      TextView localTextView = label;
      if (bool) {
        localTextView.setVisibility(b);
      } else {
        localTextView.setVisibility(View.GONE);
      }
    }
    catch (Exception localException)
    {
      // Failures are only printed; a visibility already applied to the button stays in place.
      localException.printStackTrace();
    }
  }
}
