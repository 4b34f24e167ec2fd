/*
 * Boolean LiveData that always starts with a value, false by default, and reads a null value as
 * false.
 */
package app.livedata;

import androidx.lifecycle.MutableLiveData;

public class BooleanLiveData extends MutableLiveData<Boolean> {

  public BooleanLiveData() {
    this.setValue(Boolean.FALSE);
  }

  public BooleanLiveData(boolean defaultVal) {
    this.setValue(defaultVal);
  }

  public boolean isTrue() {
    return getValue() != null && getValue();
  }
}
