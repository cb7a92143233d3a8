/*
 * Drives VoiceRecognizer through the SpeechRecognizer.feed hook and idles the main looper after
 * each step, so callbacks posted there run before the asserts. It checks that the start callback
 * fires once and that the text is lowercased, stripped of punctuation and collapsed to single
 * blanks. It also checks that a second startListening session does not carry over the first one's
 * words.
 */
package com.callevex.trac.camera.manager

import android.app.Application
import android.os.Looper
import app.config.AppConfig
import com.iflytek.cloud.SpeechRecognizer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VoiceRecognizerTest {

    @Before
    fun setUp() {
        AppConfig.initialize(RuntimeEnvironment.getApplication(), false, "test")
    }

    @Test
    fun handsOnWhatWasSaidLowercasedWithoutPunctuationOrExtraBlanks() {
        val results = mutableListOf<Pair<String, Boolean>>()
        var started = 0
        val recognizer = VoiceRecognizer()

        recognizer.startListening(null, { started++ }, { text, isLast -> results.add(text to isLast) }, {})
        // Runs the posted callbacks, so onStart has fired before any text is fed.
        shadowOf(Looper.getMainLooper()).idle()
        // The padded, punctuated input must come back as "home team number 7 2 pt", flagged as the
        // last result.
        assertTrue(SpeechRecognizer.feed("  Home team, number 7   2 PT! "))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, started)
        assertEquals(listOf("home team number 7 2 pt" to true), results)

        // A new session starts from an empty buffer.
        recognizer.startListening(null, {}, { text, _ -> results.add(text to false) }, {})
        // Chinese text has no case or punctuation to strip here, so any change to the result could
        // only come from leftover words of the first session.
        SpeechRecognizer.feed("主队7号两分")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("主队7号两分", results.last().first)
    }
}
