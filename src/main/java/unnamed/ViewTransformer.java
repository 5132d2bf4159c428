/*
 * Callback that applies a transformation to a view from an array of float values.
 */
package unnamed;

import android.view.View;

public abstract interface ViewTransformer
{
  public abstract void transform(View paramView, float[] paramArrayOfFloat);
}
