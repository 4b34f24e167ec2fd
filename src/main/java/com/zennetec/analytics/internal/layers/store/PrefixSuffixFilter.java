/*
 * A FilenameFilter that checks the name against whichever of prefix and suffix is non-null and
 * requires both when both are set; the directory argument is ignored.
 */
package com.zennetec.analytics.internal.layers.store;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts file names by prefix and/or suffix; with neither set, nothing is accepted.
 */

public final class PrefixSuffixFilter implements FilenameFilter {

    private String prefix;
    private String suffix;

    public PrefixSuffixFilter(String p, String s) {
        this.prefix = p;
        this.suffix = s;
    }

    @Override
    public boolean accept(File dir, String name) {
        if (prefix == null && suffix == null) {
            return false;
        } else if (prefix == null) {
            return name.endsWith(suffix);
        } else if (suffix == null) {
            return name.startsWith(prefix);
        } else {
            // For example, prefix "s_" with suffix ".json" accepts "s_1.json" but not "s_1.tmp".
            return name.startsWith(prefix) && name.endsWith(suffix);
        }
    }
}
