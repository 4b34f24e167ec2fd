/*
 * Holds one group of SGVItems with an id, a title, a JSON pagination context, an isLast flag and a
 * transient load state, for group-based pagination. Callers mark a load with setLoading and then
 * hand the fetched page to updatePaginationResult. That method moves the state to NORMAL or END,
 * appends the page's items when its context differs, and takes over the page's context and isLast.
 * The public methods that change the item list lock on the list itself, and getItems hands out a
 * copy with no nulls. windowSize sets how many restricted placeholder items stand in for an empty
 * page that is not the last.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates;

import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.parceler.ParcelConverter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;
import org.parceler.Parcels;

import com.google.gson.annotations.SerializedName;

/**
 * Cell group for consuming group under group-based pagination cell
 */
@Parcel
public class SGVGroup<I extends SGVItem> {
    /**
     * Key of the nested object inside the pagination context whose first entry
     * updatePaginationRowsPerItemStream rewrites.
     */
    final static private String ROWS_PER_ITEM_STREAM = "RowsPerItemStream";
    @SerializedName("Id")
    String id;
    @SerializedName("Title")
    String title;
    @SerializedName("PaginationContext")
    JsonElement paginationContext;
    @SerializedName("IsLast")
    boolean isLast = true;
    /**
     * Transient, so neither Gson nor the parcel carries it, and a restored group starts NORMAL.
     */
    transient GroupState state = GroupState.NORMAL;
    @SerializedName("Items")
    final List<I> items;
    /**
     * Number of restricted placeholders appended when a page that is not the last arrives with no
     * items; zero turns them off. Neither equals nor hashCode uses it.
     */
    private int windowSize;

    public SGVGroup() {
        items = new ArrayList<>();
    }

    @Override
    public SGVGroup<I> clone() {
        return new SGVGroup<>(this);
    }
    public SGVGroup(String id, String title, JsonElement paginationContext, boolean isLast, GroupState state, List<I> items, int windowSize) {
        this.id = id;
        this.title = title;
        this.paginationContext = paginationContext;
        this.isLast = isLast;
        // The given list is copied, so later changes to the caller's list do not reach the group;
        // a null list leaves the group empty.
        this.items = new ArrayList<>();
        if (items != null) {
            synchronized (this.items) {
                this.items.addAll(items);
            }
        }
        this.windowSize = windowSize;
        this.state = state;
    }

    /**
     * windowSize is copied, so a clone keeps adding restricted placeholders like the original.
     */
    protected SGVGroup(SGVGroup<I> other) {
        this.id = other.id;
        this.title = other.title;
        this.paginationContext = other.paginationContext;
        this.isLast = other.isLast;
        this.state = other.state;
        // getItems drops nulls, so the clone's list holds only the non-null items of the original.
        List<I> otherItems = other.getItems();
        this.items = new ArrayList<>(otherItems);
        this.windowSize = other.windowSize;
    }

    private List<I> getRestrictedItems() {
        List<I> restrictedItems = new ArrayList<>();
        // A single clone of the first item is marked restricted, and that same instance is added
        // windowSize times, so windowSize 3 gives three references to one object. The group must
        // already hold an item, because get(0) throws on an empty list.
        CellsItem restrictedItem = this.items.get(0).clone();
        restrictedItem.setRestrictedAccess(true);
        synchronized (items) {
            for (int i = 0; i < this.windowSize; i++) {
                restrictedItems.add((I) restrictedItem);
            }
        }
        return restrictedItems;
    }

    /**
     * Returns whether the state actually changed; updatePaginationResult uses this for its own
     * result.
     */
    private boolean setState(GroupState newState) {
        if (this.state != newState) {
            this.state = newState;
            return true;
        }
        return false;
    }

    public void addItems(List<I> newItems) {
        if (newItems == null || newItems.isEmpty()) return;
        synchronized (items) {
            items.addAll(newItems);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SGVGroup<?> group = (SGVGroup<?>) o;

        return (isLast == group.isLast) && Objects.equals(id, group.id) && Objects.equals(paginationContext, group.paginationContext) && Objects.equals(title, group.title) && Objects.equals(items, group.items) && (state == group.state);
    }

    protected SGVGroupType getGroupType() {
        return SGVGroupType.BASIC;
    }

    public String getId() {
        return id;
    }

    public List<I> getItems() {
        List<I> listContents;
        // Builds a new list under the lock and skips nulls, so the caller gets a snapshot that is
        // separate from the group's list.
        synchronized (items) {
            listContents = new ArrayList<>();
            for (I item : items) {
                if (item != null) {
                    listContents.add(item);
                }
            }
        }
        return listContents;
    }

    public JsonElement getPaginationContext() {
        return paginationContext;
    }

    public String getPaginationContextString() {
        if (paginationContext == null) {
            return null;
        }
        // Html.fromHtml turns the JSON text into plain text, so any HTML entities in it are
        // decoded before the string is compared or checked for emptiness.
        return Html.fromHtml(paginationContext.toString()).toString();
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns true if any item of this group is a default item
     */
    public boolean hasDefault() {
        synchronized (items) {
            for (I item : items) {
                if (item.isDefault()) return true;
            }
            return false;
        }
    }

    @Override
    public int hashCode() {
        synchronized (items) {
            return Objects.hash(id, paginationContext, title, isLast, items, state);
        }
    }

    public void insertItemsAt(int index, Collection<I> items) {
        synchronized (this.items) {
            this.items.addAll(index, items);
        }
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public boolean isLast() {
        return isLast;
    }

    public boolean isLoadable() {
        // More can be loaded only when the group is not last and has a non-empty pagination
        // context. resetState clears isLast, so a group that has a context becomes loadable again.
        return !isLast && !TextUtils.isEmpty(getPaginationContextString());
    }

    public boolean isLoading() {
        return state == GroupState.LOADING;
    }

    public boolean removeItem(String id) {
        if (id == null) return false;
        synchronized (items) {
            for (int i = 0; i < items.size(); i++) {
                I currentItem = items.get(i);
                // Only the first item with a matching id is removed, and any later duplicates
                // stay.
                if (currentItem != null && TextUtils.equals(currentItem.getId(), id)) {
                    items.remove(i);
                    return true;
                }
            }
        }
        return false;
    }

    public void removeItemsAfterIndexInclusive(int index) {
        // The size is checked under the same lock as the clear.
        synchronized (items) {
            // An index at or past the size leaves the list unchanged; with five items and index 2,
            // items 0 and 1 remain.
            if (index < items.size()) {
                items.subList(index, items.size()).clear();
            }
        }
    }

    /**
     * Updates the item if given id is found in the group. Otherwise, append the item to the end of group
     */
    public boolean replaceOrAddItem(I input) {
        if (input == null) return false;
        synchronized (items) {
            // Every item with the input's id is replaced, not just the first, and with no match
            // the input is appended. Any non-null input returns true.
            boolean foundItemToReplace = items.stream().anyMatch(it -> it != null && TextUtils.equals(it.getId(), input.getId()));
            if (foundItemToReplace) {
                items.replaceAll(it -> it != null && TextUtils.equals(it.getId(), input.getId()) ? input : it);
            } else {
                items.add(input);
            }
        }
        return true;
    }

    public void resetState() {
        this.state = GroupState.NORMAL;
        this.isLast = false;
    }

    public void setGroupIsLast(boolean isLast) {
        this.isLast = isLast;
    }

    public boolean setLoading() {
        // Only NORMAL moves to LOADING; a group that is LOADING or END stays as it is, and false
        // is returned.
        if (this.state == GroupState.NORMAL) {
            this.state = GroupState.LOADING;
            return true;
        }
        return false;
    }

    public void setPaginationWindowSize(int windowSize) {
        this.windowSize = windowSize;
    }

    public void setStateNormal() {
        this.state = GroupState.NORMAL;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void updateItems(List<I> newItems) {
        synchronized (this.items) {
            // newItems must not be null, because addAll throws on it. Nulls inside it are kept in
            // the list but hidden by getItems.
            this.items.clear();
            this.items.addAll(newItems);
        }
    }

    public boolean updatePaginationResult(SGVGroup<I> pagedResults) {
        // An ended group ignores further pages. With a null page, a LOADING group goes back to
        // NORMAL and reports a change, while any other state reports none.
        if (state == GroupState.END) return false;
        if (pagedResults == null) {
            if (state == GroupState.LOADING) {
                state = GroupState.NORMAL;
                return true;
            }
            return false;
        }

        // The new state depends on isLast of the arriving page, so a group reaches END with the
        // page that sets isLast.
        boolean hasStateChanged = setState(pagedResults.isLast ? GroupState.END : GroupState.NORMAL);
        // only append new items if the pagination context is different
        if (!TextUtils.equals(getPaginationContextString(), pagedResults.getPaginationContextString())) {
            // Example: with windowSize 5, a page that is not last, has no items and has a new
            // context adds five restricted placeholders. A last page or a page with items adds its
            // own items instead.
            if (!pagedResults.isLast && pagedResults.getItems().isEmpty() && this.windowSize > 0) {
                addItems(getRestrictedItems());
            } else {
                addItems(pagedResults.getItems());
            }
            // a new page always counts as a change
            hasStateChanged = true;
        }
        // The page's context and isLast are taken over even when its context equals the current
        // one.
        this.paginationContext = pagedResults.getPaginationContext();
        this.isLast = pagedResults.isLast;

        return hasStateChanged;
    }

    public void updatePaginationRowsPerItemStream(int rowPerItemStream) {
        // Expects the context to be a JSON object holding a RowsPerItemStream object with at least
        // one key. For {"RowsPerItemStream":{"K":10}} and 25, the value of K becomes 25 and any
        // other keys are left untouched.
        JsonObject paginationObject = paginationContext.getAsJsonObject().getAsJsonObject(ROWS_PER_ITEM_STREAM);
        String key = paginationObject.keySet().toArray()[0].toString();
        paginationObject.addProperty(key, rowPerItemStream);
    }

    public enum GroupState {
        NORMAL,
        END,
        LOADING
    }

    public static class ItemListConverter implements ParcelConverter<List<SGVItem>> {
        @Override
        public void toParcel(List<SGVItem> input, android.os.Parcel parcel) {
            if (input == null) {
                // -1 marks a null list, so fromParcel can return null rather than an empty list.
                parcel.writeInt(-1);
            } else {
                List<SGVItem> listContents;
                synchronized (input) {
                    // The list is copied under its own lock, so the size written matches the items
                    // written even if the group changes at the same time.
                    listContents = new ArrayList<>(input);
                }
                parcel.writeInt(listContents.size());
                for (SGVItem item : listContents) {
                    // Each item's type name is written before the item, so fromParcel can choose
                    // the class loader for the wrapped item.
                    parcel.writeString(item.getItemType().name());
                    parcel.writeParcelable(Parcels.wrap(item), 0);
                }
            }
        }

        @Override
        public List<SGVItem> fromParcel(android.os.Parcel parcel) {
            int size = parcel.readInt();
            if (size == -1) {
                return null;
            } else {
                List<SGVItem> listResult = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    SGVItemType type = SGVItemType.valueOf(parcel.readString());
                    Parcelable parcelable = parcel.readParcelable(type.getClassOf().getClassLoader());
                    Object item = Parcels.unwrap(parcelable);
                    listResult.add((SGVItem) item);
                }
                return listResult;
            }
        }
    }
}
