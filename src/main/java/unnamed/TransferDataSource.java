package unnamed;

import java.io.IOException;

/**
 * Source of data that can be requested for a given transfer channel.
 */
public abstract interface TransferDataSource
{
	/**
	 * Returns the data for the given channel.
	 *
	 * @param transferChannel The channel for which the data is requested.
	 * @return The data.
	 * @throws IOException If an error occurred when accessing the data.
	 * @throws TransferException If the data cannot be provided for the channel.
	 */
	Object getTransferData( TransferChannel transferChannel ) throws IOException, TransferException;
}
