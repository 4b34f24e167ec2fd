package app.cell;

import android.view.View;

import com.zennetec.sdk.rest.models.sgv.cells.Cell;

/**
 * An interface defining actions that can be performed on a cell based on different triggers.
 */
public interface CellActionListener {

  /**
   * Called when a cell is clicked.
   *
   * @param cell The cell that is clicked.
   * @param view The view of the cell that is clicked.
   */
  void onCellClick(Cell cell, View view);

  /**
   * Called when a cell is long clicked.
   *
   * @param cell The cell that is long clicked.
   */
  void onCellLongClick(Cell cell);
}
