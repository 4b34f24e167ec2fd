/*
 * Gathers the views of a custom map UI from whichever of two bindings is present, a fragment
 * layout or a list item layout, so callers use one set of fields for either. Construction resolves
 * every view, wraps the map view in a MapViewAdapter and builds an information dialog from the
 * resolved context. It then registers the map listener and chains the accessibility traversal
 * order. Afterwards, setAccessibilityHidden switches screen-reader visibility of the title, image
 * and footer views, and hasContext reports the accessibility check on the context.
 */
package app.zalbebex

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.core2.StringIds
import app.custommap.MapViewController
import app.databinding2.LayoutListBinding
import app.databinding2.MapFragmentBinding
import app.res.ResourceIds3
import app.res.StyleIds2
import app.upload2.isAccessibilityServiceEnabled

class ParameterCustomMapItemViews(
    itemBinding: LayoutListBinding?,
    fragmentBinding: MapFragmentBinding?,
    mapViewListener: MapEventListener,
) {
    // UI components
    private val layout: ConstraintLayout? = resolveLayout(itemBinding, fragmentBinding)
    /**
     * Always holds a MapViewAdapter, even when neither binding is present; in that case the
     * adapter wraps a null map view.
     */
    val mapController: MapViewController? = resolveMapController(itemBinding, fragmentBinding)
    val carouselRecycler: RecyclerView? = resolveCarouselRecycler(itemBinding, fragmentBinding)
    /**
     * Must stay declared above dialog. Kotlin runs property initializers in declaration order, so
     * if context moved below dialog, createDialog would see null and dialog would always be null.
     */
    val context: Context? = resolveContext(itemBinding, fragmentBinding)
    val imageView: ImageView? = resolveImageView(itemBinding, fragmentBinding)
    val headerView: View? = resolveHeaderView(itemBinding, fragmentBinding)
    val floorSwitcherRecycler: RecyclerView? = resolveFloorSwitcherRecycler(itemBinding, fragmentBinding)
    val selectedItemsRecycler: RecyclerView? = resolveSelectedItemsRecycler(itemBinding, fragmentBinding)
    val primaryButton: AppCompatButton? = resolvePrimaryButton(itemBinding, fragmentBinding)
    val secondaryButton: AppCompatButton? = resolveSecondaryButton(itemBinding, fragmentBinding)
    private val titleView: TextView? = resolveTitleView(itemBinding, fragmentBinding)
    private val footerView: View? = resolveFooterView(itemBinding, fragmentBinding)

    /**
     * Built once at construction and null when no context resolves. This class only builds the
     * dialog; it never shows it.
     */
    val dialog: AlertDialog? = createDialog()

    /**
     * Runs after every property initializer above it, so all views and the map controller are
     * already resolved when the listener is added and the traversal chain is linked.
     */
    init {
        mapController?.addListener(mapViewListener)
        linkAccessibilityOrder()
    }

    // Chains the accessibility traversal order: primary, secondary, title, image, footer
    private fun linkAccessibilityOrder() {
        // Each link is set only when both views exist. For example, if titleView is null, neither
        // the title-after-secondary link nor the image-after-title link is made, so the image is
        // no longer placed after the secondary button.
        primaryButton?.let { secondaryButton?.setAccessibilityTraversalAfter(it.id) }
        secondaryButton?.let { titleView?.setAccessibilityTraversalAfter(it.id) }
        titleView?.let { imageView?.setAccessibilityTraversalAfter(it.id) }
        imageView?.let { footerView?.setAccessibilityTraversalAfter(it.id) }
    }

    // UI resolvers: each picks the fragment binding's view when present, else the item binding's
    private fun hasFragmentBinding(fragmentBinding: MapFragmentBinding?) = fragmentBinding != null

    /**
     * The two layouts name matching views differently. For example, the secondary button is
     * secondaryButton in the fragment layout but footerButton in the item layout, and the title is
     * footerText versus emptyView. When both bindings are null, every resolver except
     * resolveMapController returns null.
     */
    private fun resolvePrimaryButton(itemBinding: LayoutListBinding?, fragmentBinding: MapFragmentBinding?) =
        when (hasFragmentBinding(fragmentBinding)) {
            true -> fragmentBinding?.actionButton
            false -> itemBinding?.actionButton
        }

    private fun resolveTitleView(itemBinding: LayoutListBinding?, fragmentBinding: MapFragmentBinding?) =
        when (hasFragmentBinding(fragmentBinding)) {
            true -> fragmentBinding?.footerText
            false -> itemBinding?.emptyView
        }

    private fun resolveHeaderView(itemBinding: LayoutListBinding?, fragmentBinding: MapFragmentBinding?) =
        when (hasFragmentBinding(fragmentBinding)) {
            true -> fragmentBinding?.divider
            false -> itemBinding?.divider
        }

    private fun resolveFloorSwitcherRecycler(itemBinding: LayoutListBinding?, fragmentBinding: MapFragmentBinding?) =
        when (hasFragmentBinding(fragmentBinding)) {
            true -> fragmentBinding?.listView
            false -> itemBinding?.itemList
        }

    private fun resolveCarouselRecycler(itemBinding: LayoutListBinding?, fragmentBinding: MapFragmentBinding?) =
        when (hasFragmentBinding(fragmentBinding)) {
            true -> fragmentBinding?.secondaryList
            false -> itemBinding?.secondList
        }

    private fun resolveContext(itemBinding: LayoutListBinding?, fragmentBinding: MapFragmentBinding?) =
        when (hasFragmentBinding(fragmentBinding)) {
            // The context comes from the chosen binding's root view, so the dialog and the
            // accessibility check use that layout's context.
            true -> fragmentBinding?.root?.context
            false -> itemBinding?.root?.context
        }

    /**
     * The chosen map view may be null but is always wrapped, so this resolver never returns null.
     */
    private fun resolveMapController(itemBinding: LayoutListBinding?, fragmentBinding: MapFragmentBinding?) =
        MapViewAdapter(
            when (hasFragmentBinding(fragmentBinding)) {
                true -> fragmentBinding?.mapView
                false -> itemBinding?.mapView
            }
        )

    private fun resolveFooterView(itemBinding: LayoutListBinding?, fragmentBinding: MapFragmentBinding?) =
        when (hasFragmentBinding(fragmentBinding)) {
            true -> fragmentBinding?.overlay
            false -> itemBinding?.overlay
        }

    private fun resolveImageView(itemBinding: LayoutListBinding?, fragmentBinding: MapFragmentBinding?) =
        when (hasFragmentBinding(fragmentBinding)) {
            true -> fragmentBinding?.badgeImage
            false -> itemBinding?.imageView
        }

    private fun resolveSecondaryButton(itemBinding: LayoutListBinding?, fragmentBinding: MapFragmentBinding?) =
        when (hasFragmentBinding(fragmentBinding)) {
            true -> fragmentBinding?.secondaryButton
            false -> itemBinding?.footerButton
        }

    private fun resolveSelectedItemsRecycler(itemBinding: LayoutListBinding?, fragmentBinding: MapFragmentBinding?) =
        when (hasFragmentBinding(fragmentBinding)) {
            true -> fragmentBinding?.tertiaryList
            false -> itemBinding?.footerList
        }

    private fun resolveLayout(itemBinding: LayoutListBinding?, fragmentBinding: MapFragmentBinding?) =
        when (hasFragmentBinding(fragmentBinding)) {
            true -> fragmentBinding?.headerLayout
            false -> itemBinding?.headerLayout
        }

    // UI methods
    fun setAccessibilityHidden(showingSelectedFloorsModal: Boolean) {
        // True hides the footer, title and image from accessibility services, for example while a
        // selected-floors modal covers them; false makes them important again. The primary and
        // secondary buttons are left unchanged in both cases.
        if (showingSelectedFloorsModal){
            footerView?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            titleView?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            imageView?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        } else {
            footerView?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            titleView?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            imageView?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }
    }

    /**
     * False when no context was resolved; otherwise the result of isAccessibilityServiceEnabled on
     * that context.
     */
    fun hasContext(): Boolean = context?.isAccessibilityServiceEnabled() == true

    private fun dismissDialog(dialogInterface: DialogInterface, which: Int) {
        dialogInterface.dismiss()
    }

    /**
     * Each call builds a new dialog with the alert dialog theme, a title, a message and a single
     * positive button that only dismisses it. Returns null when there is no context.
     */
    fun createDialog(): AlertDialog? = context?.let { context ->
        AlertDialog.Builder(context, StyleIds2.alertDialogTheme).create().apply {
            setTitle(ResourceIds3.customMapDialogTitle)
            // The message and button label are resolved as strings through the dialog's own
            // context, while the title is passed as a resource id.
            setMessage(this.context.getString(ResourceIds3.customMapDialogMessage))
            setButton(DialogInterface.BUTTON_POSITIVE, this.context.getString(StringIds.positiveButtonLabel)) { dialogInterface, which ->
                dismissDialog(dialogInterface, which)
            }
        }
    }
}
