/*
 * Runs iFlytek cloud speech recognition and reports the text recognized so far. startListening
 * builds a new recognizer set for JSON results in Chinese or English by locale, clears the shared
 * buffer and attaches a RecognizerCallback. Each result is parsed into words, stripped of
 * punctuation and appended to the buffer; the whole buffer, lower-cased and with spaces removed,
 * goes to the result callback with the isLast flag. stopListening and cancel act on the recognizer
 * started last.
 */
package com.callevex.trac.camera.manager

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.iflytek.cloud.RecognizerListener
import com.iflytek.cloud.RecognizerResult
import com.iflytek.cloud.SpeechConstant
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechRecognizer
import com.callevex.common.extension.removePunctuation
import com.callevex.common.utils.LanguageUtil
import com.callevex.trac.camera.bean.VoiceBean
import com.callevex.trac.camera.util.removeSpace
import com.callevex.common.utils.Logger

class VoiceRecognizer {

    private var recognizer: SpeechRecognizer? = null
    /**
     * Collects text across all results of one session; RecognizerCallback appends to it directly.
     */
    private val resultBuffer = StringBuffer()

    fun startListening(
        context: FragmentActivity?,
        startCallBack: () -> Unit,
        resultCallBack: (String, Boolean) -> Unit,
        failCallBack: (String?) -> Unit
    ): SpeechRecognizer {
        val mRecognizer = SpeechRecognizer.createRecognizer(context, null)
        mRecognizer.setParameter(SpeechConstant.CLOUD_GRAMMAR, null)
        mRecognizer.setParameter(SpeechConstant.SUBJECT, null)
        mRecognizer.setParameter(SpeechConstant.RESULT_TYPE, "json")
        mRecognizer.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD)
        mRecognizer.setParameter(
            SpeechConstant.LANGUAGE,
            if (LanguageUtil.isChineseLocale()) "zh_cn" else "en_us"
        )
        mRecognizer.setParameter(SpeechConstant.ACCENT, "mandarin")
        // Silence is tolerated for 6000 ms both before speech starts and after it ends.
        mRecognizer.setParameter(SpeechConstant.VAD_BOS, "6000")
        mRecognizer.setParameter(SpeechConstant.VAD_EOS, "6000")
        // "0" asks the engine for results without punctuation.
        mRecognizer.setParameter(SpeechConstant.ASR_PTT, "0")

        // Cleared so a new session does not carry over text from the previous one.
        resultBuffer.delete(0, resultBuffer.length)
        mRecognizer.startListening(
            RecognizerCallback(
                startCallBack,
                this,
                resultCallBack,
                failCallBack
            )
        )
        recognizer = mRecognizer
        return mRecognizer
    }

    /**
     * A nested rather than inner class, so it takes the VoiceRecognizer explicitly to reach the
     * private buffer and parser.
     */
    class RecognizerCallback(
        private val startCallBack: () -> Unit,
        private val voiceRecognizer: VoiceRecognizer,
        private val resultCallBack: (String, Boolean) -> Unit,
        private val failCallBack: (String?) -> Unit
    ) : RecognizerListener {
        override fun onVolumeChanged(p0: Int, p1: ByteArray?) {
        }

        override fun onBeginOfSpeech() {
            startCallBack()
        }

        override fun onEndOfSpeech() {
        }

        override fun onResult(results: RecognizerResult?, isLast: Boolean) {
            val text = voiceRecognizer.parseResult(results?.resultString)
            voiceRecognizer.resultBuffer.append(text.removePunctuation())
            val value = voiceRecognizer.resultBuffer.toString().lowercase().removeSpace()
            // The value is cumulative: pieces "Hello" then "World" are sent as "hello" and then
            // "helloworld".
            resultCallBack(value, isLast)
            Logger.log("XunFeiVoiceManager success $text  $isLast")
        }

        override fun onError(error: SpeechError?) {
            val description = error?.errorDescription
            Logger.log("XunFeiVoiceManager error ${error?.errorCode} $description")
            // Only the description is forwarded; the error code is just logged.
            failCallBack(description)
        }

        override fun onEvent(eventType: Int, arg1: Int, arg2: Int, bundle: Bundle?) {
        }

    }

    private fun parseResult(resultString: String?): String {
        // Each ws entry holds a candidate list cw, and only the first candidate's word w is kept;
        // a null ws yields an empty string.
        val resultBean = Gson().fromJson(resultString, VoiceBean::class.java)
        val stringBuffer = StringBuffer()
        for (wsItem in resultBean.ws ?: listOf()) {
            val word = wsItem.cw?.get(0)?.w
            stringBuffer.append(word)
        }
        return stringBuffer.toString()
    }

    fun stopListening() {
        recognizer?.stopListening()
    }

    fun cancel() {
        recognizer?.cancel()
    }

    companion object
}
