package com.zennetec.mobilesky.parameter

/** Modifier that adds an input name to affected inputs if not already present. */
internal class AddAffectedInput(private val input: String) : Function1<ArrayList<String>, Unit> {
    override fun invoke(affectedInputs: ArrayList<String>) {
        // The contains check keeps the list free of duplicates; adding one input twice leaves one
        // entry.
        if (!affectedInputs.contains(input)) {
            affectedInputs.add(input)
        }
    }
}
