/*
 * View whose two draw-dispatch overrides are empty, so it draws no children while keeping the rest
 * of BaseView's behaviour.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;

public final class NoDrawView
  extends BaseView
{
  @Override
  public final void dispatchDraw(Canvas paramCanvas) {}
  
  @Override
  public final void dispatchGetDisplayList() {}
  
  public NoDrawView(Context paramContext)
  {
    super(paramContext);
  }
}
