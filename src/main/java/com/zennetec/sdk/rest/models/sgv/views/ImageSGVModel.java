/*
 * Models an image cell from JSON, with a cell id, a face-focus flag, an optional opacity and a
 * scaling mode. getOpacity converts the stored opacity to an int through OpacitySGV, and
 * getScaling maps the raw string to ScalingType. Equality and hashing extend SGVModel's with these
 * four fields.
 */
package com.zennetec.sdk.rest.models.sgv.views;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.parceler.Parcel;

@Parcel
public class ImageSGVModel extends SGVModel implements CellSGV, OpacitySGV {

  @SerializedName("CellId")
  String cellId;

  @SerializedName("FocusOnFaces")
  boolean isFocusOnFaces;

  /**
   * Private, unlike the other fields, so ImageSGVModel$$Parcelable reaches it through
   * InjectionUtil rather than direct access.
   */
  @SerializedName("Opacity")
  private Double opacity;

  @SerializedName("Scaling")
  String scaling;

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass means an instance of a subclass never equals a plain ImageSGVModel.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ImageSGVModel that = (ImageSGVModel) o;
    return isFocusOnFaces == that.isFocusOnFaces
        && Objects.equals(cellId, that.cellId)
        && Objects.equals(scaling, that.scaling)
        && Objects.equals(opacity, that.opacity);
  }

  @Override
  public String getCellId() {
    return cellId;
  }

  @Override
  public int getOpacity() {
    // Hands the nullable Double to OpacitySGV's converter; this model does no range handling of
    // its own.
    return OpacitySGV.Companion.convertOpacityToInt(opacity);
  }

  public ScalingType getScaling() {
    return ScalingType.parse(scaling);
  }

  @Override
  public SGVType getType() {
    return SGVType.IMAGE;
  }

  @Override
  public int hashCode() {
    return Objects.hash(super.hashCode(), cellId, scaling, isFocusOnFaces, opacity);
  }

  public boolean isFocusOnFaces() {
    return isFocusOnFaces;
  }

  public static enum ScalingType {
    FILL, FIT;

    static ScalingType parse(String scaling) {
      // Null or empty input falls back to FILL, as does any unmatched value below.
      if (TextUtils.isEmpty(scaling)) {
        return FILL;
      }
      for (ScalingType type : values()) {
        // Matching ignores case, unlike Font.Style: "fit", "Fit" and "FIT" all give FIT.
        if (type.name().equalsIgnoreCase(scaling)) {
          return type;
        }
      }
      return FILL;
    }
  }
}
