/*
 * Evaluates the report's UI policies against current parameter values and reports field
 * visibility, mandatory flags, form validity and completion. evaluate stores the params and
 * listener, clears the shared fieldStates map, reduces each policy's statement tree to a boolean
 * and applies the actions whose trigger matches, then validates and reports field states. A
 * statement compares a parameter value, converted to a boolean, number or string operand, against
 * a literal, a named symbol from the operands map, or another parameter's value. Within one
 * evaluate the listener hears onValidityChanged, then onComplete if reached, then onFieldsChanged
 * when forced or changed.
 */
package com.zennetec.mobilesky.ui.params;

import android.text.TextUtils;

import com.zennetec.sdk.rest.models.application.report.params.ParamListItem;
import com.zennetec.sdk.rest.models.application.report.params.field.Input;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.policies.Assignment;
import com.zennetec.sdk.rest.models.application.report.params.policies.PolicyAction;
import com.zennetec.sdk.rest.models.application.report.params.policies.PolicyModel;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.DataOperand;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.ElementOperand;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.Operand;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.SymbolOperand;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.data.BooleanDataOperand;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.data.DataOperandType;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.data.NumberDataOperand;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.data.StringDataOperand;
import com.zennetec.sdk.rest.models.application.report.params.policies.statements.AtomicStatement;
import com.zennetec.sdk.rest.models.application.report.params.policies.statements.CompoundStatement;
import com.zennetec.sdk.rest.models.application.report.params.policies.statements.Statement;
import com.zennetec.sdk.rest.models.application.report.params.values.BooleanParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.DateParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.DecimalParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.IntegerParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import logging.Logger;

public class PolicyEvaluator
{
    public interface PolicyListener
    {
        void onComplete();

        void onValidityChanged(boolean isValid);

        void onFieldsChanged(Map<String, FieldState> fieldStates);
    }

    /**
     * Per-field override produced by policy actions; visible starts true and mandatory starts from
     * the field model. Value equality lets evaluate tell whether any state changed between runs.
     */
    public class FieldState
    {
        boolean visible = true;
        boolean mandatory;

        FieldState(boolean mandatory)
        {
            this.mandatory = mandatory;
        }

        public boolean isVisible()
        {
            return visible;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            FieldState that = (FieldState) o;
            return visible == that.visible &&
                mandatory == that.mandatory;
        }

        @Override
        public int hashCode() {
            return Objects.hash(visible, mandatory);
        }
    }

    /**
     * Supplied by the constructor and mutated in place: cleared and refilled on each evaluate, and
     * the same map is passed to the listener. Fields no assignment touched have no entry, and
     * callers fall back to the model's flags for them.
     */
    private final Map<String, FieldState> fieldStates;
    /**
     * May be null, in which case no policy runs and no field gets a state.
     */
    private final List<PolicyModel> policies;
    /**
     * Named operands for SYMBOL destinations; when null, every symbol comparison is false.
     */
    private final Map<String, Operand> operands;
    /**
     * Set at the start of each evaluate; the private methods read these two fields, so they are
     * only usable from within evaluate.
     */
    private Map<String, Param> params;
    private PolicyListener resultListener;

    public PolicyEvaluator(Map<String, FieldState> fieldStates, List<PolicyModel> policies,
                           Map<String, Operand> operands)
    {
        this.fieldStates = fieldStates;
        this.policies = policies;
        this.operands = operands;
    }

    /**
     * Reports validity first, then completion if every required field is filled.
     */
    private void validateFields()
    {
        boolean isValid = true;
        // The form is invalid at the first non-SYSTEM field that is visible, mandatory and empty,
        // e.g. a visible mandatory field with a null value makes it false and stops the loop.
        for (Param param : params.values())
        {
            Input.InputSource source = param.getParamField().getInput().getInputSource();
            if (source == Input.InputSource.SYSTEM)
            {
                continue;
            }

            String paramFieldId = param.getId();
            ParamFieldModel paramModel = param.getParamField();
            FieldState fieldState = fieldStates.get(paramFieldId);
            boolean isVisible =
                paramModel.getInput().getInputSource() != Input.InputSource.SYSTEM &&
                    ((fieldState == null && paramModel.isVisible()) ||
                    (fieldState != null && fieldState.isVisible()));
            boolean isMandatory = fieldState != null ? fieldState.mandatory :
                param.getParamField().isMandatory();
            ParamValue value = param.getParamValue();

            boolean isEmpty = value == null || value.isEmpty();
            if (isVisible && isMandatory && isEmpty)
            {
                isValid = false;
                break;
            }
        }

        resultListener.onValidityChanged(isValid);

        // completes only when every user-facing or current location/date field already holds a value
        for (Param param : params.values())
        {
            Input input = param.getParamField().getInput();

            boolean isSystemInput = input.getInputSource() == Input.InputSource.SYSTEM;
            boolean isCurrentLocation = input.getInputType() ==
                Input.InputType.CURRENT_LOCATION || input.getInputType() ==
                Input.InputType.CURRENT_DATE;

            // Covers every non-SYSTEM field plus SYSTEM fields of current location or date type.
            // Any USER-sourced field returns here whatever its value, so one such field prevents
            // onComplete; the others need a non-empty value.
            if (!isSystemInput || isCurrentLocation)
            {
                if (input.getInputSource() == Input.InputSource.USER ||
                    param.getParamValue() == null || param.getParamValue().isEmpty())
                {
                    return;
                }
            }
        }

        resultListener.onComplete();
    }

    /**
     * Recursively reduces a statement tree to a boolean; unknown statement types are false.
     */
    private boolean evaluateStatement(Statement statement)
    {
        switch (statement.getStatementType())
        {
            case ATOMIC:
            {
                AtomicStatement atomicStatement = (AtomicStatement) statement;
                AtomicStatement.Operation operation = atomicStatement.getOperation();
                ElementOperand sourceOperand = atomicStatement.getSourceOperand();
                Operand destinationOperand = atomicStatement.getDestinationOperand();

                // The source is a param looked up by id; a missing param gives null, which only
                // the Empty operation treats as true.
                ParamValue value = resolveElementValue(sourceOperand);

                return evaluateOperation(value, destinationOperand, operation);
            }

            case COMPOUND:
            {
                CompoundStatement compoundStatement = (CompoundStatement) statement;
                boolean result = false;
                List<Statement> subStatements = compoundStatement.getSubStatements();

                // An empty compound is false for every logical type.
                if (subStatements == null || subStatements.isEmpty())
                {
                    return result;
                }

                if (compoundStatement.getLogicalType() ==
                    CompoundStatement.LogicalType.Not)
                {
                    // Not negates only the first sub-statement; any others are ignored.
                    return !evaluateStatement(compoundStatement.getSubStatements().get(0));
                }

                // The first sub-statement seeds the result and later ones run only while they can
                // change it: And stops evaluating once false, Or once true. For And over [true,
                // false, true], index 1 gives false and index 2 is never evaluated. Other logical
                // types return the first result unchanged.
                result = evaluateStatement(compoundStatement.getSubStatements().get(0));

                for (int i = 1; i < subStatements.size(); i++)
                {
                    switch (compoundStatement.getLogicalType())
                    {
                        case And:
                        {
                            if (!result)
                            {
                                result = false;
                            }
                            else
                            {
                                result = evaluateStatement(subStatements.get(i));
                            }

                            break;
                        }

                        case Or:
                        {
                            if (result)
                            {
                                result = true;
                            }
                            else
                            {
                                result = evaluateStatement(subStatements.get(i));
                            }

                            break;
                        }

                        default:
                            break;
                    }
                }

                return result;
            }

            default:
                return false;
        }
    }

    /**
     * Compares the source (1) against the destination (2) in that order, so GreaterThan means
     * source greater than destination. Differing operand types are logged and give false.
     */
    private boolean compareDataOperands(DataOperand dataOperand1, DataOperand dataOperand2,
                                        AtomicStatement.Operation operation)
    {
        if (dataOperand1.getDataOperandType() != dataOperand2.getDataOperandType())
        {
            Logger.e("UI policies: We can't compare two different types (%s, %s)", dataOperand1
                .getDataOperandType().name(), dataOperand2.getDataOperandType().name());
            return false;
        }

        switch (dataOperand2.getDataOperandType())
        {
            case BOOLEAN:
            {
                BooleanDataOperand booleanOperand1 = (BooleanDataOperand) dataOperand1;
                BooleanDataOperand booleanOperand2 = (BooleanDataOperand) dataOperand2;

                // Booleans support only Equals; every other operation falls through to false.
                switch (operation)
                {
                    case Equals:
                        return booleanOperand1.isTrue() == booleanOperand2.isTrue();

                    default:
                        break;
                }

                break;
            }

            case NUMBER:
            {
                NumberDataOperand numberOperand1 = (NumberDataOperand) dataOperand1;
                NumberDataOperand numberOperand2 = (NumberDataOperand) dataOperand2;

                // Integers, decimals and dates all arrive as doubles; e.g. source 5 against
                // destination 3 is true for GreaterThan and EqualsGreaterThan.
                double number1 = numberOperand1.getNumber();
                double number2 = numberOperand2.getNumber();

                switch (operation)
                {
                    case Equals:
                        return number1 == number2;

                    case EqualsGreaterThan:
                        return number1 >= number2;

                    case EqualsLessThan:
                        return number1 <= number2;

                    case GreaterThan:
                        return number1 > number2;

                    case LessThan:
                        return number1 < number2;

                    default:
                        break;
                }

                break;
            }

            case STRING:
            case STRING_LIST:
            {
                StringDataOperand stringOperand1 = (StringDataOperand) dataOperand1;
                StringDataOperand stringOperand2 = (StringDataOperand) dataOperand2;

                String string1 = stringOperand1.getString();
                String string2 = stringOperand2.getString();

                switch (operation)
                {
                    case Equals:
                        // TextUtils.equals is null-safe, so two null strings count as equal.
                        return TextUtils.equals(string1, string2);

                    case Contains:
                    {
                        // Null strings give false through the final return. A non-empty source
                        // never contains an empty destination, while an empty source does: "abc"
                        // against "" is false, "" against "" is true.
                        if (string1 == null || string2 == null)
                        {
                            break;
                        }

                        if (!string1.isEmpty() && string2.isEmpty())
                        {
                            return false;
                        }

                        return string1.contains(string2);
                    }

                    case OneOf:
                    {
                        if (string1 == null || string2 == null)
                        {
                            return false;
                        }

                        // The destination is read as a comma-separated list and elements are not
                        // trimmed, so matching is exact: "B" is one of "A,B" but not of "A, B".
                        String[] elements = string2.split(",");

                        for (String element : elements)
                        {
                            if (string1.equals(element))
                            {
                                return true;
                            }
                        }

                        break;
                    }

                    default:
                        // String operations other than Equals, Contains and OneOf are false.
                        return false;
                }

                break;
            }
        }

        return false;
    }

    private boolean evaluateOperation(ParamValue value, Operand destinationOperand,
                                      AtomicStatement.Operation operation)
    {
        // Empty is decided before any conversion and is the only operation that can be true for a
        // missing or empty value.
        if (operation == AtomicStatement.Operation.Empty)
        {
            return value == null || value.isEmpty();
        }

        // RegEx always yields false.
        if (operation == AtomicStatement.Operation.RegEx) // regular expressions are not evaluated
        {
            return false;
        }

        // Null for a missing or empty source or an unconvertible type, so every comparison then
        // yields false.
        DataOperand dataOperand1 = toDataOperand(value);

        if (dataOperand1 == null || destinationOperand == null)
        {
            return false;
        }

        switch (destinationOperand.getOperandType())
        {
            case DATA:
            {
                DataOperand dataOperand2 = (DataOperand) destinationOperand;
                return compareDataOperands(dataOperand1, dataOperand2, operation);
            }

            case SYMBOL:
            {
                // The symbol is replaced by its entry in operands and the operation retried; an
                // unknown name yields a null destination and therefore false.
                return evaluateOperation(value, resolveSymbol((SymbolOperand) destinationOperand),
                    operation);
            }

            case ELEMENT:
            {
                // Compares against another param's value; a missing or empty one yields false.
                ParamValue sourceValue = resolveElementValue(((ElementOperand) destinationOperand));

                DataOperand dataOperand2 = toDataOperand(sourceValue);
                if (dataOperand2 == null)
                {
                    return false;
                }

                return compareDataOperands(dataOperand1, dataOperand2, operation);
            }
        }

        return false;
    }

    /**
     * Maps a param value to the operand kind used in comparisons; null when the value is missing,
     * empty or of a type with no mapping.
     */
    private DataOperand toDataOperand(ParamValue paramValue)
    {
        if (paramValue == null || paramValue.isEmpty())
        {
            return null;
        }

        switch (paramValue.getType())
        {
            case BOOLEAN:
            {
                BooleanParamValue booleanParamValue = (BooleanParamValue) paramValue;
                return new BooleanDataOperand(booleanParamValue.isTrue());
            }

            case INTEGER:
            {
                IntegerParamValue integerParamValue = (IntegerParamValue) paramValue;
                // Integer and decimal values both become number operands, so they can be compared
                // with each other.
                return new NumberDataOperand(integerParamValue.getValue());
            }

            case FLOAT:
            {
                DecimalParamValue decimalParamValue = (DecimalParamValue) paramValue;
                return new NumberDataOperand(decimalParamValue.getValue());
            }

            case STRING:
            {
                StringParamValue stringParamValue = (StringParamValue) paramValue;
                return new StringDataOperand(stringParamValue.getString());
            }

            case LIST:
            case SEARCH_LIST:
            {
                ListParamValue listParamValue = (ListParamValue) paramValue;

                List<String> ids = new ArrayList<>();
                StringBuilder builder = new StringBuilder();
                // Item ids are joined with ", ", e.g. items a and b give "a, b", which is then
                // compared as one string.
                for (ParamListItem item : listParamValue.getValue())
                {
                    ids.add(item.getId());
                    if (builder.length() > 0)
                    {
                        builder.append(", ");
                    }
                    builder.append(item.getId());
                }

                return new StringDataOperand(builder.toString());
            }

            // Dates compare as numbers through their epoch value, so ordering operations work on them.
            case DATE:
            {
                DateParamValue dateParamValue = (DateParamValue) paramValue;
                return new NumberDataOperand(dateParamValue.getValue());
            }
        }

        // Types without a case here yield null, so comparisons on them are false.
        return null;
    }

    /**
     * Returns null when no param has the operand's id.
     */
    private ParamValue resolveElementValue(ElementOperand operand)
    {
        String id = operand.id;
        Param param = params.get(id);

        if (param != null)
        {
            return param.getParamValue();
        }

        return null;
    }

    private Operand resolveSymbol(SymbolOperand operand)
    {
        return operands == null ? null : operands.get(operand.name);
    }

    /**
     * Applies only assignments whose trigger value equals the statement result, so one policy can
     * set a property one way when true and another way when false. Policies run in list order, so
     * a later one overwrites an earlier one's setting on the same field.
     */
    private void applyActions(boolean result, List<PolicyAction> policyActions)
    {
        for (PolicyAction action : policyActions)
        {
            List<Assignment> assignments = action.getAssignments();
            String paramFieldId = action.getFieldId();

            for (Assignment assignment : assignments)
            {
                if (assignment.isTriggerValue() != result)
                {
                    continue;
                }

                // The first assignment hitting a field creates its state with the model's
                // mandatory flag and visible true, even when the model field is hidden. Field ids
                // with no param are skipped.
                FieldState fieldState = fieldStates.get(paramFieldId);
                if (fieldState == null)
                {
                    Param param = params.get(paramFieldId);
                    if (param != null)
                    {
                        ParamFieldModel field = param.getParamField();
                        fieldState = new FieldState(field.isMandatory());
                        fieldStates.put(paramFieldId, fieldState);
                    }
                    else
                    {
                        continue;
                    }
                }

                switch (assignment.getPropertyType())
                {
                    case Visible:
                        fieldState.visible = assignment.isPropertyValue();
                        break;

                    case Mandatory:
                        fieldState.mandatory = assignment.isPropertyValue();
                        break;
                }
            }
        }
    }

    /**
     * Runs one full pass over all policies for the given params and reports through the listener.
     */
    public void evaluate(Map<String, Param> params, boolean mustReportChange,
        PolicyListener listener)
    {
        this.params = params;
        this.resultListener = listener;

        // A shallow snapshot; because the map is then cleared, every FieldState afterwards is
        // newly created, so the snapshot's objects keep their previous values for the comparison
        // below.
        Map<String, FieldState> oldStates = new HashMap<>(fieldStates);
        fieldStates.clear();

        if (policies != null)
        {
            for (PolicyModel policy : policies)
            {
                boolean result = evaluateStatement(policy.getStatement());
                applyActions(result, policy.getPolicyActions());
            }
        }

        validateFields();

        // Reported when forced, or when any field's state or the set of fields having a state
        // differs from the previous run.
        if (mustReportChange || !oldStates.equals(fieldStates))
        {
            listener.onFieldsChanged(fieldStates);
        }
    }
}
