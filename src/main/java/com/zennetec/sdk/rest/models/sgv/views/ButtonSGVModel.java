/*
 * Models a button cell from JSON on top of TextSGVModel's text fields, adding alignment, a context
 * menu, a disabled flag and a render type. The render type decides whether the cell reports itself
 * as a plain button or a select-one control. Equality and hashing extend the parent's with the
 * button's own state.
 */
package com.zennetec.sdk.rest.models.sgv.views;


import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.sgv.ContextMenuSGV;
import com.zennetec.sdk.rest.models.sgv.ContextMenuSGVModel;

import java.util.Objects;

import org.parceler.Parcel;

@Parcel
public class ButtonSGVModel extends TextSGVModel implements CellSGV, ContextMenuSGV
{
    /**
     * The same string as the JSON key of renderType.
     */
    public static final String KEY_RENDER_TYPE = "RenderType";

    @SerializedName( "Alignment" )
    String alignment;

    @SerializedName( "ContextMenu" )
    ContextMenuSGVModel contextMenu;

    @SerializedName( "IsDisabled" )
    boolean isDisabled = false;

    @SerializedName( "RenderType" )
    String renderType;

    @Override
    public boolean equals( Object o )
    {
        if ( this == o )
        {
            return true;
        }
        // Comparing getClass means an instance of a subclass never equals a plain ButtonSGVModel.
        if ( o == null || getClass() != o.getClass() )
        {
            return false;
        }
        if ( !super.equals( o ) )
        {
            return false;
        }
        ButtonSGVModel that = (ButtonSGVModel) o;
        return isDisabled == that.isDisabled && Objects.equals( contextMenu, that.contextMenu ) && Objects.equals( renderType, that.renderType );
    }

    public ContextMenuSGVModel getContextMenu()
    {
        return contextMenu;
    }

    @Override
    public ContextMenuSGVModel getContextMenuSGVModel()
    {
        return contextMenu;
    }

    /**
     * Parses the alignment field, which is separate from the textAlignment used by
     * getTextAlignment.
     */
    public TextAlignment getSelectOneIconAlignment()
    {
        return TextAlignment.parse( alignment );
    }

    @Override
    public TextAlignment getTextAlignment()
    {
        // Returns null when no text alignment was set, and defers to the parent only when one was.
        return textAlignment == null ? null : super.getTextAlignment();
    }

    @Override
    public SGVType getType()
    {
        // A renderType equal to SGVType.SELECT_ONE.getName() gives SELECT_ONE. Any other value,
        // null included, gives BUTTON.
        return renderType != null && renderType.equals( SGVType.SELECT_ONE.getName() ) ? SGVType.SELECT_ONE : SGVType.BUTTON;
    }

    @Override
    public int hashCode()
    {
        return Objects.hash( super.hashCode(), contextMenu, isDisabled, renderType );
    }

    public boolean isDisabled()
    {
        return isDisabled;
    }
}
