/*
 * Bundles a swipe action's text view with its visibility, colour, action and overflow actions;
 * only the visibility can be reassigned.
 */
package app.report.list

import android.widget.TextView
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel

data class SwipeTextView(val textView: TextView, var visibility: Int, val color: Int, val actionModel: ActionButtonModel?, val overflow: List<ActionButtonModel>?)
