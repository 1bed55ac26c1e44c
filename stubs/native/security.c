/* Stand-in for the app's native library "app" (libapp.so), written for this project: the external
 * functions of uz.yangi.yangitvsmart.util.security.Security. It decodes nothing: each returns this
 * machine's test value, read from stubs/settings.properties ("security.<function>") through the
 * StringDecryptor stand-in's settings. Built by gcc at the build's generate-resources phase. */
#include <jni.h>
#include <string.h>

static jstring setting(JNIEnv *env, const char *key) {
    jclass decryptor = (*env)->FindClass(env, "com/garvira/StringDecryptor");
    if (decryptor == NULL) return NULL;
    jmethodID settings = (*env)->GetStaticMethodID(env, decryptor, "settings", "()Ljava/util/Properties;");
    jobject props = (*env)->CallStaticObjectMethod(env, decryptor, settings);
    if ((*env)->ExceptionCheck(env)) return NULL;
    jclass propsClass = (*env)->GetObjectClass(env, props);
    jmethodID get = (*env)->GetMethodID(env, propsClass, "getProperty", "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallObjectMethod(env, props, get, (*env)->NewStringUTF(env, key), (*env)->NewStringUTF(env, ""));
}

JNIEXPORT jstring JNICALL Java_uz_yangi_yangitvsmart_util_security_Security_getSig(JNIEnv *env, jobject self) {
    return setting(env, "security.getSig");
}

JNIEXPORT jstring JNICALL Java_uz_yangi_yangitvsmart_util_security_Security_getHalf(JNIEnv *env, jobject self) {
    return setting(env, "security.getHalf");
}

JNIEXPORT jboolean JNICALL Java_uz_yangi_yangitvsmart_util_security_Security_nativeIsFridaDetected(JNIEnv *env, jobject self) {
    jstring value = setting(env, "security.nativeIsFridaDetected");
    if (value == NULL) return JNI_FALSE;
    const char *text = (*env)->GetStringUTFChars(env, value, NULL);
    jboolean detected = strcmp(text, "true") == 0 ? JNI_TRUE : JNI_FALSE;
    (*env)->ReleaseStringUTFChars(env, value, text);
    return detected;
}

JNIEXPORT jstring JNICALL Java_uz_yangi_yangitvsmart_util_security_Security_nativeFridaReport(JNIEnv *env, jobject self) {
    return setting(env, "security.nativeFridaReport");
}
