/* Stand-in for the game's native library libgame.so (the native game is not rebuilt here): JfySDK's
 * natives, each writing one line to the Android log so that a run shows what the game was told. */
#include <jni.h>
#include <stdio.h>

static void tell(JNIEnv *env, const char *what, jstring productId)
{
    char line[256];
    const char *id = productId == NULL ? NULL : (*env)->GetStringUTFChars(env, productId, NULL);
    snprintf(line, sizeof line, id == NULL ? "%s" : "%s %s", what, id);
    if (id != NULL)
        (*env)->ReleaseStringUTFChars(env, productId, id);
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "game"), (*env)->NewStringUTF(env, line));
}

JNIEXPORT void JNICALL Java_com_renneza_game_api_JfySDK_purchaseSucceed(JNIEnv *env, jobject self, jstring productId)
{
    tell(env, "purchaseSucceed", productId);
}

JNIEXPORT void JNICALL Java_com_renneza_game_api_JfySDK_purchaseCancel(JNIEnv *env, jobject self, jstring productId)
{
    tell(env, "purchaseCancel", productId);
}

JNIEXPORT void JNICALL Java_com_renneza_game_api_JfySDK_purchaseFailed(JNIEnv *env, jobject self, jstring productId)
{
    tell(env, "purchaseFailed", productId);
}

JNIEXPORT void JNICALL Java_com_renneza_game_api_JfySDK_resumeGame(JNIEnv *env, jobject self)
{
    tell(env, "resumeGame", NULL);
}

JNIEXPORT void JNICALL Java_com_renneza_game_api_JfySDK_pauseGame(JNIEnv *env, jobject self)
{
    tell(env, "pauseGame", NULL);
}
