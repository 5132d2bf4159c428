/*
 * Writes one accessibility attribute of a view, chosen by kind as screen-reader focusable, pane
 * title or heading, across platform versions. On new enough platforms it calls the platform setter
 * directly; otherwise it keeps the value in a view tag and, only when the value differs from the
 * stored one, installs a compat accessibility delegate, stores the tag and sends a state-change
 * notification.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

public final class ViewTagProperty
{
  public final byte kind;
  public final byte compatSdk;
  public final byte frameworkSdk;
  public final int tagKey;
  public final Class valueType;
  
  public ViewTagProperty(int paramInt1, Class paramClass, int paramInt2, int paramInt3, byte paramByte)
  {
    // kind 0 is screen-reader focusable, 1 is pane title, any other value is heading; both SDK
    // arguments are narrowed to byte.
    kind = paramByte;
    tagKey = paramInt1;
    valueType = paramClass;
    compatSdk = ((byte)paramInt2);
    frameworkSdk = ((byte)paramInt3);
  }
  
  public final void setTagIfChanged(View paramView, Object paramObject)
  {
    int i = Build.VERSION.SDK_INT;
    byte b1 = kind;
    byte b2 = frameworkSdk;
    // frameworkSdk is the lowest SDK_INT at which the platform setter is used, and the method
    // returns right after it.
    if (i >= b2)
    {
      switch (b1)
      {
      case 0: 
        ViewAccessibilityApi.setScreenReaderFocusable(paramView, (Boolean)paramObject);
        break;
      case 1: 
        ViewAccessibilityApi.setPaneTitle(paramView, (CharSequence)paramObject);
        break;
      default: 
        ViewAccessibilityApi.setHeading(paramView, (Boolean)paramObject);
        break;
      }
      return;
    }
    int j = Build.VERSION.SDK_INT;
    AccessibilityDelegateCompat localAccessibilityDelegateCompat = null;
    int k = tagKey;
    Object localObject;
    if (j >= b2)
    {
      switch (b1)
      {
      case 0: 
        localObject = ViewAccessibilityApi.isScreenReaderFocusable(paramView);
        break;
      case 1: 
        localObject = ViewAccessibilityApi.getPaneTitle(paramView);
        break;
      default: 
        localObject = ViewAccessibilityApi.isHeading(paramView);
        break;
      }
    }
    else
    {
      // older platforms keep the value in a view tag
      localObject = paramView.getTag(k);
      // A tag of the wrong type is treated as absent and compares as null.
      if (!valueType.isInstance(localObject)) {
        localObject = null;
      }
    }
    boolean changed;
    switch (b1)
    {
    case 0: 
    {
      Boolean localBoolean1 = (Boolean)localObject;
      Boolean localBoolean2 = (Boolean)paramObject;
      boolean same = false;
      // Null and false count as equal, e.g. storing false where no tag exists is no change and
      // writes nothing.
      if ((localBoolean1 != null && localBoolean1.booleanValue()) == (localBoolean2 != null && localBoolean2.booleanValue())) {
        same = true;
      }
      changed = !same;
      break;
    }
    case 1: 
      // TextUtils.equals compares content and treats two nulls as equal.
      changed = !TextUtils.equals((CharSequence)localObject, (CharSequence)paramObject);
      break;
    default: 
    {
      Boolean localBoolean1 = (Boolean)localObject;
      Boolean localBoolean2 = (Boolean)paramObject;
      boolean same = false;
      if ((localBoolean1 != null && localBoolean1.booleanValue()) == (localBoolean2 != null && localBoolean2.booleanValue())) {
        same = true;
      }
      changed = !same;
      break;
    }
    }
    if (changed)
    {
      // An existing compat delegate is reused, a plain platform delegate is wrapped, and a fresh
      // compat delegate is used when none exists, so a delegate is set in each case.
      View.AccessibilityDelegate localAccessibilityDelegate = ViewCompatUtils.getAccessibilityDelegate(paramView);
      if (localAccessibilityDelegate != null)
      {
        if ((localAccessibilityDelegate instanceof DelegateAdapter)) {
          localAccessibilityDelegateCompat = ((DelegateAdapter)localAccessibilityDelegate).compat;
        } else {
          localAccessibilityDelegateCompat = new AccessibilityDelegateCompat(localAccessibilityDelegate);
        }
      }
      ViewCompatUtils.setAccessibilityDelegate(paramView, localAccessibilityDelegateCompat == null ? new AccessibilityDelegateCompat() : localAccessibilityDelegateCompat);
      // The tag is written after the delegate is set, and the notification follows with compatSdk
      // as its argument.
      paramView.setTag(k, paramObject);
      ViewCompatUtils.notifyAccessibilityStateChanged(paramView, compatSdk);
    }
  }
}
