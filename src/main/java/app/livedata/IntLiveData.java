/*
 * Integer LiveData that always starts with a value, zero by default, and reads null as zero.
 */
package app.livedata;

import androidx.lifecycle.MutableLiveData;

public class IntLiveData extends MutableLiveData<Integer> {

  public IntLiveData() {
    this.setValue(0);
  }

  public IntLiveData(int value) {
    this.setValue(value);
  }

  public int getValueOrZero() {
    return getValue() != null ? getValue() : 0;
  }
}
