/*
 * Binds an attachment-options panel. Its inputs are a theme-color LiveData, a user model, a
 * loading flag and a view state object whose LiveData values (progress, gallery, upload, empty
 * state, busy, camera, files) decide which option icons, dividers, list and empty text are shown.
 * Setters and LiveData callbacks OR bits into dirtyFlags and request a rebind. executeBindings
 * snapshots and clears those bits, re-registers each view-state LiveData at its local field id,
 * combines the values, and applies only view groups whose mask meets the dirty bits. Branch
 * outcomes are stored as extra high bits in the local flag copy, so later steps run only when an
 * earlier result makes them matter.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import util.ViewAdapters;
import app.binding.BindingAdapters;
import app.livedata.BooleanLiveData;
import res.ViewIds;
import app.state.ThemeColors;

import com.zennetec.mobilesky.ui.documents.templates.activitystream.AttachmentOptionsViewModel;
import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.general.UserModel;
import com.zennetec.sdk.ui.views.NowImageView;

public class TemplateSummaryBinding extends ActivityStreamBinding6 {

    private static final ViewDataBinding.IncludedLayouts sIncludesSummary = null;
    /**
     * Maps view ids that have no binding expression to their slots in the 24-element bindings
     * array, so mapBindings can still find them.
     */
    private static final SparseIntArray sViewsSummary;
    // Bits 0-7: observed fields, 8-10: user, loading, viewState, 11: invalidateAll.
    private long dirtyFlags;

    static {
        sViewsSummary = new SparseIntArray();
        sViewsSummary.put(ViewIds.options_container, 17);
        sViewsSummary.put(ViewIds.options_row, 18);
        sViewsSummary.put(com.zennetec.mobilesky.R.id.comment_button, 19);
        sViewsSummary.put(com.zennetec.mobilesky.R.id.work_note_button, 20);
        sViewsSummary.put(com.zennetec.mobilesky.R.id.gallery_multi_button, 21);
        sViewsSummary.put(com.zennetec.mobilesky.R.id.gallery_single_button, 22);
        sViewsSummary.put(com.zennetec.mobilesky.R.id.more_button, 23);
    }

    public TemplateSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // The count 24 must cover the highest index used, which is 23 for more_button, or
        // mapBindings would have no slot to place it in.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludesSummary, sViewsSummary));
    }

    private TemplateSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the count of observed local field ids, 0 to 7. Each id's change handler sets
        // the dirty bit with the same number.
        super(bindingComponent, root, 8, (ConstraintLayout) bindings[2], (View) bindings[13], (TextView) bindings[4], (View) bindings[1], (NowImageView) bindings[3], (NowImageView) bindings[10], (View) bindings[9], (ConstraintLayout) bindings[0], (NowImageView) bindings[6], (View) bindings[5], (NowImageView) bindings[8], (View) bindings[7], (LinearLayout) bindings[18], (NowImageView) bindings[12], (View) bindings[11], (ProgressView) bindings[15], (ConstraintLayout) bindings[17], (RecyclerView) bindings[14], (TextView) bindings[16], (NowImageView) bindings[19], (NowImageView) bindings[20], (NowImageView) bindings[21], (NowImageView) bindings[22], (NowImageView) bindings[23]);

        // Every bit is set first; the invalidateAll call below narrows it to bit 11.
        this.dirtyFlags = -1L;
        this.root.setTag(null);
        this.headerDivider.setTag(null);
        this.titleView.setTag(null);
        this.subtitleDivider.setTag(null);
        this.avatar.setTag(null);
        this.statusIcon.setTag(null);
        this.statusDivider.setTag(null);
        this.contentLayout.setTag(null);
        this.actionIcon.setTag(null);
        this.actionDivider.setTag(null);
        this.attachIcon.setTag(null);
        this.attachDivider.setTag(null);
        this.sendIcon.setTag(null);
        this.footerDivider.setTag(null);
        this.progressView.setTag(null);
        this.recyclerView.setTag(null);
        this.emptyText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean result = true;
        if (177 == variableId) {
            setStateLiveData((LiveData<ThemeColors>) variable);
        } else if (30 == variableId) {
            setUser((UserModel) variable);
        } else if (63 == variableId) {
            setLoading((Boolean) variable);
        } else if (191 == variableId) {
            setViewState((AttachmentOptionsViewModel) variable);
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public void setStateLiveData(LiveData<ThemeColors> stateLiveData) {
        // Only the theme LiveData is registered here, at id 1. The other seven are registered
        // inside executeBindings from the current viewState, so replacing viewState swaps them on
        // the next pass.
        updateLiveDataRegistration(1, stateLiveData);
        this.stateLiveData = stateLiveData;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setUser(UserModel user) {
        this.user = user;
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void setCurrentUser(String currentUser) {
        this.currentUser = currentUser;
    }

    @Override
    public void setAllowUserExtAttachments(boolean allowUserExtAttachments) {
        this.allowUserExtAttachments = allowUserExtAttachments;
    }

    @Override
    public void setViewState(AttachmentOptionsViewModel viewState) {
        // Setting a new view state raises bit 10. Every view-state mask below includes bit 10, so
        // all its LiveData values are reread and re-registered.
        this.viewState = viewState;
        synchronized (this) {
            this.dirtyFlags |= 1024;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 11 alone. Every mask tested directly on input bits in executeBindings includes
            // bit 11, so the next pass rereads and reapplies everything.
            this.dirtyFlags = 2048;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        // Local field id N routes to a handler that sets dirty bit N (1 << N). For example, a
        // change in the busy LiveData registered at id 5 sets bit 5, value 32, which the 0xc30
        // mask picks up.
        switch (localFieldId) {
            case 0:
                result = onProgressVisibleChanged((LiveData<Boolean>) object, fieldId);
                break;
            case 1:
                result = onStateLiveDataChanged((LiveData<ThemeColors>) object, fieldId);
                break;
            case 2:
                result = onGalleryEnabledChanged((LiveData<Boolean>) object, fieldId);
                break;
            case 3:
                result = onUploadEnabledChanged((LiveData<Boolean>) object, fieldId);
                break;
            case 4:
                result = onSubmitEnabledChanged((BooleanLiveData) object, fieldId);
                break;
            case 5:
                result = onBusyChanged((LiveData<Boolean>) object, fieldId);
                break;
            case 6:
                result = onCameraEnabledChanged((LiveData<Boolean>) object, fieldId);
                break;
            case 7:
                result = onFilesEnabledChanged((LiveData<Boolean>) object, fieldId);
                break;
        }
        return result;
    }

    private boolean onProgressVisibleChanged(LiveData<Boolean> BooleanVM, int fieldId) {
        // LiveData reports changes with field id 0. Other ids return false, which means no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onStateLiveDataChanged(LiveData<ThemeColors> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onGalleryEnabledChanged(LiveData<Boolean> BooleanVM, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onUploadEnabledChanged(LiveData<Boolean> BooleanVM, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onSubmitEnabledChanged(BooleanLiveData booleanLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onBusyChanged(LiveData<Boolean> observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    private boolean onCameraEnabledChanged(LiveData<Boolean> BooleanVM, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    private boolean onFilesEnabledChanged(LiveData<Boolean> BooleanVM, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set by setters during this pass survive
            // for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LiveData<ThemeColors> stateLiveData = this.stateLiveData;
        UserModel user = this.user;
        boolean loading = this.loading;
        AttachmentOptionsViewModel viewState = this.viewState;
        ThemeColors themeColors;
        int surfaceColor;
        int controlColor;
        int accentColor;
        int backgroundColor;
        int primaryTextColor;
        int secondaryColor;
        // 0x902 is bits 1, 8 and 11 (theme LiveData, user, invalidateAll). The theme value is read
        // here because bindUserImage further down needs it whenever the user changes.
        if ((dirtyFlags & 0x902L) != 0L) {
            if (stateLiveData != null) {
                themeColors = stateLiveData.getValue();
            } else {
                themeColors = null;
            }
            // The six colors are taken only for bits 1 or 11. A user-only change leaves them at 0,
            // but the color block below runs under the same 0x802 mask, so those zeros are never
            // applied.
            if ((dirtyFlags & 0x802L) != 0L && themeColors != null) {
                surfaceColor = themeColors.getSurfaceColor();
                backgroundColor = themeColors.getBackgroundColor();
                primaryTextColor = themeColors.getPrimaryTextColor();
                secondaryColor = themeColors.getSecondaryColor();
                controlColor = themeColors.getControlColor();
                accentColor = themeColors.getAccentColor();
            } else {
                primaryTextColor = 0;
                secondaryColor = 0;
                surfaceColor = 0;
                backgroundColor = 0;
                controlColor = 0;
                accentColor = 0;
            }
        } else {
            primaryTextColor = 0;
            secondaryColor = 0;
            surfaceColor = 0;
            backgroundColor = 0;
            controlColor = 0;
            accentColor = 0;
            themeColors = null;
        }
        boolean progressVisible;
        boolean galleryEnabled;
        LiveData viewStateEmptyStateVisible;
        boolean notBusy;
        boolean cameraEnabled;
        boolean filesEnabled;
        Boolean submitEnabledValue;
        boolean submitEnabled;
        // 0xffd covers every input bit except 1, so a theme-only change skips all view-state
        // reads.
        if ((dirtyFlags & 0xffdL) != 0L) {
            // 0xf09 is bits 0, 3 and 8 to 11. Progress visibility feeds the send icon, which also
            // depends on upload, user and loading.
            long progressMask = dirtyFlags & 0xf09L;
            if (progressMask != 0L) {
                LiveData<Boolean> progressVisibleLiveData;
                if (viewState != null) {
                    progressVisibleLiveData = viewState.getProgressVisible();
                } else {
                    progressVisibleLiveData = null;
                }
                // Moves the id 0 observer to the current view state's LiveData; with a null
                // viewState this only unregisters.
                updateLiveDataRegistration(0, progressVisibleLiveData);
                // safeUnbox turns a null LiveData or a null value into false.
                progressVisible = ViewDataBinding.safeUnbox(progressVisibleLiveData != null ? progressVisibleLiveData.getValue() : null);
                if (progressMask != 0L) {
                    if (progressVisible) {
                        // Bit 17 (progress visible) later decides whether the upload value and the
                        // send-icon flag are computed.
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0xc09L) != 0L) {
                    // Bit 25 or 24 records the same outcome under the 0xc09 mask; bit 24 also
                    // makes the upload value be read.
                    dirtyFlags |= progressVisible ? 33554432L : 16777216L;
                }
            } else {
                progressVisible = false;
            }
            // 0xf0c is bits 2, 3 and 8 to 11, the inputs of the gallery visibility.
            long galleryMask = dirtyFlags & 0xf0cL;
            if (galleryMask != 0L) {
                LiveData<Boolean> galleryEnabledLiveData;
                if (viewState != null) {
                    galleryEnabledLiveData = viewState.getGalleryEnabled();
                } else {
                    galleryEnabledLiveData = null;
                }
                updateLiveDataRegistration(2, galleryEnabledLiveData);
                galleryEnabled = ViewDataBinding.safeUnbox(galleryEnabledLiveData != null ? galleryEnabledLiveData.getValue() : null);
                if (galleryMask != 0L) {
                    dirtyFlags |= galleryEnabled ? 8388608L : 4194304L;
                }
            } else {
                galleryEnabled = false;
            }
            // 0xc10 is bits 4, 10 and 11. The empty-state LiveData is registered at id 4, so its
            // changes arrive through onSubmitEnabledChanged.
            if ((dirtyFlags & 0xc10L) != 0L) {
                if (viewState != null) {
                    viewStateEmptyStateVisible = viewState.getEmptyStateVisible();
                } else {
                    viewStateEmptyStateVisible = null;
                }
                updateLiveDataRegistration(4, viewStateEmptyStateVisible);
                if (viewStateEmptyStateVisible != null) {
                    submitEnabledValue = (Boolean) viewStateEmptyStateVisible.getValue();
                } else {
                    submitEnabledValue = null;
                }
                submitEnabled = ViewDataBinding.safeUnbox(submitEnabledValue);
            } else {
                submitEnabledValue = null;
                submitEnabled = false;
                viewStateEmptyStateVisible = null;
            }
            // 0xc30 is bits 4, 5, 10 and 11, the inputs of the list visibility.
            long busyMask = dirtyFlags & 0xc30L;
            if (busyMask != 0L) {
                LiveData<Boolean> busy;
                if (viewState != null) {
                    // loadingState is read as a field of the view state and observed at id 5.
                    busy = viewState.loadingState;
                } else {
                    busy = null;
                }
                updateLiveDataRegistration(5, busy);
                // A null LiveData or a null value counts as not busy. Bit 31 is then set, which
                // triggers the empty-state read that follows.
                notBusy = !ViewDataBinding.safeUnbox(busy != null ? busy.getValue() : null);
                if (busyMask != 0L) {
                    if (notBusy) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
            } else {
                notBusy = false;
            }
            // 0xf48 is bits 3, 6 and 8 to 11, the inputs of the camera visibility.
            long cameraMask = dirtyFlags & 0xf48L;
            if (cameraMask != 0L) {
                LiveData<Boolean> cameraEnabledLiveData;
                if (viewState != null) {
                    cameraEnabledLiveData = viewState.getCameraEnabled();
                } else {
                    cameraEnabledLiveData = null;
                }
                updateLiveDataRegistration(6, cameraEnabledLiveData);
                cameraEnabled = ViewDataBinding.safeUnbox(cameraEnabledLiveData != null ? cameraEnabledLiveData.getValue() : null);
                if (cameraMask != 0L) {
                    dirtyFlags |= cameraEnabled ? 32768L : 16384L;
                }
            } else {
                cameraEnabled = false;
            }
            // 0xf88 is bits 3, 7 and 8 to 11, the inputs of the files visibility.
            long filesMask = dirtyFlags & 0xf88L;
            if (filesMask != 0L) {
                LiveData<Boolean> filesEnabledLiveData;
                if (viewState != null) {
                    filesEnabledLiveData = viewState.getFilesEnabled();
                } else {
                    filesEnabledLiveData = null;
                }
                updateLiveDataRegistration(7, filesEnabledLiveData);
                filesEnabled = ViewDataBinding.safeUnbox(filesEnabledLiveData != null ? filesEnabledLiveData.getValue() : null);
                if (filesMask != 0L) {
                    dirtyFlags |= filesEnabled ? 524288L : 262144L;
                }
            } else {
                filesEnabled = false;
            }
        } else {
            submitEnabledValue = null;
            filesEnabled = false;
            galleryEnabled = false;
            progressVisible = false;
            viewStateEmptyStateVisible = null;
            notBusy = false;
            submitEnabled = false;
            cameraEnabled = false;
        }
        boolean uploadEnabled;
        // 0x18a8000 is bits 15, 17, 19, 23 and 24. Upload is read only when camera, files or
        // gallery is enabled, or when progress visibility was computed. With all of those false,
        // upload stays false and is never observed.
        if ((dirtyFlags & 0x18a8000L) != 0L) {
            LiveData<Boolean> uploadEnabledLiveData;
            if (viewState != null) {
                uploadEnabledLiveData = viewState.getUploadEnabled();
            } else {
                uploadEnabledLiveData = null;
            }
            updateLiveDataRegistration(3, uploadEnabledLiveData);
            uploadEnabled = ViewDataBinding.safeUnbox(uploadEnabledLiveData != null ? uploadEnabledLiveData.getValue() : null);
            if ((dirtyFlags & 0x20000L) != 0L) {
                // Bits 13 and 12 are set only when progress is visible. Bit 13 (upload on) later
                // makes the user's ext status count.
                dirtyFlags |= uploadEnabled ? 8192L : 4096L;
            }
        } else {
            uploadEnabled = false;
        }
        boolean listVisible;
        // Bit 31 means not busy. The list is shown only when the empty state is not visible, and
        // submitEnabled is recomputed here from the same LiveData, falling back to the earlier
        // value.
        if ((dirtyFlags & 0x80000000L) != 0L) {
            if (viewState != null) {
                viewStateEmptyStateVisible = viewState.getEmptyStateVisible();
            }
            updateLiveDataRegistration(4, viewStateEmptyStateVisible);
            submitEnabled = ViewDataBinding.safeUnbox(viewStateEmptyStateVisible != null ? (Boolean) viewStateEmptyStateVisible.getValue() : submitEnabledValue);
            listVisible = !submitEnabled;
        } else {
            listVisible = false;
        }
        // Camera and upload must both be true; bit 39 records a true result and brings the user
        // check into play.
        long cameraUploadMask = dirtyFlags & 0xf48L;
        boolean cameraAndUpload;
        if (cameraUploadMask != 0L) {
            if (cameraEnabled) {
                cameraAndUpload = uploadEnabled;
            } else {
                cameraAndUpload = false;
            }
            if (cameraUploadMask != 0L) {
                dirtyFlags |= cameraAndUpload ? 549755813888L : 274877906944L;
            }
        } else {
            cameraAndUpload = false;
        }
        // Files and upload must both be true; bit 35 records a true result.
        long filesUploadMask = dirtyFlags & 0xf88L;
        boolean filesAndUpload;
        if (filesUploadMask != 0L) {
            if (filesEnabled) {
                filesAndUpload = uploadEnabled;
            } else {
                filesAndUpload = false;
            }
            if (filesUploadMask != 0L) {
                dirtyFlags |= filesAndUpload ? 34359738368L : 17179869184L;
            }
        } else {
            filesAndUpload = false;
        }
        // Gallery and upload must both be true; bit 29 records a true result.
        long galleryUploadMask = dirtyFlags & 0xf0cL;
        boolean galleryAndUpload;
        if (galleryUploadMask != 0L) {
            if (galleryEnabled) {
                galleryAndUpload = uploadEnabled;
            } else {
                galleryAndUpload = false;
            }
            if (galleryUploadMask != 0L) {
                dirtyFlags |= galleryAndUpload ? 536870912L : 268435456L;
            }
        } else {
            galleryAndUpload = false;
        }
        // Under 0xc09, the root content shows when progress is visible or upload is enabled;
        // otherwise the value is unused and left false.
        boolean contentVisible = (dirtyFlags & 0xc09L) != 0L ? progressVisible ? true : uploadEnabled : false;
        // The list stays visible only if busy-related bits are dirty and nothing is busy; either
        // failing forces it false.
        if ((dirtyFlags & 0xc30L) == 0L || !notBusy) {
            listVisible = false;
        }
        // 0x8820002000 is bits 13, 29, 35 and 39, the true outcomes of upload-with-progress,
        // gallery, files and camera. The user is consulted only when one of these holds.
        long userMask = dirtyFlags & 0x8820002000L;
        boolean notUserExt;
        if (userMask != 0L) {
            // A null user counts as not ext, so notUserExt is true.
            notUserExt = !(user != null ? user.isUserExt() : false);
            if (userMask != 0L) {
                dirtyFlags |= notUserExt ? 137438953472L : 68719476736L;
            }
        } else {
            notUserExt = false;
        }
        // loading is reused as a combined flag: it becomes true when the user is not ext, keeps
        // the field's value otherwise, and is forced false when none of the four bits is set.
        if ((dirtyFlags & 0x8820002000L) != 0L) {
            if (notUserExt) {
                loading = true;
            }
        } else {
            loading = false;
        }
        boolean progressIconVisible;
        if ((dirtyFlags & 0x20000L) != 0L) {
            // Example: progress visible, upload on and combined loading true give false, so the
            // send icon is hidden; with upload off it stays true.
            progressIconVisible = !(uploadEnabled ? loading : false);
        } else {
            progressIconVisible = false;
        }
        long galleryVisibilityMask = dirtyFlags & 0xf0cL;
        // 8 is View.GONE, and the 0 used for visible is View.VISIBLE.
        int gone = 8;
        int galleryVisibility;
        if (galleryVisibilityMask != 0L) {
            boolean showGallery;
            if (galleryAndUpload) {
                // The gallery shows only when gallery, upload and the combined loading flag are
                // all true; an ext user with the loading field false hides it.
                showGallery = loading;
            } else {
                showGallery = false;
            }
            if (galleryVisibilityMask != 0L) {
                dirtyFlags |= showGallery ? 8589934592L : 4294967296L;
            }
            if (!showGallery) {
                galleryVisibility = 8;
            } else {
                galleryVisibility = 0;
            }
        } else {
            galleryVisibility = 0;
        }
        long filesVisibilityMask = dirtyFlags & 0xf88L;
        int filesVisibility;
        if (filesVisibilityMask != 0L) {
            boolean showFiles;
            if (filesAndUpload) {
                showFiles = loading;
            } else {
                showFiles = false;
            }
            if (filesVisibilityMask != 0L) {
                dirtyFlags |= showFiles ? 2097152L : 1048576L;
            }
            if (!showFiles) {
                filesVisibility = 8;
            } else {
                filesVisibility = 0;
            }
        } else {
            filesVisibility = 0;
        }
        long cameraVisibilityMask = dirtyFlags & 0xf48L;
        int cameraVisibility;
        if (cameraVisibilityMask != 0L) {
            // This block overwrites the combined loading flag, so it has to stay after the gallery
            // and files blocks that still read the unmodified value.
            if (!cameraAndUpload) {
                loading = false;
            }
            if (cameraVisibilityMask != 0L) {
                dirtyFlags |= loading ? 2199023255552L : 1099511627776L;
            }
            cameraVisibility = loading ? 0 : 8;
        } else {
            cameraVisibility = 0;
        }
        long progressVisibilityMask = dirtyFlags & 0xf09L;
        int progressVisibility;
        if (progressVisibilityMask != 0L) {
            // The send icon also requires progress visible, giving visible only when progress
            // shows and not both upload and loading hold.
            if (!progressVisible) {
                progressIconVisible = false;
            }
            if (progressVisibilityMask != 0L) {
                dirtyFlags |= progressIconVisible ? 134217728L : 67108864L;
            }
            progressVisibility = progressIconVisible ? 0 : gone;
        } else {
            progressVisibility = 0;
        }
        // 0x802 is bits 1 and 11: theme colors reach the backgrounds, dividers, title, list, empty
        // text and progress view only on theme change or full invalidation.
        if ((dirtyFlags & 0x802L) != 0L) {
            this.root.setBackgroundColor(backgroundColor);
            ViewBindingAdapter.setBackground(this.headerDivider, Converters.convertColorToDrawable(surfaceColor));
            this.titleView.setTextColor(primaryTextColor);
            ViewBindingAdapter.setBackground(this.subtitleDivider, Converters.convertColorToDrawable(surfaceColor));
            ViewBindingAdapter.setBackground(this.statusDivider, Converters.convertColorToDrawable(controlColor));
            ViewBindingAdapter.setBackground(this.actionDivider, Converters.convertColorToDrawable(controlColor));
            ViewBindingAdapter.setBackground(this.attachDivider, Converters.convertColorToDrawable(controlColor));
            ViewBindingAdapter.setBackground(this.footerDivider, Converters.convertColorToDrawable(controlColor));
            ProgressView.setThemeColors(this.progressView, themeColors);
            ViewBindingAdapter.setBackground(this.recyclerView, Converters.convertColorToDrawable(surfaceColor));
            this.emptyText.setTextColor(secondaryColor);
            // setImageTintList exists from API 21, so on older builds the four icons keep their
            // untinted images.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.statusIcon.setImageTintList(Converters.convertColorToColorStateList(accentColor));
                this.actionIcon.setImageTintList(Converters.convertColorToColorStateList(accentColor));
                this.attachIcon.setImageTintList(Converters.convertColorToColorStateList(accentColor));
                this.sendIcon.setImageTintList(Converters.convertColorToColorStateList(accentColor));
            }
        }
        if ((dirtyFlags & 0xc09L) != 0L) {
            // 0xc09 is bits 0, 3, 10 and 11.
            ViewAdapters.setVisible(this.root, contentVisible);
        }
        if ((0xc01L & dirtyFlags) != 0L) {
            // 0xc01 is bits 0, 10 and 11; the title view follows progress visibility alone.
            ViewAdapters.setVisible(this.titleView, progressVisible);
        }
        if ((0x902L & dirtyFlags) != 0L) {
            // Runs on user, theme or full invalidation, so the avatar gets both the current user
            // and the current colors.
            BindingAdapters.bindUserImage(this.avatar, user, themeColors);
        }
        // Each icon shares one visibility value with its divider, so the two always appear and
        // disappear together.
        if ((dirtyFlags & 0xf48L) != 0L) {
            this.statusIcon.setVisibility(cameraVisibility);
            this.statusDivider.setVisibility(cameraVisibility);
        }
        if ((dirtyFlags & 0xf88L) != 0L) {
            this.actionIcon.setVisibility(filesVisibility);
            this.actionDivider.setVisibility(filesVisibility);
        }
        if ((dirtyFlags & 0xf0cL) != 0L) {
            this.attachIcon.setVisibility(galleryVisibility);
            this.attachDivider.setVisibility(galleryVisibility);
        }
        if ((dirtyFlags & 0xf09L) != 0L) {
            this.sendIcon.setVisibility(progressVisibility);
            this.footerDivider.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0xc30L) != 0L) {
            ViewAdapters.setVisible(this.recyclerView, listVisible);
        }
        if ((dirtyFlags & 0xc10L) != 0L) {
            // submitEnabled holds the empty-state value, possibly recomputed in the not-busy step,
            // so the empty text and the list show opposite states whenever nothing is busy.
            ViewAdapters.setVisible(this.emptyText, submitEnabled);
        }
    }
}
