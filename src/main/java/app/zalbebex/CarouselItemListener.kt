/*
 * Callback invoked when a custom map carousel item changes.
 */
package app.zalbebex

interface CarouselItemListener {
    fun onItemChanged(item: CustomMapCarouselItem)
}
