/*
 * Keeps a caller-supplied ChartViewModel2 alongside the BaseDocumentViewModel that SnackbarUtils
 * resolves under the name "common" when constructed.
 */
package app.common;

import app.tasks.ChartViewModel2;

import core.BaseDocumentViewModel;
import core.SnackbarUtils;

public final class CommonConfigHolder {
    private final ChartViewModel2 serviceConfig;
    private final BaseDocumentViewModel commonLayout;

    public CommonConfigHolder(ChartViewModel2 firebaseService) {
        this.commonLayout = SnackbarUtils.forName("common");
        this.serviceConfig = firebaseService;
    }
}
