/*
 * Shows a full-screen text entry dialog for adding or editing an image annotation, with a color
 * picker shown just above the soft keyboard. ImageAnnotationTextDialog appears only while
 * dialogAction is not NONE. It fills an editable field from text, focuses it, opens the keyboard,
 * and sends the Done action to the add callback, the edit callback or dismissal. The keyboard
 * height from keyboardAsState sets both the field's bottom padding and the height of
 * CustomBottomSheet, so the field and picker stay clear of the keyboard. The color state tints the
 * text and cursor and names the color in the accessibility description.
 */
package imageannotation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import resources.R
import ui.compose.LaunchedEffectAvoidRecomposition
import ui.keyboard.keyboardAsState

/**
 * Draws content inside a black box with rounded top corners whose height is contentHeight pixels
 * plus a fixed 250 pixels, converted to dp.
 */
@Composable
fun CustomBottomSheet(
    visible: Boolean,
    contentHeight: Int,
    content: @Composable () -> Unit
) {
    // A height of zero, as reported while the keyboard is hidden, draws nothing, so the picker
    // only appears once the keyboard has a height.
    if (visible && contentHeight > 0) { // Only render when visible and a height is available
        // For example, 800 px of content at density 2 gives 1050 px, which is 525 dp.
        val heightDp = with(LocalDensity.current) { (contentHeight + 250).toDp() } // Add padding

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(heightDp)
                .background(Color.Black, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .padding(0.dp)
        ) {
            content()
        }
    }
}
@Composable
fun ImageAnnotationTextDialog(
    onAddTextDone: (text: String) -> Unit,
    onEditTextDone: (text: String) -> Unit,
    onDismissText: () -> Unit,
    dialogAction: State<AnnotationAction?>,
    textColorState: State<Int?>,
    text: State<String>,
    onColorClick: (color: ColorItem) -> Unit
) {
    // A null action is also not equal to NONE, so the dialog shows for null as well as for ADD or
    // any other action.
    if (dialogAction.value != AnnotationAction.NONE) {
        // Back press and outside taps do not dismiss the dialog itself; back is handled by the
        // BackHandler below, which releases focus and hides the keyboard before dismissing.
        Dialog(
            onDismissRequest = { onDismissText.invoke() },
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false,
            )
        ) {
            // The description includes the name of the current text color, which may be null.
            val textFieldDescription = stringResource(
                R.string.a11y_image_annotation_text_field,
                ColorNames.colorName(textColorState.value, LocalContext.current)
            )

            val keyboardHeight by keyboardAsState()

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(Color.Black.copy(alpha = 0.4f))
            ) {
                val controller = LocalSoftwareKeyboardController.current

                // The field is seeded only on first composition, so later changes to text do not
                // reset what the user typed; the cursor starts at the end, e.g. "abc" gives
                // TextRange(3).
                val inputText = remember { mutableStateOf(TextFieldValue(text.value, TextRange(text.value.length))) }
                val focusRequester = FocusRequester()

                // The action is checked again before requesting focus and showing the keyboard, so
                // nothing is focused once the action is NONE.
                LaunchedEffectAvoidRecomposition(dialogAction) {
                    if (dialogAction.value != AnnotationAction.NONE) {
                        focusRequester.requestFocus()
                        controller?.show()
                    }
                }

                BackHandler {
                    focusRequester.freeFocus()
                    controller?.hide()
                    onDismissText.invoke()
                }

                // The bottom padding uses the same keyboard height plus 250 px as the sheet, which
                // keeps the centered text above the picker. With no color set, the text and cursor
                // fall back to red.
                TextField(
                    value = inputText.value,
                    onValueChange = {
                        inputText.value = it
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .padding(top = 50.dp,
                            bottom = with(LocalDensity.current) { (keyboardHeight + 250).toDp() } // Add padding
                        )
                        .wrapContentHeight(Alignment.CenterVertically)
                        .focusRequester(focusRequester)
                        .semantics(mergeDescendants = true) {
                            contentDescription = textFieldDescription
                        },
                    textStyle = TextStyle(
                        fontSize = 44.sp,
                        textAlign = TextAlign.Center
                    ),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            controller?.hide()
                            if (inputText.value.text.isEmpty()) {
                                // Empty input dismisses instead of committing an empty annotation;
                                // text of only spaces is not empty and is committed.
                                onDismissText.invoke()
                            } else {
                                // Only ADD goes to the add callback; every other action, including
                                // null, goes to the edit callback.
                                if (dialogAction.value == AnnotationAction.ADD) {
                                    onAddTextDone.invoke(inputText.value.text)
                                } else {
                                    onEditTextDone.invoke(inputText.value.text)
                                }
                            }
                        }
                    ),
                    colors = TextFieldDefaults.textFieldColors(
                        textColor = textColorState.value?.let { Color(it) } ?: Color.Red,
                        backgroundColor = Color.Transparent,
                        cursorColor = textColorState.value?.let { Color(it) } ?: Color.Red,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent
                    ),
                )

                // Fills the dialog and aligns its content to the bottom, so the sheet sits at the
                // bottom edge of the dialog, just above the keyboard.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .wrapContentHeight(Alignment.Bottom) // Align at the bottom
                ) {
                    CustomBottomSheet(
                        visible = true,
                        contentHeight = keyboardHeight
                    ) {
                        // The picker reads the same color state that tints the field, so a color
                        // passed back through onColorClick shows up in the text once that state
                        // changes.
                        ImageAnnotationColorPickerView(
                            selectedColor = textColorState,
                            enabled = true,
                            onColorClick = onColorClick
                        )
                    }
                }
            }
        }
    }
}
