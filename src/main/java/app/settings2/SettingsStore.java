package app.settings2;

import com.zennetec.sdk.properties.mobileProperties.MobilePropertiesEntity;

/**
 * The one implementation of the settings interfaces (PropertyManagerModule hands out one instance
 * per ViewModel scope as each of them). It starts with every switch off and takes its values from
 * the mobile properties each time applyProperties is called. Switches that the mobile properties do
 * not carry stay off.
 */
public class SettingsStore implements AllSettings {

    private boolean useDeviceDateTimeFormats;
    private boolean mobileCardsShowSeconds;
    private boolean recordScreenDetailsShowSeconds;

    @Override
    public void applyProperties(MobilePropertiesEntity mobileProperties) {
        if (mobileProperties == null) {
            return;
        }
        useDeviceDateTimeFormats = mobileProperties.isUseDeviceSettingsForDateTimeFormats();
        mobileCardsShowSeconds = mobileProperties.isMobileCardsShowSeconds();
        recordScreenDetailsShowSeconds = mobileProperties.isRecordScreenDetailsShowSeconds();
    }

    @Override
    public boolean shouldHonorDeviceTimeFormat() {
        return useDeviceDateTimeFormats;
    }

    /** Whether mobile card times show seconds. */
    @Override
    public boolean getTimeFormat() {
        return mobileCardsShowSeconds;
    }

    /** Whether record screen detail times show seconds. */
    @Override
    public boolean isDarkMode() {
        return recordScreenDetailsShowSeconds;
    }

    @Override
    public boolean getDateFormat() {
        return false;
    }

    @Override
    public boolean getScreenProperties() {
        return false;
    }

    @Override
    public boolean shouldShowInUtc() {
        return false;
    }

    @Override
    public boolean useUtcTimeZone() {
        return false;
    }

    @Override
    public boolean shouldUseUtcTimeZone() {
        return false;
    }

    @Override
    public boolean isUtcEnabled() {
        return false;
    }

    @Override
    public boolean useUtc() {
        return false;
    }

    @Override
    public boolean useUtcDates() {
        return false;
    }

    @Override
    public boolean isMetric() {
        return false;
    }

    @Override
    public boolean isCompactMode() {
        return false;
    }

    @Override
    public boolean isCompact() {
        return false;
    }

    @Override
    public boolean isCompactLayoutEnabled() {
        return false;
    }

    @Override
    public boolean isColorPaletteMappingEnabled() {
        return false;
    }

    @Override
    public boolean isAdvancedEnabled() {
        return false;
    }

    @Override
    public boolean isDebugEnabled() {
        return false;
    }

    @Override
    public boolean isSdsEnabled() {
        return false;
    }

    @Override
    public boolean isUnlimitedTimelineEnabled() {
        return false;
    }

    @Override
    public boolean isWritebackEnabled() {
        return false;
    }
}
