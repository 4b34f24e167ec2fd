package face;

import android.graphics.PointF;

import c5.kd_2;
import c5.ld_2;

/**
 * Holds one landmark type code and its position; the PointF is stored as given.
 */
public class FaceLandmark {

	private final int type;
	private final PointF position;


	FaceLandmark(int i, PointF pointF) {
		this.type = i;
		this.position = pointF;
	}

	@Override
	public String toString() {
		kd_2 sVar = ld_2.a("FaceLandmark");
		sVar.b("type", this.type);
		sVar.c("position", this.position);
		return sVar.toString();
	}

}
