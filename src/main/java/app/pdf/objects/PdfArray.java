/*
 * Models a PDF array as an ordered list of PdfObject elements, kept in an ArrayList. Most methods
 * are thin wrappers over that list. The typed getters return a default value when the index is
 * past the end or the element has the wrong type. getObject, indexOf, removeObjectOrReference and
 * toFloatArray also look through PdfReference elements to the objects they point to.
 */
package app.pdf.objects;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import ou.PdfObjectable;

public class PdfArray extends PdfObject implements Iterable<PdfObject> {
  private final List<PdfObject> items = new ArrayList<>();

  public void addAll(Collection<PdfObject> c) {
    this.items.addAll(c);
  }

  public void insert(int index, PdfObject object) {
    this.items.add(index, object);
  }

  public void add(PdfObject object) {
    this.items.add(object);
  }

  public void clear() {
    this.items.clear();
  }

  public void addPdfObject(PdfObjectable obj) {
    // Stores whatever PdfObject the argument exposes; for a PdfObject that is the object itself.
    this.items.add(obj.getPdfObject());
  }

  public void insertAll(int index, Collection<PdfObject> c) {
    this.items.addAll(index, c);
  }

  public PdfObject get(int i) {
    return this.items.get(i);
  }

  public int getInt(int index) {
    return getIntOrDefault(index, -1);
  }

  @Override
  public Iterator<PdfObject> iterator() {
    return this.items.iterator();
  }

  /**
   * References are not followed here, so a PdfReference to a number yields the default. For
   * example, on [5] index 0 gives 5, and index 3 gives defaultValue.
   */
  public int getIntOrDefault(int index, int defaultValue) {
    int result = defaultValue;
    if (index < size()) {
      Object obj = this.items.get(index);
      if (obj instanceof PdfNumber)
        result = ((PdfNumber)obj).intValue(); 
    } 
    return result;
  }

  public String getString(int index) {
    return getStringOrDefault(index, null);
  }

  public String getStringOrDefault(int index, String defaultValue) {
    String result = defaultValue;
    if (index < size()) {
      Object obj = this.items.get(index);
      if (obj instanceof PdfString)
        result = ((PdfString)obj).getValue(); 
    } 
    return result;
  }

  // Resolves references; a null object is returned as null
  public PdfObject getObject(int i) {
    // Only one level of reference is followed. A PdfNull, whether stored directly or reached
    // through a reference, comes back as null.
    PdfObject object = this.items.get(i);
    if (object instanceof PdfReference)
      object = ((PdfReference)object).getReferencedObject(); 
    return (object instanceof PdfNull) ? null : object;
  }

  public int indexOf(PdfObject object) {
    for (int i = 0; i < size(); i++) {
      PdfObject obj = get(i);
      // A null slot matches only a null argument.
      if (obj == null) {
        if (obj == object)
          return i; 
      } else if (obj.equals(object) || (obj instanceof PdfReference && ((PdfReference)obj)
        .getReferencedObject().equals(object))) {
        return i; 
      }
    } 
    return -1;
  }

  public PdfObject removeAt(int index) {
    return this.items.remove(index);
  }

  public int size() {
    return this.items.size();
  }

  public boolean removeObject(PdfObject object) {
    return this.items.remove(object);
  }

  @Override
  public String toString() {
    return "COSArray{" + this.items + "}";
  }

  /**
   * Direct equality is tried first. Only when that fails is the first reference whose target
   * equals the object removed, and at most one element is removed.
   */
  public boolean removeObjectOrReference(PdfObject object) {
    boolean removed = removeObject(object);
    if (!removed)
      for (int i = 0; i < size(); i++) {
        PdfObject item = get(i);
        if (item instanceof PdfReference && ((PdfReference)item)
          .getReferencedObject().equals(object)) {
          removed = removeObject(item);
          break;
        } 
      }  
    return removed;
  }

  public void set(int index, PdfObject object) {
    this.items.set(index, object);
  }

  public void setFloats(float[] boundary) {
    // Any earlier contents are replaced, not appended to.
    clear();
    for (float bound : boundary)
      add(new PdfFloat(bound)); 
  }

  public void addAllFrom(PdfArray inArray) {
    if (inArray != null)
      this.items.addAll(inArray.items); 
  }

  public float[] toFloatArray() {
    float[] result = new float[size()];
    for (int i = 0; i < result.length; i++) {
      PdfObject object = getObject(i);
      // Elements that are not numbers after resolving become 0. For example, [1, /Name, 2.5] gives
      // {1.0, 0.0, 2.5}.
      float xValue = 0.0F;
      if (object instanceof PdfNumber) {
        PdfNumber number = (PdfNumber)object;
        xValue = number.floatValue();
      } 
      result[i] = xValue;
    } 
    return result;
  }

  public List<? extends PdfObject> toList() {
    // The copy is independent of this array's list, so changing it does not change the array.
    return new ArrayList<>(this.items);
  }
}
