package cu;

import android.graphics.Path;
import android.graphics.PointF;

import com.tom_roush.pdfbox.contentstream.operator.state.e_2;

import eu.d;
import eu.j;
import eu.k_2;

import fu.f;
import fu.h;
import fu.i;
import fu.l;
import fu.m;
import fu.n;
import fu.o_2;
import fu.p;
import fu.q_2;
import fu.s;
import fu.t;
import fu.u_2;
import fu.v_2;
import fu.w_2;

import java.io.IOException;

import nu.g;

/**
 * Subclasses implement the abstract drawing callbacks. The set of handled operators is fixed in
 * the constructor and is the same for every subclass.
 */
public abstract class b extends c {
    private final g j;

    /**
     * The resources are kept for the subclasses' own use and are read through j0().
     */
    protected b(g resources) {
        this.j = resources;

        // Register the content stream operators handled by this engine
        a(new fu.g());
        a(new p());
        a(new f());
        a(new n());
        a(new fu.b());
        a(new hu.a_2());
        a(new i());
        a(new com.tom_roush.pdfbox.contentstream.operator.state.a_2());
        a(new j());
        a(new d());
        a(new com.tom_roush.pdfbox.contentstream.operator.state.g());
        a(new l());
        a(new hu.b());
        a(new q_2());
        a(new s());
        a(new o_2());
        a(new eu.l());
        a(new eu.f());
        a(new e_2());
        a(new h());
        a(new com.tom_roush.pdfbox.contentstream.operator.state.d());
        a(new com.tom_roush.pdfbox.contentstream.operator.state.h());
        a(new com.tom_roush.pdfbox.contentstream.operator.state.f());
        a(new k_2());
        a(new eu.e_2());
        a(new t());
        a(new u_2());
        a(new com.tom_roush.pdfbox.contentstream.operator.state.i());
        a(new m());
        a(new com.tom_roush.pdfbox.contentstream.operator.state.c());
        a(new com.tom_roush.pdfbox.contentstream.operator.state.b());
        a(new fu.a_2());
        a(new eu.m());
        a(new eu.g());
        a(new com.tom_roush.pdfbox.contentstream.operator.state.l());
        a(new fu.e_2());
        a(new w_2());
        a(new eu.h());
        a(new eu.b());
        a(new eu.i());
        a(new eu.c());
        a(new v_2());
        a(new hu.e_2());
        a(new hu.f());
        a(new hu.c());
        a(new hu.d());
        a(new hu.g());
        a(new hu.m());
        a(new hu.n());
        a(new hu.i());
        a(new com.tom_roush.pdfbox.contentstream.operator.state.k_2());
        a(new hu.j());
        a(new hu.k_2());
        a(new hu.l());
        a(new hu.h());
        a(new fu.k_2());
        a(new com.tom_roush.pdfbox.contentstream.operator.state.j());
        a(new fu.d());
        a(new fu.c());
        a(new fu.j());
        a(new hu.o_2());
        a(new hu.p());
        a(new gu.a_2());
        a(new gu.b());
        a(new gu.c());
    }

    public abstract void a0(final PointF p0, final PointF p1, final PointF p2, final PointF p3) throws IOException;

    /**
     * b0, g0 and h0 take a Path.FillType. That winding rule decides which regions of a
     * self-intersecting path count as inside.
     */
    public abstract void b0(Path.FillType windingRule) throws IOException;

    public abstract void c0() throws IOException;

    /**
     * Takes three x,y pairs in the order x1, y1, x2, y2, x3, y3.
     */
    public abstract void d0(float x1, float y1, float x2, float y2, float x3, float y3) throws IOException;

    public abstract void e0(bv.a_2 charset) throws IOException;

    public abstract void f0() throws IOException;

    public abstract void g0(Path.FillType windingRule) throws IOException;

    public abstract void h0(Path.FillType windingRule) throws IOException;

    /**
     * Returns a PointF and may throw IOException, like the other callbacks.
     */
    public abstract PointF i0() throws IOException;

    /**
     * Final, so subclasses cannot replace the resources chosen at construction.
     */
    protected final g j0() {
        return j;
    }

    public abstract void k0(float x, float y) throws IOException;

    public abstract void l0(float x, float y) throws IOException;

    public abstract void m0(iu.i pdImage) throws IOException;

    public abstract void n0() throws IOException;
}
