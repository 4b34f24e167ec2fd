package barcode;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;

import com.google.android.gms.common.internal.Preconditions;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;
import com.google.mlkit.vision.common.internal.CommonConvertUtils;

/**
 * Wraps a raw barcode result, optionally mapping its geometry through a matrix.
 */
public class BarcodeResult {
 private final BarcodeSource rawResult;
 private final String value;

 private final Rect boundingBox;
 private final Point[] cornerPoints;

 public BarcodeResult(BarcodeSource rawResult, Matrix matrix) {
   this.rawResult = Preconditions.checkNotNull(rawResult);
   this.value = rawResult.getDisplayValue();

   // The rect and points returned by the raw result are transformed in place, and
   // the same objects are then stored.
   final Rect rect = rawResult.getBoundingBox();
   // With a null matrix or null geometry, the values are kept unmapped or null.
   if (rect != null && matrix != null) {
     CommonConvertUtils.transformRect(rect, matrix);
   }

   this.boundingBox = rect;

   final Point[] points = rawResult.getCornerPoints();
   if (points != null && matrix != null) {
     CommonConvertUtils.transformPointArray(points, matrix);
   }

   this.cornerPoints = points;
 }

 /**
  * A result that carries only the decoded text, as detectors without geometry report it.
  */
 public BarcodeResult(String value) {
   this.rawResult = null;
   this.value = value;
   this.boundingBox = null;
   this.cornerPoints = null;
 }

 public String getValue() {
   return value;
 }

 public Rect getBoundingBox() {
   return boundingBox;
 }

 public Point[] getCornerPoints() {
   return cornerPoints;
 }

 public String getDisplayValue() {
   return value;
 }

 public int getFormat() {
   int format = rawResult != null ? rawResult.getFormat() : 0;
   // Formats above 4096 and 0 are reported as -1
   if (format > 4096) {
     format = -1;
   } else if (format == 0){
     format = -1;
   }
   return format;
 }

 public int getValueType() {
   return rawResult != null ? rawResult.getValueType() : 0;
 }
}
