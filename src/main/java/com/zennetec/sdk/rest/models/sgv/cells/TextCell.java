/*
 * Models a text cell that Gson fills from JSON keys such as "Value" and "Theme". The Parceler
 * annotation lets the companion wrapper copy its fields into a Parcel. Beside the text it carries
 * display flags, an optional icon and theme, a click counter, and an observable fulfilled flag
 * that starts as true. setTheme(Map) rewrites theme colors through a lookup table. Equality covers
 * the base cell plus value, icon, theme and show-more label only.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zennetec.sdk.rest.models.general.IconModel;
import com.zennetec.sdk.rest.models.sgv.SGVTheme;

import java.util.Map;
import java.util.Objects;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class TextCell extends Cell implements TextValueCell, ConditionCell {

    @SerializedName("DBValue") String dbValue;
    @SerializedName("IsHtml") boolean isHtml;
    @SerializedName("Value") String value;
    @SerializedName("Icon") IconModel icon;
    @SerializedName("Theme") SGVTheme theme;
    @SerializedName("ShowMoreLabel") String showMoreLabel;

    int clickCount;
    public boolean isExpanded = false;

    /**
     * transient keeps this out of Gson, and the Parcelable wrapper does not write it either. A
     * cell rebuilt from a parcel therefore starts again at true through this initializer.
     */
    private transient MutableLiveData<Boolean> isFulfilledLiveData = new MutableLiveData<>(true);

    @Override
    public CharSequence getText(Context context) {
        // A null value becomes an empty string, so callers never receive null here.
        return value != null ? value : "";
    }

    public boolean getIsHtml() {
        return isHtml;
    }

    public String getValue() {
        return value;
    }

    public IconModel getIcon() {
        return icon;
    }

    public SGVTheme getTheme() {
        return theme;
    }

    public String getShowMoreLabel(){
        return showMoreLabel;
    }

    @Override
    public CellType getType() {
        return CellType.TEXT;
    }

    public int getClickCount() {
        return clickCount;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    @Override
    public LiveData<Boolean> getIsFulfilledLiveData() {
        return isFulfilledLiveData;
    }

    @Override
    public void setFulfilled(boolean isFulfilled) {
        // MutableLiveData.setValue must run on the main thread; observers of
        // getIsFulfilledLiveData then receive the new value.
        isFulfilledLiveData.setValue(isFulfilled);
    }

    @Override
    public boolean isEmpty() {
        // True for both a null value and an empty string.
        return TextUtils.isEmpty(value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        TextCell textCell = (TextCell) o;
        // dbValue, isHtml, clickCount and isExpanded are not compared, so two cells that differ
        // only in those count as equal. hashCode uses the same fields so it stays consistent with
        // equals.
        return
                Objects.equals(value, textCell.value) &&
                Objects.equals(this.icon, textCell.icon) &&
                Objects.equals(this.theme, textCell.theme) &&
                Objects.equals(this.showMoreLabel, textCell.showMoreLabel);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), value, icon, theme, showMoreLabel);
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Each theme color whose current string is a key in the map is replaced by the mapped value.
     * For example, a background of "accent" with the map {"accent" -> "#00AA00"} becomes
     * "#00AA00", while colors absent from the map stay unchanged. The theme object is changed in
     * place, and nothing happens when either the theme or the map is null.
     */
    public void setTheme(Map<String, String> doodleThemeMap) {
        if (this.theme != null && doodleThemeMap != null) {
            if(doodleThemeMap.containsKey(this.theme.getBackgroundColor())){
                this.theme.setBackgroundColor(doodleThemeMap.get(this.theme.getBackgroundColor()));
            }
            if(doodleThemeMap.containsKey(this.theme.getTextColor())){
                this.theme.setTextColor(doodleThemeMap.get(this.theme.getTextColor()));
            }
            if(doodleThemeMap.containsKey(this.theme.getBorderColor())){
                this.theme.setBorderColor(doodleThemeMap.get(this.theme.getBorderColor()));
            }
        }
    }
}
