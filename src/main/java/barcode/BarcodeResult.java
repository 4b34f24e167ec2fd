package barcode;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;

import i4.i;

import u9.b;

/**
 * Wraps a raw barcode result, optionally mapping its geometry through a matrix.
 */
public class BarcodeResult {
 private final r9.a_2 rawResult;

 private final Rect boundingBox;
 private final Point[] cornerPoints;

 public BarcodeResult(r9.a_2 rawResult, Matrix matrix) {
   this.rawResult = i.l(rawResult);

   // The rect and points returned by the raw result are passed to the b helpers as they are, and
   // the same objects are then stored.
   final Rect rect = rawResult.a();
   // With a null matrix or null geometry, the values are kept unmapped or null.
   if (rect != null && matrix != null) {
     b.e(rect, matrix);
   }

   this.boundingBox = rect;

   final Point[] points = rawResult.c();
   if (points != null && matrix != null) {
     b.b(points, matrix);
   }

   this.cornerPoints = points;
 }

 public Rect getBoundingBox() {
   return boundingBox;
 }

 public Point[] getCornerPoints() {
   return cornerPoints;
 }

 public String getDisplayValue() {
   return rawResult.getDisplayValue();
 }

 public int getFormat() {
   int format = rawResult.getFormat();
   // Formats above 4096 and 0 are reported as -1
   if (format > 4096) {
     format = -1;
   } else if (format == 0){
     format = -1;
   }
   return format;
 }

 public int getValueType() {
   return rawResult.b();
 }
}
