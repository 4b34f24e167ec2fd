/*
 * Converts a ValidationRule to and from an Android Parcel as an identity int followed by two
 * strings. An IdentityCollection, new for each writeToParcel and createFromParcel call, lets a
 * rule met twice in one parcel be written in full once and afterwards only by its identity.
 */
package com.zennetec.sdk.rest.models.application.report.params.field;

/**
 * Parcel form of ValidationRule. type and value must be read in the same order they are written.
 */
public class ValidationRule$$Parcelable implements android.os.Parcelable, org.parceler.ParcelWrapper<com.zennetec.sdk.rest.models.application.report.params.field.ValidationRule> {
  private com.zennetec.sdk.rest.models.application.report.params.field.ValidationRule rule;

  public ValidationRule$$Parcelable(ValidationRule rule) {
    this.rule = rule;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(rule, parcel, flags, new org.parceler.IdentityCollection());
  }

  public static void write(ValidationRule rule, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection parcelContext) {
    // -1 means this rule is not yet in the parcel. Any other value is the identity given earlier,
    // so only that identity is written.
    int identity = parcelContext.getKey(rule);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // put assigns and returns the new identity, which goes ahead of the strings.
      parcel.writeInt(parcelContext.put(rule));
      parcel.writeString(rule.type);
      parcel.writeString(rule.value);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.zennetec.sdk.rest.models.application.report.params.field.ValidationRule getParcel() {
    return rule;
  }

  public static final android.os.Parcelable.Creator<com.zennetec.sdk.rest.models.application.report.params.field.ValidationRule$$Parcelable> CREATOR = new Creator<ValidationRule$$Parcelable>() {
    @Override
    public ValidationRule$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new ValidationRule$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
    }

    @Override
    public ValidationRule$$Parcelable[] newArray(int size) {
      return new ValidationRule$$Parcelable[size];
    }
  };

  public static ValidationRule read(android.os.Parcel parcel, org.parceler.IdentityCollection parcelContext) {
    int identity = parcel.readInt();
    if (parcelContext.containsKey(identity)) {
      if (parcelContext.isReserved(identity)) {
        // A reserved identity is a rule whose read has not finished, so meeting it again is a loop
        // and read throws.
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (ValidationRule) parcelContext.get(identity);
      }
    } else {
      int reservation = parcelContext.reserve();
      com.zennetec.sdk.rest.models.application.report.params.field.ValidationRule rule = new com.zennetec.sdk.rest.models.application.report.params.field.ValidationRule();
      // The rule replaces its reservation before its strings are read.
      parcelContext.put(reservation, rule);
      rule.type = parcel.readString();
      rule.value = parcel.readString();
      // Registering the rule under the identity read from the parcel makes later occurrences of
      // that identity return this same instance.
      parcelContext.put(identity, rule);
      return rule;
    }
  }
}
