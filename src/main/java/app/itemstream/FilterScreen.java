/*
 * Enumerates identifiers for the filter screens, one per filter fragment kind.
 */
package app.itemstream;

/**
 * Identifies the filter fragments.
 */
public enum FilterScreen {
	BACKEND_FILTER_STATE_FRAGMENT,
	VALUE_FILTER_FRAGMENT,
	REFERENCE_LIST_FRAGMENT,
	FILTER_LIST_FRAGMENT,
	FILTER_VALUE_SORT_LIST,
	FILTER_FRAGMENT
}
