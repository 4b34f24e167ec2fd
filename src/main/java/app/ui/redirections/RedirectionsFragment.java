/*
 * Shows a template's redirections as a tinted, divided list and opens the one the user taps.
 * onAttach picks a DocumentViewModel, shared through the parent fragment's store under a
 * document-and-record key when one can be built. onCreateView then loads or registers the document
 * and builds the list. The view model's template LiveData drives onTemplateModelLoaded, which
 * fills the adapter and reports to the view model whether the list is empty, while theme changes
 * retint the divider and rebind rows. The static factories are the only code here that passes a
 * template listener, and a fragment recreated through the empty constructor has none.
 */
package app.ui.redirections;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.docviewer.DocumentBaseFragment;
import app.docviewer.DocumentViewModel;
import app.state.ThemeColors;
import app.upload2.CleartextPolicy;
import app.res.ResourceIdsExtra;
import app.res.ResourceIds2;
import app.databinding2.ListProgressBinding;
import app.databinding2.RedirectionBinding;
import javax.inject.Provider;
import list.ClickBindingAdapter;
import list.ItemConsumer;

import com.zennetec.mobilesky.ui.documents.templates.activitystream.AttachmentOptionsViewModel;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel.TemplateListener;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.redirections.RedirectionsTemplateModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.models.general.UrlModel;

import org.parceler.Parcels;

import logging.Logger2;

import java.util.List;

public class RedirectionsFragment extends DocumentBaseFragment implements ItemConsumer<Redirection> {

    /**
     * Kept as a Provider and resolved on each confirmed redirection; a null result only skips
     * tracking.
     */
    Provider<AppseeAnalytics> analyticsProvider;

    /**
     * Theme colors shared with the layout binding and with every row bound in bindItem; its
     * changes trigger onThemeChanged.
     */
    LiveData<ThemeColors> themeLiveData;

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private ListProgressBinding binding;
    /**
     * Set in onAttach, before any view exists, so onCreateView and the observers registered there
     * can use it.
     */
    private DocumentViewModel viewModel;
    private ClickBindingAdapter<Redirection, RedirectionBinding> adapter;
    /**
     * Kept so onThemeChanged can retint the same drawable that initRecyclerView installed.
     */
    private DividerItemDecoration divider;

    /**
     * Null when the fragment was built through the empty constructor, so its use in
     * onTemplateModelLoaded is null-checked.
     */
    private TemplateListener templateListener;

    public RedirectionsFragment()
    {
        // empty constructor
    }

    /**
     * Used by both static factories; the listener lives only in this field, not in the arguments
     * bundle.
     */
    public RedirectionsFragment(TemplateListener templateListener)
    {
        this.templateListener = templateListener;
    }

    /**
     * Interactive documents are loaded through the view model, others are only registered with it.
     * A template from the arguments, as static instances carry, is handed to the view model after
     * the template observer is registered.
     */
    private void initViewModel() {
        if (isInteractive()) {
            viewModel.loadDocument(getDocumentId2(), getParentParamValues(), getParameterData2(), getDocumentContext(), getParentDocumentId(), !isEmbedded());
        } else {
            viewModel.setDocument(getDocumentId2(), getParentParamValues(), getDocumentContext(), getParentDocumentId());
        }

        viewModel.getTemplateLiveData()
                 .observe(getViewLifecycleOwner(), this::onTemplateModelLoaded);

        // If a template was passed in the arguments, set it as well.
        RedirectionsTemplateModel templateModel = getTemplateModel();
        if (templateModel != null)
        {
            viewModel.setTemplate(templateModel);
        }
    }

    /**
     * Returns null when the arguments are empty, which is logged as an error, or when they carry
     * no TEMPLATE_MODEL entry, as with newEmbeddedInstance.
     */
    private RedirectionsTemplateModel getTemplateModel() {
        Bundle args = getSafeArguments();

        if (args.isEmpty()) {
            Logger2.e("Fragment without arguments");
            return null;
        }

        return Parcels.unwrap(args.getParcelable("TEMPLATE_MODEL"));
    }

    @SuppressLint("NotifyDataSetChanged")
    private void initRecyclerView() {
        // Row clicks are delivered to accept through this fragment's ItemConsumer implementation.
        adapter = new ClickBindingAdapter<>(ResourceIds2.item_redirection, this::bindItem);
        adapter.setClickListener(this);

        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        // The divider drawable is tinted from the document cache before it is installed;
        // onThemeChanged later retints this same drawable.
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), ResourceIdsExtra.divider, null);

        //noinspection ConstantConditions - will not return null.
        drawable.setTint(documentCache.get().getDividerColor());

        divider.setDrawable(drawable);
        binding.list.addItemDecoration(divider);

        // Observing with the view lifecycle stops theme updates after onDestroyView, when binding
        // is cleared.
        themeLiveData.observe(getViewLifecycleOwner(), this::onThemeChanged);

        binding.list.setAdapter(adapter);
    }

    /**
     * Each row gets its Redirection and the shared theme LiveData, so a rebind reads the current
     * colors.
     */
    private void bindItem(Redirection item, RedirectionBinding binding) {
        binding.setRedirection(item);
        binding.setData(themeLiveData);
    }

    /**
     * After the divider is retinted, notifyDataSetChanged rebinds the rows through bindItem.
     */
    private void onThemeChanged(ThemeColors themeColors) {
        //noinspection ConstantConditions - will not return null.
        divider.getDrawable().setTint(documentCache.get().getDividerColor());
        adapter.notifyDataSetChanged();
    }

    /**
     * Any other template type, or null, is ignored. The listener is told before the list is
     * filled. The request queue gets true when the list is null or empty and false otherwise; for
     * example, three redirections give false.
     */
    private void onTemplateModelLoaded(TemplateModel model) {
        if (!(model instanceof RedirectionsTemplateModel)) {
            return;
        }
        RedirectionsTemplateModel templateModel = (RedirectionsTemplateModel) model;

        if (templateListener != null)
        {
            templateListener.onTemplateLoaded(templateModel);
        }

        List<Redirection> redirections = templateModel.getContentRedirections();
        adapter.setItems(redirections);
        viewModel.getRequestQueue().setValue(redirections == null || redirections.isEmpty());
    }

    /**
     * Builds an embedded fragment that finds its template by document id. No TEMPLATE_MODEL is
     * stored, so getTemplateModel returns null for it, and the listener goes to the constructor
     * rather than the bundle.
     */
    public static RedirectionsFragment newEmbeddedInstance(String documentId, List<? extends ParamValue<?>> parentParamValues, String documentContext, String parentDocumentId, TemplateListener templateListener, String offlineDataSourceDocumentCacheKey) {
        final RedirectionsFragment redirectionsFragment = new RedirectionsFragment(templateListener);
        final Bundle args = new Bundle();
        args.putBoolean("IS_EMBEDDED", true);
        args.putString("DOCUMENT_ID", documentId);
        args.putParcelable("PARENT_PARAM_VALUES", ParamValue.wrapParcelList(parentParamValues));
        args.putString("DOCUMENT_CONTEXT", documentContext);
        args.putString("PARENT_DOCUMENT_ID", parentDocumentId);
        args.putString("OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY", offlineDataSourceDocumentCacheKey);
        redirectionsFragment.setSafeArguments(args);
        return redirectionsFragment;
    }

    /**
     * Builds a fragment around a template already in hand. The template is stored parceled under
     * TEMPLATE_MODEL, its id also becomes DOCUMENT_ID, and IS_STATIC is set. The template must be
     * non-null because its id is read here.
     */
    public static RedirectionsFragment newStaticInstance(RedirectionsTemplateModel redirectionsTemplateModel, String parentDocumentId, TemplateListener templateListener, String offlineDataSourceDocumentCacheKey) {
        RedirectionsFragment redirectionsFragment = new RedirectionsFragment(templateListener);
        Bundle args = new Bundle();
        args.putBoolean("IS_EMBEDDED", true);
        args.putParcelable("TEMPLATE_MODEL", Parcels.wrap(redirectionsTemplateModel));
        args.putString("DOCUMENT_ID", redirectionsTemplateModel.getId());
        args.putBoolean("IS_STATIC", true);
        args.putString("PARENT_DOCUMENT_ID", parentDocumentId);
        args.putString("OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY", offlineDataSourceDocumentCacheKey);
        redirectionsFragment.setSafeArguments(args);
        return redirectionsFragment;
    }

    /**
     * When online with cleartext not blocked, the permission warning is shown and nothing is
     * loaded. When offline, or when cleartext is blocked, the document is refreshed.
     */
    private void loadContentOrShowError()
    {
        Context context = requireContext();
        if (!networkStatus.isOffline() && !CleartextPolicy.isCleartextBlocked(context)) {
            showPermissionWarning();
        } else {
            viewModel.refreshDocument();
        }
    }

    // region
    @Override
    public boolean isEmbedded() {
        // Fixed to true in this class, so initViewModel passes false as loadDocument's last
        // argument.
        return true;
    }

    @Override
    public UrlModel createUrlModel(String urlString) {
        // No URL model is produced here; callers receive null.
        return null;
    }

    @Override
    public void onRedirectionConfirmed(String documentId, String redirectionId, String displayName) {
        // The analytics instance is resolved now, and tracking is skipped when it is null.
        // Otherwise the ids are reported with the current offline state and the RECORD screen
        // type.
        final AppseeAnalytics analytics = analyticsProvider.get();
        if (analytics != null) {
            analytics.trackActionConfirmation(documentId,
                    redirectionId,
                    displayName,
                    networkStatus.isOffline(),
                    AppseeAnalytics.ScreenType.RECORD);
        }
    }

    @Override
    public String getIdentifier() {
        // The same RECORD screen type that onRedirectionConfirmed reports.
        return AppseeAnalytics.ScreenType.RECORD.getValue();
    }

    @Override
    public boolean isTopLevel()
    {
        // Although embedded, this fragment still acts as top level.
        return true;
    }

    @Override
    public void onDismiss2() {
        // do nothing
    }
    // endregion

    @Override
    public DocumentViewModel getViewModel()
    {
        // Null until onAttach has run.
        return viewModel;
    }

    // region
    // Lifecycle
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        Fragment documentFragment = getParentFragment();

        String identification = null;

        // Without a parent fragment, identification stays null and the else branch below uses this
        // fragment's own store, so the parent's store is touched only when the parent is non-null.
        // The template id is used only when the arguments hold no document id, and
        // getTemplateModel unwraps the arguments again on each call.
        if (documentFragment != null)
        {
            // Get the document id from either the arguments or the template model.
            if (getDocumentId2() != null)
            {
                identification = getDocumentId2();
            }
            else if (getTemplateModel() != null)
            {
                identification = getTemplateModel().getId();
            }

            // Identify the document by combining documentId with the record id.
            String recordId = getRecordIdFromContext();
            if (identification != null && recordId != null)
            {
                // Example: document id D1 and record id R7 give the key D1-R7, so fragments under
                // the same parent with the same document and record share one view model. Without
                // a record id the key is just D1.
                identification += "-" + recordId;
            }
        }

        if (identification != null) {
            // The view model is held by the parent's store, not this fragment's, and the key picks
            // it out among the others kept there.
            viewModel = new ViewModelProvider(documentFragment.getViewModelStore(), viewModelFactory).get(identification, AttachmentOptionsViewModel.class);
        } else {
            // If we don't have the documentId, use the view model owned by this fragment.
            viewModel = new ViewModelProvider(this, viewModelFactory).get(AttachmentOptionsViewModel.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding gets the view model and theme first. Then initViewModel registers the
        // template observer and initRecyclerView creates the adapter that onTemplateModelLoaded
        // fills, and both need binding and viewModel already set.
        binding = DataBindingUtil.inflate(inflater, ResourceIds2.list_progress, container, false);
        binding.setItems(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setState(themeLiveData);

        initViewModel();
        initRecyclerView();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            // Unbinding and clearing the field drops the references to the destroyed view; the
            // next onCreateView makes a new binding.
            binding.unbind();
            binding = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only load when not restoring saved state.
        if (savedInstanceState == null)
        {
            // A restore with saved state skips this, so no load or warning is issued again.
            loadContentOrShowError();
        }
    }
    // endregion

    // region
    // implementations of ItemConsumer
    @Override
    public void accept(Redirection item) {
        // Tapped rows arrive here from the adapter's click listener.
        viewModel.openRedirection(item);
    }
    // endregion
}
