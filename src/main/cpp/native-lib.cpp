#include <jni.h>

// MainActivity.transform: the MD5 of the password as UTF-8.
extern "C" JNIEXPORT jbyteArray JNICALL
Java_com_test_locked_MainActivity_transform(JNIEnv *env, jobject, jstring pw) {
    jclass md = env->FindClass("java/security/MessageDigest");
    jobject md5 = env->CallStaticObjectMethod(md, env->GetStaticMethodID(md, "getInstance",
            "(Ljava/lang/String;)Ljava/security/MessageDigest;"), env->NewStringUTF("MD5"));
    jobject bytes = env->CallObjectMethod(pw, env->GetMethodID(env->GetObjectClass(pw), "getBytes",
            "(Ljava/lang/String;)[B"), env->NewStringUTF("UTF-8"));
    return (jbyteArray) env->CallObjectMethod(md5, env->GetMethodID(md, "digest", "([B)[B"), bytes);
}
