/*
 * Immutable pair of an int landmark type and a PointF position, printed through ToStringHelper.
 */
package face;

import android.graphics.PointF;

import com.google.common.base.MoreObjects;

public class FaceLandmark {

	private final int type;
	private final PointF position;


	/**
	 * Package-private, so instances are created only from code in the face package.
	 */
	FaceLandmark(int i, PointF pointF) {
		this.type = i;
		this.position = pointF;
	}

	@Override
	public String toString() {
		MoreObjects.ToStringHelper sVar = MoreObjects.toStringHelper("FaceLandmark");
		sVar.add("type", this.type);
		sVar.add("position", this.position);
		return sVar.toString();
	}

}
