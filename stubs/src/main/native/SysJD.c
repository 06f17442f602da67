/* Stand-in for the installer runtime's Windows native library: the two natives behind the
 * public calls of com.zerog.ia.platform.SysJD, done with this machine's POSIX calls. */

#include <jni.h>
#include <dlfcn.h>
#include <stdint.h>
#include <sys/types.h>
#include <sys/wait.h>
#include <unistd.h>

/* Loads the named shared library: a non-zero handle, or 0 when it can't be loaded. */
JNIEXPORT jint JNICALL
Java_com_zerog_ia_platform_SysJD_LoadLibrary(JNIEnv *env, jclass cls, jstring library)
{
    const char *name = (*env)->GetStringUTFChars(env, library, NULL);
    void *handle = dlopen(name, RTLD_NOW);
    (*env)->ReleaseStringUTFChars(env, library, name);
    return (jint)(intptr_t)handle;
}

/* Runs the command with its arguments (split at blanks, as on a command line) in the folder
 * dir, and waits for its end when asked. */
JNIEXPORT void JNICALL
Java_com_zerog_ia_platform_SysJD_startProcessJD(JNIEnv *env, jclass cls, jstring command,
                                                jstring args, jstring dir, jboolean waitForEnd)
{
    const char *cmd = (*env)->GetStringUTFChars(env, command, NULL);
    const char *arg = args ? (*env)->GetStringUTFChars(env, args, NULL) : "";
    const char *cwd = dir ? (*env)->GetStringUTFChars(env, dir, NULL) : NULL;
    pid_t pid = fork();
    if (pid == 0) {
        if (cwd != NULL && chdir(cwd) != 0)
            _exit(127);
        execl("/bin/sh", "sh", "-c", "set -f; exec \"$0\" $1", cmd, arg, (char *)NULL);
        _exit(127);
    }
    (*env)->ReleaseStringUTFChars(env, command, cmd);
    if (args)
        (*env)->ReleaseStringUTFChars(env, args, arg);
    if (dir)
        (*env)->ReleaseStringUTFChars(env, dir, cwd);
    if (pid > 0 && waitForEnd)
        waitpid(pid, NULL, 0);
}
