/*
 * Keeps the favorite state of a document screen as LiveData the screen observes: onlineState
 * follows the offline manager, favoriteCheckState holds whether favorites apply to the loaded
 * template, and favoriteBusy holds whether the screen matches a saved favorite. onScreenRefresh
 * and onTemplateLoaded recompute these through the navigator. onFavoriteToggle either removes the
 * found favorite or emits a suggested title on retryMessages, after which the screen calls
 * addScreenToFavorites with the chosen title. Adding and removing set favoriteBusy before the
 * request finishes and set it back on failure, with a generic error resource on
 * errorMessageResIds; favoriteId, once set, makes lookups go by id first.
 */
package app.document;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.actions.ButtonEventResolver;
import app.barcode.sync.ChartReportRepository;
import app.barcode.sync.EmptyStateCache;
import app.barcode.sync.FavoritesManager;
import app.core2.ServiceNowManager;
import app.docviewer.DocumentViewModel;
import app.livedata.SingleEventLiveData;
import app.request.WriteBackBodyBuilder;
import app.res.OfflineModeManager;
import app.res.ResourceIds3;
import app.screen.refresh.Preferences;
import app.screenrefresh.ScreenRefresh;
import app.upload3.AttachmentFeatureGate;
import refresh2.RefreshContract;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.mobilesky.utils.PendingResultStore;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.bodies.SubmittedForm;
import com.zennetec.sdk.rest.models.application.report.documents.EmptyStateModel;
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteContext;
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.form.RecordInfo;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import kotlin.Unit;
import logging.Logger2;

/**
 * A document screen that can be saved as a favorite. It tells the screen whether the favorite
 * menu item is shown and enabled and whether the screen is already a favorite, asks for a title
 * before saving, and removes the favorite when it is toggled off.
 */
public abstract class ScreenFavoritesViewModel extends DocumentViewModel {
    protected final ChartReportRepository chartReportRepository;
    /**
     * Turns the screen's parameter values into their server form for the context saved with a
     * favorite.
     */
    protected final WriteBackBodyBuilder writeBackBodyBuilder;
    /**
     * Set when the screen was opened from a favorite or saved as one; null otherwise.
     */
    protected String favoriteId;

    /**
     * As a MediatorLiveData it follows the offline source only while it has an active observer, so
     * it also gets a starting value in the constructor.
     */
    private final MediatorLiveData<Boolean> onlineState = new MediatorLiveData<>();
    /**
     * True when the favorites flag is on and the loaded template asks to show the favorite; it
     * stays false until a template is loaded.
     */
    private final MutableLiveData<Boolean> favoriteCheckState = new MutableLiveData<>(false);
    /**
     * True while the screen counts as a favorite; set from the lookup, and set ahead of an add or
     * remove request finishing.
     */
    private final MutableLiveData<Boolean> favoriteBusy = new MutableLiveData<>(false);
    /**
     * One-shot event carrying the suggested title when the user must choose one before saving.
     */
    private final SingleEventLiveData<String> retryMessages = new SingleEventLiveData<>();
    private final SingleEventLiveData<Integer> errorMessageResIds = new SingleEventLiveData<>();
    /**
     * One-shot event carrying the title of the favorite just saved.
     */
    private final SingleEventLiveData<String> favoriteTitles = new SingleEventLiveData<>();

    public ScreenFavoritesViewModel(
            Application application,
            DocumentRepository documentRepository,
            ServiceNowManager manager,
            OfflineModeManager offlineModeManager,
            LinkManager linkManager,
            Provider<AppseeAnalytics> analyticsProvider,
            Provider<ServerPropertiesPreferences> configProvider,
            ChartReportRepository chartReportRepository,
            FavoritesManager favoritesManager,
            WriteBackBodyBuilder writeBackBodyBuilder,
            Provider<EmptyStateCache> emptyStateProvider,
            RefreshContract refreshContract,
            Preferences preferences,
            AttachmentFeatureGate featureGate,
            ButtonEventResolver buttonEventResolver,
            PendingResultStore pendingResultStore) {
        super(application, documentRepository, manager, offlineModeManager, linkManager,
                analyticsProvider, configProvider, chartReportRepository, favoritesManager,
                emptyStateProvider, refreshContract, preferences, featureGate, buttonEventResolver,
                pendingResultStore);
        this.chartReportRepository = chartReportRepository;
        this.writeBackBodyBuilder = writeBackBodyBuilder;
        // Seeded so observers get a value before the offline source first emits.
        onlineState.setValue(!offlineModeManager.isOffline());
        onlineState.addSource(offlineModeManager.offlineStateLiveData(), this::onOfflineStateChanged);
    }

    private void onOfflineStateChanged(Boolean offline) {
        // A null offline state counts as online, since only TRUE means offline.
        onlineState.setValue(!Boolean.TRUE.equals(offline));
    }

    /**
     * The parameter values the screen was opened with; subclasses supply their own.
     */
    public List<? extends ParamValue<?>> buildParamValues() {
        return getParams();
    }

    /**
     * The record a favorite of this screen points at; none by default.
     */
    protected RecordInfo buildRecordInfo() {
        return null;
    }

    /**
     * The request context saved with a favorite of this screen; none by default.
     */
    protected String getRequestContext3() {
        return null;
    }

    /**
     * Loads the document like loadDocument, remembering the favorite it was opened from.
     */
    public void openDocumentWithFavorite(String documentId, List<? extends ParamValue<?>> params,
                                         ParameterData parameterData, String documentContext,
                                         String contextId, boolean networkState, String favoriteId) {
        // Set before loading so any lookup made while the document loads can already find the
        // favorite by id.
        this.favoriteId = favoriteId;
        loadDocument(documentId, params, parameterData, documentContext, contextId, networkState);
    }

    private FavoriteContext buildFavoriteContext() {
        SubmittedForm submittedForm = null;
        List<? extends ParamValue<?>> paramValues = buildParamValues();
        // Null or empty parameters leave the submitted form null, so the context carries only the
        // parameter data, record and request context.
        if (paramValues != null && !paramValues.isEmpty()) {
            // convertAll drops null items from the list it is given, so it gets a copy.
            submittedForm = new SubmittedForm(writeBackBodyBuilder.convertAll(new ArrayList<>(paramValues)));
        }
        return new FavoriteContext(null, submittedForm, parameterData, buildRecordInfo(), getRequestContext3());
    }

    private FavoriteModel findFavorite() {
        if (favoriteId != null) {
            // An id that no longer matches a stored favorite falls through to the document lookup
            // instead of giving null.
            FavoriteModel byId = navigator.findFavoriteById(favoriteId);
            if (byId != null) return byId;
        }
        // Without a loaded document id there is nothing to match by document, so no favorite is
        // found.
        if (documentId2 == null) return null;
        // Matching uses the same context a new favorite would be saved with, so the parameters,
        // record and request context decide whether this screen equals a stored favorite.
        return navigator.findFavoriteByDocument(documentId2, buildFavoriteContext());
    }

    private boolean isFavoriteAvailable() {
        TemplateModel template = getTemplate();
        // The null check covers a screen whose template has not loaded yet.
        return navigator.isFavoritesFlagOn() && template != null && template.shouldShowFavorite();
    }

    /**
     * Re-reads whether the favorite item is shown and enabled and whether this screen is a
     * favorite.
     */
    public void onScreenRefresh() {
        // The online state is read again here, not only taken from the offline source.
        onlineState.setValue(!connectivity.isOffline());
        favoriteCheckState.setValue(isFavoriteAvailable());
        favoriteBusy.setValue(findFavorite() != null);
    }

    public Unit onScreenRefresh(ScreenRefresh screenRefresh) {
        onScreenRefresh();
        // The refresh event is consumed only after the state is recomputed; the method returns
        // Unit so it fits where a Kotlin function is expected.
        consumeEvent(screenRefresh);
        return Unit.INSTANCE;
    }

    @Override
    protected void onTemplateLoaded(TemplateModel template) {
        super.onTemplateLoaded(template);
        // postValue hands the values to the main thread, so this callback may run on any thread.
        favoriteCheckState.postValue(isFavoriteAvailable());
        favoriteBusy.postValue(findFavorite() != null);
    }

    /**
     * Removes the screen from the favorites when it is one; otherwise asks for the title to save
     * it under, suggesting the screen's title.
     */
    public void onFavoriteToggle() {
        FavoriteModel favorite = findFavorite();
        if (favorite == null) {
            // Falls back to the document name when the template has no title.
            String title = getTemplateTitle();
            retryMessages.setValue(title != null ? title : getDocumentName());
            return;
        }
        Logger2.debug("Favorites Flow : onFavoriteToggle: removing favorite");
        // Shown as not a favorite at once; onRemoveFavoriteFailed sets it back.
        favoriteBusy.setValue(false);
        disposables.add(navigator.removeScreenFromFavorites(favorite)
                .subscribe(this::onFavoriteRemoved, this::onRemoveFavoriteFailed));
    }

    private void onFavoriteRemoved() {
        // Cleared so later lookups go by document rather than by the removed id.
        favoriteId = null;
        favoriteBusy.setValue(false);
    }

    private void onRemoveFavoriteFailed(Throwable error) {
        Logger2.logError(error, "Favorites Flow : removing favorite failed");
        // Restores the favorite state that was cleared before the request.
        favoriteBusy.setValue(true);
        errorMessageResIds.setValue(ResourceIds3.error_generic);
    }

    /**
     * Saves the current screen as a favorite under the given title.
     */
    public void addScreenToFavorites(String title) {
        // Without a document id nothing is saved and no state changes.
        if (documentId2 == null) return;
        Logger2.debug("Favorites Flow : addScreenToFavorites: was called");
        // Shown as a favorite at once; onAddFavoriteFailed sets it back.
        favoriteBusy.setValue(true);
        disposables.add(navigator.addFavorite(documentId2, title, buildFavoriteContext())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onFavoriteAdded, this::onAddFavoriteFailed));
    }

    private void onFavoriteAdded(FavoriteModel favorite) {
        // Kept so the next lookup finds this favorite by id.
        favoriteId = favorite.getFavoriteId();
        favoriteBusy.setValue(true);
        favoriteTitles.setValue(favorite.getTitle());
    }

    private void onAddFavoriteFailed(Throwable error) {
        Logger2.logError(error, "Favorites Flow : adding favorite failed");
        favoriteBusy.setValue(false);
        errorMessageResIds.setValue(ResourceIds3.error_generic);
    }

    /**
     * Starts the favorite state from the screen's arguments; null reads as false.
     */
    public void setFavoriteArg(Boolean isFavorite) {
        favoriteBusy.setValue(Boolean.TRUE.equals(isFavorite));
    }

    public String getFavoriteId() {
        return favoriteId;
    }

    public String getPendingContext() {
        return contextId;
    }

    public String getPendingParams() {
        return contextType;
    }

    public LiveData<EmptyStateModel> getEmptyStateModel() {
        return getEmptyStateLiveData();
    }

    public LiveData<Boolean> getOnlineState() {
        return onlineState;
    }

    public LiveData<Boolean> getFavoriteCheckState() {
        return favoriteCheckState;
    }

    public LiveData<Boolean> getFavoriteBusy() {
        return favoriteBusy;
    }

    public LiveData<String> getRetryMessages() {
        return retryMessages;
    }

    public LiveData<Integer> getErrorMessageResIds() {
        return errorMessageResIds;
    }

    public LiveData<String> getFavoriteTitles() {
        return favoriteTitles;
    }
}
