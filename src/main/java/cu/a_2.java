package cu;

import java.io.IOException;
import java.io.InputStream;

import nu.k_2;

import nv.d;

import ou.h;

public interface a_2 {
    d a();
    h b();
    k_2 d();
    /**
     * Only c() declares IOException; the other accessors are declared without it.
     */
    InputStream c() throws IOException;
}
