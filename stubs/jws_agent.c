/*
 * Stand-in for the native toolkit agent library ("JWS"), which is the maker's and can't be had.
 * It holds only the three JNI functions of ServiceLauncherJNI: Init accepts name=value settings,
 * Run blocks until Stop is called, and each answers with a util.Result built through its setters.
 * The Maven build compiles it into the jar, where NativeUtils.loadLibraryFromJar("JWS") finds it.
 */
#include <jni.h>
#include <pthread.h>
#include <stdio.h>
#include <string.h>

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static pthread_cond_t changed = PTHREAD_COND_INITIALIZER;
static int running = 0;
static int stopRequested = 0;

static void say(const char *text, const char *value) {
	printf("%s%s\n", text, value);
	fflush(stdout);
}

static jobject reply(JNIEnv *env, jint status, const char *message) {
	jclass cls = (*env)->FindClass(env, "ae/gov/valsanix/idcard/toolkit/util/Result");
	jobject result = (*env)->NewObject(env, cls, (*env)->GetMethodID(env, cls, "<init>", "()V"));
	(*env)->CallVoidMethod(env, result, (*env)->GetMethodID(env, cls, "setStatus", "(I)V"), status);
	if (message != NULL) {
		jsize length = (jsize) strlen(message);
		jbyteArray bytes = (*env)->NewByteArray(env, length);
		(*env)->SetByteArrayRegion(env, bytes, 0, length, (const jbyte *) message);
		(*env)->CallVoidMethod(env, result, (*env)->GetMethodID(env, cls, "setMessage", "([B)V"), bytes);
	}
	return result;
}

JNIEXPORT jobject JNICALL Java_ae_gov_valsanix_idcard_toolkit_jws_agent_jni_ServiceLauncherJNI_ToolkitAgentInit(
		JNIEnv *env, jclass cls, jstring configParams) {
	const char *config = (*env)->GetStringUTFChars(env, configParams, NULL);
	char line[1024];
	char message[1100];
	int status = 0;
	const char *start = config;
	while (*start != '\0' && status == 0) {
		size_t length = strcspn(start, "\n");
		if (length > 0) {
			snprintf(line, sizeof line, "%.*s", (int) length, start);
			if (strchr(line, '=') != NULL) {
				say("Agent setting: ", line);
			} else {
				snprintf(message, sizeof message, "Not a name=value setting: %s", line);
				status = 1;
			}
		}
		start += length + (start[length] == '\n');
	}
	(*env)->ReleaseStringUTFChars(env, configParams, config);
	return reply(env, status, status == 0 ? NULL : message);
}

JNIEXPORT jobject JNICALL Java_ae_gov_valsanix_idcard_toolkit_jws_agent_jni_ServiceLauncherJNI_ToolkitAgentRun(
		JNIEnv *env, jclass cls) {
	pthread_mutex_lock(&lock);
	running = 1;
	say("Agent runs until stopped", "");
	while (!stopRequested) {
		pthread_cond_wait(&changed, &lock);
	}
	say("Agent run stopped", "");
	running = 0;
	stopRequested = 0;
	pthread_cond_broadcast(&changed);
	pthread_mutex_unlock(&lock);
	return reply(env, 0, NULL);
}

/* Releases a waiting Run and returns once it has reported that it stopped. */
JNIEXPORT jobject JNICALL Java_ae_gov_valsanix_idcard_toolkit_jws_agent_jni_ServiceLauncherJNI_ToolkitAgentStop(
		JNIEnv *env, jclass cls) {
	pthread_mutex_lock(&lock);
	stopRequested = 1;
	pthread_cond_broadcast(&changed);
	while (running) {
		pthread_cond_wait(&changed, &lock);
	}
	pthread_mutex_unlock(&lock);
	return reply(env, 0, NULL);
}
