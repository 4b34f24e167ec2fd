/*
 * Writes a ParamFormNetworkModel into an Android Parcel and rebuilds it, recursing into the
 * PolicyModel, Operand and ParamFormSectionNetworkModel writers and readers with one shared
 * IdentityCollection. write emits an identity number and then the policies, id, symbol map, type
 * and sections, and read consumes them in exactly that order, so the two methods must change
 * together. An object already written in the current pass is emitted as its number only, and read
 * returns the instance built earlier for that number. CREATOR and writeToParcel each start a pass
 * with a fresh IdentityCollection.
 */
package com.zennetec.sdk.rest.models.application.report.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.params.policies.PolicyModel;
import com.zennetec.sdk.rest.models.application.report.params.policies.PolicyModel$$Parcelable;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.Operand;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.Operand$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;

import java.util.List;
import java.util.Map;

import org.parceler.ParcelerRuntimeException;

public class ParamFormNetworkModel$$Parcelable
    implements Parcelable, ParcelWrapper<ParamFormNetworkModel>
{

  private ParamFormNetworkModel paramFormNetworkModel;
  public static final Creator<ParamFormNetworkModel$$Parcelable> CREATOR = new Creator<ParamFormNetworkModel$$Parcelable>() {


    public ParamFormNetworkModel$$Parcelable createFromParcel(Parcel parcel) {
      return new ParamFormNetworkModel$$Parcelable(read(parcel , new IdentityCollection() ));
    }

    public ParamFormNetworkModel$$Parcelable[] newArray(int size) {
      return new ParamFormNetworkModel$$Parcelable[size] ;
    }

  }
  ;

  public ParamFormNetworkModel$$Parcelable(ParamFormNetworkModel model) {
    paramFormNetworkModel = model;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(paramFormNetworkModel, parcel, flags, new IdentityCollection() );
  }

  public ParamFormNetworkModel getParcel() {
    return paramFormNetworkModel;
  }

  /**
   * A known identity returns the instance already built, so shared nested objects come back as one
   * object. An unknown identity reserves a slot and fills it with the empty model before the
   * nested reads, so references back to this form resolve to it.
   */
  public static ParamFormNetworkModel read(Parcel parcel, IdentityCollection context) {
    int identity = parcel .readInt();
    if (context .containsKey (identity)) {
      if (context .isReserved (identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (ParamFormNetworkModel) context .get (identity);
      }
    } else {
      int assignedIdentity = context .reserve();
      ParamFormNetworkModel model = new ParamFormNetworkModel();
      context .put (assignedIdentity, model);
      // Count then items: -1 gives a null list and 0 an empty one.
      int policiesSize = parcel .readInt();
      java.util.ArrayList policies;
      if (policiesSize < 0) {
        policies = null;
      } else {
        policies = new java.util.ArrayList(policiesSize);
        for (int i = 0;
          i < policiesSize; i++) {
          PolicyModel policyModel = PolicyModel$$Parcelable.read(parcel, context) ;
          policies .add(i, policyModel);
        }
      }
      model .policies = policies;
      model .id = parcel .readString();
      int symbolsSize = parcel .readInt();
      java.util.HashMap symbolsMap;
      if (symbolsSize < 0) {
        symbolsMap = null;
      } else {
        // The symbol table is read as a count, then key and Operand pairs, into a HashMap presized
        // with MapsUtil; the Operands are read with the shared context.
        symbolsMap = new java.util.HashMap(MapsUtil.initialHashMapCapacity(symbolsSize));
        for (int i = 0;
          i < symbolsSize; i++) {
          String key = parcel .readString();
          Operand value = Operand$$Parcelable.read(parcel, context) ;
          symbolsMap .put(key, value);
        }
      }
      model .symbolsMap = symbolsMap;
      String typeName = parcel .readString();
      // The type is stored as its constant name, for example DEFAULT rather than the JSON form
      // Default. Null restores null, and an unknown name throws IllegalArgumentException.
      model .type = (typeName == null?null:Enum.valueOf(ParamFormNetworkModel.Type.class, typeName));
      int sectionsSize = parcel .readInt();
      java.util.ArrayList sections;
      if (sectionsSize < 0) {
        sections = null;
      } else {
        sections = new java.util.ArrayList(sectionsSize);
        for (int i = 0;
          i < sectionsSize; i++) {
          ParamFormSectionNetworkModel paramFormSectionNetworkModel = ParamFormSectionNetworkModel$$Parcelable.read(parcel, context) ;
          sections .add(i, paramFormSectionNetworkModel);
        }
      }
      model .sections = sections;
      // Files the finished form under the number read from the parcel, so later references to that
      // number resolve to this instance.
      context .put (identity, model);
      return model;
    }
  }

  /**
   * getKey gives -1 for a form not yet written in this pass; otherwise only its number is written.
   * A new form is numbered by put, and that number is followed by its fields.
   */
  public static void write(ParamFormNetworkModel model, Parcel parcel, int flags, IdentityCollection context) {
    int identity = context .getKey (model);
    if (identity != -1) {
      parcel .writeInt(identity);
    } else {
      parcel .writeInt(context .put (model));
      List<PolicyModel> policies = model .policies;
      if (policies == null) {
        // -1 marks a null list, so read can restore null rather than an empty list.
        parcel .writeInt(-1);
      } else {
        parcel .writeInt(policies .size());
        java.util.Iterator policiesIterator = model .policies.iterator();
        while (policiesIterator .hasNext()) {
          PolicyModel policyModel = (PolicyModel) policiesIterator .next();
          PolicyModel$$Parcelable.write(policyModel, parcel, flags, context) ;
        }
      }
      parcel .writeString(model .id);
      Map<String, Operand> symbolsMap = model .symbolsMap;
      if (symbolsMap == null) {
        parcel .writeInt(-1);
      } else {
        parcel .writeInt(symbolsMap .size());
        java.util.Iterator symbolsIterator = model .symbolsMap.entrySet().iterator();
        while (symbolsIterator .hasNext()) {
          java.util.Map.Entry entry = (java.util.Map.Entry) symbolsIterator .next();
          // Each entry is its key string followed by its Operand, the pairing that read expects.
          parcel .writeString((String) entry .getKey());
          Operand$$Parcelable.write((Operand) entry .getValue(), parcel, flags, context) ;
        }
      }
      ParamFormNetworkModel.Type type = model .type;
      parcel .writeString((type == null?null:type .name()));
      List<ParamFormSectionNetworkModel> sections = model .sections;
      if (sections == null) {
        parcel .writeInt(-1);
      } else {
        parcel .writeInt(sections .size());
        java.util.Iterator sectionsIterator = model .sections.iterator();
        while (sectionsIterator .hasNext()) {
          ParamFormSectionNetworkModel paramFormSectionNetworkModel = (ParamFormSectionNetworkModel) sectionsIterator .next();
          ParamFormSectionNetworkModel$$Parcelable.write(paramFormSectionNetworkModel, parcel, flags, context) ;
        }
      }
    }
  }

}
