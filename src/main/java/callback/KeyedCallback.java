/*
 * Callback interface that receives a string key together with its value.
 */
package callback;

import r8.f;

public interface KeyedCallback {
  void onKeyedValue(String key, f value);
}
