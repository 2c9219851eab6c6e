/*
 * Stand-in for libproject, the native library behind com.ixraria.zhuchengjiaoyu.util.KeyUtil.getKey(Context),
 * which is not in the project. getKey returns the value of a setting: the Java system property
 * "zhuchengjiaoyu.key", or else the environment variable ZHUCHENGJIAOYU_KEY; null when neither is set.
 * The stand-in server reads the same setting. No key is written here.
 */
#include <jni.h>
#include <stdlib.h>

JNIEXPORT jstring JNICALL
Java_com_ixraria_zhuchengjiaoyu_util_KeyUtil_getKey(JNIEnv *env, jobject self, jobject context) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    if (system == NULL) {
        return NULL;
    }
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
                                                      "(Ljava/lang/String;)Ljava/lang/String;");
    if (getProperty == NULL) {
        return NULL;
    }
    jstring name = (*env)->NewStringUTF(env, "zhuchengjiaoyu.key");
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty, name);
    if ((*env)->ExceptionCheck(env) || value != NULL) {
        return value;
    }
    const char *fromEnv = getenv("ZHUCHENGJIAOYU_KEY");
    return fromEnv == NULL ? NULL : (*env)->NewStringUTF(env, fromEnv);
}
