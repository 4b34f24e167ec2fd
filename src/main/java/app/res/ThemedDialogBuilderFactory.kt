/*
 * Creates AlertDialog builders styled for a dark or light theme. createBuilder reads the current
 * isDark value and the optional destructive flag to choose one of four styles. The two nested
 * builders take a plain Boolean and choose between two styles.
 */
package app.res

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData

open class ThemedDialogBuilderFactory(
    val isDark: LiveData<Boolean>,
) {
    fun createBuilder(
        context: Context,
        themedDialogStyleOptions: ThemedDialogStyleOptions? = null
    ): AlertDialog.Builder = AlertDialog.Builder(
        context,
        when (isDark.value) {
            // Only an explicit true selects dark, so a null value falls to the light branch. For
            // example, null with isDestructive true gives AlertDialog_Light_Destructive.
            true -> when {
                themedDialogStyleOptions?.isDestructive == true -> StyleIds2.AlertDialog_Dark_Destructive
                else -> StyleIds2.AlertDialog_Dark
            }
            else -> when {
                themedDialogStyleOptions?.isDestructive == true -> StyleIds2.AlertDialog_Light_Destructive
                else -> StyleIds2.AlertDialog_Light
            }
        }
    )

    class ThemedAlertDialogBuilder(context: Context, isDark: Boolean) : AlertDialog.Builder(
        context,
        when (isDark) {
            true -> StyleIds2.AlertDialog_Dark
            else -> StyleIds2.AlertDialog_Light
        }
    )

    /**
     * The Material counterpart of ThemedAlertDialogBuilder, with no destructive variant.
     */
    class ThemedDialogBuilder(context: Context, isDark: Boolean) : com.google.android.material.dialog.MaterialAlertDialogBuilder(
        context,
        when (isDark) {
            true -> StyleIds2.MaterialAlertDialog_Dark
            else -> StyleIds2.MaterialAlertDialog_Light
        }
    )
}
