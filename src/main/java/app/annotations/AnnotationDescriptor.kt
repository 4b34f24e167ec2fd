package app.annotations

interface AnnotationDescriptor {

    val type: c00.b0_2?

    val allValueArguments: Map<lz.e_2?, qz.g<*>?>?

    val source: my.u0_2?

    val fqName: lz.b?
        get() {
            // fqName is null when there is no class descriptor or when c00.t.r accepts it.
            var classDescriptor = sz.a_2.f(this)

            if (classDescriptor != null && c00.t.r(classDescriptor)) {
                classDescriptor = null
            }

            return if (classDescriptor != null) sz.a_2.e(classDescriptor) else null
        }
}
