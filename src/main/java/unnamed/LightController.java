/*
 * One mutable object serving three roles, chosen by how it is built and what target holds: a
 * serial light-strip controller (the getInstance singleton, target a SerialPort), a Paint wrapper
 * (target the Paint) and a GPIO response sink (target a preferences editor). The untyped fields
 * change meaning with the role, and each method casts target to its role's type, so calling
 * another role's method throws ClassCastException. The serial flow is openPort, then keepColor,
 * sendCloseCommand or writeCommand, then closePort; writeCommand also saves the device, rate and
 * merged KEEP commands to the light_S preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.ys.serialport.SerialPort;

import mibeto.roomdisplay.powerbutton.AppContext;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONObject;

// Serial-port light strip control, paint wrapper and GPIO relay handling
public final class LightController implements LogSink
{
	public Object target; //SerialPort, Paint or preferences editor
	/**
	 * The serial role's Context, needed by writeCommand; the paint role stores its Shader here.
	 */
	public Object context;
	public Object host; //dev
	/**
	 * Paint role: current blend mode code; GPIO role: the value sent to both relays.
	 */
	public int mode; //rate
	public Object relayStatus; //GPIO relay command last sent ("open"/"close")

	public static LightController instance;

	public LightController()
	{ }
	/**
	 * Mode starts at 3, so a first setBlendMode(3) returns without touching the paint.
	 */
	public LightController( final Paint target2 )
	{ target = target2;
	  mode = 3;
	}
	/**
	 * The lock is taken only while instance is null, and the second check inside it stops two
	 * racing threads from each creating a controller.
	 */
	public static LightController getInstance()
	{
		LightController current = instance;
		if (current == null)
		{
			synchronized( LightController.class )
			{
				current = instance;
				if ( current == null )
					current = instance = new LightController();
			}
		}
		return current;
	}

	/**
	 * Streams are closed and nulled before the native close so later writes find none; an
	 * IOException on the output stream skips the input close, yet port.close() still runs and
	 * target is cleared.
	 */
	public void closePort()
	{
		final SerialPort port = (SerialPort) target;
		if ( port != null )
		{
			try
			{
				final FileOutputStream outputStream = port.b;
				if ( outputStream != null )
				{
					outputStream.close();
					port.b = null;
				}
				final FileInputStream inputStream = port.a;
				if ( inputStream != null )
				{
					inputStream.close();
					port.a = null;
				}
			}
			catch ( final IOException e )
			{
				e.printStackTrace();
			}
			port.close();
		}
		target = null;
	}
    /**
     * Sends nothing for an empty list or a closed port. Channels [RED, BLUE] give
     * "CLOSE:RED,BLUE"; any other value adds no name but still gets its comma, so [RED, x, BLUE]
     * gives "CLOSE:RED,,BLUE".
     */
    public void sendCloseCommand(final List channels)
    {
        if ( target != null && channels.size() > 0)
        {
			final StringBuffer command = new StringBuffer("CLOSE:");
			for ( int i = 0 ; i < channels.size(); i++ )
			{
				if ( channels.get(i) == TintChannel.RED )
					command.append("RED");
				else if ( channels.get(i) == TintChannel.GREEN )
					command.append( "GREEN" );
				else if ( channels.get(i) == TintChannel.BLUE )
					command.append( "BLUE" );

				if ( i < channels.size() - 1 )
					command.append( "," );
			}
			writeCommand(command.toString());
		}
	}
    /**
     * Returns the codes setStrokeCap takes: ROUND 1, SQUARE 2, BUTT 0.
     */
    public int getCapMode()
	{
		final Paint.Cap cap = ((Paint) target).getStrokeCap();
		if (cap == Paint.Cap.ROUND)
			return 1;
		if ( cap == Paint.Cap.SQUARE )
			return 2;
		return 0;
	}

	public int getJoinMode()
	{
		final Paint.Join join = ((Paint) target).getStrokeJoin();
		if (join == Paint.Join.BEVEL)
			return 2;
		if (join == Paint.Join.ROUND)
			return 1;
		return 0;
	}
    /**
     * Each colour is sent with the full range 0 to 255; with no port, or any other channel value,
     * nothing is sent.
     */
    public void keepColor(final TintChannel color)
    {
    	if ( target != null )
    	{
			if (color == TintChannel.RED)
				writeCommand( "KEEP:RED:0:255" );
			else if (color == TintChannel.GREEN)
				writeCommand( "KEEP:GREEN:0:255" );
			else if (color == TintChannel.BLUE)
				writeCommand( "KEEP:BLUE:0:255" );
		}
	}
    /**
     * Any open port is closed first, and path and baud rate are recorded before the open attempt,
     * so writeCommand later saves them.
     */
    public void openPort(final Context context, final int baudrate, final String path)
    {
    	this.context = context;
    	if ( target != null )
			closePort();
		host = path;
    	this.mode = baudrate;
    	final Object sharedState = SerialPort.d;
    	final PortErrorNotifier notifier = new PortErrorNotifier(context, false);
    	final SerialPort port = new SerialPort();
    	final PortHandlerCallback callback = new PortHandlerCallback(port, (byte) 0);
    	new Handler(callback);
    	port.c = notifier;
    	final File file = new File(path);
    	// Without read/write access, try to open up the device node as root
    	if ( !file.canRead() || !file.canWrite() )
    	{
    		try
    		{
    			final Process process = Runtime.getRuntime().exec("/system/bin/su");
    			final String chmodCommand = "chmod 777 " + file.getAbsolutePath() + "\nexit\n";
    			process.getOutputStream().write(chmodCommand.getBytes());
    			// A failed su or chmod only shows a toast and logs; the open below is still
    			// attempted.
    			if ( process.waitFor() != 0 || !file.canRead() || !file.canWrite() )
    			{
    				Toast.makeText(context, "\u6253\u5f00\u4e32\u53e3\u5931\u8d25\uff1a\u6ca1\u6709\u8bfb/\u5199\u6743\u9650", Toast.LENGTH_SHORT).show();
    				Log.w("SerialPort", "root failed");
    			}
    		}
    		catch ( final Exception e )
    		{
    			e.printStackTrace();
    			final PortErrorNotifier portNotifier = port.c;
    			if ( portNotifier != null )
    				Toast.makeText(portNotifier.context, "\u6253\u5f00\u4e32\u53e3\u5931\u8d25\uff1a\u8bfb\u5199\u4e32\u53e3\u5f02\u5e38", Toast.LENGTH_SHORT).show();
    		}
    	}
    	final FileDescriptor descriptor = port.open(file.getAbsolutePath(), baudrate);
    	// On failure target stays null, so writeCommand, keepColor and sendCloseCommand do nothing
    	// until a later open succeeds.
    	if ( descriptor == null )
    	{
    		final PortErrorNotifier portNotifier = port.c;
    		if ( portNotifier != null )
    			Toast.makeText(portNotifier.context, "\u6253\u5f00\u4e32\u53e3\u5931\u8d25\uff01", Toast.LENGTH_SHORT).show();
    		Log.w("SerialPort", "native open returns null");
    		return;
    	}
    	port.a = new FileInputStream(descriptor);
    	port.b = new FileOutputStream(descriptor);
    	target = port;
    }
    /**
     * Needs an open port and a Context. A failed write is only logged and the command is still
     * saved; commit() writes synchronously before returning.
     */
    public void writeCommand( final String command )
	{
		final SerialPort port = (SerialPort) target;
		if ( port != null && context != null )
		{
			final byte[] bytes = command.getBytes();
			final FileOutputStream outputStream = port.b;
			if ( outputStream != null )
			{
				try
				{
					outputStream.write(bytes);
				}
				catch ( final UnsupportedEncodingException e )
				{
					e.printStackTrace();
				}
				catch ( final IOException e )
				{
					e.printStackTrace();
				}
			}
			final SharedPreferences preferences = ((Context) context).getSharedPreferences("light_S", Context.MODE_PRIVATE);
			final SharedPreferences.Editor edit = preferences.edit();
			edit.putString("_dev", (String) host);
			edit.putInt("_rate", mode);
			String localCommand = preferences.getString("_command", null);
			// Merge KEEP commands: replace the stored entry for the same color, or add a new one
			if (!TextUtils.isEmpty(localCommand) && localCommand.contains("KEEP") && command.contains("KEEP"))
			{
				// Example: stored "KEEP:RED:0:255;KEEP:BLUE:0:255" with new "KEEP:RED:0:255"
				// replaces entry 0 and rejoins with ";"; a new GREEN command matches nothing and
				// is passed with ";" to joinThree. A non-KEEP command, or stored text without
				// KEEP, overwrites the stored text.
				final String[] command4 = localCommand.split(";");
				boolean replaced = false;
				for (int i = 0; i < command4.length; i++)
				{
					if ((command4[i].contains("KEEP:RED") && command.contains("KEEP:RED"))
							|| (command4[i].contains("KEEP:GREEN") && command.contains("KEEP:GREEN"))
							|| (command4[i].contains("KEEP:BLUE") && command.contains("KEEP:BLUE")))
					{
						command4[i] = command;
						replaced = true;
					}
				}

				if (replaced)
				{
					localCommand = command4[0];
					for (int i = 1; i < command4.length; i++)
						localCommand = StringJoiner.start(localCommand, ";").append(command4[i]).toString();
				}
				else
					localCommand = RoomScheduleHelpers.joinThree(localCommand, ";", command);

			}
			else
				localCommand = command;
			edit.putString("_command", localCommand);
			edit.commit();
		}
	}
	/**
	 * Maps 0..1 to 0..255 with Math.rint, which rounds halves to even: 0.5 gives 127.5, then 128;
	 * 1.0 gives 255.
	 */
	public void setAlpha2(final float alpha)
	{ ((Paint) target).setAlpha((int) (float) Math.rint(alpha * 255.0F));
	}

	public void setBlendMode(final int mode)
	{
		// Repeating the current mode is skipped; Android Q and later use setBlendMode, older
		// versions a PorterDuffXfermode, both built from the same code.
		if ( mode != this.mode )
		{
			this.mode = mode;
			final Paint paint = (Paint) target;
			if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q )
				paint.setBlendMode(EnumEntriesFactory.toBlendMode(mode));
			else
				paint.setXfermode(new PorterDuffXfermode(EnumEntriesFactory.toPorterDuffMode(mode)));
		}
	}

	/**
	 * Always records the GPIO-found flag through the target editor; then, for a non-empty
	 * response, takes the board id from key "0", else "1", else empty.
	 */
	@Override public void onGpioResponse(final Object response)
	{
		final JSONObject response2 = (JSONObject) response;
		final int flagForWakeOnLan = mode;
		((SharedPreferences.Editor) target).putString("qbicGpioFound", "true").apply();
		try
		{
			String gpioPin = "";
			if ( response2 != null && response2.length()>0 )
			{   if( response2.has("0") ) gpioPin = response2.getString("0");
				else if( response2.has("1") ) gpioPin = response2.getString("1");
				Log.d("volleyLib", "qbicGpioBoardId : " + gpioPin);
				final HttpRequestQueue requestQueue = AppContext.getInstance().getRequestQueue();
				// The id is appended straight after hidgpio, on port 8080 of the stored host.
				final String url = "http://" + (String) host + ":8080/v1/hidgpio" + gpioPin;
				final JSONObject response3 = new JSONObject();
				response3.put("relay0", flagForWakeOnLan);
				response3.put("relay1", flagForWakeOnLan);
				requestQueue.enqueue(new JsonBodyRequest(1, url, response3, new LightControllerCallback(this, (byte) 3), new ParserHelper((byte) 9), (byte) 1 ));
			}
		}
		catch ( final Exception e )
		{
			Log.d("volleyLib", e.toString());
		}
	}

	public void setColor2( final long color )
	{ ((Paint) target).setColor(ColorConverter.toColorInt(color));
	}

	/**
	 * The holder is kept in host; null clears the paint's filter.
	 */
	public void setColorFilter(final ColorFilterHolder filter)
	{
		host = filter;
		((Paint) target).setColorFilter(filter != null ? filter.colorFilter : null);
	}
	public void setShader( final Shader context )
	{
		this.context = context;
		((Paint) target).setShader( context );
	}
	/**
	 * 2 gives SQUARE, 1 ROUND, anything else BUTT.
	 */
	public void setStrokeCap( final int mode )
	{ ((Paint) target).setStrokeCap(mode == 2 ? Paint.Cap.SQUARE : mode == 1 ? Paint.Cap.ROUND : ( mode == 0 ? Paint.Cap.BUTT : Paint.Cap.BUTT ) );
	}
	/**
	 * 0 or any unknown code gives MITER, 2 BEVEL, 1 ROUND.
	 */
	public void setStrokeJoin( final int mode )
	{ ((Paint) target).setStrokeJoin(mode == 0 ? Paint.Join.MITER : mode == 2 ? Paint.Join.BEVEL : ( mode == 1 ? Paint.Join.ROUND : Paint.Join.MITER));
	}
	/**
	 * Only 1 selects STROKE; every other code fills.
	 */
	public void setStyle( final int mode )
	{ ((Paint) target).setStyle(mode == 1 ? Paint.Style.STROKE : Paint.Style.FILL);
	}
	// The drawing code's names for the paint setters above
	public void setShader2( final Shader shader ) { setShader( shader ); }
	public void setColorFilter2( final ColorFilterHolder filter ) { setColorFilter( filter ); }
	public void setStyle2( final int mode ) { setStyle( mode ); }
	public void setStrokeCap2( final int mode ) { setStrokeCap( mode ); }
	public void setStrokeJoin2( final int mode ) { setStrokeJoin( mode ); }
}
