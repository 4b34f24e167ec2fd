/*
 * Shows a list of menu items in a bottom sheet and reports the chosen item to whichever parent
 * fragment or hosting activity implements ItemSelectedListener. newInstance() packs the items and
 * an offline flag into the arguments. onAttach() injects the theme and the offline LiveData
 * provider, then finds the listener. onCreateDialog() builds and tints the dialog and binds an
 * adapter whose clicks go through handleItemSelected(), which notifies the listener and then
 * dismisses the sheet.
 */
package app.docs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.RecyclerBinding5;
import app.res.ResourceIds2;
import app.state.ThemeColors;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.BottomSheetMenuAdapter;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.BottomSheetMenuItem;

import java.util.List;

import javax.inject.Provider;

import org.parceler.Parcels;

public class BottomSheetMenuFragment extends BottomSheetBaseFragment {

    /**
     * Package-private so the members injector can assign it; set during onAttach() and read when
     * the dialog and adapter are built.
     */
    ThemeColors theme;
    Provider<LiveData<Boolean>> offlineProvider;

    private ItemSelectedListener listener;

    public static BottomSheetMenuFragment newInstance(final List<BottomSheetMenuItem> items,
                                                      final boolean isOffline) {
        final BottomSheetMenuFragment fragment = new BottomSheetMenuFragment();
        final Bundle args = new Bundle();
        // Parceler wraps the list into a Parcelable; getButtons() unwraps it under the same
        // "buttons" key, so the two keys must stay in sync.
        args.putParcelable("buttons", Parcels.wrap(items));
        args.putBoolean("offline", isOffline);
        fragment.setSafeArguments(args);

        return fragment;
    }

    private List<BottomSheetMenuItem> getButtons() {
        return Parcels.unwrap(getSafeArguments().getParcelable("buttons"));
    }

    private void handleItemSelected(final BottomSheetMenuItem model) {
        // Notify the parent (fragment or activity) that an item has been selected.
        if (listener != null) {
            listener.onMenuItemSelected2(model);
        }
        // Finally, dismiss the dialog.
        dismiss();
    }

    private RecyclerView.Adapter createAdapter() {
        final Context themedContext = requireContext();

        final BottomSheetMenuAdapter adapter = new BottomSheetMenuAdapter(getButtons(), theme, themedContext);
        // Each item click goes to handleItemSelected, so a selection always ends with dismiss().
        adapter.setListener(this::handleItemSelected);

        return adapter;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        ((SkyNowApp) context.getApplicationContext()).getAppComponent().inject(this);

        // Check that the parent (hosting fragment or activity) implements the menu selection listener.
        final Fragment parent = getParentFragment();
        // The parent fragment is checked before the hosting context, so a listener fragment takes
        // precedence over a listener activity; if neither implements the interface, attaching
        // fails with a RuntimeException.
        if (parent instanceof ItemSelectedListener) {
            listener = (ItemSelectedListener) parent;
        } else if (context instanceof ItemSelectedListener) {
            listener = (ItemSelectedListener) context;
        } else {
            throw new RuntimeException(ItemSelectedListener.class.getSimpleName() + " not found!");
        }
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final Context themedContext = requireContext();

        final BottomSheetDialog dialog = new BottomSheetDialog(themedContext);
        // getValue() may be null before the LiveData has a value; the offline flag passed to
        // newInstance is used in that case.
        final Boolean offline = offlineProvider.get().getValue();
        // theme must already be injected, which holds because onAttach() runs before
        // onCreateDialog().
        super.applyBackgroundColor(dialog, theme, offline != null ? offline : getSafeArguments().getBoolean("offline"));
        // Inflated with a null parent and attachToRoot false, because the dialog has no parent
        // view yet; setContentView adds the view below.
        final RecyclerBinding5 binding = DataBindingUtil.inflate(LayoutInflater.from(themedContext), ResourceIds2.bottom_sheet_menu, null, false);
        binding.recyclerView.setAdapter(createAdapter());
        dialog.setContentView(binding.getRoot());

        // Set the fixed height of the bottom sheet dialog.
        configureShowListener(dialog);

        return dialog;
    }

    /**
     * An interested listener should implement this interface to be notified of menu item selections.
     */
    public interface ItemSelectedListener {

        /**
         * Called with the selected item before the sheet is dismissed.
         */
        void onMenuItemSelected2(BottomSheetMenuItem item);
    }
}
