package com.alneren.app

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import com.alneren.app.ui.MainActivity
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start example, not a test (surefire's default run skips it): starts the app in Robolectric as
 * the launcher does, prints what the home screen shows and writes its picture to
 * target/screens/home.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchApp {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val activity = app.packageManager.resolveActivity(launch, 0)!!.activityInfo
        ActivityScenario.launch<MainActivity>(launch.setClassName(activity.packageName, activity.name)).onActivity {
            compose.waitForIdle()
            println("${it.application.javaClass.simpleName} started ${activity.name}; the home screen shows:")
            compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text)).fetchSemanticsNodes()
                .flatMap { node -> node.config[SemanticsProperties.Text] }
                .forEach { text -> println("  $text") }
            val screen = it.window.decorView
            val picture = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
            screen.draw(Canvas(picture))
            val file = File("target/screens/home.png").apply { parentFile.mkdirs() }
            file.outputStream().use { out -> picture.compress(Bitmap.CompressFormat.PNG, 100, out) }
            println("picture: $file")
        }
    }
}
