package com.zennetec.analytics.internal.utils;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Maintains a snapshot of masked and unmasked view lists.
 */
final class ViewListBackup {

    final ViewMaskRegistry owner;


    List<WeakReference<View>> maskedBackup;
    List<WeakReference<View>> unmaskedBackup;

    /**
     * Creates a new instance with the given owner.
     * @param owner The owner whose list is backed up.
     */
    ViewListBackup(ViewMaskRegistry owner) {
        this.owner = owner;
        maskedBackup = new ArrayList<>();
        unmaskedBackup = new ArrayList<>();
    }

    private void copyRefs(List<WeakReference<View>> source, List<WeakReference<View>> target) {
        target.clear();
        for (int index = 0; index < source.size(); index++) {
            target.add(source.get(index));
        }
    }

    /**
     * Copies the owner's current masked and unmasked lists
     * into the backup lists.
     */
    void backupViews() {
        copyRefs(owner.maskedViews, maskedBackup);
        copyRefs(owner.unmaskedViews, unmaskedBackup);
    }
}
