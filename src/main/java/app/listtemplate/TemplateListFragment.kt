/*
 * Runs a list template as a child segment inside a parent fragment. The toolbar, tab and header
 * hooks of ListTemplateFragment are left empty, and a segment layout is inflated in their place.
 * initAdapter gets its ListTemplateViewModel from the parent's store under a key built from the
 * document id and ordinal, so the parent can keep one view model per segment. The factories pack
 * all inputs into the arguments with IS_EMBEDDED set, and they pass the template listener
 * directly.
 */
package app.listtemplate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.res.R
import com.zennetec.mobilesky.databinding.FragmentListSegmentBinding
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.list.ListTemplateModel
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import org.parceler.Parcels

/**
 * [ListTemplateFragment] embedded in a parent fragment.
 */
internal class TemplateListFragment : ListTemplateFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView. The container getters below use !!, so
     * calling them outside that window throws a NullPointerException.
     */
    private var binding: FragmentListSegmentBinding? = null

    /**
     * Null when the fragment was made through newInstanceWithoutTemplate.
     */
    val templateModel: ListTemplateModel?
        get() = Parcels.unwrap(arguments?.getParcelable("TEMPLATE_MODEL"))

    override fun bindTabs(tabs: List<String>?) {
        // Does not apply
    }

    override fun bindTab(position: Int, tabName: String?) {
        // Does not apply
    }

    override fun removeTabsFrom(position: Int) {
        // Does not apply
    }

    override fun bindHeaderGroup(listTemplate: ListTemplateModel?) {
        // Does not apply
    }

    override fun selectTab(position: Int) {
        // Does not apply
    }

    override fun setupHeaderAdapter() {
        // Does not apply
    }

    override fun setToolbarTitle(title: String?) {
        // Does not apply
    }

    override fun setupToolbar() {
        // Does not apply
    }

    override fun setupTabs() {
        // Does not apply
    }

    /**
     * For example, a document id "doc7" with ordinal 2 gives the key "doc7-2". Two segments with
     * the same id and ordinal therefore share one view model.
     */
    override fun initAdapter() {
        val parentFragment = parentFragment
        // Share the view model through the parent fragment, keyed by document and list state
        val viewModel = parentFragment?.run {
            (getDocumentId2() ?: templateModel?.id)
                ?.let { "$it-$ordinal" }
                ?.let { key ->
                    ViewModelProvider(
                        viewModelStore, viewModelFactory
                    ).get(key, ListTemplateViewModel::class.java)
                }
        }

        // If there is no parent or no id to build a key, the view model is scoped to this fragment
        // alone. It is then not shared and is cleared along with this fragment.
        listViewModel = viewModel ?: ViewModelProvider(this, viewModelFactory).get(
            ListTemplateViewModel::class.java
        )
    }

    override fun getEmptyContainer(): FrameLayout = binding!!.emptyStateItemViewContainer

    override fun getFooterContainer(): LinearLayout = binding!!.footerContainer

    override fun getRecyclerView(): RecyclerView = binding!!.recyclerView

    override fun getSwipeRefresh(): SwipeRefreshLayout = binding!!.swipeRefreshLayout

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // DataBindingUtil.inflate is generic, so the result is cast to the segment binding type.
        binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater, R.layout.fragment_list_segment, container, false
        ) as FragmentListSegmentBinding
        // Reads listViewModel, which initAdapter assigns, so initAdapter has to run before the
        // view is created.
        binding!!.filter = listViewModel
        binding!!.stateData = headerState
        // Setting the view lifecycle owner lets the LiveData bindings update and then stop when
        // the view is destroyed.
        binding!!.lifecycleOwner = viewLifecycleOwner

        setupRecyclerViews(true)
        setupSwipeRefresh()
        initFooter()
        observeViewModel()

        // Views are bound only on first creation. After a configuration change, the retained view
        // model keeps its existing data instead of being bound again.
        if (savedInstanceState == null) {
            bindViews()
        }

        // Retry always binds again, even on a restored view.
        binding!!.toolbarInclude.retryButton.setOnClickListener {
            bindViews()
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Unbinding and clearing the reference keeps no destroyed view hierarchy alive after
        // onDestroyView.
        binding?.unbind()
        binding = null
    }

    /**
     * An overload with named parameters, separate from Fragment.setArguments(Bundle).
     */
    private fun setArguments(
        documentId: String,
        parentParamValues: List<ParamValue<*>>?,
        documentContext: String?,
        previousDocumentId: String?,
        templateModel: ListTemplateModel?,
        isDynamic: Boolean,
        ordinal: Int,
        tempListener: BaseTemplateModel.TemplateListener,
        offlineDataSourceDocumentCacheKey: String?
    ) {
        safeArguments = Bundle().apply {
            putString("DOCUMENT_ID", documentId)
            putParcelable("DOCUMENT_PARAMS", ParamValue.wrapParcelList(parentParamValues))
            putString("DOCUMENT_CONTEXT", documentContext)
            putString("PREVIOUS_DOCUMENT_ID", previousDocumentId)
            putParcelable("TEMPLATE_MODEL", Parcels.wrap(templateModel))
            // IS_STATIC is true exactly when a template model is supplied. IS_EMBEDDED is always
            // true for this class.
            putBoolean("IS_STATIC", templateModel != null)
            putBoolean("ARG_IS_DYNAMIC", isDynamic)
            putInt("ARG_ORDINAL", ordinal)
            putBoolean("IS_EMBEDDED", true)
            putString("OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY", offlineDataSourceDocumentCacheKey)
        }
        // The listener is set directly and is not saved in the bundle.
        setTemplateListener(tempListener)
    }

    companion object Factory {

        /**
         * listTemplateModel has a default but comes before a required parameter, so Kotlin callers
         * that leave it out must name the arguments that follow it.
         */
        @JvmStatic
        fun newInstance(
            documentId: String,
            parentParamValues: List<ParamValue<*>>?,
            documentContext: String?,
            previousDocumentId: String?,
            isDynamic: Boolean,
            ordinal: Int,
            tempListener: BaseTemplateModel.TemplateListener,
            listTemplateModel: ListTemplateModel? = null,
            offlineDataSourceDocumentCacheKey: String?
        ): TemplateListFragment {
            return TemplateListFragment().apply {
                setArguments(
                    documentId = documentId,
                    parentParamValues = parentParamValues,
                    documentContext = documentContext,
                    previousDocumentId = previousDocumentId,
                    templateModel = listTemplateModel,
                    isDynamic = isDynamic,
                    ordinal = ordinal,
                    tempListener = tempListener,
                    offlineDataSourceDocumentCacheKey = offlineDataSourceDocumentCacheKey
                )
            }
        }

        /**
         * No template model is passed, so IS_STATIC is false. initAdapter then needs
         * getDocumentId2 to build a shared view model key.
         */
        @JvmStatic
        fun newInstanceWithoutTemplate(
            documentId: String,
            parentParamValues: List<ParamValue<*>>?,
            documentContext: String?,
            previousDocumentId: String?,
            isDynamic: Boolean,
            ordinal: Int,
            tempListener: BaseTemplateModel.TemplateListener,
            offlineDataSourceDocumentCacheKey: String?
        ): TemplateListFragment =
            newInstance(
                documentId = documentId,
                parentParamValues = parentParamValues,
                documentContext = documentContext,
                previousDocumentId = previousDocumentId,
                isDynamic = isDynamic,
                ordinal = ordinal,
                tempListener = tempListener,
                offlineDataSourceDocumentCacheKey = offlineDataSourceDocumentCacheKey
            )
    }
}
