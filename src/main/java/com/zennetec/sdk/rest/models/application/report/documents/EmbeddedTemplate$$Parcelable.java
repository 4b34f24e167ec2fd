/*
 * Converts an EmbeddedTemplate to and from an Android Parcel for Parceler. The wrapper's CREATOR
 * and writeToParcel open a fresh IdentityCollection and call the static read and write, which
 * track instances already handled by integer id so that a shared instance is written once. write
 * and read must step through the fields in the same order: template, form segment, document, app
 * scope info, id, fetch type, redirection, ordinal. Template and redirection share the identity
 * context, while form segment, document and app scope info go through their own Parcelable
 * implementations.
 */
package com.zennetec.sdk.rest.models.application.report.documents;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel$$Parcelable;
import com.zennetec.sdk.rest.models.application.report.documents.templates.form.FormSegmentItem;
import com.zennetec.sdk.rest.models.general.Redirection$$Parcelable;
import com.zennetec.sdk.rest.responces.AppScopeInfo;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class EmbeddedTemplate$$Parcelable
  implements Parcelable, ParcelWrapper<EmbeddedTemplate>
{

  private EmbeddedTemplate embeddedTemplate;

  @SuppressWarnings("UnusedDeclaration")
  public static final Parcelable.Creator<EmbeddedTemplate$$Parcelable> CREATOR = new Parcelable.Creator<EmbeddedTemplate$$Parcelable>() {
    public EmbeddedTemplate$$Parcelable createFromParcel(Parcel parcel) {
      return new EmbeddedTemplate$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public EmbeddedTemplate$$Parcelable[] newArray(int size) {
      return new EmbeddedTemplate$$Parcelable[size];
    }

  };

  public EmbeddedTemplate$$Parcelable(EmbeddedTemplate embeddedTemplate) {
    this.embeddedTemplate = embeddedTemplate;
  }

  @Override
    public EmbeddedTemplate getParcel() {
    return embeddedTemplate;
  }

  @Override
    public int describeContents() {
    return  0;
  }

  @Override
    public void writeToParcel(Parcel parcel, int flags) {
    write(embeddedTemplate, parcel, flags, new IdentityCollection());
  }

  public static void write(EmbeddedTemplate embeddedTemplate, Parcel parcel, int flags, IdentityCollection parcelContext) {
    // -1 means this instance is new to the context; otherwise only its id is written.
    int identity = parcelContext.getKey(embeddedTemplate);
    if (identity != -1) {
      parcel .writeInt(identity);
    } else {
      identity = parcelContext .put(embeddedTemplate);
      parcel .writeInt(identity);
      // Template and redirection receive the same parcelContext, so a template or redirection
      // already written elsewhere in this parcel is stored as its id.
      TemplateModel$$Parcelable.write(embeddedTemplate.template, parcel, flags, parcelContext);
      // writeParcelable records each object's class name, which readParcelable uses with this
      // class's loader to rebuild it; a null value is written as null and read back as null.
      parcel .writeParcelable(embeddedTemplate.formSegment, flags);
      parcel .writeParcelable(embeddedTemplate.document, flags);
      parcel .writeParcelable(embeddedTemplate.appScopeInfo, flags);
      parcel .writeString(embeddedTemplate.id);
      // The enum is stored by constant name, and a null fetch type is written as a null string;
      // for example, OnDemand writes "OnDemand" and is read back through Enum.valueOf.
      parcel .writeString(embeddedTemplate.fetchType == null? null: embeddedTemplate.fetchType.name());
      Redirection$$Parcelable.write(embeddedTemplate.redirection, parcel, flags, parcelContext);
      parcel .writeInt(embeddedTemplate.ordinal);
    }
  }

  public static EmbeddedTemplate read(Parcel parcel, IdentityCollection parcelContext) {
    int identity = parcel.readInt();
    // A known id returns the instance already built from this parcel; a reserved id raises
    // ParcelerRuntimeException.
    if (parcelContext.containsKey(identity)) {
      if (parcelContext.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (EmbeddedTemplate) parcelContext.get(identity);
    }
    // The instance is registered under a reserved id while its fields are read, then under its own id.
    int reservation = parcelContext.reserve();
    EmbeddedTemplate embeddedTemplate = new EmbeddedTemplate();
    parcelContext.put(reservation, embeddedTemplate);
    embeddedTemplate.template = TemplateModel$$Parcelable.read(parcel, parcelContext);
    embeddedTemplate.formSegment = (FormSegmentItem) parcel .readParcelable(EmbeddedTemplate$$Parcelable.class.getClassLoader());
    embeddedTemplate.document = (FullDocumentNetworkModel) parcel.readParcelable(EmbeddedTemplate$$Parcelable.class.getClassLoader());
    embeddedTemplate.appScopeInfo = (AppScopeInfo) parcel.readParcelable(EmbeddedTemplate$$Parcelable.class.getClassLoader());
    embeddedTemplate.id = parcel .readString();
    String enumName = parcel .readString();
    // Enum.valueOf throws IllegalArgumentException for a name with no matching FetchType constant,
    // so renaming a constant stops parcels that hold the old name from being read.
    embeddedTemplate.fetchType = (enumName == null) ? (EmbeddedTemplate.FetchType) null :  Enum.valueOf(EmbeddedTemplate.FetchType.class, enumName);
    embeddedTemplate.redirection = Redirection$$Parcelable.read(parcel, parcelContext);
    embeddedTemplate.ordinal = parcel .readInt();
    // Registering under the id read at the start lets later references in the same parcel resolve
    // to this instance.
    parcelContext.put(identity, embeddedTemplate);
    return embeddedTemplate;
  }

}
