/*
 * Filter source contract; it adds nothing beyond the Preferences interface.
 */
package app.filtering

import app.screen.refresh.Preferences

interface FilterSource : Preferences
