/*
 * Copies a WorkflowCell, including its list of workflow steps, into an Android Parcel and rebuilds
 * it. Static write and read share one IdentityCollection across the cell, each step, the action
 * and the style. An object met twice is therefore written once and comes back as the same
 * instance. The step list is framed by a count before its elements, and the fields held by the
 * base cell follow it. read must consume values in exactly the order write emits them.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;

public class WorkflowCell$$Parcelable implements Parcelable, ParcelWrapper<WorkflowCell> {

  private WorkflowCell workflowCell;

  public WorkflowCell$$Parcelable(WorkflowCell workflowCell) {
    this.workflowCell = workflowCell;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    IdentityCollection parcelContext = new IdentityCollection();
    // The context is created here per top-level write, so identities never carry over between
    // separate parcels.
    write(workflowCell, parcel, flags, parcelContext);
  }

  public static void write(WorkflowCell workflowCell, Parcel parcel, int flags, IdentityCollection parcelContext) {
    // -1 from getKey means the cell has not been written yet; a known cell is written as its
    // identity alone.
    int identity = parcelContext.getKey(workflowCell);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      identity = parcelContext.put(workflowCell);
      parcel.writeInt(identity);
      // -1 marks a null list
      if (workflowCell.workflowModels == null) {
        parcel.writeInt(-1);
      } else {
        // The count comes first, then each element. For example, two steps write 2 followed by
        // both steps' data, and an empty list writes just 0.
        parcel.writeInt(workflowCell.workflowModels.size());
        for (WorkflowCell.WorkflowModel workflowModel : workflowCell.workflowModels) {
          WorkflowCell$WorkflowModel$$Parcelable.write(workflowModel, parcel, flags, parcelContext);
        }
      }
      parcel.writeString(workflowCell.value);
      parcel.writeString(workflowCell.typography);
      // Booleans are stored as 1 for true and 0 for false.
      parcel.writeInt(workflowCell.isModifiedOffline ? 1 : 0);
      ActionModel$$Parcelable.write(workflowCell.action, parcel, flags, parcelContext);
      Cell$Style$$Parcelable.write(workflowCell.style, parcel, flags, parcelContext);
      parcel.writeString(workflowCell.id);
      parcel.writeString(workflowCell.type);
      parcel.writeString(workflowCell.title);
      parcel.writeInt(workflowCell.isHidden ? 1 : 0);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public WorkflowCell getParcel() {
    return workflowCell;
  }

  public static final Parcelable.Creator<WorkflowCell$$Parcelable> CREATOR = new Parcelable.Creator<WorkflowCell$$Parcelable>() {
    @Override
    public WorkflowCell$$Parcelable createFromParcel(Parcel parcel) {
      // Unparceling starts a new IdentityCollection, mirroring writeToParcel.
      return new WorkflowCell$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public WorkflowCell$$Parcelable[] newArray(int size) {
      return new WorkflowCell$$Parcelable[size];
    }
  };

  @SuppressWarnings("unchecked")
  public static WorkflowCell read(Parcel parcel, IdentityCollection parcelContext) {
    int identity = parcel.readInt();
    // A reserved identity belongs to an object still being built. Meeting it again is treated as
    // an instance loop and stops reading.
    if (parcelContext.containsKey(identity)) {
      if (parcelContext.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (WorkflowCell)parcelContext.get(identity);
    }
    int reservedIdentity = parcelContext.reserve();
    WorkflowCell workflowCell = new WorkflowCell();
    // The empty cell is registered before its step list and nested objects are read.
    parcelContext.put(reservedIdentity, workflowCell);
    ArrayList<WorkflowCell.WorkflowModel> workflowModels;
    int count = parcel.readInt();
    // Any negative count yields null, so a null list survives the round trip as null, while an
    // empty list comes back as an empty ArrayList. After reading, the list is always an ArrayList,
    // whatever List implementation was written.
    if (count < 0) {
      workflowModels = null;
    } else {
      workflowModels = new ArrayList<WorkflowCell.WorkflowModel>(count);
      for (int index = 0; index < count; index++) {
        workflowModels.add(WorkflowCell$WorkflowModel$$Parcelable.read(parcel, parcelContext));
      }
    }
    workflowCell.workflowModels = workflowModels;
    workflowCell.value = parcel.readString();
    workflowCell.typography = parcel.readString();
    // Only an exact 1 reads as true.
    workflowCell.isModifiedOffline = parcel.readInt() == 1;
    workflowCell.action = ActionModel$$Parcelable.read(parcel, parcelContext);
    workflowCell.style = Cell$Style$$Parcelable.read(parcel, parcelContext);
    workflowCell.id = parcel.readString();
    workflowCell.type = parcel.readString();
    workflowCell.title = parcel.readString();
    workflowCell.isHidden = parcel.readInt() == 1;
    // Registers the finished cell under the identity number read at the start, so later references
    // to it resolve to this instance.
    parcelContext.put(identity, workflowCell);
    return workflowCell;
  }
}
