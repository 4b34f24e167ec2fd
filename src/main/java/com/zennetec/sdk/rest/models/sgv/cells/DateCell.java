package com.zennetec.sdk.rest.models.sgv.cells;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

import app.request.DateFormatter2;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

/**
 * A date cell that renders either a server-supplied string or milliseconds formatted through a
 * cached pattern; the display flags below are local settings that do not come from the JSON.
 */
@Parcel
public class DateCell extends Cell implements TextValueCell {
    
    private static final String defaultDateFormat = "MMM-dd-yyyy HH:mm:ss";  // Use this date format if the input is null.
    
    /**
     * A date format.
     */
    @SerializedName("DateFormat")
    String dateFormat;
    /**
     * A formatted date string.
     */
    @SerializedName("Date")
    String formattedDate;
    /**
     * The date in milliseconds.
     */
    @SerializedName("Milliseconds")
    Long milliseconds;
    /**
     * The date in Unix epoch format.
     */
    @SerializedName("EpochDate")
    String epochDate;
    /**
     * Flag to indicate whether the date is shown in UTC time zone.
     */
    @SerializedName("UseUTCTimeZone")
    boolean useUtcTimeZone;
    /**
     * The amount of time in a past or future unit from the date in Milliseconds.
     */
    @SerializedName("FormattedDate")
    String formattedTimeAgoString;

    private boolean shouldShowInUTC = false;
    private boolean shouldShowSeconds = true;
    private boolean shouldShowTimeIn24HourFormat = false;

    /**
     * Shared by every instance and keyed by the adjusted pattern, so cells with the same pattern
     * and flags reuse one formatter.
     */
    private static Map<String, DateFormat> dateFormatCache = new ArrayMap<>();  // Cache representing the DateFormat patterns to DateFormat   (String -> SimpleDateFormat)
    
    @Override
    public String getText(Context context) {
        // Precedence: a non-empty relative string wins, then the epoch date is formatted, and only
        // then milliseconds are formatted; with neither value the text is empty.
        if (!TextUtils.isEmpty(formattedTimeAgoString)) {
            return formattedTimeAgoString;
        } else if (epochDate != null) {
            return fromMillis(getMilliseconds(), dateFormat, useUtcTimeZone);
        } else if (milliseconds == null) {
            return "";
        }
        return fromMillis(milliseconds, dateFormat, useUtcTimeZone);
    }
    
    /**
     * Formats the given date in milliseconds with the given date format pattern and timeZone option.
     *
     * @param millis The number of milliseconds.
     * @param dateFormat The date format pattern.
     * @param useUtcTimeZone The UTC timeZone option.
     * @return The formatted date string.
     */
    private String fromMillis(long millis, String dateFormat, boolean useUtcTimeZone) {
        // The pattern is adjusted before the cache lookup, so each combination of seconds and
        // 12/24-hour flags gets its own cache entry.
        dateFormat = prepareDateFormat(dateFormat);
        
        // Create a SimpleDateFormat and save it for each dateFormat
        
        DateFormat df = dateFormatCache.get(dateFormat);
        if (df == null) {
            // prepareDateFormat never returns null for a null input, since it falls back to the
            // default pattern first.
            df = (dateFormat != null) ? new SimpleDateFormat(dateFormat, Locale.getDefault()) : new SimpleDateFormat(defaultDateFormat, Locale.getDefault());
            dateFormatCache.put(dateFormat, df);
        }

        // The time zone is set on the shared formatter at every call, because another cell may
        // have set a different zone on the same cached instance.
        df.setTimeZone((useUtcTimeZone || shouldShowInUTC) ? TimeZone.getTimeZone("UTC") : TimeZone.getDefault());

        Date date = new Date(millis);
        return df.format(date);
    }
    
    private String prepareDateFormat(String dateFormat) {

        // A null pattern falls back to the default, so hiding seconds and switching the hour style
        // still apply to it.
        String dateFormatInUse = dateFormat == null ? defaultDateFormat : dateFormat;
        if (!shouldShowSeconds) {
            dateFormatInUse = DateFormatter2.removeSeconds(dateFormatInUse);
        }

        if (shouldShowTimeIn24HourFormat) {
            return DateFormatter2.toTwentyFourHourFormat(dateFormatInUse);
        } else {
            // The 12-hour conversion is also told whether seconds are shown, since seconds may
            // already have been removed above.
            return DateFormatter2.toTwelveHourFormat(dateFormatInUse, shouldShowSeconds);
        }
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        if (!super.equals(obj)) return false;
        DateCell dateCell = (DateCell) obj;
        // useUtcTimeZone and formattedTimeAgoString are not compared, so cells differing only in
        // those fields are equal; hashCode leaves out the same fields, which keeps the two
        // consistent.
        return Objects.equals(dateFormat, dateCell.dateFormat) &&
                Objects.equals(formattedDate, dateCell.formattedDate) &&
                Objects.equals(milliseconds, dateCell.milliseconds) &&
                Objects.equals(epochDate, dateCell.epochDate) &&
                Objects.equals(shouldShowInUTC, dateCell.shouldShowInUTC) &&
                Objects.equals(shouldShowSeconds, dateCell.shouldShowSeconds) &&
                Objects.equals(shouldShowTimeIn24HourFormat, dateCell.shouldShowTimeIn24HourFormat);
    }
    
    /**
     * Returns a date format.
     *
     * @return A date format.
     */
    public String getDateFormat() {
        return dateFormat;
    }
    
    /**
     * Returns a formatted date.
     *
     * @return A formatted date string.
     */
    public String getFormattedDate() {
        return formattedDate;
    }
    
    /**
     * Returns the value of the date in Long.
     *
     * @return The value of the date in Long.
     */
    public Long getMilliseconds() {
        // When an epoch string is present it takes precedence over milliseconds and must parse as
        // a long, or this throws NumberFormatException.
        return epochDate == null ? milliseconds : Long.parseLong(epochDate);
    }
    
    @Override
    public CellType getType() {
        return CellType.DATE;
    }
    
    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), dateFormat, formattedDate, milliseconds, epochDate, shouldShowInUTC,
                shouldShowSeconds, shouldShowTimeIn24HourFormat);
    }
    
    @Override
    public boolean isEmpty() {
        // A cell that has only a relative-time string still counts as empty.
        return milliseconds == null && epochDate == null;
    }
    
    /**
     * Convenience method to let client show the date string in UTC, by default the
     * value is false
     *
     * @param shouldShowInUTC enable/disable the UTC flag
     */
    public void setShouldShowInUTC(boolean shouldShowInUTC) {
        this.shouldShowInUTC = shouldShowInUTC;
    }

    public void setShouldShowSeconds(boolean shouldShowSeconds) {
        this.shouldShowSeconds = shouldShowSeconds;
    }

    public void setShouldShowTimeIn24HourFormat(boolean shouldShowTimeIn24HourFormat) {
        this.shouldShowTimeIn24HourFormat = shouldShowTimeIn24HourFormat;
    }
}
