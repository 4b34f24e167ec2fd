package com.zennetec.sdk.rest.models.application.report.documents.templates;

import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.CalendarGroup;

/**
 * The kind of an SGV group, with its class. Parcels carry the constant name before each group so
 * it is unwrapped with its own class's loader.
 */
public enum SGVGroupType {
    BASIC(SGVGroup.class),
    CALENDAR(CalendarGroup.class);

    private final Class<? extends SGVGroup> classOf;

    SGVGroupType(Class<? extends SGVGroup> classOf) {
        this.classOf = classOf;
    }

    public Class<? extends SGVGroup> getClassOf() {
        return classOf;
    }
}
