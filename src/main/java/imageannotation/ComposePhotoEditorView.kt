/*
 * Embeds a PhotoEditorView in Compose and drives it from State holders and callbacks that the
 * caller owns. The AndroidView factory builds the editor, keeps it in remembered state and
 * attaches a PhotoEditorTextListener. The update block reloads the image and reapplies the brush
 * settings. Text goes through ImageAnnotationTextDialog, which either adds text through the editor
 * or edits it through the listener, then clears the shared edit buffer. Keyed effects react to
 * tool changes, text color changes and post requests; a post request exports a JPEG bitmap through
 * onSaveBitmap. Undo and redo buttons sit over the top-left corner, and leaving composition clears
 * the listener's selection.
 */
package imageannotation

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.zennetec.mobilesky.utils.ImageUtils
import ja.burhanrashid52.photoeditor.OnSaveBitmap
import ja.burhanrashid52.photoeditor.PhotoEditor
import ja.burhanrashid52.photoeditor.PhotoEditorView
import ja.burhanrashid52.photoeditor.SaveSettings
import ja.burhanrashid52.photoeditor.TextStyleBuilder
import ja.burhanrashid52.photoeditor.shape.ShapeBuilder
import ui.compose.LaunchedEffectAvoidRecomposition
import ui.compose.ThemeSurface
import res.Drawables
import res.Strings

/**
 * Most inputs are State holders rather than plain values, so effects and click lambdas read .value
 * when they run. A null color falls back to red and a null brush size to 12f.
 */
@Composable
fun ComposePhotoEditorView(
    imageUri: String,
    brushColorState: State<Int?>,
    brushSizeState: State<BrushSize?>,
    textColorState: State<Int?>,
    onPostImage: State<Any?>,
    selectedTool: State<ToolType?>,
    undoAvailable: State<Boolean?>,
    redoAvailable: State<Boolean?>,
    textColorChanged: State<Boolean>,
    textDialogAction: State<AnnotationAction?>,
    onSaveBitmap: (Bitmap) -> Unit,
    onTextLongClick: () -> Unit,
    onAddTextClick: () -> Unit,
    onTextDone: () -> Unit,
    onAddView: () -> Unit,
    onEditTextChange: () -> Unit,
    onUndoClicked: (Boolean?) -> Unit,
    onRedoClicked: (Boolean?) -> Unit,
    onTextColorUpdated: () -> Unit,
    onTextColorClick: (ColorItem) -> Unit
) {
    // Null until the AndroidView factory runs. Every use is a safe call, so undo, redo, save or a
    // tool switch before then does nothing, and undo and redo report false.
    val photoEditorState = remember { mutableStateOf<PhotoEditor?>(null) }
    // One buffer is shared by the listener and the dialog. Every add, edit or dismiss resets it to
    // empty so the next dialog starts blank.
    val editTextValue = remember { mutableStateOf("") }
    // Remembered state, so it is assigned when the AndroidView factory runs and kept across
    // recompositions. Before that it is null, and every use goes through a safe call.
    var textListener by remember { mutableStateOf<PhotoEditorTextListener?>(null) }
    // These strings are resolved here because stringResource is composable and the semantics
    // lambdas below are not.
    val contentDescription1 = stringResource(Strings.undo_button_description)
    val contentDescription2 = stringResource(Strings.redo_button_description)
    val contentDescription3 = stringResource(Strings.photo_editor_description)

    Box(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {
                // mergeDescendants makes accessibility services treat the whole editor area as one
                // node with this description.
                contentDescription = contentDescription3
            },
        contentAlignment = Alignment.TopStart
    ) {
        ThemeSurface {
            // A new builder is made on each recomposition of this surface. Added text therefore
            // takes the text color current at that moment (red when null) at size 44.
            val textStyleBuilder = TextStyleBuilder()
            textStyleBuilder.withTextColor(textColorState.value ?: Color.Red.toArgb())
            textStyleBuilder.withTextSize(44.0f)

            // The factory runs when the view is created. Because update reads the brush State
            // values, a change to either reruns it, which also decodes and scales the image again
            // to 0.75.
            AndroidView(
                factory = { context ->
                    val photoEditorView = PhotoEditorView(context)
                    val photoEditor: PhotoEditor = PhotoEditor.Builder(context, photoEditorView)
                        .setPinchTextScalable(true)
                        .setClipSourceImage(true)
                        .build()

                    textListener = PhotoEditorTextListener(
                        photoEditor,
                        photoEditorView,
                        onAddView,
                        onTextLongClick,
                        editTextValue
                    ).also { listener -> photoEditor.setOnPhotoEditorListener(listener) }

                    photoEditorState.value = photoEditor
                    photoEditorView
                },
                update = { photoEditorView ->
                    val bitmap = ImageUtils.scaleBitmap(ImageUtils.decodeOriented(imageUri), 0.75f)
                    photoEditorView.source.setImageBitmap(bitmap)

                    photoEditorState.value?.apply {
                        // Each update switches brush drawing back on and applies the current shape
                        // color and size.
                        setBrushDrawingMode(true)
                        setShape(
                            ShapeBuilder()
                                .withShapeColor(brushColorState.value ?: Color.Red.toArgb())
                                .withShapeSize(brushSizeState.value?.size ?: 12.0f)
                        )
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
            )

            // The add path hands text to the editor, and the edit path asks the listener to
            // restyle its current view in the current color. Both then call onTextDone and
            // onEditTextChange and clear the buffer, while dismiss only calls onTextDone and
            // clears it.
            ImageAnnotationTextDialog(
                onAddTextDone = { text ->
                    photoEditorState.value?.addText(text, textStyleBuilder); onTextDone(); onEditTextChange(); editTextValue.value =
                    ""
                },
                onEditTextDone = { text ->
                    textListener?.updateTextView(
                        text,
                        textColorState.value ?: Color.Red.toArgb()
                    ); onTextDone(); onEditTextChange(); editTextValue.value = ""
                },
                onDismissText = { onTextDone(); editTextValue.value = "" },
                dialogAction = textDialogAction,
                textColorState = textColorState,
                text = editTextValue,
                onColorClick = onTextColorClick,
            )

            // Re-applies the current text color to the text being edited
            LaunchedEffectAvoidRecomposition(textColorChanged) {
                // The color is pushed to the text view only while the text tool is active, and
                // only then is onTextColorUpdated called. With any other tool the change is
                // ignored here.
                if (selectedTool.value == ToolType.TEXT) {
                    textListener?.updateTextView(
                        editTextValue.value,
                        textColorState.value ?: Color.Red.toArgb()
                    )
                    onTextColorUpdated()
                }
            }

            // Choosing TEXT stops brush drawing and starts text entry through onAddTextClick, and
            // choosing PENCIL turns brushing back on. Any other value, or null, leaves the drawing
            // mode as it is.
            LaunchedEffectAvoidRecomposition(selectedTool) {
                if (selectedTool.value == ToolType.TEXT) {
                    photoEditorState.value?.setBrushDrawingMode(false)
                    onAddTextClick()
                } else if (selectedTool.value == ToolType.PENCIL) {
                    photoEditorState.value?.setBrushDrawingMode(true)
                }
            }
        }

        // Box children stack, so this column is drawn over the editor at top-left with 20dp
        // padding. The traversal group keeps the two buttons together for screen readers.
        Column(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(20.dp)
                .semantics {
                    isTraversalGroup = true
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val buttonShape = RoundedCornerShape(12.dp)
            ThemeSurface {
                Box(
                    modifier = Modifier
                        .size(50.dp)
                        .clip(buttonShape)
                        .clickable(enabled = undoAvailable.value == true) {
                            // Clicks work only when undoAvailable is exactly true, and null counts
                            // as unavailable. The Boolean from undo() is passed on, or false if no
                            // editor exists yet.
                            onUndoClicked(photoEditorState.value?.undo() ?: false)
                        }
                        .semantics {
                            contentDescription = contentDescription1
                            role = Role.Button
                            // Both buttons share index 0.5, so within the group they keep their
                            // default order, undo before redo.
                            traversalIndex = 0.5f
                        },
                    contentAlignment = androidx.compose.ui.Alignment.Center
                ) {
                    // The icon follows the same availability test as the click. The Image has a
                    // null description because the enclosing Box already supplies one.
                    Image(
                        painter = painterResource(
                            if (undoAvailable.value == true) Drawables.ic_undo_enabled else Drawables.ic_undo_disabled
                        ),
                        contentDescription = null,
                        modifier = Modifier.matchParentSize()
                    )
                }
            }
            Spacer(modifier = Modifier.height(20.dp))
            ThemeSurface {
                Box(
                    modifier = Modifier
                        .size(50.dp)
                        .clip(buttonShape)
                        .clickable(enabled = redoAvailable.value == true) {
                            // This follows the same rule as undo: enabled only on true, and the
                            // result of redo() is forwarded, or false without an editor.
                            onRedoClicked(photoEditorState.value?.redo() ?: false)
                        }
                        .semantics {
                            contentDescription = contentDescription2
                            role = Role.Button
                            traversalIndex = 0.5f
                        },
                    contentAlignment = androidx.compose.ui.Alignment.Center
                ) {
                    Image(
                        painter = painterResource(
                            if (redoAvailable.value == true) Drawables.ic_redo_enabled else Drawables.ic_redo_disabled
                        ),
                        contentDescription = null,
                        modifier = Modifier.matchParentSize()
                    )
                }
            }
        }
    }

    // Reruns whenever onPostImage changes. A null value saves nothing, so resetting the trigger to
    // null does not export again.
    LaunchedEffectAvoidRecomposition(onPostImage) {
        if (onPostImage.value != null) {
            photoEditorState.value?.apply {
                saveAsBitmap(
                    SaveSettings.Builder()
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setCompressQuality(80)
                        .build(),
                    object : OnSaveBitmap {
                        // The editor calls this with the rendered bitmap, and the bitmap goes to
                        // the caller unchanged.
                        override fun onBitmapReady(saveBitmap: Bitmap) {
                            onSaveBitmap(saveBitmap)
                        }
                    }
                )
            }
        }
    }

    // Keying on Unit means onDispose runs only when this composable leaves composition, not on
    // recomposition.
    DisposableEffect(Unit) {
        onDispose { textListener?.clearSelection() }
    }
}
