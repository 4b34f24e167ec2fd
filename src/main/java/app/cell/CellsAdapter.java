/*
 * Feeds a RecyclerView with one row per visible cell of a template, plus an optional header row at
 * position 0. getItemViewType maps each cell to an integer view type from its action and cell
 * type. onCreateViewHolder builds the holder for that type, and onBindViewHolder casts the holder
 * back by the same type and binds the cell, so the three switches must stay in step. updateCells
 * replaces the list and dispatches a DiffUtil result. Listeners, the lifecycle owner and the
 * properties provider are read when holders are created, so they need to be set before the first
 * layout.
 */
package app.cell;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ItemStatusBinding;
import app.databinding2.OfflineCloudBinding3;
import app.navigation3.PdfPageRenderer;
import app.res.OfflineModeManager;
import app.res.ResourceIds2;
import app.settings2.ThemeSettings;
import app.state.ThemeColors;
import app.storage.FileVault2;
import activitystream.LinkSpanFactory;
import torvivex.domain.WebViewClientNetworkTokenHandler;
import javax.inject.Provider;
import diff.ListDiffCallback;
import offline.HtmlOfflineRewriter;
import offline.OfflineSyncManager;
import web.WebViewClientDelegates;

import com.zennetec.mobilesky.deeplink.DeepLinkNavigator;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.core.views.PdfRecyclerView;
import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStack;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.mobilesky.utils.OfflineImageLoader;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.application.report.documents.Header;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.LocationActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.cells.CellsTemplateModel;
import com.zennetec.sdk.rest.models.general.Location;
import com.zennetec.sdk.rest.models.general.MediaModel;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.rest.models.general.UserModel;
import com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell;
import com.zennetec.sdk.rest.models.sgv.cells.BooleanCell;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;
import com.zennetec.sdk.rest.models.sgv.cells.ChecklistCell;
import com.zennetec.sdk.rest.models.sgv.cells.ImageCell;
import com.zennetec.sdk.rest.models.sgv.cells.MediaCell;
import com.zennetec.sdk.rest.models.sgv.cells.PdfMediaCell;
import com.zennetec.sdk.rest.models.sgv.cells.RatingCell;
import com.zennetec.sdk.rest.models.sgv.cells.WorkflowCell;
import com.zennetec.sdk.rest.models.sgv.views.SGVModel;
import com.zennetec.sdk.ui.sgv.views.RootSGViewContainer;
import com.zennetec.sdk.ui.sgv.views.SGVViewFactory;

import java.util.ArrayList;
import java.util.List;

/** Generates and maintains a list of cell view holders. */
public class CellsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Visible cells in display order. Adapter position p maps to index p, or to p - 1 when a header
   * is present. The list is changed only in updateCells.
   */
  private final List<Cell> cells = new ArrayList<>();
  /**
   * Its isOffline() result decides the HTML rewrite and the workflow fallback. It is also handed
   * to the PDF, video and web client holders.
   */
  private final OfflineModeManager featureFlags;
  private final DocumentRepository repository;
  private final Provider<ThemeColors> themeProvider;
  private final IntentFactory intentFactory;
  private final LinkManager utilities;
  private final FileVault2 dataStore;
  private final Resources resources;
  /**
   * Used as the base for offline HTML rewriting and as the webview base URL for HTML media, so
   * relative links in the markup resolve against it.
   */
  private final String baseUrl;
  private final View rootView;
  private final ViewGroup parentView;
  private final HtmlOfflineRewriter htmlRewriter;
  private final String userAgent;
  private final OfflineSyncManager webConfig;
  private final UserModel user;
  private final DeepLinkNavigator deepLinkRouter;
  private final LinkSpanFactory imageLoader;
  private final ScreenStack dynamicMenu;
  private final WebViewClientNetworkTokenHandler tracker;
  private final PdfPageRenderer reporter;
  private final OfflineImageLoader permissionChecker;
  private final WebViewClientDelegates mediaConfig;
  private final ThemeSettings timeSettings;
  /**
   * Passed only to generic value holders (type 2).
   */
  private final boolean isEditable;
  private final Provider<AppseeAnalytics> analyticsProvider;
  /**
   * When non-null, the header takes adapter position 0 with view type 1 and shifts every cell down
   * by one position.
   */
  private Header header;
  /**
   * The listener fields below are handed to holders in onCreateViewHolder, so each holder keeps
   * the value it was created with. Setting a listener later reaches only holders created
   * afterwards.
   */
  private CellActionListener actionListener;
  private MediaListener mediaListener;
  private ActionListener actionHandler;
  private UrlListener urlListener;
  private LifecycleOwner lifecycleOwner;
  private PdfRecyclerView.PdfLoader pdfListener;
  private ChecklistListener checklistListener;
  private RatingListener ratingListener;
  private CellFulfillmentUpdater cellsChangedListener;
  /**
   * May stay null. onCreateViewHolder then treats server properties as absent, which leaves locale
   * codes null and disables attachment links for external users.
   */
  private Provider<ServerPropertiesPreferences> propertiesProvider;

  /**
   * Takes every fixed dependency up front. The listeners, lifecycle owner and properties provider
   * come later through setters.
   */
  CellsAdapter(
      final OfflineModeManager featureFlags,
      final DocumentRepository repository,
      Provider<ThemeColors> themeProvider,
      IntentFactory intentFactory,
      LinkManager utilities,
      FileVault2 dataStore,
      Resources resources,
      String baseUrl,
      View rootView,
      ViewGroup parentView,
      HtmlOfflineRewriter htmlRewriter,
      String userAgent,
      OfflineSyncManager webConfig,
      UserModel user,
      DeepLinkNavigator deepLinkRouter,
      LinkSpanFactory imageLoader,
      ScreenStack dynamicMenu,
      WebViewClientNetworkTokenHandler tracker,
      PdfPageRenderer reporter,
      OfflineImageLoader permissionChecker,
      WebViewClientDelegates mediaConfig,
      ThemeSettings timeSettings,
      CellFulfillmentUpdater cellsChangedListener,
      boolean isEditable,
      Provider<AppseeAnalytics> analyticsProvider) {

    this.featureFlags = featureFlags;
    this.repository = repository;
    this.themeProvider = themeProvider;
    this.intentFactory = intentFactory;
    this.utilities = utilities;
    this.dataStore = dataStore;
    this.resources = resources;
    this.baseUrl = baseUrl;
    this.rootView = rootView;
    this.parentView = parentView;
    this.htmlRewriter = htmlRewriter;
    this.userAgent = userAgent;
    this.webConfig = webConfig;
    this.user = user;
    this.deepLinkRouter = deepLinkRouter;
    this.imageLoader = imageLoader;
    this.dynamicMenu = dynamicMenu;
    this.tracker = tracker;
    this.reporter = reporter;
    this.permissionChecker = permissionChecker;
    this.mediaConfig = mediaConfig;
    this.timeSettings = timeSettings;
    this.isEditable = isEditable;
    this.cellsChangedListener = cellsChangedListener;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Converts an adapter position to a cells index by skipping the header row. For example, with a
   * header, position 3 reads cells[2]. It must not be called for position 0 while a header exists.
   */
  private Cell cellAt(int position) {
    return cells.get(position - (header == null ? 0 : 1));
  }

  /**
   * Picks the holder for a plain media cell from its media type: image gives 12, video 11 and HTML
   * 10. Null media, or a type not listed, falls back to the generic type 2.
   */
  private int mediaViewType(MediaCell cell) {
    MediaModel media = cell.getMedia();
    if (media != null) {
      switch (media.getType()) {
        case IMAGE:
          return 12;
        case VIDEO:
          return 11;
        case HTML:
          return 10;
        case FILE:
          // The PDF holder binds only PDF cells, so file media in a plain media cell falls to
          // type 2 too.
          return 2;
      }
    }
    return 2;
  }

  void setActionListener(CellActionListener actionListener) {
    this.actionListener = actionListener;
  }

  void setChecklistListener(ChecklistListener listener) {
    this.checklistListener = listener;
  }

  void setActionHandler(ActionListener actionHandler) {
    this.actionHandler = actionHandler;
  }

  void setPdfListener(PdfRecyclerView.PdfLoader pdfListener) {
    this.pdfListener = pdfListener;
  }

  @Override
  public int getItemCount() {
    // Adds one row for the header when it is present, so an empty cell list with a header still
    // yields one row.
    return cells.size() + (header == null ? 0 : 1);
  }

  @Override
  public int getItemViewType(int index) {
    // The header check comes first because cellAt cannot map position 0 while a header occupies
    // it.
    if (index == 0 && header != null) {
      return 1;
    }
    Cell cell = cellAt(index);
    // A location action with coordinates takes precedence over the cell type, so even an image or
    // boolean cell with such an action becomes a map row (type 4). A location action without
    // coordinates falls through to the type switch.
    if (cell.getAction() instanceof LocationActionModel) {
      Location location = ((LocationActionModel) cell.getAction()).getLocation();
      if (location != null && location.getCoordinates() != null) {
        return 4;
      }
    }
    // Both rating variants share type 15. Any cell type not listed uses the generic value holder,
    // type 2.
    switch (cell.getType()) {
      case IMAGE:
        return 3;
      case BOOLEAN:
        return 5;
      case ATTACHMENT:
        return 6;
      case MEDIA:
        return mediaViewType((MediaCell) cell);
      case MEDIA_PDF:
        return 9;
      case WORKFLOW:
        return 13;
      case CHECKLIST:
        return 14;
      case SPANNABLE_RATING:
      case SELECT_RATING:
        return 15;
    }
    return 2;
  }

  /**
   * Must be set before any PDF (type 9) or HTML (type 10) holder is created. The PDF binding is
   * given this owner, and each HTML web client registers as an observer of its lifecycle.
   */
  void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    this.lifecycleOwner = lifecycleOwner;
  }

  void setMediaListener(MediaListener mediaListener) {
    this.mediaListener = mediaListener;
  }

  void setRatingListener(RatingListener ratingListener) {
    this.ratingListener = ratingListener;
  }

  void setPropertiesProvider(Provider<ServerPropertiesPreferences> propertiesProvider) {
    this.propertiesProvider = propertiesProvider;
  }

  /**
   * A null template clears every row. The diff is calculated synchronously against the old
   * contents before they are cleared. The list is then refilled and the fulfillment updater sees
   * the new list. Only after that are change notifications dispatched, so any rebinds they trigger
   * read the new cells.
   */
  public void updateCells(@Nullable CellsTemplateModel template) {
    List<Cell> cells = template != null ? template.getVisibleCells() : new ArrayList<>();
    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ListDiffCallback<>(this.cells, cells));
    this.cells.clear();
    this.cells.addAll(cells);
    cellsChangedListener.updateFulfillment(this.cells);
    diffResult.dispatchUpdatesTo(this);
  }

  void setUrlListener(UrlListener urlListener) {
    this.urlListener = urlListener;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Each cast assumes the holder was built by onCreateViewHolder for the same view type. Adding
    // a type means updating this switch, onCreateViewHolder and getItemViewType together.
    switch (getItemViewType(position)) {
      case 1:
        ((HeaderCellViewHolder) holder).bindHeader(header);
        break;
      case 2:
        ((CellBinder) holder).bind(cellAt(position));
        break;
      case 3:
        ((ImageCellViewHolder) holder).bind((ImageCell) cellAt(position));
        break;
      case 4:
        ((LocationCellViewHolder) holder).bind(cellAt(position));
        break;
      case 5:
        ((BooleanCellViewHolder) holder).bind((BooleanCell) cellAt(position));
        break;
      case 6:
        ((AttachmentCellViewHolder) holder).bind((AttachmentCell) cellAt(position));
        break;
      case 9:
        ((PdfCellBinder) holder).bind((PdfMediaCell) cellAt(position));
        break;
      case 10:
        MediaCell cell = (MediaCell) cellAt(position);
        // In offline mode, the cell is given the HTML rewriter, base URL and resources before the
        // holder binds it.
        if (featureFlags.isOffline()) {
          cell.rewriteHtml(htmlRewriter, baseUrl, resources);
        }
        ((MediaHtmlViewHolder) holder).bind(cell);
        break;
      case 11:
        ((VideoCellBinder) holder).bind((MediaCell) cellAt(position));
        break;
      case 12:
        ((MediaImageViewHolder) holder).bind((MediaCell) cellAt(position));
        break;
      case 13:
        // When offline, workflow cells bind through the generic value holder. This matches
        // onCreateViewHolder, which builds a type 2 holder for type 13 when offline, so both
        // methods must test the same flag.
        if (this.featureFlags.isOffline()) {
          ((CellBinder) holder).bind(cellAt(position));
        } else
          ((WorkflowCellViewHolder) holder).bind((WorkflowCell) cellAt(position));
        break;
      case 14:
        ((ChecklistCellViewHolder) holder).bind((ChecklistCell) cellAt(position));
        break;
      case 15:
        ((RatingCellHolder) holder).bind((RatingCell) cellAt(position));
        break;
    }
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    Context context = parent.getContext();
    // Server properties are fetched once per created holder. With no provider they are null, and
    // every property-based choice below takes its default.
    ServerPropertiesPreferences props = propertiesProvider != null ? propertiesProvider.get() : null;
    // True unless the properties exist and report background clipboard clearing. For example, null
    // props give true.
    boolean clearClipboard = !(props != null && props.isSecurityClearingClipboardInBackground());
    LayoutInflater inflater = LayoutInflater.from(context);
    switch (viewType) {
      case 1: {
        // Reached only when a header is set, since getItemViewType returns 1 solely in that case.
        SGVModel sgvModel = header.getItemView().getRootView();
        OfflineCloudBinding3 binding =
            DataBindingUtil.inflate(inflater, ResourceIds2.offline_cloud3, parent, false);

        // When the device time format is not to be honoured, the header always uses 24-hour time.
        final boolean use24HourFormat =
            timeSettings.shouldHonorDeviceTimeFormat() ? android.text.format.DateFormat.is24HourFormat(context) : true;

        RootSGViewContainer hdrrt = SGVViewFactory.createWithFlags(context, sgvModel,
            themeProvider, timeSettings.getDateFormat(), timeSettings.getTimeFormat(), use24HourFormat,
            analyticsProvider);

        // Inserting at index 0 puts the header view ahead of any children the container layout
        // already holds.
        binding.container.addView(hdrrt, 0);
        return new HeaderCellViewHolder(hdrrt, binding, themeProvider);
      }
      case 2:
        // When properties are missing, both formatting locale codes are passed as null.
        return new CellBinder(
            DataBindingUtil.inflate(inflater, ResourceIds2.value_cell, parent, false),
            repository,
            actionListener,
            themeProvider,
            props != null ? props.getFormattingLocaleLanguageCode() : null,
            props != null ? props.getFormattingLocaleCountryCode() : null,
            dynamicMenu,
            imageLoader,
            timeSettings,
            isEditable,
            utilities,
            clearClipboard);
      case 3:
        return new ImageCellViewHolder(
            DataBindingUtil.inflate(inflater, ResourceIds2.image_cell, parent, false),
            actionListener,
            themeProvider);
      case 4:
        return new LocationCellViewHolder(
            DataBindingUtil.inflate(inflater, ResourceIds2.location_cell, parent, false),
            actionListener,
            themeProvider);
      case 15:
        return new RatingCellHolder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), ResourceIds2.rating_cell, parent,
                false),
            this.ratingListener, themeProvider);
      case 5:
        // A boolean cell.
        return new BooleanCellViewHolder(
            DataBindingUtil.inflate(inflater, ResourceIds2.boolean_cell, parent, false),
            actionListener,
            themeProvider);
      case 6:
        // Internal users always get enabled attachment links. External users get them only when
        // the server allows it, so null props disable links for external users.
        boolean showAttachmentLinks = props != null && props.isAttachmentAccessAllowedForExtUsers();
        boolean enabledLink = !user.isUserExt() || showAttachmentLinks;
        return new AttachmentCellViewHolder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), ResourceIds2.attachment_cell,
                parent, false),
            actionHandler,
            themeProvider,
            permissionChecker,
            enabledLink);
      case 9:
        ItemStatusBinding binding =
            DataBindingUtil.inflate(inflater, ResourceIds2.pdf_cell, parent, false);
        // Gives the PDF binding a lifecycle owner so lifecycle-aware expressions in its layout are
        // observed.
        binding.setLifecycleOwner(lifecycleOwner);
        return new PdfCellBinder(
            binding,
            pdfListener,
                featureFlags,
                themeProvider,
            intentFactory,
            dataStore,
            parent.getContext(),
            reporter);
      case 10: {
        // Each HTML holder gets its own web client. The client is registered as an observer of the
        // adapter's lifecycle owner, which must already be set here.
        final LinkWebViewClient linkWebViewClient =
            new LinkWebViewClient(webConfig, featureFlags, this.utilities, deepLinkRouter,
                this.dynamicMenu, this.tracker);
        lifecycleOwner.getLifecycle().addObserver(linkWebViewClient);
        // The server's clipboard-clearing flag is passed as the holder's consumeLongClick. When it
        // is true, long presses on links are swallowed and no URL is copied.
        return new MediaHtmlViewHolder(context,
            DataBindingUtil.inflate(inflater, ResourceIds2.html_media_cell, parent, false),
            rootView, parentView,
            themeProvider, props != null && props.isSecurityClearingClipboardInBackground(),
            baseUrl, userAgent,
            linkWebViewClient, mediaConfig);
      }
      case 11:
        return new VideoCellBinder(
            DataBindingUtil.inflate(inflater, ResourceIds2.video_cell, parent, false),
            urlListener,
            repository,
            featureFlags,
                themeProvider);
      case 12:
        return new MediaImageViewHolder(
            DataBindingUtil.inflate(inflater, ResourceIds2.image_media_cell, parent, false),
            mediaListener,
            themeProvider);
      case 13:
        // When offline, this recurses with type 2 and returns a generic value holder. RecyclerView
        // still files that holder under type 13, which the offline branch in onBindViewHolder
        // expects.
        if (featureFlags.isOffline())
          return onCreateViewHolder(parent, 2);
        else
        return new WorkflowCellViewHolder(
            DataBindingUtil.inflate(inflater, ResourceIds2.workflow_cell, parent, false),
            themeProvider,
            clearClipboard);
      case 14:
        return new ChecklistCellViewHolder(
            DataBindingUtil.inflate(inflater, ResourceIds2.checklist_cell, parent, false),
            checklistListener,
            themeProvider);
    }
    // Reached for any type with no case here, for example 7 or 8, which getItemViewType never
    // returns.
    throw new IllegalArgumentException("Unsupported view type");
  }

  /** Receives events when an action button on a cell is pressed. */
  public interface ActionListener {
    /**
     * Given to attachment holders. They report the requested action together with an attachment
     * action and a metadata bundle.
     */
    void onActionRequested(ActionModel action, AttachmentAdapter.AttachmentAction attachmentAction, Bundle metadata);
  }

  public interface ChecklistListener {
    /**
     * Reports a checklist item toggle by its itemSysId and new checked state, plus a repaint flag.
     */
    void onChecklistChanged(ChecklistCell cell, String itemSysId, boolean isChecked, boolean repaint);
  }

  public interface MediaListener {
    /**
     * Receives taps on image media rows, together with the tapped cell's media.
     */
    void onMediaClicked(MediaModel media);
  }

  public interface RatingListener {
    /**
     * Receives the new rating chosen in a rating row (type 15).
     */
    void onRatingChanged(RatingCell cell, int rating);
  }

  public interface UrlListener {
    /**
     * Given to video holders to report URL taps on media cells.
     */
    void onUrlClicked(MediaCell cell, UrlModel urlModel);
  }
}
