package app.res;

/**
 * Plural string ids, read from the generated R class.
 */
public final class PluralIds {
    public static int eventCountDescriptionPlural = com.zennetec.mobilesky.R.plurals.eventCountDescriptionPlural;
    public static int eventCountPlural = com.zennetec.mobilesky.R.plurals.eventCountPlural;
}
