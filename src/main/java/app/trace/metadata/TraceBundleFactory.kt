/*
 * Builds TraceMetadataBundle values, each pairing one trace with a map of string attributes taken
 * from the arguments. Each method is a single constructor call that picks the trace, maps each
 * argument to its AttributeKey and returns a new bundle. No state is shared between calls, so the
 * methods can be called in any order. Nullable arguments become empty strings, and lists and
 * booleans are rendered with toString, so every attribute value is a non-null String. Methods
 * without arguments leave the attributes at the bundle's empty default.
 */
package app.trace.metadata

import app.trace.metadata.Trace2 as PerformanceTrace

/**
 * Holds no fields. Repeated calls to a fixed-trace method with equal arguments yield bundles that
 * compare equal as data class values.
 */
object TraceBundleFactory {
    /**
     * Returns a bundle with no attributes. The next five methods have the same shape and differ
     * only in the trace they carry.
     */
    fun createSaveAndLoginToLaunchAuthScreenBundle(): TraceMetadataBundle {
        return TraceMetadataBundle(PerformanceTrace.SaveAndLoginToLaunchAuthScreenTrace)
    }

    fun createEnvironmentsActivityVisibleBundle(): TraceMetadataBundle {
        return TraceMetadataBundle(PerformanceTrace.EnvironmentsActivityVisibleTrace)
    }

    fun createAddEnvironmentFragmentVisibleBundle(): TraceMetadataBundle {
        return TraceMetadataBundle(PerformanceTrace.AddEnvironmentFragmentVisibleTrace)
    }

    fun createAppLaunchToShimmerGoneBundle(): TraceMetadataBundle {
    return TraceMetadataBundle(PerformanceTrace.AppLaunchToShimmerGoneTrace)
}

    fun createUserLoginToShimmerGoneBundle(): TraceMetadataBundle {
        return TraceMetadataBundle(PerformanceTrace.UserLoginToShimmerGoneTrace)
    }

    fun createRefreshAlpBundle(): TraceMetadataBundle {
        return TraceMetadataBundle(PerformanceTrace.RefreshAlpTrace)
    }
    /**
     * Although named as the default, this carries the pull-to-refresh trace, with no attributes.
     */
    fun createDefaultBundle(): TraceMetadataBundle {
        return TraceMetadataBundle(PerformanceTrace.PullToRefreshTrace)
    }
    /**
     * Builds a new ApiTrace on each call from the API name and the debug-drawer flag. The caller's
     * map is passed through unchanged, so it may be empty or hold any keys.
     */
    fun createApiMetadata(
        apiName: String,
        attributes: Map<AttributeKey, String>,
        isVisibleForDebugDrawer: Boolean
    ): TraceMetadataBundle {
        return TraceMetadataBundle(
            PerformanceTrace.ApiTrace(
                apiName = apiName,
                isVisibleForDebugDrawer = isVisibleForDebugDrawer
            ),
            attributes
        )
    }
    /**
     * Stores the given map as-is under the function-execution trace. The screen variant below does
     * the same with the screen-load trace.
     */
    fun createFunctionMetadata(
        functionAttributes: Map<AttributeKey, String>
    ): TraceMetadataBundle {
        return TraceMetadataBundle(
            PerformanceTrace.FunctionExecutionTelemTrace,
            functionAttributes
        )
    }

    fun createScreenMetadata(
        screenAttributes: Map<AttributeKey, String>
    ): TraceMetadataBundle {
        return TraceMetadataBundle(
            PerformanceTrace.ScreenLoadTelemTrace,
            screenAttributes
        )
    }
    /**
     * Uses ScreenTrace.LauncherScreenTrace rather than a member of the aliased trace type, and
     * passes the attributes through.
     */
    fun createLauncherScreenMetadata(
        screenAttributes: Map<AttributeKey, String>
    ): TraceMetadataBundle {
        return TraceMetadataBundle(
            ScreenTrace.LauncherScreenTrace,
            screenAttributes
        )
    }
    /**
     * Lets the caller choose the trace, but only from ScreenTrace values. The map is stored as
     * given.
     */
    fun createCustomTraceBundle(
        performanceTrace: ScreenTrace,
        screenAttributes:Map<AttributeKey, String>
    ): TraceMetadataBundle {
        return TraceMetadataBundle(
           performanceTrace,
            screenAttributes
        )
    }
    /**
     * Stores both arguments as two attributes. For example, ("chip", "42") gives FilterType=chip
     * and FilterId=42.
     */
    fun createFilterMetadata(filterDisplayType: String, filterId: String): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = PerformanceTrace.RenderBackendFilterItemUITrace,
            traceAttributes = mapOf(
                AttributeKey.FilterType to filterDisplayType,
                AttributeKey.FilterId to filterId
            )
        )
    }

    /**
     * Stores the raw query under AttributeKey.Query for the suggestion-deletion trace.
     * createQueryMetadata uses the same key with the suggestion-loading trace.
     */
    fun createSearchQueryMetadata(query: String): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = PerformanceTrace.DeleteSearchSuggestionTrace,
            traceAttributes = mapOf(AttributeKey.Query to query)
        )
    }

    /**
     * A null screen name is stored as an empty string, so the FormScreenName key is present in
     * every bundle built here.
     */
    fun createFormScreenMetadata(formScreenName: String?): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = PerformanceTrace.RenderFormScreenUITrace,
            traceAttributes = mapOf(AttributeKey.FormScreenName to (formScreenName ?: ""))
        )
    }

    /**
     * Uses the same key and null handling as createSearchTermBundle, but with the show-results
     * trace.
     */
    fun createSearchTermMetadata(searchTerm: String?): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = PerformanceTrace.ShowSearchResultsTrace,
            traceAttributes = mapOf(AttributeKey.SearchTerm to (searchTerm ?: ""))
        )
    }
    /**
     * Uses DocumentIdForFilterRequest, a separate key from the DocumentId that
     * createDocumentIdMetadata writes.
     */
    fun createDocumentFilterRequestMetadata(documentId: String): TraceMetadataBundle {
        return TraceMetadataBundle(
            PerformanceTrace.BackendFilterRequestTrace,
            mapOf(
                AttributeKey.DocumentIdForFilterRequest to documentId,
            )
        )
    }
    fun createDocumentIdMetadata(documentId: String): TraceMetadataBundle {
        return TraceMetadataBundle(
            PerformanceTrace.FetchParameterScreenContentTrace,
            mapOf(
                AttributeKey.DocumentId to documentId,
            )
        )
    }

    /**
     * Matches createSearchTermMetadata, except that it is tagged with the next-page results trace.
     */
    fun createSearchTermBundle(searchTerm: String?): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = PerformanceTrace.ShowNextPageSearchResultsTrace,
            traceAttributes = mapOf(AttributeKey.SearchTerm to (searchTerm ?: ""))
        )
    }
    /**
     * This method and the three after it all write ActionId and ActionName, and only the trace
     * differs. The method chosen therefore decides which stage the attributes are reported under.
     */
    fun createActionBundle(id: String, name: String): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = PerformanceTrace.LoadParamScreenTrace,
            traceAttributes = mapOf(
                AttributeKey.ActionId to id,
                AttributeKey.ActionName to name
            )

        )
    }
    fun createActionMetadata(id: String, name: String): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = PerformanceTrace.LoadWritebackTrace,
            traceAttributes = mapOf(
                AttributeKey.ActionId to id,
                AttributeKey.ActionName to name
            )
        )
    }

    fun createRenderParamScreenMetadata(id: String, name: String): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = PerformanceTrace.RenderParamScreenTrace,
            traceAttributes = mapOf(
                AttributeKey.ActionId to id,
                AttributeKey.ActionName to name
            )
        )
    }

    fun createRenderWritebackMetadata(id: String, name: String): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = PerformanceTrace.RenderWritebackTrace,
            traceAttributes = mapOf(
                AttributeKey.ActionId to id,
                AttributeKey.ActionName to name
            )
        )
    }

    /**
     * The trace is referenced by its bare name, not through the alias. favoriteId is non-null and
     * stored unchanged.
     */
    fun createFavoriteMetadata(favoriteId: String): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = RenderFavoriteListScreenContentTrace,
            traceAttributes = mapOf(AttributeKey.FavoriteId to (favoriteId))
        )
    }

    /**
     * A null item id becomes an empty string, so null yields ListTemplateItemId="".
     */
    fun createListTemplateItemMetadata(listTemplateItemId: String?): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = PerformanceTrace.CreateSingleItemViewTrace,
            traceAttributes = mapOf(AttributeKey.ListTemplateItemId to (listTemplateItemId ?: ""))
        )
    }

    /**
     * Uses the same null fallback as the list-template variant, but with the segment key and
     * trace.
     */
    fun createDynamicSegmentItemMetadata(dynamicSegmentItemId: String?): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = PerformanceTrace.CreateSingleSegmentItemViewTrace,
            traceAttributes = mapOf(AttributeKey.DynamicSegmentItemId to (dynamicSegmentItemId ?: ""))
        )
    }

    /**
     * Records alpId and alpName as two attributes for the open trace.
     */
    fun createAlpMetadata(alpId: String, alpName: String): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = PerformanceTrace.OpenAlpTrace,
            traceAttributes = mapOf(
                AttributeKey.AlpId to alpId,
                AttributeKey.AlpName to alpName
            )

        )
    }

    /**
     * Only type is nullable and falls back to an empty string. name and documentId are stored as
     * given.
     */
    fun createNamedDocumentMetadata(name: String, documentId: String, type: String?): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = PerformanceTrace.OpenAppletTrace,
            traceAttributes = mapOf(
                AttributeKey.Name to name,
                AttributeKey.DocumentId to documentId,
                AttributeKey.Type to (type ?: "")
            )
        )
    }
    /**
     * Uses the same Query key as createSearchQueryMetadata, but with the suggestion-loading trace.
     */
    fun createQueryMetadata(query: String): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = PerformanceTrace.LoadSearchSuggestionTrace,
            traceAttributes = mapOf(AttributeKey.Query to query)
        )
    }

    /**
     * Like createFavoriteMetadata, this uses a bare-named trace and the FavoriteId key, but with
     * the fetch trace.
     */
    fun createFavoriteItemMetadata(favoriteId: String): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = FetchFavoriteScreenContentTrace,
            traceAttributes = mapOf(AttributeKey.FavoriteId to (favoriteId))
        )
    }

    /**
     * Both arguments are nullable and each falls back to an empty string. The list and map
     * variants below use the same keys and differ only in trace.
     */
    fun createNamedDocumentBundle(name: String?, documentId: String?): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = PerformanceTrace.LoadCalendarTrace,
            traceAttributes = mapOf(
                AttributeKey.Name to (name ?: ""),
                AttributeKey.DocumentId to (documentId ?: "")
            )
        )
    }
    fun createLoadListBundle(name: String?, documentId: String?): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = PerformanceTrace.LoadListTrace,
            traceAttributes = mapOf(
                AttributeKey.Name to (name ?: ""),
                AttributeKey.DocumentId to (documentId ?: "")
            )
        )
    }
    fun createLoadMapBundle(name: String?, documentId: String?): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = PerformanceTrace.LoadMapTrace,
            traceAttributes = mapOf(
                AttributeKey.Name to (name ?: ""),
                AttributeKey.DocumentId to (documentId ?: "")
            )
        )
    }

    /**
     * Uses the same key as createFormScreenMetadata, but with the load trace instead of the render
     * trace.
     */
    fun createFormScreenBundle(formScreenName: String?): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = PerformanceTrace.LoadFormScreenTrace,
            traceAttributes = mapOf(
                AttributeKey.FormScreenName to (formScreenName ?: "")
            )
        )
    }
    /**
     * A null title is stored as an empty string.
     */
    fun createTitleMetadata(title: String?): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = PerformanceTrace.LoadWebViewTrace,
            traceAttributes = mapOf(
                AttributeKey.Title to (title ?: "")
            )
        )
    }

    fun createChartReportMetadata(chartReportId: String): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = PerformanceTrace.LoadChartTrace,
            traceAttributes = mapOf(
                AttributeKey.ChartReportId to chartReportId
            )
        )
    }
    /**
     * Writes ReportName, ReportId and Type under the render-chart trace.
     */
    fun createReportMetadata(name: String, reportId: String, type: String?): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = PerformanceTrace.RenderChartTrace,
            traceAttributes = mapOf(
                AttributeKey.ReportName to name,
                AttributeKey.ReportId to reportId,
                AttributeKey.Type to (type ?: "")
            )
        )
    }

    /**
     * The id list is flattened with List.toString, so listOf("a", "b") becomes "[a, b]" and an
     * empty list becomes "[]".
     */
    fun createSectionsMetadata(sectionsIds: List<String>): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = FetchItemSectionsScreenContentTrace,
            traceAttributes = mapOf(
                AttributeKey.SectionsIds to sectionsIds.toString()
            )
        )
    }

    /**
     * Uses the same keys as createReportMetadata, but with the trace that
     * createVisualizationMetadata also uses. As a result, two attribute shapes can appear under
     * RenderChartsInAlpTrace.
     */
    fun createVisualizationReportMetadata(name: String, reportId: String, type: String?): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = PerformanceTrace.RenderChartsInAlpTrace,
            traceAttributes = mapOf(
                AttributeKey.ReportName to name,
                AttributeKey.ReportId to reportId,
                AttributeKey.Type to (type ?: "")
            )
        )
    }

    /**
     * Flattens the list with toString, as in createSectionsMetadata.
     */
    fun createChartReportIdsMetadata(chartReportIds: List<String>): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = PerformanceTrace.LoadChartsForAlpTrace,
            traceAttributes = mapOf(
                AttributeKey.ChartReportIds to chartReportIds.toString()
            )
        )
    }

    /**
     * Shares its trace with createVisualizationReportMetadata but stores VisualizationName and
     * VisualizationId instead of the report keys.
     */
    fun createVisualizationMetadata(name: String, visId: String, type: String?): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = PerformanceTrace.RenderChartsInAlpTrace,
            traceAttributes = mapOf(
                AttributeKey.VisualizationName to name,
                AttributeKey.VisualizationId to visId,
                AttributeKey.Type to (type ?: "")
            )
        )
    }
    /**
     * Flattens the list with toString, so a single id "v1" becomes "[v1]".
     */
    fun createVisualizationIdsMetadata(visualizationIds: List<String>): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = PerformanceTrace.LoadVisualizationsForAlpTrace,
            traceAttributes = mapOf(
                AttributeKey.VisualizationIds to visualizationIds.toString()
            )
        )
    }
    /**
     * Records alpId together with a SectionId under the campaigns-rendering trace.
     */
    fun createAlpSectionMetadata(alpId: String, sectionId: String): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = PerformanceTrace.RenderCampaignsTrace,
            traceAttributes = mapOf(
                AttributeKey.AlpId to alpId,
                AttributeKey.SectionId to sectionId
            )
        )
    }
    /**
     * Stores the id under ApiActionId, not under the ActionId key that the action methods above
     * use.
     */
    fun createApiActionMetadata(actionId: String): TraceMetadataBundle {
        return TraceMetadataBundle(
            performanceTrace = PerformanceTrace.WriteBackActionTrace,
            traceAttributes = mapOf(
                AttributeKey.ApiActionId to actionId
            )
        )}
        /**
         * A null documentId becomes an empty string for the list-rendering trace.
         */
        fun createDocumentMetadata(documentId:String?):TraceMetadataBundle{
            return TraceMetadataBundle(
                performanceTrace = PerformanceTrace.RenderListTrace,
                traceAttributes = mapOf(AttributeKey.DocumentId to (documentId ?: ""))
            )
        }
    /**
     * Stores isPrefetch as the text "true" or "false". A null id or context becomes empty, and the
     * trace is referenced by its bare name.
     */
    fun createDocumentPrefetchMetadata(
        id: String?,
        documentContext: String?,
        isPrefetch: Boolean
    ): TraceMetadataBundle {

          return TraceMetadataBundle(
                performanceTrace = OpenItemSectionsScreenTrace,
                traceAttributes = mapOf(
                    AttributeKey.DocumentId to (id ?: ""),
                    AttributeKey.DocumentContext to (documentContext ?: ""),
                    AttributeKey.IsPrefetch to isPrefetch.toString()
                )
            )
        }
    }
