package app.indoormap.directions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.util.Base64
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import app.resids.DrawableIds

/**
 * Stateless helpers grouped in the companion so they can be called without an instance.
 */
class BitmapLoader {
    companion object {

        /**
         * Renders the floor badge as a single Bitmap.
         */
        fun renderFloorBadge(
            context: Context?,
            floor: String?,
            isUp: Boolean,
            mainColor: Color // Badge fill color
        ): Bitmap {
                // 1. Create the root layout for the badge
                val badgeLayout = LinearLayout(context).apply {
                    // Wrap width lets the badge grow with the floor text.
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    gravity = Gravity.CENTER_VERTICAL
                    // The 60 px horizontal padding keeps the icon and text clear of the rounded
                    // fill, which is itself inset 30 px.
                    setPadding(60, 8, 60, 8)
                }

                // 2. Create the ImageView for the icon
                val icon = ImageView(context).apply {
                    // isUp selects iconSecondaryId, otherwise iconPrimaryId.
                    if(isUp) {
                        setImageResource(DrawableIds.iconSecondaryId)
                    } else {
                        setImageResource(DrawableIds.iconPrimaryId)
                    }

                    // Fixed 25x40 px icon size, independent of the image's intrinsic size.
                    layoutParams = LinearLayout.LayoutParams(25, 40)
                }
                badgeLayout.addView(icon)

                // 3. Create the TextView for the floor level
                val levelText = TextView(context).apply {
                    text = floor ?: ""  // Use the provided level or fall back to an empty string
                    setTextColor(Color.WHITE)
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    setPadding(8, 0, 8, 0)
                    gravity = Gravity.CENTER
                    textSize = 20f
                }
                badgeLayout.addView(levelText)

                // 4. Measure and layout the badge
                val textWidth = 160 // Fixed badge height in px
                // The width is unconstrained so it follows the content, while the height is forced
                // to exactly 160 px.
                badgeLayout.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(textWidth, View.MeasureSpec.EXACTLY)
                )
                val width = badgeLayout.measuredWidth
                val height = textWidth

                // Set background to badgeLayout
                // Create a custom drawable for the rounded badge fill
                val roundedDrawable = RoundedBadgeDrawable(
                    mainColor, width, height
                )
                // Set only after measuring, because the drawable needs the measured width at
                // construction.
                badgeLayout.background = roundedDrawable


                // Layout the badge for rendering
                badgeLayout.layout(0, 0, width, height)

                // 5. Convert the layout to a Bitmap
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                // The background drawable is drawn first, then the icon and text on top.
                badgeLayout.draw(canvas)

                return bitmap
        }


        /**
         * A custom [Drawable] that renders a filled rounded badge shape with a drop shadow.
         */
        class RoundedBadgeDrawable(
            private val mainColor: Color,
            private val width: Int,
            private val height: Int
        ) : Drawable() {

            /**
             * Both values are in px. The fill rectangle is inset by padding on every side. For
             * example, a 200x160 badge fills 30..170 horizontally and 30..130 vertically.
             */
            private val cornerRadius = 25
            private val padding = 30

            private var paint: Paint? = null
            private var path: Path? = null

            init {
                initialize()
            }

            private fun initialize() {
                paint = Paint()
                path = Path()
            }

            /**
             * Radii are clamped to half the rectangle's sides. For example, a 140x100 rect with
             * radius 25 leaves straight sections of 90 and 50.
             */
            fun buildRoundedPath(
                left: Float, top: Float,
                right: Float, bottom: Float,
                rx: Float, ry: Float
            ): Path? {
                // Reuse existing Path so we don't needlessly re-allocate
                path?.reset()

                // Compute half-dimension of the rect
                val halfWidth = (right - left) / 2f
                val halfHeight = (bottom - top) / 2f

                // Clamp radii so they don't exceed half width or half height
                val clampedRx = if (rx > halfWidth) halfWidth else rx
                val clampedRy = if (ry > halfHeight) halfHeight else ry

                // Lengths of the straight edge sections
                val horizontalStraightSection = (right - left) - 2 * clampedRx
                val verticalStraightSection = (bottom - top) - 2 * clampedRy

                // 1) moveTo top-right + offset for top-right corner
                path?.moveTo(right, top + clampedRy)

                // 2) top-right corner arc
                path?.arcTo(
                    right - 2 * clampedRx, top,
                    right, top + 2 * clampedRy,
                    0f, -90f,
                    false
                )

                // 3) top edge to left corner
                path?.rLineTo(-horizontalStraightSection, 0f)

                // 4) top-left corner arc
                path?.arcTo(
                    left, top,
                    left + 2 * clampedRx, top + 2 * clampedRy,
                    270f, -90f,
                    false
                )

                // 5) left edge
                path?.lineTo(left, bottom - clampedRy)

                path?.arcTo(
                    left, bottom - 2 * clampedRy,
                    left + 2 * clampedRx, bottom,
                    180f, -90f,
                    false
                )

                // 6) back to the bottom edge, then bottom-right corner arc
                path?.lineTo(left + clampedRx, bottom)
                path?.arcTo(
                    right - 2 * clampedRx, bottom - 2 * clampedRy,
                    right, bottom,
                    90f, -90f,
                    false
                )

                // 7) right edge back up
                path?.rLineTo(0f, -verticalStraightSection)

                // 8) close path
                path?.close()

                // The same Path instance is returned on every call and is overwritten by the next
                // call.
                return path
            }

            /**
             * The fill uses a shadow with a 15 px blur offset 2 px right and down. The inset from
             * padding leaves space for it inside the bitmap.
             */
            override fun draw(canvas: Canvas) {
                // ------------------ Fill with drop shadow ------------------
                paint?.strokeWidth = 10f
                paint?.setPathEffect(null)
                paint?.color = mainColor.toArgb()
                paint?.style = Paint.Style.FILL
                // The shadow layer stays on the Paint for later draws, because draw sets it on
                // every call.
                paint?.setShadowLayer(15f, 2f, 2f, Color.parseColor("#333333"))

                //Rounded badge box
                buildRoundedPath(
                    padding.toFloat(), padding.toFloat(), (width - padding).toFloat(),
                    (height - padding).toFloat(), cornerRadius.toFloat(),
                    cornerRadius.toFloat()
                )?.let { path -> paint?.let { canvas.drawPath(path, it) } }
            }


            // ------------------------------------------------------------------
            override fun setAlpha(alpha: Int) {
                // Alpha is not supported
            }

            override fun setColorFilter(colorFilter: ColorFilter?) {
                // Color filters are not supported
            }

            @Deprecated("Deprecated in Java")
            override fun getOpacity(): Int {
                return PixelFormat.OPAQUE
            }
        }

        /**
         * Decodes a Base64-encoded image into a [Bitmap].
         *
         * @param iconBase64 The data URI string containing "base64," before the encoded data
         * @return A [Bitmap] if decoding is successful; otherwise null.
         */
        fun decodeIcon(iconBase64: String): Bitmap? {
                // Strip everything up to and including "base64,"
                val base64StartIndex = iconBase64.indexOf("base64,")
                // When "base64," is absent, indexOf returns -1 and the first six characters are
                // dropped. Base64.decode throws IllegalArgumentException on malformed input, and
                // decodeByteArray returns null when the bytes are not a decodable image.
                val base64Data = iconBase64.substring(base64StartIndex + 7)  // length of "base64," = 7

                // Decode Base64 into raw bytes
                val decodedBytes = Base64.decode(base64Data, Base64.DEFAULT)

                // Create a Bitmap from the raw bytes
                return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
        }
    }
}
