/*
 * Base policy statement carrying only a type string under the key Type, from which
 * getStatementType derives a StatementType. The two nested converters write a statement's type
 * name ahead of the wrapped Parcelable. On read they parse that name to find the class whose class
 * loader reads the Parcelable back, one for single statements and one for lists.
 */
package com.zennetec.sdk.rest.models.application.report.params.policies.statements;

import org.parceler.ParcelConverter;

import org.parceler.converter.ArrayListParcelConverter;

import java.util.Objects;

import org.parceler.Parcel;
import org.parceler.Parcels;

import com.google.gson.annotations.SerializedName;

@Parcel
public class Statement {

    public static final String TYPE_KEY = "Type";
    @SerializedName(TYPE_KEY)
    String type;

    public Statement(String type) {
        this.type = type;
    }

    public Statement() {}

    /**
     * Equality checks only the exact runtime class and the type string. AtomicStatement and
     * CompoundStatement do not override it, so two AtomicStatements with the same type but
     * different operands are equal and hash alike.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Statement statement = (Statement) o;
        return Objects.equals(type, statement.type);
    }

    public StatementType getStatementType() {
        return StatementType.parse(type);
    }

    @Override public int hashCode() {
        return Objects.hash(type);
    }

    public static class StatementParcelConverter implements ParcelConverter<Statement> {

        /**
         * The name is written first so fromParcel can pick a class loader before reading the
         * Parcelable. Parcels.wrap chooses the wrapper from the input's runtime class.
         */
        @Override public void toParcel(Statement input, android.os.Parcel parcel) {
            parcel.writeString(input.getStatementType().getName());
            parcel.writeParcelable(Parcels.wrap(input), 0);
        }

        @Override public Statement fromParcel(android.os.Parcel parcel) {
            // The mapped class is used only for its class loader. The unwrapped object's actual
            // type comes from the Parcelable itself.
            Class<?> classOf = StatementType.parse(parcel.readString()).getClassOf();
            return (Statement) Parcels.unwrap(parcel.readParcelable(classOf.getClassLoader()));
        }
    }

    /**
     * This is the same name-then-Parcelable scheme for lists. ArrayListParcelConverter handles the
     * list itself and calls these two methods for each item.
     */
    public static class StatementListParcelConverter extends ArrayListParcelConverter<Statement> {

        @Override public Statement itemFromParcel(android.os.Parcel parcel) {
            Class<?> classOf = StatementType.parse(parcel.readString()).getClassOf();
            return (Statement) Parcels.unwrap(parcel.readParcelable(classOf.getClassLoader()));
        }

        @Override public void itemToParcel(Statement statement, android.os.Parcel parcel) {
            parcel.writeString(statement.getStatementType().getName());
            parcel.writeParcelable(Parcels.wrap(statement), 0);
        }
    }
}
