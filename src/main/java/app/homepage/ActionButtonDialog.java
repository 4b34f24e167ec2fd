/*
 * Bottom-sheet dialog that lists the visible action buttons and reports the one tapped.
 * newInstance drops hidden buttons and stores them, with the offline flag, in the arguments.
 * onAttach injects the theme and the offline LiveData, then finds the click listener in the parent
 * fragment or the host context. onCreateDialog then builds the sheet and its adapter from those
 * arguments. A tap is forwarded to the listener, and then the sheet is dismissed.
 */
package app.homepage;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.docs.BottomSheetBaseFragment;
import app.databinding2.RecyclerBinding5;
import app.res.ResourceIds2;
import app.state.ThemeColors;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.parceler.Parcels;

public class ActionButtonDialog extends BottomSheetBaseFragment
{
    public static final String TAG = "o1";

    @Inject
    public ThemeColors settings;
    @Inject
    public LiveData<Boolean> offline;

    /**
     * Assigned in onAttach, which throws if no listener is found, so it is set once attaching
     * succeeds.
     */
    private OnButtonClickListener listener;

    private boolean isOffline() {
        // Reads the flag stored by newInstance, not the injected LiveData; a missing key reads as
        // false.
        return getSafeArguments().getBoolean("offline");
    }

    private static boolean isVisible(ActionButtonModel abm) {
        return !abm.isHidden();
    }

    private void notifySelectedAndDismiss(ActionButtonModel button) {
        if (listener != null) {
            listener.onButtonClick(button);
        }
        // Runs after the listener is notified, and runs even when no listener is set.
        dismiss();
    }

    private RecyclerView.Adapter createAdapter() {
        Context context = requireContext();
        ActionButtonAdapter adapter = new ActionButtonAdapter(getButtons(), isOffline(), context, settings);
        // Set before the adapter is returned, because holders copy the listener when they are
        // created.
        adapter.setListener(this::notifySelectedAndDismiss);
        return adapter;
    }

    public static ActionButtonDialog newInstance(List<ActionButtonModel> buttons, boolean isOffline) {
        // Hidden buttons are removed here, so the adapter's positions only ever refer to visible
        // buttons.
        final List<ActionButtonModel> sorters = buttons.stream()
                .filter(abm -> isVisible(abm))
                .collect(Collectors.toList());
        ActionButtonDialog dialog = new ActionButtonDialog();
        Bundle args = new Bundle();
        args.putParcelable("buttons", Parcels.wrap(sorters));
        args.putBoolean("offline", isOffline);
        dialog.setSafeArguments(args);
        return dialog;
    }

    private List<ActionButtonModel> getButtons() {
        // When unwrapping gives null, an empty list is used, so the sheet opens with no rows
        // instead of failing.
        List<ActionButtonModel> list = Parcels.unwrap(getSafeArguments().getParcelable("buttons"));
        return list != null ? list : new ArrayList<>();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);


        ((SkyNowApp) context.getApplicationContext()).getAppComponent().inject(this);

        // The parent fragment takes precedence over the host context. If neither implements
        // OnButtonClickListener, attaching fails with a RuntimeException.
        Fragment parent = getParentFragment();
        if (parent instanceof OnButtonClickListener) {
            listener = (OnButtonClickListener) parent;
        } else if (context instanceof OnButtonClickListener) {
            listener = (OnButtonClickListener) context;
        } else {
            throw new RuntimeException(OnButtonClickListener.class.getSimpleName() + " not found!");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();

        BottomSheetDialog dialog = new BottomSheetDialog(context);
        // Reads the LiveData's current value once, so a later change does not recolor an already
        // open sheet.
        applyBackgroundColor(dialog, settings, offline.getValue());

        RecyclerBinding5 binding = DataBindingUtil.inflate(LayoutInflater.from(context), ResourceIds2.actionButtonSheet, null, false);
        binding.recyclerView.setAdapter(createAdapter());
        dialog.setContentView(binding.getRoot());
        configureShowListener(dialog);
        return dialog;
    }

    public interface OnButtonClickListener {
        void onButtonClick(ActionButtonModel action);
    }

    public interface OnButtonsChangedListener {
        void onButtonsChanged(List<ActionButtonModel> buttons);
    }
}
