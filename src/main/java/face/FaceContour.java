package face;

import c5.kd_2;
import c5.ld_2;

import java.util.List;

/**
 * Holds a contour's type code and its point list; the list is kept as given, so later changes by
 * the caller show here.
 */
public class FaceContour {

	private final int type;
	private final List points;

	public FaceContour(int i, List list) {
		this.type = i;
		this.points = list;
	}

	@Override
	public String toString() {
		// Builds the text through the ld_2 helper, so type and points appear as named fields.
		kd_2 sVar = ld_2.a("FaceContour");
		sVar.b("type", this.type);
		sVar.c("points", this.points.toArray());
		return sVar.toString();
	}

}
