/*
 * Splits a millisecond duration into whole hours, minutes and seconds, dropping leftover
 * milliseconds.
 */
package com.zennetec.mobilesky.utils;

class TimeSplitter {
  final int seconds;
  final int minutes;
  final int hours;

  /**
   * For 3,725,000 ms: dividing by 1000 gives 3725; by 60 gives 62 with 5 seconds left over; by 60
   * again gives 1 hour and 2 minutes. Negative input gives negative parts, since Java division
   * truncates toward zero.
   */
  TimeSplitter(long milliseconds) {
    QuotientRemainder result;
    result = divMod(milliseconds, 1000);
    result = divMod(result.quotient, 60);
    this.seconds = clampToInt(result.remainder);
    result = divMod(result.quotient, 60);
    this.minutes = clampToInt(result.remainder);
    this.hours = clampToInt(result.quotient);
  }

  private static int clampToInt(long num) {
    return (int) Math.max(Math.min(Integer.MAX_VALUE, num), Integer.MIN_VALUE);
  }

  private static QuotientRemainder divMod(long a, long b) {
    long quotient = a / b;
    long remainder = a % b;
    return new QuotientRemainder(quotient, remainder);
  }

  private static class QuotientRemainder {
    final long quotient;
    final long remainder;

    QuotientRemainder(long quotient, long remainder) {
      this.quotient = quotient;
      this.remainder = remainder;
    }
  }
}
