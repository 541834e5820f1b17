/* Stand-in for the game's native library libgame: it takes JniLogic's call and prints the JSON to stderr. */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_talvirex_sdk_android_framework_JniLogic_javaToCCallBack(JNIEnv *env, jclass cls, jstring json)
{
	const char *text = (*env)->GetStringUTFChars(env, json, NULL);
	fprintf(stderr, "libgame javaToCCallBack %s\n", text);
	(*env)->ReleaseStringUTFChars(env, json, text);
}
