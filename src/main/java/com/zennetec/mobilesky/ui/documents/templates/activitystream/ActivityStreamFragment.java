/*
 * Shows an embedded activity stream card: a list of stream groups, plus buttons for comments, work
 * notes and gallery picks, and a bottom-sheet menu for photo and video capture. newInstance or
 * newTemplateInstance fill the arguments. onAttach finds the ActivityStreamCallbacks host and
 * picks an AttachmentOptionsViewModel keyed by document and record. onCreateView binds the layout,
 * loads or restores the document and starts observing the template. Each loaded template goes to
 * onTemplateLoaded, which stores the custom redirections, fills the adapter and recomputes upload
 * options. Button actions pass a network check before reaching the view model, and work-note input
 * comes back through onActivityResult with request code 101.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.input.AddWorkNotesActivity;
import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStack;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreenFactory;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ActivityStreamGroup;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ActivityStreamTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.CollabChatDiscussionModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.general.Mention;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.models.general.UrlModel;

import app.docs.BottomSheetMenuFragment;
import app.docs.DocumentHostFragment;
import app.docviewer.DocumentBaseFragment;
import app.docviewer.DocumentViewModel;
import app.state.ThemeColors;
import app.core2.ServerVersion;
import app.core2.ServiceNowManager;
import app.databinding2.ActivityStreamBinding6;
import app.res.LayoutIds;
import app.res.OfflineModeManager;
import app.res.ViewIds;
import app.ui2.MenuSource;
import activitystream.ActivityStreamAdapter;
import activitystream.ActivityStreamGroupList;
import activitystream.CollabChatDiscussionListener;
import javax.inject.Provider;
import app.upload2.NetworkMonitor;
import logging.Logger2;
import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityStreamFragment
        extends DocumentBaseFragment
        implements CollabChatDiscussionListener {

    /**
     * Set in onCreateView and nulled in onDestroyView, so code that touches it (tintIcons,
     * onTemplateLoaded, setupRecycler) must run only while the view exists.
     */
    private ActivityStreamBinding6 binding;

    /**
     * ActivityStreamFragmentInjector fills these injected fields. Analytics stays a Provider: each
     * use calls get() and checks the result for null.
     */
    Provider<AppseeAnalytics> analyticsProvider;
    ActivityStreamAdapter adapter;
    ServerVersion permissionChecker;
    Gson gson;
    ServiceNowManager appConfig;
    OfflineModeManager uploadPolicy;
    LiveData<ThemeColors> themeLiveData;
    NetworkMonitor networkState2;

    /**
     * Set in onAttach; every view and click handler reads it, so none of them may run before
     * attachment.
     */
    private AttachmentOptionsViewModel viewModel3;
    /**
     * The parent fragment or activity found in onAttach; it receives the menu listener and shows
     * the bottom sheet.
     */
    private ActivityStreamCallbacks callbacks;
    /**
     * Held only in this field, not in the arguments, so it is null after the no-arg constructor;
     * onTemplateLoaded checks for that.
     */
    private BaseTemplateModel.TemplateListener templateListener;
    /**
     * Null until a template loads; while null, openWorkNotes returns early and a returned note is
     * dropped.
     */
    private ActivityStreamTemplateModel.CustomRedirections customRedirections;

    public ActivityStreamFragment() {
    }

    public ActivityStreamFragment(BaseTemplateModel.TemplateListener templateListener) {
        this();
        this.templateListener = templateListener;
    }

    private void onThemeChanged(ThemeColors theme) {
        tintIcons(theme);
    }

    /**
     * The comment and work-note buttons run the same flow; openWorkNotes picks the comment type
     * from the loaded redirections, not from the button pressed.
     */
    private void onCommentButtonClick(View view) {
        openWorkNotes();
    }

    private void onWorkNoteButtonClick(View view) {
        openWorkNotes();
    }

    /**
     * Writes the multi-selection flag into the fragment's arguments, creating a bundle when there
     * is none, then requests action 105 if the network check passes. The flag is written even when
     * that check fails.
     */
    private void onGalleryMultiClick(View view) {
        Bundle bundle = getSafeArguments();

        if (bundle != null) {
            // Multi-selection is turned off only when offline mode and
            // permissionChecker.isAttachmentUploadSupported() are both true.
            boolean selectMultiple = !uploadPolicy.isOfflineMode() || !permissionChecker.isAttachmentUploadSupported();

            // Example: offline mode on with upload supported gives false; online, or offline
            // without upload support, gives true.
            bundle.putBoolean("gallery_multi_selection", selectMultiple);
            setSafeArguments(bundle);
        } else {
            Bundle newBundle = new Bundle();
            boolean selectMultiple = !uploadPolicy.isOfflineMode() || !permissionChecker.isAttachmentUploadSupported();
            newBundle.putBoolean("gallery_multi_selection", selectMultiple);
            setSafeArguments(newBundle);
        }

        requestAction(105);
    }

    /**
     * Same flag logic as onGalleryMultiClick, but it ends with request code 104.
     */
    private void onGallerySingleClick(View view) {
        Bundle bundle = getSafeArguments();

        if (bundle != null) {
            boolean selectMultiple = !uploadPolicy.isOfflineMode() || !permissionChecker.isAttachmentUploadSupported();
            bundle.putBoolean("gallery_multi_selection", selectMultiple);
            setSafeArguments(bundle);
        } else {
            Bundle newBundle = new Bundle();
            boolean selectMultiple = !uploadPolicy.isOfflineMode() || !permissionChecker.isAttachmentUploadSupported();
            newBundle.putBoolean("gallery_multi_selection", selectMultiple);
            setSafeArguments(newBundle);
        }

        requestAction(104);
    }

    /**
     * Does nothing until callbacks is set. The menu can be empty when the template has no upload
     * URL; see buildMenuItems.
     */
    private void onMoreClick(View view) {
        if (callbacks != null) {
            viewModel3.onOptionSelected2();
            callbacks.showBottomSheet(buildMenuItems());
        }
    }

    /**
     * Builds an embedded fragment for a document fetched by id. Both parameter lists are wrapped
     * for the Bundle, and no TEMPLATE_MODEL entry is written.
     */
    public static ActivityStreamFragment newInstance(String docId, List<? extends ParamValue<?>> params,
                                                     String parentDocId, List<? extends ParamValue<?>> parentParams,
                                                     String context, String previousDocId,
                                                     BaseTemplateModel.TemplateListener templateListener, String offlineSourceCacheKey) {
        ActivityStreamFragment activityStreamFragment = new ActivityStreamFragment(templateListener);
        Bundle args = new Bundle();
        args.putBoolean("IS_EMBEDDED", true);
        args.putString("DOCUMENT_ID", docId);
        args.putParcelable("DOCUMENT_PARAMS", ParamValue.wrapParcelList(params));
        args.putString("PARENT_DOCUMENT_ID", parentDocId);
        args.putParcelable("PARENT_PARAM_VALUES", ParamValue.wrapParcelList(parentParams));
        args.putString("DOCUMENT_CONTEXT", context);
        args.putString("PREVIOUS_DOCUMENT_ID", previousDocId);
        args.putString("OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY", offlineSourceCacheKey);
        activityStreamFragment.setSafeArguments(args);
        return activityStreamFragment;
    }

    /**
     * Builds an embedded fragment around an already built template. The model is stored with
     * Parceler under TEMPLATE_MODEL and IS_STATIC is set, with no document id or parameters.
     */
    public static ActivityStreamFragment newTemplateInstance(
            ActivityStreamTemplateModel templateModel,
            String parentDocId,
            String previousDocId,
            BaseTemplateModel.TemplateListener templateListener,
            String offlineSourceCacheKey
    ) {
        ActivityStreamFragment activityStreamFragment = new ActivityStreamFragment(templateListener);
        Bundle args = new Bundle();
        args.putBoolean("IS_EMBEDDED", true);
        args.putParcelable("TEMPLATE_MODEL", Parcels.wrap(templateModel));
        args.putString("PARENT_DOCUMENT_ID", parentDocId);
        args.putBoolean("IS_STATIC", true);
        args.putString("PREVIOUS_DOCUMENT_ID", previousDocId);
        args.putString("OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY", offlineSourceCacheKey);
        activityStreamFragment.setSafeArguments(args);
        return activityStreamFragment;
    }

    /**
     * Fixed at true, so initViewModel passes false as the last argument to loadDocument.
     */
    @Override
    public boolean isEmbedded() {
        return true;
    }

    /**
     * The observer is bound to the view lifecycle, so onTemplateLoaded stops receiving templates
     * once the view is destroyed and binding is cleared.
     */
    private void observeTemplateModel() {
        viewModel3.getTemplateLiveData().observe(getViewLifecycleOwner(), this::onTemplateLoaded);
    }

    @Override
    public void onDiscussionSelected(CollabChatDiscussionModel collabChatDiscussionModel) {
        // Opens the discussion's chat URL in a static webview screen, passing it as a UrlModel
        // under extra_url_model.
        Bundle arguments = new Bundle();
        arguments.putParcelable("extra_url_model", new UrlModel(collabChatDiscussionModel.getCollabChatUrl()));
        DestinationScreen screen = DestinationScreenFactory.createStaticScreen(
                DestinationScreen.StaticDestinationScreen.StaticScreenType.VELVIREX_WEBVIEW,
                arguments
        );
        navigateTo(screen);
    }

    /**
     * Silently drops the screen when no navigation controller is available.
     */
    private void navigateTo(DestinationScreen screen) {
        ScreenStack controller = getNavigationController();
        if (controller != null) {
            controller.push(screen);
        }
    }

    /**
     * When a host DocumentHostFragment exists, the refresh goes through it. Otherwise an
     * interactive fragment re-fetches itself, and a non-interactive one does nothing.
     */
    public void onReturnToTemplate() {
        if (getParentFragment() instanceof DocumentHostFragment) {
            ((DocumentHostFragment) getParentFragment()).onRefresh2();
        } else if (isInteractive()) {
            checkAccessOrRefresh();
        }
    }

    /**
     * Ignores the attachment id: every attachment upload goes to the current template's upload
     * URL.
     */
    @Override
    protected UrlModel createUrlModel(String attachmentSysId) {
        return ((ActivityStreamTemplateModel) viewModel3.getTemplate()).getUploadUrl();
    }

    /**
     * Reports the confirmed redirection with the current online state, tagged as a RECORD screen;
     * skipped when no analytics instance is available.
     */
    @Override
    public void onRedirectionConfirmed(String category, String action, String label) {
        AppseeAnalytics appseeAnalytics = analyticsProvider.get();
        if (appseeAnalytics != null) {
            appseeAnalytics.trackActionConfirmation(category, action, label, networkStatus.isOnline(), AppseeAnalytics.ScreenType.RECORD);
        }
    }

    @Override
    protected boolean supportsBatchSelect() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results that carry data from the work notes screen are handled here; the
        // superclass call sees every result first.
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the request code used to open the work notes input
        if (requestCode == 101 && resultCode == Activity.RESULT_OK && data != null) {
            // Reads the text, the comment type and the Parceler-wrapped mention list that the
            // input screen returns.
            String inputText = data.getStringExtra("input_text");
            AddWorkNotesActivity.CommentType commentType = (AddWorkNotesActivity.CommentType) data.getSerializableExtra("comment_type");
            List<Mention> mentionList = (List<Mention>) Parcels.unwrap(data.getParcelableExtra("mentioned_users"));
            handleWorkNotesResult(inputText, commentType, mentionList);
        }
    }

    /**
     * Picks the redirection that matches the comment type and applies it with the
     * mention-formatted text. Example: a WORK_NOTE result uses getWorkNoteRedirection with
     * isWorkNote true; ADDITIONAL_COMMENT, or a null type, uses the additional-comment redirection
     * with false. If no redirections are loaded, or none exists for that type, the input is
     * dropped.
     */
    private void handleWorkNotesResult(final String inputText, final AddWorkNotesActivity.CommentType commentType, List<Mention> mentionList) {
        if (customRedirections == null) {
            return;
        }

        Redirection redirection;
        boolean isWorkNote;

        if (commentType == AddWorkNotesActivity.CommentType.WORK_NOTE) {
            isWorkNote = true;
            redirection = customRedirections.getWorkNoteRedirection();
        } else {
            isWorkNote = false;
            redirection = customRedirections.getAdditionalCommentRedirection();
        }

        if (redirection != null) {
            String message = viewModel3.formatMentions(networkStatus, inputText, mentionList);
            viewModel3.applyRedirection(redirection, message, isWorkNote, true);
        }
    }

    /**
     * Any shown message triggers a refresh through onReturnToTemplate.
     */
    @Override
    protected void onMessageShown(String message) {
        onReturnToTemplate();
    }

    public void onActivityStreamUpdated() {
    }

    /**
     * Applies the colors from documentCache at once, then re-tints on each themeLiveData value
     * while the view lifecycle is active.
     */
    private void observeTheme() {
        tintIcons(documentCache.get());
        themeLiveData.observe(getViewLifecycleOwner(), this::onThemeChanged);
    }

    /**
     * The two gallery buttons differ only in the request code they send.
     */
    private void bindClickListeners() {
        binding.commentButton.setOnClickListener(this::onCommentButtonClick);
        binding.workNoteButton.setOnClickListener(this::onWorkNoteButtonClick);
        binding.galleryMultiButton.setOnClickListener(this::onGalleryMultiClick);
        binding.gallerySingleButton.setOnClickListener(this::onGallerySingleClick);
        binding.moreButton.setOnClickListener(this::onMoreClick);
    }

    /**
     * Resolves the host callbacks, preferring the parent fragment over the activity, and throws
     * RuntimeException when neither implements ActivityStreamCallbacks. It then picks the view
     * model before any view is created.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parent = getParentFragment();

        if (parent instanceof ActivityStreamCallbacks) {
            callbacks = (ActivityStreamCallbacks) parent;
        } else if (context instanceof ActivityStreamCallbacks) {
            callbacks = (ActivityStreamCallbacks) context;
        } else {
            Class<?> cls = ActivityStreamCallbacks.class;
            throw new RuntimeException(cls.getSimpleName() + " not found!");
        }

        // get view model from scoped view store
        String uniqueId = null;

        // Only a child fragment gets a shared key: the document id, or else the template id from
        // the arguments, with the context's record id appended. Example: document id doc1 and
        // record id r9 give the key doc1-r9, so cards for different records of one document keep
        // separate view models.
        if (parent != null) {
            if (getDocumentId2() != null) {
                uniqueId = getDocumentId2();
            } else if (getTemplateModelArgument() != null) {
                uniqueId = getTemplateModelArgument().getId();
            }

            // Add record id to key when dealing with context
            String recordId = getRecordIdFromContext();

            if (uniqueId != null && recordId != null) {
                uniqueId = uniqueId + "-" + recordId;
            }
        }

        // With a key, the model lives in the parent's ViewModelStore under that key, so a
        // recreated fragment with the same key gets the same instance. Without a key, it is scoped
        // to this fragment alone; a key is only set when parent is non-null.
        if (uniqueId != null) {
            viewModel3 = new ViewModelProvider(parent.getViewModelStore(), viewModelFactory)
                    .get(uniqueId, AttachmentOptionsViewModel.class);
        } else {
            viewModel3 = new ViewModelProvider(this, viewModelFactory)
                    .get(AttachmentOptionsViewModel.class);
        }

        // Has no effect here unless setUserVisibleHint(true) arrived earlier, because userVisible
        // starts false.
        refreshUploadOptions();
    }

    /**
     * Runs only once callbacks is set and the fragment is marked visible to the user.
     */
    private void refreshUploadOptions() {
        if (callbacks != null && userVisible) {
            updateUploadOptions(viewModel3.getRecordSysId());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before the template observer, recycler setup and tinting below,
        // which all read it.
        binding = DataBindingUtil.inflate(inflater, LayoutIds.card_activity_stream, container, false);
        binding.setViewState(viewModel3);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setStateLiveData(themeLiveData);

        // The view model is set up on a fresh start, or after a restore when the retained model
        // has no template yet. Otherwise the existing template is reused without reloading.
        if (savedInstanceState == null || viewModel3.getTemplateLiveData().getValue() == null) {
            initViewModel();
        }

        // Give the adapter access to navigation
        if (getActivity() instanceof MenuSource) {
            // Navigation comes from the activity's menu provider; without a MenuSource activity,
            // the adapter gets no navigation config.
            ScreenStack navigationController = ((MenuSource) getActivity()).getMenuProvider().get();
            adapter.setDynamicMenuConfig(navigationController);
        }

        observeTemplateModel();
        setupRecycler();
        bindClickListeners();
        observeTheme();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds and drops the binding so it does not outlive the views; nothing may use it until
        // onCreateView runs again.
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A restored fragment skips this refresh, because onCreateView has already reloaded it if
        // the view model had no template.
        if (savedInstanceState == null && isInteractive()) {
            checkAccessOrRefresh();
        }
    }

    /**
     * False until setUserVisibleHint(true); it gates refreshUploadOptions.
     */
    private boolean userVisible;

    /**
     * Becoming visible recomputes upload options and, through updateUploadOptions, registers this
     * fragment's menu listener with the host. When hidden, options are still recomputed, but the
     * listener is not registered because getUserVisibleHint is false.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;

        if (isVisibleToUser) {
            refreshUploadOptions();
        } else if (isAdded()) {
            updateUploadOptions(viewModel3.getRecordSysId());
        }
    }

    /**
     * Refreshes the document when either network check reports connectivity; otherwise it shows
     * the permission warning instead.
     */
    private void checkAccessOrRefresh() {
        if (networkStatus.isOnline() || networkState2.hasInternet()) {
            viewModel3.refreshDocument();
        } else {
            showPermissionWarning();
        }
    }

    @Override
    public DocumentViewModel getViewModel() {
        return viewModel3;
    }

    @Override
    protected boolean allowsDuplicates() {
        return true;
    }

    @Override
    public String getIdentifier() {
        return AppseeAnalytics.ScreenType.RECORD.getValue();
    }

    /**
     * Recomputes upload state from the current template. A template of another type, or none, logs
     * an error and changes nothing. Past that check, the allowed sources are refreshed and the
     * progress flag is turned on when either redirection exists. Upload is enabled only when the
     * template has an upload URL, and the menu listener is handed to callbacks only then and only
     * while visible. Nothing here turns upload or progress off.
     */
    @SuppressLint("VisibleForTests")
    private void updateUploadOptions(String recordSysId) {
        if (!(viewModel3.getTemplate() instanceof ActivityStreamTemplateModel)) {
            Logger2.e("Activity stream template model is null!");
            return;
        }

        ActivityStreamTemplateModel templateModel = (ActivityStreamTemplateModel) viewModel3.getTemplate();

        boolean uploadEnabled = templateModel != null && templateModel.getUploadUrl() != null;

        boolean redirectionsExist = customRedirections != null;
        boolean workNoteRedirectionExists = redirectionsExist && customRedirections.getWorkNoteRedirection() != null;
        boolean additionalCommentsRedirectionExists = redirectionsExist && customRedirections.getAdditionalCommentRedirection() != null;

        viewModel3.updateAllowedSources(recordSysId);

        if (workNoteRedirectionExists || additionalCommentsRedirectionExists) {
            viewModel3.setProgressVisible(true);
        }

        if (uploadEnabled) {
            viewModel3.setUploadEnabled(true);

            if (getUserVisibleHint()) {
                callbacks.setItemClickListener(itemClickListener);
            }
        }
    }

    /**
     * Records the parent document and source screen. An interactive fragment then loads the
     * document by id, and a non-interactive one adopts the template stored in its arguments
     * directly.
     */
    private void initViewModel() {
        viewModel3.setPendingDocument(getParentDocumentId(), getDocumentParams(), null);
        viewModel3.setSourceId(getCurrentScreenId());

        if (isInteractive()) {
            // Because isEmbedded() returns true, the last argument is false here.
            viewModel3.loadDocument(getDocumentId2(), getDocumentParams(), getParameterData2(),
                    getDocumentContext(), getPreviousDocumentId2(), !isEmbedded());
        } else {
            viewModel3.setDocument(getDocumentId2(), getDocumentParams(), getDocumentContext(), getPreviousDocumentId2());
            viewModel3.setTemplate(getTemplateModelArgument());
        }
    }

    /**
     * The same test as checkAccessOrRefresh, used as a gate: it returns false after showing the
     * warning when both network checks fail.
     */
    private boolean hasAccess() {
        if (networkStatus.isOnline() || networkState2.hasInternet()) {
            return true;
        }
        showPermissionWarning();
        return false;
    }

    /**
     * Returns an empty list unless the template is an activity stream with an upload URL. Then it
     * holds TAKE_PHOTO and RECORD_VIDEO, in that order, which onMenuItemSelected3 maps to request
     * codes 102 and 103.
     */
    private List<BottomSheetMenuItem> buildMenuItems() {
        List<BottomSheetMenuItem> buttonTypeList = new ArrayList<>();
        if (!(viewModel3.getTemplate() instanceof ActivityStreamTemplateModel)) {
            Logger2.e("Activity stream template model is null!");
            return buttonTypeList;
        }

        ActivityStreamTemplateModel templateModel = (ActivityStreamTemplateModel) viewModel3.getTemplate();

        if (templateModel != null && templateModel.getUploadUrl() != null) {
            buttonTypeList.add(new BottomSheetMenuItem(BottomSheetMenuItem.ButtonType.TAKE_PHOTO));
            buttonTypeList.add(new BottomSheetMenuItem(BottomSheetMenuItem.ButtonType.RECORD_VIDEO));
        }

        return buttonTypeList;
    }

    /**
     * Returns null for an empty arguments bundle; otherwise unwraps TEMPLATE_MODEL, which only
     * newTemplateInstance writes.
     */
    private ActivityStreamTemplateModel getTemplateModelArgument() {
        Bundle arguments = getSafeArguments();

        if (arguments.isEmpty()) {
            Logger2.e("Fragment without arguments");
            return null;
        }

        return ((ActivityStreamTemplateModel) Parcels.unwrap(arguments.getParcelable("TEMPLATE_MODEL")));
    }

    /**
     * Forwards the request code to the view model only when the network check passes; otherwise
     * the user sees the warning.
     */
    private void requestAction(int requestCode) {
        if (hasAccess()) {
            viewModel3.onOptionSelected(requestCode);
        }
    }

    /**
     * Opens the note input only with network access and at least one loaded redirection. The type
     * favours work notes, and mentions need both redirections. Example: work-note only gives
     * WORK_NOTE without mentions; both give WORK_NOTE with mentions; additional-comment only gives
     * ADDITIONAL_COMMENT without mentions.
     */
    private void openWorkNotes() {
        if (hasAccess()) {
            boolean redirectionsExist = customRedirections != null;
            boolean workNoteRedirectionExists = redirectionsExist && customRedirections.getWorkNoteRedirection() != null;
            boolean additionalCommentsRedirectionExists = redirectionsExist && customRedirections.getAdditionalCommentRedirection() != null;

            if (!(workNoteRedirectionExists || additionalCommentsRedirectionExists)) {
                return;
            }

            boolean supportsMentions = workNoteRedirectionExists && additionalCommentsRedirectionExists;

            AddWorkNotesActivity.CommentType commentsWorkNotesEnum;

            if (workNoteRedirectionExists) {
                commentsWorkNotesEnum = AddWorkNotesActivity.CommentType.WORK_NOTE;
            } else {
                commentsWorkNotesEnum = AddWorkNotesActivity.CommentType.ADDITIONAL_COMMENT;
            }

            ActivityStreamTemplateModel templateModel = (ActivityStreamTemplateModel) viewModel3.getTemplate();

            // Stays null when no template is loaded and is passed as is to the input screen.
            UrlModel atMentionUrl = null;

            if (templateModel != null) {
                atMentionUrl = templateModel.getAtMentionUrl();
            }

            // Tracking the ribbon action in analytics
            AppseeAnalytics appseeAnalytics = analyticsProvider.get();

            // The ribbon event carries the app name, the chosen comment type and the current
            // screen.
            if (appseeAnalytics != null) {
                Map<String, Object> params = new HashMap<>();
                params.put(AppseeAnalytics.AnalyticsKey.APPLET_NAME.getKeyString(), appseeAnalytics.getCurrentAppName());
                params.put(AppseeAnalytics.AnalyticsKey.FUNCTION_NAME.getKeyString(), commentsWorkNotesEnum);
                params.put(AppseeAnalytics.AnalyticsKey.SCREEN_TYPE.getKeyString(), appseeAnalytics.getCurrentScreen());
                appseeAnalytics.trackEventWithScreen(AppseeAnalytics.AnalyticsEvent.ACTIVITY_STREAM_RIBBON_ACTION.getEventString(), params);
            }

            viewModel3.onCameraSelected();
            // Request code 101 routes the result back to onActivityResult.
            AddWorkNotesActivity.start(this, 101, commentsWorkNotesEnum, supportsMentions, atMentionUrl);
        }
    }

    /**
     * Pushes the current user and the external-attachment flag to both the binding and the
     * adapter; each step is skipped when the user or the properties component is null. The adapter
     * is attached last.
     */
    private void setupRecycler() {
        AccessibleLinearLayoutManager linearLayoutManager =
                new AccessibleLinearLayoutManager();

        binding.recyclerView.setLayoutManager(linearLayoutManager);

        if (appConfig.getCurrentUser() != null) {
            binding.setCurrentUser(appConfig.getCurrentUser().getId());
            adapter.setCurrentUser(appConfig.getCurrentUser().getId());
        }

        ServerPropertiesPreferences serverPropertiesPreferences = appConfig.getPropertiesComponent();

        if (serverPropertiesPreferences != null) {
            boolean allowUserExtAttachments = serverPropertiesPreferences.isAttachmentAccessAllowedForExtUsers();

            binding.setAllowUserExtAttachments(allowUserExtAttachments);
            adapter.setAllowUserExtAttachments(allowUserExtAttachments);
        }

        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Handles each template the view model publishes and ignores other template types. It stores
     * the redirections, passes the action id and context to the view model, tells the listener,
     * and fills the adapter with groups after offline edits are synced in. Attachments are
     * uploaded only outside offline mode. The hidden attachment sources value is passed both as
     * the record sys id and to updateUploadOptions.
     */
    private void onTemplateLoaded(TemplateModel templateModel) {
        if (!(templateModel instanceof ActivityStreamTemplateModel)) {
            return;
        }

        ActivityStreamTemplateModel activityStreamTemplateModel =
                (ActivityStreamTemplateModel) templateModel;

        customRedirections = activityStreamTemplateModel.getCustomRedirections();
        getViewModel().setAddAttachmentActionId(
                activityStreamTemplateModel.getAddAttachmentActionId());
        getViewModel().setDocumentContext(activityStreamTemplateModel.getContext());

        if (templateListener != null) {
            templateListener.onTemplateLoaded(activityStreamTemplateModel);
        }

        List<ActivityStreamGroup> groups =
                activityStreamTemplateModel.getGroups();
        ActivityStreamGroupList activityStreamGroupList =
                new ActivityStreamGroupList(ActivityStreamHelper.syncModifiedOffline(groups));

        adapter.setActivityStreamData(activityStreamGroupList, this);

        if (!uploadPolicy.isOfflineMode()) {
            viewModel3.uploadAttachments(groups);
        }

        viewModel3.setRecordSysId(activityStreamTemplateModel.getHiddenAttachmentSources());
        updateUploadOptions(activityStreamTemplateModel.getHiddenAttachmentSources());

        // Flushes pending bindings so the new state shows at once rather than on the next
        // scheduled binding pass.
        if (binding.hasPendingBindings()) {
            binding.executePendingBindings();
        }
    }

    /**
     * SRC_IN keeps each icon's shape and alpha but replaces its color with the theme's primary
     * color.
     */
    private void tintIcons(ThemeColors theme) {
        binding.moreButton.setColorFilter(theme.getPrimaryColor(), PorterDuff.Mode.SRC_IN);
        binding.gallerySingleButton.setColorFilter(theme.getPrimaryColor(), PorterDuff.Mode.SRC_IN);
        binding.galleryMultiButton.setColorFilter(theme.getPrimaryColor(), PorterDuff.Mode.SRC_IN);
        binding.workNoteButton.setColorFilter(theme.getPrimaryColor(), PorterDuff.Mode.SRC_IN);
    }

    /**
     * Layout manager that tells accessibility services each row's position and whether the row is
     * a group header.
     */
    private class AccessibleLinearLayoutManager extends LinearLayoutManager {
        AccessibleLinearLayoutManager() {
            super(ActivityStreamFragment.this.getActivity());
        }

        @Override
        public void onInitializeAccessibilityNodeInfoForItem(RecyclerView.Recycler recycler, RecyclerView.State state,
                                                             View host, AccessibilityNodeInfoCompat info) {
            ViewGroup.LayoutParams lp = host.getLayoutParams();

            // Views without RecyclerView layout params get the default accessibility info.
            if (!(lp instanceof RecyclerView.LayoutParams)) {
                super.onInitializeAccessibilityNodeInfoForItem(recycler, state, host, info);
                return;
            }

            // Each row is reported as a single cell at its adapter position in column 0, marked as
            // a heading when its view id is group_header, and never selected. Example: a header at
            // position 4 is row 4, spans 1 by 1, with heading true.
            int position = (getPosition(host));
            AccessibilityNodeInfoCompat.CollectionItemInfoCompat itemInfo =
                    AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(position, 1, 0, 1,
                            host.getId() == ViewIds.group_header, false);
            info.setCollectionItemInfo(itemInfo);
        }
    }

    /**
     * A single listener instance that updateUploadOptions hands to the host, so repeated
     * registration passes the same object.
     */
    final BottomSheetMenuFragment.ItemSelectedListener itemClickListener =
            this::onMenuItemSelected3;

    /**
     * Item types other than TAKE_PHOTO and RECORD_VIDEO are ignored.
     */
    private void onMenuItemSelected3(BottomSheetMenuItem item) {
        switch (item.getType()) {
            case TAKE_PHOTO:
                requestAction(102);
                break;
            case RECORD_VIDEO:
                requestAction(103);
                break;
        }
    }

    @Override
    public boolean isTopLevel() {
        return true;
    }
}
