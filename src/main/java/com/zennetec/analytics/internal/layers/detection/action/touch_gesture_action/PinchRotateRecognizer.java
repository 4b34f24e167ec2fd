package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action;

import android.view.MotionEvent;

import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts.VisualizationItem2;
import com.zennetec.analytics.internal.utils.Clock;

/**
 * Class that recognizes the pinch and rotate 2-finger gestures
 */
public final class PinchRotateRecognizer {
	
	/**
	 * Track state for gesture recognition
	 */
	private int firstPointerId;
	private int secondPointerId;
	
	/**
	 * The coordinates for the first finger
	 */
	private float startX1, startY1;
	private float endX1, endY1;
	
	/**
	 * The coordinates for the second finger
	 */
	private float startX2, startY2;
	private float endX2, endY2;
	
	/**
	 * Gesture details
	 */
	private short pointerTypeA;
	private short pointerTypeB;
	
	/**
	 * Listener for pinch and rotate notifications
	 */
	private GestureListener listener;

    private short[] gestureIds;

    private boolean pendingGesture;
	
	/**
	 * Constructor
	 * 
	 * @param listener Listener for pinch and rotate notifications
	 */
	public PinchRotateRecognizer(GestureListener listener) {
		this.listener = listener;
		this.firstPointerId = NO_POINTER;
		this.secondPointerId = NO_POINTER;
	}
	
	/**
	 * Distance between two points
	 * 
	 * @param x1 First x value
	 * @param y1 First y value
	 * @param x2 Second x value
	 * @param y2 Second y value
	 * @return Distance
	 */
	private int distance(float x1, float y1, float x2, float y2) {
        float x = x1 - x2;
        float y = y1 - y2;
        return (int)Math.sqrt(x * x + y * y);
	}
	
	/**
	 * Angle between vertices V1-V2 and V3-V4
	 * 
	 * @param v1x First vertice X change
	 * @param v1y First vertice Y change
	 * @param v2x Second vertice X change
	 * @param v2y Second vertice Y change
	 * @param v3x Third vertice X change
	 * @param v3y Third vertice Y change
	 * @param v4x Fourth vertice X change
	 * @param v4y Fourth vertice Y change
	 * @return Angle angle between vertices
	 */
	private float angle(float v1x, float v1y, float v2x, float v2y, float v3x, float v3y, float v4x, float v4y) {
	    // Get the angle in radians between v2/v1 and v4/v3
	    float v2v1Angle = (float) Math.atan2(v1y-v2y, v1x-v2x);
	    float v4v3Angle = (float) Math.atan2(v3y-v4y, v3x-v4x);
	    
	    // Calculate angle between the two vectors
	    float degrees = ( (float) (Math.toDegrees(v2v1Angle - v4v3Angle))) % 360;
	    
	    // Convert into angle between -180 to +180
	    if (degrees < -180) {
	        degrees += 360;
	    }
	    if (degrees > 180) {
	        degrees -= 360;
	    }
	    
	    // Return the angle
	    return degrees;
	}
	
    /**
     * On touch event
     * @param event Touch event
     */
	public void onTouch(VisualizationItem2 event) {
		
		// Get the motion event
		MotionEvent mevent = event.getMotionEvent();
		
        switch(mevent.getActionMasked()) {
	        case MotionEvent.ACTION_DOWN: {
	            // Reset policy on first contact with screen
	            pendingGesture = false;
	        	firstPointerId = mevent.getPointerId(mevent.getActionIndex());
	        	pointerTypeB = event.iterator().next().getPointerId();
	        	break;
	        }
	        case MotionEvent.ACTION_POINTER_UP: {
	        	int pointerId = mevent.getPointerId(mevent.getActionIndex());
	        	if (pointerId == firstPointerId || pointerId == secondPointerId) {
	        		gestureIds = new short[2];
                    gestureIds[0] = pointerTypeB;
                    gestureIds[1] = pointerTypeA;
                    // Gesture is about to occur--make note of this
                    pendingGesture = true;
	        		endX1 = mevent.getX(mevent.findPointerIndex(firstPointerId));
	        		endY1 = mevent.getY(mevent.findPointerIndex(firstPointerId));
	        		endX2 = mevent.getX(mevent.findPointerIndex(secondPointerId));
	        		endY2 = mevent.getY(mevent.findPointerIndex(secondPointerId));
	        		secondPointerId = NO_POINTER;
	        		firstPointerId = NO_POINTER;
	        	}
	        	break;
	        }
	        case MotionEvent.ACTION_UP: {
	        	if (pendingGesture) {
	                    float angle = angle(startX2, startY2, startX1, startY1, endX2, endY2, endX1, endY1);
	                    int startDistance = distance(startX1, startY1, startX2, startY2);
	                    int endDistance = distance(endX1, endY1, endX2, endY2);
	                    int deltaDistance = (int) Clock.pxToDp(endDistance - startDistance);
	                    if (listener != null) {
	                        if (Math.abs(angle) > 30) {
	                            listener.onRotate(angle, gestureIds, mevent);
	                        }
	                        if (Math.abs(deltaDistance) > 40) {
	                            listener.onPinch(deltaDistance, gestureIds, mevent);
	                        }
	                    }
                	}
    	        	// Reset state
    	    		firstPointerId = NO_POINTER;
                	break;
	        }
	        case MotionEvent.ACTION_POINTER_DOWN: {
	        	// Make sure this is the second or subsequent finger down and that a first has been identified
	        	if (secondPointerId == NO_POINTER && firstPointerId != NO_POINTER) {
	        	
	        		// Know it is the second finger
	        		secondPointerId = mevent.getPointerId(mevent.getActionIndex());
	        		pointerTypeA = event.iterator().next().getPointerId();
	        		
	        		// Capture coordinates for the two pinch-zoom pointers
	        		startX1 = mevent.getX(mevent.findPointerIndex(firstPointerId));
	        		startY1 = mevent.getY(mevent.findPointerIndex(firstPointerId));
	        		startX2 = mevent.getX(mevent.findPointerIndex(secondPointerId));
	        		startY2 = mevent.getY(mevent.findPointerIndex(secondPointerId));
	        	}
	        	break;
	        }
        }
	}
		
	public static String decodeString(Object o) {
        String s = (String) o;
        int length = s.length();
        char a[] = new char[length];
        while (--length >= 0) {
            char c = s.charAt(length);
            c ^= 1;
            a[length] = c;
            if (--length < 0) {
                break;
            }
            c = s.charAt(length);
            c ^= 0x5b;
            a[length] = c;
        }
        return new String(a);
    }
	
	/**
	 * A value that does not seem to be ever valid for a pointer
	 */
	private final static int NO_POINTER = -1;
}
