package bradevel

import app.indoormap.model.Attribution as AppMapAttribution

/** Sealed class for implementing all types of attributions that may need to show up on the map */
sealed class DrareVel(
    open val title: String,
    open val type: Int,
) {
  /**
   * These values are the type each subclass passes up, letting list code tell headers from
   * attributions.
   */
  companion object {
    const val TYPE_HEADER = 1
    const val TYPE_ATTRIBUTION = 2
  }

  data class Header(override val title: String) : DrareVel(title, TYPE_HEADER)

  data class Attribution(
      override val title: String,
      val url: String,
  ) : DrareVel(title, TYPE_ATTRIBUTION) {
    companion object {

      /**
       * Extension visible only inside this companion; copies title and url straight across.
       */
      fun AppMapAttribution.fromAttribution(): Attribution =
          Attribution(title = title, url = url)
    }
  }
}
