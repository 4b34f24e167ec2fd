package com.zennetec.mobilesky.ui.homepage

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter

/**
 * Built from a list of string labels.
 */
public class ChartAdapterStringList(list: List<String>) : IndexAxisValueFormatter(list)
