/*
 * transformPoints clones the result, collectPoints gathers Point references by reflection, and
 * each gathered Point is then overwritten with its mapped coordinates. Writing into those Point
 * objects is what changes the returned clone.
 */
package com.talreren.core.internal;

import android.graphics.Matrix;
import android.graphics.Point;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

/* Reflection-based point transformer.
 * Clones the given object and applies a matrix transform to every Point / Point[] field of the clone,
 * descending into fields whose type itself declares a Point or Point[] field. */
public final class PointTransformer {
    /**
     * transformPoints calls only clone; transformByMatrix is not used here.
     */
    public interface Transformable {
        Transformable clone();
        Transformable transformByMatrix(Matrix matrix);
    }
    /**
     * Coordinates are mapped as floats and then cast to int, which truncates toward zero, so (3.7,
     * -0.5) becomes (3, 0). Null array elements are skipped.
     */
    public static <T extends Transformable> T transformPoints(Matrix outputToInputMatrix, T originResult) {
        T result = (T) originResult.clone();
        ArrayList<Point> points = new ArrayList<>();
        collectPoints(result, points);

        for (Point p : points) {
            if (p == null) {
                continue;
            }
            float[] arr = new float[]{p.x, p.y};
            outputToInputMatrix.mapPoints(arr);
            p.set((int)arr[0], (int)arr[1]);
        }

        return result;
    }

    /**
     * Looks only at fields declared on the object's own class, not inherited ones. Other fields
     * are searched only when their declared type directly declares a Point or Point[] field.
     * Access failures are printed and that field is skipped.
     */
    private static void collectPoints(Object result, ArrayList<Point> points) {
        if (result == null) { return; }

        Field[] fields = result.getClass().getDeclaredFields();
        for (Field field : fields) {
            field.setAccessible(true);
            try {
                Object candidate = field.get(result);
                if (candidate == null) {
                    continue;
                }
                Class<?> fieldClass = field.getType();
                if (fieldClass.equals(Point.class)) {
                    points.add((Point) candidate);
                    continue;
                }

                if (fieldClass.equals(Point[].class)) {
                    points.addAll(Arrays.asList((Point[]) candidate));
                    continue;
                }

                Field[] subFields = fieldClass.getDeclaredFields();
                for (Field subField : subFields) {
                    Class<?> subClass = subField.getType();
                    if (subClass.equals(Point.class) || subClass.equals(Point[].class)) {
                        collectPoints(candidate, points);
                        break;
                    }
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }
}
