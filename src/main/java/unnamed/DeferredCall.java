/*
 * Runnable that, when run, hands the MeetingRoomConfigActivity stored at construction to the
 * stored ResultListener.
 */
package unnamed;

import mibeto.MeetingRoomSchedule.fireBase;

public final class DeferredCall implements Runnable
{
	public final byte mode;
	public final ResultListener target;
	public final MeetingRoomConfigActivity argument;
 
	public DeferredCall(ResultListener target, MeetingRoomConfigActivity argument, byte mode)
	{
		this.mode = mode;
		this.target = target;
		this.argument = argument;
	}

	@Override
	public final void run()
	{
		byte mode = this.mode;
		MeetingRoomConfigActivity argument = this.argument;
		ResultListener target = this.target;

		// the logger is read so that fireBase is initialised before delivering
		switch(mode)
		{
			// Both mode branches do the same work, so the value of mode has no effect on what is
			// delivered.
			case 0: { FireBaseLogger logger = fireBase.DEFAULT_LOGGER; target.deliver(argument); break; }
			default: { FireBaseLogger logger = fireBase.DEFAULT_LOGGER; target.deliver(argument); break; }
		}
	}
}
