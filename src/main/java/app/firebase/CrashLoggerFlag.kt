/*
 * Reports the crash logger as enabled: isEnabled returns true without consulting any state.
 */
package app.firebase

class CrashLoggerFlag() {

  fun isEnabled(): Boolean {
    return true
  }

}
