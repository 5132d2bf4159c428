/*
 * Click handler for the server connection screen whose action byte picks the effect: 0 opens the
 * local connection screen, 1 opens the Google connection screen, and any other value empties the
 * server user name, URL and password fields.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import mibeto.MeetingRoomSchedule.Conn_frag_google;
import mibeto.MeetingRoomSchedule.Conn_frag_local;
import mibeto.MeetingRoomSchedule.Conn_frag_server;

public final class ServerFragmentClickListener implements View.OnClickListener
{
	public final byte action;
	public final Conn_frag_server host;

	public ServerFragmentClickListener(Conn_frag_server host, byte action)
	{
		this.action = action;
		this.host = host;
	}

	@Override
	public final void onClick(View view)
	{
		byte action = this.action;
		Conn_frag_server host = this.host;

		switch(action)
		{
			// The host serves both as the Intent's context and as the component that starts the
			// activity.
			case 0: { Intent localIntent = new Intent(host, Conn_frag_local.class); host.startActivity(localIntent); break; }
			case 1: { Intent googleIntent = new Intent(host, Conn_frag_google.class); host.startActivity(googleIntent); break; }
			default: { host.etServerUserName.setText(""); host.etServerUrl.setText(""); host.etServerPasswd.setText(""); break; }
		}
	}
}
