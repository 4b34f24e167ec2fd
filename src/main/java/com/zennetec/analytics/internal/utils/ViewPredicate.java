/*
 * Single-method test that accepts or rejects an Android View.
 */
package com.zennetec.analytics.internal.utils;

import android.view.View;

interface ViewPredicate {
    boolean test(View v);
}
