/*
 * Hosts a Compose screen for annotating the image whose path arrives in the launching intent, then
 * returns the edited image to the caller. onCreate applies the window security policy, builds the
 * view model from the media path and only then sets content, because every composable and click
 * handler reads viewModel. The editor, bottom bar and top bar turn the view model's LiveData into
 * Compose state and send taps back through view-model methods. When the view model's uriStream
 * emits a Uri, the activity sets it as an image/jpeg RESULT_OK and finishes.
 */
package com.zennetec.mobilesky.ui.imageannotation

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.widget.Button
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import app.upload2.AccessibilityHelper
import imageannotation.BrushSize
import imageannotation.ColorItem
import imageannotation.ComposePhotoEditorView
import imageannotation.ImageAnnotationColorPickerView
import imageannotation.ImageAnnotationFactory
import imageannotation.ImageAnnotationToolsView
import imageannotation.ImageAnnotationViewModel
import imageannotation.ToolType
import imageannotation.ImageAnnotationBrushSizeView
import com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity
import com.zennetec.mobilesky.utils.IntentFactory
import com.zennetec.nowchat.utilities.dpToPx
import common.R
import app.util.RxDisposeOnDestroy
import javax.inject.Inject
import app.ui2.PinLockActivity
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.core2.SecureWindowObserver
import app.storage.FileVault2
import textview.composeTextView
import app.state.ThemeColors
import theme.NowTheme
import theme.color

class ImageAnnotationActivity : PinLockActivity() {

    /**
     * Intent extra keys shared by startForResult, which writes them, and the getters at the bottom
     * of the class, which read them.
     */
    companion object {
        private const val IMAGE_URL_MODEL_KEY = "image_url_model"
        private const val MEDIA_PATH_KEY = "media_path"
        private const val CONTENT_TYPE_KEY = "content_type"
        private const val TOOLBAR_TITLE_KEY = "toolbar_title"

        /**
         * Launches through the fragment, so the result comes back to that fragment's
         * onActivityResult under the given request code, not to the hosting activity.
         */
        @JvmStatic
        fun startForResult(
            fragment: Fragment,
            ctx: Context,
            mediaPath: String?,
            contentType: PreviewMediaActivity.MediaType?,
            code: Int,
            toolbarTitle: String?
        ) {
            val intent = Intent(ctx, ImageAnnotationActivity::class.java)
            intent.putExtra(MEDIA_PATH_KEY, mediaPath)
            intent.putExtra(CONTENT_TYPE_KEY, contentType)
            intent.putExtra(TOOLBAR_TITLE_KEY, toolbarTitle)
            fragment.startActivityForResult(intent, code)
        }
    }

    @Inject
    lateinit var intentFactory: IntentFactory

    @Inject
    lateinit var imageAnnotationViewModelAssistedFactory: ImageAnnotationFactory
    /**
     * Set only in initViewModel, and only when a media path extra is present; the composables and
     * the three click forwarders read it.
     */
    lateinit var viewModel: ImageAnnotationViewModel

    /**
     * Applied to the window in onCreate before any content is set.
     */
    @Inject
    lateinit var securityPolicy: SecureWindowObserver

    /**
     * Given to NowTheme, so the header and status bar colours follow the current theme colours.
     */
    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    @Inject
    lateinit var appConfig: FileVault2

    /**
     * Builds the full screen: a themed Scaffold with a top bar, the editor in the content slot and
     * the tool rows in the bottom bar. The toolbar title comes from the intent extra, or from the
     * draw_toolbar_title string when that extra is missing.
     */
    @Composable
    fun ImageAnnotationScreenView() {
        NowTheme(themeColorsLiveData) {
            // Runs on every recomposition of this block, so the status bar keeps matching the
            // header background when the theme colours change.
            window.setStatusBarColor(color { it.headerBackgroundColor }.toArgb())
            // isPencil is true only when the observed tool is exactly PENCIL; a null value
            // (nothing observed yet) or any other tool gives false.
            Scaffold(
                topBar = { TopBar(getToolbarTitle() ?: resources.getString(R.string.draw_toolbar_title)) },
                bottomBar = {
                    ShowImageAnnotationBottomBar(
                        isPencil = viewModel.toolType.observeAsState().value == ToolType.PENCIL
                    )
                },
                backgroundColor = Color.Black,
                content = { paddingValues ->
                    Box(
                        modifier = Modifier
                            .padding(paddingValues)
                            .fillMaxWidth()
                            .fillMaxHeight(),
                        contentAlignment = Alignment.TopStart
                    ) {

                        // Pen and stroke colours are mapped from ColorItem to an ARGB Int, or to
                        // null when the item has no colour. The editor's undo availability is read
                        // from saveEnabled and its redo availability from postEnabled. The undo
                        // and redo callbacks write back to those same two flags, turning a
                        // nullable Boolean into a strict one with null counted as false.
                        ComposePhotoEditorView(
                            imageUri = viewModel.imageKey,
                            brushColorState = viewModel.penColor.map { it.color?.toArgb() }
                                .observeAsState(),
                            brushSizeState = viewModel.brushSize.observeAsState(),
                            textColorState = viewModel.strokeColor.map { it.color?.toArgb() }
                                .observeAsState(),
                            onPostImage = viewModel.saveEvents.collectAsState(null),
                            selectedTool = viewModel.toolType.observeAsState(),
                            undoAvailable = viewModel.saveEnabled.observeAsState(),
                            redoAvailable = viewModel.postEnabled.observeAsState(),
                            textColorChanged = viewModel.colorChanged.observeAsState(false),
                            textDialogAction = viewModel.action.observeAsState(),
                            onSaveBitmap = viewModel::onSaveBitmap,
                            onTextLongClick = viewModel::setActionEdit,
                            onAddTextClick = viewModel::startAdding,
                            onTextDone = viewModel::setActionNone,
                            onAddView = viewModel::prepareSave,
                            onEditTextChange = viewModel::enableSave,
                            onUndoClicked = { viewModel.setSaveAvailable(it == true) },
                            onRedoClicked = { viewModel.onPostAvailable(it == true) },
                            onTextColorUpdated = viewModel::clearColorChanged,
                            onTextColorClick = viewModel::setStrokeColor
                        )

                    }
                }

            )
        }
    }

    /**
     * Stacks three rows in order: brush size, colour picker, tools. isPencil is passed to the
     * brush size row and also turns the colour picker on or off, so pen colours can only be picked
     * while the pencil tool is selected.
     */
    @Composable
    fun ShowImageAnnotationBottomBar(isPencil: Boolean) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(Color.Black)
                .semantics {
                    // Makes accessibility traversal visit all the bar's controls as one group
                    // before moving to other parts of the screen.
                    this.isTraversalGroup = true
                }
        ) {
            ImageAnnotationBrushSizeView(
                viewModel,
                isPencil,
                onBrushSizeClick = ::onBrushSizeClicked
            )

            ImageAnnotationColorPickerView(
                selectedColor = viewModel.penColor.map { it.color?.toArgb() }.observeAsState(),
                enabled = isPencil,
                onColorClick = ::onBrushColorClick
            )

            // Shows the current tool, pen colour and brush size together, from the same view-model
            // sources the editor observes.
            ImageAnnotationToolsView(
                selectedTool = viewModel.toolType.observeAsState(),
                selectedBrushColor = viewModel.penColor.map { it.color?.toArgb() }.observeAsState(),
                selectedBrushSize = viewModel.brushSize.observeAsState(),
                onToolClick = ::onToolClicked
            )
        }
    }

    /**
     * Shows a back button, the title and a Done action. Done calls onPostImageClicked on the view
     * model.
     */
    @Composable
    fun TopBar(title: String) {
        // The strings are read here in composable scope because the semantics block and
        // extraInfoSetup below are plain lambdas where stringResource cannot be called.
        val back = stringResource(id = R.string.back)
        val done = stringResource(id = R.string.done)
        val screenHeaderTextColor = color { it.screenHeaderTextColor }
        val onBackgroundColor = color { it.headerBackgroundColor }
        TopAppBar(
            title = {
                composeTextView(
                    text = title,
                    textColor = color { it.screenHeaderTextColor }.toArgb(),
                    fontSize = 16.dpToPx,
                    typeface = Typeface.create("roboto_regular", Typeface.NORMAL)
                )
            },
            navigationIcon = {
                IconButton(onClick = { onBackPressed() },
                    modifier = Modifier.semantics {
                        // The button carries the plain back label and a Button role, while the
                        // icon inside gets a separate description built from the title.
                        contentDescription = back
                        role = Role.Button
                    }) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        tint = color { it.screenHeaderTextColor },
                        contentDescription = stringResource(
                            R.string.back_button_content_description,
                            title
                        )
                    )
                }
            },
            actions = {
                composeTextView(
                    modifier = Modifier.padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = 16.dp,
                        bottom = 0.dp
                    ),
                    text = stringResource(id = R.string.done),
                    textColor = color { it.screenHeaderTextColor }.toArgb(),
                    fontSize = 16.dpToPx,
                    typeface = Typeface.create("roboto_regular", Typeface.NORMAL),
                    clicked = { viewModel.onPostImageClicked() },
                    extraInfoSetup = { textView ->
                        textView.contentDescription = done
                        with(AccessibilityHelper) {
                            // Puts the Button class name in the text view's accessibility node
                            // info, so screen readers present the Done text as a button, not as
                            // plain text.
                            textView.setAccessibilityNodeInfo {
                                className = Button::class.java.name
                            }
                        }
                    }
                )
            },
            backgroundColor = onBackgroundColor,
            contentColor = screenHeaderTextColor
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before setContent, so the secure flag is on the window before anything is drawn.
        securityPolicy.applySecureFlag(window)
        // Must run before setContent, because the content reads viewModel as soon as it is
        // composed.
        initViewModel()
        setContent { ImageAnnotationScreenView() }
    }

    @SuppressLint("CheckResult")
    private fun initViewModel() {
        val key = getMediaPath()

        if (key != null) {
            val factory = imageAnnotationViewModelAssistedFactory
                .createViewModel(key)

            viewModel = ViewModelProvider(this, factory)
                .get(ImageAnnotationViewModel::class.java)

            // Hands the annotated image back to the caller and closes the screen
            RxDisposeOnDestroy.bindFlowableToOwner(this, viewModel.uriStream)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = {
                        val data = Intent()
                        data.setDataAndType(it, "image/jpeg")
                        setResult(RESULT_OK, data)
                        finish()
                    }
                )
        } else {
            // With no media path there is nothing to edit, so the screen closes without calling
            // setResult, and the caller gets the default RESULT_CANCELED.
            finish()
        }
    }

    /**
     * Returns null when the caller put no path or a null path, which makes initViewModel finish
     * the activity.
     */
    private fun getMediaPath(): String? = intent.getStringExtra(MEDIA_PATH_KEY)

    /**
     * A null result makes the top bar fall back to the draw_toolbar_title string.
     */
    private fun getToolbarTitle(): String? = intent.getStringExtra(TOOLBAR_TITLE_KEY)

    /**
     * These three forwarders are passed as function references to the bottom bar rows. Each one
     * changes exactly one view-model setting.
     */
    private fun onBrushColorClick(color: ColorItem) = viewModel.setPenColor(color)

    private fun onBrushSizeClicked(brushSize: BrushSize) = viewModel.setBrushSize(brushSize)

    private fun onToolClicked(toolType: ToolType) = viewModel.setToolType(toolType)
}
