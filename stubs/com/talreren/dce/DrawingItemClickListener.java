// Stand-in for the capture SDK's DrawingItemClickListener: told which drawing item was tapped.
package com.talreren.dce;

public interface DrawingItemClickListener {
    void onClick(DrawingItem drawingItem);
}
