/*
 * Gives parameter fragments two lookups that delegate to ParamsViewModel2: the parameter currently
 * being edited and the stored values for a given field. Subclasses pass in their own view model.
 */
package app.counter;

import com.zennetec.mobilesky.ui.params.Param;
import com.zennetec.mobilesky.ui.params.ParamsViewModel2;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;

import dagger.android.support.DaggerFragment;

import java.util.List;

abstract class BaseParamFragment extends DaggerFragment {
    Param getParam(ParamsViewModel2 paramsViewModel) {
        return paramsViewModel.getCurrentOrSelected();
    }

    List<ParamValue<?>> getParamValues(final ParamFieldModel currentField, final ParamsViewModel2 paramViewModel) {
        return paramViewModel.getValuesOrNull(currentField);
    }
}
