/*
 * Shows a bottom sheet listing the source buttons of a Sources value passed in through safe
 * arguments, and turns a clicked link into in-app navigation. newInstance stores the Sources under
 * "KEY_SOURCE", onAttach injects the dependencies, and onCreateView reads that key back to fill
 * the title and the ActionButtonAdapter. A link click resolves the URL on an IO thread through
 * LinkManager and hands the result to DeepLinkNavigator on the main thread. Each subscription is
 * kept in disposables, which is cleared together with the binding when the view is destroyed.
 */
package com.zennetec.mobilesky.ui.search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zennetec.mobilesky.SkyNowApp
import com.zennetec.mobilesky.deeplink.DeepLinkNavigator
import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuListener
import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStack
import com.zennetec.mobilesky.utils.LinkManager
import com.zennetec.mobilesky.utils.LinkManager.LinkHandlingResult
import com.zennetec.sdk.rest.models.general.Link
import com.zennetec.sdk.rest.models.general.UrlModel
import com.zennetec.sdk.rest.models.sgv.Sources
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.state.ThemeColors
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.safeargs.SafeArgsBottomSheetFragment
import javax.inject.Inject
import app.ui2.MenuSource
import timber.log.Timber
import app.navigation3.observeViewForLayout
import app.res.StringIds
import app.res.StyleIds
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.databinding2.SettingsBinding

/** Bottom sheet that lists the source buttons of a [Sources] item. */
class SearchActionSheetFragment : SafeArgsBottomSheetFragment(), DynamicMenuListener,
    ActionButtonAdapter.OnActionClickListener {

    @Inject
    lateinit var themeColors: ThemeColors

    @Inject lateinit var linkHandlingResultRouter: DeepLinkNavigator
    @Inject lateinit var linkManager: LinkManager

    /**
     * Set in onCreateView and reset to null in onDestroyView, so it is non-null only while the
     * view exists.
     */
    private var binding: SettingsBinding? = null

    /**
     * Holds the link-handling subscriptions from openUrl; clearing it in onDestroyView drops
     * pending navigation for a view that is gone.
     */
    private var disposables = CompositeDisposable()

    companion object {
        fun newInstance(sources: Sources): SearchActionSheetFragment {
            val fragment = SearchActionSheetFragment()
            val model = Bundle()
            // onCreateView must read the same key; otherwise sources is null there and neither the
            // title nor the list is filled.
            model.putParcelable("KEY_SOURCE", sources)
            fragment.safeArguments = model
            return fragment
        }
    }

    private fun findFragmentStackManager(): ScreenStack? {
        // Returns null when the host activity is not a MenuSource or has no provider, and then
        // link clicks do nothing.
        return (activity as? MenuSource)?.menuProvider?.get()
    }

    private fun onActionButtonClick(v: View?) {
        dismiss()
    }

    override fun onLinkClicked(link: Link) {
        val fragmentStackManager = findFragmentStackManager()
        if (fragmentStackManager != null) {
            // Without a context the click is dropped as well.
            context?.let { openUrl(link.url, fragmentStackManager, it) }
        }
    }

    override fun onRefresh() {
        observeViewForLayout()
    }

    override fun getTheme(): Int = StyleIds.bottomSheetDialogTheme

    override fun onAttach(ctx: Context) {
        // Injection happens here, before onCreateView reads themeColors, so the lateinit fields
        // are set in time.
        super.onAttach(ctx)
        (ctx.applicationContext as SkyNowApp).appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        binding = SettingsBinding.inflate(inflater, container, false)
        binding!!.setViewModel(themeColors)

        val sources: Sources? = safeArguments.getParcelable("KEY_SOURCE")
        sources?.let {
            // The button count is both the plural selector and the format argument; a null button
            // list counts as 0.
            binding?.titleText?.text =
                resources.getQuantityString(
                    StringIds.sourcesCount,
                    it.sourceButtons?.size ?: 0,
                    it.sourceButtons?.size ?: 0,
                )
            val adapter: ActionButtonAdapter? = ActionButtonAdapter(themeColors, it.theme)
            // Button clicks come back to this fragment, which is the adapter's click listener.
            adapter?.clickListener = this@SearchActionSheetFragment
            binding!!.itemList.adapter = adapter
            binding!!.itemList.layoutManager = LinearLayoutManager(context)
            adapter?.submitList(it.sourceButtons)
        }
        binding!!.closeButton.setOnClickListener { v -> onActionButtonClick(v) }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
        binding?.unbind()
        // Once this is null, later calls such as onDismiss2 find no view and do nothing.
        binding = null
    }

    /**
     * Makes sure the [BottomSheetBehavior] is set to expanded.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet content sits inside the dialog's bottom-sheet container, which is this view's
        // parent, so the behavior is looked up there.
        val bottomSheetBehavior = BottomSheetBehavior.from(view.parent as View)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        onRefresh()
    }

    override fun onDismiss2() {
        binding?.titleText?.requestFocus()
    }

    fun openUrl(urlModel: UrlModel, fragmentStackManager: ScreenStack, context: Context) {
        val disposable =
            linkManager
                .handleUrlModel(context, urlModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(Timber::e) { trace: LinkHandlingResult ->
                    linkHandlingResultRouter.navigateInStack(
                        result = trace,
                        fragmentStackManager = fragmentStackManager,
                        originalUrl = urlModel.fullUrl,
                    )
                }
        disposable.addTo(disposables)
    }
}
