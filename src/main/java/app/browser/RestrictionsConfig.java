/*
 * Supplies app configuration from Android managed app restrictions. The instance URL and name, the
 * multi-instance and instance-create blocks, and the external browser package are read from a
 * freshly fetched restrictions bundle on every call. The other settings are constants or come from
 * AuthConfigs.
 */
package app.browser;

import android.content.RestrictionsManager;
import android.os.Bundle;

import app.auth.AuthConfigs;

public class RestrictionsConfig implements ConfigSource {
  private final RestrictionsManager restrictionsManager;

  RestrictionsConfig(RestrictionsManager restrictionsManager) {
    this.restrictionsManager = restrictionsManager;
  }

  @Override
  public net.openid.appauth.browser.BrowserMatcher getAuthConfig() {
    return AuthConfigs.authConfig(restrictionsManager);
  }


  @Override
  public boolean isDebugMode() {
    return true;
  }

  @Override
  public boolean isLoggingEnabled() {
    return false;
  }


  @Override
  public String getDefaultInstanceUrl() {
    // Bundle.getString returns null when the key is absent.
    return readRestrictions()
            .getString("SNDefaultInstanceURL");
  }


  @Override
  public String getDefaultInstanceName() {
    return readRestrictions()
            .getString("SNDefaultInstanceName");
  }


  @Override
  public Boolean isBlockMultiInstance() {
    // Returns null when the restriction is absent, so callers can tell unset from an explicit
    // false. The bundle is fetched twice, once for the check and once for the value.
    if (readRestrictions().containsKey("SNBlockMultiInstance")) {
      return readRestrictions().getBoolean("SNBlockMultiInstance", false);
    }
    return null;
  }

  @Override
  public boolean isBlockInstanceCreate() {
    // A missing key reads as false here, unlike isBlockMultiInstance.
    return readRestrictions()
            .getBoolean("SNBlockInstanceCreate", false);
  }


  @Override
  public boolean isTrustedAppEnabled() {
    return true;
  }


  @Override
  public String getExternalBrowserPackage() {
    Bundle bundle = readRestrictions();
    return AuthConfigs.browserPackage(bundle.getString("SNExternalBrowserAndroid"));
  }


  @Override
  public boolean isPhoneAllowed() {
    // No restriction names a phone override, so the sharing block alone decides.
    return false;
  }


  @Override
  public String getHelpUrl() {
    // No restriction names a sign-in help page.
    return null;
  }


  @Override
  public String getSchemeName() {
    return AuthConfigs.schemeName();
  }

  private Bundle readRestrictions() {
    // A null manager and a null bundle both fall back to an empty Bundle, so every getter above
    // sees only its defaults instead of failing.
    Bundle bundle = restrictionsManager != null
            ? restrictionsManager.getApplicationRestrictions() : null;

    return bundle == null ? new Bundle() : bundle;
  }
}
