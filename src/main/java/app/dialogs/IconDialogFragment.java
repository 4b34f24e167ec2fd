/*
 * Shows a dialog fragment with a title, a description and an icon, all carried in its safe
 * arguments. newInstance or show writes that Bundle; onCreateView inflates a data-binding layout,
 * gives it the injected ThemeColors and fills the views from the Bundle. onResume widens the
 * window to most of the screen width, and onDismiss releases the binding.
 */
package app.dialogs;

import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import app.databinding2.IconTextBinding2;
import app.res.ResourceIds2;
import app.safeargs.SafeArgsDaggerFragment;
import app.state.ThemeColors;

import com.zennetec.sdk.rest.models.general.IconModel;

import org.parceler.Parcels;

public class IconDialogFragment extends SafeArgsDaggerFragment {

    private static final String ARG_TITLE = "title";
    private static final String ARG_ICON = "icon";
    private static final String ARG_DESCRIPTION = "description";

    /**
     * Injected by IconDialogInjector; it is set on the binding as its theme before the views are
     * filled.
     */
    ThemeColors viewModel;

    private IconTextBinding2 binding;

    private String getTitle() {
        return getSafeArguments().getString(ARG_TITLE);
    }

    private String getDescription() {
        return getSafeArguments().getString(ARG_DESCRIPTION);
    }

    private IconModel getIcon() {
        // The icon travels wrapped by Parceler, so it is unwrapped here back into an IconModel.
        return Parcels.unwrap(getSafeArguments().getParcelable(ARG_ICON));
    }

    private void bindViews() {

        binding.captionView.setText(getTitle());
        binding.labelView.setText(getDescription());

        IconModel icon = getIcon();

        // A missing icon falls back to IconModel.legacyDefaultIcon(); otherwise the colorful
        // variant is shown. Clicking iconView closes the dialog.
        binding.icon.setIcon(icon == null ? IconModel.legacyDefaultIcon() : icon.colorfulIcon());
        binding.iconView.setOnClickListener(this::onCloseClicked);
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    public static IconDialogFragment newInstance(String title, IconModel icon, String description) {
        IconDialogFragment fragment = new IconDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putParcelable(ARG_ICON, Parcels.wrap(icon));
        args.putString(ARG_DESCRIPTION, description);
        fragment.setSafeArguments(args);
        return fragment;
    }

    public static void show(FragmentManager fm, String title, IconModel icon, String description) {
        newInstance(title, icon, description)
                .show(fm, IconDialogFragment.class.getSimpleName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before setTheme and bindViews run, since both write into its
        // views.
        binding = DataBindingUtil.inflate(inflater, ResourceIds2.ICON_DIALOG, container, false);
        binding.setTheme(viewModel);

        bindViews();

        return binding.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The null check covers a dismiss that happens before onCreateView ran; nulling the field
        // afterwards keeps later code from touching an unbound binding.
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        if (window != null) {
            Display display = window.getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            // Width is 90% of the display width, truncated to an int: a 1080-pixel display gives
            // 972, and the height wraps the content.
            int width = (int) (size.x * 0.9);
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
