package com.zennetec.mobilesky.ui.homepage

import charts.BarChartProvider

/**
 * Built from a list of string labels.
 */
public class ChartAdapterStringList(list: List<String>) : BarChartProvider(list)
