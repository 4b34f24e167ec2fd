/*
 * Turns the loaded search template into a UiState for the search screen and derives two
 * empty-state flags from it. Whenever setTemplate receives a template, UiState.create copies its
 * title, subtitle, footer and icons. It also looks up the search field's placeholder in the
 * metadata of the redirection's target document, and the result is posted to uiState. isEmpty and
 * showEmptyMessage are mapped from uiState, so they are recomputed only when a new state is
 * posted.
 */
package app.search3;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.actions.ButtonEventResolver;
import app.barcode.sync.ChartReportRepository;
import app.barcode.sync.EmptyStateCache;
import app.core2.ServiceNowManager;
import app.docviewer.DocumentViewModel;
import app.screen.refresh.Preferences;
import app.upload3.AttachmentFeatureGate;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.mobilesky.utils.PendingResultStore;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.homepage_resource.SearchTemplateModel;
import com.zennetec.sdk.rest.models.application.report.params.ParamFormNetworkModel;
import com.zennetec.sdk.rest.models.application.report.params.ParamFormSectionNetworkModel;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.field.Visualization;
import com.zennetec.sdk.rest.models.clp.AlpNavigationModel;
import com.zennetec.sdk.rest.models.general.Redirection;

import java.util.List;

import javax.inject.Provider;

import app.res.OfflineModeManager;

import refresh2.RefreshContract;

public class SearchViewModel extends DocumentViewModel
{
    public static class UiState
    {
        private String title;
        private String subtitle;
        private String footer;
        private String placeholder;

        private List<AlpNavigationModel> icons;

        /**
         * Follows the template's redirection to its destination, then the target document's
         * metadata, form, sections and fields, and returns null as soon as any link is missing.
         * Null sections and fields are skipped. The first field whose id equals the template's
         * search field id and that has a visualization supplies the placeholder. A matching field
         * without a visualization is passed over in favour of a later match.
         */
        private static String buildPlaceholder(SearchTemplateModel template, DocumentRepository documentRepository)
        {
            final Redirection searchRedirection = template.getSearchRedirection();
            if (searchRedirection == null)
            {
                return null;
            }

            final Redirection.Destination destination = searchRedirection.getDestination();
            if (destination == null)
            {
                return null;
            }

            final DocumentMetadata metadata = documentRepository.getDocumentMetadata(destination.getDocumentId());
            if (metadata == null)
            {
                return null;
            }

            final ParamFormNetworkModel paramForm = metadata.getForm();
            if (paramForm == null)
            {
                return null;
            }

            final List<ParamFormSectionNetworkModel> netSections = paramForm.getSections();
            if (netSections == null)
            {
                return null;
            }

            for (ParamFormSectionNetworkModel netSection : netSections)
            {
                if (netSection == null)
                {
                    continue;
                }

                final List<ParamFieldModel> netFields = netSection.getFields();
                if (netFields == null)
                {
                    continue;
                }

                for (ParamFieldModel netField : netFields)
                {
                    if (netField == null)
                    {
                        continue;
                    }

                    if (netField.getId().equals(template.getSearchFieldId()))
                    {
                        final Visualization mobileVisualization = netField.getVisualization();
                        if (mobileVisualization == null)
                        {
                            continue;
                        }

                        return mobileVisualization.getPlaceholder();
                    }
                }
            }

            return null;
        }

        /**
         * A null template yields a state whose fields are all null, which the empty checks treat
         * as a result with no icons.
         */
        public static UiState create(SearchTemplateModel template, DocumentRepository documentRepository)
        {
            final UiState uiState = new UiState();

            if (template != null)
            {
                uiState.title = template.getTitle();
                uiState.subtitle = template.getSubtitle();
                uiState.footer = template.getFooter();
                uiState.icons = template.getIcons();
                uiState.placeholder = buildPlaceholder(template, documentRepository);
            }

            return uiState;
        }

        public String getFooter()
        {
            return footer;
        }

        public List<AlpNavigationModel> getIcons()
        {
            return icons;
        }

        public String getPlaceholder()
        {
            return placeholder;
        }

        public String getSubtitle()
        {
            return subtitle;
        }

        public String getTitle()
        {
            return title;
        }
    }

    /**
     * Posted from setTemplate and observed by the fragment to fill the toolbar title, list and
     * footer.
     */
    public final MutableLiveData<UiState> uiState = new MutableLiveData<>();
    public final LiveData<Boolean> isEmpty;
    public final LiveData<Boolean> showEmptyMessage;

    public SearchViewModel(@NonNull Application application, DocumentRepository documentRepository, ServiceNowManager sessionManager, OfflineModeManager offlineModeManager, LinkManager linkManager, Provider<AppseeAnalytics> analyticsProvider, Provider<ServerPropertiesPreferences> serverPreferencesProvider, ChartReportRepository analyticsRepository, Provider<EmptyStateCache> paginatedListClient, RefreshContract refreshContract, Preferences imageLoader, AttachmentFeatureGate featureGate, ButtonEventResolver buttonEventResolver, PendingResultStore pendingResultStore)
    {
        super(application, documentRepository, sessionManager, offlineModeManager, linkManager, analyticsProvider, serverPreferencesProvider, analyticsRepository, null, paginatedListClient, refreshContract, imageLoader, featureGate, buttonEventResolver, pendingResultStore);

        // isEmpty is true only when there are no icons and the footer is null or empty, while
        // showEmptyMessage ignores the footer. Example: with no icons, the footer "No results" and
        // loading finished, showEmptyMessage is true and isEmpty is false.
        isEmpty = Transformations.map(uiState, this::isEmptyWithoutFooter);

        showEmptyMessage = Transformations.map(uiState, this::isResultEmpty);
    }

    /**
     * Reads loadingState at the moment a state arrives, and while it reports true the result
     * counts as non-empty. The mapping runs only on uiState changes, so loading ending later does
     * not by itself recompute the result.
     */
    private boolean isResultEmpty(UiState uiState)
    {
        return !loadingState.isTrue() && (uiState.getIcons() == null || uiState.getIcons().isEmpty());
    }

    private Boolean isEmptyWithoutFooter(UiState uiState)
    {
        return isResultEmpty(uiState) && TextUtils.isEmpty(uiState.getFooter());
    }

    @Override
    public void setTemplate(TemplateModel template)
    {
        super.setTemplate(template);

        // postValue lets setTemplate run off the main thread. The value reaches observers on the
        // main thread, and if several values are posted before delivery, only the last one is
        // delivered.
        uiState.postValue(UiState.create(getTemplate(), documentRepository));
    }

    @Override
    public SearchTemplateModel getTemplate()
    {
        // Any other template type, or none, gives null, which the fragment's search action treats
        // as having no search to open.
        final TemplateModel t = super.getTemplate();
        return t instanceof SearchTemplateModel ? (SearchTemplateModel)t : null;
    }
}
