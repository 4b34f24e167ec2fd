package com.zennetec.mobilesky.parameter

/** Modifier that removes an input name from affected inputs if present. */
internal class RemoveAffectedInput(private val input: String) : Function1<ArrayList<String>, Unit> {
    override fun invoke(affectedInputs: ArrayList<String>) {
        // Removes only the first match, so a list with duplicates keeps the rest.
        if (affectedInputs.contains(input)) {
            affectedInputs.remove(input)
        }
    }
}
