/*
 * Launches MainActivity under Robolectric on a tall screen and waits until the trending list has
 * cards or the error text is shown. It then prints the screen title, any error, and one line per
 * laid-out card with name, developer, stars and tag, marking the first card as featured.
 */
package com.tordetia.repostore

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tordetia.repostore.ui.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Not a test: start.sh runs it to launch MainActivity against the stand-in and print the Trending screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class StartApp {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_trending)!!
        val error = activity.findViewById<TextView>(R.id.tv_error)!!
        TestGitHub.waitFor { list.childCount > 0 || error.isShown }
        println("== " + activity.findViewById<TextView>(R.id.tv_title)!!.text)
        if (error.isShown) println("Error: " + error.text)
        for (i in 0 until list.childCount) {
            val card = list.getChildAt(i)
            // The !! throws if a card lacks any of these views.
            val text = { id: Int -> card.findViewById<TextView>(id)!!.text }
            println("${if (i == 0) "[featured] " else ""}${text(R.id.tv_app_name)} by ${text(R.id.tv_developer)}, ${text(R.id.tv_stars)}, ${text(R.id.chip_tag)}")
        }
    }
}
