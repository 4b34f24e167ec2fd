/*
 * Keeps the cache warning period, in minutes, in OfflinePreferences; -1 means no warning applies.
 * The constructor seeds it with the first interval. updateExpiry later stores the first interval
 * whose alert time, expiration minus that many minutes, is still ahead. isExpired turns true once
 * the current time passes expiration minus the stored period.
 */
package offline;

import java.util.Date;
import java.util.List;
import javax.inject.Provider;

public class CacheExpiryPolicy {
  private OfflinePreferences preferences;

  private Provider<Date> clock;

  private List<Integer> intervals;

  CacheExpiryPolicy(OfflinePreferences preferences, Provider<Date> clock, List<Integer> intervals) {
    this.preferences = preferences;
    this.clock = clock;
    this.intervals = intervals;

    // Runs during construction, so building a policy always resets the stored period.
    applyFirstInterval();
  }

  private Date subtractMinutes(Date date, int minutes) {
    return new Date(date.getTime() - minutes * 60 * 1000);
  }

  // First warning interval whose alert time still lies ahead, or -1
  private int findExpiryInterval() {
    Date cacheExpirationDate = preferences.getCacheExpirationDate();

    if (cacheExpirationDate == null) {
      return -1;
    }

    Date now = clock.get();

    // List order decides the result. With expiration 60 minutes away and intervals [120, 30], 120
    // puts the alert 60 minutes in the past and is skipped, while 30 puts it 30 minutes ahead and
    // is returned.
    for (int interval : intervals) {
      Date alertDate = subtractMinutes(cacheExpirationDate, interval);

      if (now.before(alertDate)) {
        return interval;
      }
    }

    return -1;
  }

  void updateExpiry() {
    int interval = findExpiryInterval();

    preferences.setWarningPeriodMinutes(interval);
  }

  void applyFirstInterval() {
    if (intervals.isEmpty()) {
      preferences.setWarningPeriodMinutes(-1);
      return;
    }

    preferences.setWarningPeriodMinutes(intervals.get(0));
  }


  boolean isExpired() {
    Date expirationDate = preferences.getCacheExpirationDate();
    int warningPeriod = preferences.getWarningPeriodMinutes();

    if (expirationDate == null || warningPeriod == -1) {
      return false;
    }

    Date alertDate = subtractMinutes(expirationDate, warningPeriod);

    return new Date().after(alertDate);
  }
}
