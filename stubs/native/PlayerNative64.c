/*
 * Stand-in for the native audio engine behind model.PlayerNative and
 * model.playernative.gotcha.GotchaJNI (libPlayerNative64.so). It is no sound engine: it has one
 * null soundcard and one null recorder device and makes no sound. It keeps the state the Java side
 * asks for: per-slot sample state with positions in ms that advance with the clock and the speed
 * ratio, loop ranges and a stop at the end; length and silence bounds read from WAV files; player
 * channels for recording, whose mixdown writes a valid WAV (silence) of the recorded length.
 * Licence: SKK refuses every key, SetJava answers a demo edition, ISFA answers for that edition,
 * and the demo-notice callbacks registered through DDN fire. Only the natives the program calls.
 */
#include <jni.h>
#include <math.h>
#include <pthread.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>
#include <unistd.h>

#define PN(name) Java_model_PlayerNative_##name
#define GJ(name) Java_model_playernative_gotcha_GotchaJNI_##name

#define OK 1
#define ERR_FILE_MISSING -3
#define ERR_FILE_UNREADABLE -4
#define ERR_NOT_LOADED -5
#define ERR_NOT_OPEN -6
#define ERR_NO_CARD -7
#define ERR_LICENCE -11
#define ERR_NO_SLOT -24

#define MAX_SLOTS 1024
#define MAX_PLAYERS 64
#define EDITION_PRO_DEMO 8
#define FEATURE_VIDEO 31

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

static double now_ms(void) {
    struct timespec ts;
    clock_gettime(CLOCK_MONOTONIC, &ts);
    return ts.tv_sec * 1000.0 + ts.tv_nsec / 1e6;
}

/* ---- WAV reading ---- */

typedef struct {
    int format, channels, rate, bits;
    long dataOffset, dataSize;
} WavInfo;

static unsigned rd16(const unsigned char *p) { return p[0] | (p[1] << 8); }
static unsigned rd32(const unsigned char *p) { return p[0] | (p[1] << 8) | (p[2] << 16) | ((unsigned)p[3] << 24); }

/* Returns OK, ERR_FILE_MISSING or ERR_FILE_UNREADABLE; fills info and leaves f open on OK. */
static int wav_open(const char *path, WavInfo *info, FILE **out) {
    FILE *f = fopen(path, "rb");
    unsigned char h[12], ch[8], fmt[40];
    if (!f) return ERR_FILE_MISSING;
    memset(info, 0, sizeof *info);
    if (fread(h, 1, 12, f) != 12 || memcmp(h, "RIFF", 4) || memcmp(h + 8, "WAVE", 4)) goto bad;
    while (fread(ch, 1, 8, f) == 8) {
        long size = rd32(ch + 4);
        if (!memcmp(ch, "fmt ", 4)) {
            long n = size < 40 ? size : 40;
            if (n < 16 || fread(fmt, 1, n, f) != (size_t)n) goto bad;
            info->format = rd16(fmt);
            info->channels = rd16(fmt + 2);
            info->rate = rd32(fmt + 4);
            info->bits = rd16(fmt + 14);
            if (info->format == 0xFFFE && n >= 26) info->format = rd16(fmt + 24);
            fseek(f, size - n + (size & 1), SEEK_CUR);
        } else if (!memcmp(ch, "data", 4)) {
            long here = ftell(f), end;
            fseek(f, 0, SEEK_END);
            end = ftell(f);
            info->dataOffset = here;
            info->dataSize = size > end - here ? end - here : size;
            fseek(f, here, SEEK_SET);
            break;
        } else {
            fseek(f, size + (size & 1), SEEK_CUR);
        }
    }
    if (!info->dataOffset || info->channels <= 0 || info->rate <= 0) goto bad;
    if (!((info->format == 1 && (info->bits == 8 || info->bits == 16 || info->bits == 24 || info->bits == 32))
          || (info->format == 3 && info->bits == 32))) goto bad;
    *out = f;
    return OK;
bad:
    fclose(f);
    return ERR_FILE_UNREADABLE;
}

static long wav_length_ms(const WavInfo *w) {
    long frameBytes = (long)w->channels * (w->bits / 8);
    return (long)((double)(w->dataSize / frameBytes) * 1000.0 / w->rate);
}

static double sample_value(const unsigned char *p, const WavInfo *w) {
    switch (w->bits) {
    case 8: return (p[0] - 128) / 128.0;
    case 16: return (int16_t)rd16(p) / 32768.0;
    case 24: return ((int32_t)((p[0] << 8) | (p[1] << 16) | ((unsigned)p[2] << 24)) >> 8) / 8388608.0;
    default:
        if (w->format == 3) { float v; uint32_t u = rd32(p); memcpy(&v, &u, 4); return v; }
        return (int32_t)rd32(p) / 2147483648.0;
    }
}

/* First and last frame (in ms) whose level reaches dB full scale, -1 if none. */
static int wav_silence(const char *path, float db, int *first, int *last) {
    WavInfo w;
    FILE *f;
    int rc = wav_open(path, &w, &f);
    long frameBytes, frames, i;
    double threshold = pow(10.0, db / 20.0);
    unsigned char *buf;
    if (rc != OK) return rc;
    frameBytes = (long)w.channels * (w.bits / 8);
    frames = w.dataSize / frameBytes;
    *first = *last = -1;
    buf = malloc(frameBytes * 4096);
    for (i = 0; i < frames;) {
        long n = frames - i < 4096 ? frames - i : 4096, j;
        if (fread(buf, frameBytes, n, f) != (size_t)n) break;
        for (j = 0; j < n; j++) {
            int c;
            for (c = 0; c < w.channels; c++) {
                if (fabs(sample_value(buf + j * frameBytes + c * (w.bits / 8), &w)) >= threshold) {
                    int ms = (int)((i + j) * 1000.0 / w.rate);
                    if (*first < 0) *first = ms;
                    *last = ms;
                    break;
                }
            }
        }
        i += n;
    }
    free(buf);
    fclose(f);
    return OK;
}

static int wav_length(const char *path, long *ms) {
    WavInfo w;
    FILE *f;
    int rc = wav_open(path, &w, &f);
    if (rc != OK) return rc;
    *ms = wav_length_ms(&w);
    fclose(f);
    return OK;
}

static void put32(unsigned char *p, uint32_t v) { p[0] = v; p[1] = v >> 8; p[2] = v >> 16; p[3] = v >> 24; }

/* Writes a 44.1 kHz, 16-bit stereo WAV of silence, ms long. */
static int wav_write_silence(const char *path, long ms) {
    const int rate = 44100, channels = 2, bytes = 2;
    uint32_t dataSize = (uint32_t)((long long)ms * rate / 1000) * channels * bytes, left = dataSize;
    unsigned char h[44], zero[4096];
    FILE *f = fopen(path, "wb");
    if (!f) return ERR_NOT_OPEN;
    memcpy(h, "RIFF", 4); put32(h + 4, 36 + dataSize); memcpy(h + 8, "WAVEfmt ", 8);
    put32(h + 16, 16); h[20] = 1; h[21] = 0; h[22] = channels; h[23] = 0;
    put32(h + 24, rate); put32(h + 28, rate * channels * bytes);
    h[32] = channels * bytes; h[33] = 0; h[34] = bytes * 8; h[35] = 0;
    memcpy(h + 36, "data", 4); put32(h + 40, dataSize);
    fwrite(h, 1, 44, f);
    memset(zero, 0, sizeof zero);
    while (left > 0) {
        uint32_t n = left < sizeof zero ? left : sizeof zero;
        fwrite(zero, 1, n, f);
        left -= n;
    }
    return fclose(f) == 0 ? OK : ERR_NOT_OPEN;
}

static char *jstr(JNIEnv *env, jstring s) {
    const char *c;
    char *copy;
    if (!s) return NULL;
    c = (*env)->GetStringUTFChars(env, s, NULL);
    copy = strdup(c);
    (*env)->ReleaseStringUTFChars(env, s, c);
    return copy;
}

static void put_int(JNIEnv *env, jobject intBuffer, int index, int value) {
    jint *p = (*env)->GetDirectBufferAddress(env, intBuffer);
    if (p && (*env)->GetDirectBufferCapacity(env, intBuffer) > index) p[index] = value;
}

/* ---- sampler slots ---- */

typedef struct {
    int loaded, loop, playing, volume;
    long length, loopStart, loopEnd;
    double position, since, ratio;
} Slot;

static Slot slots[MAX_SLOTS];

static Slot *slot_at(int n) { return n >= 0 && n < MAX_SLOTS ? &slots[n] : NULL; }

/* Brings the slot's position up to now and returns it. */
static double slot_position(Slot *s) {
    double t = now_ms(), p = s->position;
    if (s->playing) {
        long start = s->loopStart, end = s->loopEnd > s->loopStart ? s->loopEnd : s->length;
        p += (t - s->since) * s->ratio;
        if (s->loop && end > start && p >= end) {
            p = start + fmod(p - start, (double)(end - start));
        } else if (p >= s->length) {
            p = s->length;
            s->playing = 0;
        }
    }
    s->position = p;
    s->since = t;
    return p;
}

JNIEXPORT jlong JNICALL PN(LoadSampleAdvanced)(JNIEnv *env, jclass c, jint n, jstring file, jboolean stream) {
    Slot *s = slot_at(n);
    char *path;
    long ms = 0;
    int rc;
    if (!s) return ERR_NO_SLOT;
    path = jstr(env, file);
    rc = path ? wav_length(path, &ms) : ERR_FILE_MISSING;
    free(path);
    pthread_mutex_lock(&lock);
    memset(s, 0, sizeof *s);
    s->ratio = 1.0;
    s->volume = 10000;
    if (rc == OK) {
        s->loaded = 1;
        s->length = ms;
    }
    pthread_mutex_unlock(&lock);
    return rc;
}

JNIEXPORT jlong JNICALL PN(UnloadSample)(JNIEnv *env, jclass c, jint n) {
    Slot *s = slot_at(n);
    if (!s) return ERR_NO_SLOT;
    pthread_mutex_lock(&lock);
    memset(s, 0, sizeof *s);
    pthread_mutex_unlock(&lock);
    return OK;
}

JNIEXPORT jlong JNICALL PN(GetSampleLength)(JNIEnv *env, jclass c, jint n, jobject buf) {
    Slot *s = slot_at(n);
    if (!s) return ERR_NO_SLOT;
    if (!s->loaded) return ERR_NOT_LOADED;
    put_int(env, buf, 0, (int)s->length);
    return OK;
}

JNIEXPORT jlong JNICALL PN(GetSamplePosition)(JNIEnv *env, jclass c, jint n, jobject buf, jint len) {
    Slot *s = slot_at(n);
    double p;
    if (!s) return ERR_NO_SLOT;
    if (!s->loaded) return ERR_NOT_LOADED;
    pthread_mutex_lock(&lock);
    p = slot_position(s);
    pthread_mutex_unlock(&lock);
    put_int(env, buf, 0, (int)p);
    return OK;
}

/* pause true stops at the current position; false plays on from it, from the start at the end. */
JNIEXPORT jlong JNICALL PN(PlaySample)(JNIEnv *env, jclass c, jint n, jboolean pause) {
    Slot *s = slot_at(n);
    if (!s) return ERR_NO_SLOT;
    if (!s->loaded) return ERR_NOT_LOADED;
    pthread_mutex_lock(&lock);
    if (slot_position(s) >= s->length && !pause) s->position = 0;
    s->playing = !pause;
    pthread_mutex_unlock(&lock);
    return OK;
}

JNIEXPORT jlong JNICALL PN(SetSamplePosition)(JNIEnv *env, jclass c, jint n, jint ms) {
    Slot *s = slot_at(n);
    if (!s) return ERR_NO_SLOT;
    if (!s->loaded) return ERR_NOT_LOADED;
    pthread_mutex_lock(&lock);
    slot_position(s);
    s->position = ms < 0 ? 0 : ms > s->length ? s->length : ms;
    pthread_mutex_unlock(&lock);
    return OK;
}

JNIEXPORT jlong JNICALL PN(SetSampleMode)(JNIEnv *env, jclass c, jint n, jboolean loop) {
    Slot *s = slot_at(n);
    if (!s) return ERR_NO_SLOT;
    pthread_mutex_lock(&lock);
    slot_position(s);
    s->loop = loop;
    s->loopStart = s->loopEnd = 0;
    pthread_mutex_unlock(&lock);
    return OK;
}

JNIEXPORT jlong JNICALL PN(SetSampleModeEx)(JNIEnv *env, jclass c, jint n, jboolean loop, jint start, jint end) {
    Slot *s = slot_at(n);
    if (!s) return ERR_NO_SLOT;
    pthread_mutex_lock(&lock);
    slot_position(s);
    s->loop = loop;
    s->loopStart = start > 0 ? start : 0;
    s->loopEnd = end;
    pthread_mutex_unlock(&lock);
    return OK;
}

JNIEXPORT jlong JNICALL PN(SetSampleVolume)(JNIEnv *env, jclass c, jint n, jint volume) {
    Slot *s = slot_at(n);
    if (!s) return ERR_NO_SLOT;
    s->volume = volume;
    return OK;
}

JNIEXPORT jlong JNICALL PN(SetSampleFrequencyPitch)(JNIEnv *env, jclass c, jint n, jfloat ratio) {
    Slot *s = slot_at(n);
    if (!s) return ERR_NO_SLOT;
    pthread_mutex_lock(&lock);
    slot_position(s);
    s->ratio = ratio > 0 ? ratio : 0;
    pthread_mutex_unlock(&lock);
    return OK;
}

/* buf[0] = first, buf[1] = last non-silent ms (or -1); the int argument is the buffer length. */
JNIEXPORT jlong JNICALL PN(CalcSilenceDBUnicode)(JNIEnv *env, jclass c, jstring file, jobject buf, jint len, jfloat db) {
    char *path = jstr(env, file);
    int first, last, rc = path ? wav_silence(path, db, &first, &last) : ERR_FILE_MISSING;
    free(path);
    if (rc != OK) return rc;
    put_int(env, buf, 0, first);
    put_int(env, buf, 1, last);
    return OK;
}

/* ---- player channels: the null recorder and its mixdown ---- */

typedef struct {
    int playing, recordSource, volume, mixStarted;
    long length;
    double mixStart;
    char *mixPath;
} Player;

static Player players[MAX_PLAYERS];

static Player *player_at(int n) { return n >= 0 && n < MAX_PLAYERS ? &players[n] : NULL; }

JNIEXPORT jlong JNICALL PN(LoadUnicode)(JNIEnv *env, jclass c, jint ch, jstring file, jint card1, jint card2) {
    Player *p = player_at(ch);
    char *path;
    long ms = 0;
    int rc;
    if (!p) return ERR_NO_SLOT;
    path = jstr(env, file);
    if (!path) return ERR_FILE_MISSING;
    p->recordSource = strncmp(path, "record://", 9) == 0;
    rc = p->recordSource ? OK : wav_length(path, &ms);
    p->length = ms;
    free(path);
    return rc;
}

JNIEXPORT jlong JNICALL PN(GetLength)(JNIEnv *env, jclass c, jint ch, jobject buf, jint n) {
    Player *p = player_at(ch);
    if (!p) return ERR_NO_SLOT;
    put_int(env, buf, 0, (int)p->length);
    return OK;
}

JNIEXPORT jlong JNICALL PN(Play)(JNIEnv *env, jclass c, jint ch, jboolean mixBus) {
    Player *p = player_at(ch);
    if (!p) return ERR_NO_SLOT;
    p->playing = 1;
    return OK;
}

JNIEXPORT jboolean JNICALL PN(IsPlaying)(JNIEnv *env, jclass c, jint ch) {
    Player *p = player_at(ch);
    return p && p->playing;
}

JNIEXPORT jlong JNICALL PN(Stop)(JNIEnv *env, jclass c, jint ch) {
    Player *p = player_at(ch);
    if (!p) return ERR_NO_SLOT;
    p->playing = 0;
    return OK;
}

JNIEXPORT jlong JNICALL PN(SetVolume)(JNIEnv *env, jclass c, jint ch, jint volume) {
    Player *p = player_at(ch);
    if (!p) return ERR_NO_SLOT;
    p->volume = volume;
    return OK;
}

/* The null recorder hears nothing: every level is 0. */
JNIEXPORT jlong JNICALL PN(GetLevels)(JNIEnv *env, jclass c, jint ch, jobject buf, jint n) {
    int i;
    for (i = 0; i < n; i++) put_int(env, buf, i, 0);
    return OK;
}

/* Format 1 (wav) is the only one MixDownqueryXMLDescription offers. */
JNIEXPORT jlong JNICALL PN(PlayerMixDownopenFile)(JNIEnv *env, jclass c, jint ch, jstring file, jint format, jint n) {
    Player *p = player_at(ch);
    if (!p) return ERR_NO_SLOT;
    if (format != 1 || !file) return ERR_NOT_OPEN;
    free(p->mixPath);
    p->mixPath = jstr(env, file);
    p->mixStarted = 0;
    return OK;
}

JNIEXPORT jlong JNICALL PN(PlayerMixDownstart)(JNIEnv *env, jclass c, jint ch) {
    Player *p = player_at(ch);
    if (!p) return ERR_NO_SLOT;
    if (!p->mixPath) return ERR_NOT_OPEN;
    p->mixStarted = 1;
    p->mixStart = now_ms();
    return OK;
}

JNIEXPORT jlong JNICALL PN(PlayerMixDownclose)(JNIEnv *env, jclass c, jint ch) {
    Player *p = player_at(ch);
    int rc;
    if (!p) return ERR_NO_SLOT;
    if (!p->mixPath) return ERR_NOT_OPEN;
    rc = wav_write_silence(p->mixPath, p->mixStarted ? (long)(now_ms() - p->mixStart) : 0);
    free(p->mixPath);
    p->mixPath = NULL;
    p->mixStarted = 0;
    return rc;
}

JNIEXPORT jstring JNICALL PN(MixDownqueryXMLDescription)(JNIEnv *env, jclass c) {
    return (*env)->NewStringUTF(env, "<mixdownformats><mixdownformat id=\"1\" default=\"true\"><name>wav</name>"
                                     "<bitrates/><defaultbitrate>-1</defaultbitrate></mixdownformat></mixdownformats>");
}

JNIEXPORT jlong JNICALL PN(enterVideoFrame)(JNIEnv *env, jclass c, jint ch) { return OK; }
JNIEXPORT jlong JNICALL PN(leaveVideoFrame)(JNIEnv *env, jclass c, jint ch) { return OK; }

/* ---- engine setup and queries ---- */

JNIEXPORT jlong JNICALL PN(SetBufferSizesMS)(JNIEnv *env, jclass c, jint a, jint b) { return OK; }
JNIEXPORT jlong JNICALL PN(SetRecordBufferSizesMS)(JNIEnv *env, jclass c, jint a) { return OK; }
JNIEXPORT jlong JNICALL PN(SetPreferredASIODriver)(JNIEnv *env, jclass c, jint a) { return OK; }
JNIEXPORT jlong JNICALL PN(InitPlayer4)(JNIEnv *env, jclass c, jint sys, jint mixer, jint hz, jint stretch) { return OK; }
JNIEXPORT jlong JNICALL PN(CleanupPlayer)(JNIEnv *env, jclass c) { return OK; }
JNIEXPORT jlong JNICALL PN(SetDumpFolder)(JNIEnv *env, jclass c, jstring dir) { return OK; }
JNIEXPORT jlong JNICALL PN(SetupSampler)(JNIEnv *env, jclass c, jint card) { return card == 0 ? OK : ERR_NO_CARD; }
JNIEXPORT jlong JNICALL PN(SetMasterVolume)(JNIEnv *env, jclass c, jint volume) { return OK; }
JNIEXPORT jboolean JNICALL PN(IsASIOSupported)(JNIEnv *env, jclass c) { return JNI_FALSE; }
JNIEXPORT jlong JNICALL PN(ASIOControlPanel)(JNIEnv *env, jclass c) { return ERR_NO_CARD; }

JNIEXPORT jstring JNICALL PN(GetVersion)(JNIEnv *env, jclass c) {
    return (*env)->NewStringUTF(env, "stand-in 1.0");
}

JNIEXPORT jstring JNICALL PN(GetSupportedAudioFiles)(JNIEnv *env, jclass c) {
    return (*env)->NewStringUTF(env, "wav");
}

JNIEXPORT jstring JNICALL PN(GetSupportedVideoFiles)(JNIEnv *env, jclass c) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL PN(Command)(JNIEnv *env, jclass c, jstring cmd) {
    char *s = jstr(env, cmd);
    const char *answer = "";
    if (s && !strcmp(s, "GetSoundcards()")) answer = "Null output";
    else if (s && !strcmp(s, "GetRecorderDevices")) answer = "Null input";
    free(s);
    return (*env)->NewStringUTF(env, answer);
}

/* ---- edition, licence and demo notices ---- */

JNIEXPORT jlong JNICALL PN(SetJava)(JNIEnv *env, jclass c, jstring v) { return EDITION_PRO_DEMO; }

/* The Pro Demo edition has every feature except video. */
JNIEXPORT jboolean JNICALL PN(ISFA)(JNIEnv *env, jclass c, jint feature) { return feature != FEATURE_VIDEO; }

/* No key is ever accepted. */
JNIEXPORT jlong JNICALL PN(SKK)(JNIEnv *env, jclass c, jbyteArray key, jbyteArray id) { return ERR_LICENCE; }

static JavaVM *vm;
static jclass demoClass;
static char demoMethod[128];
static int demoRegistered;

static void demo_call(int phase) {
    JNIEnv *env;
    jmethodID m;
    if ((*vm)->AttachCurrentThreadAsDaemon(vm, (void **)&env, NULL) != JNI_OK) return;
    m = (*env)->GetStaticMethodID(env, demoClass, demoMethod, "(I)I");
    if (m) (*env)->CallStaticIntMethod(env, demoClass, m, phase);
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionDescribe(env);
        (*env)->ExceptionClear(env);
    }
}

/* Phase 1 once about 10 s after the first registration, phase 2 once 10 min after it. As SKK
 * accepts no key, the program stays unlicensed and both phases always come. */
static double demoRegisteredAt;

static void sleep_until(double ms) {
    double left;
    while ((left = ms - now_ms()) > 0) usleep(left > 1000 ? 1000000 : (useconds_t)(left * 1000));
}

static void *demo_thread(void *arg) {
    sleep_until(demoRegisteredAt + 10000);
    demo_call(1);
    sleep_until(demoRegisteredAt + 600000);
    demo_call(2);
    return NULL;
}

JNIEXPORT jlong JNICALL PN(DDN)(JNIEnv *env, jclass c, jstring name) {
    const char *s;
    pthread_t t;
    pthread_mutex_lock(&lock);
    s = (*env)->GetStringUTFChars(env, name, NULL);
    snprintf(demoMethod, sizeof demoMethod, "%s", s);
    (*env)->ReleaseStringUTFChars(env, name, s);
    if (!demoRegistered) {
        demoRegistered = 1;
        demoRegisteredAt = now_ms();
        (*env)->GetJavaVM(env, &vm);
        demoClass = (*env)->NewGlobalRef(env, c);
        if (pthread_create(&t, NULL, demo_thread, NULL) == 0) pthread_detach(t);
    }
    pthread_mutex_unlock(&lock);
    return OK;
}

/* ---- GotchaJNI: the system object that new AudioEngine(n) asks for ---- */

static int gotchaSystem;

JNIEXPORT void JNICALL GJ(swig_1module_1init)(JNIEnv *env, jclass c) {}

JNIEXPORT jlong JNICALL GJ(GetGotchaSystemInstance)(JNIEnv *env, jclass c) {
    return (jlong)(intptr_t)&gotchaSystem;
}

/* No player objects: AudioEngine keeps a null gotcha player. */
JNIEXPORT jlong JNICALL GJ(GSystem_1retrievePlayerByID)(JNIEnv *env, jclass c, jlong sys, jobject sysObj, jint id) {
    return 0;
}
