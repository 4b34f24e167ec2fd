/*
 * Holds the views of a pin keypad table, each passed to the constructor and stored once in a final
 * field. There are no bindable variables, so a subclass only supplies the views and the observer
 * count.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Views of the pin keyboard table: the digit keys 1 to 9 in three rows, then a last row with
 * key 0 and the backspace key. It has no variables.
 */
public abstract class TableFormBindingBase extends ViewDataBinding {
    /**
     * The backspace key is an ImageView, not a TextView like the digit keys.
     */
    @NonNull
    public final ImageView backspace;
    @NonNull
    public final Space spacer;
    @NonNull
    public final TableRow firstRow;
    @NonNull
    public final TableRow lastRow;
    @NonNull
    public final TextView key0;
    @NonNull
    public final TextView key1;
    @NonNull
    public final TextView key2;
    @NonNull
    public final TextView key3;
    @NonNull
    public final TextView key4;
    @NonNull
    public final TextView key5;
    @NonNull
    public final TextView key6;
    @NonNull
    public final TextView key7;
    @NonNull
    public final TextView key8;
    @NonNull
    public final TextView key9;
    @NonNull
    public final TableLayout tableLayout;
    @NonNull
    public final TableRow secondRow;
    @NonNull
    public final TableRow thirdRow;

    /**
     * Arguments are positional and several share the TextView type, so swapping two keys compiles
     * but binds the wrong digit. key0 comes before key1 to key9, and the rows are passed as
     * firstRow and lastRow, then secondRow and thirdRow after the table.
     */
    protected TableFormBindingBase(Object bindingComponent, View root, int localFieldCount,
            ImageView backspace, Space spacer, TableRow firstRow, TableRow lastRow, TextView key0,
            TextView key1, TextView key2, TextView key3, TextView key4, TextView key5,
            TextView key6, TextView key7, TextView key8, TextView key9, TableLayout tableLayout,
            TableRow secondRow, TableRow thirdRow) {
        super(bindingComponent, root, localFieldCount);
        this.backspace = backspace;
        this.spacer = spacer;
        this.firstRow = firstRow;
        this.lastRow = lastRow;
        this.key0 = key0;
        this.key1 = key1;
        this.key2 = key2;
        this.key3 = key3;
        this.key4 = key4;
        this.key5 = key5;
        this.key6 = key6;
        this.key7 = key7;
        this.key8 = key8;
        this.key9 = key9;
        this.tableLayout = tableLayout;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
    }
}
