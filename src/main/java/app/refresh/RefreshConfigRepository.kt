/*
 * Joins config updating and config streaming into one repository contract.
 */
package app.refresh

interface RefreshConfigRepository : ConfigUpdater, RefreshConfigStream
