/*
 * Declares a memberless interface, used as the repository's indoor map API type.
 */
package app.indoormap.handler

interface CallHandlerTag
