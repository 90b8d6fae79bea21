/*
 * Stand-in for libBcEngine, the licensed native bank-card OCR engine behind ym.bankcard.ocr.NativeBcOcr,
 * which cannot be had. One JNI function for every native method of NativeBcOcr. The engine is licensed:
 * the licence check here always refuses (there is no key), so every recognition reports the engine's
 * licence-error status 200 (OcrManager turns it into RECOGN_OCRMSG_ERROR) and nothing is recognised.
 * Built by the Maven build with gcc for the machine it runs on (target/native/libBcEngine.so).
 */
#include <jni.h>

#define STATUS_LICENCE_REFUSED 200

static int licence_accepted(JNIEnv *env, jbyteArray license) {
    (void) env; (void) license;
    return 0;
}

static jint refused(JNIEnv *env, jbyteArray license) {
    return licence_accepted(env, license) ? 0 : STATUS_LICENCE_REFUSED;
}

static void clear_handle(JNIEnv *env, jlongArray handle) {
    jlong zero = 0;
    if (handle != NULL && (*env)->GetArrayLength(env, handle) > 0)
        (*env)->SetLongArrayRegion(env, handle, 0, 1, &zero);
}

#define FN(name) Java_ym_bankcard_ocr_NativeBcOcr_##name

/* LicenseStr: the licence text; there is none, so the buffer stays empty. */
JNIEXPORT jint JNICALL FN(LicenseStr)(JNIEnv *env, jobject self, jbyteArray license) {
    return 0;
}

JNIEXPORT jint JNICALL FN(Initialize)(JNIEnv *env, jobject self) {
    return refused(env, NULL);
}

JNIEXPORT jint JNICALL FN(GetCharInfoThread)(JNIEnv *env, jobject self, jintArray rect, jint len) {
    return 0;
}

JNIEXPORT jint JNICALL FN(GetCardNumRectThread)(JNIEnv *env, jobject self, jintArray rect) {
    return 0;
}

JNIEXPORT jlong JNICALL FN(GetTrnImageThread)(JNIEnv *env, jobject self) {
    return 0;
}

/* GetCardNum: nothing was recognised, so no number is written. */
JNIEXPORT jlong JNICALL FN(GetCardNum)(JNIEnv *env, jobject self, jbyteArray cardNum, jint len) {
    return 0;
}

JNIEXPORT jlong JNICALL FN(loadImageMem)(JNIEnv *env, jobject self, jlong data, jlong len, jint bytesPerColor, jint w, jint h) {
    return 0;
}

JNIEXPORT jlong JNICALL FN(SaveImageJpg)(JNIEnv *env, jobject self, jlong imageHandle, jbyteArray name) {
    return 0;
}

JNIEXPORT jint JNICALL FN(CheckTextBinInfo)(JNIEnv *env, jobject self, jbyteArray num, jbyteArray cardType, jint len) {
    return refused(env, NULL);
}

JNIEXPORT jint JNICALL FN(GetCardBinInfo)(JNIEnv *env, jobject self, jlong num, jbyteArray cardInfo, jint len) {
    return refused(env, NULL);
}

/* startOCR: no engine is made without a licence; the handle stays 0. */
JNIEXPORT jint JNICALL FN(startOCR)(JNIEnv *env, jobject self, jlongArray handle, jbyteArray config, jbyteArray license) {
    clear_handle(env, handle);
    return refused(env, license);
}

JNIEXPORT jint JNICALL FN(doLineOCR)(JNIEnv *env, jobject self, jlong handle, jlong cardNum, jbyteArray result, jint len) {
    return refused(env, NULL);
}

JNIEXPORT jint JNICALL FN(closeOCR)(JNIEnv *env, jobject self, jlongArray handle) {
    clear_handle(env, handle);
    return 1;
}

JNIEXPORT jint JNICALL FN(freeImage)(JNIEnv *env, jobject self, jlong engine, jlongArray image) {
    clear_handle(env, image);
    return 1;
}

/* The YUV recognisers report a negative status on failure (OcrManager: message 205). */
JNIEXPORT jint JNICALL FN(RecYuvImg___3BII_3I_3I_3B_3B)(JNIEnv *env, jobject self, jbyteArray img, jint w, jint h,
        jintArray rect, jintArray config, jbyteArray license, jbyteArray extra) {
    return -refused(env, license);
}

JNIEXPORT jint JNICALL FN(RecYuvImg___3BII_3I_3I_3B)(JNIEnv *env, jobject self, jbyteArray img, jint w, jint h,
        jintArray rect, jintArray config, jbyteArray license) {
    return -refused(env, license);
}

JNIEXPORT jint JNICALL FN(RecYuvImgVertical___3BII_3I_3I_3B_3B)(JNIEnv *env, jobject self, jbyteArray img, jint w, jint h,
        jintArray rect, jintArray config, jbyteArray license, jbyteArray extra) {
    return -refused(env, license);
}

JNIEXPORT jint JNICALL FN(RecYuvImgVertical___3BII_3I_3I_3B)(JNIEnv *env, jobject self, jbyteArray img, jint w, jint h,
        jintArray rect, jintArray config, jbyteArray license) {
    return -refused(env, license);
}

/* RecognizeFile (OcrEngine passes the licence in the fourth slot). */
JNIEXPORT jint JNICALL FN(RecognizeFile___3B_3BI_3B_3B)(JNIEnv *env, jobject self, jbyteArray file, jbyteArray info,
        jint len, jbyteArray license, jbyteArray log) {
    return refused(env, license);
}

JNIEXPORT jint JNICALL FN(RecognizeFile___3B_3BI_3B)(JNIEnv *env, jobject self, jbyteArray file, jbyteArray info,
        jint len, jbyteArray license) {
    return refused(env, license);
}
