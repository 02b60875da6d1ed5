/*
 * Exercises single custom views and helpers inside one Robolectric AppCompatActivity, with a plain
 * Application so the app's own application class does not run. Rule-based views are fed strings,
 * and the result is read from enabled labels, the shown text or an InputFilter's return value.
 * Click tests idle the main looper for 400 ms before reading what a listener reported, and the
 * adapter test polls with await until filtering reaches currentList.
 */
package com.app.shtab.ui.custom

import android.app.Application
import android.os.Looper
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.subtask2.MemberView
import app.task.responsible.TaskResponsible
import app.ui.adapters.TaskResponsibleListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.app.shtab.await
import com.app.shtab.ui.dialogs.filter.FilterDialogSearchableItem
import app.ui.RegexInputFilter
import com.app.shtab.R
import com.app.shtab.domain.models.users.profile.MinimumUserModel
import com.app.shtab.utils.CurrencyEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tasks.TaskExecutor
import java.time.Duration
import java.util.regex.Pattern

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CustomViewsTest {
    /**
     * A fresh activity per test instance, already set up, serves as context and as the window that
     * views are attached to.
     */
    private val context = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * An empty attribute set, so views take their default attributes.
     */
    private val attrs = Robolectric.buildAttributeSet().build()

    /** Length (8+), a digit and a Latin letter; the validation view enables the label of each rule met. */
    @Test
    fun passwordRulesShowOnTheValidationView() {
        val view = PasswordValidationView(context, null)
        // parol2024 has nine characters, digits and Latin letters, so all three labels are
        // enabled.
        view.setRules(PasswordValidator().validate("parol2024"))
        assertTrue(view.binding.symbolsCount.isEnabled && view.binding.digitsCount.isEnabled && view.binding.latinCharsCount.isEnabled)

        // 1234567 has seven digits and no letter, so only the digits label is enabled.
        view.setRules(PasswordValidator().validate("1234567"))
        assertFalse(view.binding.symbolsCount.isEnabled)
        assertTrue(view.binding.digitsCount.isEnabled)
        assertFalse(view.binding.latinCharsCount.isEnabled)
        // Cyrillic letters do not meet the Latin-letter rule, so not every rule passes even with
        // length and digits met.
        assertFalse(PasswordValidator().validate("пароль2024").all { it.isValid() })
    }

    @Test
    fun currencyEditTextGroupsAndKeepsItsDigitLimits() {
        // Seven digits before the point and two after.
        val input = CurrencyEditText(context, attrs).apply { digitsBeforeZero = 7; digitsAfterZero = 2 }
        input.setText("1234567")
        // Groups the integer part in thousands with commas.
        assertEquals("1,234,567", input.text.toString())
        input.append("8")
        // An eighth integer digit is dropped and the text is unchanged.
        assertEquals("1,234,567", input.text.toString())
        input.setText("12.34")
        input.append("5")
        // A third decimal is refused.
        assertEquals("12.34", input.text.toString())
        input.append(".")
        // A second point is refused.
        assertEquals("12.34", input.text.toString())
        input.setText("0.5")
        // A zero before the point is kept as typed.
        assertEquals("0.5", input.text.toString())
    }

    /** The cost field: up to 8 digits and one decimal, checked on the text as it would read after the edit. */
    @Test
    fun costFilterChecksTheEditedText() {
        // {0,8}+ is possessive, so the integer part takes up to eight digits and gives none back,
        // and at most one decimal may follow the point.
        val filter = RegexInputFilter(Pattern.compile("[0-9]{0,8}+((\\.[0-9]{0,1})?)"))
        // Calls the filter as a keystroke at the end of before; by the InputFilter contract, null
        // accepts the text and an empty string drops it.
        fun type(before: String, typed: String): CharSequence? =
            filter.filter(typed, 0, typed.length, SpannableStringBuilder(before), before.length, before.length)
        // 1234567 plus 8 makes eight digits, which is accepted.
        assertNull(type("1234567", "8"))
        // A ninth digit is dropped.
        assertEquals("", type("12345678", "9"))
        // 12.5 fits the one allowed decimal.
        assertNull(type("12.", "5"))
        // 12.50 would have two decimals, so the 0 is dropped.
        assertEquals("", type("12.5", "0"))
    }

    /** A finish tap on an executor row reports the row, its member and the state it should take. */
    @Test
    fun executorFinishTapReportsTheMember() {
        val user = MinimumUserModel(7, "Anna", "Ivanova", "anna", null, "#3366FF", "Anna Ivanova")
        val list = TaskInfoExecutorList(context, attrs)
        // The list is attached to the activity's content before rendering.
        context.setContentView(FrameLayout(context).apply { addView(list) })
        var reported: Triple<MemberView, MinimumUserModel, Boolean>? = null
        list.setOnFinishClick { view, member, finish -> reported = Triple(view, member, finish) }
        // The executor is not finished, so the reported state should be the opposite, true.
        list.renderExecutors(arrayListOf(TaskExecutor(1, user, false)), selectedExecutorId = 7)

        val row = list.findViewById<ViewGroup>(R.id.fl_executors).getChildAt(0) as MemberView
        assertEquals("Anna Ivanova", row.nameText!!.text.toString())
        row.findViewById<View>(R.id.iv_finished).performClick()
        // Lets the click's posted work run before the report is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertSame(row, reported!!.first)
        assertEquals(user, reported!!.second)
        assertTrue(reported!!.third)
    }

    /** A filter row shows its list once tapped, and attached again keeps one spacing decoration on it. */
    @Test
    fun filterRowOpensItsListOnATapAndKeepsOneSpacingOverReattaches() {
        val row = FilterDialogSearchableItem(context, null)
        val parent = FrameLayout(context).also { context.setContentView(it) }
        // Attached and detached twice before the final attach; the decoration count must still be
        // one after three attaches.
        repeat(2) { parent.addView(row); parent.removeView(row) }
        parent.addView(row)
        val list = row.findViewById<RecyclerView>(R.id.recyclerview)

        assertEquals(1, list.itemDecorationCount)
        // The list stays hidden until the row is tapped.
        assertFalse(list.isShown)
        row.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertTrue(list.isShown)
    }

    /** The responsible list's filter searches what was submitted to it. */
    @Test
    fun responsibleFilterSearchesTheSubmittedList() {
        val anna = TaskResponsible(1, MinimumUserModel(7, "Anna", "Ivanova", "anna", null, "#3366FF", "Anna Ivanova"))
        val boris = TaskResponsible(2, MinimumUserModel(8, "Boris", "Petrov", "boris", null, "#33AA66", "Boris Petrov"))
        val adapter = TaskResponsibleListAdapter {}
        adapter.submitList(listOf(anna, boris))

        // bor matches Boris alone; await polls until currentList holds one item.
        adapter.filter.filter("bor")
        assertEquals(listOf(boris), await { adapter.currentList.takeIf { it.size == 1 } })
        // An empty query restores the whole submitted list in its order.
        adapter.filter.filter("")
        assertEquals(listOf(anna, boris), await { adapter.currentList.takeIf { it.size == 2 } })
    }
}
