package app.parameter.inject

import android.view.View
import androidx.fragment.app.FragmentManager
import app.documents.RulesErrorType
import app.error.ErrorSnackbarPresenter
import app.state.ThemeColors
import app.misalio.UiRuleEvent
import app.misalio.UiRuleTarget
import javax.inject.Provider
import com.zennetec.mobilesky.ui.error.DetailedError
import com.zennetec.sdk.scripts.MisaLioScriptExecutionException
import injection.R
import javax.inject.Inject

/**
 * Shows errors which occur when running UI Rules
 */
class RuleErrorDisplay @Inject constructor(
    private val detailedErrorHandler: ErrorSnackbarPresenter,
    private val themeColors: Provider<ThemeColors>,
) {
    /**
     * Error codes missing from this map fall back to the generic message in showError, so a new
     * RulesErrorType only needs an entry here if it deserves its own wording.
     */
    private val messageIds = mapOf(
        RulesErrorType.General to R.string.ui_rule_error_message_generic,
        RulesErrorType.InvalidCalculation to R.string.ui_rule_error_message_invalid_calculation,
        RulesErrorType.UnsupportedCalculation to R.string.ui_rule_error_message_unsupported_calculation,
        RulesErrorType.InvalidCondition to R.string.ui_rule_error_message_invalid_condition,
        RulesErrorType.MinimumWordCount to R.string.ui_rule_error_message_minimum_word_count,
    )

    /**
     * Display a detailed error message to the user
     *
     * @param scriptExecutionException The exception that was thrown by the UI Rule
     * @param targetType The target of the UI Rule
     * @param ruleTrigger The event type that triggered the UI Rule
     * @param view An attached view to construct an error message
     * @param fragmentManager A fragment manager that the error details fragment can be displayed
     * inside of.
     */
    internal fun showError(
        scriptExecutionException: MisaLioScriptExecutionException,
        targetType: UiRuleTarget,
        ruleTrigger: UiRuleEvent,
        view: View,
        fragmentManager: FragmentManager,
    ) {
        val resultError = scriptExecutionException.scriptResultError

        // The title depends on the trigger, and for OnLoad also on the target, so a screen load
        // failure reads differently from a document or items load failure.
        val titleRes = when (ruleTrigger) {
            UiRuleEvent.OnLoad -> when (targetType) {
                UiRuleTarget.ParameterScreen -> R.string.ui_rule_error_title_screen_on_load
                UiRuleTarget.Document, UiRuleTarget.Items -> R.string.ui_rule_error_title_default_on_load
            }

            UiRuleEvent.OnChange -> R.string.ui_rule_error_title_default_on_change

            UiRuleEvent.OnAsyncResult, UiRuleEvent.OnAsyncTimeout -> R.string.ui_rule_error_title_default_on_async_result

            UiRuleEvent.OnUserAction -> R.string.ui_rule_error_title_default_on_user_action

            // Submit failures are not shown here at all; the early return skips the snackbar
            // entirely, so callers must report OnSubmit errors some other way.
            UiRuleEvent.OnSubmit -> return
        }

        // Async result and timeout errors are shown without a details view; every other trigger
        // lets the user open the script error details.
        val hasDetails = when (ruleTrigger) {
            UiRuleEvent.OnAsyncResult,
            UiRuleEvent.OnAsyncTimeout,
                -> false

            else -> true
        }

        // A null resultError or an unmapped error code both yield the generic message, so the
        // lookup never fails.
        val messageRes = messageIds[resultError?.scriptResultErrorCode] ?: R.string.ui_rule_error_message_generic

        // Details fall back to an empty string when the script result carries no error, so
        // DetailedError always receives a non-null details text.
        detailedErrorHandler.show(
            DetailedError(
                summaryResId = titleRes,
                hasAdditionalDetails = hasDetails,
                detailTitle = view.context.getString(messageRes),
                detailMessage = resultError?.message ?: "",
                null,
                null
            ),
            view = view,
            fragmentManager = fragmentManager,
            themeColors = themeColors.get(),
        )
    }
}
