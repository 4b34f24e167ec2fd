/*
 * Builds one Gson instance with the SDK's custom adapters and hands that same instance to every
 * caller. The constructor runs the whole GsonBuilder chain once and keeps the result in a private
 * field, and provideGson only returns it, so constructing the provider is the only step needed
 * before use. Most model classes are registered twice, once with a deserializer and once with a
 * serializer. Several others, such as ServerParamValue, FavoriteModel, ChartReportModel and
 * FiltersModel, are registered for reading only, so writing them uses whatever Gson would
 * otherwise pick for that class.
 */
package app.popup

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zennetec.sdk.properties.mobileProperties.ClientRefreshMobilePropertyEntity
import com.zennetec.sdk.rest.deserializers.ActionModelDeserializer
import com.zennetec.sdk.rest.deserializers.ActivityModelDeserializer
import com.zennetec.sdk.rest.deserializers.AttributesDeserializer
import com.zennetec.sdk.rest.deserializers.AxisValueDeserializer
import com.zennetec.sdk.rest.deserializers.CellDeserializer
import com.zennetec.sdk.rest.deserializers.CellsItemDeserializer
import com.zennetec.sdk.rest.deserializers.ChartReportModelDeserializer
import com.zennetec.sdk.rest.deserializers.ChartStyleConfigurationDeserializer
import com.zennetec.sdk.rest.deserializers.ClientRefreshMobilePropertyEntityDeserializer
import com.zennetec.sdk.rest.deserializers.CustomMapDetailsDeserializer
import com.zennetec.sdk.rest.deserializers.FavoritesModelDeserializer
import com.zennetec.sdk.rest.deserializers.FiltersModelDeserializer
import com.zennetec.sdk.rest.deserializers.HomepageSectionModelDeserializer
import com.zennetec.sdk.rest.deserializers.IconModelAdapterFactory
import com.zennetec.sdk.rest.deserializers.ItemSortingModelDeserializer
import com.zennetec.sdk.rest.deserializers.OperandDeserializer
import com.zennetec.sdk.rest.deserializers.ParamValueDeserializer
import com.zennetec.sdk.rest.deserializers.ParameterRenderTypeDeserializer
import com.zennetec.sdk.rest.deserializers.SGVDeserializer
import com.zennetec.sdk.rest.deserializers.ServerParamValueDeserializer
import com.zennetec.sdk.rest.deserializers.SignDeserializer
import com.zennetec.sdk.rest.deserializers.StatementDeserializer
import com.zennetec.sdk.rest.deserializers.TabModelDeserializer
import com.zennetec.sdk.rest.deserializers.TemplateModelDeserializer
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel
import com.zennetec.sdk.rest.models.application.report.documents.filters.FiltersModel
import com.zennetec.sdk.rest.models.application.report.documents.filters.ItemSorting
import com.zennetec.sdk.rest.models.application.report.documents.templates.CellsItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapDetails
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.RenderType
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.Operand
import com.zennetec.sdk.rest.models.application.report.params.policies.statements.Statement
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel
import com.zennetec.sdk.rest.models.clp.chart.ChartStyleConfiguration
import com.zennetec.sdk.rest.models.clp.chart.line.AxisValue
import com.zennetec.sdk.rest.models.clp.sections.AlpSectionModel
import com.zennetec.sdk.rest.models.dynamic_menu.TabModel
import com.zennetec.sdk.rest.models.general.signature.Sign
import com.zennetec.sdk.rest.models.sgv.cells.Cell
import com.zennetec.sdk.rest.models.sgv.views.SGVModel
import com.zennetec.sdk.rest.responces.ZonedDate
import com.zennetec.sdk.rest.serializers.ActionModelSerializer
import com.zennetec.sdk.rest.serializers.ActivityModelSerializer
import com.zennetec.sdk.rest.serializers.CellSerializer
import com.zennetec.sdk.rest.serializers.CellsItemSerializer
import com.zennetec.sdk.rest.serializers.HomepageSectionModelSerializer
import com.zennetec.sdk.rest.serializers.OperandSerializer
import com.zennetec.sdk.rest.serializers.ParamValueSerializer
import com.zennetec.sdk.rest.serializers.SGVSerializer
import com.zennetec.sdk.rest.serializers.SignSerializer
import com.zennetec.sdk.rest.serializers.StatementSerializer
import com.zennetec.sdk.rest.serializers.TabModelSerializer
import com.zennetec.sdk.rest.serializers.TemplateModelSerializer
import com.zennetec.sdk.rest.serializers.UTCDateTypeAdapter
import com.zennetec.sdk.rest.serializers.ZonedDateTypeAdapter
import com.zennetec.sdk.utils.ByteArrayToBase64TypeAdapter

import java.util.Date

/**
 * The only state is the finished Gson, so two providers hold separately built but identically
 * configured instances.
 */
class SdkGsonProvider {
    /**
     * Assigned exactly once in the init block and never reassigned, so a provider's configuration
     * cannot change after construction.
     */
    private val gson: Gson

    /**
     * Returns the stored instance instead of building a new one, so repeated calls cost nothing
     * and every caller shares the same adapter set.
     */
    fun provideGson(): Gson = gson

    /**
     * Runs during construction, before provideGson can be reached, so the field is always set when
     * it is read. A new adapter has to go into the chain before create(), because the built Gson
     * is not affected by later changes to a builder.
     */
    init {
        // registerTypeAdapter binds each adapter to the exact class given, so subclasses of these
        // models, and subclasses of Date, are not matched. Only the ByteArray entry uses
        // registerTypeHierarchyAdapter, which also matches subtypes. Gson checks later
        // registrations before earlier ones, so moving a line can change which entry wins when two
        // entries could handle the same type. When a class has one entry that only reads and
        // another that only writes, Gson passes the missing direction to the next matching entry.
        // For that reason the order within a pair, as with ParamValue, does not change the
        // outcome.
        gson = GsonBuilder()
            .registerTypeAdapterFactory(IconModelAdapterFactory())
            .registerTypeHierarchyAdapter(ByteArray::class.java, ByteArrayToBase64TypeAdapter())
            .registerTypeAdapter(ZonedDate::class.java, ZonedDateTypeAdapter())
            .registerTypeAdapter(Date::class.java, UTCDateTypeAdapter())
            .registerTypeAdapter(SGVModel::class.java, SGVDeserializer())
            .registerTypeAdapter(SGVModel::class.java, SGVSerializer())
            .registerTypeAdapter(Cell::class.java, CellDeserializer())
            .registerTypeAdapter(Cell::class.java, CellSerializer())
            .registerTypeAdapter(ActivityModel::class.java, ActivityModelDeserializer())
            .registerTypeAdapter(ActivityModel::class.java, ActivityModelSerializer())
            .registerTypeAdapter(TemplateModel::class.java, TemplateModelDeserializer())
            .registerTypeAdapter(TemplateModel::class.java, TemplateModelSerializer())
            .registerTypeAdapter(Statement::class.java, StatementDeserializer())
            .registerTypeAdapter(Statement::class.java, StatementSerializer())
            .registerTypeAdapter(Operand::class.java, OperandDeserializer())
            .registerTypeAdapter(Operand::class.java, OperandSerializer())
            .registerTypeAdapter(ActionModel::class.java, ActionModelDeserializer())
            .registerTypeAdapter(ActionModel::class.java, ActionModelSerializer())
            .registerTypeAdapter(AlpSectionModel::class.java, HomepageSectionModelDeserializer())
            .registerTypeAdapter(AlpSectionModel::class.java, HomepageSectionModelSerializer())
            .registerTypeAdapter(TabModel::class.java, TabModelDeserializer())
            .registerTypeAdapter(TabModel::class.java, TabModelSerializer())
            .registerTypeAdapter(ServerParamValue::class.java, ServerParamValueDeserializer())
            .registerTypeAdapter(Sign::class.java, SignDeserializer())
            .registerTypeAdapter(Sign::class.java, SignSerializer())
            .registerTypeAdapter(FavoriteModel::class.java, FavoritesModelDeserializer())
            .registerTypeAdapter(CellsItem::class.java, CellsItemDeserializer())
            .registerTypeAdapter(CellsItem::class.java, CellsItemSerializer())
            .registerTypeAdapter(ChartReportModel::class.java, ChartReportModelDeserializer())
            .registerTypeAdapter(AxisValue::class.java, AxisValueDeserializer())
            .registerTypeAdapter(ChartStyleConfiguration::class.java, ChartStyleConfigurationDeserializer())
            .registerTypeAdapter(FiltersModel::class.java, FiltersModelDeserializer())
            .registerTypeAdapter(ItemSorting::class.java, ItemSortingModelDeserializer())
            .registerTypeAdapter(Attributes::class.java, AttributesDeserializer())
            .registerTypeAdapter(CustomMapDetails::class.java, CustomMapDetailsDeserializer())
            .registerTypeAdapter(RenderType::class.java, ParameterRenderTypeDeserializer())
            .registerTypeAdapter(ParamValue::class.java, ParamValueSerializer())
            .registerTypeAdapter(ParamValue::class.java, ParamValueDeserializer())
            .registerTypeAdapter(ClientRefreshMobilePropertyEntity::class.java, ClientRefreshMobilePropertyEntityDeserializer())
            .create()
    }
}
