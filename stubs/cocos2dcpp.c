/* Stand-in for the game's native library libcocos2dcpp (the C++ game on the engine is not
   rebuilt): it receives AndroidNDKHelper's messages and logs them under the tag cocos2dcpp. */
#include <jni.h>

JNIEXPORT void JNICALL
Java_com_nornenor_newpromcelebritymakeover_AndroidNDKHelper_CPPNativeCallHandler(JNIEnv *env, jclass helper, jstring json)
{
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "cocos2dcpp"), json);
}
