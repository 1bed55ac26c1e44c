package uz.yangi.yangitvsmart.util.security

object Security {

    init {
        // Runs once when Security is first accessed, and binds every external function below to
        // the native library.
        System.loadLibrary("app")
    }

    external fun getSig(): String
    external fun getHalf(): String

    /** Native signature string encoded as UTF-8 bytes. */
    fun getSigBytes(): ByteArray {
        val sig = getSig()
        return sig.toByteArray(Charsets.UTF_8)
    }

    /**
     * The detection logic lives wholly in native code.
     */
    external fun nativeIsFridaDetected(): Boolean
    external fun nativeFridaReport(): String
}
