/*
 * Holds one of several unrelated kinds of state in a single object: a bounded object pool, a
 * weakly referenced bitmap cache, a scratch buffer for variable-length integers, a brand list, an
 * element array, a flag result, or a shader parsed from a color resource. Each constructor fixes
 * type and fills payload and count to match. The instance methods cast payload to the class their
 * role expects, so each one works only on an instance built by the matching constructor and throws
 * at the cast otherwise. parseColor reads a selector or gradient XML resource and wraps the
 * result.
 */
package com.garvira

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.LinearGradient
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.Xml
import java.io.IOException
import java.lang.ref.WeakReference
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class ResourceCache : Holder {

    // Selects the role of this instance; set by the constructor that created it
    @JvmField
    val type: Int
    /**
     * payload's class follows type: a Shader or null for 1, an Any array for 4, a map of entry
     * lists for 5, a ByteBuffer2 for 6, a BrandList for 8 and an Element array for 9. count is a
     * color for 1, a 0-or-1 flag for 3, the pool fill level for 4, the puts since the last trim
     * for 5, the bytes consumed for 6 and the major brand for 8.
     */
    @JvmField
    var payload: Any?
    @JvmField
    var count: Int

    constructor(count: Int, type: Int, payload: Any?) {
        this.type = type
        this.payload = payload
        this.count = count
    }

    /**
     * payload is the shader alone; parseColor passes a selector's default color in count, and 0
     * for a gradient.
     */
    constructor(shader: Shader?, list: ColorStateList?, count: Int) {
        type = 1
        payload = shader
        this.count = count
    }

    /**
     * type comes from size. Only 5 and 6 get a payload: an empty insertion-ordered map, or an
     * 8-byte buffer that holds a marker byte plus up to seven more. Any other size leaves payload
     * null.
     */
    constructor(marker: Byte, size: Int) {
        type = size
        count = 0
        payload = when (size) {
            5 -> LinkedHashMap<CacheKey, ArrayList<BitmapEntry>>()
            6 -> ByteBuffer2(8)
            else -> null
        }
    }

    /**
     * Null and empty arrays share BrandList.EMPTY, and any other array is copied, so later writes
     * to the caller's array do not reach this list.
     */
    constructor(compatible: IntArray?, count: Int) {
        type = 8
        this.count = count
        payload = when {
            compatible == null -> BrandList.EMPTY
            compatible.isEmpty() -> BrandList.EMPTY
            else -> BrandList(compatible.copyOf())
        }
    }

    /**
     * Pool of at most size instances, kept as a stack in slots 0 until count; a size of zero or
     * less throws IllegalArgumentException.
     */
    constructor(size: Int) {
        type = 4
        require(size > 0) { "The max pool size must be > 0" }
        count = 0
        payload = arrayOfNulls<Any?>(size)
    }

    constructor(count: Int, elements: Array<Element>?) {
        type = 9
        this.count = count
        payload = elements
    }

    constructor(
        allowClearTraffic: Boolean,
        useClearText: Boolean,
        keepTurnOffTime: Boolean,
    ) {
        type = 3
        // count is 0 only when all three flags are false, so (false, false, true) gives 1.
        count = if (!allowClearTraffic && !useClearText && !keepTurnOffTime) 0 else 1
        payload = null
    }

    override fun toString(): String {
        // Only a brand holder (type 8) gets this form, naming count as the major brand and then
        // each stored brand in order.
        return if (type == 8) {
            val brands = payload as BrandList
            val compatible = ArrayList<String>(brands.size)
            repeat(brands.size) {
                Flags.checkElementIndex(it, brands.size)
                compatible.add(MediaUtil.toBrandName(brands.elements[it]))
            }
            "UnsupportedBrands{major=${MediaUtil.toBrandName(this.count)}, " +
                    "compatible=${compatible}}"
        } else super.toString()
    }

    /**
     * Pops the most recently released instance, or returns null when the pool is empty. The slot
     * is cleared so the pool keeps no reference to what it handed out: with count 3 it returns
     * slot 2 and leaves count 2.
     */
    fun acquire(): Any? {
        val cache = payload as Array<Any?>
        if (count > 0) {
            val index = count - 1
            val instance = cache[index] as Any
            cache[index] = null
            count--
            return instance
        }
        return null
    }

    // Reads an unsigned integer whose byte length is given by the position of the first set bit
    fun readVarint(value: PeekableInput): Long {
        val data = (payload as ByteBuffer2).data
        value.readFully(data, 0, 1, false)
        val flag = data[0].toInt() and 255
        // A zero first byte has no marker bit, so Long.MIN_VALUE is returned and count is left
        // unchanged.
        if (flag != 0) {
            // Up to seven trailing bytes give 56 value bits, so the value is built in a Long.
            var currentInt = flag.toLong()
            var mask = 0x80
            var bitIncrement = 0
            // The number of zero bits above the first set bit is the number of bytes that follow;
            // for a first byte 0x41 the loop stops at mask 0x40 with bitIncrement 1.
            while ((currentInt and mask) == 0) {
                mask = mask shr 1
                bitIncrement++
            }
            // Clearing the marker bit leaves the top of the value: 0x41 leaves 0x01, and a
            // following byte 0x02 makes it 0x01 shl 8 plus 2, which is 258.
            currentInt = (flag and mask.inv()).toLong()
            value.readFully(data, 1, bitIncrement, false)
            for (index in 0 until bitIncrement) {
                currentInt = ((data[index + 1].toLong() and 255) + (currentInt shl 8))
            }
            // The marker byte counts too, so that example adds 2.
            count+=bitIncrement + 1
            return currentInt
        }
        return Long.MIN_VALUE
    }

    /**
     * Identity decides whether instance is already pooled, and a duplicate throws
     * IllegalStateException. When every slot is full, the instance is dropped without error.
     */
    fun release(instance: Any) {
        val cache = payload as Array<Any?>
        repeat(count) {
            if (cache[it] === instance) throw IllegalStateException("Already in the pool!")
        }
        if (count < cache.size) {
            cache[count] = instance
            count++
        }
    }

    /**
     * Resets the put counter and drops every entry whose bitmap has been collected, removing a key
     * once its list has no live entry left.
     */
    fun trim() {
        count = 0
        val iterator = (payload as LinkedHashMap<CacheKey, ArrayList<BitmapEntry>>).values.iterator()
        while (iterator.hasNext()) {
            val list = iterator.next()

            if (list.size <= 1) {
                val entry = list.firstOrNull()
                if (entry?.reference?.get() == null) iterator.remove()
            } else {
                // Each removal shifts later entries left, and removedCount maps the original index
                // to the current one: in [cleared, live, cleared], index 2 is read at position 1.
                var removedCount = 0
                repeat(list.size) { index ->
                    val actualIndex = index - removedCount
                    if (list[actualIndex].reference.get() == null) {
                        list.removeAt(actualIndex)
                        removedCount++

                    }
                }
                if (list.isEmpty()) iterator.remove()
            }
        }
    }

    /**
     * Lists stay sorted by descending priority. The new entry goes before the first entry whose
     * priority is not higher, replaces that entry instead if it holds this very bitmap, or is
     * appended if no such entry exists. With priorities [5, 3], a put at 4 gives [5, 4, 3].
     */
    @Synchronized
    fun put(key: CacheKey, bitmap: Bitmap, options: Map<String, Any>, priority: Int) {
        val map = payload as LinkedHashMap<CacheKey, ArrayList<BitmapEntry>>

        var entries = map[key]
        if (entries == null) {
            entries = ArrayList()
            map[key] = entries
        }

        val hash = System.identityHashCode(bitmap)
        val entry = BitmapEntry(hash, WeakReference(bitmap), options, priority)

        var handled = false
        for (index in 0 until entries.size) {
            val current = entries[index]
            if (priority < current.priority) continue
            if (current.hash == hash && current.reference.get() === bitmap) {
                entries[index] = entry
            } else {
                entries.add(index, entry)
            }
            handled = true
            break
        }

        if (!handled) entries.add(entry)

        // count is compared before it grows, so trim runs on the eleventh put since the last trim,
        // under this monitor, and sets count back to 0.
        if (count++ >= 10) trim()
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun parseColor(
            res: Resources,
            resId: Int,
            themeArg: Resources.Theme?,
        ): ResourceCache {
            // Skips everything before the first element. A document without one throws. The
            // parser is closed however the parse ends.
            val parser = res.getXml(resId)
            try {
            val attrs = Xml.asAttributeSet(parser)

            var tag: Int
            do {
                tag = parser.next()
            } while (tag != XmlPullParser.START_TAG && tag != XmlPullParser.END_DOCUMENT)

            if (tag != XmlPullParser.START_TAG) {
                throw XmlPullParserException("No start tag found")
            }

            // A selector gives no shader and its default color in count, a gradient gives the
            // built shader, and any other root tag throws.
            return when (val tagName = parser.name) {
                "selector" -> {
                    val cs = ColorStateListParser.parse(res, parser, attrs, themeArg)
                    ResourceCache(null, cs, cs.defaultColor)
                }
                "gradient" -> {
                    val gradientName = parser.name
                    if (gradientName != "gradient") {
                        throw XmlPullParserException(
                            parser.positionDescription + ": invalid gradient color tag " + gradientName
                        )
                    }
                    val sa = AttributeUtils.obtainStyledAttributes(
                        res, themeArg, attrs, StyleableAttrs.GRADIENT
                    )
                    // Each attribute comes from the styled array only when the tag itself names it
                    // in the android namespace; otherwise it is 0, so a value set only through a
                    // style or theme is not used.
                    val x0: Float = if (parser.getAttributeValue(
                            "http://schemas.android.com/apk/res/android", "startX"
                        ) != null
                    ) sa.getFloat(8, 0f) else 0f
                    val y0: Float = if (parser.getAttributeValue(
                            "http://schemas.android.com/apk/res/android", "startY"
                        ) != null
                    ) sa.getFloat(9, 0f) else 0f
                    val x1: Float = if (parser.getAttributeValue(
                            "http://schemas.android.com/apk/res/android", "endX"
                        ) != null
                    ) sa.getFloat(10, 0f) else 0f
                    val y1: Float = if (parser.getAttributeValue(
                            "http://schemas.android.com/apk/res/android", "endY"
                        ) != null
                    ) sa.getFloat(11, 0f) else 0f
                    val cx: Float = if (parser.getAttributeValue(
                            "http://schemas.android.com/apk/res/android", "centerX"
                        ) != null
                    ) sa.getFloat(3, 0f) else 0f
                    val cy: Float = if (parser.getAttributeValue(
                            "http://schemas.android.com/apk/res/android", "centerY"
                        ) != null
                    ) sa.getFloat(4, 0f) else 0f
                    val type: Int = if (parser.getAttributeValue(
                            "http://schemas.android.com/apk/res/android", "type"
                        ) != null
                    ) sa.getInt(2, 0) else 0
                    val startColor: Int = if (parser.getAttributeValue(
                            "http://schemas.android.com/apk/res/android", "startColor"
                        ) != null
                    ) sa.getColor(0, 0) else 0
                    val hasCenterColor: Boolean = parser.getAttributeValue(
                        "http://schemas.android.com/apk/res/android", "centerColor"
                    ) != null
                    val centerColor: Int = if (parser.getAttributeValue(
                            "http://schemas.android.com/apk/res/android", "centerColor"
                        ) != null
                    ) sa.getColor(7, 0) else 0
                    val endColor: Int = if (parser.getAttributeValue(
                            "http://schemas.android.com/apk/res/android", "endColor"
                        ) != null
                    ) sa.getColor(1, 0) else 0
                    val tileModeStr: Int = if (parser.getAttributeValue(
                            "http://schemas.android.com/apk/res/android", "tileMode"
                        ) != null
                    ) sa.getInt(6, 0) else 0
                    val gradientRadius: Float = if (parser.getAttributeValue(
                            "http://schemas.android.com/apk/res/android", "gradientRadius"
                        ) != null
                    ) sa.getFloat(5, 0f) else 0f
                    sa.recycle()

                    // Ends at the document's end or at the first end tag shallower than the
                    // children, which is the gradient's own closing tag. Only direct <item>
                    // children are read.
                    val innerDepth = parser.depth + 1
                    val offsets = ArrayList<Float>(20)
                    val colors = ArrayList<Int>(20)

                    while (true) {
                        val event = parser.next()
                        if (event == XmlPullParser.END_DOCUMENT) break
                        val depth = parser.depth
                        if (depth < innerDepth && event == XmlPullParser.END_TAG) break
                        if (event == XmlPullParser.START_TAG && depth <= innerDepth) {
                            if (parser.name == "item") {
                                val itemSa = AttributeUtils.obtainStyledAttributes(
                                    res, themeArg, attrs, StyleableAttrs.ITEM
                                )
                                val hasColor = itemSa.hasValue(0)
                                val hasOffset = itemSa.hasValue(1)
                                // An item lacking its color or its offset throws, so the colors
                                // and offsets stay paired.
                                if (!hasColor || !hasOffset) {
                                    throw XmlPullParserException(
                                        parser.positionDescription +
                                                ": <item> tag requires a 'color' attribute and a 'offset' attribute!"
                                    )
                                }
                                val itemColor = itemSa.getColor(0, 0)
                                val offset = itemSa.getFloat(1, 0f)
                                itemSa.recycle()
                                colors.add(itemColor)
                                offsets.add(offset)
                            }
                        }
                    }

                    // Any item list overrides the start, center and end colors; otherwise
                    // hasCenterColor picks three stops over two.
                    val gc = if (colors.size > 0) {
                        GradientColors(colors, offsets)
                    } else if (hasCenterColor) {
                        GradientColors(startColor, centerColor, endColor)
                    } else {
                        GradientColors(startColor, endColor)
                    }

                    // tileMode 0, which is also what an absent attribute gives, or any unknown
                    // value falls back to CLAMP.
                    val tileMode: Shader.TileMode = when (tileModeStr) {
                        1 -> Shader.TileMode.REPEAT
                        2 -> Shader.TileMode.MIRROR
                        else -> Shader.TileMode.CLAMP
                    }

                    val shader: Shader
                    // Type 1 builds a radial gradient and throws if the radius is missing (0) or
                    // negative. Type 2 sweeps around (cx, cy) with no tile mode, and any other
                    // type, absent included, runs linearly from (x0, y0) to (x1, y1).
                    when (type) {
                        1 -> {
                            if (gradientRadius <= 0f) {
                                throw XmlPullParserException(
                                    "<gradient> tag requires 'gradientRadius' attribute with radial type"
                                )
                            }
                            shader = RadialGradient(
                                cx, cy, gradientRadius, gc.colors, gc.positions, tileMode
                            )
                        }
                        2 -> {
                            shader = SweepGradient(cx, cy, gc.colors, gc.positions)
                        }
                        else -> {
                            shader = LinearGradient(
                                x0, y0, x1, y1, gc.colors, gc.positions, tileMode
                            )
                        }
                    }

                    ResourceCache(shader, null, 0)
                }
                else -> {
                    throw XmlPullParserException(
                        parser.positionDescription +
                                ": unsupported complex color tag " + tagName
                    )
                }
            }
            } finally {
                parser.close()
            }
        }
    }
}
