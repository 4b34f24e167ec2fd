/*
 * Reads and writes the type string of an Operand through two static methods.
 * StringListDataOperand$$Parcelable calls the getter after writing the strings and the setter
 * after reading them, so the type is always handled last on both sides.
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
 * Gives the Parcelable classes of other packages access to the package-private fields of
 * Operand.
 */
public final class Operand$$PackageHelper {

    private Operand$$PackageHelper() {
    }

    public static String accessOperand$FG$type(Operand instance) {
        return instance.type;
    }

    /**
     * Stores the value as given, so a null string read from a parcel leaves type null.
     */
    public static void accessOperand$FS$type(Operand instance, String value) {
        instance.type = value;
    }
}
