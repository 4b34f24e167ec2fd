package com.zennetec.mobilesky.utils

import android.os.Bundle
import android.os.Parcel
import java.util.Locale

object BundleSizeLogger {

  /**
   * Returns a multiline string describing the [bundle]'s aggregate marshalled size and the
   * key-by-key breakdown of the marshalled sizes. Note that the sizes are derived from the
   * serialized representations rather than in-memory, so do not represent the true
   * memory footprint of the resource.
   */
  @JvmStatic
  fun describe(bundle: Bundle?): String {
    // A null bundle gives an empty string rather than a header with zero keys.
    if (bundle == null) return ""

    val (bundleName, totalSize, perKeySizes) = collectEntrySizes(bundle)
    var msg = String.format(
      Locale.UK,
      "%s contains %d keys and measures %,.1f KB when serialized as a Parcel",
      bundleName,
      perKeySizes.size,
      bytesToKb(totalSize)
    )

    perKeySizes.forEach { (key, size) ->
      msg += String.format(Locale.UK, "\n* %s = %,.1f KB", key, bytesToKb(size))
    }

    return msg
  }

  /**
   * Returns the bundle's aggregate serialized size and the sizes of each entry. The [Bundle] is
   * temporarily mutated during the inspection process before being restored to its original state.
   */
  fun collectEntrySizes(
    bundle: Bundle
  ): Triple<String, Long, List<Pair<String, Long>>> {
    // Each key's size is the drop in parcel size when that key is removed. Removing keys one by
    // one means every key's overhead is counted once. Example: 5000 → 3200 → 0 gives 1800 and 3200
    // bytes.
    val perKeySizes = ArrayList<Pair<String, Long>>(bundle.size())

    // The shallow copy is what putAll restores from, even if measuring throws partway through.
    val bundleCopy = Bundle(bundle) // Save a reference to the original
    try {
      var lastSize = measureParcelSize(bundle)
      bundleCopy.keySet().forEach { key ->
        bundle.remove(key) // Eliminates an entry from the Bundle
        val newSize = measureParcelSize(bundle)
        val deltaSize = (lastSize - newSize).toLong()
        perKeySizes.add(Pair(key, deltaSize))
        lastSize = newSize
      }
    } finally {
      bundle.putAll(bundleCopy) // Refill the Bundle with the original keys
    }

    val bundleName = "Bundle" + System.identityHashCode(bundle)
    // Measured again after the restore, so it reflects the bundle as it is returned. Key order
    // after putAll may differ from the original.
    val totalSerializedSize = measureParcelSize(bundle).toLong()

    return Triple(bundleName, totalSerializedSize, perKeySizes)
  }

  /** Returns the size of the byte array produced when the [bundle] is serialized as a parcel */
  fun measureParcelSize(bundle: Bundle): Int {
    // The parcel is recycled even if writing fails. The result is the byte count, not bytes in
    // memory.
    val parcel = Parcel.obtain()
    return try {
      parcel.writeBundle(bundle)
      parcel.dataSize()
    } finally {
      parcel.recycle()
    }
  }

  /**
   * Uses decimal units, so 1500 bytes gives 1.5 KB.
   */
  fun bytesToKb(bytes: Long): Float = bytes / 1000f
}
