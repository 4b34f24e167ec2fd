/*
 * Lets this package use app.text.ClickableLinkMovementMethod by its short name, without an import.
 */
package com.zennetec.sdk.ui.sgv.views

typealias ClickableLinkMovementMethod = app.text.ClickableLinkMovementMethod
