/*
 * Buffers bytes written to one stream and sends them as data frames through the stream's
 * connection, limited by a write window kept on the StreamState. write queues data and sends
 * frames while 16384 or more bytes are buffered. flush drains the buffer without the end flag, and
 * close sends what is left with the end flag before marking the sink closed. Window bookkeeping
 * happens under the stream's monitor, but each frame is written outside it.
 */
package unnamed;

import java.io.InterruptedIOException;

public final class StreamSink implements Sink {
   public boolean closed;
   /**
    * When true, close sends neither the remaining data nor an end frame.
    */
   public final boolean finished;
   public final SegmentedBuffer buffer;
   public final StreamState stream;

   public StreamSink(StreamState stream, boolean finished) {
      this.stream = stream;
      this.finished = finished;
      this.buffer = new SegmentedBuffer();
   }

   @Override
   public final Deadline timeout() {
      return this.stream.writeTimeout;
   }

   public final void writeFrame(boolean outFinished) {
      try {
         StreamState target;
         long count;
         synchronized(this.stream) {
            // The wait counts against writeTimeout, and exit sits in finally so the timer stops
            // even on interruption.
            this.stream.writeTimeout.enter();

            try {
               // Wait until the peer grants more write window, unless the stream is finished, closed or failed.
               while(this.stream.writeBytesTotal >= this.stream.writeBytesMaximum && !this.finished && !this.closed && this.stream.errorCode == null) {
                  try {
                     this.stream.wait();
                  } catch (InterruptedException e) {
                     Thread.currentThread().interrupt();
                     // The interrupt flag is restored before the InterruptedIOException is thrown,
                     // so callers can still see it.
                     throw new InterruptedIOException();
                  }
               }
            } finally {
               this.stream.writeTimeout.exit();
            }

            this.stream.checkOutNotClosed();
            // At most the remaining window is sent: with maximum 65535, total 60000 and 10000
            // buffered, count is 5535 and the rest stays buffered.
            count = Math.min(this.stream.writeBytesMaximum - this.stream.writeBytesTotal, this.buffer.size);
            target = this.stream;
            target.writeBytesTotal += count;
         }

         target.writeTimeout.enter();

         try {
            // The end flag is set only when this frame empties the buffer; in the example above it
            // stays false.
            boolean isLastFrame = outFinished && count == this.buffer.size;
            this.stream.connection.writeData(this.stream.id, isLastFrame, this.buffer, count);
         } finally {
            this.stream.writeTimeout.exit();
         }
      } catch (Throwable thrown) {
         // Checked exceptions from the connection propagate unchanged even though no throws clause
         // is declared.
         throw rethrowUnchecked(thrown);
      }

   }

   @Override
   public final void close() {
      Thread.holdsLock(this.stream);

      synchronized(this.stream) {
         // A second close returns here without sending anything.
         if (this.closed) {
            return;
         }
      }

      // Remaining data is sent with the end flag, or an empty end frame if nothing is buffered;
      // this is skipped when this sink is already finished.
      if (!this.finished) {
         if (this.buffer.size > 0L) {
            while(this.buffer.size > 0L) {
               // One call may send only part of the buffer, so the loop repeats; only the frame
               // that empties the buffer carries the end flag.
               this.writeFrame(true);
            }
         } else {
            // With nothing buffered, a zero-length frame still carries the end flag.
            this.stream.connection.writeData(this.stream.id, true, (SegmentedBuffer)null, 0L);
         }
      }

      synchronized(this.stream) {
         this.closed = true;
      }

      this.stream.connection.flush();
      this.stream.cancelIfNecessary();
   }

   @Override
   public final void flush() {
      Thread.holdsLock(this.stream);

      synchronized(this.stream) {
         this.stream.checkOutNotClosed();
      }

      // Each frame is flushed to the connection before the next one waits for window space.
      while(this.buffer.size > 0L) {
         this.writeFrame(false);
         this.stream.connection.flush();
      }

   }

   @Override
   public final void write(SegmentedBuffer source, long byteCount) {
      Thread.holdsLock(this.stream);

      SegmentedBuffer buffer = this.buffer;
      buffer.write(source, byteCount);

      // Example: after writing 40000 bytes, frames are sent until fewer than 16384 bytes remain. A
      // single frame can take the whole buffer when the window allows, so the remainder may be
      // zero.
      while(buffer.size >= 16384L) {
         this.writeFrame(false);
      }

   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
