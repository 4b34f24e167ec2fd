package com.zennetec.analytics.internal.layers.store;

import java.io.File;
import java.util.Comparator;

/**
 * Comparator that orders files with the newest modification time first.
 */
final class NewestFirstComparator implements Comparator<File> {
    
    NewestFirstComparator(DiskCache owner) {
    }

    @Override
    public int compare(File o1, File o2) {
        return Long.compare(o2.lastModified(), o1.lastModified());
    }
}
