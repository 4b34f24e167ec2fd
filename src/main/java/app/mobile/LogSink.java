/*
 * Reporting contract for errors, status codes, events and batches of string entries, plus a
 * flush() call.
 */
package app.mobile;

import java.util.List;

public interface LogSink {

  void reportError(String code, String message, String level, Exception error);

  void reportStatus(int code, String message);

  void reportEvent(String category, String action, String label);

  void flush();

  void reportBatch(List<String> entries);

}
