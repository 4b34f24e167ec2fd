/*
 * Abstract PDFBox stream engine base that stores a page and registers the content stream operators
 * it handles, covering path construction and painting, colour, graphics state, text, inline
 * images, XObjects, shading and marked content. PDFStreamEngine dispatches each operator in a
 * parsed content stream to the handler registered under its name, so operators absent from this
 * list get no handler. Subclasses supply the abstract callbacks, and they can reach the stored
 * page only through j0().
 */
package cu;

import android.graphics.Path;
import android.graphics.PointF;

import com.tom_roush.pdfbox.contentstream.PDFStreamEngine;
import com.tom_roush.pdfbox.contentstream.operator.color.*;
import com.tom_roush.pdfbox.contentstream.operator.graphics.*;
import com.tom_roush.pdfbox.contentstream.operator.graphics.DrawObject;
import com.tom_roush.pdfbox.contentstream.operator.markedcontent.*;
import com.tom_roush.pdfbox.contentstream.operator.state.*;
import com.tom_roush.pdfbox.contentstream.operator.text.*;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImage;

import java.io.IOException;

public abstract class b extends PDFStreamEngine {
    /**
     * Set once in the constructor and never reassigned; the constructor does not check it for
     * null.
     */
    private final PDPage j;

    /**
     * The page is kept for the subclasses' own use and is read through j0().
     */
    protected b(PDPage resources) {
        this.j = resources;

        // Register the content stream operators handled by this engine
        addOperator(new CloseFillNonZeroAndStrokePath());
        addOperator(new FillNonZeroAndStrokePath());
        addOperator(new CloseFillEvenOddAndStrokePath());
        addOperator(new FillEvenOddAndStrokePath());
        addOperator(new BeginInlineImage());
        addOperator(new BeginText());
        addOperator(new CurveTo());
        // Concatenate (cm) multiplies the current transformation matrix, which later path, text
        // and image coordinates depend on.
        addOperator(new Concatenate());
        addOperator(new SetStrokingColorSpace());
        addOperator(new SetNonStrokingColorSpace());
        addOperator(new SetLineDashPattern());
        // DrawObject (Do) paints a named XObject from the current resources.
        addOperator(new DrawObject());
        addOperator(new EndText());
        addOperator(new FillNonZeroRule());
        // The legacy rule is the older F operator, which the PDF standard treats the same as f.
        addOperator(new LegacyFillNonZeroRule());
        addOperator(new FillEvenOddRule());
        addOperator(new SetStrokingDeviceGrayColor());
        addOperator(new SetNonStrokingDeviceGrayColor());
        addOperator(new SetGraphicsStateParameters());
        addOperator(new ClosePath());
        addOperator(new SetFlatness());
        addOperator(new SetLineJoinStyle());
        addOperator(new SetLineCapStyle());
        addOperator(new SetStrokingDeviceCMYKColor());
        addOperator(new SetNonStrokingDeviceCMYKColor());
        addOperator(new LineTo());
        addOperator(new MoveTo());
        addOperator(new SetLineMiterLimit());
        addOperator(new EndPath());
        // Save and Restore (q and Q) push and pop the graphics state, so changes made between a
        // pair do not outlast it.
        addOperator(new Save());
        addOperator(new Restore());
        addOperator(new AppendRectangleToPath());
        addOperator(new SetStrokingDeviceRGBColor());
        addOperator(new SetNonStrokingDeviceRGBColor());
        addOperator(new SetRenderingIntent());
        addOperator(new CloseAndStrokePath());
        addOperator(new StrokePath());
        addOperator(new SetStrokingColor());
        addOperator(new SetNonStrokingColor());
        addOperator(new SetStrokingColorN());
        addOperator(new SetNonStrokingColorN());
        addOperator(new ShadingFill());
        addOperator(new NextLine());
        addOperator(new SetCharSpacing());
        addOperator(new MoveText());
        addOperator(new MoveTextSetLeading());
        addOperator(new SetFontAndSize());
        addOperator(new ShowText());
        addOperator(new ShowTextAdjusted());
        addOperator(new SetTextLeading());
        // SetMatrix (Tm) replaces the text matrix rather than multiplying it.
        addOperator(new SetMatrix());
        addOperator(new SetTextRenderingMode());
        addOperator(new SetTextRise());
        addOperator(new SetWordSpacing());
        addOperator(new SetTextHorizontalScaling());
        // The v and y curve operators reuse the current point or the end point as one control
        // point.
        addOperator(new CurveToReplicateInitialPoint());
        addOperator(new SetLineWidth());
        addOperator(new ClipNonZeroRule());
        addOperator(new ClipEvenOddRule());
        addOperator(new CurveToReplicateFinalPoint());
        addOperator(new ShowTextLine());
        addOperator(new ShowTextLineAndSpace());
        // Marked content operators (BMC, BDC, EMC) bracket tagged sections without drawing
        // anything.
        addOperator(new BeginMarkedContentSequence());
        addOperator(new BeginMarkedContentSequenceWithProperties());
        addOperator(new EndMarkedContentSequence());
    }

    /**
     * The abstract callbacks carry no behaviour here; each subclass decides what to do with the
     * points, coordinates, fill rules, names and images passed in.
     */
    public abstract void a0(final PointF p0, final PointF p1, final PointF p2, final PointF p3) throws IOException;

    public abstract void b0(Path.FillType windingRule) throws IOException;

    public abstract void c0() throws IOException;

    public abstract void d0(float x1, float y1, float x2, float y2, float x3, float y3) throws IOException;

    public abstract void e0(COSName charset) throws IOException;

    public abstract void f0() throws IOException;

    public abstract void g0(Path.FillType windingRule) throws IOException;

    public abstract void h0(Path.FillType windingRule) throws IOException;

    public abstract PointF i0() throws IOException;

    /**
     * Final, so subclasses can read the stored page but cannot change how it is returned.
     */
    protected final PDPage j0() {
        return j;
    }

    public abstract void k0(float x, float y) throws IOException;

    public abstract void l0(float x, float y) throws IOException;

    public abstract void m0(PDImage pdImage) throws IOException;

    public abstract void n0() throws IOException;
}
