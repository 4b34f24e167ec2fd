/*
 * Holds one shared default locale constant, fixed to the US locale.
 */
package constants;

import java.util.Locale;

public class LocaleConstants {
 public static final Locale DEFAULT_LOCALE = Locale.US;
}
