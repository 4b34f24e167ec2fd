/*
 * Captures the generic type SGVGroup<ListTemplateItem> so Gson can deserialize offline group pages
 * with typed items.
 */
package com.zennetec.mobilesky.repository;

import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;

class SGVGroupTypeToken extends com.google.gson.reflect.TypeToken<SGVGroup<ListTemplateItem>> {

    SGVGroupTypeToken() {
        super();
    }
}
