/*
 * The e-mail sign-in panel's notices, drawn from the sign-in view model of the program's Koin
 * modules against the backend stand-in, must read on the light panel.
 */
package com.dratebex.telleny.presentation.auth

import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.dratebex.telleny.core.config.initializeAppConfig
import com.dratebex.telleny.core.data.di.coreDataModule
import com.dratebex.telleny.data.di.dataModule
import com.dratebex.telleny.database.di.databaseModule
import com.dratebex.telleny.di.uiModule
import com.dratebex.telleny.presentation.auth.di.authModule
import com.dratebex.telleny.presentation.auth.login_and_register.LoginAndRegisterScreen
import com.dratebex.telleny.presentation.auth.login_and_register.LoginAndRegisterViewModel
import com.dratebex.telleny.presentation.auth.login_and_register.intent.LoginAndRegisterIntent
import com.dratebex.telleny.presentation.auth.login_and_register.state.AuthFormMode
import com.dratebex.telleny.presentation.navigation.navigationModule
import com.dratebex.telleny.stubs.backend.BackendStandIn
import com.dratebex.telleny.systemdesign.theme.AppTheme
import java.io.ByteArrayInputStream
import java.nio.file.Files
import javax.imageio.ImageIO
import kotlin.test.AfterTest
import kotlin.test.BeforeTest
import kotlin.test.Test
import kotlin.test.assertNotNull
import kotlin.test.assertTrue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.jetbrains.skia.EncodedImageFormat
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication

@OptIn(ExperimentalCoroutinesApi::class)
class SignInNoticeTest {
    /**
     * Started when the test instance is built and stopped in tearDown; its baseUrl feeds the app
     * config.
     */
    private val backend = BackendStandIn.start()
    private lateinit var app: KoinApplication
    /**
     * Read before setUp changes it, so tearDown can put it back.
     */
    private val previousHome = System.getProperty("user.home")
    /**
     * A fresh temporary directory that setUp makes user.home and tearDown deletes.
     */
    private val home = Files.createTempDirectory("telleny-notice").toFile()

    @BeforeTest
    fun setUp() {
        // Anything resolved from user.home while the test runs lands in the temporary directory.
        System.setProperty("user.home", home.absolutePath)
        // Main becomes a single-threaded slice of Default, so work on Main runs one task at a time
        // without a UI thread.
        Dispatchers.setMain(Dispatchers.Default.limitedParallelism(1))
        // Set before the Koin application is built, pointing the app at the backend's base URL.
        initializeAppConfig(backend.baseUrl, "desktop-test.apps.googleusercontent.com", "test-key")
        // The same module set as the e-mail tests, built here without StandInApp.
        app = koinApplication { modules(coreDataModule, databaseModule, dataModule, navigationModule, authModule, uiModule) }
    }

    @AfterTest
    fun tearDown() {
        // Undoes setUp in reverse: app, backend, Main dispatcher, then user.home and the temporary
        // directory.
        app.close()
        backend.stop()
        Dispatchers.resetMain()
        System.setProperty("user.home", previousHome)
        home.deleteRecursively()
    }

    /** Relative luminance of an sRGB pixel, as the WCAG contrast ratio takes it. */
    private fun luminance(rgb: Int): Double {
        // Linearises one 0..255 sRGB channel: values up to 0.03928 are divided by 12.92, others
        // become ((v + 0.055) / 1.055)^2.4; 0 gives 0 and 255 gives 1.
        fun channel(c: Int) = (c / 255.0).let { if (it <= 0.03928) it / 12.92 else Math.pow((it + 0.055) / 1.055, 2.4) }
        // Weights red, green and blue by 0.2126, 0.7152 and 0.0722, so white gives 1 and black 0;
        // the masks skip the alpha byte that getRGB returns.
        return 0.2126 * channel(rgb shr 16 and 0xFF) + 0.7152 * channel(rgb shr 8 and 0xFF) + 0.0722 * channel(rgb and 0xFF)
    }

    @Test
    fun `the account-created notice reads on the light sign-in panel`(): Unit = runBlocking {
        val vm = app.koin.get<LoginAndRegisterViewModel>()
        vm.onIntent(LoginAndRegisterIntent.SelectMode(AuthFormMode.REGISTER))
        vm.onIntent(LoginAndRegisterIntent.EnteredEmail("new@telleny.local"))
        vm.onIntent(LoginAndRegisterIntent.EnteredPassword("Sturdy-pass1"))
        vm.onIntent(LoginAndRegisterIntent.EnteredRepeatPassword("Sturdy-pass1"))
        vm.onIntent(LoginAndRegisterIntent.Submit)
        // Registers an account through the view model and resolves the resulting notice to the
        // string the screen will show, so the node can be found by its text.
        val notice = assertNotNull(withTimeout(10_000) { vm.state.first { !it.isLoading && it.info != null } }.info).asStringAsync()

        // The screen is given the same view model, so it draws the state that already holds the
        // notice.
        val scene = ImageComposeScene(1440, 1200) {
            AppTheme(darkTheme = false) { LoginAndRegisterScreen(onNavigate = {}, viewModel = vm) }
        }
        try {
            fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
            var clock = 0L
            // Twenty frames 100 ms apart, two seconds of frame time, so the screen settles before
            // its semantics are read.
            repeat(20) { clock += 100_000_000; scene.render(clock) }
            // The node whose Text entries include the notice string; none fails the test.
            val node = assertNotNull(
                scene.semanticsOwners.flatMap { it.rootSemanticsNode.all() }
                    .firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == notice } },
            )
            // Renders one more frame at the same time, encodes it to PNG and decodes it with
            // ImageIO so pixels can be read with getRGB.
            val image = ImageIO.read(ByteArrayInputStream(assertNotNull(scene.render(clock).encodeToData(EncodedImageFormat.PNG)).bytes))
            val box = node.boundsInRoot
            // Luminance of every pixel in the notice's bounds, truncated to whole pixels; the
            // brightest and darkest stand for background and text. An empty box would make max()
            // throw.
            val shades = (box.left.toInt() until box.right.toInt()).flatMap { x ->
                (box.top.toInt() until box.bottom.toInt()).map { y -> luminance(image.getRGB(x, y)) }
            }
            // The WCAG contrast ratio: white on black gives (1 + 0.05) / (0 + 0.05) = 21, while
            // equal shades give 1; the 3:1 floor is the WCAG minimum for large text.
            val contrast = (shades.max() + 0.05) / (shades.min() + 0.05)
            assertTrue(contrast >= 3.0, "notice contrast $contrast")
        } finally {
            scene.close()
        }
    }
}
