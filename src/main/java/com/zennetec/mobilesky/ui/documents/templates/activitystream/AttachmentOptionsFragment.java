/*
 * Shows a bottom-sheet dialog whose menu is built from a set of AttachmentOption values, and
 * reports the chosen option's id to a listener. newInstance stores the set in the fragment
 * arguments. onAttach injects the theme and loading state and resolves the listener, throwing if
 * none is found. onCreateDialog unwraps the set and fills the navigation menu, and
 * onNavigationItemSelected and onCancel relay the outcome. The listener therefore has to be
 * resolved in onAttach before the dialog can report anything.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import app.LayoutRes;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;
import com.zennetec.mobilesky.SkyNowApp;

import app.databinding2.SideNavBinding;

import app.docs.BottomSheetBaseFragment;

import java.util.Set;

import javax.inject.Inject;

import org.parceler.Parcel;
import org.parceler.Parcels;

import app.state.ThemeColors;

public class AttachmentOptionsFragment extends BottomSheetBaseFragment implements NavigationView.OnNavigationItemSelectedListener {
    public static final String TAG = "AttachmentOptionsFragment";
    @Inject ThemeColors settings;
    @Inject LiveData<Boolean> loading;
    /**
     * Set in onAttach from the parent fragment or, failing that, the host context; cleared by
     * nothing here.
     */
    private AttachmentOptionListener listener;

    //region Inner classes

    @Parcel
    public static class AttachmentOption {
        /**
         * Used as the menu item id, so it is exactly the value handed back to onOptionSelected.
         */
        final int id;
        /**
         * A string resource id, passed as the menu item's title resource.
         */
        final int dialogText;
        /**
         * Passed to createIconDrawable together with the theme settings to build the item's icon.
         */
        final String iconCode;

        public AttachmentOption(int id, int dialogText, String icon) {
            this.id = id;
            this.dialogText = dialogText;
            this.iconCode = icon;
        }

        public int getId() {
            return id;
        }
    }


    public interface AttachmentOptionListener {
        void onOptionSelected(int attachmentOption);

        /**
         * The default is a no-op, so implementers only override it when they need to react to the
         * sheet being cancelled.
         */
        default void onCancelled() { }
    }

    //endregion

    public static AttachmentOptionsFragment newInstance(Set<AttachmentOption> options) {
        Bundle args = new Bundle();
        // The set is wrapped with Parcels so it survives in the arguments across fragment
        // recreation. onCreateDialog reads it back under the same key.
        args.putParcelable("EXTRA_OPTIONS", Parcels.wrap(options));

        AttachmentOptionsFragment fragment = new AttachmentOptionsFragment();
        fragment.setSafeArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((SkyNowApp) context.getApplicationContext()).getAppComponent().inject(this);

        Fragment parentFragment = getParentFragment();

        // The parent fragment is checked first, so a fragment hosting this sheet receives the
        // callbacks even when its activity also implements the interface.
        if (parentFragment instanceof AttachmentOptionListener) {
            listener = (AttachmentOptionListener) parentFragment;
        } else if (context instanceof AttachmentOptionListener) {
            listener = (AttachmentOptionListener) context;
        } else {
            throw new RuntimeException("AttachmentOptionsListener not found!");
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (listener != null) {
            listener.onCancelled();
        }
        super.onCancel(dialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        SideNavBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), LayoutRes.side_nav, null, false);
        binding.setDocument(settings);
        binding.setLoading(loading);
        // Unchecked cast: the key holds whatever newInstance wrapped, so callers must only store a
        // Set of AttachmentOption there.
        Set<AttachmentOption> options = (Set<AttachmentOption>) Parcels.unwrap(getSafeArguments().getParcelable("EXTRA_OPTIONS"));
        if (options != null) {
            Menu menu = binding.navigationView.getMenu();
            // Removes the items inflated from the layout so only the supplied options appear.
            menu.clear();
            // index becomes each item's order, so items follow the set's iteration order. For
            // example, three options get orders 0, 1 and 2.
            int index = 0;
            for (AttachmentOption option : options) {
                menu.add(Menu.NONE, option.id, index, option.dialogText).setIcon(createIconDrawable(option.iconCode, settings));
               index++;
            }
            binding.navigationView.setNavigationItemSelectedListener(this);
        } else {
            // Without options, a plain empty Dialog is returned and none of the bottom-sheet
            // theming or listener setup below runs.
            return new Dialog(requireContext());
        }

        BottomSheetDialog dialog = new BottomSheetDialog(requireContext());
        // The background is chosen from the theme and the current loading value at creation time;
        // a later change to loading does not recolour it here.
        applyBackgroundColor(dialog, settings, loading.getValue());
        dialog.setContentView(binding.getRoot());
        configureShowListener(dialog);
        return dialog;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        if (listener != null) {
            listener.onOptionSelected(item.getItemId());
        }
        // Dismisses after notifying; returning true marks the item as handled.
        dismiss();
        return true;
    }
}
