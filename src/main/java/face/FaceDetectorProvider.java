/*
 * Returns a FaceDetector obtained through a chained static lookup, unchanged.
 */
package face;

import app.tasks.i;

public class FaceDetectorProvider {

	public static FaceDetector createDetector() {
		return i.c().a(w9.d.class).a();
	}

}
