/*
 * Seven constants, each naming one kind of parameter input screen in this package.
 */
package com.zennetec.mobilesky.ui.params;

public enum ParamsScreenType {
    PARAMS_FRAGMENT,
    PARAMS_MULTI_ENTRY_FRAGMENT,
    PARAMS_MULTI_ENTRY_REVIEW_FRAGMENT,
    PARAM_INPUT_LIST_FRAGMENT,
    PARAM_INPUT_SEARCH_LIST_FRAGMENT,
    PARAM_INPUT_EDIT_TEXT_FRAGMENT,
    PARAM_INPUT_SIGNATURE_FRAGMENT
}
