/*
 * Names four buffers, each with a fixed size held in size.
 */
package unnamed;

public enum BufferSize {
	
	TOKEN_BUFFER(2000),
	CONCAT_BUFFER(2000),
	TEXT_BUFFER(200),
	NAME_COPY_BUFFER(200);
	
	protected final int size;
	
	private BufferSize(int n) { this.size = n; }
}
