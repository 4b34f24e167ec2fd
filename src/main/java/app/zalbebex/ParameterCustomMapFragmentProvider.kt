/*
 * Creates a new ParameterCustomMapFragment on each call through its newInstance factory.
 */
package app.zalbebex

class ParameterCustomMapFragmentProvider {
    fun newFragment(): ParameterCustomMapFragment {
        return ParameterCustomMapFragment.newInstance()
    }
}
