/*
 * Shows a full-window progress dialog with a message, a progress view and an optional cancel
 * button. The message and cancellable flag live in the arguments bundle from getSafeArguments,
 * written first by newInstance. onCreateDialog inflates the view binding and applies theme colors
 * read once from the ThemeColorsLiveData given to setLiveData. It then shows the arguments through
 * updateViews. The public setters touch the views only while the binding exists, between
 * onCreateDialog and onDismiss, and they also write the arguments so a later onCreateDialog shows
 * the same values. Progress arrives through setProgress or the LiveData passed to observeProgress.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.binding2.ProgressViewBinding;
import app.safeargs.SafeArgsDialogFragment;
import app.state.ThemeColors;
import app.state.ThemeColorsLiveData;
import app.util.ColorUtils2;
import app.util.DpConverter;

import java.util.Objects;

public class ProgressDialogFragment extends SafeArgsDialogFragment {

    public static final String TAG = "z";

    private static final String PARAM_MESSAGE = "message";
    private static final String PARAM_CANCELLABLE = "cancellable";

    private ProgressViewBinding binding;
    private CancelListener cancelListener;

    private ViewState state = new ViewState();
    private ThemeColorsLiveData liveData;
    /**
     * Starts true, so setProgress passes values through until setDeterminate(false) is called.
     */
    private boolean determinate = true;

    private String getMessage() {
        String message = null;
        // Yields null when there are no arguments or no message; updateViews then leaves the
        // layout's own text in place.
        Bundle args = this.getSafeArguments();
        if (args != null) {
            message = args.getString(PARAM_MESSAGE);
        }
        return message;
    }

    private boolean isCancellable() {
        // A missing key defaults to false, which hides the cancel button.
        return this.getSafeArguments().getBoolean(PARAM_CANCELLABLE, false);
    }

    public static class ViewState {
        private MutableLiveData<String> message;
        private MutableLiveData<Boolean> cancellable;

        ViewState() {
            this.message = new MutableLiveData<>();
            this.cancellable = new MutableLiveData<>();
        }
    }

    public interface CancelListener {
        void onCancel();
    }

    public ProgressDialogFragment() {
    }

    private void onProgressUpdated(Integer progress) {
        this.setProgress(progress);
    }

    private void onCancelClicked(View view) {
        // The listener is told before dismiss; dismissing does not go through onCancel, so a
        // button press calls the listener once.
        if (this.cancelListener != null) {
            this.cancelListener.onCancel();
        }
        this.dismiss();
    }

    public static ProgressDialogFragment newInstance(String message, boolean cancellable) {
        ProgressDialogFragment fragment = new ProgressDialogFragment();
        Bundle args = new Bundle();
        args.putString(PARAM_MESSAGE, message);
        args.putBoolean(PARAM_CANCELLABLE, cancellable);
        fragment.setSafeArguments(args);
        fragment.setCancelable(cancellable);
        return fragment;
    }

    private void setupViews(ProgressViewBinding binding) {

        binding.textview.setOnClickListener(p -> onCancelClicked(p));

        // The view starts at 0 until the first progress value arrives.
        binding.wsauprogressview1.setProgress(0);
    }

    private void updateViews() {
        String message = getMessage();
        if (message != null) {
            binding.progressSubTitleTextView.setText(message);
        }
        if (isCancellable()) {
            binding.textview.setVisibility(View.VISIBLE);
        } else {
            binding.textview.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);

        if (this.cancelListener != null) {
            this.cancelListener.onCancel();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCancelable(false);

        Context context = requireContext();
        // Inflated without a parent; the window layout set below makes it fill the screen.
        ProgressViewBinding binding = ProgressViewBinding.inflate(LayoutInflater.from(context));
        this.binding = binding;

        this.setupViews(binding);
        dialog.setContentView(binding.getRoot());

        // The colors are read only here. Later changes to the LiveData do not restyle an open
        // dialog, and setLiveData has an effect only if it is called before the dialog is created.
        ThemeColors colors = null;
        if (this.liveData != null) {
            colors = this.liveData.getValue();
        }
        if (colors != null) {
            // The window background is made transparent and the dim is cleared below, so this
            // 0.88-alpha background is the only layer covering the content behind.
            binding.contentLayout.setBackgroundColor(ColorUtils2.withAlpha(colors.getBackgroundColor(), 0.88f));

            binding.wsauprogressview1.applyThemeColors(colors);

            binding.progressSubTitleTextView.setTextColor(colors.getTitleTextColor());

            binding.textview.setTextColor(colors.getButtonTextColor());
            GradientDrawable drawable = (GradientDrawable)AppCompatResources.getDrawable(context, DrawableIds.buttonOutline);
            // mutate gives this drawable its own state, so the stroke set next does not alter the
            // shared drawable loaded from the same resource elsewhere.
            drawable.mutate();
            // A stroke one dp wide, converted to pixels and truncated by the int cast.
            int thickness = (int)DpConverter.dpToPx(1f, context);
            drawable.setStroke(thickness, colors.getButtonTextColor());

            binding.textview.setBackgroundDrawable(drawable);
        }

        // Runs after styling, so the message and button visibility come from the current
        // arguments, including values written by setMessage or setCancellable before the dialog
        // existed.
        this.updateViews();

        Window window = dialog.getWindow();
        // Fails here with this message if the dialog has no window, before the window calls below.
        Objects.requireNonNull(window, "Dialog without Window");

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Drawable background = new ColorDrawable(Color.TRANSPARENT);
        window.setBackgroundDrawable(background);

        // No system dim is drawn behind; only the content layout's background shades the screen.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        return dialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        // With the binding gone, later setMessage, setCancellable and setProgress calls only
        // update arguments or do nothing.
        this.binding = null;
    }

    public void setMessage(String message) {
        // Before the dialog is created (a dialog restored after recreation) only the argument
        // is updated; onCreateDialog shows it.
        if (this.binding != null) this.binding.progressSubTitleTextView.setText(message);
        Bundle args = this.getSafeArguments();
        if (args != null) {
            args.putString(PARAM_MESSAGE, message);
        }
    }

    public void setCancellable(boolean cancellable) {
        if (this.binding != null) {
            if (cancellable) {
                this.binding.textview.setVisibility(View.VISIBLE);
            } else {
                this.binding.textview.setVisibility(View.GONE);
            }
        }

        Bundle args = this.getSafeArguments();
        // Written even when no dialog is shown, so the next updateViews reads the new value.
        args.putBoolean(PARAM_CANCELLABLE, cancellable);
    }

    public void setCancelListener(CancelListener listener) {
        this.cancelListener = listener;
    }

    public void setProgress(int progress) {
        if (this.binding != null) {
            // While not determinate every value is replaced by 0; a call made before
            // onCreateDialog or after onDismiss is dropped.
            this.binding.wsauprogressview1.setProgress(determinate ? progress : 0);
        }
    }

    /**
     * While not determinate the progress view is given 0, the value at which it shows its spinner,
     * for work whose progress is not known.
     */
    public void setDeterminate(boolean determinate) {
        this.determinate = determinate;
        // Switching back to determinate does not restore an earlier value; the view stays at 0
        // until the next setProgress.
        if (!determinate) {
            setProgress(0);
        }
    }

    public void observeProgress(LiveData<Integer> liveData) {
        // The fragment itself is the lifecycle owner, so updates stop once it is destroyed; values
        // that arrive without a binding are ignored by setProgress.
        liveData.observe(this, p -> onProgressUpdated(p));
    }

    public void setLiveData(ThemeColorsLiveData liveData) {
        // Only stored here; onCreateDialog reads its current value.
        this.liveData = liveData;
    }
}
