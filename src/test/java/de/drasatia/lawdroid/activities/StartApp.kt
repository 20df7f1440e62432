package de.drasatia.lawdroid.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import de.drasatia.lawdroid.Lawdroid
import de.drasatia.lawdroid.at.R
import lawserver.LawServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.awt.BasicStroke
import java.awt.Color
import java.awt.Font
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * The start command (README "Starting the app"), not a test: surefire runs it only when named,
 * `mvn -B test -Dtest=StartApp [-Dstart.afterIntro=true]`. It starts the stand-in law server, starts
 * the app as the launcher would (Lawdroid, then MainActivity and whatever it starts), and saves the
 * first screen to target/start-fresh.png or target/start-after-intro.png (or -Dstart.screenshot=FILE).
 * Robolectric draws nothing here, so the PNG is a stand-in rendering: each view's frame, plain
 * background colour, text and icon outline.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class StartApp {

    @Test
    fun start() {
        // An unset property gives null, and `toBoolean()` turns null into false, so the default
        // run starts fresh.
        val afterIntro = System.getProperty("start.afterIntro").toBoolean()
        // `-Dstart.screenshot` wins over both defaults. A relative path resolves against the
        // working directory.
        val file = File(System.getProperty("start.screenshot") ?: if (afterIntro) "target/start-after-intro.png" else "target/start-fresh.png")
        val server = startLawServer()
        try {
            val app = RuntimeEnvironment.getApplication() as Lawdroid
            if (afterIntro) {
                // This is done before MainActivity is built, so the launch finds the intro already
                // completed.
                completeIntro(app)
            }
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity::class.java)
            val main = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
            // If MainActivity started another activity, that one is built from the recorded intent
            // and saved. Otherwise MainActivity is kept and the test waits for its nav host.
            val started = shadowOf(main).nextStartedActivity
            val screen: Activity = if (started != null) {
                // The cast holds because the recorded component was started as an activity.
                Robolectric.buildActivity(Class.forName(started.component!!.className) as Class<out Activity>, started).setup().get()
            } else {
                awaitMainLooper { main.findViewById<View>(R.id.activity_root_nav_host_fragment) != null }
                main
            }
            // One more idle, so results posted during setup are drawn. `{ true }` returns after a
            // single idle.
            awaitMainLooper { true }
            save(screen.window.decorView, file)
            println("Started ${screen.javaClass.simpleName}; screenshot saved to ${file.absolutePath}")
        } finally {
            // `server` is null when another run holds the port, so only a server started here is
            // stopped.
            server?.stop()
        }
    }

    /** The stand-in law server on the port mirrors.json names; while another run holds that port, its server serves. */
    private fun startLawServer(): LawServer? = try {
        // LawServer.start waits up to two minutes for a held port
        LawServer.start(LawServer.DEFAULT_PORT, File("stubs/lawserver/data"))
    } catch (e: java.net.BindException) {
        // A BindException means the port stayed held past LawServer.start's wait. The run goes on
        // against the other run's server.
        println("Port ${LawServer.DEFAULT_PORT} is held by another run: its law server serves this start")
        null
    }

    companion object {
        /** Leaves what a completed intro leaves: licence accepted, privacy shown, every due slide saved as seen. */
        fun completeIntro(app: Lawdroid) {
            // `commit()` writes synchronously, so the values are stored before the launch reads
            // them.
            app.getSharedPreferences(app.getString(R.string.pref_app_additional_settings), Context.MODE_PRIVATE).edit()
                .putBoolean(app.getString(R.string.pref_license_accepted), true)
                .putBoolean(app.getString(R.string.pref_ga_shown), true).commit()
            app.getAppComponent().bindFragmentRegistryProvider.get().run { getVisibleFragments(); saveAndRefresh() }
        }

        /** Runs the main looper until [done] holds, while io threads hand their results back (10 s at most). */
        fun awaitMainLooper(done: () -> Boolean) {
            // The deadline is in wall-clock time. The 20 ms sleeps let io threads post to the main
            // looper between idles.
            val end = System.currentTimeMillis() + 10_000
            do {
                shadowOf(Looper.getMainLooper()).idle()
                // `done` is checked after each idle, so a condition that already holds returns
                // without sleeping.
                if (done()) return
                Thread.sleep(20)
            } while (System.currentTimeMillis() < end)
            throw AssertionError("main looper: condition not reached in 10 s")
        }

        /**
         * Draws every visible, non-empty view in window coordinates, parents before children, so a
         * child's background covers its parent's.
         */
        private fun save(root: View, file: File) {
            // a layout pass over the shown content at the window's size
            root.measure(View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.EXACTLY))
            // A zero width or height makes BufferedImage throw, so the window must have its size
            // before this.
            root.layout(0, 0, root.width, root.height)
            val image = BufferedImage(root.width, root.height, BufferedImage.TYPE_INT_RGB)
            val g = image.createGraphics()
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON)
            g.color = Color.WHITE
            g.fillRect(0, 0, root.width, root.height)
            fun draw(view: View) {
                if (view.visibility != View.VISIBLE || view.width == 0 || view.height == 0) return
                val at = IntArray(2).also { view.getLocationInWindow(it) }
                (view.background as? ColorDrawable)?.let {
                    // The second argument keeps the alpha, so a translucent background blends over
                    // what lies beneath.
                    g.color = Color(it.color, true)
                    g.fillRect(at[0], at[1], view.width, view.height)
                }
                g.color = Color(0xDDDDDD)
                g.stroke = BasicStroke(1f)
                // drawRect covers one pixel more than its size, so a 100x40 view is outlined
                // within x 0..99 and y 0..39.
                g.drawRect(at[0], at[1], view.width - 1, view.height - 1)
                when (view) {
                    is TextView -> {
                        g.color = Color(view.currentTextColor, true)
                        g.font = Font(Font.SANS_SERIF, Font.PLAIN, view.textSize.toInt())
                        // The baseline is floored at the text size, so a view reporting baseline
                        // -1 with 14 px text draws at top padding + 14.
                        g.drawString(view.text.toString(), at[0] + view.paddingLeft, at[1] + view.paddingTop + view.baseline.coerceAtLeast(view.textSize.toInt()))
                    }
                    is ImageView -> if (view.drawable != null) {
                        g.color = Color.GRAY
                        // Marks the icon with a gray oval over the centre half: a 48x48 view gets
                        // a 24x24 oval at offset 12,12.
                        g.fillOval(at[0] + view.width / 4, at[1] + view.height / 4, view.width / 2, view.height / 2)
                    }
                }
                if (view is ViewGroup) (0 until view.childCount).forEach { draw(view.getChildAt(it)) }
            }
            draw(root)
            g.dispose()
            // ImageIO.write does not create directories. `absoluteFile` keeps parentFile non-null
            // for a bare file name.
            file.absoluteFile.parentFile.mkdirs()
            ImageIO.write(image, "png", file)
        }
    }
}
