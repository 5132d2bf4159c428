/*
 * Pairs an activity with its layout callback and keeps a mutable display-feature listener slot,
 * which the constructor leaves null.
 */
package unnamed;

import android.app.Activity;

public final class ActivityBinding
{
	public final Activity activity;
	public final LayoutCallback delegate;
	public DisplayFeatureLayoutInfo listener;

	public ActivityBinding(Activity activity, ModeExecutor executor, LayoutCallback delegate)
	{
		this.activity = activity;
		this.delegate = delegate;
	}
}
