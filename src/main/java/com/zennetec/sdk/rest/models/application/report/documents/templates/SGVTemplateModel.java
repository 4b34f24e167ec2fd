/*
 * Holds a template's item views and its groups of items. It offers lookups by group and item id,
 * item counting, merging of search-result groups, per-group sorting and applying single refreshed
 * items. Most methods go through getGroups, which treats a null groups list as empty, while
 * isEmpty and mergeItems read the field itself. The nested converters let Parceler write the
 * groups and item views. equals and hashCode add itemViews and groups to the base class
 * comparison.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates;

import android.text.TextUtils;

import com.zennetec.sdk.rest.models.application.report.documents.templates.form.FormScreenTemplateModel;
import com.zennetec.sdk.rest.models.sgv.ItemView;

import app.logging.Logger2;

import org.parceler.ParcelConverter;

import org.parceler.converter.ArrayListParcelConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;
import org.parceler.Parcels;

import com.google.gson.annotations.SerializedName;

@Parcel
public class SGVTemplateModel<G extends SGVGroup<I>, I extends SGVItem> extends BaseTemplateModel {

    /**
     * Contains all the ItemViews of the SGV template
     */
    @SerializedName("ItemViews")
    public List<ItemView> itemViews;

    /**
     * Contains all the Groups of the SGV template
     */
    @SerializedName("Groups")
    public List<G> groups;

    public SGVTemplateModel() {
        super();
    }

    protected SGVTemplateModel(final BaseTemplateModel model) {
        super(model);
    }

    /**
     * Flattens every group's items into a new list, group by group in list order; the list is new,
     * but the items are the groups' own objects.
     */
    public List<I> getItems() {
        final List<I> allItems = new ArrayList<>();

        for (SGVGroup<I> group : getGroups()) {
            allItems.addAll(group.getItems());
        }

        return allItems;
    }

    /**
     * A null groupId means all items. An empty or unknown id gives an empty list, because
     * findGroup returns null for those. Example: with groups of 2 and 3 items, getItems(null)
     * returns 5 items and getItems("") returns none.
     */
    public List<I> getItems(final String groupId) {
        if (groupId == null) {
            return getItems();
        }

        final List<I> allItems = new ArrayList<>();
        final G group = findGroup(groupId);

        if (group != null) {
            allItems.addAll(group.getItems());
        }

        return allItems;
    }

    /**
     * Returns the embedded form screen of the first item whose id equals itemId, searched in the
     * chosen group, or in all groups when groupId is null. It passes this template's title and
     * embedded document metadata, and returns null when no item matches.
     */
    public FormScreenTemplateModel findFormScreenTemplateModel(final String groupId, final String itemId) {
        for (final I item : getItems(groupId)) {
            if (TextUtils.equals(item.getId(), itemId)) {
                return item.getEmbeddedFormScreen(title, embeddedTemplateDocumentMetadata);
            }
        }

        return null;
    }

    /**
     * Returns the first non-null group whose id equals groupdId, or null for a null or empty id or
     * when nothing matches.
     */
    public G findGroup(String groupdId) {
        if (TextUtils.isEmpty(groupdId)) {
            return null;
        }

        for (G group : getGroups()) {
            if (group != null && TextUtils.equals(group.getId(), groupdId)) {
                return group;
            }
        }

        return null;
    }

    /**
     * Searches all items of all groups in group order, so the first match wins if ids repeat.
     */
    public I findItem(String itemId) {
        if (TextUtils.isEmpty(itemId)) {
            return null;
        }
        for (I item : getItems()) {
            if (item != null && TextUtils.equals(item.getId(), itemId)) {
                return item;
            }
        }
        return null;
    }

    /**
     * A null groups field yields a new empty list on each call, so adding to that list does not
     * change the model.
     */
    public List<G> getGroups() {
        return this.groups == null ? new ArrayList<>() : this.groups;
    }

    public List<ItemView> getItemViews() {
        return itemViews;
    }

    /**
     * Sums the item counts of all groups; the result is 0 when groups is null or empty.
     */
    public int getItemsSize() {
        int count = 0;
        for (SGVGroup<I> group : getGroups()) {
            count += group.getItems().size();
        }
        return count;
    }

    @Override
    public boolean isEmpty() {
        // Example: two groups with no items give true, since getItemsSize is 0.
        return groups == null || groups.isEmpty() || getItemsSize() == 0;
    }

    /**
     * A result group whose id matches a local group has its items added to that group. One with an
     * empty id is folded into the only local group when there is exactly one, and any other result
     * group is appended whole. Example: with locals A and B, results A (2 items) and "" (1 item)
     * give A two more items and add a third group, because with two locals the empty id cannot be
     * folded.
     */
    public void mergeItems(final List<G> searchResultGroups) {
        searchResultGroups.forEach(searchResultGroup -> {
            final G localGroup = findGroup(searchResultGroup.id);

            if (localGroup != null) {
                localGroup.addItems(searchResultGroup.items);
            } else {
                if (searchResultGroup.id.isEmpty() && groups.size() == 1) {
                    this.groups.get(0).addItems(searchResultGroup.items);
                } else {
                    this.groups.add(searchResultGroup);
                }
            }
        });
    }

    /**
     * A ClassCastException from the group is logged and reported as false instead of propagating.
     */
    public boolean replaceOrAddItem(final G group, final I item) {
        boolean wasItemReplaced;

        try {
            wasItemReplaced = group.replaceOrAddItem(item);
        } catch (final ClassCastException e) {
            wasItemReplaced = false;
            Logger2.logException(e, "Failed to update refreshed item. Wrong type.");
        }

        return wasItemReplaced;
    }

    /**
     * Sorts the items of each group by ordinal, in place; the groups keep their order.
     * Subtraction compares by ordinal, for example 3 - 7 = -4 puts ordinal 3 first.
     */
    public void sort() {
        for (final G group : getGroups()) {
            final List<I> items = group.getItems();
            Collections.sort(
                items,
                (s1, s2) -> s1.getOrdinal() - s2.getOrdinal()
            );
            // Hands the sorted list back to the group.
            group.updateItems(items);
        }
    }

    /**
     * Applies one refreshed item to the first group whose id matches its group id, removing the
     * item when it is flagged as removed and otherwise replacing or adding it. Returns false for a
     * null refresh, an empty group id or no matching group, and otherwise the group's own result.
     */
    public boolean updateItem(final RefreshedItem refreshedItem) {
        boolean wasItemUpdated = false;

        if (refreshedItem != null && !TextUtils.isEmpty(refreshedItem.getGroupId())) {
            for (final G group : getGroups()) {
                if (TextUtils.equals(group.getId(), refreshedItem.getGroupId())) {
                    if (refreshedItem.isRemoved()) {
                        wasItemUpdated = group.removeItem(refreshedItem.getItemId());
                    } else {
                        wasItemUpdated = replaceOrAddItem(group, (I) refreshedItem.getItem());
                    }
                    break;
                }
            }
        }

        return wasItemUpdated;
    }

    /**
     * Writes a count, -1 for null, then for each group its SGVGroupType name and its Parcels
     * wrapper. fromParcel reads the name first to find the group class whose class loader reads
     * the wrapper, and an unknown name makes valueOf throw IllegalArgumentException.
     */
    public static class GroupListConverter<G extends SGVGroup> implements ParcelConverter<List<G>> {
        @SuppressWarnings("unchecked")
        @Override
        public List<G> fromParcel(final android.os.Parcel parcel) {
            final List<G> groups;
            final int numberOfItems = parcel.readInt();
            if (numberOfItems == -1) {
                groups = null;
            } else {
                groups = new ArrayList<>(numberOfItems);
                for (int i = 0; i < numberOfItems; i++) {
                    final String typeName = parcel.readString();
                    final SGVGroupType type = SGVGroupType.valueOf(typeName);
                    final Class<?> cls = type.getClassOf();
                    final G group = Parcels.unwrap(parcel.readParcelable(cls.getClassLoader()));
                    groups.add(group);
                }
            }
            return groups;
        }

        @Override
        public void toParcel(final List<G> groups, final android.os.Parcel parcel) {
            if (groups == null) {
                parcel.writeInt(-1);
            } else {
                final int numberOfItems = groups.size();
                parcel.writeInt(numberOfItems);
                for (final G group : groups) {
                    parcel.writeString(group.getGroupType().name());
                    parcel.writeParcelable(Parcels.wrap(group), 0);
                }
            }
        }
    }

    /**
     * Each ItemView is wrapped with Parcels and read back with ItemView's class loader; the list
     * framing comes from ArrayListParcelConverter.
     */
    public static class ItemViewListConverter extends ArrayListParcelConverter<ItemView> {
        @Override
        public ItemView itemFromParcel(final android.os.Parcel parcel) {
            return Parcels.unwrap(parcel.readParcelable(ItemView.class.getClassLoader()));
        }

        @Override
        public void itemToParcel(ItemView input, final android.os.Parcel parcel) {
            parcel.writeParcelable(Parcels.wrap(input), 0);
        }
    }

    /**
     * Equal only for the exact same class with equal base fields, itemViews and groups; hashCode
     * hashes the same fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SGVTemplateModel<?, ?> that = (SGVTemplateModel<?, ?>) o;
        return Objects.equals(itemViews, that.itemViews) && Objects.equals(groups, that.groups);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), itemViews, groups);
    }
}
