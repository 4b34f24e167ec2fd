/*
 * Shows one editable text input for a report parameter and writes the entered value back to a
 * shared ParamsViewModel2. onCreateView must run first: it inflates the binding, fetches the view
 * model scoped to the host activity, sets up the toolbar and picks the keyboard type from the
 * parameter's type, then prefills the input from any existing string value. The parameter being
 * edited is the view model's selected one, or its first one when none is selected. Typing toggles
 * the submit button through onInputChanged, and submitting goes through saveValue. Menu handling
 * is registered once the view lifecycle owner exists.
 */
package app.paramedit;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.MenuProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.ui.params.Param;
import com.zennetec.mobilesky.ui.params.ParamRefreshListener;
import com.zennetec.mobilesky.ui.params.ParamsViewModel2;
import com.zennetec.mobilesky.utils.TextChangeWatcher;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue;

import dagger.android.support.DaggerFragment;

import app.di.debug.DebugPreferences;

import app.state.ThemeColors;

import app.util.KeyboardUtils2;

import app.navigation3.ActionBarAccessibility;

import viewmodel.ProviderMapViewModelFactory;

import app.res.ResourceIds2;

import app.databinding2.EditFormBinding;

public class ParamFieldFragment extends DaggerFragment implements MenuProvider {

    public static final String TAG = "d";

    protected ProviderMapViewModelFactory viewModelFactory;
    protected LiveData<ThemeColors> modelLiveData;

    protected DebugPreferences featureFlags;

    private EditFormBinding binding;
    private ParamsViewModel2 paramViewModel;

    /**
     * Falls back to the first parameter when none is selected, and can still return null if the
     * view model yields neither.
     */
    private Param findParam() {
        Param param = paramViewModel.getSelectedParam();
        if (param != null) return param;
        return paramViewModel.getFirstParam();
    }

    /**
     * Returns null when no parameter is available, which callers handle as an unnamed field of
     * UNSUPPORTED type.
     */
    private ParamFieldModel getParamFieldModel() {
        return findParam() != null ? findParam().getParamField() : null;
    }

    /**
     * Returns null when there is no parameter or its value is not a StringParamValue, so other
     * value kinds never prefill the input.
     */
    private StringParamValue getStringParamValue() {
        Param param = findParam();
        if (param != null && param.getParamValue() instanceof StringParamValue) {
            return (StringParamValue) param.getParamValue();
        }
        return null;
    }

    /**
     * Only acts in an AppCompatActivity; in any other host the toolbar, title and home button are
     * left as they are.
     */
    private void setupToolbar() {
        FragmentActivity activity = getActivity();
        if (!(activity instanceof AppCompatActivity)) return;
        AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
        appCompatActivity.setSupportActionBar(binding.emptyView.toolbar);
        ParamFieldModel paramFieldModel = getParamFieldModel();
        binding.emptyView.titleView.setText(paramFieldModel != null ? paramFieldModel.getName() : null);
        ActionBar actionBar = appCompatActivity.getSupportActionBar();
        if (actionBar != null) {
            // Reads the title back from the view so the home button's description matches the text
            // actually shown, which is empty for a null name.
            ActionBarAccessibility.setHomeDescription(getContext(), actionBar, binding.emptyView.titleView.getText().toString());
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Needs both a non-null view lifecycle owner and a ComponentActivity context; tying the
     * provider to the owner removes it when that view is destroyed.
     */
    private void registerMenuProvider(Context context, LifecycleOwner owner) {
        if (owner != null && context instanceof ComponentActivity) {
            ((ComponentActivity) context).addMenuProvider(this, owner);
        }
    }

    /**
     * Adds no items, so the only item handled in onMenuItemSelected is the home (up) button.
     */
    @Override
    public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        //Do nothing
    }

    private void onSubmitClick(View v) {
        saveValue();
    }

    private void onInputChanged(String s) {
        // An empty input on a mandatory field hides the submit button. Any other input shows it.
        ParamFieldModel paramFieldModel = getParamFieldModel();
        // With no parameter model the button always stays visible, since there is no mandatory
        // flag to check.
        if (TextUtils.isEmpty(s) && paramFieldModel != null && paramFieldModel.isMandatory()) {
            binding.fab.hide();
        } else {
            binding.fab.show();
        }
    }

    public static ParamFieldFragment newInstance() {
        return new ParamFieldFragment();
    }

    private void adjustWindowForInput() {
        //Resize the content so the input is not covered by the keyboard
        if (getActivity().getWindow() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, ResourceIds2.edit_form, container, false);
        binding.setState(modelLiveData);
        // Scoped to requireActivity(), so fragments of the same activity using this factory share
        // one view model and its selected parameter.
        paramViewModel = new ViewModelProvider(requireActivity(), viewModelFactory)
                .get(ParamsViewModel2.class);

        // Setup actionbar
        adjustWindowForInput();
        // Must come after the view model lookup, because the toolbar title reads the current
        // parameter from it.
        setupToolbar();

        ParamFieldModel paramField = getParamFieldModel();
        ParamFieldModel.ParamType paramType = null;
        if (paramField != null) {
            paramType = paramField.getParamType();
        } else {
            // A missing parameter falls through to the default branch of the switch below.
            paramType = ParamFieldModel.ParamType.UNSUPPORTED;
        }
        // When this flag is set, the input gets the parameter name as its content description, or
        // a fixed placeholder when there is no parameter.
        if (featureFlags.isAlwaysDisabled()) {
            String inputName = "Parameter with no name";
            if (paramField != null) {
                inputName = paramField.getName();
            }
            binding.inputField.setContentDescription(inputName);
        }

        switch (paramType) {
            case NUMERIC:
                binding.inputField.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case DECIMAL:
                // Adds the decimal flag to the number class so a separator is allowed, e.g. 12.5
                // rather than only 125.
                binding.inputField.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            case UNSUPPORTED:
                //fallthrough expected
            default: {
                binding.inputField.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                // Turning single-line mode off lets longer text wrap onto several lines.
                binding.inputField.setSingleLine(false);
                break;
            }
        }

        ParamValue paramValue = getStringParamValue();
        if (paramValue != null) {
            binding.inputField.setText(paramValue.toString());
            // Places the cursor after the prefilled text, e.g. at index 5 for a five-character
            // value.
            binding.inputField.setSelection(binding.inputField.length());
        }
        binding.fab.setOnClickListener(this::onSubmitClick);

        // Every text change goes to onInputChanged, so the submit button tracks the mandatory rule
        // as the user types.
        binding.inputField.addTextChangedListener(new TextChangeWatcher(this::onInputChanged));

        return binding.getRoot();
    }

    /**
     * An empty mandatory field stores nothing and just navigates back. Otherwise the text, even
     * empty on an optional field, is stored as a StringParamValue; text-box parameters then stay
     * on screen and ask the host to refresh if it implements ParamRefreshListener, while others
     * navigate back. With no parameter model nothing is stored and no navigation happens.
     */
    private void saveValue() {
        // The keyboard is hidden first, on every path including the early return.
        KeyboardUtils2.hideSoftInput(binding.inputField);

        String text = binding.inputField.getText().toString();
        ParamFieldModel paramField = getParamFieldModel();
        if (TextUtils.isEmpty(text) && paramField != null && paramField.isMandatory()) {
            paramViewModel.navigateBack();
            return;
        }

        // Set the changed field
        if (paramField != null) {
            StringParamValue paramValue = new StringParamValue(paramField, text);
            paramViewModel.setValueUpdate(paramValue);
            if (paramViewModel.isTextBox()) {
                if (getActivity() instanceof ParamRefreshListener) {
                    ((ParamRefreshListener) getActivity()).onRefresh();
                }
            } else {
                paramViewModel.navigateBack();
            }
        }
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // The view lifecycle owner LiveData emits an owner once a view exists and null after it is
        // destroyed; registerMenuProvider skips the null.
        getViewLifecycleOwnerLiveData().observe(this, lifecycleOwner -> registerMenuProvider(context, lifecycleOwner));
    }

    @Override
    public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
        // Only the home (up) item is handled; returning false leaves any other item to other menu
        // providers.
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                KeyboardUtils2.hideSoftInput(binding.inputField);
                paramViewModel.navigateBack();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // Relies on binding having been set in onCreateView, which runs before this callback.
        KeyboardUtils2.showKeyboard(requireActivity(), binding.inputField);
        super.onViewCreated(view, savedInstanceState);
    }
}
