// Stands in for the OpenCV Java SDK's native library: hands each native call to Debian's OpenCV.
// A Mat travels as the address of a heap cv::Mat.
#include <jni.h>
#include <vector>
#include <opencv2/core.hpp>
#include <opencv2/imgproc.hpp>

using namespace cv;

static Mat &M(jlong addr) { return *reinterpret_cast<Mat *>(addr); }

static jdoubleArray doubles(JNIEnv *env, const double *values, int count) {
    jdoubleArray result = env->NewDoubleArray(count);
    env->SetDoubleArrayRegion(result, 0, count, values);
    return result;
}

// OpenCV errors reach Java as exceptions instead of ending the process.
#define GUARD(env, fallback, ...) \
    try { __VA_ARGS__ } catch (const cv::Exception &e) { \
        env->ThrowNew(env->FindClass("java/lang/IllegalArgumentException"), e.what()); return fallback; }

// Copies count elements row by row from (row, col) on, between the Mat and a Java array.
template <typename T>
static void copy(Mat &m, int row, int col, T *data, int count, bool toMat) {
    int channels = m.channels();
    for (int r = row, c = col, i = 0; i < count && r < m.rows; r++, c = 0) {
        T *line = m.ptr<T>(r) + c * channels;
        int n = std::min(count - i, (m.cols - c) * channels);
        if (toMat) std::copy(data + i, data + i + n, line); else std::copy(line, line + n, data + i);
        i += n;
    }
}

extern "C" {

// org.opencv.core.CleanableMat

JNIEXPORT void JNICALL Java_org_opencv_core_CleanableMat_n_1delete(JNIEnv *, jclass, jlong addr) {
    delete reinterpret_cast<Mat *>(addr);
}

// org.opencv.core.Mat

JNIEXPORT jlong JNICALL Java_org_opencv_core_Mat_n_1empty(JNIEnv *, jclass) {
    return reinterpret_cast<jlong>(new Mat());
}

JNIEXPORT jlong JNICALL Java_org_opencv_core_Mat_n_1create(JNIEnv *env, jclass, jint rows, jint cols, jint type) {
    GUARD(env, 0, return reinterpret_cast<jlong>(new Mat(rows, cols, type));)
}

JNIEXPORT jlong JNICALL Java_org_opencv_core_Mat_n_1submat(JNIEnv *env, jclass, jlong addr,
        jint rowStart, jint rowEnd, jint colStart, jint colEnd) {
    GUARD(env, 0, return reinterpret_cast<jlong>(new Mat(M(addr), Range(rowStart, rowEnd), Range(colStart, colEnd)));)
}

JNIEXPORT void JNICALL Java_org_opencv_core_Mat_n_1release(JNIEnv *, jclass, jlong addr) {
    M(addr).release();
}

JNIEXPORT jint JNICALL Java_org_opencv_core_Mat_n_1rows(JNIEnv *, jclass, jlong addr) { return M(addr).rows; }

JNIEXPORT jint JNICALL Java_org_opencv_core_Mat_n_1cols(JNIEnv *, jclass, jlong addr) { return M(addr).cols; }

JNIEXPORT void JNICALL Java_org_opencv_core_Mat_n_1putBytes(JNIEnv *env, jclass, jlong addr, jint row, jint col, jbyteArray data) {
    jbyte *values = env->GetByteArrayElements(data, nullptr);
    copy(M(addr), row, col, reinterpret_cast<uchar *>(values), env->GetArrayLength(data), true);
    env->ReleaseByteArrayElements(data, values, JNI_ABORT);
}

JNIEXPORT void JNICALL Java_org_opencv_core_Mat_n_1getBytes(JNIEnv *env, jclass, jlong addr, jint row, jint col, jbyteArray data) {
    jbyte *values = env->GetByteArrayElements(data, nullptr);
    copy(M(addr), row, col, reinterpret_cast<uchar *>(values), env->GetArrayLength(data), false);
    env->ReleaseByteArrayElements(data, values, 0);
}

JNIEXPORT void JNICALL Java_org_opencv_core_Mat_n_1putFloats(JNIEnv *env, jclass, jlong addr, jint row, jint col, jfloatArray data) {
    jfloat *values = env->GetFloatArrayElements(data, nullptr);
    copy(M(addr), row, col, values, env->GetArrayLength(data), true);
    env->ReleaseFloatArrayElements(data, values, JNI_ABORT);
}

JNIEXPORT void JNICALL Java_org_opencv_core_Mat_n_1getFloats(JNIEnv *env, jclass, jlong addr, jint row, jint col, jfloatArray data) {
    jfloat *values = env->GetFloatArrayElements(data, nullptr);
    copy(M(addr), row, col, values, env->GetArrayLength(data), false);
    env->ReleaseFloatArrayElements(data, values, 0);
}

// org.opencv.core.Core

JNIEXPORT void JNICALL Java_org_opencv_core_Core_n_1rotate(JNIEnv *env, jclass, jlong src, jlong dst, jint code) {
    GUARD(env, , rotate(M(src), M(dst), code);)
}

// org.opencv.imgproc.Imgproc

JNIEXPORT void JNICALL Java_org_opencv_imgproc_Imgproc_n_1cvtColor(JNIEnv *env, jclass, jlong src, jlong dst, jint code) {
    GUARD(env, , cvtColor(M(src), M(dst), code);)
}

JNIEXPORT void JNICALL Java_org_opencv_imgproc_Imgproc_n_1adaptiveThreshold(JNIEnv *env, jclass, jlong src, jlong dst,
        jdouble maxValue, jint method, jint type, jint blockSize, jdouble c) {
    GUARD(env, , adaptiveThreshold(M(src), M(dst), maxValue, method, type, blockSize, c);)
}

JNIEXPORT void JNICALL Java_org_opencv_imgproc_Imgproc_n_1warpPerspective(JNIEnv *env, jclass, jlong src, jlong dst,
        jlong transform, jint width, jint height) {
    GUARD(env, , warpPerspective(M(src), M(dst), M(transform), Size(width, height));)
}

JNIEXPORT void JNICALL Java_org_opencv_imgproc_Imgproc_n_1resize(JNIEnv *env, jclass, jlong src, jlong dst,
        jint width, jint height, jint interpolation) {
    GUARD(env, , resize(M(src), M(dst), Size(width, height), 0, 0, interpolation);)
}

// Returns one new Mat of float points (CV_32FC2) per contour.
JNIEXPORT jlongArray JNICALL Java_org_opencv_imgproc_Imgproc_n_1findContours(JNIEnv *env, jclass, jlong image, jint mode, jint method) {
    GUARD(env, nullptr,
        std::vector<std::vector<Point>> contours;
        findContours(M(image), contours, mode, method);
        std::vector<jlong> addrs;
        for (auto &contour : contours) {
            Mat *points = new Mat();
            Mat(contour).convertTo(*points, CV_32F);
            addrs.push_back(reinterpret_cast<jlong>(points));
        }
        jlongArray result = env->NewLongArray((jsize) addrs.size());
        env->SetLongArrayRegion(result, 0, (jsize) addrs.size(), addrs.data());
        return result;
    )
}

// org.opencv.geometry.Geometry

JNIEXPORT void JNICALL Java_org_opencv_geometry_Geometry_approxPolyDP_10(JNIEnv *env, jclass, jlong curve, jlong approx,
        jdouble epsilon, jboolean closed) {
    GUARD(env, , approxPolyDP(M(curve), M(approx), epsilon, closed);)
}

JNIEXPORT jdouble JNICALL Java_org_opencv_geometry_Geometry_arcLength_10(JNIEnv *env, jclass, jlong curve, jboolean closed) {
    GUARD(env, 0, return arcLength(M(curve), closed);)
}

JNIEXPORT jdoubleArray JNICALL Java_org_opencv_geometry_Geometry_boundingRect_10(JNIEnv *env, jclass, jlong points) {
    GUARD(env, nullptr,
        Rect r = boundingRect(M(points));
        double values[] = {(double) r.x, (double) r.y, (double) r.width, (double) r.height};
        return doubles(env, values, 4);
    )
}

JNIEXPORT jdouble JNICALL Java_org_opencv_geometry_Geometry_contourArea_11(JNIEnv *env, jclass, jlong contour) {
    GUARD(env, 0, return contourArea(M(contour));)
}

JNIEXPORT jlong JNICALL Java_org_opencv_geometry_Geometry_getPerspectiveTransform_11(JNIEnv *env, jclass, jlong src, jlong dst) {
    GUARD(env, 0, return reinterpret_cast<jlong>(new Mat(getPerspectiveTransform(M(src), M(dst))));)
}

JNIEXPORT jdoubleArray JNICALL Java_org_opencv_geometry_Geometry_moments_11(JNIEnv *env, jclass, jlong src) {
    GUARD(env, nullptr,
        Moments m = moments(M(src));
        double values[] = {m.m00, m.m10, m.m01, m.m20, m.m11, m.m02, m.m30, m.m21, m.m12, m.m03};
        return doubles(env, values, 10);
    )
}

}
