/*
 * Wraps an Attachment so Android can pass it through a Parcel, using the Parceler runtime.
 * writeToParcel and the CREATOR each start a fresh IdentityCollection and hand off to the static
 * write and read methods. Other wrappers can call those same methods with their own shared
 * collection when an Attachment sits inside a larger object. Every object is prefixed by an
 * integer identity, so an instance met twice in one pass is written once and afterwards only
 * referenced. The parcel holds no field names, so write and read must visit the same values in the
 * same order.
 */
package com.zennetec.sdk.rest.models.general;

import android.os.Parcelable;

import static com.zennetec.sdk.rest.models.application.report.documents.templates.action.BaseActionModel$$PackageHelper.*;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class Attachment$$Parcelable
    implements Parcelable, ParcelWrapper<com.zennetec.sdk.rest.models.general.Attachment>
{

  private com.zennetec.sdk.rest.models.general.Attachment attachment$$0;

  public Attachment$$Parcelable(com.zennetec.sdk.rest.models.general.Attachment attachment$$2) {
    attachment$$0 = attachment$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // A new IdentityCollection per top-level write means identities are shared only among objects
    // reached from this one Attachment.
    com.zennetec.sdk.rest.models.general.Attachment$$Parcelable.write(attachment$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Writes either a back-reference or a full record. If the context already knows this instance,
   * only its identity integer goes out. Otherwise the instance is registered first, then its own
   * fields are written, followed by the inherited BaseActionModel fields, which are read through
   * the statically imported accessor methods. Registering before the fields lets a nested object
   * that points back here be written as a reference. The transient isEncrypted flag is not
   * written, so it comes back false after a round trip.
   */
  public static void write(com.zennetec.sdk.rest.models.general.Attachment attachment$$1, android.os.Parcel parcel$$1, int flags, IdentityCollection parcelContext$$1) {
    int identity$$1 = parcelContext$$1.getKey(attachment$$1);
    if (identity$$1 != -1) {       
      parcel$$1 .writeInt(identity$$1);
    } else {
      int identity$$2 = parcelContext$$1.put(attachment$$1);
      parcel$$1 .writeInt(identity$$2);
      parcel$$1 .writeString(attachment$$1.fileName);
      parcel$$1 .writeParcelable(attachment$$1.uploadUrl, flags);
      parcel$$1 .writeInt(attachment$$1.fileSize);
      parcel$$1 .writeParcelable(attachment$$1.downloadUrl, flags);
      // Booleans travel as 1 or 0; read restores them by comparing with 1.
      if (attachment$$1.isAllowEdit) {
        parcel$$1 .writeInt(1);
      }  else {
        parcel$$1 .writeInt(0);
      }
      parcel$$1 .writeString(attachment$$1.contentType);
      if (attachment$$1.isAllowRemove) {
        parcel$$1 .writeInt(1);
      }  else {
        parcel$$1 .writeInt(0);
      }
      if (accessBaseActionModel$FG$refreshParameterScreenAfterAction(attachment$$1)) {
        parcel$$1 .writeInt(1);
      }  else {
        parcel$$1 .writeInt(0);
      }
      parcel$$1 .writeParcelable(accessBaseActionModel$FG$buttonContext(attachment$$1), flags);
      parcel$$1 .writeString(accessBaseActionModel$FG$name(attachment$$1));
      // A null list is written as the count -1 so read can tell it from an empty list, which
      // writes 0 and no items; two scripts give 2 followed by the two parcelables.
      if ((accessBaseActionModel$FG$offlineScripts(attachment$$1) == null)) {
        parcel$$1 .writeInt(-1);
      }  else {
        parcel$$1 .writeInt(accessBaseActionModel$FG$offlineScripts(attachment$$1).size());
        java.util.Iterator iter$$0 = accessBaseActionModel$FG$offlineScripts(attachment$$1).iterator();
        while (iter$$0 .hasNext()) {
          parcel$$1 .writeParcelable(((com.zennetec.sdk.rest.models.actions.OfflineScript) (iter$$0 .next())), flags);
        }
      }
      parcel$$1 .writeParcelable(accessBaseActionModel$FG$appScopeInfo(attachment$$1), flags);
      if (accessBaseActionModel$FG$isAvailableOffline(attachment$$1)) {
        parcel$$1 .writeInt(1);
      }  else {
        parcel$$1 .writeInt(0);
      }
      parcel$$1 .writeString(accessBaseActionModel$FG$id(attachment$$1));
      com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType elementTypeA$$2$$0 = accessBaseActionModel$FG$type(attachment$$1); 
      // The enum goes out as its constant name, or a null string when unset, so renaming an
      // ActionType constant makes parcels written earlier fail in Enum.valueOf.
      parcel$$1 .writeString((elementTypeA$$2$$0 == null? null :elementTypeA$$2$$0 .name()));
      parcel$$1 .writeString(accessBaseActionModel$FG$hiddenAttachmentSources(attachment$$1));
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public com.zennetec.sdk.rest.models.general.Attachment getParcel() {
    return attachment$$0;
  }

  /**
   * Android looks up this static CREATOR to rebuild the wrapper, and each createFromParcel reads
   * with its own new IdentityCollection.
   */
  public static final android.os.Parcelable.Creator<com.zennetec.sdk.rest.models.general.Attachment$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.zennetec.sdk.rest.models.general.Attachment$$Parcelable>() {

  @Override
  public com.zennetec.sdk.rest.models.general.Attachment$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      return new com.zennetec.sdk.rest.models.general.Attachment$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public com.zennetec.sdk.rest.models.general.Attachment$$Parcelable[] newArray(int size) {
      return new com.zennetec.sdk.rest.models.general.Attachment$$Parcelable[size];
    }
  }
  ;

  /**
   * Mirrors write: the first integer is either an identity already built in this pass, returned as
   * is, or a new one followed by the full field list.
   */
  public static com.zennetec.sdk.rest.models.general.Attachment read(android.os.Parcel parcel$$4, IdentityCollection parcelContext$$2) {
    int identity$$3 = parcel$$4.readInt();
    if (parcelContext$$2.containsKey(identity$$3)) {
      // A reserved but unfilled identity means the reader has come back to an object it is still
      // building, so it throws rather than return a half-made instance.
      if (parcelContext$$2.isReserved(identity$$3)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.zennetec.sdk.rest.models.general.Attachment) parcelContext$$2.get(identity$$3));
    }
    com.zennetec.sdk.rest.models.general.Attachment attachment$$3;
    // The empty Attachment is stored under a reserved identity before any field is read, so nested
    // reads that refer back find it instead of recursing.
    int identity$$4 = parcelContext$$2.reserve();
    attachment$$3 = new com.zennetec.sdk.rest.models.general.Attachment();
    parcelContext$$2.put(identity$$4, attachment$$3);
    attachment$$3.fileName = parcel$$4.readString();
    attachment$$3.uploadUrl = ((com.zennetec.sdk.rest.models.general.UrlModel) parcel$$4.readParcelable((com.zennetec.sdk.rest.models.general.Attachment$$Parcelable.class.getClassLoader())));
    attachment$$3.fileSize = parcel$$4.readInt();
    attachment$$3.downloadUrl = ((com.zennetec.sdk.rest.models.general.UrlModel) parcel$$4.readParcelable((com.zennetec.sdk.rest.models.general.Attachment$$Parcelable.class.getClassLoader())));
    attachment$$3.isAllowEdit = (parcel$$4.readInt() == 1);
    attachment$$3.contentType = parcel$$4.readString();
    attachment$$3.isAllowRemove = (parcel$$4.readInt() == 1);
    accessBaseActionModel$FS$refreshParameterScreenAfterAction(attachment$$3, (parcel$$4.readInt() == 1));
    accessBaseActionModel$FS$buttonContext(attachment$$3, ((com.zennetec.sdk.rest.models.application.report.documents.templates.action.ButtonContext) parcel$$4.readParcelable((com.zennetec.sdk.rest.models.general.Attachment$$Parcelable.class.getClassLoader()))));
    accessBaseActionModel$FS$name(attachment$$3, parcel$$4.readString());
    int subElementCount$$1 = parcel$$4.readInt();
    java.util.ArrayList<com.zennetec.sdk.rest.models.actions.OfflineScript> offlineScripts$$1;
    // Any negative count, normally the -1 written for null, restores a null list; 0 gives an empty
    // list.
    if (subElementCount$$1 < 0) {
      offlineScripts$$1 = null;
    }  else {
      offlineScripts$$1 = new java.util.ArrayList<com.zennetec.sdk.rest.models.actions.OfflineScript>(subElementCount$$1);
      for (int i$$1 = 0; i$$1 < subElementCount$$1; i$$1++) {
        offlineScripts$$1 .add(((com.zennetec.sdk.rest.models.actions.OfflineScript) parcel$$4.readParcelable((com.zennetec.sdk.rest.models.general.Attachment$$Parcelable.class.getClassLoader()))));
      }
    }
    accessBaseActionModel$FS$offlineScripts(attachment$$3, offlineScripts$$1);
    accessBaseActionModel$FS$appScopeInfo(attachment$$3, ((com.zennetec.sdk.rest.responces.AppScopeInfo) parcel$$4.readParcelable((com.zennetec.sdk.rest.models.general.Attachment$$Parcelable.class.getClassLoader()))));
    accessBaseActionModel$FS$isAvailableOffline(attachment$$3, (parcel$$4.readInt() == 1));
    accessBaseActionModel$FS$id(attachment$$3, parcel$$4.readString());
    com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType actionType$$4;
    String name$$0 = parcel$$4.readString();
    // A null name yields a null type, while an unknown name makes Enum.valueOf throw
    // IllegalArgumentException.
    actionType$$4 =(name$$0 != null)? Enum.valueOf(com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType.class, name$$0): null;
    accessBaseActionModel$FS$type(attachment$$3, actionType$$4);
    accessBaseActionModel$FS$hiddenAttachmentSources(attachment$$3, parcel$$4.readString());
    // Files the finished object under the identity read from the parcel so later back-references
    // in the same pass resolve to it.
    parcelContext$$2.put(identity$$3, attachment$$3);
    return attachment$$3;
  }

}
