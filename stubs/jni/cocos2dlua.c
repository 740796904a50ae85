/* Stand-in for the game's native library: logs what the game was told (tag cocos2dlua). */
#include <jni.h>
#include <stdio.h>

static void tell(JNIEnv *env, const char *what, jint code, jstring text) {
    char line[512];
    const char *chars = text ? (*env)->GetStringUTFChars(env, text, NULL) : "null";
    if (code < 0)
        snprintf(line, sizeof line, code == -1 ? "%s()" : "%s(%s)", what, chars);
    else
        snprintf(line, sizeof line, "%s(%d, %s)", what, code, chars);
    if (text)
        (*env)->ReleaseStringUTFChars(env, text, chars);
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "cocos2dlua"), (*env)->NewStringUTF(env, line));
}

#define TOLD(cls, name, ...) JNIEXPORT void JNICALL Java_com_my_heroesofutopia_##cls##_##name(JNIEnv *env, jclass c, ##__VA_ARGS__)
#define VIDEO(name) TOLD(SupersonicRewardedVideoListener, name) { tell(env, #name, -1, NULL); }

TOLD(SupersonicInterstitialListener, onInterstitialEnded) { tell(env, "onInterstitialEnded", -1, NULL); }
TOLD(SupersonicInterstitialListener, onInterstitialError, jint code, jstring text) { tell(env, "onInterstitialError", code, text); }
VIDEO(onVideoOpened)
VIDEO(onVideoStarted)
VIDEO(onVideoEnded)
VIDEO(onVideoClosed)
TOLD(SupersonicRewardedVideoListener, onVideoRewarded, jstring placement) { tell(env, "onVideoRewarded", -2, placement); }
TOLD(SupersonicRewardedVideoListener, onVideoShowFailed, jint code, jstring text) { tell(env, "onVideoShowFailed", code, text); }
TOLD(UtilsCpp, reloadGameNative) { tell(env, "reloadGameNative", -1, NULL); }

JNIEXPORT void JNICALL Java_org_cocos2dx_lua_AppActivity_nativeCrash(JNIEnv *env, jclass c) {
    (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/RuntimeException"), "Test crash from native code");
}
