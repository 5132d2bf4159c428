/*
 * Static helpers for the platform back-invocation API: find a view's dispatcher, wrap a Runnable
 * as a callback, and register or unregister that callback at overlay priority. Register and
 * unregister take Object and cast, so they need the dispatcher and callback these helpers return.
 */
package unnamed;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class BackCallbackCompat
{

	public static OnBackInvokedDispatcher findDispatcher(final View view)
	{ return view.findOnBackInvokedDispatcher();
	}

	public static OnBackInvokedCallback createCallback(final Runnable action)
	{
        // A null action throws here, before any adapter exists.
        Objects.requireNonNull( action );
        return new BackCallbackAdapter( action, (byte) 2 );
	}

	public static void registerCallback(final Object dispatcher, final Object callback)
	{ ( ( OnBackInvokedDispatcher) dispatcher ).registerOnBackInvokedCallback(
			OnBackInvokedDispatcher.PRIORITY_OVERLAY, (OnBackInvokedCallback ) callback );
	}

	public static void unregisterCallback(final Object dispatcher, final Object callback)
	{ ((OnBackInvokedDispatcher) dispatcher ).unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback );
	}
}
