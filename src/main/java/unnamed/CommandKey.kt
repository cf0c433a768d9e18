/*
 * Holds shared helpers for a Sudoku screen: computing an activity's usable display rectangle,
 * turning digit lists or numbers into CandidateSet bit masks, and reading and writing a colour for
 * each digit. getColor first looks in the default shared preferences under a ColorSlot key chosen
 * for light or dark. It then copies any value found in the older settings_background_colors store
 * into that key, then resolves a theme attribute, and last builds an HSL colour from HUE_VALUES.
 * setColor writes the key getColor reads first, but getColor only consults preferences when a
 * light flag is passed or the theme is custom_light or custom_dark.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Point
import android.graphics.Rect
import android.util.Log
import android.util.TypedValue
import android.view.Display
import android.view.DisplayCutout
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.StringTokenizer
import java.util.regex.Pattern
import org.moire.opensudoku.R

/**
 * A menu callback tagged by a byte kind whose callbacks do nothing, so every instance, including
 * the shared ones below, behaves the same apart from kind.
 */
open class CommandKey(@JvmField val kind: Byte) : MenuCallback, SubMenuCallback {

    override fun onChanged(menu: MenuModel, z: Boolean) {
    }

    /**
     * Always reports disabled, whatever menu is passed.
     */
    override fun isEnabled(menu: MenuModel): Boolean {
        return false
    }

    companion object {
        const val NONE: Int = 0

        @JvmField
        val INSTANCE_1 = CommandKey(1.toByte())

        /**
         * Indexed by digit minus one in getColor's last fallback and used there as the hue of the
         * generated colour; nine entries cover digits 1 to 9.
         */
        @JvmField
        val HUE_VALUES = floatArrayOf(
            0.0f,
            30.0f,
            60.0f,
            120.0f,
            180.0f,
            210.0f,
            240.0f,
            280.0f,
            320.0f
        )

        @JvmField
        val INSTANCE_3 = CommandKey(3.toByte())

        @JvmField
        val INSTANCE_4 = CommandKey(4.toByte())

        @JvmField
        val INSTANCE_5 = CommandKey(5.toByte())

        @JvmField
        val INSTANCE_6 = CommandKey(6.toByte())

        @JvmField
        val INSTANCE_7 = CommandKey(7.toByte())

        @JvmField
        val INSTANCE_8 = CommandKey(8.toByte())

        @JvmField
        val INSTANCE_9 = CommandKey(9.toByte())

        @JvmField
        val INSTANCE_10 = CommandKey(10.toByte())

        @JvmField
        val INSTANCE_11 = CommandKey(11.toByte())

        /** A lazy value's "not computed yet". */
        @JvmField
        val UNINITIALIZED: Any = Any()

        /** The key of a coroutine context's job. */
        @JvmField
        val JOB: Any = JobHandle.KEY

        // Reads the hidden window configuration bounds via reflection, then widens them
        // over the navigation bar and display cutout where they border the screen edge.
        @JvmStatic
        fun getSafeDisplayBounds(activity: Activity): Rect {
            // Stays null unless the reflective DisplayInfo lookup below succeeds; null skips the
            // final cutout widening.
            var cutout: DisplayCutout? = null
            val rect = Rect()
            val configuration: Configuration = activity.resources.configuration
            try {
                val declaredField: Field = Configuration::class.java.getDeclaredField("windowConfiguration")
                declaredField.isAccessible = true
                val obj = declaredField[configuration]
                // In multi-window mode the whole window bounds are used, otherwise the app bounds,
                // read from the same hidden object.
                if (activity.isInMultiWindowMode) {
                    val invoke = obj.javaClass.getDeclaredMethod("getBounds").invoke(obj) as Rect
                    rect.set(invoke)
                } else {
                    val invoke2 = obj.javaClass.getDeclaredMethod("getAppBounds").invoke(obj) as Rect
                    rect.set(invoke2)
                }
            } catch (e: NoSuchFieldException) {
                Log.w("zi", e)
                activity.windowManager.defaultDisplay.getRectSize(rect)
            } catch (e2: NoSuchMethodException) {
                Log.w("zi", e2)
                activity.windowManager.defaultDisplay.getRectSize(rect)
            } catch (e3: IllegalAccessException) {
                Log.w("zi", e3)
                activity.windowManager.defaultDisplay.getRectSize(rect)
            } catch (e4: InvocationTargetException) {
                Log.w("zi", e4)
                activity.windowManager.defaultDisplay.getRectSize(rect)
            }
            val defaultDisplay: Display = activity.windowManager.defaultDisplay
            val point = Point()
            // The real size is the full physical display size, the target every edge comparison
            // below checks against.
            defaultDisplay.getRealSize(point)
            if (!activity.isInMultiWindowMode) {
                val resources: Resources = activity.resources
                val identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android")
                // An identifier of 0 means the resource was not found, so the bar height counts as
                // 0.
                val dimensionPixelSize = if (identifier > 0) resources.getDimensionPixelSize(identifier) else 0
                // Only one edge is widened: bottom if that reaches the real height, else right if
                // that reaches the real width, else left when it sits exactly one bar height in.
                // Example: bottom 2280, bar 120, real height 2400 gives 2400, so bottom becomes
                // 2400.
                val i = rect.bottom + dimensionPixelSize
                if (i == point.y) {
                    rect.bottom = i
                } else {
                    val i2 = rect.right + dimensionPixelSize
                    if (i2 == point.x) {
                        rect.right = i2
                    } else if (rect.left == dimensionPixelSize) {
                        rect.left = 0
                    }
                }
            }
            // The reflective cutout lookup is skipped when the rectangle already covers the real
            // size or the activity is in multi-window mode.
            if ((rect.width() >= point.x && rect.height() >= point.y) || activity.isInMultiWindowMode) {
                return rect
            }
            var displayCutout: DisplayCutout? = null
            try {
                val objectArr = arrayOfNulls<Any>(1)
                val clsArr = arrayOfNulls<Class<*>>(1)
                // A DisplayInfo is built with its no-argument constructor, filled by
                // Display.getDisplayInfo, and its displayCutout field read; anything that is not a
                // DisplayCutout, null included, leaves cutout null.
                val declaredConstructor: Constructor<*> = Class.forName("android.view.DisplayInfo").getConstructor()
                declaredConstructor.isAccessible = true
                val displayInfo = declaredConstructor.newInstance()
                val displayClass: Class<*> = defaultDisplay.javaClass
                clsArr[0] = displayInfo.javaClass
                objectArr[0] = displayInfo
                val declaredMethod: Method = displayClass.getDeclaredMethod("getDisplayInfo", *clsArr)
                declaredMethod.isAccessible = true
                declaredMethod.invoke(defaultDisplay, *objectArr)
                val declaredField2: Field = displayInfo.javaClass.getDeclaredField("displayCutout")
                declaredField2.isAccessible = true
                val obj2 = declaredField2[displayInfo]
                if (obj2 is DisplayCutout) {
                    displayCutout = obj2
                }
                cutout = displayCutout
            } catch (e5: ClassNotFoundException) {
                Log.w("zi", e5)
            } catch (e6: NoSuchMethodException) {
                Log.w("zi", e6)
            } catch (e7: NoSuchFieldException) {
                Log.w("zi", e7)
            } catch (e8: IllegalAccessException) {
                Log.w("zi", e8)
            } catch (e9: InvocationTargetException) {
                Log.w("zi", e9)
            } catch (e10: InstantiationException) {
                Log.w("zi", e10)
            }
            // Each side is widened on its own when its gap to the screen edge equals that side's
            // safe inset. Example: top 80 with safeInsetTop 80 becomes 0; right 1080 on a
            // 1080-wide screen with safeInsetRight 0 adds 0 and stays unchanged.
            if (cutout != null) {
                if (rect.left == cutout.safeInsetLeft) {
                    rect.left = 0
                }
                if (point.x - rect.right == cutout.safeInsetRight) {
                    rect.right += cutout.safeInsetRight
                }
                if (rect.top == cutout.safeInsetTop) {
                    rect.top = 0
                }
                if (point.y - rect.bottom == cutout.safeInsetBottom) {
                    rect.bottom += cutout.safeInsetBottom
                }
            }
            return rect
        }

        // With i == 1 the text is a comma separated list of digits turned into a bit mask,
        // otherwise it is the mask as a plain number.
        @JvmStatic
        fun parseSelection(i: Int, s: String): CandidateSet = when {
            // Empty text or a lone dash gives an empty mask in either mode.
            s == "" || s == "-" -> CandidateSet(0)
            i == 1 -> {
                val stringTokenizer = StringTokenizer(s, ",")
                var i2 = 0
                while (stringTokenizer.hasMoreTokens()) {
                    val nextToken = stringTokenizer.nextToken()

                    if (nextToken != "-") {
                        // Digit d sets bit d-1, so "1,3,9" gives 1|4|256 = 261; dash tokens are
                        // skipped and a non-numeric token makes toInt throw NumberFormatException.
                        i2 = i2 or (1 shl (nextToken.toInt() - 1))

                    }
                }
                CandidateSet(i2)
            }

            else -> CandidateSet(s.toInt())
        }

        @JvmStatic
        fun parseSelectionMask(s: String): CandidateSet {
            val pattern: Pattern = InputPatterns.pattern
            return parseSelection(5, s)
        }

        @JvmStatic
        fun toBitmask(integers: Array<Int>): CandidateSet {
            var i = 0
            for (integer in integers) {
                i = i or (1 shl (integer - 1))
            }
            return CandidateSet(i)
        }

        @JvmStatic
        fun findColorBySuffix(str: String): ColorSlot? {
            val entries: EntryList = ColorSlot.ENTRIES
            val iterator: EntryIterator = StringUtil.iterate(entries, entries)
            while (iterator.hasNext()) {
                val slot = iterator.next() as ColorSlot
                if (slot.suffix == str) {
                    return slot
                }
            }
            Preconditions.failArgument("Unknown color suffix: $str")
            return null
        }

        @JvmStatic
        fun getColor(context: Context, i: Int, b10: Boolean?): Int {
            val dayNightString = ThemeSettings(context).themeName()
            val z = b10 ?: !SudokuBoardStyler.isDarkTheme(dayNightString)
            val z2 = dayNightString == "custom_light" || dayNightString == "custom_dark"
            if (b10 != null || z2) {
                val sharedPreferences: SharedPreferences = context.getSharedPreferences(PreferencesHelper.defaultName(context), 0)
                // The !! fails if findColorBySuffix returns null for this digit.
                val key = findColorBySuffix("Value$i")!!.keyFor(z)
                if (sharedPreferences.contains(key)) {
                    return sharedPreferences.getInt(key, 0)
                }
                // Legacy lookup tries the numbered light_color_ or dark_color_ key, then the
                // numbered color_ key; a found value is copied into the main key so the next call
                // returns from the first branch.
                val sharedPreferences2 = context.getSharedPreferences("settings_background_colors", 0)
                val legacyKey = StringUtil.numbered(i, if (z) "light_color_" else "dark_color_")
                if (sharedPreferences2.contains(legacyKey)) {
                    val i2 = sharedPreferences2.getInt(legacyKey, 0)
                    sharedPreferences.edit().putInt(key, i2).apply()
                    return i2
                }
                val fallbackKey = StringUtil.numbered(i, "color_")
                if (sharedPreferences2.contains(fallbackKey)) {
                    val i3 = sharedPreferences2.getInt(fallbackKey, 0)
                    sharedPreferences.edit().putInt(key, i3).apply()
                    return i3
                }
            }
            // Digits 1 to 9 pick their own theme attribute; any other i picks colorSurface.
            val i4: Int = when (i) {
                1 -> R.attr.colorValue1
                2 -> R.attr.colorValue2
                3 -> R.attr.colorValue3
                4 -> R.attr.colorValue4
                5 -> R.attr.colorValue5
                6 -> R.attr.colorValue6
                7 -> R.attr.colorValue7
                8 -> R.attr.colorValue8
                9 -> R.attr.colorValue9
                else -> R.attr.colorSurface
            }
            val typedValue = TypedValue()
            if (context.theme.resolveAttribute(i4, typedValue, true)) {
                // With reference resolution on, a nonzero resourceId points at a colour resource
                // to load; otherwise data already holds the colour value.
                return if (typedValue.resourceId != 0) context.getColor(typedValue.resourceId) else typedValue.data
            }
            // Reached only when the attribute does not resolve. A surface luminance below 0.5
            // counts as dark and gives a deep tone (saturation 0.6, lightness 0.2), otherwise a
            // pale tint (0.4, 0.9), both at the digit's hue; digit 3 uses hue 60. An i outside 1
            // to 9 falls outside HUE_VALUES and throws.
            val dark = ColorUtils.luminance(SudokuBoardStyler.resolveColor(context, R.attr.colorSurface)) < 0.5
            val f = HUE_VALUES[i - 1]
            return if (!dark) ColorUtils.fromHsl(floatArrayOf(f, 0.4f, 0.9f)) else ColorUtils.fromHsl(floatArrayOf(f, 0.6f, 0.2f))
        }

        @JvmStatic
        fun setColor(context: Context, i: Int, i2: Int, b10: Boolean?) {
            val dayNightString = ThemeSettings(context).themeName()
            val z = b10 ?: !SudokuBoardStyler.isDarkTheme(dayNightString)
            context.getSharedPreferences(PreferencesHelper.defaultName(context), 0)
                .edit()
                .putInt(
                    findColorBySuffix("Value$i")!!.keyFor(z),
                    i2
                ).apply()
        }
    }
}
