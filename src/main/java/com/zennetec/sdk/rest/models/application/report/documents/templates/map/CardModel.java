/*
 * Turns one list item into the display values of a map card. The item's cells are indexed by ID,
 * and the view mappings choose which cells supply the title, subtitle, info and tag. The tag
 * cell's style supplies the tag colours, with caller-given colours as fallbacks. The resulting
 * card is immutable and read through getters.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.map;

import android.content.Context;
import android.util.ArrayMap;

import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;
import com.zennetec.sdk.rest.models.sgv.cells.TextValueCell;

import java.util.List;
import java.util.Map;

import app.upload2.ViewUtils;

public class CardModel {

    private final String title;
    private final String info;
    private final String subTitle;
    private final String tag;
    private final int tagBackgroundColor;
    private final int tagTextColor;
    private final boolean isDefault;
    private final boolean isModifiedOffline;
    private final boolean isZombie;

    /**
     * The argument order differs from the field order: text colour comes before background colour,
     * and isZombie comes before isModifiedOffline.
     */
    public CardModel(String title, String subTitle, String info, String tag, int tagTextColor, int tagBackgroundColor,  boolean isDefault, boolean isZombie, boolean isModifiedOffline) {
        this.title = title;
        this.subTitle = subTitle;
        this.info = info;
        this.tag = tag;
        this.tagTextColor = tagTextColor;
        this.tagBackgroundColor = tagBackgroundColor;
        this.isDefault = isDefault;
        this.isZombie = isZombie;
        this.isModifiedOffline = isModifiedOffline;
    }

    /**
     * A mapping ID that matches no cell yields an empty string, not null. Example: with no tag
     * cell the tag is empty, and both colours are the supplied defaults.
     */
    public static CardModel from(ListTemplateItem listTemplateItem, MapTemplateModel.ViewMappings viewMappings, Context context, int defaultTextColor, int defaultBackgroundColor) {
        // If two cells share an ID, the later one in the list wins. ArrayMap accepts a null key,
        // so a null mapping ID finds a cell whose ID is null.
        Map<String, Cell> cells = new ArrayMap<>();
        List<Cell> cellList = listTemplateItem.getCells();
        for (Cell cell : cellList) {
            cells.put(cell.getId(), cell);
        }

        String title = toString(cells.get(viewMappings.getTitleCellID()), context);
        String subTitle = toString(cells.get(viewMappings.getSubTitleCellID()), context);
        String info = toString(cells.get(viewMappings.getInfoCellID()), context);

        Cell tagCell = cells.get(viewMappings.getTagCellID());
        String tag = toString(tagCell, context);
        // The background colour is taken from the style of any kind of tag cell. The font colour
        // below is taken only when the tag cell is a TextValueCell. When there is no style,
        // parseColor receives null along with the default.
        int mapCustomBgColor = ViewUtils.parseColor(tagCell != null && tagCell.getStyle() != null ? tagCell.getStyle().getBackgroundColor() : null, defaultBackgroundColor);
        int mapCustomFontColor = defaultTextColor;
        if (tagCell instanceof TextValueCell) {
            mapCustomFontColor = ViewUtils.parseColor(tagCell.getStyle() != null ? tagCell.getStyle().getFontColor() : null, defaultTextColor);
        }
        boolean isDefault = listTemplateItem.isDefault();
        return new CardModel(title, subTitle, info, tag, mapCustomFontColor, mapCustomBgColor, isDefault, listTemplateItem.isZombie(), listTemplateItem.isModifiedOffline());
    }

    /**
     * Only a TextValueCell yields text; a null cell or any other cell type gives an empty string,
     * so missing or non-text cells show as blank.
     */
    private static String toString(Cell cell, Context context) {
        if (cell instanceof TextValueCell) {
            return ((TextValueCell) cell).getText(context).toString();
        }
        return "";
    }

    public String getInfo() {
        return info;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTag() {
        return tag;
    }

    public int getTagBackgroundColor() {
        return tagBackgroundColor;
    }

    public int getTagTextColor() {
        return tagTextColor;
    }

    public String getTitle() {
        return title;
    }

    public boolean isModifiedOffline() {
        return isModifiedOffline;
    }

    public boolean isZombie() {
        return isZombie;
    }
}
