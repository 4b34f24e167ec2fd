package embedded.pager

import androidx.viewpager.widget.ViewPager
import com.zennetec.mobilesky.ui.documents.templates.embedded.BasicEmbeddedTemplateModel
import app.docs.DocumentFragment
import app.docs.TemplatePagerAdapter

/**
 * Bridges [ViewPager] page-selection events with screen-rotation policy.
 *
 * When the user moves to a page, this listener resolves the [BasicEmbeddedTemplateModel]
 * for the selected position and delegates to [RotationVisibilityManager], which picks the
 * rotation behaviour based on the template type.
 *
 * Must receive the [DocumentFragment] and [TemplatePagerAdapter] via [attachPager] before
 * any page-selection events are delivered.
 *
 * @param rotationVisibilityManager Policy enforcer responsible for applying the rotation behaviour.
 */
class PagerVisibilityListener(private val rotationVisibilityManager: RotationVisibilityManager) :
    ViewPager.OnPageChangeListener {

    /**
     * Both lateinit fields are set in attachPager; a page event before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pagerAdapter: TemplatePagerAdapter
    private lateinit var parentFragment: DocumentFragment
    private var currentTemplateModel: BasicEmbeddedTemplateModel? = null

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

    override fun onPageSelected(position: Int) {
        // Remembers the selected model; only this method writes the field, attachPager does not.
        currentTemplateModel = pagerAdapter.getModel(position)
        // The fragment's homeAsUpEnabled flag decides whether rotation may change.
        rotationVisibilityManager.applyRotationPolicy(isParentFragmentVisible(), currentTemplateModel, parentFragment)
    }

    override fun onPageScrollStateChanged(state: Int) = Unit

    /**
     * Treats the up-navigation flag as the visibility signal that gates the rotation policy.
     */
    private fun isParentFragmentVisible() = parentFragment.homeAsUpEnabled

    fun attachPager(
        parentFragment: DocumentFragment,
        pagerAdapter: TemplatePagerAdapter,
        currentTemplateModel: BasicEmbeddedTemplateModel?
    ) {
        this.parentFragment = parentFragment
        this.pagerAdapter = pagerAdapter
        // Applies the policy once for the initial page, since no selection event fires for it.
        rotationVisibilityManager.applyRotationPolicy(isParentFragmentVisible(), currentTemplateModel, parentFragment)
    }
}
