/*
 * Robolectric tests launch HomeActivity and check the category screen: five cards, the category
 * rows and their backgrounds, a fourth row under the Russian qualifier, and the names an
 * AlertDialog lists after a card or row is clicked. The helpers build the activity, read its
 * views, and click a view before reading the newest dialog. One test changes the shared companion
 * recipe list between create and start.
 */
package com.dilstudio.fishrecipes

import android.app.AlertDialog
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dil.fish_recipe.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    private fun controller() = Robolectric.buildActivity(HomeActivity::class.java)

    private fun start() = controller().setup().get()

    private fun cardsShown(a: HomeActivity) = listOf(R.id.breakfastButton, R.id.lunchButton, R.id.dinnerButton,
        R.id.supperButton, R.id.searchButton).map { a.findViewById<View>(it).visibility == View.VISIBLE }

    private fun rows(a: HomeActivity) = with(a.findViewById<LinearLayout>(R.id.categoryLayout)) { List(childCount) { getChildAt(it) as TextView } }

    /**
     * Clicks the view, then reads every item of the newest dialog's adapter; showRecipes fills it
     * with recipe names.
     */
    private fun listed(view: View): List<Any> {
        view.performClick()
        return with((ShadowAlertDialog.getLatestDialog() as AlertDialog).listView.adapter) { List(count) { getItem(it) } }
    }

    @Test
    fun showsTheCardsAndThreeRows() {
        val a = start()
        assertEquals(List(5) { true }, cardsShown(a))
        assertEquals(listOf("Fried fish", "Baked fish", "Snacks"), rows(a).map { it.text.toString() })
        assertEquals(listOf(0xFFE0E0E0.toInt(), null, 0xFFE0E0E0.toInt()), rows(a).map { (it.background as ColorDrawable?)?.color })
    }

    @Test
    @Config(qualifiers = "ru")
    fun addsTheFourthRowInRussian() {
        assertEquals("Lenten dishes", rows(start())[3].text.toString())
    }

    @Test
    fun hidesTheMealCardsWithoutMealCodes() {
        val controller = controller().create()
        // onCreate clears and refills recipes, so this swap only holds if it comes after create.
        HomeActivity.recipes[0] = Recipe("Fried carp", "0", "")
        assertEquals(listOf(false, false, false, false, true), cardsShown(controller.start().resume().get()))
    }

    @Test
    fun searchListsEveryRecipe() {
        assertEquals(6, listed(start().findViewById(R.id.searchButton)).size)
    }

    @Test
    fun aMealCardListsThatMeal() {
        assertEquals(listOf("Baked pike", "Fish cakes"), listed(start().findViewById(R.id.supperButton)))
    }

    @Test
    fun aCategoryRowListsThatCategoryNotMealCodesHoldingItsIndex() {
        // showRecipes compares whole space-separated meal codes, so a code such as "1" matches
        // category "1" but not meal code "101".
        assertEquals(listOf("Baked trout", "Baked pike"), listed(rows(start())[1]))
    }
}
