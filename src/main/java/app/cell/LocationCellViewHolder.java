/*
 * Binds a cell whose action carries a location as a title and value row above an embedded map
 * centred on that location. The adapter sends cells here only when the location action has
 * coordinates, which bindLocation relies on. The map itself is made non-clickable and hidden from
 * accessibility. Taps on the map container go through setupActions with the cell action listener.
 */
package app.cell;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.core.graphics.ColorUtils;

import app.databinding2.OfflineMapBindingBase;
import app.res.ResourceIds3;
import app.state.ThemeColors;
import app.upload2.AccessibilityHelper;
import javax.inject.Provider;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;

import com.google.android.gms.maps.model.LatLng;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.LocationActionModel;
import com.zennetec.sdk.rest.models.general.Location;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;
import com.zennetec.sdk.rest.models.sgv.cells.TextValueCell;

public class LocationCellViewHolder extends BaseCellViewHolder<OfflineMapBindingBase, Cell> {

  LocationCellViewHolder(
      OfflineMapBindingBase binding,
      CellActionListener listener,
      Provider<ThemeColors> themeProvider) {
    super(binding, listener, themeProvider);
  }

  /**
   * Moves the camera to the coordinates without changing the zoom. The coordinates must be
   * non-null.
   */
  private static void bindLocation(Location location, GoogleMap googleMap) {
    googleMap.moveCamera(
        CameraUpdateFactory.newLatLng(
            new LatLng(location.getCoordinates().getLatitude(),
                location.getCoordinates().getLongitude())));
  }

  @Override
  protected void bindContent(Cell cell, OfflineMapBindingBase binding) {
    binding.title.setTextColor(this.themeProvider.get().getPrimaryTextColor());
    binding.value.setTextColor(this.themeProvider.get().getSecondaryTextColor());
    @ColorInt int highlightColor = this.themeProvider.get().getAccentColor();
    // An alpha of 51 out of 255 gives the accent colour about 20 percent opacity as the text
    // highlight colour.
    binding.value.setHighlightColor(ColorUtils.setAlphaComponent(highlightColor, 51));

    if (TextUtils.isEmpty(cell.getTitle())) {
      binding.title.setVisibility(View.GONE);
    } else {
      binding.title.setText(cell.getTitle());
      binding.title.setVisibility(View.VISIBLE);
    }
    Context context = binding.getRoot().getContext();
    // Only text value cells set the value text; other cell types clear whatever text the recycled
    // binding last held.
    if (cell instanceof TextValueCell) {
      TextValueCell textCell = (TextValueCell) cell;
      binding.value.setText(textCell.getText(context));
    } else {
      binding.value.setText(null);
    }

    if (cell.getAction() instanceof LocationActionModel) {
      Location location = ((LocationActionModel) cell.getAction()).getLocation();
      // The MapView needs onCreate before getMapAsync. It is called on every bind with no saved
      // state, and the camera is positioned once the map is ready.
      binding.mapView.onCreate(null);
      binding.mapView.setClickable(false);
      binding.mapView.getMapAsync(googleMap -> bindLocation(location, googleMap));
      binding.mapView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
      binding.mapContainer.setVisibility(View.VISIBLE);

      AccessibilityHelper.setClickAnnouncement(binding.getRoot(),
          context.getString(ResourceIds3.sightline_location_cell_click_announcement));
      setupActions(binding.mapContainer, this.listener, cell);
    } else {
      // Clearing the click listener keeps a recycled row from firing the previous cell's map
      // action.
      binding.mapContainer.setVisibility(View.GONE);
      binding.mapContainer.setOnClickListener(null);
    }
  }
}
