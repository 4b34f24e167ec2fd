package face;

import com.google.common.base.MoreObjects;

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
		// Builds the text through a ToStringHelper, so type and points appear as named fields.
		MoreObjects.ToStringHelper sVar = MoreObjects.toStringHelper("FaceContour");
		sVar.add("type", this.type);
		sVar.add("points", this.points.toArray());
		return sVar.toString();
	}

}
