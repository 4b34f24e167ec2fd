/*
 * Bottom sheet that offers to dial or text a phone number. The Phone arrives in the arguments
 * wrapped by Parceler, together with an icon tint colour. onAttach injects dependencies and finds
 * a listener in the parent fragment or the host context. onCreateDialog builds the menu, hides SMS
 * for landlines and themes the sheet. A tap reports the chosen action and phone to the listener,
 * then dismisses. presenter and loadingState must be injected before onCreateDialog, which reads
 * both.
 */
package app.docviewer;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import app.databinding2.SideNavDrawerBinding;
import app.docs.BottomSheetBaseFragment;
import app.res.ResourceIds2;
import app.res.ViewIds;
import app.state.ThemeColors;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;
import com.zennetec.sdk.rest.models.general.Phone;

import dagger.android.support.AndroidSupportInjection;

import org.parceler.Parcels;

import logging.Logger2;

public class PhoneOptionsDialog extends BottomSheetBaseFragment implements NavigationView.OnNavigationItemSelectedListener {
    public static final String TAG = "t0";
    /**
     * Package-private so PhoneOptionsDialogInjector can assign this and loadingState.
     */
    ThemeColors presenter;
    LiveData<Boolean> loadingState;
    private PhoneOptionListener listener;

    /**
     * Unwraps a new Phone from the arguments on every call.
     */
    private Phone getPhone() {
        return Parcels.unwrap(getSafeArguments().getParcelable("phone_number"));
    }

    /**
     * Bundle.getInt yields 0 when the key is absent.
     */
    private int getPrimaryColor() {
        return getSafeArguments().getInt("KEY_PRIMARY_COLOR");
    }

    /**
     * Order matters: SEND_SMS.ordinal(), which is 1, is used as the menu index of the SMS item.
     */
    public enum PhoneAction {
        DIAL_NUMBER,
        SEND_SMS
    }

    public static PhoneOptionsDialog newInstance(Phone phone, int primaryColor) {
        PhoneOptionsDialog dialog = new PhoneOptionsDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("phone_number", Parcels.wrap(phone));
        bundle.putInt("KEY_PRIMARY_COLOR", primaryColor);
        dialog.setSafeArguments(bundle);
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs here, before any view or dialog is created, so the injected fields are
        // ready for onCreateDialog.
        AndroidSupportInjection.inject(this);
        // The parent fragment is checked first, so a nested dialog reports to its fragment before
        // the activity. If neither implements the listener, it is only logged, and later taps just
        // dismiss.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof PhoneOptionListener) {
            listener = (PhoneOptionListener) parentFragment;
        } else if (context instanceof PhoneOptionListener) {
            listener = (PhoneOptionListener) context;
        } else {
            Logger2.e(TAG, "PhoneNumberOptionListener not found!");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        SideNavDrawerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                ResourceIds2.layout_phone_options, null, false);
        int[] colors = new int[] {getPrimaryColor()};
        binding.setScreenTheme(presenter);
        // One empty state set matches every state, so all icons get the primary colour.
        ColorStateList iconesList = new ColorStateList(new int[][]{new int[]{}}, colors);
        binding.navigationView.setItemIconTintList(iconesList);
        binding.setDrawerOpen(loadingState);
        // Landlines get no SMS item; every other type keeps both options.
        if (getPhone().getType() == Phone.Type.LANDLINE) {
            binding.navigationView.getMenu().getItem(PhoneAction.SEND_SMS.ordinal()).setVisible(false);
        }
        binding.navigationView.setNavigationItemSelectedListener(this);
        final BottomSheetDialog dialog = new BottomSheetDialog(requireContext());
        // Uses the injected LiveData's current value, read once, so later changes do not recolour
        // an open sheet.
        super.applyBackgroundColor(dialog, presenter, loadingState.getValue());
        dialog.setContentView(binding.getRoot());
        super.configureShowListener(dialog);
        return dialog;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        PhoneAction action = null;
        int itemId = item.getItemId();
        // Any other item id leaves action null, which is still passed to the listener.
        if (itemId == ViewIds.dial_number) action = PhoneAction.DIAL_NUMBER;
        else if (itemId == ViewIds.send_sms) action = PhoneAction.SEND_SMS;

        if(listener!=null) listener.onPhoneOptionSelected(action, getPhone());
        this.dismiss();
        // Returning true marks the selection as handled.
        return true;
    }

    public interface PhoneOptionListener {
        void onPhoneOptionSelected(PhoneAction action, Phone phone);
    }
}
