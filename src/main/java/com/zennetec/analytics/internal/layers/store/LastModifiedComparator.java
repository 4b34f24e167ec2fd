/*
 * Orders files oldest first by File.lastModified(); files that don't exist report 0 and so sort
 * first.
 */
package com.zennetec.analytics.internal.layers.store;

import java.io.File;
import java.util.Comparator;

final class LastModifiedComparator implements Comparator<File> {

    final DiskCache cache;

    LastModifiedComparator(DiskCache diskCache) {
        this.cache = diskCache;
    }

    @Override
    public int compare(File file1, File file2) {
        return Long.compare(file1.lastModified(), file2.lastModified());
    }
}
