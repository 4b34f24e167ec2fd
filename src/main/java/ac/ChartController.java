package ac;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;

import bc.CustomMapItemClickListener;
import bc.ScannerBase;
import bc.VisualizationItem2;
import ui.layout.LayoutConfig;
import xb.ChartOverlay;

/**
 * Keeps references to the chart model, the renderer, the size calculator and the
 * attribute initializer, and forwards public method calls to them.
 */
public class ChartController {

    /**
     * Stores A Reference To The ChartModel.
     */
    private LayoutConfig chartModel;

    /**
     * Built around the shared chart model, so changes to the model show up when drawing.
     */
    private ScannerBase renderer;

    private VisualizationItem2 calculator;

    /**
     * Writes attribute values into the same model instance the renderer reads.
     */
    private CustomMapItemClickListener initializer;

    /**
     * Creates The ChartController
     * Builds all internal modules.
     */
    public ChartController() {
        // The model must exist before the renderer and initializer, which both receive it in their
        // constructors.
        this.chartModel = new LayoutConfig();
        this.renderer = new ScannerBase(this.chartModel);
        this.calculator = new VisualizationItem2();
        this.initializer = new CustomMapItemClickListener(this.chartModel);
    }

    /**
     * Draws the content onto the given canvas.
     *
     * @param canvas Canvas To Draw
     */
    public void draw(Canvas canvas) {
        this.renderer.draw(canvas);
    }

    /**
     * Returns The ChartModel, creating it if it is missing.
     *
     * @return ChartModel
     */
    public LayoutConfig getChartModel() {
        // The constructor always sets the model, so this branch only matters if the field is later
        // cleared. A model created here is not passed to the renderer or initializer, which keep
        // the old instance.
        if (this.chartModel == null) {
            this.chartModel = new LayoutConfig();
        }
        return chartModel;
    }

    /**
     * Initializes The ChartController from Attributes.
     *
     * @param attrs Attributes of the view
     */
    public void initialize(Context context, AttributeSet attrs) {
        this.initializer.initialize(context, attrs);
    }

    /**
     * Measures The Width And Height and Returns It As Pair.
     *
     * @param containerWidth  Containerwidth
     * @param containerHeight Containerheight
     * @return Pair containing (width, height)
     */
    public Pair<Integer, Integer> measure(int containerWidth, int containerHeight) {
        // Measures using the current model together with the container size.
        return this.calculator.measure(this.chartModel, containerWidth, containerHeight);
    }

    public void setListener(ScannerBase.SummaryDescriptionTemplate listener) {
        this.renderer.setListener(listener);
    }

    public void onTouchEvent(MotionEvent event) {
        this.renderer.onTouchEvent(event);
    }

    public void setOverlay(ChartOverlay overlay) {
        renderer.setOverlay(overlay);
    }

}
