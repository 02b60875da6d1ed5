/*
 * Turns an AppCompatEditText into a formatted number input: each edit is checked, normalized and
 * regrouped inside a TextWatcher, and the parsed value is then sent to registered listeners.
 * Separators come from the locale, US by default, and are refreshed whenever setLocale runs. Digit
 * limits come from XML attributes or the public fields. beforeTextChanged records the old text and
 * cursor so afterTextChanged can restore them when an edit breaks a rule, and setTextInternal
 * detaches the watcher while rewriting so the rewrite does not start another pass.
 */
package com.app.shtab.utils

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import com.app.shtab.R
import app.logging.Logger
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.max

class CurrencyEditText : androidx.appcompat.widget.AppCompatEditText {

    private var locale = Locale.US

    /**
     * Maximum count of integer digits, grouping separators not counted; unlimited unless set.
     */
    var digitsBeforeZero = Int.MAX_VALUE
    /**
     * Maximum count of digits after the decimal separator.
     */
    var digitsAfterZero = 3

    private var previousSelectionEnd = 0

    private var groupingSeparator = ','
    private var decimalSeparator = '.'
    /**
     * Character class matching anything except digits and the decimal separator; rebuilt by
     * updateSeparators.
     */
    private var nonNumericPattern = ""

    /**
     * Each gets onValueChanged after every accepted edit, or onEmptied when the field is cleared.
     */
    val listeners = ArrayList<Listener>()

    private var previousText = ""

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        context.theme?.let { theme ->
            theme.obtainStyledAttributes(
                attrs,
                R.styleable.CurrencyEditText,
                0,
                0
            )?.let {
                // XML values override the field defaults; recycle sits in finally so the
                // TypedArray is returned even if reading fails.
                try {
                    digitsBeforeZero =
                        it.getInteger(R.styleable.CurrencyEditText_digitsBeforeZero, digitsBeforeZero)
                    digitsAfterZero =
                        it.getInteger(R.styleable.CurrencyEditText_digitsAfterZero, digitsAfterZero)
                } finally {
                    it.recycle()
                }
            }
        }
        inputType = InputType.TYPE_CLASS_PHONE
        // Separators must be set before the watcher is attached, since every pass compares against
        // them.
        updateSeparators()

        addTextChangedListener(textWatcher)
    }


    /**
     * Parses the shown text with the locale's number format, grouping separators included; a parse
     * failure is logged and listeners receive NaN.
     */
    private val numericValue: Double
        get() = try {
            NumberFormat.getInstance(locale).parse(text.toString())!!.toDouble()
        } catch (e: Exception) {
            Logger.errorThrowable(e)
            Double.NaN
        }

    /**
     * Only the separators change; text already shown keeps its old formatting until the next edit.
     */
    fun setLocale(locale: Locale) {
        this.locale = locale
        updateSeparators()
    }

    /**
     * Sets text internally, avoiding an infinite loop through the TextWatcher.
     */
    private fun setTextInternal(s: String) {
        removeTextChangedListener(textWatcher)
        setText(s)
        addTextChangedListener(textWatcher)
    }

    private fun updateSeparators() {
        val symbols = DecimalFormatSymbols(locale)
        groupingSeparator = symbols.groupingSeparator
        decimalSeparator = symbols.decimalSeparator
        // The backslash escapes the separator, so '.' matches literally inside the class.
        nonNumericPattern = "[^\\d\\$decimalSeparator]"
    }

    /**
     * A trailing separator leaves an empty last element: "12." splits into "12" and "".
     */
    private fun splitByDecimal(s: String) = s.split("\\$decimalSeparator".toRegex()).toTypedArray()

    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            // Snapshot used both to detect a deleted grouping separator and to roll back a
            // rejected edit.
            previousText = this@CurrencyEditText.text.toString()
            previousSelectionEnd = this@CurrencyEditText.selectionEnd
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            val newText = s.toString()
            // Returns before any rewrite, so an emptied field reports onEmptied and never a value.
            if (newText.isEmpty()) {
                listeners.forEach { it.onEmptied() }
                return
            }

            val groupingSeparatorCount = newText.filter { it == groupingSeparator }.length
            val prevGroupingSeparatorCount = previousText.filter { it == groupingSeparator }.length
            var newTextWithoutSeparator = newText

            if (groupingSeparatorCount < prevGroupingSeparatorCount) {
                // Only a one-character deletion with the cursor inside the text qualifies.
                if (newText.length == previousText.length - 1 && newText.length >= selectionEnd && selectionEnd > 0) {
                    val removedChar =
                        previousText.substring(
                            selectionEnd,
                            selectionEnd + 1
                        ).getOrNull(0)

                    // deleting a grouping separator also deletes the digit before it
                    if (removedChar == groupingSeparator) {
                        // Without this, regrouping would put the separator straight back. Example:
                        // backspacing the ',' in "1,234" gives "1234" with the cursor at 1;
                        // previousText[1] is ',', so the '1' is also removed, leaving "234".
                        newTextWithoutSeparator = newText.removeRange(selectionEnd - 1, selectionEnd)
                    }
                }
            }

            // replace a trailing ',' or '.' with the locale's decimal separator
            val newTextDecimalAppended =
                if (!newTextWithoutSeparator[newTextWithoutSeparator.length - 1].isDigit() &&
                    !newTextWithoutSeparator.contains(decimalSeparator.toString()) &&
                    (newTextWithoutSeparator.contains(",") ||
                            newTextWithoutSeparator.contains("."))
                )
                    // Example in the US locale: typing ',' after "1,234" becomes "1,234.".
                    newTextWithoutSeparator.substring(0, newTextWithoutSeparator.length - 1) + decimalSeparator
                else newTextWithoutSeparator

            /*
             *  Make sure user cannot set more than n digits before decimal separator
             */

            val splitByDecimal = splitByDecimal(newTextDecimalAppended)
            val newTextWithoutDecimal =
                if (splitByDecimal.size > 1) splitByDecimal[0] else newTextDecimalAppended

            // && binds tighter than ||, so these are four separate rules and any one rejects the
            // edit. Example with digitsAfterZero 3: "1.2345" has four decimals and is rolled back.
            if (newTextWithoutDecimal.replace(groupingSeparator.toString(), "").length > digitsBeforeZero ||
                // make sure user cannot set more than n digits after decimal separator
                newTextDecimalAppended.contains(decimalSeparator.toString()) &&
                splitByDecimal.size > 1 &&
                splitByDecimal[splitByDecimal.size - 1].length > digitsAfterZero ||

                // make sure no grouping separator follows the decimal separator
                newTextDecimalAppended.contains(groupingSeparator.toString()) &&
                newTextDecimalAppended.contains(decimalSeparator.toString()) &&
                (newTextDecimalAppended.indexOf(decimalSeparator).toLong()
                        < newTextDecimalAppended.lastIndexOf(groupingSeparator).toLong()) ||
                // make sure user can not enter more than one decimal separator

                countOccurrences(newTextDecimalAppended, decimalSeparator.toString()) > 1
            ) {
                // Restores the text and cursor captured before the rejected edit.
                applyText(previousText)
                setSelection(previousSelectionEnd)

                return
            }

            // A lone separator becomes "0." so the integer part is never empty.
            val newTextDecimalPadded =
                if (newTextDecimalAppended == decimalSeparator.toString())
                    "0$newTextDecimalAppended"
                else newTextDecimalAppended

            val splitByDecimalFinal = splitByDecimal(newTextDecimalPadded)
            var beforeDecimal = splitByDecimalFinal[0]

            // remove all non-numeric values except decimal separator
            beforeDecimal = beforeDecimal
                .replace(Regex(nonNumericPattern), "")

            // remove leading zeros
            val patternLeadingZeros = Regex("^0+(?!$)").toPattern()
            // The lookahead keeps one zero at the end: "007" becomes "7" and "000" becomes "0".
            var matcherBeforeDecimal = patternLeadingZeros.matcher(beforeDecimal)
            beforeDecimal = matcherBeforeDecimal.replaceFirst("")

            if (beforeDecimal.length > 1) {
                beforeDecimal = StringBuilder(beforeDecimal).reverse().toString()
            }

            // Grouping runs on the reversed digits so groups of three count from the right:
            // "1234567" reverses to "7654321", becomes "765,432,1" and reverses back to
            // "1,234,567".
            val regex = Regex("(.{3})")
            beforeDecimal = regex.replace(
                beforeDecimal,
                "$1$groupingSeparator"
            )

            if (beforeDecimal.length > 1) {
                beforeDecimal = StringBuilder(beforeDecimal).reverse().toString()
            }

            // When the digit count is a multiple of three, a separator lands in front: "123456"
            // turns into ",123,456", which this trims.
            if (!TextUtils.isEmpty(beforeDecimal)) {
                if (beforeDecimal.startsWith(groupingSeparator.toString())) {
                    beforeDecimal = beforeDecimal.substring(groupingSeparator.toString().length)
                }
            }

            if (splitByDecimalFinal.size > 1) {
                val afterDecimal = splitByDecimalFinal[1]
                    .replace(Regex(nonNumericPattern), "")
                splitByDecimalFinal[1] = afterDecimal
                beforeDecimal =
                    beforeDecimal + (decimalSeparator.toString() + afterDecimal)
            }

            val newTextComplete =
                if (beforeDecimal.startsWith("0") && !beforeDecimal.contains(decimalSeparator))
                    "0"
                else beforeDecimal

            applyText(newTextComplete)
            // The cursor moves by the change in length: typing '5' at the end of "1234" yields
            // "12,345", two characters longer, so the cursor goes from 4 to 6.
            val lengthDifference =
                this@CurrencyEditText.text.toString().length - previousText.length
            val nextSelection = previousSelectionEnd + lengthDifference
            setSelection(
                max(nextSelection, 0)
            )
            // Runs after the final text is set, so numericValue parses the formatted result.
            notifyListeners()

        }

        private fun applyText(newText: String) {
            setTextInternal(newText)
        }
    }

    private fun notifyListeners() {
        listeners.forEach { it.onValueChanged(numericValue) }
    }

    /**
     * Counts by repeatedly cutting the string at the last match: "1.2.3" gives 2.
     */
    private fun countOccurrences(haystack: String, char: String): Int {
        return when {
            TextUtils.isEmpty(haystack) -> 0
            haystack.lastIndexOf(char) >= 0 -> {
                val lastOccurrence = haystack.lastIndexOf(char)
                1 + countOccurrences(
                    haystack.substring(0, lastOccurrence),
                    char
                )
            }

            else -> 0
        }
    }

    interface Listener {
        fun onValueChanged(value: Double)
        fun onEmptied()
    }
}
