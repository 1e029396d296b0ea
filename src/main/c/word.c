/*
 * The app's native library "word": the four values SplashScreen reads at start.
 * alphaword: the 16-character request key (AES key and IV of every request header).
 * wordsgame, playword: Base64 texts SplashScreen decodes into its key and IV texts.
 * vocabulary: the server address, encrypted as CryptoHelper.decryptBase64 reads it.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL Java_cymenix_rybuilder_inword_SplashScreen_vocabulary(JNIEnv *env, jobject self)
{
    return (*env)->NewStringUTF(env, "5IPDEtVJKCstr/oqw7XZeiVb9tAzZ50TEGN4p6D3wn0=");
}

JNIEXPORT jstring JNICALL Java_cymenix_rybuilder_inword_SplashScreen_wordsgame(JNIEnv *env, jobject self)
{
    return (*env)->NewStringUTF(env, "aW53b3JkLWtleXRleHQtMjY=");
}

JNIEXPORT jstring JNICALL Java_cymenix_rybuilder_inword_SplashScreen_playword(JNIEnv *env, jobject self)
{
    return (*env)->NewStringUTF(env, "aW53b3JkLWl2dGV4dC0yNg==");
}

JNIEXPORT jstring JNICALL Java_cymenix_rybuilder_inword_SplashScreen_alphaword(JNIEnv *env, jobject self)
{
    return (*env)->NewStringUTF(env, "Qm7kWz2pLx9vRt4n");
}
