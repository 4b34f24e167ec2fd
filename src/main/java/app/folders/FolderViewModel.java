/*
 * Supplies the folder screen with an application's data from ApplicationRepository, keyed by the
 * id given to loadApplication. loadApplication stores the id and maps the repository's application
 * LiveData to a list of visible folders, so it must run before getFoldersLiveData, which returns
 * null until then. Each mapped application also updates hasNoFolders.
 */
package app.folders;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.zennetec.mobilesky.repository.ApplicationRepository;
import com.zennetec.sdk.rest.models.application.ApplicationModel;
import com.zennetec.sdk.rest.models.application.FolderModel;
import com.zennetec.sdk.rest.models.application.report.ReportModel;

import java.util.ArrayList;
import java.util.List;

public class FolderViewModel extends ViewModel {
    /**
     * Set from the unfiltered folder list, so it stays false when folders exist but every report
     * in them is hidden.
     */
    public final ObservableBoolean hasNoFolders = new ObservableBoolean(false);

    private final ApplicationRepository repository;
    private String appId;
    private LiveData<List<FolderModel>> foldersLive;

    FolderViewModel(ApplicationRepository repository) {
        super();
        this.repository = repository;
    }

    private List buildFolders(ApplicationModel application) {

        if (application != null) {
            this.hasNoFolders.set(application.getFolderModels().isEmpty());
            return filterVisibleFolders(application.getFolderModels());
        }
        // A missing application maps to null, which the adapter treats as an empty list, and
        // leaves hasNoFolders unchanged.
        return null;
    }

    /**
     * Returns list of folder models, containing only visible ones. This function will also filter out
     * empty folder items, if they do not contain at least one applet.
     *
     * @param folderModels list of folders to filter out items from
     * @return filtered list of folder models
     */
    private List<FolderModel> filterVisibleFolders(List<FolderModel> folderModels) {
        // Example: F1 with hidden r1 and visible r2, plus F2 with only hidden r3, gives one folder
        // F1 holding r2.
        final List<FolderModel> result = new ArrayList<>();

        for (FolderModel folder : folderModels) {
            final List<ReportModel> reports = new ArrayList<>();
            for (ReportModel model : folder.getReportModels()) {
                if (!model.isHidden()) {
                    reports.add(model);
                }
            }

            if (!reports.isEmpty()) {
                // A new FolderModel with the same id, name and ordinal is built, so the input
                // folders are not changed.
                result.add(new FolderModel(folder.getId(),
                        folder.getName(),
                        folder.getOrdinal(),
                        reports));
            }
        }

        return result;
    }

    public ApplicationModel getApplication() {
        return this.repository.getApplication(this.appId);
    }

    public LiveData<ApplicationModel> getApplicationLiveData() {
        return this.repository.observeApplication(this.appId);
    }

    public LiveData<List<FolderModel>> getFoldersLiveData() {
        return this.foldersLive;
    }

    public void loadApplication(String appId) {
        this.appId = appId;

        LiveData<ApplicationModel> application = repository.observeApplication(this.appId);

        // Each application value passes through buildFolders; nothing is computed until the
        // resulting LiveData is observed.
        this.foldersLive = Transformations.map(application, this::buildFolders);
    }


}
