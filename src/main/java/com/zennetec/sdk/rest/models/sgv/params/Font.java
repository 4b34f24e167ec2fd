/*
 * Holds font settings that Gson fills from JSON and that travel through Parcels via
 * Font$$Parcelable. Equality covers all four fields, and the Style enum turns the raw style string
 * into a constant on demand.
 */
package com.zennetec.sdk.rest.models.sgv.params;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.parceler.Parcel;

@Parcel
public class Font
{
    @SerializedName( "MinSize" )
    float minSize;

    @SerializedName( "Name" )
    String name;

    @SerializedName( "Size" )
    float size;

    /**
     * The JSON key is Weight, but the value is kept as a raw string and is only interpreted when
     * getStyle calls Style.parse.
     */
    @SerializedName( "Weight" )
    String style;

    @Override
    public boolean equals( Object o )
    {
        if ( this == o )
        {
            return true;
        }
        if ( !( o instanceof Font ) )
        {
            return false;
        }
        Font font = (Font) o;
        // Float.compare makes NaN equal to NaN and treats 0.0 and -0.0 as different, which agrees
        // with the boxed Float values hashed in hashCode.
        return Float.compare( font.size, size ) == 0 && Float.compare( font.minSize, minSize ) == 0 && Objects.equals( style, font.style ) && Objects.equals( name, font.name );
    }

    public float getMinSize()
    {
        return minSize;
    }

    public String getName()
    {
        return name;
    }

    public float getSize()
    {
        return size;
    }

    public Style getStyle()
    {
        return Style.parse( style );
    }

    @Override
    public int hashCode()
    {
        return Objects.hash( style, name, size, minSize );
    }

    public static enum Style
    {
        REGULAR( "regular" ),
        BOLD( "bold" ),
        ITALIC( "italic" ),
        SEMIBOLD( "semibold" );

        private String name;

        Style( String name )
        {
            this.name = name;
        }

        public static Style parse( String name )
        {
            // Null or empty input falls back to REGULAR, as does any value the loop below fails to
            // match.
            if ( TextUtils.isEmpty( name ) )
            {
                return REGULAR;
            }
            for ( Style style : values() )
            {
                // Matching is exact and case-sensitive: "bold" gives BOLD, but "Bold" falls
                // through to REGULAR.
                if ( TextUtils.equals( style.name, name ) )
                {
                    return style;
                }
            }
            return REGULAR;
        }
    }
}
