/*
 * Enumerates server releases, each with a display string, and turns either a constant name or a
 * version string into one of them. The isX methods test a single constant, while each OrLater
 * check calls the next later release's check until isZurichOrLater. That gives the order ROME,
 * SAN_DIEGO, TOKYO, UTAH, VANCOUVER, WASHINGTON_DC, XANADU, YOKOHAMA, ZURICH, and the OrBelow
 * chains walk the other way down to ROME. UNKNOWN and PERFORMANCE take part in neither chain.
 */
package app.core2;

public enum ServerVersion {
    UNKNOWN("Unknown"),
    PERFORMANCE("Performance"),
    ROME("Rome"),
    SAN_DIEGO("SanDiego"),
    TOKYO("Tokyo"),
    UTAH("Utah"),
    VANCOUVER("Vancouver"),
    WASHINGTON_DC("WashingtonDC"),
    XANADU("Xanadu"),
    YOKOHAMA("Yokohama"),
    ZURICH("Zurich");
    
    /**
     * Set only by the constructor and returned by getPerformanceAttributeName; it is not final,
     * though nothing shown reassigns it.
     */
    private String performanceAttributeName;

    private ServerVersion(String str) {
        this.performanceAttributeName = str;
    }

    /**
     * Matches the Java constant name exactly and case-sensitively, not the display string:
     * fromName("SAN_DIEGO") gives SAN_DIEGO, but fromName("SanDiego") gives null.
     */
    public static ServerVersion fromName(String str) {
        if (str == null) {
            return null;
        }
        for (ServerVersion serverVersion : values()) {
            if (serverVersion.name().equals(str)) {
                return serverVersion;
            }
        }
        // Unknown names give null, unlike fromVersion, which falls back to UNKNOWN, so callers
        // must check for null.
        return null;
    }

    // Maps the leading major version number to a release.
    public static ServerVersion fromVersion(String str) {
        if (str == null) {
            return UNKNOWN;
        }
        // Each prefix includes the dot so that only the whole major number matches. "10.1" reaches
        // VANCOUVER, "1.5" and "6" fall through to UNKNOWN, and PERFORMANCE is never returned.
        if (str.startsWith("6.")) {
            return ROME;
        }
        if (str.startsWith("7.")) {
            return SAN_DIEGO;
        }
        if (str.startsWith("8.")) {
            return TOKYO;
        }
        if (str.startsWith("9.")) {
            return UTAH;
        }
        if (str.startsWith("10.")) {
            return VANCOUVER;
        }
        if (str.startsWith("11.")) {
            return WASHINGTON_DC;
        }
        if (str.startsWith("12.")) {
            return XANADU;
        }
        if (str.startsWith("13.")) {
            return YOKOHAMA;
        }
        // Anything past the listed majors, such as "15.0", also gives UNKNOWN.
        return str.startsWith("14.") ? ZURICH : UNKNOWN;
    }

    public static ServerVersion getDefault() {
        return UNKNOWN;
    }

    /**
     * A ServerVersion is a fixed value parsed from the instance's version string; it holds
     * nothing to reload.
     */
    public void refresh() {
    }

    public boolean isWashingtonDcOrLater() {
        return isWashingtonDc() || isXanaduOrLater();
    }

    public boolean isXanadu() {
        return this == XANADU;
    }

    /**
     * True for ROME through XANADU. YOKOHAMA and ZURICH give false, and so do UNKNOWN and
     * PERFORMANCE, because the chain below only ever tests named releases.
     */
    public boolean isNotYokohamaOrZurich() {
        return isXanadu() || isWashingtonDcOrBelow();
    }

    public boolean isXanaduOrLater() {
        return isXanadu() || isYokohamaOrLater();
    }

    public boolean isYokohama() {
        return this == YOKOHAMA;
    }

    public boolean isYokohamaOrLater() {
        return isYokohama() || isZurichOrLater();
    }

    public boolean isZurich() {
        return this == ZURICH;
    }

    public boolean isZurichOrLater() {
        return isZurich();
    }

    /**
     * True only for ZURICH, since isZurichOrLater is the end of the chain.
     */
    public boolean isClientRefreshSupported() {
        return isZurichOrLater();
    }

    /** Offline attachment upload came with the Yokohama release's offline write-back sync. */
    public boolean isAttachmentUploadSupported() {
        // Holds for YOKOHAMA and ZURICH only.
        return isYokohamaOrLater();
    }

    /** Item section feeds of the offline payload are stored from Washington DC on (a guess: no other evidence). */
    public boolean isItemSectionFeedsDisabled() {
        // True for UNKNOWN, PERFORMANCE and ROME through VANCOUVER, so a version string that could
        // not be parsed counts as disabled.
        return !isWashingtonDcOrLater();
    }

    public String getPerformanceAttributeName() {
        return this.performanceAttributeName;
    }

    public boolean isRome() {
        return this == ROME;
    }

    public boolean isRomeOnly() {
        return isRome();
    }

    public boolean isRomeOrLater() {
        return isRome() || isSanDiegoOrLater();
    }

    public boolean isSanDiego() {
        return this == SAN_DIEGO;
    }

    public boolean isSanDiegoOrRome() {
        return isSanDiego() || isRomeOnly();
    }

    public boolean isSanDiegoOrLater() {
        return isSanDiego() || isTokyoOrLater();
    }

    public boolean isTokyo() {
        return this == TOKYO;
    }

    public boolean isTokyoOrSanDiego() {
        return isTokyo() || isSanDiegoOrRome();
    }

    public boolean isTokyoOrLater() {
        return isTokyo() || isUtahOrLater();
    }

    public boolean isUtah() {
        return this == UTAH;
    }

    public boolean isUtahOrSanDiegoOrTokyo() {
        return isUtah() || isTokyoOrSanDiego();
    }

    public boolean isUtahOrLater() {
        return isUtah() || isVancouverOrLater();
    }

    public boolean isVancouver() {
        return this == VANCOUVER;
    }

    public boolean isVancouverOrBelow() {
        return isVancouver() || isUtahOrSanDiegoOrTokyo();
    }

    public boolean isVancouverOrLater() {
        return isVancouver() || isWashingtonDcOrLater();
    }

    public boolean isWashingtonDc() {
        return this == WASHINGTON_DC;
    }

    public boolean isWashingtonDcOrBelow() {
        return isWashingtonDc() || isVancouverOrBelow();
    }
}
