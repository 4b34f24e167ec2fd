/*
 * Keeps the report parameters keyed by field id, feeds them to a PolicyEvaluator after each
 * change, and turns its callbacks into UI state. Construction clones the incoming values into
 * Param objects and runs an evaluation at once; updateValue, onParamValueChanged, clearListParam
 * and the validity and refresh listener setters run it again. The evaluator answers through the
 * PolicyListener methods here: validity is cached in mIsValid and forwarded, completion goes to
 * the refresh listener, and field states rebuild the ordinal-sorted list of visible params
 * published through LiveData. Messages are a separate string map filled by putMessage.
 */
package com.zennetec.mobilesky.ui.params;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zennetec.sdk.rest.models.application.report.params.field.Input;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import app.barcode.sync.ParamListService;

public class ParamManager implements ParamValueListener, PolicyEvaluator.PolicyListener
{
    public interface RefreshListener
    {
        void onRefresh();
    }

    public interface ValidityListener
    {
        void onValidityChanged(boolean isValid);
    }

    public interface DependentParamsListener
    {
        void onDependentsChanged(List<Param> dependents);
    }

    /**
     * Shared with any manager made by copy(); it keeps the params map and listener of whichever
     * manager called evaluate last.
     */
    private final PolicyEvaluator mPolicyEvaluator;
    /**
     * Params by field id, holding the current values; this map is what policies are evaluated
     * against.
     */
    private final Map<String, Param> mParams;
    /**
     * Clones of the params to show, sorted by ordinal; this same list object is handed to
     * mParamsLiveData, so getVisibleParams returns it directly.
     */
    private final List<Param> mVisibleParams;
    private final MutableLiveData<List<Param>> mParamsLiveData;
    private ValidityListener mValidityListener;
    private RefreshListener mRefreshListener;
    private DependentParamsListener mDependentListener;
    /**
     * Set by the evaluation run in the constructor and updated by every later evaluation.
     */
    private boolean mIsValid;
    private final Map<String, String> mMessages;
    private final ParamListService repository;
    private final String reportId;
    private final String sourceId;

    ParamManager(List<ParamFieldModel> params, List<? extends ParamValue> paramValues,
            PolicyEvaluator policyEvaluator, String reportId, ParamListService repository, String sourceId)
    {
        this.mParams = new HashMap<>();
        this.mVisibleParams = new ArrayList<>();
        this.mParamsLiveData = new MutableLiveData<>();
        this.mMessages = new HashMap<>();
        this.repository = repository;
        this.mPolicyEvaluator = policyEvaluator;
        this.reportId = reportId;
        this.sourceId = sourceId;

        for (ParamFieldModel field : params)
        {
            // The value is cloned so edits here leave the caller's paramValues untouched; a field
            // with no matching value gets a Param created with null.
            ParamValue value = ParamValueUtils.findValueById(field.getId(), paramValues);
            if (value != null)
            {
                value = value.clone();
            }
            Param param = Param.create(field, value);
            mParams.put(field.getId(), param);
        }

        // Runs before any listener can be set, so at this point only mIsValid and the visible list
        // are filled.
        evaluatePolicies(true);
    }

    private ParamManager(Map<String, Param> params, PolicyEvaluator policyEvaluator, String reportId, ParamListService repository, String sourceId)
    {
        this.mParams = new HashMap<>();
        this.mVisibleParams = new ArrayList<>();
        this.mParamsLiveData = new MutableLiveData<>();
        this.mMessages = new HashMap<>();

        // Null entries are skipped and each Param is cloned, so the copy and the original can
        // change values independently.
        for (String id : params.keySet())
        {
            Param param = params.get(id);
            if (param != null)
            {
                mParams.put(id, param.clone());
            }
        }
        this.repository = repository;
        this.mPolicyEvaluator = policyEvaluator;
        this.reportId = reportId;
        this.sourceId = sourceId;

        evaluatePolicies(true);
    }

    /**
     * Rebuilds the visible list from the latest field states and publishes it only when it differs
     * from the previous one.
     */
    private void refreshVisible(Map<String, PolicyEvaluator.FieldState> fieldStates)
    {
        List<Param> oldVisible = new ArrayList<>(mVisibleParams);

        mVisibleParams.clear();
        for (Param p : mParams.values())
        {
            String paramFieldId = p.getId();
            ParamFieldModel paramModel = p.getParamField();
            PolicyEvaluator.FieldState fieldState = fieldStates.get(paramFieldId);
            // A policy-derived state overrides the model's mandatory flag; without one the model
            // default applies. It is written to the stored param before cloning, so both agree.
            boolean isMandatory = fieldState != null ? fieldState.mandatory : paramModel.isMandatory();

            p.setMandatory(isMandatory);
            // SYSTEM-sourced params are never shown. Otherwise a FieldState decides when present,
            // e.g. a model-visible field whose state has visible false is hidden, and the model
            // flag decides when no state exists.
            if (paramModel.getInput().getInputSource() != Input.InputSource.SYSTEM &&
                ((fieldState == null && paramModel.isVisible()) ||
                (fieldState != null && fieldState.isVisible())))
            {
                mVisibleParams.add(p.clone());
            }
        }

        Collections.sort(mVisibleParams, (param1, param2) -> compareOrdinal(param1, param2));

        // oldVisible was copied before the clear, so this compares old and new content with
        // Param.equals and observers are notified only on a change.
        if (!oldVisible.equals(mVisibleParams))
        {
            mParamsLiveData.setValue(mVisibleParams);
        }
    }

    /**
     * Collects LIST and SEARCH_LIST params whose field declares a dependency on the parent's id,
     * in HashMap iteration order.
     */
    private List<Param> findDependents(Param parent)
    {
        List<Param> dependents = new ArrayList<>();
        String parentId = parent.getId();

        for (Param param : mParams.values())
        {
            ParamFieldModel field = param.getParamField();
            if ((field.getParamType() == ParamFieldModel.ParamType.LIST ||
                field.getParamType() == ParamFieldModel.ParamType.SEARCH_LIST) && field.isDependentTo(parentId))
            {
                dependents.add(param);
            }
        }

        return dependents;
    }

    /**
     * Sorts ascending by ordinal: ordinals 3 and 5 give -2, so ordinal 3 comes first.
     */
    private static int compareOrdinal(Param p1, Param p2)
    {
        return p1.getParamField().getOrdinal() - p2.getParamField().getOrdinal();
    }

    /**
     * Re-evaluates at once so the new listener receives the current validity.
     */
    public void setValidityListener(ValidityListener listener)
    {
        this.mValidityListener = listener;
        evaluatePolicies(true);
    }

    /**
     * Null values and ids unknown to this manager are ignored. Otherwise the value is stored, the
     * dependent listener is told which list params hang off this one, and policies rerun.
     */
    public void updateValue(ParamValue<?> value)
    {
        if (value == null)
        {
            return;
        }

        Param param = mParams.get(value.getId());
        if (param != null)
        {
            param.setParamValue(value);
            List<Param> dependents = findDependents(param);
            if (mDependentListener != null)
            {
                mDependentListener.onDependentsChanged(dependents);
            }
            evaluatePolicies(true);
        }
    }

    /**
     * The flag becomes the evaluator's mustReportChange; every call in this class passes true, so
     * onFieldsChanged fires on each evaluation.
     */
    public void evaluatePolicies(boolean force)
    {
        mPolicyEvaluator.evaluate(mParams, force, this);
    }

    /**
     * The evaluator calls this before onFieldsChanged in the same run, so the refresh listener
     * still sees the visible list from the previous evaluation.
     */
    @Override
    public void onComplete()
    {
        if (mRefreshListener != null)
        {
            mRefreshListener.onRefresh();
        }
    }

    @Override
    public void onValidityChanged(boolean isValid)
    {
        this.mIsValid = isValid;
        if (mValidityListener != null)
        {
            mValidityListener.onValidityChanged(isValid);
        }
    }

    @Override
    public void onFieldsChanged(Map<String, PolicyEvaluator.FieldState> fieldStates)
    {
        refreshVisible(fieldStates);
    }

    /**
     * Unlike updateValue, this skips values equal to the stored one and does not notify the
     * dependent listener; value must be non-null because its id is read directly.
     */
    @Override
    public void onParamValueChanged(ParamValue value)
    {
        Param existing = mParams.get(value.getId());
        if (existing != null && !value.equals(existing.getParamValue()))
        {
            existing.setParamValue(value);

            evaluatePolicies(true);
        }
    }

    /**
     * Replaces the selection with an empty list, then passes it through updateValue so dependents
     * are notified and policies rerun.
     */
    public void clearListParam(Param param)
    {
        param.setParamValue(new ListParamValue(param.getId(), new ArrayList<>()));
        updateValue(param.getParamValue());
    }

    /**
     * The copy gets cloned params but shares the evaluator, ids and repository; its constructor
     * evaluates immediately, which points the shared evaluator at the copy.
     */
    public ParamManager copy()
    {
        return new ParamManager(this.mParams, this.mPolicyEvaluator, reportId, repository, sourceId);
    }

    List<Param> getParams()
    {
        return new ArrayList<>(mParams.values());
    }

    /**
     * Builds the values for a dependent field: the value of the param it depends on goes first,
     * all others follow in map order. If several params match, only the last one met is kept and
     * the earlier ones are left out; null values are added as they are.
     */
    List<ParamValue<?>> getDependentValues(ParamFieldModel dependentParamField)
    {
        List<ParamValue<?>> values = new ArrayList<>();
        ParamValue selectedValue = null;
        for (Param param : mParams.values())
        {
            if (dependentParamField.isDependentTo(param.getId()))
            {
                selectedValue = param.getParamValue();
            }
            else
            {
                values.add(param.getParamValue());
            }
        }

        if (selectedValue != null)
        {
            // selected is ordered before non-selected values
            values.add(0, selectedValue);
        }

        return values;
    }

    public String getMessage(String category)
    {
        return mMessages.get(category);
    }

    /**
     * Returns null both for a null id and for an id with no param.
     */
    Param findParam(String id)
    {
        if (id == null)
        {
            return null;
        }

        Param param = mParams.get(id);
        if (param == null)
        {
            return null;
        }

        return param;
    }

    List<ParamFieldModel> getParamFields()
    {
        return mParams.values().stream().map(Param::getParamField).collect(Collectors.toList());
    }

    public ParamValue<?> getParamValue(String id)
    {
        Param param = findParam(id);
        return param == null ? null : param.getParamValue();
    }

    List<ParamValue<?>> getParamValues()
    {
        return mParams.values().stream().map(Param::getParamValue).collect(Collectors.toList());
    }

    /**
     * Values of the visible params only, in ordinal order, taken from the clones made in
     * refreshVisible.
     */
    List<ParamValue<?>> getSelectedValues()
    {
        return getVisibleParams().stream().map(Param::getParamValue).collect(Collectors.toList());
    }

    /**
     * Gives a new empty list while nothing has been published, which is the case as long as no
     * param has ever been visible.
     */
    List<Param> getVisibleParams()
    {
        return mParamsLiveData.getValue() == null ? new ArrayList<>() : mParamsLiveData.getValue();
    }

    LiveData<List<Param>> getParamsLiveData()
    {
        return mParamsLiveData;
    }

    /**
     * True when exactly one param is visible.
     */
    boolean hasSingleSelection()
    {
        return getSelectedValues().size() == 1;
    }

    boolean hasVisibleParams()
    {
        return !getVisibleParams().isEmpty();
    }

    /**
     * Passes every field, hidden and SYSTEM ones included, to ParamValueUtils.hasScanInput and
     * returns its answer.
     */
    public boolean isSelectionValid()
    {
        List<ParamFieldModel> paramFields = new ArrayList<>();

        for (Param p : mParams.values())
        {
            paramFields.add(p.getParamField());
        }

        return ParamValueUtils.hasScanInput(paramFields);
    }

    public boolean isValid()
    {
        return mIsValid;
    }

    public void putMessage(String key, String value)
    {
        mMessages.put(key, value);
    }

    /**
     * Also re-evaluates, which can call onRefresh straight away if the evaluation reaches
     * completion.
     */
    public void setRefreshListener(RefreshListener listener)
    {
        mRefreshListener = listener;
        evaluatePolicies(true);
    }

    /**
     * Unlike the other setters this triggers no evaluation; the listener is used only from
     * updateValue.
     */
    public void setDependentListener(DependentParamsListener listener)
    {
        mDependentListener = listener;
    }
}
