package com.zennetec.nowchat.ui.controls.inline.outputCard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.squareup.picasso.Picasso
import com.zennetec.nowchat.helpers.ThemeColorSupplier
import com.zennetec.nowchat.ui.NowChatTheme
import com.zennetec.nowchat.ui.controls.inline.synthesized.compose.SynthesizedCardFullScreen
import com.zennetec.nowchat.utilities.ComposeImageLoader

/**
 * A card's full detail, as the bottom sheet of a synthesized answer shows it; the card's buttons
 * report to [onCardAction].
 */
@Composable
fun OutputCardFullDetail(
    cardValues: DefaultCard.CardValues,
    themeColorSupplier: ThemeColorSupplier,
    picasso: Picasso,
    onCardAction: (CardAction) -> Unit,
) {
    NowChatTheme(themeColorSupplier) {
        CompositionLocalProvider(ComposeImageLoader.LocalPicassoSupplier provides picasso) {
            SynthesizedCardFullScreen(cardValues.copy(actionOnClickListener = onCardAction))
        }
    }
}
