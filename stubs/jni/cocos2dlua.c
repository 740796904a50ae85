/* Stand-in for the game's native library (Cocos2d-x and its Lua scripts): each native method of
   the Java side logs through android.util.Log, tag "cocos2dlua", what the game was told;
   nativeCrash throws a RuntimeException. */
#include <jni.h>
#include <stdio.h>

static void tell(JNIEnv *env, const char *what, jint code, jstring text) {
    char line[512];
    const char *chars = text ? (*env)->GetStringUTFChars(env, text, NULL) : NULL;
    if (code >= 0)
        snprintf(line, sizeof line, "%s(%d, %s)", what, code, chars ? chars : "null");
    else if (code == -2)
        snprintf(line, sizeof line, "%s(%s)", what, chars ? chars : "null");
    else
        snprintf(line, sizeof line, "%s()", what);
    if (chars)
        (*env)->ReleaseStringUTFChars(env, text, chars);
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "cocos2dlua"), (*env)->NewStringUTF(env, line));
}

#define TOLD(cls, name) \
    JNIEXPORT void JNICALL Java_com_my_heroesofutopia_##cls##_##name(JNIEnv *env, jclass c) { tell(env, #name, -1, NULL); }
#define TOLD_ERROR(cls, name) \
    JNIEXPORT void JNICALL Java_com_my_heroesofutopia_##cls##_##name(JNIEnv *env, jclass c, jint code, jstring text) { tell(env, #name, code, text); }

TOLD(SupersonicInterstitialListener, onInterstitialEnded)
TOLD_ERROR(SupersonicInterstitialListener, onInterstitialError)
TOLD(SupersonicRewardedVideoListener, onVideoOpened)
TOLD(SupersonicRewardedVideoListener, onVideoStarted)
TOLD(SupersonicRewardedVideoListener, onVideoEnded)
TOLD(SupersonicRewardedVideoListener, onVideoClosed)
TOLD_ERROR(SupersonicRewardedVideoListener, onVideoShowFailed)
TOLD(UtilsCpp, reloadGameNative)

JNIEXPORT void JNICALL Java_com_my_heroesofutopia_SupersonicRewardedVideoListener_onVideoRewarded(JNIEnv *env, jclass c, jstring placement) {
    tell(env, "onVideoRewarded", -2, placement);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_lua_AppActivity_nativeCrash(JNIEnv *env, jclass c) {
    (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/RuntimeException"), "Test crash from native code");
}
