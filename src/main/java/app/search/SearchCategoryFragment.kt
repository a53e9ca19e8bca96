/*
 * Builds a search screen whose cards and category rows each pass a fixed filter string to
 * HomeActivity.showRecipes. onCreateView inflates the layout and wires the search card and four
 * meal cards. It then hides the meal cards depending on the first loaded recipe and adds three or
 * four category rows to categoryLayout. The fragment must be hosted by a HomeActivity, since every
 * handler casts activity to it, and HomeActivity.recipes must hold at least one element before the
 * view is created.
 */
package app.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.dil.fish_recipe.R
import com.dilstudio.fishrecipes.HomeActivity

import java.util.Locale

class SearchCategoryFragment: Fragment() {
    private lateinit var rootView: View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is kept in a field so the later lookups and the return value use the same
        // inflated tree.
        rootView = inflater.inflate(R.layout.fragment_search_category, null)

        rootView.findViewById<CardView>(R.id.searchButton).setOnClickListener { onSearchClick(it) }
        rootView.findViewById<CardView>(R.id.breakfastButton).setOnClickListener { onBreakfastClick(it) }
        rootView.findViewById<CardView>(R.id.lunchButton).setOnClickListener { onLunchClick(it) }
        rootView.findViewById<CardView>(R.id.dinnerButton).setOnClickListener { onDinnerClick(it) }
        rootView.findViewById<CardView>(R.id.supperButton).setOnClickListener { onSupperClick(it) }
        // When the first recipe's meal codes are shorter than three characters, all four meal cards
        // are hidden and only the search card stays visible.
        if (HomeActivity.recipes[0].meals.length < 3) {
            rootView.findViewById<CardView>(R.id.breakfastButton).visibility = View.GONE
            rootView.findViewById<CardView>(R.id.lunchButton).visibility = View.GONE
            rootView.findViewById<CardView>(R.id.dinnerButton).visibility = View.GONE
            rootView.findViewById<CardView>(R.id.supperButton).visibility = View.GONE
        }

        val linearLayout = rootView.findViewById<LinearLayout>(R.id.categoryLayout)
        // The loop range 0..maxCategoryIndex is inclusive, so the default 2 yields three rows and
        // 3 yields four.
        var maxCategoryIndex = 2
        // These locales get one more category
        if (
            (Locale.getDefault().language == "uk") or
            (Locale.getDefault().language == "ru") or
            (Locale.getDefault().language == "kk") or
            (Locale.getDefault().language == "az") or
            (Locale.getDefault().language == "be")
        ) {maxCategoryIndex = 3}
        for (i in 0..maxCategoryIndex){
            // Each row is inflated fresh with no parent and only gets attached by addView below.
            val item = View.inflate(requireContext(), R.layout.item_search_category, null)
            val textView: TextView = item.findViewById(R.id.categoryName)
            when (i){
                0 -> {textView.text = getString(R.string.textCategory1)
                    textView.setOnClickListener{onCategory1Click(it)}}
                1 -> {textView.text = getString(R.string.textCategory2)
                    textView.setOnClickListener{onCategory2Click(it)}}
                2 -> {textView.text = getString(R.string.textCategory3)
                    textView.setOnClickListener{onCategory3Click(it)}}
                3 -> {textView.text = getString(R.string.textCategory4)
                    textView.setOnClickListener{onCategory4Click(it)}}
                4 -> {textView.text = getString(R.string.textCategory5)
                    textView.setOnClickListener{onCategory5Click(it)}}
            }
            // Even indices get the grey background, giving alternating stripes: rows 0 and 2 are
            // grey, rows 1 and 3 keep the item layout's own background.
            if (i%2 == 0) item.setBackgroundColor(ContextCompat.getColor(requireContext(),
                R.color.greyBack))
            linearLayout.addView(item)
        }

        return rootView
    }

    /**
     * Passes an empty filter string, unlike every other handler here.
     */
    private fun onSearchClick(view: View) {
        (activity as HomeActivity).showRecipes("")
    }

    /**
     * Meal cards send three-character codes, while category rows send one digit, which keeps the
     * two groups distinct. Supper is 101 and lunch is 102, so the codes do not follow meal order.
     */
    private fun onBreakfastClick(view: View) {
        (activity as HomeActivity).showRecipes("100")
    }

    private fun onLunchClick(view: View) {
        (activity as HomeActivity).showRecipes("102")
    }

    private fun onDinnerClick(view: View) {
        (activity as HomeActivity).showRecipes("103")
    }

    private fun onSupperClick(view: View) {
        (activity as HomeActivity).showRecipes("101")
    }

    /**
     * Category handlers pass their zero-based index as a string, so category 1 sends "0" and
     * category 5 sends "4".
     */
    private fun onCategory1Click(view: View) {
        (activity as HomeActivity).showRecipes("0")
    }

    private fun onCategory2Click(view: View) {
        (activity as HomeActivity).showRecipes("1")
    }

    private fun onCategory3Click(view: View) {
        (activity as HomeActivity).showRecipes("2")
    }

    private fun onCategory4Click(view: View) {
        (activity as HomeActivity).showRecipes("3")
    }

    private fun onCategory5Click(view: View) {
        (activity as HomeActivity).showRecipes("4")
    }
}
