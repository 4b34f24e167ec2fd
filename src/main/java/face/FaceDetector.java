/*
 * Face detection contract: detect takes an InputImage and returns an asynchronous Task yielding
 * the detected faces.
 */
package face;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.Face;

import java.io.Closeable;
import java.util.List;

public interface FaceDetector extends Closeable, LifecycleObserver {

	/**
	 * The ON_DESTROY annotation lets an observed Lifecycle close the detector automatically.
	 */
	@Override
	@OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
	void close();

	Task<List<Face>> detect(InputImage inputImage);

}
