/*
 * Wraps a response InputStream and records timing and size into a NetworkMetricBuilder while the
 * caller reads it. The first read or skip stamps the response-initiated time, and each read or
 * skip adds to a running byte count. Reaching end of stream or closing stamps the completed time
 * and stops the builder. Every delegated call that throws IOException records the current time as
 * completion, reports the builder as an error and rethrows. All times are elapsed microseconds on
 * the shared timer.
 */
package instrumentation;

import com.google.firebase.perf.util.Timer;

import stats.NetworkMetricBuilder;

import java.io.IOException;
import java.io.InputStream;

public final class MetricsInputStream extends InputStream {
   private final InputStream inputStream;
   private final Timer timer;
   private final NetworkMetricBuilder metricBuilder;
   /**
    * -1 means no read or skip has happened yet; close() only sets the initiated time once this has
    * been filled in.
    */
   private long startTime;
   /**
    * -1 until end of stream or close; once set, close() keeps the earlier end-of-stream time
    * instead of overwriting it.
    */
   private long endTime = -1L;
   /**
    * -1 distinguishes nothing read from zero bytes, so close() only reports a payload size after
    * some read.
    */
   private long bytesRead = -1L;

   public MetricsInputStream(InputStream inputStream, NetworkMetricBuilder metricBuilder, Timer timer) {
      this.timer = timer;
      this.inputStream = inputStream;
      this.metricBuilder = metricBuilder;
      // The first read or skip records the time response data began arriving.
      this.startTime = -1L;
   }

   @Override
   public int available() throws IOException {
      try {
         int available = this.inputStream.available();
         return available;
      } catch (IOException e) {
         // A failing available() still closes out the metric as an error before the exception
         // propagates.
         this.metricBuilder.setTimeToResponseCompleted(this.timer.getDurationMicros());
         NetworkUtils.reportError(this.metricBuilder);
         throw e;
      }
   }

   @Override
   public void close() throws IOException {
      // The close time is taken before the delegate closes, so the delegate's close cost is not
      // part of the completion time.
      long now = this.timer.getDurationMicros();
      if (this.endTime == -1L) {
         this.endTime = now;
      }

      try {
         this.inputStream.close();
         if (this.bytesRead != -1L) {
            this.metricBuilder.setResponsePayloadBytes(this.bytesRead);
         }

         if (this.startTime != -1L) {
            this.metricBuilder.setTimeToResponseInitiated(this.startTime);
         }

         // The completion time is set whether or not the stream was read to its end.
         this.metricBuilder.setTimeToResponseCompleted(this.endTime);
         this.metricBuilder.stop();
      } catch (IOException e) {
         this.metricBuilder.setTimeToResponseCompleted(this.timer.getDurationMicros());
         NetworkUtils.reportError(this.metricBuilder);
         throw e;
      }
   }

   @Override
   public void mark(int readLimit) {
      // Mark and reset pass straight through; bytes read again after reset() are added to the
      // count again.
      this.inputStream.mark(readLimit);
   }

   @Override
   public boolean markSupported() {
      return this.inputStream.markSupported();
   }

   @Override
   public int read() throws IOException {
      try {
         int result = this.inputStream.read();
         long now = this.timer.getDurationMicros();
         // The first read marks when response data began arriving.
         if (this.startTime == -1L) {
            this.startTime = now;
         }

         // End of stream is handled once: the first -1 fixes the completion time and stops the
         // builder.
         if (result == -1 && this.endTime == -1L) {
            this.endTime = now;
            this.metricBuilder.setTimeToResponseCompleted(this.endTime);
            this.metricBuilder.stop();
         } else {
            // Turns the -1 sentinel into a real count before adding; for example, three
            // single-byte reads report 1, 2, then 3 bytes.
            if (this.bytesRead == -1L) {
               this.bytesRead = 0L;
            }
            this.bytesRead += 1L;
            this.metricBuilder.setResponsePayloadBytes(this.bytesRead);
         }

         return result;
      } catch (IOException e) {
         this.metricBuilder.setTimeToResponseCompleted(this.timer.getDurationMicros());
         NetworkUtils.reportError(this.metricBuilder);
         throw e;
      }
   }

   @Override
   public int read(byte[] buffer, int offset, int length) throws IOException {
      try {
         int count = this.inputStream.read(buffer, offset, length);
         long now = this.timer.getDurationMicros();
         if (this.startTime == -1L) {
            this.startTime = now;
         }

         // Example: chunks of 512 and 300 bytes report 512 then 812 payload bytes; the following
         // -1 stamps completion and stops the builder.
         if (count == -1 && this.endTime == -1L) {
            this.endTime = now;
            this.metricBuilder.setTimeToResponseCompleted(this.endTime);
            this.metricBuilder.stop();
         } else {
            if (this.bytesRead == -1L) {
               this.bytesRead = 0L;
            }
            this.bytesRead += (long)count;
            this.metricBuilder.setResponsePayloadBytes(this.bytesRead);
         }

         return count;
      } catch (IOException e) {
         this.metricBuilder.setTimeToResponseCompleted(this.timer.getDurationMicros());
         NetworkUtils.reportError(this.metricBuilder);
         throw e;
      }
   }

   @Override
   public int read(byte[] buffer) throws IOException {
      try {
         int count = this.inputStream.read(buffer);
         long now = this.timer.getDurationMicros();
         if (this.startTime == -1L) {
            this.startTime = now;
         }

         if (count == -1 && this.endTime == -1L) {
            this.endTime = now;
            this.metricBuilder.setTimeToResponseCompleted(this.endTime);
            this.metricBuilder.stop();
         } else {
            if (this.bytesRead == -1L) {
               this.bytesRead = 0L;
            }
            this.bytesRead += (long)count;
            this.metricBuilder.setResponsePayloadBytes(this.bytesRead);
         }

         return count;
      } catch (IOException e) {
         this.metricBuilder.setTimeToResponseCompleted(this.timer.getDurationMicros());
         NetworkUtils.reportError(this.metricBuilder);
         throw e;
      }
   }

   @Override
   public void reset() throws IOException {
      try {
         this.inputStream.reset();
      } catch (IOException e) {
         this.metricBuilder.setTimeToResponseCompleted(this.timer.getDurationMicros());
         NetworkUtils.reportError(this.metricBuilder);
         throw e;
      }
   }

   @Override
   public long skip(long byteCount) throws IOException {
      try {
         // Skipped bytes count toward the payload size just like bytes read, and a first skip also
         // stamps the initiated time.
         long skipped = this.inputStream.skip(byteCount);
         long now = this.timer.getDurationMicros();
         if (this.startTime == -1L) {
            this.startTime = now;
         }

         if (skipped == -1L && this.endTime == -1L) {
            this.endTime = now;
            this.metricBuilder.setTimeToResponseCompleted(this.endTime);
         } else {
            if (this.bytesRead == -1L) {
               this.bytesRead = 0L;
            }
            this.bytesRead += skipped;
            this.metricBuilder.setResponsePayloadBytes(this.bytesRead);
         }

         return skipped;
      } catch (IOException e) {
         this.metricBuilder.setTimeToResponseCompleted(this.timer.getDurationMicros());
         NetworkUtils.reportError(this.metricBuilder);
         throw e;
      }
   }
}
