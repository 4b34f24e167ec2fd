/*
 * Binds the document header rather than a cell: bindContent does nothing, so callers must use
 * bindHeader.
 */
package app.cell;

import com.zennetec.sdk.rest.models.application.report.documents.Header;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;
import com.zennetec.sdk.ui.sgv.views.RootSGViewContainer;

import app.databinding2.OfflineCloudBinding3;
import app.state.ThemeColors;
import app.theme4.ThemeColorKey;

import javax.inject.Provider;

public class HeaderCellViewHolder extends BaseCellViewHolder<OfflineCloudBinding3, Cell> {
    private final RootSGViewContainer container;

    HeaderCellViewHolder(RootSGViewContainer container, OfflineCloudBinding3 binding, Provider<ThemeColors> colorsProvider) {
        super(binding, null, colorsProvider);
        this.container = container;
    }

    /**
     * Decorates the container with the header using theme colors converted to hex strings, then
     * sets the offline marker from the header's own flag.
     */
    public void bindHeader(Header header) {
        container.decorate(header, ThemeColorKey.Companion.toHexStrings(themeProvider));
        setOfflineState(header.isModifiedOffline());
    }

    @Override
    protected void bindContent(Cell cell, OfflineCloudBinding3 binding) {
        // do nothing
    }
}
