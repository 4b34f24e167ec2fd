/*
 * Builds HTML snippets that wrap inline SVG for map labels and markers, and returns them as
 * strings. Colors arrive as hex strings: the label and pin builders replace a missing or malformed
 * color with a resource or theme color, while the destination marker uses its argument as given.
 */
package app.custommap

import android.content.Context
import app.state.ResourceIds
import app.state.ThemeColors
import app.util.ColorUtils2
import com.zennetec.mobilesky.utils.toHexColorString

class CustomMapIconFactory {

    /**
     * Only null, empty or a missing leading '#' triggers the fallback, so "#zzz" passes through
     * while "ff0000" is replaced by the normalized primary color resource.
     */
    fun createJourneyLabelHtml(context: Context, providedColor: String?): String {
        var fillColor = providedColor
        if (fillColor.isNullOrEmpty() || !fillColor.startsWith("#")) {
            timber.log.Timber.Forest.d("Incorrect fillColor provided - using primary color")
            fillColor = ColorUtils2.normalizeHexColor(context.resources?.getString(ResourceIds.primaryColor))
        }
        // format fills only the single %s, the circle background, and the {{...}} placeholders
        // stay in the returned text as template syntax.
        return "<div style=\"font-size: 13px;display: flex; align-items: center; justify-content: center;\"><div style=\"margin: 10px; border-radius: 60px;\">{{capitalize type}} {{#if isEntering}}to{{else}}from{{/if}} {{toMapName}}</div><div style=\"width: 35px; height: 35px; border-radius: 50px;background: %s;display: flex;align-items: center;margin: 5px;margin-left: 0px;justify-content: center;\\\"><svg height=\"16\" viewBox=\"0 0 36 36\" width=\"16\"><g fill=\"white\">{{{icon}}}</g></svg></div></div>".format(fillColor)
    }

    /**
     * fillColor is written into the fill attribute as given, with no check.
     */
    fun createDestinationMarkerHtml(fillColor: String): String {
        return ("<div style=\"width: 32px; height: 53px;\">" +
                "<svg xmlns=\"http://www.w3.org/2000/svg\" xmlns:xlink=\"http://www.w3.org/1999/xlink\" viewBox=\"0 0 32 53\">" +
                "<defs><path d=\"M16 0c8.837 0 16 7.163 16 16 0 8.159-6.107 14.892-14 15.876V53h-4V31.876C6.107 30.892 0 24.16 0 16 0 7.163 7.163 0 16 0zm0 11a5 5 0 100 10 5 5 0 000-10z\" id=\"a\"/></defs>" +
                "<use fill=\"%s\" xlink:href=\"#a\" fill-rule=\"evenodd\"/>" +
                "</svg></div>").format(fillColor)
    }

    /**
     * A fixed grey-outlined white circle that takes no inputs.
     */
    fun createCircleMarkerHtml(): String {
        return "<div style=\"width: 20px; height: 20px;\">" +
                "<svg xmlns=\"http://www.w3.org/2000/svg\" viewBox=\"0 0 20 20\">" +
                "<circle stroke=\"#637274\" stroke-width=\"4\" fill=\"#FFF\" cx=\"10\" cy=\"10\" r=\"8\" fill-rule=\"evenodd\"/>" +
                "</svg></div>"
    }

    /**
     * Uses the same fallback rule as the journey label, but the default here is the theme's
     * mahogany color.
     */
    fun createPinHtml(pinColor: String?, themeColors: ThemeColors): String {
        var providedPinColor = pinColor
        if (providedPinColor.isNullOrEmpty() || !providedPinColor.startsWith("#")) {
            timber.log.Timber.Forest.d("Incorrect fillColor provided - using default Mahogany")
            providedPinColor = themeColors.mahogany.toHexColorString()
        }
        // The outline color is used three times: as the pin's stroke, as the lower circle's stroke
        // and as the fill of the upper small circle.
        val strokeColor = themeColors.outlineColor.toHexColorString()
        // A large rectangle in the pin color is clipped by a mask built from the same path, so the
        // color shows only within the pin outline, which is drawn beneath it with the outline
        // stroke.
        return "<div style=\"width: 37px; height: 52px;\">" +
                "<svg xmlns=\"http://www.w3.org/2000/svg\" xmlns:xlink=\"http://www.w3.org/1999/xlink\" viewBox=\"0 0 37 52\">" +
                "<defs><path d=\"M15.429 0C23.476 0 30 6.447 30 14.4c0 5.302-4.857 12.502-14.571 21.6C5.714 26.902.857 19.702.857 14.4.857 6.447 7.381 0 15.43 0zm0 8.571a5.143 5.143 0 100 10.286 5.143 5.143 0 000-10.286z\" id=\"a\"/></defs>" +
                "<g transform=\"translate(2 3)\" fill=\"none\" fill-rule=\"evenodd\">" +
                "<g transform=\"translate(1.086 .429)\">" +
                "<mask id=\"b\" fill=\"#fff\"><use xlink:href=\"#a\"/></mask>" +
                "<use stroke=\"" + strokeColor + "\" stroke-width=\"6\" fill=\"#333E3F\" fill-rule=\"nonzero\" xlink:href=\"#a\"/>" +
                "<g mask=\"url(#b)\"><path fill=\"" + providedPinColor + "\" d=\"M-5.143-3.429H36v41.143H-5.143z\"/></g></g>" +
                "<circle stroke=\"" + strokeColor + "\" stroke-width=\"3\" fill=\"" + providedPinColor + "\" cx=\"16.5\" cy=\"43\" r=\"4.5\"/>" +
                "<circle fill=\"" + strokeColor + "\" cx=\"16.5\" cy=\"14.5\" r=\"3.5\"/>" +
                "</g></svg></div>"
    }

    companion object

}
