/*
 * Launches the onboarding activity under Robolectric with native graphics, lays its window out at
 * a fixed 480 by 800 pixels, paints it onto a white bitmap and saves that as a PNG, printing the
 * file's path.
 */
package com.obrizo.quizbuzz

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import com.obrizo.quizbuzz.OnBording.OnBordoing
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README), not a test: starts the stub server, launches the launcher activity
 * and writes a screenshot of its screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        // Runs before the activity is built, so the stub server and Picasso's provider exist when
        // the screen is created.
        TestSupport.startServer()
        val activity = Robolectric.buildActivity(OnBordoing::class.java).setup().get()
        val root = activity.window.decorView
        // Both specs are EXACTLY, so the decor view takes the bitmap's 480 by 800 size whatever
        // its layout asks for.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 480, 800)
        val bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply { drawColor(Color.WHITE); root.draw(this) }
        // The system property start.shot overrides the output path; the default is relative to the
        // working directory.
        val file = File(System.getProperty("start.shot", "target/start.png")).absoluteFile
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot of ${activity.javaClass.simpleName}: $file")
    }
}
