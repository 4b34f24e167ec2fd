/*
 * Converts a Footer to and from an Android Parcel for Parceler. CREATOR and writeToParcel start a
 * fresh IdentityCollection and call the static read and write, which use the context to store an
 * instance already written as just its id. Buttons are written through their own Parcelable
 * implementation. Each dependency is passed to the Dependency converter with the same context.
 * Each list is preceded by its count, or by -1 when null, and read must consume buttons and then
 * dependencies in the order write produced them.
 */
package com.zennetec.sdk.rest.models.application.report.documents;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Footer$$Parcelable
  implements Parcelable, ParcelWrapper<Footer>
{

  private Footer footer;

  @SuppressWarnings("UnusedDeclaration")
  public static final Parcelable.Creator<Footer$$Parcelable> CREATOR = new Parcelable.Creator<Footer$$Parcelable>() {
    public Footer$$Parcelable createFromParcel(Parcel parcel) {
      return new Footer$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public Footer$$Parcelable[] newArray(int size) {
      return new Footer$$Parcelable[size];
    }

  };

  public Footer$$Parcelable(Footer footer) {
    this.footer = footer;
  }

  @Override
    public Footer getParcel() {
    return footer;
  }

  @Override
    public int describeContents() {
    return  0;
  }

  @Override
    public void writeToParcel(Parcel parcel, int flags) {
    write(footer, parcel, flags, new IdentityCollection());
  }

  public static void write(Footer footer, Parcel parcel, int flags, IdentityCollection parcelContext) {
    // -1 from getKey means the footer is new to this context; otherwise only its id is written.
    int identity = parcelContext.getKey(footer);
    if (identity != -1) {
      parcel .writeInt(identity);
    } else {
      identity = parcelContext .put(footer);
      parcel .writeInt(identity);
      // Null and empty lists stay distinct: null writes -1 and an empty list writes 0.
      if (footer.buttons == null) {
          parcel.writeInt(-1);
      } else {
          parcel.writeInt(footer.buttons.size());
          for (ActionButtonModel item : footer.buttons) {
              parcel.writeParcelable(item, flags);
          }
      }
      if (footer.dependencies == null) {
          parcel.writeInt(-1);
      } else {
          parcel.writeInt(footer.dependencies.size());
          for (Footer.Dependency item : footer.dependencies) {
              // Because parcelContext is shared, a Dependency instance listed twice is written in
              // full once and as an id the second time, and read then puts the same instance in
              // both slots.
              Footer$Dependency$$Parcelable.write(item, parcel, flags, parcelContext);
          }
      }
    }
  }

  public static Footer read(Parcel parcel, IdentityCollection parcelContext) {
    int identity = parcel.readInt();
    // A known id returns the footer already built from this parcel; a reserved id raises
    // ParcelerRuntimeException.
    if (parcelContext.containsKey(identity)) {
      if (parcelContext.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Footer) parcelContext.get(identity);
    }
    // The instance is registered under a reserved id while its fields are read, then under its own id.
    int reservation = parcelContext.reserve();
    Footer footer = new Footer();
    parcelContext.put(reservation, footer);
    ArrayList<ActionButtonModel> buttons = null;
    int size = parcel.readInt();
    if (size >= 0) {
        buttons = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            // Each button's creator is looked up through this class's class loader.
            final ActionButtonModel action = parcel.readParcelable(Footer$$Parcelable.class.getClassLoader());
            buttons.add(action);
        }
    }
    footer.buttons = buttons;
    ArrayList<Footer.Dependency> dependencies = null;
    int size1 = parcel.readInt();
    // A negative count leaves dependencies null; for example, a count of 2 reads two dependencies
    // in the order they were written.
    if (size1 >= 0) {
        dependencies = new ArrayList<>(size1);
        for (int i = 0; i < size1; i++) {
            final Footer.Dependency dependency = Footer$Dependency$$Parcelable.read(parcel,parcelContext);
            dependencies.add(dependency);
        }
    }
    footer.dependencies = dependencies;
    parcelContext.put(identity, footer);
    return footer;
  }

}
