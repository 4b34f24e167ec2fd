/*
 * Turns touch results from the broadcast bus into published action events that describe the
 * touched widget, its value and its position in the view hierarchy. onStart subscribes to menu,
 * touch-result and screen-change broadcasts, and onAndroidTouchResult calls createAction, which
 * prefers a pending menu item and otherwise resolves the target view and hands it to
 * createTouchActionForView, which routes it to a widget-specific builder. Image-only widgets get a
 * lazy Function0 label that, when invoked, hashes a copied bitmap into a 72-byte fingerprint,
 * Base64-encodes it, and saves the bitmap through the session store when a config entry for the
 * current screen lists that fingerprint. The calls share currentScreen, currentMenu (used up by
 * the next actionable touch), viewHelper (assigned only in createCallbacks and read on every
 * touch) and one stopwatch.
 */
package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.zennetec.analytics.Dimension;
import com.zennetec.analytics.internal.layers.detection.action.broadcasts.ActionEvent;
import com.zennetec.analytics.internal.layers.detection.action.broadcasts.ExcludedTouchListener;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts.AndroidTouchEventResult;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts.TouchEventData;
import com.zennetec.analytics.internal.layers.detection.base.BaseDetectionLayer;
import com.zennetec.analytics.internal.layers.detection.base.BaseWindowListener;
import com.zennetec.analytics.internal.layers.detection.base.ActivityCallbacks;
import com.zennetec.analytics.internal.layers.detection.base.DetectionWrapper;
import com.zennetec.analytics.internal.layers.detection.menu.broadcasts.MenuItemEvent;
import com.zennetec.analytics.internal.layers.detection.screen_change.broadcasts.ScreenChangeBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkSessionView;
import com.zennetec.analytics.internal.layers.network.KeyValues;
import com.zennetec.analytics.internal.layers.network.configs.NetworkConfig;
import com.zennetec.analytics.internal.utils.ErrorReporter;
import com.zennetec.analytics.internal.utils.AppLogger;
import com.zennetec.analytics.internal.utils.CollectionUtils;
import com.zennetec.analytics.internal.utils.CollectionUtils2;
import com.zennetec.analytics.internal.utils.HandlerUtils;
import com.zennetec.analytics.internal.utils.Stopwatch;
import com.zennetec.analytics.internal.utils.StringUtils2;
import com.zennetec.analytics.internal.utils.ViewType;
import com.zennetec.analytics.internal.utils.ViewUtils;
import com.zennetec.analytics.internal.utils.broadcasts.BroadcastBus;
import com.zennetec.analytics.internal.utils.functional.Transform;
import com.zennetec.analytics.legacy.AnalyticsFacade;

import kotlin.jvm.functions.Function0;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class TouchGestureActionDetector extends BaseDetectionLayer {
    public static final String TAG = "";
    /**
     * Tag of the latest screen change, null until one arrives; uploadBitmap matches it against
     * config entry keys, and while it is null only entries with a null or empty key match.
     */
    private String currentScreen;
    /**
     * Assigned only in createCallbacks; the touch handlers read its root views for hit-testing, so
     * createCallbacks must run before touch results arrive.
     */
    private BaseWindowListener viewHelper;
    /**
     * Last menu broadcast; the next actionable touch becomes a menu action and clears it, and
     * while it is set getTouchBounds does not climb to clickable ancestors.
     */
    private MenuItemEvent currentMenu;
    /**
     * Decides per view and gesture whether a touch stays reportable; see applyTouchDisposition.
     */
    private TouchDispositionResolver dispositionResolver = new TouchDispositionResolver(TouchDisposition.DEFAULT);
    /**
     * Restarted by both createBitmapTextProvider and uploadBitmap, so each logged duration covers
     * only the call that last restarted it.
     */
    Stopwatch stopwatch = new Stopwatch();
    private final DetectionWrapper detectionContext;

    public TouchGestureActionDetector(BroadcastBus broadcastBus, DetectionWrapper detectionContext) {
        super(broadcastBus);
        this.detectionContext = detectionContext;
    }

    /**
     * Maps the Y coordinate of the pointer that triggered the event to a list position and returns
     * null when findPositionAtY gives a negative result, so touches off any row yield no action.
     */
    private ActionEvent createListItemAction(MotionEvent motionEvent, View view) {
        AbsListView absListView = (AbsListView) view;
        int findPositionAtY = ViewUtils.findPositionAtY(absListView, (short) (int) motionEvent.getY(motionEvent.getActionIndex()));
        String indexDescription = ViewUtils.getIndexDescription(absListView, false, ViewUtils.listOf(AbsListView.class));
        if (findPositionAtY < 0) {
            return null;
        }
        // Locale.US keeps the position digits unlocalized in the formatted value.
        return new ActionEvent(ExcludedTouchListener.LIST_ITEM_CLICK, String.format(Locale.US, CollectionUtils2.decodeString(""), Integer.valueOf(findPositionAtY)), indexDescription, view, Arrays.asList(new Object[]{AbsListView.class}));
    }

    /**
     * Returns the given text when it is non-empty; otherwise it invokes the image provider for the
     * view's compound drawable or background right away, so hashing and any upload happen during
     * this call, and it returns null when the view has no visible drawable.
     */
    private String resolveLabel(View view, String str) {
        if (!StringUtils2.isEmpty(str)) {
            return str;
        }
        Function0<String> findImageProvider = findImageProvider(view);
        if (findImageProvider != null) {
            return findImageProvider.invoke();
        }
        return null;
    }

    /**
     * Chooses which view's screen rectangle stands for the touch, and only when bounds capture is
     * enabled. Outside menus a TabWidget narrows to the tab containing the touched view, a labeled
     * view is kept, and anything else climbs to the nearest clickable, then touchable, ancestor,
     * falling back to the touched view. Inside a pending menu or popup only an AbsListView is
     * narrowed, to its row.
     */
    private Rect getTouchBounds(View view, View view2) {
        if (NetworkConfig.getInstance().isBoundsCaptureEnabled()) {
            try {
                boolean z = this.currentMenu != null;
                if (!ViewUtils.isPopupOrOverflowMenuView(view2) && !z) {
                    if (view2 instanceof TabWidget) {
                        view2 = ViewUtils.findChildContaining((ViewGroup) view2, view);
                    } else if (!ViewUtils.isOfViewType(ViewType.LABELED_VIEW, view2)) {
                        view2 = ViewUtils.findClickableAncestor(view);
                        if (view2 == null) {
                            view2 = ViewUtils.findTouchableAncestor(view);
                            if (view2 == null) {
                                view2 = view;
                            }
                        }
                    }
                } else if (z && (view2 instanceof AbsListView)) {
                    view2 = ViewUtils.findChildContaining((ViewGroup) view2, view);
                }
                Rect gs = ViewUtils.getScreenRect(view2);
                AppLogger.logFormatted(1, CollectionUtils2.decodeString(""), ViewUtils.describeView(view2));
                // The screen rectangle goes through rotateRect before it is returned; any
                // exception in the lookup yields null bounds instead of failing the action.
                return ViewUtils.rotateRect(gs);
            } catch (Exception unused) {
                return null;
            }
        }
        return null;
    }

    /**
     * Builds a 72-byte image fingerprint: 64 grayscale samples followed by an
     * 8-byte bit mask marking fully transparent samples.
     */
    public static byte[] computeImageHash(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // Zero-sized bitmaps cannot be scaled into a grid, so they produce no fingerprint.
        if (bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
            AppLogger.logAtLevel(2, CollectionUtils2.decodeString(""));
            return null;
        }
        // Both grids hold 64 cells, so the 64 gray bytes plus an 8-byte mask always fill 72 bytes;
        // the grid whose getRatio is closer to width over height is used, and a tie selects the 16
        // by 4 grid because of the negated comparison.
        double width = ((double) bitmap.getWidth()) / ((double) bitmap.getHeight());
        Dimension dimension = new Dimension(8, 8);
        Dimension dimension2 = new Dimension(16, 4);
        if (!(Math.abs(width - dimension.getRatio()) < Math.abs(width - dimension2.getRatio()))) {
            dimension = dimension2;
        }
        Bitmap scaleBitmap = scaleBitmap(bitmap, dimension, true);
        byte[] bArr = new byte[72];
        // Grayscale pass: with saturation zero, red equals the gray level, and the white fill
        // turns transparent regions white. Samples are stored row-major at y times width plus x,
        // and values above 127 become negative bytes with their bits kept.
        for (int i = 0; i < scaleBitmap.getHeight(); i++) {
            for (int i2 = 0; i2 < scaleBitmap.getWidth(); i2++) {
                bArr[(scaleBitmap.getWidth() * i) + i2] = (byte) Color.red(scaleBitmap.getPixel(i2, i));
            }
        }
        // The second pass draws without the filter or white fill, so the alpha channel shows which
        // samples were fully transparent.
        Bitmap scaleBitmap2 = scaleBitmap(bitmap, dimension, false);
        for (int i3 = 0; i3 < scaleBitmap2.getHeight(); i3++) {
            for (int i4 = 0; i4 < scaleBitmap2.getWidth(); i4++) {
                if (Color.alpha(scaleBitmap2.getPixel(i4, i3)) == 0) {
                    // For example, sample index 10 sets byte 64 plus 10 divided by 8, which is
                    // byte 65, with bit 1 shifted left by 7 minus 2, which is 0x20, so the mask is
                    // read most significant bit first.
                    int width2 = (scaleBitmap2.getWidth() * i3) + i4;
                    int i5 = 64 + (width2 / 8);
                    bArr[i5] = (byte) (bArr[i5] | (1 << (7 - (width2 % 8))));
                }
            }
        }
        return bArr;
    }

    /**
     * ALLOW leaves the reportable flag as it is, BLOCK always clears it, and any other disposition
     * clears it only when the touch data says the event was not consumed. This method never sets
     * the flag to true. The view may be null when no view was found under the touch.
     */
    private void applyTouchDisposition(AndroidTouchEventResult event, View view) {
        TouchDisposition disposition = dispositionResolver.resolve(view, event.getGestureType());
        boolean consumed = event.getTouchData().isConsumed();
        AppLogger.logFormatted(1, CollectionUtils2.decodeString(""), disposition.name(), consumed);
        switch (disposition) {
            case ALLOW:
                break;
            case BLOCK:
                event.setReportable(false);
                break;
            default:
                if (!consumed) {
                    event.setReportable(false);
                }
                return;
        }
    }

    /**
     * Only an EditText or ImageView inside an image group gets an action; other children give
     * null, so createTouchActionForView reports nothing for them. When the label resolves to an
     * empty string, findFallbackText hashes the group's second ImageView instead.
     */
    private ActionEvent createImageGroupAction(View view, ViewGroup viewGroup) {
        if (!(view instanceof EditText) && !(view instanceof ImageView)) {
            return null;
        }
        // A new list copies the action types so that adding ImageView does not change the list
        // returned by getActionTypes.
        List arrayList = new ArrayList<>(ViewUtils.getActionTypes());
        arrayList.add(ImageView.class);
        Object value = resolveValue(getViewLabel(view), str -> findFallbackText(viewGroup, str));
        return new ActionEvent(ExcludedTouchListener.CLICK, value, ViewUtils.getIndexDescription(view, true, arrayList), view, CollectionUtils.appendAll(ViewUtils.getActionTypes(), ImageView.class));
    }

    /**
     * Called from findFallbackText through HandlerUtils.callOnMain so that the view tree is walked
     * on the main thread.
     */
    private static List findImageViews(ViewGroup viewGroup) {
        return ViewUtils.findAllOfType(viewGroup, ImageView.class);
    }

    /**
     * Runs when a lazy image label is invoked. It hashes and Base64-encodes the bitmap, saves the
     * bitmap as png under a path built from the endpoint and the entry value for each config entry
     * whose key fits the current screen and whose values contain the hash, and returns the hash
     * formatted as text. It returns null when no hash can be built, there is no SDK component, or
     * any step throws. An IOException also stops the loop over the remaining entries.
     */
    private String uploadBitmap(Bitmap bitmap) {
        try {
            this.stopwatch.restart();
            byte[] computeImageHash = computeImageHash(bitmap);
            if (computeImageHash == null) {
                return null;
            }
            String encodeToString = Base64.encodeToString(computeImageHash, 0);
            AppLogger.logFormatted(1, CollectionUtils2.decodeString(""), encodeToString);
            SdkSessionView sdkSessionView = AnalyticsFacade.sdkComponent;
            if (sdkSessionView == null) {
                return null;
            }
            for (KeyValues next : NetworkConfig.getInstance().getConfigEntries()) {
                if ((this.currentScreen == null && (next.getKey() == null || next.getKey().length() <= 0)
                        || this.currentScreen != null && this.currentScreen.equals(next.getKey()))
                        && next.getValues().contains(encodeToString)) {
                    try {
                        sdkSessionView.getStore().saveBitmap(String.format(Locale.US, CollectionUtils2.decodeString(""), NetworkConfig.getInstance().getEndpoint(), next.getValue(), "png"), bitmap);
                    } catch (IOException e) {
                        ErrorReporter.logException(e, CollectionUtils2.decodeString(""));
                        return null;
                    }
                }
            }
            return String.format(CollectionUtils2.decodeString(""), encodeToString);
        } catch (Exception e) {
            ErrorReporter.logException(e, CollectionUtils2.decodeString(""));
            return null;
        } finally {
            // Recycled on every path, including the early returns, so the copy held by a provider
            // is used up by its first invocation.
            bitmap.recycle();
            AppLogger.logInfoFormatted("", CollectionUtils2.decodeString(""), this.stopwatch.elapsedMillis());
        }
    }

    /**
     * Returns the decoded default label when StringUtils2 reports the string as empty, and
     * otherwise returns it unchanged.
     */
    private static String defaultIfEmpty(String str) {
        return StringUtils2.isEmpty(str) ? CollectionUtils2.decodeString("") : str;
    }

    private void onScreenChange(ScreenChangeBroadcast screenChangeBroadcast) {
        this.currentScreen = screenChangeBroadcast.getTag();
    }

    /**
     * Stays set until the next actionable touch uses it in createAction.
     */
    private void setCurrentMenu(MenuItemEvent menuItemEvent) {
        this.currentMenu = menuItemEvent;
    }

    /**
     * Text-input actions carry a null value, so only the field's position description is recorded,
     * never its contents.
     */
    private ActionEvent createEditTextAction(View view) {
        String indexDescription = ViewUtils.getIndexDescription(view, false, ViewUtils.listOf(EditText.class));
        ExcludedTouchListener kind = ExcludedTouchListener.TEXT_INPUT;
        return new ActionEvent(kind, null, indexDescription, view, Arrays.asList(new Object[]{EditText.class}));
    }

    /**
     * Narrows the touch to the tab child that contains the touched view and appends that tab's
     * index to the widget description when indexOfChild finds it (not -1). The label comes from
     * the tab's own text or image.
     */
    private ActionEvent createTabAction(View view, TabWidget tabWidget) {
        View tab = ViewUtils.findChildContaining(tabWidget, view);
        String indexDescription = ViewUtils.getIndexDescription(tabWidget, false, ViewUtils.listOf(TabWidget.class));
        int tabIndex = ViewUtils.indexOfChild(tabWidget, tab);
        String description = tabIndex != -1 ? String.format(Locale.US, CollectionUtils2.decodeString(""), indexDescription, Integer.valueOf(tabIndex)) : indexDescription;
        return new ActionEvent(ExcludedTouchListener.CLICK, getViewLabel(tab), description, tab, Arrays.asList(new Object[]{tab.getClass()}));
    }

    /**
     * Draws the whole source into an ARGB_8888 bitmap of the grid size with filtering. Density 0
     * turns off density scaling, so the source rectangle maps exactly onto the grid. When z is
     * true, a white fill (-1) and a zero-saturation filter are applied first to give the grayscale
     * pass.
     */
    private static Bitmap scaleBitmap(Bitmap bitmap, Dimension dimension, boolean z) {
        Bitmap createBitmap = Bitmap.createBitmap(dimension.getWidth(), dimension.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        canvas.setDensity(0);
        // Flags 7 combine ANTI_ALIAS, FILTER_BITMAP and DITHER, which the setters below set again.
        Paint paint = new Paint(7);
        if (z) {
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(0.0f);
            paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
            canvas.drawColor(-1);
        }
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new Rect(0, 0, dimension.getWidth(), dimension.getHeight()), paint);
        return createBitmap;
    }

    /**
     * Uses the pending menu item's action view when it has one, and otherwise the view found under
     * the touch in the window roots. The label comes from resolveMenuItemLabel, which accepts a
     * null menu item.
     */
    private ActionEvent createMenuActionForCurrentMenu(MotionEvent motionEvent) {
        MenuItem menuItem;
        MenuItemEvent menuItemEvent = this.currentMenu;
        if (menuItemEvent == null) {
            menuItem = null;
        } else {
            menuItem = menuItemEvent.menuItem;
        }
        View view = menuItem != null && menuItem.getActionView() != null ? menuItem.getActionView()
                : ViewUtils.findViewAtEvent(motionEvent, viewHelper.getRootViews());
        return new ActionEvent(ExcludedTouchListener.CLICK, resolveMenuItemLabel(menuItem, view), ViewUtils.getIndexDescriptionDefault(view), view, ViewUtils.getActionTypes());
    }

    /**
     * Copies the bitmap as immutable at call time so that the deferred hash works on a snapshot of
     * the view or drawable as it was at the touch. The copy is recycled by the first invocation of
     * the returned provider.
     */
    private Function0<String> createBitmapTextProvider(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        this.stopwatch.restart();
        Bitmap copy = bitmap.copy(bitmap.getConfig(), false);
        AppLogger.logInfoFormatted("", CollectionUtils2.decodeString(""), this.stopwatch.elapsedMillis());
        return () -> uploadBitmap(copy);
    }

    private ActionEvent createSeekBarAction(View view) {
        String indexDescription = ViewUtils.getIndexDescription(view, false, ViewUtils.listOf(SeekBar.class));
        ExcludedTouchListener kind = ExcludedTouchListener.SLIDER_CHANGE;
        // The slider value is its current progress as a decimal string.
        String progress = Integer.toString(((SeekBar) view).getProgress());
        return new ActionEvent(kind, progress, indexDescription, view, Arrays.asList(new Object[]{SeekBar.class}));
    }

    /**
     * Prefers a non-blank title, then a lazy provider for the icon, and uses an empty string when
     * there is no menu item at all. resolveValue then passes the choice through resolveLabel, so
     * an empty result falls back to hashing the view's compound drawable or background.
     */
    private Object resolveMenuItemLabel(MenuItem menuItem, View view) {
        Object obj;
        if (menuItem != null && !StringUtils2.isBlank(menuItem.getTitle())) {
            obj = menuItem.getTitle().toString();
        } else if (menuItem != null) {
            obj = createDrawableTextProvider(menuItem.getIcon());
        } else {
            obj = "";
        }
        return resolveValue(obj, str -> resolveLabel(view, str));
    }

    /**
     * The order of the checks matters: CheckBox, RadioButton and ToggleButton subclass TextView
     * and must be matched before the plain TextView branch. Switch is handled in the final else
     * and reports the negation of isChecked, whereas CheckBox reports isChecked as it is. Any view
     * reaching the TextView branch must really be a TextView; a ClassCastException there is caught
     * and logged by onAndroidTouchResult.
     */
    private ActionEvent createGenericViewAction(View view) {
        String text;
        String indexDescription;
        ExcludedTouchListener kind;
        Object value;
        if (view instanceof CheckBox) {
            kind = ExcludedTouchListener.TOGGLE;
            text = Boolean.toString(((CheckBox) view).isChecked());
            indexDescription = ViewUtils.getIndexDescription(view, false, ViewUtils.listOf(CheckBox.class));
            value = text;
        } else if (view instanceof RadioButton) {
            kind = ExcludedTouchListener.CLICK;
            text = ((RadioButton) view).getText().toString();
            indexDescription = ViewUtils.getIndexDescriptionDefault(view);
            value = text;
        } else if (view instanceof ToggleButton) {
            kind = ExcludedTouchListener.CLICK;
            text = ((Button) view).getText().toString();
            indexDescription = ViewUtils.getIndexDescriptionDefault(view);
            value = text;
        } else if (!(view instanceof Switch)) {
            if (ViewUtils.isOfViewType(ViewType.IMAGE_VIEW, view)) {
                kind = ExcludedTouchListener.CLICK;
                value = createViewImageProvider(view);
                indexDescription = ViewUtils.getIndexDescriptionDefault(view);
            } else if (ViewUtils.isOfViewType(ViewType.MENU_ITEM_VIEW, view)) {
                kind = ExcludedTouchListener.CLICK;
                value = resolveMenuItemLabel(ViewUtils.getMenuItem(view), view);
                indexDescription = ViewUtils.getIndexDescriptionDefault(view);
            } else if (ViewUtils.isOfViewType(ViewType.IMAGE_CONTAINER, view)) {
                kind = ExcludedTouchListener.CLICK;
                // A container with exactly two image views uses the second one, a container with
                // one uses that one, and any other count gives a null value.
                List imageViews = ViewUtils.findAllOfType(view, ImageView.class);
                value = imageViews.size() == 2 ? createViewImageProvider((View) imageViews.get(1))
                        : imageViews.size() == 1 ? createViewImageProvider((View) imageViews.get(0)) : null;
                indexDescription = ViewUtils.getIndexDescriptionDefault(view);
            } else if (ViewUtils.isOfViewType(ViewType.IMAGE_HOLDER, view)) {
                kind = ExcludedTouchListener.CLICK;
                // The first image view's hash is used, and an empty result becomes the default
                // label.
                value = resolveValue(createImageProvider(ViewUtils.findFirstImageView(view)), str -> defaultIfEmpty(str));
                indexDescription = ViewUtils.getIndexDescriptionDefault(view);
            } else if (ViewUtils.isOfViewType(ViewType.LABELED_VIEW, view)) {
                kind = ExcludedTouchListener.CLICK;
                value = getViewLabel(view);
                indexDescription = ViewUtils.getIndexDescriptionDefault(view);
            } else if (!(view instanceof ImageButton)) {
                kind = ExcludedTouchListener.CLICK;
                text = ((TextView) view).getText().toString();
                indexDescription = ViewUtils.getIndexDescriptionDefault(view);
                value = text;
            } else {
                kind = ExcludedTouchListener.CLICK;
                value = createViewImageProvider(view);
                indexDescription = ViewUtils.getIndexDescriptionDefault(view);
            }
        } else {
            kind = ExcludedTouchListener.TOGGLE;
            text = Boolean.toString(!((Switch) view).isChecked());
            indexDescription = ViewUtils.getIndexDescription(view, false, ViewUtils.listOf(Switch.class));
            value = text;
        }
        return new ActionEvent(kind, value, indexDescription, view, ViewUtils.getActionTypes());
    }

    /**
     * Acts only when the label is empty: it collects the group's image views on the main thread
     * and, if there are at least two, hashes the second one now. Any failure is logged and the
     * original empty label is returned.
     */
    private String findFallbackText(ViewGroup viewGroup, String str) {
        if (StringUtils2.isEmpty(str)) {
            try {
                List callOnMain = HandlerUtils.callOnMain(() -> findImageViews(viewGroup));
                if (callOnMain.size() >= 2) {
                    return createViewImageProvider((View) callOnMain.get(1)).invoke();
                }
            } catch (Throwable th) {
                ErrorReporter.logException(th, CollectionUtils2.decodeString(""));
            }
        }
        return str;
    }

    /**
     * Applies the transform directly to a plain string label, or defers it when the
     * label is produced lazily; any other value yields null.
     */
    private Object resolveValue(Object obj, Transform<String, String> transform) {
        if (obj != null && !(obj instanceof String)) {
            if (obj instanceof Function0) {
                // The lazy label and the transform are wrapped together so the transform runs only
                // when the string is finally requested.
                return new TransformedStringSupplier(this, transform, obj);
            }
            return null;
        }
        // A null label also reaches the transform, so every transform passed here must accept
        // null.
        return transform.transform((String) obj);
    }

    /**
     * Menu and screen broadcasts only update state for later touches, while touch results are the
     * only broadcast that produces actions.
     */
    @Override
    protected void onStart() {
        super.onStart();
        subscribe(MenuItemEvent.class, menuItemEvent -> setCurrentMenu(menuItemEvent));
        subscribe(AndroidTouchEventResult.class, this::onAndroidTouchResult, 1073741823);
        subscribe(ScreenChangeBroadcast.class, screenChangeBroadcast -> onScreenChange(screenChangeBroadcast));
    }

    /**
     * A pending menu takes precedence over everything and is cleared after one use. A missing
     * dispatched view, or one that is a ViewGroup, is replaced by the view found at the event
     * position in the window roots. Popup and overflow menu views skip the disposition check. For
     * other touches the disposition is applied before the null check, so even touches with no view
     * can be marked unreportable.
     */
    protected ActionEvent createAction(AndroidTouchEventResult event) {
        TouchEventData touchData = event.getTouchData();
        MotionEvent motionEvent = touchData.getMotionEvent();
        if (currentMenu != null) {
            ActionEvent createMenuActionForCurrentMenu = createMenuActionForCurrentMenu(motionEvent);
            currentMenu = null;
            return createMenuActionForCurrentMenu;
        }
        View view = touchData.getDispatchedView();
        if (view == null) {
            view = ViewUtils.findViewAtEvent(motionEvent, viewHelper.getRootViews());
        } else if (view instanceof ViewGroup) {
            view = ViewUtils.findViewAtEvent(motionEvent, viewHelper.getRootViews());
        }
        if (ViewUtils.isPopupOrOverflowMenuView(view)) {
            return createMenuActionForCurrentMenu(motionEvent);
        }
        applyTouchDisposition(event, view);
        if (view == null) {
            return null;
        }
        return createTouchActionForView(view, event, motionEvent);
    }

    /**
     * The drawable is turned into a bitmap now, while hashing and any upload wait until the
     * provider is invoked.
     */
    public Function0<String> createDrawableTextProvider(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        return createBitmapTextProvider(ViewUtils.toBitmap(drawable));
    }

    /**
     * Invalid results are ignored, and non-actionable ones only get a disposition from the view
     * under the touch. For actionable ones, the bounds that createTouchActionForView stored on the
     * event are copied onto the action before it is published. Exceptions are logged and not
     * rethrown, so a failure never reaches the broadcast bus.
     */
    public void onAndroidTouchResult(AndroidTouchEventResult event) {
        if (!event.isValid()) {
            return;
        }
        if (!event.isActionable()) {
            applyTouchDisposition(event, ViewUtils.findViewAtEvent(event.getTouchData().getMotionEvent(), this.viewHelper.getRootViews()));
            return;
        }
        try {
            ActionEvent createAction = createAction(event);
            if (createAction != null) {
                createAction.setBounds(event.getBounds());
                publish(createAction);
                return;
            }
            AppLogger.logInfoFormatted("", CollectionUtils2.decodeString(""));
        } catch (Exception e) {
            ErrorReporter.logException(e, CollectionUtils2.decodeString(""));
        }
    }

    /**
     * Computes bounds first and stores them on the event, then tests the touchable ancestor from
     * the most specific widget kinds to the generic ones; the first match wins. If neither the
     * ancestor nor the touched view is an action type, only a TextView still produces an action,
     * and anything else yields null.
     */
    protected ActionEvent createTouchActionForView(View view, AndroidTouchEventResult event, MotionEvent motionEvent) {
        View touchable = ViewUtils.findTouchableAncestor(view);
        event.setBounds(getTouchBounds(view, touchable));
        if (touchable instanceof SeekBar) {
            return createSeekBarAction(touchable);
        }
        if (touchable instanceof AbsListView) {
            return createListItemAction(motionEvent, touchable);
        }
        if (touchable instanceof TabWidget) {
            return createTabAction(view, (TabWidget) touchable);
        }
        if (ViewUtils.isOfViewType(ViewType.IMAGE_GROUP, touchable)) {
            return createImageGroupAction(view, (ViewGroup) touchable);
        }
        if (touchable instanceof EditText) {
            return createEditTextAction(touchable);
        }
        if (ViewUtils.isActionType(touchable)) {
            return createGenericViewAction(touchable);
        }
        if (ViewUtils.isActionType(view)) {
            return createGenericViewAction(view);
        }
        if (view instanceof TextView) {
            return createGenericViewAction(view);
        }
        return null;
    }

    /**
     * Captures the view's bitmap now and returns null for a null view; whether the provider is
     * null when the capture fails depends on createBitmapTextProvider.
     */
    public Function0<String> createViewImageProvider(View view) {
        if (view == null) {
            return null;
        }
        return createBitmapTextProvider(ViewUtils.captureBitmap(view));
    }

    /**
     * Creating the callbacks also assigns viewHelper, so calling this again replaces the window
     * listener the touch handlers use.
     */
    @Override
    public ActivityCallbacks[] createCallbacks() {
        return new ActivityCallbacks[]{viewHelper = new BaseWindowListener(detectionContext)};
    }

    /**
     * Tries the TextView's compound drawables in the order getCompoundDrawables returns them
     * (left, top, right, bottom) and takes the first visible one, then falls back to the view
     * background. It returns null when none is visible.
     */
    public Function0<String> findImageProvider(View view) {
        if (view == null) {
            return null;
        }
        if (view instanceof TextView) {
            for (Drawable drawable : ((TextView) view).getCompoundDrawables()) {
                if (ViewUtils.isDrawableVisible(drawable)) {
                    return createDrawableTextProvider(drawable);
                }
            }
        }
        Drawable background = view.getBackground();
        if (ViewUtils.isDrawableVisible(background)) {
            return createDrawableTextProvider(background);
        }
        return null;
    }

    /**
     * Returns a String when the view has non-empty text, and otherwise a lazy image provider or
     * null. Callers pass the result through resolveValue or use it directly as an action value.
     */
    public Object getViewLabel(View view) {
        String viewText = ViewUtils.getFirstNonEmptyText(view);
        return StringUtils2.isEmpty(viewText)
                ? createImageProvider(ViewUtils.findFirstImageView(view)) : viewText;
    }

    /**
     * Null-safe entry point for the image-view lookups, which may find no ImageView.
     */
    public Function0<String> createImageProvider(ImageView imageView) {
        if (imageView == null) {
            return null;
        }
        return createViewImageProvider(imageView);
    }
}
