/*
 * Bottom sheet dialog fragment that offers two choices, take photo or open gallery, and reports
 * the one picked to a PhotoSourceListener. onAttach first injects the theme colors and the loading
 * LiveData through the app component, and then finds the listener. onCreateDialog needs both
 * injected fields, so it relies on that order. The dialog is a BottomSheetDialog that wraps a
 * NavigationView menu, and this class is the menu's selection callback. Choosing an item sends the
 * matching PhotoSource to the listener and closes the sheet.
 */
package app.photo.picker;

import app.docs.BottomSheetBaseFragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;
import com.zennetec.mobilesky.SkyNowApp;

import app.res.ViewIds;
import app.res.ResourceIds2;

import app.databinding2.NavigationBinding2;

import app.state.ThemeColors;

public class PhotoPickerSheet extends BottomSheetBaseFragment implements NavigationView.OnNavigationItemSelectedListener {
    public static final String TAG = "a";
    /**
     * Set in onAttach to the parent fragment or the host context, whichever implements the
     * interface first.
     */
    private PhotoSourceListener listener;
    /**
     * Filled by PhotoPickerSheetInjector and used in onCreateDialog for the binding, the menu
     * icons and the dialog background.
     */
    ThemeColors viewState;
    LiveData<Boolean> isLoading;

    public interface PhotoSourceListener {
        void onPhotoSourceChosen(PhotoSource source);
    }

    public enum PhotoSource {
        TAKE_PHOTO,
        OPEN_GALLERY
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        ((SkyNowApp) context.getApplicationContext()).getAppComponent().inject(this);
        // The parent fragment is checked before the context, so a listening parent wins over a
        // listening activity. If neither one implements PhotoSourceListener, attaching fails with
        // a RuntimeException.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof PhotoSourceListener) {
            this.listener = (PhotoSourceListener) parentFragment;
        } else if (context instanceof PhotoSourceListener) {
            this.listener = (PhotoSourceListener) context;
        } else {
            throw new RuntimeException(PhotoSourceListener.class.getSimpleName() + " not found!");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The layout is inflated with no parent and is not attached; it becomes the dialog's
        // content further down.
        NavigationBinding2 navigationBinding = (NavigationBinding2) DataBindingUtil.inflate(LayoutInflater.from(getContext()), ResourceIds2.photo_picker_sheet, null, false);
        Menu menu = navigationBinding.navigationView.getMenu();
        navigationBinding.setDocument(this.viewState);
        navigationBinding.setLoading(this.isLoading);
        // Each menu icon comes from the inherited createIconDrawable, built from a code string and
        // viewState.
        menu.findItem(ViewIds.take_photo).setIcon(createIconDrawable("e107", this.viewState));
        menu.findItem(ViewIds.open_gallery).setIcon(createIconDrawable("e106", this.viewState));
        navigationBinding.navigationView.setNavigationItemSelectedListener(this);
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext());
        // The background is chosen from the loading value read once here; later changes to
        // isLoading do not recolour the dialog background.
        super.applyBackgroundColor(dialog, this.viewState, this.isLoading.getValue());
        dialog.setContentView(navigationBinding.getRoot());
        configureShowListener(dialog);
        return dialog;
    }

    @Override // NavigationView.OnNavigationItemSelectedListener
    public boolean onNavigationItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Any menu id other than the two known items maps to null, and that null is still passed
        // on to the listener.
        PhotoSource photoSource = itemId == ViewIds.take_photo ? PhotoSource.TAKE_PHOTO : itemId == ViewIds.open_gallery ? PhotoSource.OPEN_GALLERY : null;
        PhotoSourceListener photoSourceListener = this.listener;
        if (photoSourceListener != null) {
            photoSourceListener.onPhotoSourceChosen(photoSource);
        }
        // The sheet is dismissed after every selection, and returning true marks the item as
        // handled.
        dismiss();
        return true;
    }
}
