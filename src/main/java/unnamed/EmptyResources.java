/*
 * Abstract Resources base whose constructor hands null to the platform Resources constructor.
 */
package unnamed;

import android.content.res.Resources;

public abstract class EmptyResources
  extends Resources
{
  protected EmptyResources()
  {
    super(null);
  }
}
