/*
 * Wraps a request OutputStream and feeds the bytes written and the request-completed time into a
 * NetworkMetricBuilder. Each successful write adds its length to a running total and reports it at
 * once. close() reports the final total and the completion time before closing the delegate. Any
 * IOException from the delegate records the current time as response completion, reports the
 * builder as an error and is rethrown.
 */
package instrumentation;

import com.google.firebase.perf.util.Timer;

import stats.NetworkMetricBuilder;

import java.io.IOException;
import java.io.OutputStream;

public final class MetricsOutputStream extends OutputStream {
   private final OutputStream outputStream;
   private final Timer timer;
   NetworkMetricBuilder metricBuilder;
   /**
    * -1 means nothing has been written yet, so close() skips the payload size when no write
    * succeeded.
    */
   long bytesWritten = -1L;

   public MetricsOutputStream(OutputStream outputStream, NetworkMetricBuilder metricBuilder, Timer timer) {
      this.outputStream = outputStream;
      this.metricBuilder = metricBuilder;
      this.timer = timer;
   }

   @Override
   public void close() throws IOException {
      if (this.bytesWritten != -1L) {
         this.metricBuilder.setRequestPayloadBytes(this.bytesWritten);
      }

      // Stamped before the delegate closes, so it is recorded even when closing then fails.
      this.metricBuilder.setTimeToRequestCompleted(this.timer.getDurationMicros());

      try {
         this.outputStream.close();
      } catch (IOException e) {
         this.metricBuilder.setTimeToResponseCompleted(this.timer.getDurationMicros());
         NetworkUtils.reportError(this.metricBuilder);
         throw e;
      }
   }

   @Override
   public void flush() throws IOException {
      try {
         this.outputStream.flush();
      } catch (IOException e) {
         this.metricBuilder.setTimeToResponseCompleted(this.timer.getDurationMicros());
         NetworkUtils.reportError(this.metricBuilder);
         throw e;
      }
   }

   @Override
   public void write(int value) throws IOException {
      try {
         this.outputStream.write(value);
         // Math.max lifts the -1 sentinel to 0 before adding; for example, a 10-byte array write
         // followed by a single byte reports 10, then 11.
         this.bytesWritten = Math.max(this.bytesWritten, 0L) + 1L;
         this.metricBuilder.setRequestPayloadBytes(this.bytesWritten);
      } catch (IOException e) {
         this.metricBuilder.setTimeToResponseCompleted(this.timer.getDurationMicros());
         NetworkUtils.reportError(this.metricBuilder);
         throw e;
      }
   }

   @Override
   public void write(byte[] buffer) throws IOException {
      try {
         this.outputStream.write(buffer);
         this.bytesWritten = Math.max(this.bytesWritten, 0L) + (long)buffer.length;
         this.metricBuilder.setRequestPayloadBytes(this.bytesWritten);
      } catch (IOException e) {
         this.metricBuilder.setTimeToResponseCompleted(this.timer.getDurationMicros());
         NetworkUtils.reportError(this.metricBuilder);
         throw e;
      }
   }

   @Override
   public void write(byte[] buffer, int offset, int length) throws IOException {
      try {
         this.outputStream.write(buffer, offset, length);
         // Counts only the requested length, not the whole buffer, and only after the delegate
         // write returns.
         this.bytesWritten = Math.max(this.bytesWritten, 0L) + (long)length;
         this.metricBuilder.setRequestPayloadBytes(this.bytesWritten);
      } catch (IOException e) {
         this.metricBuilder.setTimeToResponseCompleted(this.timer.getDurationMicros());
         NetworkUtils.reportError(this.metricBuilder);
         throw e;
      }
   }
}
