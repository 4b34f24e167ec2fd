/*
 * Maps integer action ids to attachment sources and controls how those sources are offered and
 * launched from a hosting fragment. showOptions builds the visible set through getOptionsFor,
 * which drops any source whose type is in the filter and also drops ids 106 and 107. It then
 * either selects the single remaining option directly or shows an AttachmentOptionsFragment.
 * selectOption and onPermissionResult look up the source by id and pass it the host's fragment,
 * with reportError as its error callback. attach sets the host and detach clears it; while the
 * host is null, launches, permission results and errors are dropped.
 */
package app.document;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.res.ResourceIds3;
import app.upload.SourceFilter;

import com.zennetec.mobilesky.ui.documents.templates.activitystream.AttachmentOptionsFragment;
import com.zennetec.mobilesky.utils.CaptureHandler;

import java.io.FileDescriptor;
import java.lang.ref.WeakReference;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import logging.Logger2;

public class AttachmentOptionsManager {

    /**
     * Callbacks the manager uses to show results. getFragmentRef may return null or a cleared
     * reference, and either one makes launching and permission handling do nothing.
     */
    public interface AttachmentHost {
        void showMessage(String message);

        void showError(Integer errorId);

        WeakReference<Fragment> getFragmentRef();
    }

    /**
     * One attachment source. launch returns a message to show on the host, or null for no message,
     * and reports failures through the given callback as a resource id.
     */
    public interface AttachmentSource {
        int getId2();

        int getIconRes();

        String getLabel();

        String launch(Fragment fragment, Consumer<Integer> errorCallback);

        String resolveUri(Uri uri);

        void onRequestPermissionsResult(Fragment fragment, String[] permissions, int[] grantResults, Consumer<Integer> errorCallback);
    }

    /**
     * Sources keyed by the ids that getId2 returns; selectOption, onPermissionResult and
     * resolveOption all look up by this key. The map's iteration order decides the order in which
     * options are listed.
     */
    private final Map<Integer, AttachmentSource> options;
    private AttachmentHost host;

    /**
     * @param options attachment sources keyed by their id.
     */
    public AttachmentOptionsManager(Map<Integer, AttachmentSource> options) {
        this.options = options;
    }

    private AttachmentOptionsFragment.AttachmentOption toOption(AttachmentSource option) {
        return new AttachmentOptionsFragment.AttachmentOption(option.getId2(), option.getIconRes(), option.getLabel());
    }

    /**
     * Maps an action id to the source type that a filter can exclude. For example, ids 102 and 103
     * both map to the camera type, so excluding camera hides both. Ids with no mapping return null
     * and cannot be filtered out.
     */
    private String permissionForAction(int action) {
        switch (action) {
            case 102:
            case 103:
                return app.upload.AttachmentSource.CAMERA.getType();
            case 104:
                return app.upload.AttachmentSource.GALLERY.getType();
            case 105:
                return app.upload.AttachmentSource.FILES.getType();
            default:
                return null;
        }
    }

    /**
     * Reports the error to the host, or does nothing while no host is attached.
     */
    private void reportError(Integer message) {
        if (host != null) {
            host.showError(message);
        }
    }

    /**
     * An option is hidden only when its id has a mapped type and the filter set contains that
     * type. For example, id 104 is hidden by a filter that contains the gallery type.
     */
    public boolean isAvailable(Set<String> sourceFilter, AttachmentSource option) {
        String permission = permissionForAction(option.getId2());
        return permission == null || !sourceFilter.contains(permission);
    }

    public void detach() {
        host = null;
    }

    public Set<AttachmentOptionsFragment.AttachmentOption> getAllOptions() {
        return getOptionsFor(new SourceFilter(""));
    }

    /**
     * Collects display options in the map's iteration order by using a LinkedHashSet. Ids 106 and
     * 107 are always left out, so they never appear in the sets returned here.
     */
    public Set<AttachmentOptionsFragment.AttachmentOption> getOptionsFor(SourceFilter sourceFilter) {
        Set<AttachmentOptionsFragment.AttachmentOption> availableOptions = new LinkedHashSet<>();
        Set<String> sourceFilterSet = sourceFilter.getSources();
        for (AttachmentSource option : options.values()) {
            if (isAvailable(sourceFilterSet, option)) {
                if (option.getId2() != 106 && option.getId2() != 107) {
                    availableOptions.add(toOption(option));
                }
            }
        }
        return availableOptions;
    }

    /**
     * Hands URI handling to the source registered under action. Returns null for an unknown id;
     * otherwise returns whatever the source returns.
     */
    public String resolveOption(int action, Uri uri) {
        AttachmentSource option = options.get(action);
        if (option != null) {
            return option.resolveUri(uri);
        }
        return null;
    }

    /**
     * Returns true only if the URI can be opened for reading. Any exception is logged and treated
     * as no access. The descriptor is closed before returning.
     */
    public boolean checkFileAccess(Context context, Uri fileUri) {
        FileDescriptor fileDescriptor = null;
        if (fileUri == null) {
            return false;
        }
        try {
            // Opening the URI in mode r is the actual access check. A missing file or a denied
            // permission shows up either as an exception or as a null descriptor, and both give
            // false.
            AssetFileDescriptor afd = context.getContentResolver().openAssetFileDescriptor(fileUri, "r");
            if (afd != null) {
                // The descriptor is kept only as a success flag. It is closed on the next line and
                // must not be used afterwards.
                fileDescriptor = afd.getFileDescriptor();
                afd.close();
            }
        } catch (Exception exception) {
            Logger2.error(exception);
        }
        return fileDescriptor != null;
    }

    /**
     * The request code is treated as an action id. Returns false when nothing handled the result
     * (unknown id, no host or no fragment), and true once the source has received it.
     */
    public boolean onPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        AttachmentSource option = options.get(requestCode);
        if (option == null || host == null || host.getFragmentRef() == null) {
            return false;
        }
        Fragment fragment = host.getFragmentRef().get();
        if (fragment == null) {
            return false;
        }
        option.onRequestPermissionsResult(fragment, permissions, grantResults, this::reportError);
        return true;
    }

    public void selectOption(int action) {
        AttachmentSource option = options.get(action);
        if (option == null) {
            // This error is reported before the host check and is dropped while detached.
            reportError(ResourceIds3.attachmentOptionMissing);
            return;
        }
        if (host == null || host.getFragmentRef() == null) {
            return;
        }
        Fragment fragment = host.getFragmentRef().get();
        if (fragment != null) {
            // launch receives reportError as its error callback, so errors raised later are still
            // dropped if the host has been detached in the meantime.
            String message = option.launch(fragment, this::reportError);
            if (message != null) {
                host.showMessage(message);
            }
        }
    }

    public void showOptions(Fragment parent, String sourceFilterString) {
        Set<AttachmentOptionsFragment.AttachmentOption> availableOptions;
        // A null or empty filter string skips both the SourceFilter parsing and the all-sources
        // check.
        if (sourceFilterString == null || sourceFilterString.isEmpty()) {
            availableOptions = getAllOptions();
        } else {
            SourceFilter sourceFilter = new SourceFilter(sourceFilterString);
            // When every source is excluded, an error is reported and no picker is shown.
            if (sourceFilter.isAllSources()) {
                reportError(ResourceIds3.attachmentSourcesExcluded);
                return;
            }
            availableOptions = getOptionsFor(sourceFilter);
        }
        // Exactly one option skips the picker and launches that option at once. Zero or several
        // options open the picker fragment, so it is shown even when the set is empty.
        if (availableOptions.size() == 1) {
            selectOption(availableOptions.iterator().next().getId());
        } else {
            FragmentManager childFragmentManager = parent.getChildFragmentManager();
            AttachmentOptionsFragment.newInstance(availableOptions).show(childFragmentManager, AttachmentOptionsFragment.TAG);
        }
    }

    public void attach(AttachmentHost host) {
        this.host = host;
    }

    public boolean hasOption(int action) {
        return options.containsKey(action);
    }

    /**
     * True only when the registered source is a CaptureHandler.ImageCapture2. An unknown id gives
     * false, because instanceof on null is false.
     */
    public boolean isDocumentOption(int action) {
        AttachmentSource option = options.get(action);
        return option instanceof CaptureHandler.ImageCapture2;
    }

    public boolean isMediaOption(int action) {
        AttachmentSource option = options.get(action);
        return option instanceof CaptureHandler.VideoCapture;
    }
}
