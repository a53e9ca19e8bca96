package com.dilstudio.fishrecipes

import android.app.AlertDialog
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.search.SearchCategoryFragment
import com.dil.fish_recipe.R

/** The app's start, and the recipes that the category screen lists. */
class HomeActivity: FragmentActivity() {
    companion object {
        val recipes = ArrayList<Recipe>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        recipes.clear()
        resources.getStringArray(R.array.recipes).mapTo(recipes) { it.split("|").let { (name, category, meals) -> Recipe(name, category, meals) } }
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(android.R.id.content, SearchCategoryFragment()).commit()
    }

    /** Lists the recipes for a code: "" all, "100" to "103" a meal's, "0" to "4" a category's. */
    fun showRecipes(code: String) {
        val found = recipes.filter { code == "" || it.category == code || code in it.meals.split(" ") }
        AlertDialog.Builder(this).setItems(found.map { it.name }.toTypedArray(), null).show()
    }
}

class Recipe(val name: String, val category: String, val meals: String)
