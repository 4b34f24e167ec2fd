/*
 * Keeps an app-list screen's views in step with a theme LiveData (searchState), an
 * ApplicationsViewModel and a global offline-mode LiveData. Setters and observable callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings later snapshots and clears those
 * bits, re-reads only the inputs whose bits are set, re-registers listeners on the observables it
 * reads, and writes the results to the views. Bits 0–7 are persistent input flags. Bits 8–13 exist
 * only in the local copy during one pass and record which emptyStateVisible branch was taken,
 * which decides whether hideUnavailable is read at all.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.applications.ApplicationsViewModel;
import app.binding.BindingAdapters;
import app.livedata.BooleanLiveData;
import res.ViewIds;
import app.state.ThemeColors;
import util.ViewAdapters;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.nowviews.ProgressView;
import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.TextView;

public class AppListFragmentBinding extends ListScreenBinding5  {

	private static final IncludedLayouts includedLayouts = null;
	/**
	 * Maps view ids to fixed slots 7–13 of the bindings array that mapBindings fills and the
	 * private constructor unpacks.
	 */
	private static final SparseIntArray viewIdMap = new SparseIntArray();
	static {
		viewIdMap.put(ViewIds.contentLayout, 7);
		viewIdMap.put(ViewIds.coordinatorLayout, 8);
		viewIdMap.put(ViewIds.appBarLayout, 9);
		viewIdMap.put(ViewIds.collapsingToolbarLayout, 10);
		viewIdMap.put(ViewIds.toolbar, 11);
		viewIdMap.put(ViewIds.secondaryLayout, 12);
		viewIdMap.put(ViewIds.recyclerView, 13);
	}
	/* flag mapping
		flag 0 (0x1L): searchState
		flag 1 (0x2L): viewModel.emptyStateVisible
		flag 2 (0x4L): viewModel.hideUnavailable
		flag 3 (0x8L): viewModel.hideApplicationsScreenImage
		flag 4 (0x10L): SkyNowApp.getOfflineMode()
		flag 5 (0x20L): viewModel.refreshing
		flag 6 (0x40L): viewModel
		flag 7 (0x80L): null
	flag mapping end*/
	private  long mDirtyFlags = 0xffffffffffffffffL;

	public AppListFragmentBinding(DataBindingComponent bindingComponent, View root) {
		// Resolves 14 views into an array. Indices 7–13 come from viewIdMap and the rest from the
		// layout's bound views, and each index is then cast to its view type.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includedLayouts, viewIdMap));
	}
	private AppListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 6 is the number of observable slots, 0 to 5, matching the cases in onFieldChange.
		super(bindingComponent, root, 6
			, (AppCompatImageView) bindings[1]
			, (CollapsingToolbarLayout) bindings[10]
			, (LinearLayout) bindings[0]
			, (CoordinatorLayout) bindings[8]
			, (LinearLayout) bindings[7]
			, (RecyclerView) bindings[13]
			, (AppBarLayout) bindings[9]
			, (BannerMessageView) bindings[3]
			, (ProgressView) bindings[2]
			, (LinearLayout) bindings[12]
			, (SwipeRefreshLayout) bindings[4]
			, (ThemedToolbar) bindings[11]
			, (TextView) bindings[5]
			, (TextView) bindings[6]
			);
		this.backgroundImage.setTag(null);
		this.headerContainer.setTag(null);
		this.bannerMessage.setTag(null);
		this.progress.setTag(null);
		this.swipeRefresh.setTag(null);
		this.titleText.setTag(null);
		this.subtitleText.setTag(null);
		setRootTag(root);
		// Schedules a first full bind so every view gets a value before any variable is set.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// This replaces the flags rather than ORing into them: the initial all-ones value
				// is cut down to bit 7. Every mask in executeBindings (0x81, 0x90, 0xc6, 0xc8,
				// 0xe0) includes that bit, so a full pass still rebuilds everything.
				mDirtyFlags = 0x80L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		// Only ids 177 and 191 are accepted. Any other id returns false, so the caller knows the
		// variable was not consumed here.
		if (177 == variableId) {
			setSearchState((LiveData<ThemeColors>) variable);
		}
		else if (191 == variableId) {
			setViewModel((ApplicationsViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setSearchState(LiveData<ThemeColors> SearchState) {
		// Moves slot 0's listener onto the new LiveData, or drops it when null, before storing it.
		// Later value changes then arrive through onFieldChange as slot 0.
		updateLiveDataRegistration(0, SearchState);
		this.searchState = SearchState;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(177);
		super.requestRebind();
	}
	@Override
	public void setViewModel(ApplicationsViewModel ViewModel) {
		// The view model itself is not observed. Its observables are registered in
		// executeBindings, because bit 0x40 is part of every view-model mask there.
		this.viewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x40L;
		}
		notifyPropertyChanged(191);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Each slot number is the one passed to updateRegistration or updateLiveDataRegistration
		// in executeBindings, and each handler sets the matching bit. Returning true tells the
		// base class that a rebind is needed.
		switch (localFieldId) {
			case 0 :
				return onChangeSearchState((LiveData<ThemeColors>) object, fieldId);
			case 1 :
				return onChangeViewModelEmptyStateVisible((ObservableBoolean) object, fieldId);
			case 2 :
				// Slot 2 holds viewModel.hideUnavailable. This cast requires that LiveData to be a
				// BooleanLiveData.
				return onChangeViewModelHideUnavailable((BooleanLiveData) object, fieldId);
			case 3 :
				return onChangeViewModelHideApplicationsScreenImage((LiveData<Boolean>) object, fieldId);
			case 4 :
				return onChangeOfflineMode((LiveData<Boolean>) object, fieldId);
			case 5 :
				return onChangeViewModelRefreshing((ObservableBoolean) object, fieldId);
		}
		return false;
	}
	private boolean onChangeSearchState(LiveData<ThemeColors> SearchState, int fieldId) {
		// Only a whole-value notification (field id 0) marks the input dirty. Any other field id
		// is ignored and returns false.
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelEmptyStateVisible(ObservableBoolean ViewModelEmptyStateVisible, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelHideUnavailable(BooleanLiveData ViewModelHideUnavailable, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelHideApplicationsScreenImage(LiveData<Boolean> ViewModelHideApplicationsScreenImage, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeOfflineMode(LiveData<Boolean> OfflineMode, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelRefreshing(ObservableBoolean ViewModelRefreshing, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Snapshotting and clearing under the lock means changes that arrive while the views
			// are updated set fresh bits for the next pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		LiveData<ThemeColors> searchState = this.searchState;
		ApplicationsViewModel viewModel = this.viewModel;
		int searchStateValuePrimaryColor = 0;
		ThemeColors searchStateValue = null;
		boolean refreshEnabled = false;
		boolean viewModelEmptyStateVisibleBoolean = false;
		int backgroundImageVisibility = 0;
		boolean viewModelRefreshingBoolean = false;
		boolean viewModelHideUnavailableBoolean1 = false;
		boolean viewModelHideUnavailableBoolean = false;
		boolean titleVisible = false;
		boolean subtitleVisible = false;

		// This runs on bit 0 or the full-rebind bit. A null LiveData or null value leaves colour 0
		// and a null ThemeColors, and both are still applied below.
		if ((dirtyFlags & 0x81L) != 0) {

					if (searchState != null) {
						// read searchState.value
						searchStateValue = searchState.getValue();
					}

					if (searchStateValue != null) {
						// read searchState.value.primaryColor
						searchStateValuePrimaryColor = searchStateValue.getPrimaryColor();
					}
		}
		if ((dirtyFlags & 0x90L) != 0) {
			// The offline LiveData is looked up again on each pass and registered in slot 4. Bit
			// 0x10 can therefore only be set after this block has run once.
			LiveData<Boolean> offlineMode = SkyNowApp.getOfflineMode();
			updateLiveDataRegistration(4, offlineMode);
			// safeUnbox turns a missing value into false, so an offline LiveData with no value yet
			// leaves refresh enabled.
			refreshEnabled = !ViewDataBinding.safeUnbox(offlineMode != null ? offlineMode.getValue() : null);
		}
		// 0xee covers bits 1, 2, 3, 5, 6 and 7, that is, any input derived from the view model.
		if ((dirtyFlags & 0xeeL) != 0) {

			// 0xc6 means emptyStateVisible, hideUnavailable, viewModel or full rebind. A
			// hideUnavailable change also re-reads emptyStateVisible, because the two are combined
			// below.
			if ((dirtyFlags & 0xc6L) != 0) {
					ObservableBoolean viewModelEmptyStateVisible = null;
					if (viewModel != null) {
						// read viewModel.emptyStateVisible
						viewModelEmptyStateVisible = viewModel.emptyStateVisible;
					}
					updateRegistration(1, viewModelEmptyStateVisible);

					if (viewModelEmptyStateVisible != null) {
						// read viewModel.emptyStateVisible.get()
						viewModelEmptyStateVisibleBoolean = viewModelEmptyStateVisible.get();
					}
				if((dirtyFlags & 0xc6L) != 0) {
					// Records the branch in the local flags. True adds bits 9 and 13, so
					// hideUnavailable is read next. False adds bits 8 and 12 and skips that read.
					if(viewModelEmptyStateVisibleBoolean) {
							dirtyFlags |= 0x2200L;
					}
					else {
							dirtyFlags |= 0x1100L;
					}
				}
			}
			if ((dirtyFlags & 0xc8L) != 0) {
					LiveData<Boolean> viewModelHideApplicationsScreenImage1 = null;
					if (viewModel != null) {
						// read viewModel.hideApplicationsScreenImage
						viewModelHideApplicationsScreenImage1 = viewModel.getHideApplicationsScreenImage();
					}
					updateLiveDataRegistration(3, viewModelHideApplicationsScreenImage1);

					boolean hideApplicationsScreenImage = ViewDataBinding.safeUnbox(viewModelHideApplicationsScreenImage1 != null ? viewModelHideApplicationsScreenImage1.getValue() : null);
				if((dirtyFlags & 0xc8L) != 0) {
					if(hideApplicationsScreenImage) {
							dirtyFlags |= 0x800L;
					}
					else {
							dirtyFlags |= 0x400L;
					}
				}
					// INVISIBLE rather than GONE keeps the image's space in the layout.
					backgroundImageVisibility = hideApplicationsScreenImage ? View.INVISIBLE : View.VISIBLE;
			}
			if ((dirtyFlags & 0xe0L) != 0) {
					ObservableBoolean viewModelRefreshing = null;
					if (viewModel != null) {
						// read viewModel.refreshing
						viewModelRefreshing = viewModel.loading;
					}
					updateRegistration(5, viewModelRefreshing);

					if (viewModelRefreshing != null) {
						// read viewModel.refreshing.get()
						viewModelRefreshingBoolean = viewModelRefreshing.get();
					}
			}
		}
		// Reached only when emptyStateVisible was true in this pass. Otherwise hideUnavailable is
		// not read and both texts end up hidden.
		if ((dirtyFlags & 0x2200L) != 0) {
					LiveData viewModelHideUnavailable1 = null;
					if (viewModel != null) {
						// read viewModel.hideUnavailable
						viewModelHideUnavailable1 = viewModel.hideUnavailable;
					}
					updateLiveDataRegistration(2, viewModelHideUnavailable1);

					viewModelHideUnavailableBoolean1 = ViewDataBinding.safeUnbox(viewModelHideUnavailable1 != null ? (Boolean) viewModelHideUnavailable1.getValue() : null);
				// Bit 13 is always set together with bit 9, so this always runs inside the block.
				if((dirtyFlags & 0x2000L) != 0) {
					viewModelHideUnavailableBoolean = !viewModelHideUnavailableBoolean1;
				}
		}
		long emptyStateFlags = dirtyFlags & 0xc6L;
		if (emptyStateFlags != 0) {
			// With the empty state visible, exactly one text shows: hideUnavailable true shows
			// only the subtitle, and false shows only the title. With the empty state hidden, both
			// are hidden.
			subtitleVisible = viewModelEmptyStateVisibleBoolean ? viewModelHideUnavailableBoolean1 : false;
			titleVisible = viewModelEmptyStateVisibleBoolean ? viewModelHideUnavailableBoolean : false;
		}
		if ((dirtyFlags & 0xc8L) != 0) {
			this.backgroundImage.setVisibility(backgroundImageVisibility);
		}
		if ((dirtyFlags & 0x81L) != 0) {
			// The banner background takes the theme's primary colour, or 0 with no theme. The
			// banner and progress adapters then receive the whole ThemeColors, which may be null.
			ViewBindingAdapter.setBackground(this.bannerMessage, Converters.convertColorToDrawable(searchStateValuePrimaryColor));
			BindingAdapters.bindBannerTheme(this.bannerMessage, searchStateValue);
			ProgressView.setThemeColors(this.progress, searchStateValue);
		}
		if ((dirtyFlags & 0x90L) != 0) {
			BindingAdapters.bindRefreshEnabled(this.swipeRefresh, refreshEnabled);
		}
		if ((dirtyFlags & 0xe0L) != 0) {
			this.swipeRefresh.setRefreshing(viewModelRefreshingBoolean);
		}
		if (emptyStateFlags != 0) {
			ViewAdapters.setVisible(this.titleText, titleVisible);
			ViewAdapters.setVisible(this.subtitleText, subtitleVisible);
		}
	}
}
