/*
 * Draws a full-width topics button in Compose, either as a filled or an outlined Material button.
 * ShowTopicsButton builds one modifier with horizontal margins, full width and a gray ripple
 * indication. It then hands that modifier, the text and colors from TopicsButtonState, and the
 * click callback to one of the two variants. The variants differ only in button type and color
 * defaults. Both use zero elevation and the same corner radius resource.
 */
package com.zennetec.nowchat.ui.controls.inline

import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.zennetec.nowchat.R
import com.zennetec.nowchat.ui.LocalNowChatTextStyle

@Composable
fun AllTopicsButton(
    text: String,
    textColor: Color,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Zero default and pressed elevation keeps the button flat, so a press shows no shadow change.
    // The text style comes from the LocalNowChatTextStyle composition local.
    Button(
        onClick = onClick,
        modifier = modifier,
        elevation =
        ButtonDefaults.elevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp
        ),
        shape = RoundedCornerShape(dimensionResource(R.dimen.default_corner_radius)),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            contentColor = textColor
        ),
    ) {
        Text(
            text = text,
            style = LocalNowChatTextStyle.current.nowChatButton
        )
    }
}

@Composable
fun PromotedTopicButton(
    text: String,
    textColor: Color,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The outlined variant keeps OutlinedButton's own border but paints the given background color
    // behind the text instead of its default.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        elevation =
        ButtonDefaults.elevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp
        ),
        shape = RoundedCornerShape(dimensionResource(R.dimen.default_corner_radius)),
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = backgroundColor,
            contentColor = textColor
        ),
    ) {
        Text(
            text = text,
            style = LocalNowChatTextStyle.current.nowChatButton
        )
    }
}

@Preview
@Composable
fun PromotedTopicsButtonControlPreview() {
    Column(
        modifier =
        Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This call leaves isPromoted at its default of false, so it previews the filled variant;
        // the second call passes true to preview the outlined one.
        ShowTopicsButton(
            TopicsButtonState(Color.Green, Color.Red,"testing default")
        ) {
        }
        ShowTopicsButton(
            TopicsButtonState(Color.Blue, Color.Yellow,"testing promoted"),
            true
        ) {
        }
    }
}

@Composable
fun ShowTopicsButton(
    buttonState: TopicsButtonState,
    isPromoted: Boolean = false,
    onClick: () -> Unit,
) {
    // The same start and end margin resource is used on both sides, so the button is inset
    // symmetrically inside the full-width Box below.
    val modifier =
        Modifier
            .padding(
                start =
                dimensionResource(id = R.dimen.inline_control_button_default_margin),
                end =
                dimensionResource(id = R.dimen.inline_control_button_default_margin)
            )
            .fillMaxWidth()
            .wrapContentHeight()

    // remember returns the same interaction source on every recomposition, so any indication bound
    // to it is not reset when the composable redraws.
    val interactionSource = remember { MutableInteractionSource() }
    // indication draws a ripple tinted with the platform darker_gray color for interactions
    // emitted on interactionSource.
    val modifierWithInteractionHandling =
        modifier.indication(
            interactionSource,
            ripple(
                color = colorResource(id = android.R.color.darker_gray)
            )
        )

    // The outer Box spans the full width and centers its child, so the button stays centered
    // between the two margins.
    Box(
        modifier =
        Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.Center
    ) {
        // Both branches receive the same modifier and onClick, so the only visible change is
        // filled versus outlined styling.
        if (isPromoted) {
            PromotedTopicButton(
                buttonState.buttonText,
                buttonState.textColor,
                buttonState.backgroundColor,
                modifier = modifierWithInteractionHandling,
                onClick
            )
        } else {
            AllTopicsButton(
                buttonState.buttonText,
                buttonState.textColor,
                buttonState.backgroundColor,
                modifier = modifierWithInteractionHandling,
                onClick
            )
        }
    }
}
