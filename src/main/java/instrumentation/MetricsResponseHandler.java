/*
 * Wraps an Apache HttpClient ResponseHandler so that each handled response first fills a
 * NetworkMetricBuilder with the completion time, status code and, where available, payload size
 * and content type. The wrapped handler then produces the result.
 */
package instrumentation;

import com.google.firebase.perf.util.Timer;

import stats.NetworkMetricBuilder;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

public class MetricsResponseHandler<T> implements ResponseHandler<T> {
   private final NetworkMetricBuilder metricBuilder;
   private final ResponseHandler<? extends T> delegate;
   private final Timer timer;

   public MetricsResponseHandler(ResponseHandler<? extends T> delegate, Timer timer, NetworkMetricBuilder metricBuilder) {
      this.delegate = delegate;
      this.timer = timer;
      this.metricBuilder = metricBuilder;
   }

   @Override
   public T handleResponse(HttpResponse response) throws IOException {
      this.metricBuilder.setTimeToResponseCompleted(this.timer.getDurationMicros());
      this.metricBuilder.setHttpResponseCode(response.getStatusLine().getStatusCode());
      Long contentLength = NetworkUtils.getContentLength(response);
      if (contentLength != null) {
         this.metricBuilder.setResponsePayloadBytes(contentLength);
      }

      String contentType = NetworkUtils.getContentType(response);
      if (contentType != null) {
         this.metricBuilder.setResponseContentType(contentType);
      }

      // The builder stops before the delegate runs, so time spent in the delegate is not in the
      // metric, and the metric is already final if the delegate throws.
      this.metricBuilder.stop();
      return this.delegate.handleResponse(response);
   }
}
