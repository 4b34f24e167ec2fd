package app.plugins;

/**
 * The data-access type of MetadataDatabase's MetadataTable, as its Room implementation lists it
 * among the types that need converters; no query on it is called in the tree.
 */
public abstract class CustomMapItemClickListener {
}
