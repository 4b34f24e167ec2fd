/*
 * Gson-read model for a rating cell; CellType maps both the SpannableRating and SelectRating types
 * to this class. The icons, span count, descriptions and field ids are fixed by the server.
 * lastSelectedRating is the one field with a setter and carries the user's pick. isEmpty, equals
 * and hashCode all depend on it, so a selection changes how the cell compares and hashes.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.general.IconModel;

import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;

/**
 * A rating cell (spannable or select-one, by its type): the icons shown for selected and
 * unselected positions, the number of positions, the selected rating (1-based, 0 for none) and
 * the fields a rating is written to.
 */
@Parcel
public class RatingCell extends Cell {

    @SerializedName("HighlightedIcons")
    List<IconModel> highlightedIcons;
    @SerializedName("UnhighlightedIcons")
    List<IconModel> unhighlightedIcons;
    /**
     * Being an int, it reads as 0 when the JSON omits it.
     */
    @SerializedName("RatingSpanCount")
    int ratingSpanCount;
    /**
     * Also reads as 0 when absent, which isEmpty treats as no selection.
     */
    @SerializedName("LastSelectedRating")
    int lastSelectedRating;
    @SerializedName("AllowRatingDeselection")
    boolean allowRatingDeselection;
    /**
     * The description lists are stored as given; nothing here checks their length against
     * ratingSpanCount.
     */
    @SerializedName("ContentDescriptions")
    List<String> contentDescriptions;
    @SerializedName("AnalyticDescriptions")
    List<String> analyticDescriptions;
    @SerializedName("RatingValueVariable")
    String ratingValueVariable;
    @SerializedName("RatingFieldId")
    String ratingFieldId;
    @SerializedName("ListItemIdFieldId")
    String listItemIdFieldId;
    @SerializedName("ValueFieldId")
    String valueFieldId;
    @SerializedName("ButtonId")
    String buttonId;

    public List<IconModel> getHighlightedIcons() {
        return highlightedIcons;
    }

    public List<IconModel> getUnhighlightedIcons() {
        return unhighlightedIcons;
    }

    public int getRatingSpanCount() {
        return ratingSpanCount;
    }

    public int getLastSelectedRating() {
        return lastSelectedRating;
    }

    /**
     * Takes any int without a range check; passing 0 or a negative value turns the cell back to
     * empty.
     */
    public void setLastSelectedRating(int lastSelectedRating) {
        this.lastSelectedRating = lastSelectedRating;
    }

    public boolean getAllowRatingDeselection() {
        return allowRatingDeselection;
    }

    public List<String> getContentDescriptions() {
        return contentDescriptions;
    }

    public List<String> getAnalyticDescriptions() {
        return analyticDescriptions;
    }

    public String getRatingValueVariable() {
        return ratingValueVariable;
    }

    public String getRatingFieldId() {
        return ratingFieldId;
    }

    public String getListItemIdFieldId() {
        return listItemIdFieldId;
    }

    public String getButtonId() {
        return buttonId;
    }

    public String getValueFieldId() {
        return valueFieldId;
    }

    /**
     * Empty while no rating is selected.
     */
    @Override
    public boolean isEmpty() {
        // Uses <= 0 so negative values also count as no selection: 3 is not empty, while 0 and -1
        // are.
        return lastSelectedRating <= 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // The base Cell's equality must hold before any rating field is compared.
        if (!super.equals(o)) return false;
        RatingCell that = (RatingCell) o;
        // The lists compare element by element, and the selected rating is part of the match.
        // Changing the selection therefore changes equality, so do not change a cell while it is
        // held in a hash-based collection.
        return ratingSpanCount == that.ratingSpanCount
                && lastSelectedRating == that.lastSelectedRating
                && allowRatingDeselection == that.allowRatingDeselection
                && Objects.equals(highlightedIcons, that.highlightedIcons)
                && Objects.equals(unhighlightedIcons, that.unhighlightedIcons)
                && Objects.equals(contentDescriptions, that.contentDescriptions)
                && Objects.equals(analyticDescriptions, that.analyticDescriptions)
                && Objects.equals(ratingValueVariable, that.ratingValueVariable)
                && Objects.equals(ratingFieldId, that.ratingFieldId)
                && Objects.equals(listItemIdFieldId, that.listItemIdFieldId)
                && Objects.equals(valueFieldId, that.valueFieldId)
                && Objects.equals(buttonId, that.buttonId);
    }

    @Override
    public int hashCode() {
        // Hashes the base Cell's hash plus every field equals compares, so equal cells get equal
        // hashes.
        return Objects.hash(super.hashCode(), highlightedIcons, unhighlightedIcons, ratingSpanCount,
                lastSelectedRating, allowRatingDeselection, contentDescriptions, analyticDescriptions,
                ratingValueVariable, ratingFieldId, listItemIdFieldId, valueFieldId, buttonId);
    }
}
