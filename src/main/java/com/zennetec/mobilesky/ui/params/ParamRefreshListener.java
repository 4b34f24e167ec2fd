/*
 * Single-method callback with no arguments or result, for refresh notifications.
 */
package com.zennetec.mobilesky.ui.params;

public interface ParamRefreshListener {
    public void onRefresh();
}
