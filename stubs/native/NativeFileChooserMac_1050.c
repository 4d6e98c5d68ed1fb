/*
 * Stand-in for the macOS native file chooser library behind
 * com.solvato.macfilechooser.NativeFileChooserMac (libNativeFileChooserMac_1050.so, the build the
 * class loads off Mac OS X 10.6+). The open and save panels are a plain modal java.awt.FileDialog
 * with the given title and directory; the other options are not shown. Only the natives the Java
 * dialogs call.
 */
#include <jni.h>
#include <string.h>

#define FC(name) Java_com_solvato_macfilechooser_NativeFileChooserMac_##name

/* Extension of the file chosen in the last dialog, or NULL. */
static jstring selectedType;

static jmethodID method(JNIEnv *env, jobject o, const char *name, const char *sig) {
    return (*env)->GetMethodID(env, (*env)->GetObjectClass(env, o), name, sig);
}

static void rememberType(JNIEnv *env, jstring path) {
    const char *p = (*env)->GetStringUTFChars(env, path, NULL);
    const char *name = strrchr(p, '/');
    const char *dot = strrchr(name != NULL ? name : p, '.');
    if (dot != NULL && dot[1] != '\0') {
        selectedType = (*env)->NewGlobalRef(env, (*env)->NewStringUTF(env, dot + 1));
    }
    (*env)->ReleaseStringUTFChars(env, path, p);
}

/* Shows the dialog until it is closed; gives the chosen paths, or NULL when it was cancelled. */
static jobjectArray showDialog(JNIEnv *env, jstring title, jstring directory, jboolean save) {
    jclass dialogClass = (*env)->FindClass(env, "java/awt/FileDialog");
    jmethodID init = (*env)->GetMethodID(env, dialogClass, "<init>", "(Ljava/awt/Frame;Ljava/lang/String;I)V");
    jobject dialog = (*env)->NewObject(env, dialogClass, init, NULL, title, save ? 1 : 0);
    jobjectArray paths = NULL;
    jobjectArray files;
    jstring file;
    jsize i, n;

    if (selectedType != NULL) {
        (*env)->DeleteGlobalRef(env, selectedType);
        selectedType = NULL;
    }
    if (dialog == NULL) {
        return NULL;
    }
    (*env)->CallVoidMethod(env, dialog, method(env, dialog, "setDirectory", "(Ljava/lang/String;)V"), directory);
    (*env)->CallVoidMethod(env, dialog, method(env, dialog, "setMultipleMode", "(Z)V"), !save);
    (*env)->CallVoidMethod(env, dialog, method(env, dialog, "setVisible", "(Z)V"), JNI_TRUE);
    file = (*env)->ExceptionCheck(env) ? NULL
            : (*env)->CallObjectMethod(env, dialog, method(env, dialog, "getFile", "()Ljava/lang/String;"));
    if (file != NULL) {
        if (save) {
            jclass fileClass = (*env)->FindClass(env, "java/io/File");
            jstring dir = (*env)->CallObjectMethod(env, dialog, method(env, dialog, "getDirectory", "()Ljava/lang/String;"));
            files = (*env)->NewObjectArray(env, 1, fileClass, (*env)->NewObject(env, fileClass,
                    (*env)->GetMethodID(env, fileClass, "<init>", "(Ljava/lang/String;Ljava/lang/String;)V"), dir, file));
        } else {
            files = (*env)->CallObjectMethod(env, dialog, method(env, dialog, "getFiles", "()[Ljava/io/File;"));
        }
        n = (*env)->GetArrayLength(env, files);
        paths = (*env)->NewObjectArray(env, n, (*env)->FindClass(env, "java/lang/String"), NULL);
        for (i = 0; i < n; i++) {
            jobject chosen = (*env)->GetObjectArrayElement(env, files, i);
            jstring path = (*env)->CallObjectMethod(env, chosen, method(env, chosen, "getPath", "()Ljava/lang/String;"));
            (*env)->SetObjectArrayElement(env, paths, i, path);
            if (i == 0) {
                rememberType(env, path);
            }
        }
    }
    (*env)->CallVoidMethod(env, dialog, method(env, dialog, "dispose", "()V"));
    return paths;
}

JNIEXPORT jobjectArray JNICALL FC(OpenNativeFileDialog2)(JNIEnv *env, jclass c, jstring title, jstring directory,
        jstring fileExtension, jstring label, jstring message, jboolean canChooseFiles, jboolean canChooseDirectories,
        jboolean canCreateDirectories, jboolean showHidden, jobjectArray fileTypes, jboolean hasParent) {
    return showDialog(env, title, directory, JNI_FALSE);
}

JNIEXPORT jstring JNICALL FC(SaveNativeFileDialog2)(JNIEnv *env, jclass c, jstring title, jstring directory,
        jstring fileExtension, jstring label, jstring message, jboolean canChooseFiles, jboolean canChooseDirectories,
        jboolean canCreateDirectories, jboolean showHidden, jobjectArray fileTypes, jboolean hasParent) {
    jobjectArray paths = showDialog(env, title, directory, JNI_TRUE);
    return paths != NULL ? (*env)->GetObjectArrayElement(env, paths, 0) : NULL;
}

JNIEXPORT jstring JNICALL FC(GetSelectedFileType)(JNIEnv *env, jclass c) {
    return selectedType != NULL ? (*env)->NewLocalRef(env, selectedType) : NULL;
}
