/*
 * Shows toast feedback for Exchange, M365, MB2C and subscription operations, using the owning
 * Conn_frag_exchange as the Toast context. onSuccess and onResult both branch on the mode fixed at
 * construction: modes pair up as 0/1, 2/3, 4/5 and 6/7, with success text for the first of each
 * pair and error text for the second, and other modes fall to generic Exchange resource messages.
 * Every success except subscription creation, and every onComplete call, then calls refreshSignIn
 * on the owner.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

import mibeto.MeetingRoomSchedule.Conn_frag_exchange;

public final class ExchangeCallback implements LogSink, ResultCallback3, CompletionTarget
{
	public final byte mode;
	public final Conn_frag_exchange owner;

	public ExchangeCallback(Conn_frag_exchange domain, byte mode)
	{
		this.mode = mode;
		this.owner = domain;
	}

	@Override
	public void onResult(ThrowableError error)
	{
		byte mode = this.mode;
		Conn_frag_exchange owner = this.owner;

		switch(mode)
		{
			// M365, MB2C, sign-in and generic errors are formatted through describeError, while
			// mode 5 shows the exception's raw message.
			case 1: { int defaultMode = Conn_frag_exchange.DEFAULT_FLAG; Toast.makeText(owner, "M365 resource error: " + Conn_frag_exchange.describeError(error), Toast.LENGTH_SHORT).show(); break; }
			case 3: { int defaultMode = Conn_frag_exchange.DEFAULT_FLAG; Toast.makeText(owner, "MB2C resource error: " + Conn_frag_exchange.describeError(error), Toast.LENGTH_SHORT).show(); break; }
			case 5: { int defaultMode = Conn_frag_exchange.DEFAULT_FLAG; owner.getClass(); Toast.makeText(owner, "Subscription error: " + error.getMessage(), Toast.LENGTH_SHORT).show(); break; }
			case 7: { int defaultMode = Conn_frag_exchange.DEFAULT_FLAG; Toast.makeText(owner, "Exchange sign-in error: " + Conn_frag_exchange.describeError(error), Toast.LENGTH_SHORT).show(); break; }
			default: { int defaultMode = Conn_frag_exchange.DEFAULT_FLAG; Toast.makeText(owner, "Exchange resource error: " + Conn_frag_exchange.describeError(error), Toast.LENGTH_SHORT).show(); break; }
		}
	}

	@Override
	public void onSuccess(Object result)
	{
		byte mode = this.mode;
		Conn_frag_exchange conn_frag_exchange = this.owner;
		// The cast runs before the switch, so a non-String result throws ClassCastException in
		// every mode, even though only mode 6 uses the text.
		String text = (String)result;

		switch(mode)
		{
			case 0:
			{
				int defaultMode = Conn_frag_exchange.DEFAULT_FLAG;
				Toast.makeText(conn_frag_exchange, "M365 resources updated", Toast.LENGTH_SHORT).show();
				// Success paths call refreshSignIn(false, true); onComplete passes true for both
				// flags.
				conn_frag_exchange.refreshSignIn(false, true);
				break;
			}
			case 2:
			{
				int defaultMode = Conn_frag_exchange.DEFAULT_FLAG;
				Toast.makeText(conn_frag_exchange, "MB2C resources updated", Toast.LENGTH_SHORT).show();
				conn_frag_exchange.refreshSignIn(false, true);
				break;
			}
			// Subscription creation only shows the toast and does not call refreshSignIn.
			case 4: { int defaultMode = Conn_frag_exchange.DEFAULT_FLAG; conn_frag_exchange.getClass(); Toast.makeText(conn_frag_exchange, "Subscription created", Toast.LENGTH_SHORT).show(); break; }
			case 6:
			{
				int defaultMode = Conn_frag_exchange.DEFAULT_FLAG;
				Toast.makeText(conn_frag_exchange, "Exchange signed in: " + text, Toast.LENGTH_SHORT).show();
				conn_frag_exchange.refreshSignIn(false, true);
				break;
			}
			default:
			{
				int defaultMode = Conn_frag_exchange.DEFAULT_FLAG;
				Toast.makeText(conn_frag_exchange, "Exchange resources updated", Toast.LENGTH_SHORT).show();
				conn_frag_exchange.refreshSignIn(false, true);
			}
		}
	}

	/**
	 * Logs under the msAuth tag, then calls refreshSignIn(true, true) whatever the mode is.
	 */
	@Override
	public final void onComplete()
	{
        int defaultMode = Conn_frag_exchange.DEFAULT_FLAG;
		Log.d("msAuth", "Firebase listener triggered update");

		boolean secondFlag = true;
		Conn_frag_exchange target = this.owner;
		boolean firstFlag = true;

		target.refreshSignIn(firstFlag, secondFlag);
	}
}
