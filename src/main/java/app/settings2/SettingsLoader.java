package app.settings2;

import com.zennetec.sdk.properties.mobileProperties.MobilePropertiesEntity;

/**
 * Takes in the mobile properties each time the server sends them.
 */
public interface SettingsLoader {

    void applyProperties(MobilePropertiesEntity mobileProperties);
}
