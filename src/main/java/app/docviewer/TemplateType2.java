/*
 * Maps template identifier strings to TemplateType2 constants, with DUMMY as the fallback for
 * anything that does not match exactly.
 */
package app.docviewer;

import android.text.TextUtils;

public enum TemplateType2 {

    DUMMY(""),
    MASTER_DETAIL("Template-MasterDetail"),
    TEMPLATE_MAP("Template-Map"),
    TEMPLATE_CUSTOM_MAP("Template-Custom-Map"),
    TEMPLATE_URL("Template-Browser"),
    TEMPLATE_CALENDAR("Template-Calendar"),
    TEMPLATE_CALENDAR2("Template-Calendar2"),
    TEMPLATE_LIST("Template-List"),
    TEMPLATE_FORM("Template-Form"),
    TEMPLATE_SEARCH("Template-Search"),
    TEMPLATE_CHART("Template-Chart"),
    TEMPLATE_DATA_VISUALIZATION("Template-DataVisualization"),
    TEMPLATE_PARAMETER("Template-Parameter");

    private final String name;

    TemplateType2(String s) {
        name = s;
    }

    /**
     * A null or empty value returns DUMMY before the loop. Otherwise the match uses exact,
     * case-sensitive equals: "Template-Map" gives TEMPLATE_MAP, while "template-map" or an unknown
     * id also ends at DUMMY.
     */
    public static TemplateType2 fromValue(String value) {
        if (TextUtils.isEmpty(value)) {
            return DUMMY;
        }
        for (TemplateType2 template : TemplateType2.values()) {
            if (template.name.equals(value)) {
                return template;
            }
        }
        return DUMMY;
    }
}
