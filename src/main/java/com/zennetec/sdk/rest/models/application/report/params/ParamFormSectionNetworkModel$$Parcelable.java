/*
 * Writes a ParamFormSectionNetworkModel into an Android Parcel and rebuilds it. The layout is an
 * identity number, then the name, then the field list through ParamFieldModel's writer and reader,
 * then the ordinal, and read and write must keep that order. The shared IdentityCollection lets a
 * section already handled in the same pass be written and read back as its number alone.
 */
package com.zennetec.sdk.rest.models.application.report.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.List;

import org.parceler.ParcelerRuntimeException;

public class ParamFormSectionNetworkModel$$Parcelable
    implements Parcelable, ParcelWrapper<ParamFormSectionNetworkModel>
{

  private ParamFormSectionNetworkModel paramFormSectionNetworkModel;
  public static final Creator<ParamFormSectionNetworkModel$$Parcelable> CREATOR = new Creator<ParamFormSectionNetworkModel$$Parcelable>() {


    public ParamFormSectionNetworkModel$$Parcelable createFromParcel(Parcel parcel) {
      return new ParamFormSectionNetworkModel$$Parcelable(read(parcel , new IdentityCollection() ));
    }

    public ParamFormSectionNetworkModel$$Parcelable[] newArray(int size) {
      return new ParamFormSectionNetworkModel$$Parcelable[size] ;
    }

  }
  ;

  public ParamFormSectionNetworkModel$$Parcelable(ParamFormSectionNetworkModel model) {
    paramFormSectionNetworkModel = model;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(paramFormSectionNetworkModel, parcel, flags, new IdentityCollection() );
  }

  public ParamFormSectionNetworkModel getParcel() {
    return paramFormSectionNetworkModel;
  }

  /**
   * A new number reserves a slot and stores the empty section before its fields are read, so
   * nested references back to it find this instance. A number still marked reserved throws
   * ParcelerRuntimeException.
   */
  public static ParamFormSectionNetworkModel read(Parcel parcel, IdentityCollection context) {
    int identity = parcel .readInt();
    if (context .containsKey (identity)) {
      if (context .isReserved (identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (ParamFormSectionNetworkModel) context .get (identity);
      }
    } else {
      int assignedIdentity = context .reserve();
      ParamFormSectionNetworkModel model = new ParamFormSectionNetworkModel();
      context .put (assignedIdentity, model);
      model .name = parcel .readString();
      // A count of -1 restores a null field list and 0 an empty one; for example, 3 reads three
      // ParamFieldModels in order.
      int fieldsSize = parcel .readInt();
      java.util.ArrayList fields;
      if (fieldsSize < 0) {
        fields = null;
      } else {
        fields = new java.util.ArrayList(fieldsSize);
        for (int i = 0;
          i < fieldsSize; i++) {
          ParamFieldModel paramFieldModel = ParamFieldModel$$Parcelable.read(parcel, context) ;
          fields .add(i, paramFieldModel);
        }
      }
      model .fields = fields;
      // The ordinal is a plain int with no null marker, so it is read directly.
      model .ordinal = parcel .readInt();
      context .put (identity, model);
      return model;
    }
  }

  /**
   * Writes only the identity number for a section already in context. Otherwise the section is
   * numbered with put, and its name, fields and ordinal are written in the order read expects.
   */
  public static void write(ParamFormSectionNetworkModel model, Parcel parcel, int flags, IdentityCollection context) {
    int identity = context .getKey (model);
    if (identity != -1) {
      parcel .writeInt(identity);
    } else {
      parcel .writeInt(context .put (model));
      parcel .writeString(model .name);
      List<ParamFieldModel> fields = model .fields;
      if (fields == null) {
        parcel .writeInt(-1);
      } else {
        parcel .writeInt(fields .size());
        java.util.Iterator fieldsIterator = model .fields.iterator();
        while (fieldsIterator .hasNext()) {
          ParamFieldModel paramFieldModel = (ParamFieldModel) fieldsIterator .next();
          // Fields are written with the same context, so identity numbers stay consistent across
          // the whole form.
          ParamFieldModel$$Parcelable.write(paramFieldModel, parcel, flags, context) ;
        }
      }
      parcel .writeInt(model .ordinal);
    }
  }

}
