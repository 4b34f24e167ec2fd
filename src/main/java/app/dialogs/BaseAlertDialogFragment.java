/*
 * Builds an AlertDialog from text and theme values stored in the fragment's safe arguments.
 * configure or configureWithProperties must run first to write that Bundle; onCreateDialog later
 * reads it back and creates the title, message and buttons only for keys that are present. Once
 * the dialog is shown, button text colors and ripples are applied from the injected
 * ThemeColorsProvider. Button clicks go to overridable no-op hooks, and the injected LiveData flag
 * can override the stored theme with the dark style.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;

import app.res.StyleIds2;
import app.safeargs.SafeArgsDaggerFragment;
import app.state.DialogUtils;
import app.state.ThemeColorsProvider;

import com.zennetec.mobilesky.ui.dialogs.CustomThemeProperties;
import com.zennetec.mobilesky.utils.PickerThemeHelper;

import java.util.Set;

public abstract class BaseAlertDialogFragment extends SafeArgsDaggerFragment {

    /**
     * Injected by BaseAlertDialogInjector; a true value forces StyleIds2.DARK_STYLE in
     * onCreateDialog.
     */
    LiveData<Boolean> stateLiveData;

    /**
     * Injected theme source; when its get() returns null, the whole button color and ripple step
     * is skipped.
     */
    ThemeColorsProvider themeResolver;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        Bundle safeArguments = getSafeArguments();

        // The stored theme is used unless the LiveData is true, which forces the dark style.
        // A theme of 0 means the builder's default theme.
        int theme = safeArguments.getInt("THEME");
        if (stateLiveData.getValue()) {
            theme = StyleIds2.DARK_STYLE;
        }

        AlertDialog.Builder builder;
        Context context = requireContext();
        if (theme != 0) {
            builder = new AlertDialog.Builder(context, theme);
        } else {
            builder = new AlertDialog.Builder(context);
        }

        // Only keys that configureWithProperties wrote produce dialog parts, because null inputs
        // are never stored; a missing POSITIVE_MESSAGE means no positive button. Key order does
        // not matter, since each key sets a different part of the builder.
        Set<String> keys = safeArguments.keySet();
        for (String key : keys) {
            switch (key) {
                case "TITLE":
                    builder.setTitle(safeArguments.getString("TITLE"));
                    break;
                case "MESSAGE":
                    builder.setMessage(safeArguments.getString("MESSAGE"));
                    break;
                case "POSITIVE_MESSAGE":
                    builder.setPositiveButton(safeArguments.getString("POSITIVE_MESSAGE"), this::onPositiveClick);
                    break;
                case "NEGATIVE_MESSAGE":
                    builder.setNegativeButton(safeArguments.getString("NEGATIVE_MESSAGE"), this::onNegativeClick);
                    break;
                case "NEUTRAL_MESSAGE":
                    builder.setNeutralButton(safeArguments.getString("NEUTRAL_MESSAGE"), this::onNeutralClick);
                    break;
            }
        }
        AlertDialog dialog = builder.create();

        // The window can be null, and the guard avoids dereferencing it; otherwise text direction
        // follows the locale rather than the content.
        if (dialog.getWindow() != null) {
            dialog.getWindow().getDecorView().setTextDirection(View.TEXT_DIRECTION_LOCALE);
        }

        // Colors are applied in the show listener because the dialog's buttons are created only
        // when it is shown, and getButton returns null before that.
        dialog.setOnShowListener(
                dialogInterface -> applyThemeColors(safeArguments, dialogInterface)
        );

        return dialog;
    }

    /**
     * Custom theme properties in the Bundle take precedence over the colors from themeResolver;
     * the ripple is applied in both cases.
     */
    private void applyThemeColors(Bundle bundle, DialogInterface dialogInterface) {
        // Button colors are only applied when theme colors are available.
        if(themeResolver.get() != null){
            CustomThemeProperties customThemeProperties = bundle.getParcelable(
                    "extra_dialog_custom_theme_properties"
            );
            if (customThemeProperties != null) {
                applyCustomColors((AlertDialog) dialogInterface, customThemeProperties);
            } else {
                DialogUtils.applyButtonTextColors((AlertDialog) dialogInterface, themeResolver.get());
            }
            applyRipple((AlertDialog) dialogInterface);
        }
    }

    /**
     * Only the positive and negative buttons are recolored; the neutral button keeps its default
     * color.
     */
    private void applyCustomColors(AlertDialog alertDialog, CustomThemeProperties customThemeProperties) {
        setButtonColor(alertDialog, DialogInterface.BUTTON_POSITIVE, customThemeProperties.getPositiveButtonTextColour());
        setButtonColor(alertDialog, DialogInterface.BUTTON_NEGATIVE, customThemeProperties.getNegativeButtonTextColour());
    }

    /**
     * A null color leaves the button unchanged, as does a missing button, for example when no
     * NEGATIVE_MESSAGE was set.
     */
    private void setButtonColor(AlertDialog dialog, int whichButton, @Nullable Integer color) {
        TextView button = dialog.getButton(whichButton);
        if (color != null && button != null) {
            button.setTextColor(color);
        }
    }

    private void applyRipple(@NonNull AlertDialog dialog) {
        PickerThemeHelper.RippleHelper.applyBackgroundRipple(dialog.getButton(DialogInterface.BUTTON_POSITIVE), themeResolver.get());
        PickerThemeHelper.RippleHelper.applyBackgroundRipple(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), themeResolver.get());
    }

    /**
     * Default handlers do nothing; subclasses override them to react to clicks, while AlertDialog
     * itself dismisses after a button click.
     */
    protected void onPositiveClick(DialogInterface dialog, int which) {
    }

    protected void onNegativeClick(DialogInterface dialog, int which) {
    }

    protected void onNeutralClick(DialogInterface dialog, int which) {
    }

    /**
     * Passes no custom theme properties, so button colors come from themeResolver.
     */
    public void configure(String title,
                             String message,
                             String positiveMessage,
                             String negativeMessage,
                             int theme) {
        configureWithProperties(
                title,
                message,
                positiveMessage,
                negativeMessage,
                null,
                theme
        );
    }

    /**
     * Example: ("x" omitted as null, "Saved", "OK", null, null, 0) stores only MESSAGE and
     * POSITIVE_MESSAGE; THEME is absent, so getInt yields 0, the builder uses its default theme,
     * and the dialog shows a message with one button.
     */
    public void configureWithProperties(String title,
                          String message,
                          String positiveMessage,
                          String negativeMessage,
                          CustomThemeProperties customThemeProperties,
                          int theme) {
        Bundle args = new Bundle();
        if (title != null) {
            args.putString("TITLE", title);
        }
        if (message != null) {
            args.putString("MESSAGE", message);
        }
        if (positiveMessage != null) {
            args.putString("POSITIVE_MESSAGE", positiveMessage);
        }
        if (negativeMessage != null) {
            args.putString("NEGATIVE_MESSAGE", negativeMessage);
        }
        if (theme != 0) {
            args.putInt("THEME", theme);
        }
        if(customThemeProperties != null){
            args.putParcelable(
                    "extra_dialog_custom_theme_properties",
                    customThemeProperties
            );
        }

        // Must run before the dialog is created, since onCreateDialog reads only what this Bundle
        // holds.
        setSafeArguments(args);
    }
}
