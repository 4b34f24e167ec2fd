package com.zennetec.analytics.internal.layers.detection.action.broadcasts;

import android.graphics.Rect;
import android.view.View;

import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts.TouchGestureEvent;
import com.zennetec.analytics.internal.layers.detection.broadcasts.SessionBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.session.SessionInfo;
import com.zennetec.analytics.internal.utils.ViewUtils;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Event message indicating a specific action took place
 */
@SuppressWarnings("unchecked")
public class ActionEvent extends SessionBroadcast {

    /**
     * Type of action that was taken/occurred
     */
    private ExcludedTouchListener type;

    /**
     * A label associated with the action
     */
    private Object              labelSource;

    /**
     * Tag associated with the action
     */
    private String              tag;

    /**
     * The bounding rectangle for this action's target view
     */
    private Rect                bounds;

    /**
     * The ID of the action's target view, as a string
     */
    private String              viewId;

    /**
     * Whether the view's ID was found to be unique
     */
    private boolean matched;

    /**
     * A gesture object to which this action may be associated
     */
    private TouchGestureEvent           gesture;

    /**
     * Constructor
     *  @param type  Type of action
     * @param labelSource      Label to attach to the action
     * @param tag   Tag
     * @param view Target view of the action
     * @param actionTypes List used for the view ID uniqueness check
     */
    public ActionEvent(ExcludedTouchListener type, Object labelSource, String tag, View view, List<Object> actionTypes) {
        this.type = type;
        this.labelSource = labelSource;
        this.tag = tag;
        bounds = ViewUtils.rotateRect(ViewUtils.getScreenRect(view));
        if (view.getId() != View.NO_ID) {
            viewId = String.valueOf(view.getId());
            matched = ViewUtils.isUniqueId(view, actionTypes);
        }
    }

    /**
     * Constructor
     *
     * @param type Type of action
     */
    public ActionEvent(ExcludedTouchListener type) {
        this.type = type;
    }


    /**
     * Constructor
     *
     * @param type            Type of action
     * @param labelSource     Source for action label
     */
    public ActionEvent(ExcludedTouchListener type, String labelSource) {
        this.type = type;
        this.labelSource = labelSource;
    }

    /**
     * Get the type of action associated with this event.
     */
    public ExcludedTouchListener getType() {

        return type;
    }

    /**
     * Get the action label that is associated with this event
     */
    public String getLabel() {

        if (labelSource == null) {
            return null;

        } else if (labelSource instanceof String) {
            return (String)labelSource;

        } else {
            labelSource = ((Function0<String>)labelSource).invoke();
            return (String)labelSource;
        }
    }

    /**
     * Get the tag associated with this action.
     */
    public String getTag() {

        return tag;
    }

    /**
     * Get the bounds of this action's target
     */
    public Rect getBounds() {

        return bounds;
    }

    /**
     * Associate a touch gesture with this action
     *
     * @param gesture Touch gesture
     */
    public void setGesture(TouchGestureEvent gesture) {

        this.gesture = gesture;
    }

    /**
     * Gets the touch gesture that is associated with this event
     */
    public TouchGestureEvent getGesture() {

        return gesture;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public long getTimestamp() {
        if (gesture == null)
            return super.getTimestamp();
        else
            return gesture.getTimestamp();
    }

    /**
     * Get the session info for this action.
     */
    @Override
    public SessionInfo getSession() {
        SessionInfo session = super.getSession();
        if (session != null)
            return session;
        else
            return gesture != null ? gesture.getSession() : null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isActive() {

        if (gesture == null)
            return super.isActive();
        else
            return gesture.isActive();
    }

    public void setType(ExcludedTouchListener type) {
        this.type = type;
    }

    public String getViewId() {
        return viewId;
    }

    public void setViewId(String viewId) {
        this.viewId = viewId;
    }

    public void setLabel(String labelSource) {
        this.labelSource = labelSource;
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }

    public boolean isMatched() {
        return matched;
    }

    public void setMatched(Boolean matched) {
        this.matched = matched;
    }
}
