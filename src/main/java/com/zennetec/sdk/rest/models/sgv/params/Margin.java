/*
 * Holds the four margin sides that Gson reads from JSON. Each side can be returned as stored or
 * converted by ViewUtils.dpToPx for a given Context. Equality and hashing cover all four sides.
 */
package com.zennetec.sdk.rest.models.sgv.params;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.parceler.Parcel;

import app.upload2.ViewUtils;

@Parcel
public class Margin
{
    @SerializedName( "Bottom" )
    int bottom;

    /**
     * Left and right are boxed, so a value absent from the JSON stays null, while top and bottom
     * default to 0.
     */
    @SerializedName( "Left" )
    Integer left;

    @SerializedName( "Right" )
    Integer right;

    @SerializedName( "Top" )
    int top;

    @Override
    public boolean equals( Object o )
    {
        if ( this == o )
        {
            return true;
        }
        if ( !( o instanceof Margin ) )
        {
            return false;
        }
        Margin margin = (Margin) o;
        // Objects.equals makes two null left or right values count as equal.
        return top == margin.top && bottom == margin.bottom && Objects.equals( left, margin.left ) && Objects.equals( right, margin.right );
    }

    public int getBottom()
    {
        return bottom;
    }

    public int getBottomPx( Context context )
    {
        return ViewUtils.dpToPx( context, bottom );
    }

    public Integer getLeft()
    {
        return left;
    }

    public int getLeftPx( Context context )
    {
        // A null left is converted as 0, so callers always get an int back.
        return ViewUtils.dpToPx( context, left != null ? left : 0 );
    }

    public Integer getRight()
    {
        return right;
    }

    public int getRightPx( Context context )
    {
        // Same null-to-0 rule as getLeftPx.
        return ViewUtils.dpToPx( context, right != null ? right : 0 );
    }

    public int getTop()
    {
        return top;
    }

    public int getTopPx( Context context )
    {
        return ViewUtils.dpToPx( context, top );
    }

    @Override
    public int hashCode()
    {
        return Objects.hash( top, bottom, left, right );
    }
}
