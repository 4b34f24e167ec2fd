/*
 * Base Gson and Parceler model for a policy operand, whose type string is turned into an
 * OperandType by OperandType.parse. OperandParcelConverter writes that type, then the
 * DataOperandType ordinal for DATA operands, then the operand wrapped by Parcels. fromParcel reads
 * the same fields back in the same order and uses them to pick a class loader for the wrapped
 * parcelable. equals and hashCode here use type alone; ElementOperand and SymbolOperand combine
 * that with their own fields.
 */
package com.zennetec.sdk.rest.models.application.report.params.policies.operand;

import com.zennetec.sdk.rest.models.application.report.params.policies.operand.data.DataOperandType;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.data.StringDataOperand;

import org.parceler.ParcelConverter;

import java.util.Objects;

import org.parceler.Parcel;
import org.parceler.Parcels;

import com.google.gson.annotations.SerializedName;

/**
 * Base class of policy operands; the concrete kind is given by its type.
 */
@Parcel
public class Operand {

    /**
     * A shared JSON key for the type field, so other code can refer to the same key as the
     * annotation.
     */
    public static final String TYPE_KEY = "Type";

    @SerializedName(TYPE_KEY)
    String type;

    /**
     * Parses type on every call; the result is not cached.
     */
    public OperandType getOperandType() {
        return OperandType.parse(type);
    }

    public static class OperandParcelConverter implements ParcelConverter<Operand> {
        public void toParcel(Operand input, android.os.Parcel parcel) {
            parcel.writeString(input.type);

            // Only DATA operands carry the extra ordinal, and fromParcel reads it only in the DATA
            // case; both sides must keep the same condition. The ordinal is the DataOperandType's,
            // read back as an index into DataOperandType.values().
            if (input.getOperandType() == OperandType.DATA) {
                parcel.writeInt(((DataOperand) input).getDataOperandType().ordinal());
            }
            parcel.writeParcelable(Parcels.wrap(input), 0);
        }

        @Override
        public Operand fromParcel(android.os.Parcel parcel) {
            // The reads mirror toParcel: the type first, then the ordinal only for DATA, then the
            // wrapped operand.
            OperandType operandType = OperandType.parse(parcel.readString());
            Class<? extends Operand> clazz;

            switch(operandType){
                case DATA:
                    DataOperandType dataOperandType = DataOperandType.values()[parcel.readInt()];
                    clazz = dataOperandType.getClassOf();
                    break;
                case ELEMENT:
                    clazz = ElementOperand.class;
                    break;
                case SYMBOL:
                    clazz = SymbolOperand.class;
                    break;
                // Any other parsed kind falls back to StringDataOperand's class.
                default:
                    clazz = StringDataOperand.class;
            }

            // clazz is used only for its class loader; the object returned is whatever wrapper
            // toParcel wrote. For example, an ELEMENT entry yields the ElementOperand held in its
            // ElementOperand$$Parcelable.
            return Parcels.unwrap(parcel.readParcelable(clazz.getClassLoader()));
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Operand other = (Operand) o;
        return Objects.equals(type, other.type);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type);
    }
}
