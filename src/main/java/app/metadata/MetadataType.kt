/*
 * Names the top-level keys under which MetadataRepository stores each kind of element. These
 * values are exact, case-sensitive map keys and often differ from the constant names.
 */
package app.metadata

enum class MetadataType(val value: String) {
    BUTTON("Buttons"),
    DATA_ITEM("DataItems"),
    EMPTY_STATE("EmptyStates"),
    ITEM_STREAM("ItemStreams"),
    ITEM_VIEW("ItemViews"),
    ITEM_CONFIG("ItemConfigs"),
    SECTIONS("Sections"),
    TEMPLATE("Templates"),
    ICONS("Icons"),
    RECORD("Record"),
    BUTTON_INSTANCE("ButtonInstances"),
    ACTION_ITEM("ActionItems"),
    PROPERTIES("UserClientProperties"),
    TABLE_SCHEMA("Tables"),
    LOCALIZATION("Localizations"),
    UI_STYLE("UIStyles"),
    UI_POLICY("UIPolicies"),
    LOCATION_TRACKING("LocationTracking")
}
