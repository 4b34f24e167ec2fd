/*
 * Lets the user select a rectangle or quadrilateral drawing item by touching it, reshape it by
 * dragging eight handle views, and paints every item of every visible drawing layer. A touch down
 * in onTouchEvent selects the first item hit, places four corner and four edge handles around it,
 * and attaches CornerTouchListener and HandleDragListener instances that move those handles inside
 * a clamping rectangle. dispatchDraw treats the handle positions as the source of truth: it
 * re-centres the edge handles between their corners and writes the corners back into the selected
 * item's virtual drawing area before painting. While a corner is dragged, Handler messages
 * snapshot the grandparent view so a MagnifierView can show the area under the handle.
 * getAbsoluteSelectedItem maps the edited shape back through the inverse of the transform matrix.
 */
package com.talreren.dce;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.talreren.core.basic_structures.Quadrilateral;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * A FrameLayout, so the handles and the magnifier are child views placed with setX and setY.
 */
class ImageEditorCanvas extends FrameLayout {
    /**
     * Initial x and y of the magnifier when createMagnifier builds it; afterwards the corner
     * listener moves it only horizontally.
     */
    public static final int MAGNIFIER_ORIGIN = 0;
    /**
     * Layers keyed by ID, hit-tested by onTouchEvent and painted by dispatchDraw. It stays null
     * until assigned from outside, and onTouchEvent iterates it without a null check, so it must
     * be set before the first touch. The Map's own key order decides which overlapping item wins a
     * touch and which is painted last.
     */
    Map<Integer, DrawingLayer> drawingLayers = null;
    /**
     * Corner handles. Each handle's position plus handleOffset is a corner point of the selected
     * shape, and dispatchDraw reads those points back.
     */
    private final ImageView topLeftHandle, topRightHandle, bottomRightHandle, bottomLeftHandle;
    /**
     * Edge handles. dispatchDraw re-centres each one between its two corners on every draw, so an
     * edge handle changes the shape only by moving corners through HandleDragListener.
     */
    private final ImageView topHandle, rightHandle, bottomHandle, leftHandle;
    /**
     * The item being edited. A touch down that hits an item sets it, clearSelectionOnLayer clears
     * it, and both listeners and dispatchDraw read it.
     */
    private DrawingItem selectedItem;
    /**
     * Distance from a handle view's top-left to the point it marks: the padding plus half the
     * pointer diameter. It is subtracted when handles are placed and added back when they are
     * read. With an offset of 30, a point at (100, 100) puts the handle at (70, 70).
     */
    private float handleOffset;
    /**
     * getAbsoluteSelectedItem inverts this for items not on a user-defined layer, so setTransform
     * must be called before that method reaches such an item.
     */
    private Matrix transform;

    /**
     * Drags one corner handle. The two neighbours are the corners that share this corner's x and
     * its y in a rectangle. For media type 1 they move along with it so the shape stays
     * axis-aligned.
     */
    private final class CornerTouchListener implements OnTouchListener{
        private final ImageView horizontalNeighbor, verticalNeighbor;
        PointF touchStart = new PointF();
        PointF handleStart = new PointF();
        PointF horizontalNeighborStart = new PointF();
        PointF verticalNeighborStart = new PointF();
        /**
         * Clamp area for the marked point. It is shared with the other listeners created for the
         * same selection.
         */
        private final RectF bounds;
        public CornerTouchListener(ImageView horizontalNeighbor, ImageView verticalNeighbor, RectF rectF) {
            this.horizontalNeighbor = horizontalNeighbor;
            this.verticalNeighbor = verticalNeighbor;
            this.bounds = rectF;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Created here on the first corner touch, not in the constructor, because its size is
            // computed from getHeight and getWidth, which are 0 before layout.
            if (magnifier == null) {
                magnifier = createMagnifier(ImageEditorCanvas.this);
                addView(magnifier);
            }

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Event coordinates are local to the handle view, so this is where the finger
                    // sits inside the handle.
                    touchStart.x = event.getX();
                    touchStart.y = event.getY();
                    handleStart = new PointF(v.getX(), v.getY());
                    horizontalNeighborStart = new PointF(horizontalNeighbor.getX(), horizontalNeighbor.getY());
                    verticalNeighborStart = new PointF(verticalNeighbor.getX(), verticalNeighbor.getY());
                    magnifier.setVisibility(VISIBLE);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // The handle moves with the finger and event coordinates are local to it, so
                    // after each move the finger is back near touchStart in local terms. dx and dy
                    // are therefore the step since the last move, which is why handleStart is
                    // refreshed below instead of kept from the touch down.
                    float dx = event.getX() - touchStart.x;
                    float dy = event.getY() - touchStart.y;
                    float newX = handleStart.x + dx;
                    float newY = handleStart.y + dy;
                    // Clamps the marked point (handle position plus handleOffset) to bounds.
                    // Example: with bounds.left 0 and handleOffset 30, the lowest handle x is -30,
                    // so the point itself stops at 0.
                    newX = Math.max(bounds.left - handleOffset, Math.min(bounds.right - handleOffset, newX));
                    newY = Math.max(bounds.top - handleOffset, Math.min(bounds.bottom - handleOffset, newY));
                    v.setX(newX);
                    v.setY(newY);
                    this.handleStart = new PointF(v.getX(), v.getY());
                    // Media type 1 is the type that getAbsoluteSelectedItem casts to
                    // RectDrawingItem. Copying x to one neighbour and y to the other keeps both
                    // edges through this corner horizontal and vertical.
                    if (selectedItem!= null && selectedItem.getMediaType() == 1) {
                        horizontalNeighbor.setX(v.getX());
                        horizontalNeighborStart.x = v.getX();
                        verticalNeighbor.setY(v.getY());
                        verticalNeighborStart.y = v.getY();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Swap corner handles when the quadrilateral has become self-intersecting
                    if (selectedItem != null && selectedItem.getMediaType() == 2) {
                        // These points are the item's virtual area, which dispatchDraw last synced
                        // from the handles, so they describe the outline as most recently drawn.
                        PointF[] quadPoints = ((QuadDrawingItem)selectedItem).getVirtualDrawingArea();
                        int label = classifyQuad(ImageEditorCanvas.this, quadPoints);
                        // Label values are explained with the worked examples at classifyQuad.
                        // Label 1 swaps corners 0 and 1, and label 2 swaps corners 0 and 3.
                        if (label == 1) {
                            PointF tempPoint = new PointF(topLeftHandle.getX(), topLeftHandle.getY());
                            topLeftHandle.setX(topRightHandle.getX());
                            topLeftHandle.setY(topRightHandle.getY());
                            topRightHandle.setX(tempPoint.x);
                            topRightHandle.setY(tempPoint.y);
                        } else if (label == 2) {
                            PointF tempPoint = new PointF(topLeftHandle.getX(), topLeftHandle.getY());
                            topLeftHandle.setX(bottomLeftHandle.getX());
                            topLeftHandle.setY(bottomLeftHandle.getY());
                            bottomLeftHandle.setX(tempPoint.x);
                            bottomLeftHandle.setY(tempPoint.y);
                        }
                    }
                    // The magnifier is hidden before the message below is sent, and for ACTION_UP
                    // the handler passes it no bitmap.
                    magnifier.setVisibility(GONE);
                    v.performClick();
                    break;
            }

            // The snapshot goes through the handler, so it runs after this touch event has been
            // handled and the handle has moved. msg.obj carries the marked point, not the handle's
            // top-left corner.
            Message msg = handler.obtainMessage();
            msg.obj = new PointF(v.getX() + handleOffset,v.getY() + handleOffset);
            msg.what = event.getAction();
            handler.sendMessage(msg);

            // While the handle lies in the top-left square the magnifier covers (1.5 ×
            // magnifierSize, for example 576 px when the size is 384), the magnifier jumps to the
            // right edge; otherwise it sits at x 0.
            if (v.getX() <= magnifierSize * 1.5 && v.getY() < magnifierSize * 1.5) {
                magnifier.setX(self.getWidth() - magnifierSize);
            } else {
                magnifier.setX(0);
            }
            // The redraw lets dispatchDraw copy the new handle position into the selected item.
            self.invalidate();
            return true;
        }
    }

    /**
     * Drags an edge handle by moving the two corners at that edge's ends along one axis. The edge
     * handle itself is re-centred between them in dispatchDraw, not here.
     */
    private final class HandleDragListener implements OnTouchListener {
        private final ImageView firstView, secondView;
        private final RectF bounds;

        public HandleDragListener(ImageView first, ImageView second, RectF rectF) {
            this.firstView = first;
            this.secondView = second;
            this.bounds = rectF;
        }

        PointF startPoint = new PointF();
        PointF startPointA = new PointF();

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // As in CornerTouchListener, these are coordinates local to the handle.
                    // dispatchDraw moves this handle along with its corners, so dx and dy below
                    // approximate the step since it was last repositioned.
                    startPoint.x = event.getX();
                    startPoint.y = event.getY();
                    startPointA = new PointF(v.getX(), v.getY());
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getX() - startPoint.x;
                    float dy = event.getY() - startPoint.y;
                    // The step is added to the corners' current positions, not to positions saved
                    // at the touch down.
                    float newX = firstView.getX() + dx;
                    float nextX = secondView.getX() + dx;
                    float newY = firstView.getY() + dy;
                    float nextY = secondView.getY() + dy;
                    // Picks the axis from the corner pair. Corners farther apart in x than in y
                    // form a top or bottom edge, which moves vertically; otherwise the edge moves
                    // horizontally. Example: corners at x 0 and 200 with equal y move only in y.
                    // An equal spread moves in x.
                    if (Math.abs(firstView.getX() - secondView.getX()) > Math.abs(firstView.getY() - secondView.getY())) {
                        // Each corner is clamped on its own, so when only one corner reaches the
                        // limit the two corners no longer move by the same amount.
                        newY = Math.max(bounds.top - handleOffset, Math.min(bounds.bottom - handleOffset, newY));
                        nextY = Math.max(bounds.top - handleOffset, Math.min(bounds.bottom - handleOffset, nextY));
                        firstView.setY(newY);
                        secondView.setY(nextY);
                    } else {
                        newX = Math.max(bounds.left - handleOffset, Math.min(bounds.right - handleOffset, newX));
                        nextX = Math.max(bounds.left - handleOffset, Math.min(bounds.right - handleOffset, nextX));
                        firstView.setX(newX);
                        secondView.setX(nextX);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Swap corner handles when the quadrilateral has become self-intersecting
                    if (selectedItem != null && selectedItem.getMediaType() == 2) {
                        // Same crossing correction as in CornerTouchListener, run when an edge
                        // drag ends.
                        PointF[] quadPoints = ((QuadDrawingItem)selectedItem).getVirtualDrawingArea();
                        int label = classifyQuad(ImageEditorCanvas.this, quadPoints);
                        if (label == 1) {
                            PointF tempPoint = new PointF(topLeftHandle.getX(), topLeftHandle.getY());
                            topLeftHandle.setX(topRightHandle.getX());
                            topLeftHandle.setY(topRightHandle.getY());
                            topRightHandle.setX(tempPoint.x);
                            topRightHandle.setY(tempPoint.y);
                        } else if (label == 2) {
                            PointF tempPoint = new PointF(topLeftHandle.getX(), topLeftHandle.getY());
                            topLeftHandle.setX(bottomLeftHandle.getX());
                            topLeftHandle.setY(bottomLeftHandle.getY());
                            bottomLeftHandle.setX(tempPoint.x);
                            bottomLeftHandle.setY(tempPoint.y);
                        }
                    }
                    v.performClick();
                    break;
            }
            self.invalidate();
            return true;
        }
    }

    /**
     * Clears the selection only when it lies on the given layer. Clearing selectedItem and hiding
     * the handles are posted to the main thread, so this can be called from another thread.
     */
    public final void clearSelectionOnLayer(final int drawinglayerID)
    {
        if (selectedItem != null)
        {
            if (drawinglayerID == selectedItem.getLayerId())
            {
                MainThread.handler.post(new Runnable() {
                    public void run() {
                        // Checked again inside the runnable because the selection can change
                        // between posting and running.
                        if (selectedItem != null && drawinglayerID == selectedItem.getLayerId()) {
                            selectedItem = null;
                            hideHandles(ImageEditorCanvas.this);
                        }
                    }
                });
            }
        }
    }

    /**
     * dispatchDraw makes all eight visible again whenever selectedItem is non-null, so hiding
     * lasts only while nothing is selected.
     */
    static void hideHandles(ImageEditorCanvas canvas) {
        canvas.topLeftHandle.setVisibility(GONE);
        canvas.topRightHandle.setVisibility(GONE);
        canvas.bottomRightHandle.setVisibility(GONE);
        canvas.bottomLeftHandle.setVisibility(GONE);
        canvas.topHandle.setVisibility(GONE);
        canvas.rightHandle.setVisibility(GONE);
        canvas.bottomHandle.setVisibility(GONE);
        canvas.leftHandle.setVisibility(GONE);
    }

    /**
     * Builds a new item that describes the selection in untransformed coordinates. For items not
     * on a user-defined layer, the on-screen area is mapped through the inverse of transform, then
     * rounded to whole pixels. Returns null when nothing is selected, when the area is null, or
     * when the media type is not 1, 2 or 4.
     */
    public final DrawingItem getAbsoluteSelectedItem() {
        if( selectedItem == null){
            return null;
        }
        switch (selectedItem.getMediaType())
        {
            case 1:
                {
                    boolean isOnDefaultLayer = !((RectDrawingItem)(selectedItem)).isOnUserDefinedLayer();
                    RectF currentRectBeforeTransform = ((RectDrawingItem)selectedItem).getVirtualDrawingArea();
                    if (currentRectBeforeTransform != null)
                    {
                        Rect currentRect = new Rect();
                        RectF roundRectF = new RectF(currentRectBeforeTransform);
                        if (isOnDefaultLayer)
                        {
                            Matrix inverseMatrix = new Matrix();
                            // Matrix.invert leaves inverseMatrix untouched, here the identity,
                            // when transform cannot be inverted, so the area then passes through
                            // unmapped.
                            transform.invert(inverseMatrix);
                            inverseMatrix.mapRect(roundRectF, currentRectBeforeTransform);
                        }
                        // roundOut takes the smallest enclosing integer rectangle: (10.2, 5.7,
                        // 20.1, 9.0) becomes (10, 5, 21, 9).
                        roundRectF.roundOut(currentRect);
                        RectDrawingItem drawingItem = new RectDrawingItem(currentRect);
                        drawingItem.copyNote(selectedItem);
                        drawingItem.setTransform(selectedItem.getTransform());
                        // The copy keeps the on-screen area as its virtual area next to the mapped
                        // rectangle.
                        drawingItem.setVirtualDrawingArea(currentRectBeforeTransform);
                        return drawingItem;
                    }
                    break;
                }
            case 2:
                {
                    boolean isOnDefaultLayer = !((QuadDrawingItem)selectedItem).isOnUserDefinedLayer();
                    PointF[] currentPointsBeforeTransform = ((QuadDrawingItem)selectedItem).getVirtualDrawingArea();
                    if (currentPointsBeforeTransform != null)
                    {
                        Quadrilateral quadrilateral = new Quadrilateral();
                        // Index of the corner with the smallest x + y. The corners are rotated
                        // below so that this one comes first.
                        int anticlockwiseOrSortedIndex = 0;
                        Point[] currentPoints = new Point[4];
                        // Integer.MAX_VALUE, so the first corner always sets the minimum. The test
                        // is strict, so a tie keeps the earlier index.
                        int minCoord = 2147483647;
                        if (isOnDefaultLayer)
                        {
                            Matrix inverseMatrix = new Matrix();
                            transform.invert(inverseMatrix);
                            for (int i = 0; i < 4; ++i)
                            {
                                PointF pt0 = currentPointsBeforeTransform[i];
                                float[] pts = new float[] { pt0.x, pt0.y };
                                inverseMatrix.mapPoints(pts);
                                // The cast truncates toward zero, so 10.9 becomes 10 and -0.5
                                // becomes 0.
                                Point pt = new Point((int)pts[0], (int)pts[1]);
                                currentPoints[i] = pt;
                                int coord = pt.x + pt.y;
                                if (coord < minCoord)
                                {
                                    minCoord = coord;
                                    anticlockwiseOrSortedIndex = i;
                                }
                            }
                        }
                        else
                        {
                            for (int i = 0; i < 4; ++i)
                            {
                                Point pt = new Point((int)currentPointsBeforeTransform[i].x, (int)currentPointsBeforeTransform[i].y);
                                currentPoints[i] = pt;
                                int coord = pt.x + pt.y;
                                if (coord < minCoord)
                                {
                                    minCoord = coord;
                                    anticlockwiseOrSortedIndex = i;
                                }
                            }
                        }
                        // Example: corners (50,10), (90,40), (60,90), (5,30) have sums 60, 130,
                        // 150 and 35. Index 3 wins, and the order becomes 3, 0, 1, 2. This is a
                        // rotation, so the cyclic order and the winding are kept.
                        if (anticlockwiseOrSortedIndex == 0)
                        {
                            quadrilateral.points = currentPoints;
                        }
                        else
                        {
                            for (int i = 0; i < 4; ++i)
                            {
                                quadrilateral.points[i] = currentPoints[(anticlockwiseOrSortedIndex + i) % 4];
                            }
                        }
                        QuadDrawingItem drawingItem = new QuadDrawingItem(quadrilateral);
                        drawingItem.copyNote(selectedItem);
                        drawingItem.setVirtualDrawingArea(currentPointsBeforeTransform);
                        drawingItem.setTransform(selectedItem.getTransform());
                        return drawingItem;
                    }
                    break;
                }
                case 4:
                    // A text item is rebuilt from its text, the rounded top-left corner and the
                    // rounded width and height. This case copies no note or transform.
                    boolean isOnDefaultLayer = !((TextDrawingItem)selectedItem).isOnUserDefinedLayer();
                    RectF currentRectBeforeTransform = ((TextDrawingItem)selectedItem).getVirtualDrawingArea();
                    if (currentRectBeforeTransform != null)
                    {
                        Rect currentRect = new Rect();
                        RectF roundRectF = new RectF(currentRectBeforeTransform);
                        if (isOnDefaultLayer)
                        {
                            Matrix inverseMatrix = new Matrix();
                            transform.invert(inverseMatrix);
                            inverseMatrix.mapRect(roundRectF, currentRectBeforeTransform);
                        }
                        roundRectF.roundOut(currentRect);
                        Point currentPoint = new Point(currentRect.left, currentRect.top);
                        TextDrawingItem drawingItem = new TextDrawingItem(((TextDrawingItem)selectedItem).getText(), currentPoint, currentRect.width(), currentRect.height());
                        return drawingItem;
                    }
                    break;
            default:
                break;
        }

        return null;
    }

    public final void setTransform(Matrix matrix) {
        this.transform = matrix;
    }
    private RectF bounds;
    /**
     * Stores the rectangle that clamps handles and painted shapes for coordinate base 0. An
     * all-zero RectF is widened in place to the view's current size, which changes the caller's
     * object; before layout that size is 0 × 0.
     */
    public final void setBounds(RectF bounds) {
        this.bounds = bounds;
        if (this.bounds.equals(new RectF())) {
            this.bounds.right = getWidth();
            this.bounds.bottom = getHeight();
        }
    }

    private final ImageEditorCanvas self;
    /**
     * Each createHandle call posts the handle's attachment to the main thread, so the handles are
     * not yet children when the constructor returns.
     */
    public ImageEditorCanvas(Context context, AttributeSet attrs) {
        super(context,attrs);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams
                (0, 0);

        self = this;
        topLeftHandle = createHandle();
        topRightHandle = createHandle();
        bottomRightHandle = createHandle();
        bottomLeftHandle = createHandle();
        topHandle = createHandle();
        rightHandle = createHandle();
        bottomHandle = createHandle();
        leftHandle = createHandle();
        textRenderer = new TextPainter();
    }
    /**
     * Handles start hidden and sized to wrap their content. Their position is set later with setX
     * and setY, not with margins.
     */
    private ImageView createHandle() {
        ImageView handle = new ImageView(getContext());
        LayoutParams params = new FrameLayout.LayoutParams
                (LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        HandlePlacer handlePlacer = new HandlePlacer(handle, params);
        MainThread.handler.post(handlePlacer);

        return handle;
    }

    /**
     * Sign of the turn p → q → r from a 2D cross product. It returns 1 when the value is negative,
     * -1 when it is positive, and 0 when the value truncated to an int is 0. Turns with |value| <
     * 1 therefore count as collinear.
     */
    private static int orientation(PointF p, PointF q, PointF r)
    {
        float var = (q.y - p.y) * (r.x - q.x) - (q.x - p.x) * (r.y - q.y); // get area
        return Integer.compare(0, (int)var);
    }
    /**
     * Returns 1 or 2 when the four turns are nonzero with two of each sign, and 0 otherwise,
     * including when any triple is near-collinear. Example: (0,0), (10,0), (0,10), (10,10) give
     * turns 1, -1, -1, 1, so the result is 1 because the first two differ; swapping points 0 and 1
     * gives the simple outline (10,0), (0,0), (0,10), (10,10). (0,0), (10,10), (10,0), (0,10) give
     * -1, -1, 1, 1 and the result 2; swapping points 0 and 3 fixes it.
     */
    static int classifyQuad(ImageEditorCanvas canvas, PointF[] points) {

        int orientation0 = orientation(points[0], points[1], points[2]);
        int orientation1 = orientation(points[1], points[2], points[3]);
        int orientation2 = orientation(points[2], points[3], points[0]);
        int orientation3 = orientation(points[3], points[0], points[1]);
        int product = orientation0 * orientation1 * orientation2 * orientation3;
        if (product != 0 && orientation0 + orientation1 + orientation2 + orientation3 == 0) {
            return orientation0 != orientation1?1:2;
        } else {
            return 0;
        }
    }

    // Touching stuff
    @Override
    public final boolean performClick() {
        return super.performClick();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                boolean isOnHandle = false;
                for (Integer layerId : drawingLayers.keySet()) {
                    DrawingLayer drawinglayer = drawingLayers.get(layerId);
                    if (drawinglayer == null || !drawinglayer.isVisible()) {
                        continue;
                    }

                    ArrayList<DrawingItem> drawings = drawinglayer.getDrawingItems();
                    if (drawings != null && !drawings.isEmpty()) {
                        for (int i = 0; i < drawings.size(); ++i) {
                            DrawingItem drawingItem = drawings.get(i);
                            // After one item has been selected, the remaining items are still
                            // iterated but skipped.
                            if (!isOnHandle) {
                                if (drawingItem instanceof QuadDrawingItem) {
                                    QuadDrawingItem currentQuadItem = (QuadDrawingItem)drawingItem;
                                    PointF[] currentPoints = currentQuadItem.getVirtualDrawingArea();
                                    if (currentPoints == null) {
                                        continue;
                                    }
                                    Quadrilateral currentQuad = new Quadrilateral();
                                    currentQuad.points = new Point[4];
                                    for (int j = 0; j < 4; ++j)
                                    {
                                        Point pt = new Point((int)currentPoints[j].x, (int)currentPoints[j].y);
                                        currentQuad.points[j] = pt;
                                    }

                                    float x = event.getX();
                                    float y = event.getY();

                                    Path p = new Path();
                                    p.reset();
                                    p.moveTo(currentQuad.points[0].x, currentQuad.points[0].y);
                                    p.lineTo(currentQuad.points[1].x, currentQuad.points[1].y);
                                    p.lineTo(currentQuad.points[2].x, currentQuad.points[2].y);
                                    p.lineTo(currentQuad.points[3].x, currentQuad.points[3].y);
                                    p.close();

                                    RectF bounds = new RectF();
                                    p.computeBounds(bounds, true);
                                    // Region.setPath needs a clip region; clipping to the path's
                                    // own bounds keeps the region equal to the quad's filled area.
                                    // The touch point is truncated to ints before the test.
                                    Region region = new Region();
                                    region.setPath(p, new Region((int)bounds.left, (int)bounds.top, (int)bounds.right, (int)bounds.bottom));
                                    if (region.contains((int)x, (int)y)) {
                                        // The previous selection goes back to state 1 and the new
                                        // one takes state 2. drawingLayer.getDefaultStyleId reads
                                        // these states when an item has no style of its own.
                                        if (selectedItem != null) {
                                            selectedItem.setState(1);
                                        }
                                        selectedItem = currentQuadItem;
                                        selectedItem.setState(2);
                                        int coordinateBase = selectedItem.getCoordinateBase();

                                        // handleOffset is recomputed from the dimension resources
                                        // on every selection.
                                        float handleRadius = getResources().getDimension(R.dimen.circle_pointer_diameter);
                                        handleRadius /= 2;
                                        float offset = getResources().getDimension(R.dimen.circle_pointer_pading);
                                        handleOffset = offset+handleRadius;
                                        RectF mediaBounds;
                                        // Coordinate base 0 clamps to the rectangle given to
                                        // setBounds; any other base clamps to the whole view.
                                        if (coordinateBase == 0) {
                                            mediaBounds = this.bounds;
                                        } else {
                                            mediaBounds = new RectF(0, 0, getWidth(), getHeight());
                                        }

                                        // Handles read quad points 0 to 3 as top-left, top-right,
                                        // bottom-right and bottom-left. Each edge handle goes to
                                        // the midpoint of its two corners.
                                        topLeftHandle.setX(currentPoints[0].x - handleOffset);
                                        topLeftHandle.setY(currentPoints[0].y - handleOffset);
                                        topHandle.setX((currentPoints[0].x + currentPoints[1].x) / 2 - handleOffset);
                                        topHandle.setY((currentPoints[0].y + currentPoints[1].y) / 2 - handleOffset);
                                        // Each edge listener gets the two corners at the ends of
                                        // its edge.
                                        HandleDragListener horizontalDragListener = new HandleDragListener(topLeftHandle, topRightHandle, mediaBounds);
                                        topHandle.setOnTouchListener(horizontalDragListener);

                                        topRightHandle.setX(currentPoints[1].x - handleOffset);
                                        topRightHandle.setY(currentPoints[1].y - handleOffset);
                                        rightHandle.setX((currentPoints[1].x + currentPoints[2].x) / 2 - handleOffset);
                                        rightHandle.setY((currentPoints[1].y + currentPoints[2].y) / 2 - handleOffset);
                                        HandleDragListener verticalDragListener = new HandleDragListener(topRightHandle, bottomRightHandle, mediaBounds);
                                        rightHandle.setOnTouchListener(verticalDragListener);

                                        bottomRightHandle.setX(currentPoints[2].x - handleOffset);
                                        bottomRightHandle.setY(currentPoints[2].y - handleOffset);
                                        bottomHandle.setX((int)((currentPoints[2].x + currentPoints[3].x) / 2) - handleOffset);
                                        bottomHandle.setY((int)((currentPoints[2].y + currentPoints[3].y) / 2) - handleOffset);
                                        HandleDragListener horizontalDragListener2 = new HandleDragListener(bottomLeftHandle, bottomRightHandle, mediaBounds);
                                        bottomHandle.setOnTouchListener(horizontalDragListener2);

                                        bottomLeftHandle.setX(currentPoints[3].x - handleOffset);
                                        bottomLeftHandle.setY(currentPoints[3].y - handleOffset);
                                        leftHandle.setX((int)((currentPoints[3].x + currentPoints[0].x) / 2) - handleOffset);
                                        leftHandle.setY((int)((currentPoints[3].y + currentPoints[0].y) / 2) - handleOffset);
                                        HandleDragListener verticalDragListener2 = new HandleDragListener(topLeftHandle, bottomLeftHandle, mediaBounds);
                                        leftHandle.setOnTouchListener(verticalDragListener2);

                                        // For each corner, the first neighbour shares its x and
                                        // the second shares its y.
                                        CornerTouchListener tlTouchListener = new CornerTouchListener(bottomLeftHandle, topRightHandle, mediaBounds);
                                        CornerTouchListener trTouchListener = new CornerTouchListener(bottomRightHandle, topLeftHandle, mediaBounds);
                                        CornerTouchListener brTouchListener = new CornerTouchListener(topRightHandle, bottomLeftHandle, mediaBounds);
                                        CornerTouchListener blTouchListener = new CornerTouchListener(topLeftHandle, bottomRightHandle, mediaBounds);

                                        topLeftHandle.setOnTouchListener(tlTouchListener);
                                        topRightHandle.setOnTouchListener(trTouchListener);
                                        bottomRightHandle.setOnTouchListener(brTouchListener);
                                        bottomLeftHandle.setOnTouchListener(blTouchListener);

                                        // HandlePlacer sets the same flag once it has added a
                                        // handle.
                                        if (!handlesAttached) {
                                            handlesAttached = true;
                                            addView(leftHandle); // rectF left
                                            addView(topLeftHandle); // current handle
                                            addView(topHandle); // rectF top
                                            addView(topRightHandle); // current handle
                                            addView(rightHandle); // rectF right
                                            addView(bottomRightHandle); // current handle
                                            addView(bottomHandle); // rectF bottom
                                            addView(bottomLeftHandle); // current handle
                                        }
                                        isOnHandle = true;
                                    }
                                } else if (drawingItem instanceof RectDrawingItem) {
                                    RectDrawingItem currentRectItem = (RectDrawingItem) drawingItem;
                                    RectF currentRect = currentRectItem.getVirtualDrawingArea();
                                    if (currentRect == null) {
                                        continue;
                                    }
                                    float x = event.getX();
                                    float y = event.getY();
                                    // Points on an edge count as inside.
                                    if (x < currentRect.left || x > currentRect.right || y < currentRect.top || y > currentRect.bottom) {
                                        continue;
                                    }
                                    if (selectedItem != null) {
                                        selectedItem.setState(1);
                                    }
                                    selectedItem = currentRectItem;
                                    selectedItem.setState(2);
                                    int coordinateBase = selectedItem.getCoordinateBase();
                                    // Same handle sizing as for a quad. Below, the corners come
                                    // from the rectangle's edges and the edge handles sit at the
                                    // middle of each side, with the half width and half height
                                    // truncated to whole pixels.
                                    float handleRadius = getResources().getDimension(R.dimen.circle_pointer_diameter);
                                    handleRadius /= 2;
                                    float offset = getResources().getDimension(R.dimen.circle_pointer_pading);
                                    handleOffset = offset+handleRadius;
                                    RectF mediaBounds;
                                    if (coordinateBase == 0) {
                                        mediaBounds = this.bounds;
                                    } else {
                                        mediaBounds = new RectF(0, 0, getWidth(), getHeight());
                                    }
                                    // TOP LEFT
                                    topLeftHandle.setX(currentRect.left - handleOffset);
                                    topLeftHandle.setY(currentRect.top - handleOffset);
                                    // TOP
                                    topHandle.setX(currentRect.left + (int)(currentRect.width() / 2) - handleOffset);
                                    topHandle.setY(currentRect.top - handleOffset);
                                    HandleDragListener horizontalDragListener = new HandleDragListener(topLeftHandle, topRightHandle, mediaBounds);
                                    topHandle.setOnTouchListener(horizontalDragListener);
                                    // TOP RIGHT
                                    topRightHandle.setX(currentRect.right - handleOffset);
                                    topRightHandle.setY(currentRect.top - handleOffset);
                                    // RIGHT
                                    rightHandle.setX(currentRect.right - handleOffset);
                                    rightHandle.setY(currentRect.top + (int)(currentRect.height() / 2) - handleOffset);
                                    HandleDragListener verticalDragListener = new HandleDragListener(topRightHandle, bottomRightHandle, mediaBounds);
                                    rightHandle.setOnTouchListener(verticalDragListener);
                                    // BOTTOM RIGHT
                                    bottomRightHandle.setX(currentRect.right - handleOffset);
                                    bottomRightHandle.setY(currentRect.bottom - handleOffset);
                                    // BOTTOM
                                    bottomHandle.setX(currentRect.left + (int)(currentRect.width() / 2) - handleOffset);
                                    bottomHandle.setY(currentRect.bottom - handleOffset);
                                    HandleDragListener horizontalDragListener2 = new HandleDragListener(bottomLeftHandle, bottomRightHandle, mediaBounds);
                                    bottomHandle.setOnTouchListener(horizontalDragListener2);
                                    // BOTTOM LEFT
                                    bottomLeftHandle.setX(currentRect.left - handleOffset);
                                    bottomLeftHandle.setY(currentRect.bottom - handleOffset);
                                    // LEFT
                                    leftHandle.setX(currentRect.left - handleOffset);
                                    leftHandle.setY(currentRect.top + (int)(currentRect.height() / 2) - handleOffset);
                                    HandleDragListener verticalDragListener2 = new HandleDragListener(topLeftHandle, bottomLeftHandle, mediaBounds);
                                    leftHandle.setOnTouchListener(verticalDragListener2);

                                    CornerTouchListener tlTouchListener = new CornerTouchListener(bottomLeftHandle, topRightHandle, mediaBounds);
                                    CornerTouchListener trTouchListener = new CornerTouchListener(bottomRightHandle, topLeftHandle, mediaBounds);
                                    CornerTouchListener brTouchListener = new CornerTouchListener(topRightHandle, bottomLeftHandle, mediaBounds);
                                    CornerTouchListener blTouchListener = new CornerTouchListener(topLeftHandle, bottomRightHandle, mediaBounds);

                                    topLeftHandle.setOnTouchListener(tlTouchListener);
                                    topRightHandle.setOnTouchListener(trTouchListener);
                                    bottomRightHandle.setOnTouchListener(brTouchListener);
                                    bottomLeftHandle.setOnTouchListener(blTouchListener);

                                    if (!handlesAttached) {
                                        handlesAttached = true;
                                        addView(leftHandle); // rectF left
                                        addView(topLeftHandle); // current handle
                                        addView(topHandle); // rectF top
                                        addView(topRightHandle); // current handle
                                        addView(rightHandle); // rectF right
                                        addView(bottomRightHandle); // current handle
                                        addView(bottomHandle); // rectF bottom
                                        addView(bottomLeftHandle); // current handle
                                    }
                                    isOnHandle = true;
                                }
                            }
                        }
                    }
                }

                // The redraw lets dispatchDraw show the handles and sync the item from them.
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // Routed through performClick so click handling and accessibility see the tap.
                performClick();
        }

        return true;
    }

    private boolean handlesAttached = false;

    private MagnifierView magnifier;
    private int magnifierSize;

    static MagnifierView createMagnifier(ImageEditorCanvas canvas) {
        MagnifierView magnifierView = new MagnifierView(canvas.getContext());
        // Example: a 1080 × 1920 canvas gives max(384, 270) = 384, a 384 px square.
        canvas.magnifierSize = Math.max(canvas.getHeight() / 5, canvas.getWidth() / 4);
        magnifierView.setLayoutParams(new LayoutParams(canvas.magnifierSize, canvas.magnifierSize));
        magnifierView.setX((float)MAGNIFIER_ORIGIN);
        magnifierView.setY((float)MAGNIFIER_ORIGIN);
        return magnifierView;
    }

    private final RectF layoutRect = new RectF(-1, -1, -1, -1);
    @Override
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        layoutRect.set(left, top, right, bottom);
    }

    /**
     * Runs on the looper of the thread that built the view. For every action except ACTION_UP
     * (value 1), it draws the grandparent view into a new ARGB_8888 bitmap of that view's size and
     * hands it to the magnifier with the marked point; for ACTION_UP it passes null. The canvas
     * must have a parent that itself has a parent.
     */
    private final Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bitmap bitmap = null;
            if (msg.what != 1) {
                View capturedView = (View)getParent().getParent();
                if (capturedView != null) {
                    bitmap = Bitmap.createBitmap(capturedView.getWidth(), capturedView.getHeight(), Bitmap.Config.ARGB_8888);
                    capturedView.draw(new Canvas(bitmap));
                }
            }
            magnifier.setBitmap(bitmap, ((PointF)msg.obj).x, ((PointF)msg.obj).y);
        }
    };

    /**
     * Screen density, passed to the amend methods that compute geometry when the stored on-screen
     * area is not used.
     */
    private final float density = this.getResources().getDisplayMetrics().density;

    @Override
    protected final void dispatchDraw(Canvas canvas) {
        // Children, handles included, are drawn first, so everything painted below appears on top
        // of them.
        super.dispatchDraw(canvas);
        if (selectedItem != null) {
            self.topLeftHandle.setVisibility(VISIBLE);
            self.topRightHandle.setVisibility(VISIBLE);
            self.bottomRightHandle.setVisibility(VISIBLE);
            self.bottomLeftHandle.setVisibility(VISIBLE);
            self.topHandle.setVisibility(VISIBLE);
            self.rightHandle.setVisibility(VISIBLE);
            self.bottomHandle.setVisibility(VISIBLE);
            self.leftHandle.setVisibility(VISIBLE);

            // x -= (a - b) / 2 leaves the midpoint of a and b. With top-right at x 200 and
            // top-left at x 0, the top handle goes to x 100.
            float x = self.topRightHandle.getX();
            float y = self.topRightHandle.getY();
            x -= (self.topRightHandle.getX() - self.topLeftHandle.getX()) / 2;
            y -= (self.topRightHandle.getY() - self.topLeftHandle.getY()) / 2;
            self.topHandle.setX(x);
            self.topHandle.setY(y);
            x = self.topRightHandle.getX();
            y = self.topRightHandle.getY();
            x -= (self.topRightHandle.getX() - self.bottomRightHandle.getX()) / 2;
            y -= (self.topRightHandle.getY() - self.bottomRightHandle.getY()) / 2;
            self.rightHandle.setX(x);
            self.rightHandle.setY(y);
            x = self.bottomRightHandle.getX();
            y = self.bottomRightHandle.getY();
            x -= (self.bottomRightHandle.getX() - self.bottomLeftHandle.getX()) / 2;
            y -= (self.bottomRightHandle.getY() - self.bottomLeftHandle.getY()) / 2;
            self.bottomHandle.setX(x);
            self.bottomHandle.setY(y);
            x = self.topLeftHandle.getX();
            y = self.topLeftHandle.getY();
            x -= (self.topLeftHandle.getX() - self.bottomLeftHandle.getX()) / 2;
            y -= (self.topLeftHandle.getY() - self.bottomLeftHandle.getY()) / 2;
            self.leftHandle.setX(x);
            self.leftHandle.setY(y);
            // Writes the handles back into the selected item, adding handleOffset to recover the
            // marked points. The listeners only move views, so this is the step that changes the
            // item.
            if (selectedItem instanceof QuadDrawingItem) {
                PointF[] currentPoints = ((QuadDrawingItem)selectedItem).getVirtualDrawingArea();
                if (currentPoints != null) {
                    currentPoints[0].x = self.topLeftHandle.getX() + self.handleOffset;
                    currentPoints[0].y = self.topLeftHandle.getY() + self.handleOffset;
                    currentPoints[1].x = self.topRightHandle.getX() + self.handleOffset;
                    currentPoints[1].y = self.topRightHandle.getY() + self.handleOffset;
                    currentPoints[2].x = self.bottomRightHandle.getX() + self.handleOffset;
                    currentPoints[2].y = self.bottomRightHandle.getY() + self.handleOffset;
                    currentPoints[3].x = self.bottomLeftHandle.getX() + self.handleOffset;
                    currentPoints[3].y = self.bottomLeftHandle.getY() + self.handleOffset;
                }
            } else if (selectedItem instanceof RectDrawingItem) {
                RectF currentRect = ((RectDrawingItem)selectedItem).getVirtualDrawingArea();
                if (currentRect != null) {
                    // Rectangle edges come from the edge handles just re-centred from the corners.
                    // sort swaps left with right or top with bottom if a drag crossed them.
                    currentRect.left = self.leftHandle.getX() + self.handleOffset;
                    currentRect.right = self.rightHandle.getX() + self.handleOffset;
                    currentRect.top = self.topHandle.getY() + self.handleOffset;
                    currentRect.bottom = self.bottomHandle.getY() + self.handleOffset;
                    currentRect.sort();
                }
            } else if (selectedItem instanceof TextDrawingItem) {
                RectF currentRect = ((TextDrawingItem) selectedItem).getVirtualDrawingArea();
                if (currentRect != null) {
                    currentRect.left = self.leftHandle.getX() + self.handleOffset;
                    currentRect.right = self.rightHandle.getX() + self.handleOffset;
                    currentRect.top = self.topHandle.getY() + self.handleOffset;
                    currentRect.bottom = self.bottomHandle.getY() + self.handleOffset;
                    currentRect.sort();
                }
            }
        }

        Map<Integer, DrawingLayer> layers = drawingLayers;
        if (layers != null && !layers.isEmpty()) {
            Iterator<Integer> it = drawingLayers.keySet().iterator();
            while (it.hasNext()) {
                Integer layerID = it.next();
                DrawingLayer drawingLayer = drawingLayers.get(layerID);

                if (drawingLayer == null || !drawingLayer.isVisible()) {
                    continue;
                }

                ArrayList<DrawingItem> drawings = drawingLayer.getDrawingItems();
                if (drawings != null && !drawings.isEmpty()) {
                    for (int i = 0; i < drawings.size(); i++) {
                        DrawingItem drawing = drawings.get(i);
                        // Uses the item's own style first, then the layer's default for the item's
                        // state and media type.
                        DrawingStyle drawingStyle = DrawingStyleManager.getDrawingStyle(drawing.getDrawingStyleId());
                        if (drawingStyle == null) {
                            drawingStyle = DrawingStyleManager.getDrawingStyle(drawingLayer.getDefaultStyleId(drawing.getState(), drawing.getMediaType()));
                        }

                        if (drawing instanceof QuadDrawingItem) {
                            PointF[] drawingPointsPx = ((QuadDrawingItem)drawing).getVirtualDrawingArea();
                            // Stored on-screen points are used only while something is selected.
                            // Otherwise, or when none are stored, amendDrawingPoints recomputes
                            // them from density.
                            if (drawingPointsPx == null || selectedItem == null) {
                                drawingPointsPx = ((QuadDrawingItem)drawing).amendDrawingPoints(density);
                            }
                            if (drawingPointsPx == null) {
                                continue;
                            }

                            // Points outside bounds are clamped into it and truncated in place,
                            // which also changes a stored virtual area. bounds is read here
                            // without a null check, so setBounds must have been called before any
                            // quad is drawn.
                            for (PointF point : drawingPointsPx) {
                                if (!bounds.contains(point.x, point.y)) {
                                    point.x = (int)Math.min(bounds.right, Math.max(point.x, bounds.left));
                                    point.y = (int)Math.min(bounds.bottom, Math.max(point.y, bounds.top));
                                }
                            }

                            path.reset();
                            path.moveTo(drawingPointsPx[0].x, drawingPointsPx[0].y);
                            path.lineTo(drawingPointsPx[1].x, drawingPointsPx[1].y);
                            path.lineTo(drawingPointsPx[2].x, drawingPointsPx[2].y);
                            path.lineTo(drawingPointsPx[3].x, drawingPointsPx[3].y);
                            path.close();
                            canvas.drawPath(path, drawingStyle.getPaintFill());
                            canvas.drawPath(path, drawingStyle.getPaintStroke());
                        } else if (drawing instanceof RectDrawingItem) {
                            RectF rect = ((RectDrawingItem)drawing).getVirtualDrawingArea();
                            if (rect == null || selectedItem == null) {
                                rect = ((RectDrawingItem)drawing).amendDrawingRect(density);
                            }
                            if (rect == null) {
                                continue;
                            }
                            if (bounds != null) {
                                // intersect shrinks rect in place to its overlap with bounds. When
                                // the two do not overlap, rect is left unchanged.
                                rect.intersect(bounds);
                            }
                            canvas.drawRect(rect, drawingStyle.getPaintFill());
                            canvas.drawRect(rect, drawingStyle.getPaintStroke());
                        } else if (drawing instanceof TextDrawingItem) {
                            TextDrawingItem textDrawing = (TextDrawingItem)drawing;
                            PointF point = textDrawing.amendDrawingPoint(density);
                            if (point != null) {
                                int width = textDrawing.amendDrawingWidth(density);
                                int height = textDrawing.amendDrawingHeight(density);
                                textRenderer.setPaint(drawingStyle.getPaintText());
                                PointF tempPoint = point;
                                String text = textDrawing.getText();
                                // Text is laid out 20 px narrower and 20 px shorter and drawn 10
                                // px in from the top-left, a 10 px inset on each side; a 200 × 80
                                // box gives a 180 × 60 layout area. The height returned by layout
                                // is used below when the item's height is 0 or less.
                                textHeight = textRenderer.layout(text, width - 20, height - 20);
                                textRenderer.draw(canvas, tempPoint.x+10, point.y+10);
                                // Layer 999 gets only the text. Other layers also get a filled and
                                // stroked box; its stored area is created here from the computed
                                // point and size when none exists or nothing is selected.
                                if (layerID != 999) {
                                    RectF rectF = textDrawing.getVirtualDrawingArea();
                                    if (rectF == null || selectedItem == null) {
                                        rectF = new RectF(point.x, point.y, point.x + width, point.y + (height <= 0 ? textHeight : height));
                                        textDrawing.setVirtualDrawingArea(rectF);
                                    }
                                    canvas.drawRect(rectF, drawingStyle.getPaintFill());
                                    canvas.drawRect(rectF, drawingStyle.getPaintStroke());
                                }
                            }
                        } else if (drawing instanceof LineDrawingItem) {
                            PointF start = ((LineDrawingItem)drawing).getVirtualStartPoint();
                            PointF end = ((LineDrawingItem)drawing).getVirtualEndPoint();
                            // Both ends are recomputed when the start is missing or nothing is
                            // selected. If either end is still null, the line is skipped.
                            if (start == null || selectedItem == null) {
                                start = ((LineDrawingItem)drawing).amendStartPoint(density);
                                end = ((LineDrawingItem)drawing).amendEndPoint(density);
                            }
                            if (start == null || end == null) {
                                continue;
                            }
                            canvas.drawLine(start.x, start.y, end.x, end.y, drawingStyle.getPaintStroke());
                        }
                    }
                }
            }
        }
    }

    /**
     * Reset and reused for every quad outline instead of allocating a Path per draw.
     */
    private final Path path = new Path();

    private final TextPainter textRenderer;

    /**
     * Height returned by the most recent text layout, kept across draws.
     */
    private int textHeight=0;

    @Override
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops pending magnifier snapshot messages so none run after the view has left the
        // window.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Adds one handle to the canvas on the main thread, hidden and with zero margins. createHandle
     * posts one placer per handle from the constructor.
     */
    private final class HandlePlacer implements Runnable {
        HandlePlacer(View handle, LayoutParams params) {
            this.handle = handle;
            this.params = params;
        }

        public final void run() {
            this.handle.setVisibility(GONE);
            this.params.leftMargin = 0;
            this.params.topMargin = 0;
            this.handle.setLayoutParams(this.params);
            ImageEditorCanvas.this.addView(this.handle);
            ImageEditorCanvas.this.handlesAttached = true;
        }

        private final View handle;
        private final FrameLayout.LayoutParams params;
    }
}
