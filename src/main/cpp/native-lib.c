/*
 * native-lib: parses a trail's coordinate text for TrailLoader.
 *
 * Input: KML-style tuples "lng,lat[,elev]" separated by whitespace, for example
 * "-123.05,47.83,1830 -123.06,47.84,1795". Elevation is in metres and defaults to 0.
 * Output: one row per tuple, {cumulative distance in metres (haversine), latitude, longitude,
 * elevation}. Parsing stops at the first malformed tuple and returns the rows read so far; null or
 * empty text gives an empty array.
 */
#include <jni.h>
#include <math.h>
#include <stdlib.h>
#include <string.h>
#include <ctype.h>

#define EARTH_RADIUS_M 6371008.8

static double to_rad(double deg) {
    return deg * M_PI / 180.0;
}

static double haversine(double lat1, double lng1, double lat2, double lng2) {
    double dlat = to_rad(lat2 - lat1);
    double dlng = to_rad(lng2 - lng1);
    double a = sin(dlat / 2) * sin(dlat / 2)
            + cos(to_rad(lat1)) * cos(to_rad(lat2)) * sin(dlng / 2) * sin(dlng / 2);
    if (a > 1.0) {
        a = 1.0;
    }
    return 2.0 * EARTH_RADIUS_M * atan2(sqrt(a), sqrt(1.0 - a));
}

/* Reads one number at *p; returns 0 when there is none. */
static int read_number(const char **p, double *out) {
    char *end;
    double v = strtod(*p, &end);
    if (end == *p || !isfinite(v)) {
        return 0;
    }
    *out = v;
    *p = end;
    return 1;
}

/* Reads one "lng,lat[,elev]" tuple starting at *p; returns 0 when it is malformed. */
static int read_tuple(const char **p, double *lng, double *lat, double *elev) {
    const char *s = *p;
    *elev = 0.0;
    if (!read_number(&s, lng) || *s != ',') {
        return 0;
    }
    s++;
    if (!read_number(&s, lat)) {
        return 0;
    }
    if (*s == ',') {
        s++;
        if (!read_number(&s, elev)) {
            return 0;
        }
    }
    if (*s != '\0' && !isspace((unsigned char) *s)) {
        return 0;
    }
    *p = s;
    return 1;
}

JNIEXPORT jobjectArray JNICALL
Java_com_ellelor_hsa_1library_library_NativeLibraryJniInterfaces_getAllCoords(JNIEnv *env, jclass clazz, jstring coordinates) {
    (void) clazz;
    jclass rowClass = (*env)->FindClass(env, "[D");
    if (rowClass == NULL) {
        return NULL;
    }
    const char *text = NULL;
    if (coordinates != NULL) {
        text = (*env)->GetStringUTFChars(env, coordinates, NULL);
    }

    size_t capacity = 0;
    size_t count = 0;
    double *rows = NULL;
    if (text != NULL) {
        const char *p = text;
        double distance = 0.0;
        double lng, lat, elev;
        for (;;) {
            while (isspace((unsigned char) *p)) {
                p++;
            }
            if (*p == '\0' || !read_tuple(&p, &lng, &lat, &elev)) {
                break;
            }
            if (count == capacity) {
                size_t grown = capacity == 0 ? 64 : capacity * 2;
                double *bigger = realloc(rows, grown * 4 * sizeof(double));
                if (bigger == NULL) {
                    break;
                }
                rows = bigger;
                capacity = grown;
            }
            if (count > 0) {
                distance += haversine(rows[(count - 1) * 4 + 1], rows[(count - 1) * 4 + 2], lat, lng);
            }
            rows[count * 4] = distance;
            rows[count * 4 + 1] = lat;
            rows[count * 4 + 2] = lng;
            rows[count * 4 + 3] = elev;
            count++;
        }
        (*env)->ReleaseStringUTFChars(env, coordinates, text);
    }

    jobjectArray result = (*env)->NewObjectArray(env, (jsize) count, rowClass, NULL);
    for (size_t i = 0; result != NULL && i < count; i++) {
        jdoubleArray row = (*env)->NewDoubleArray(env, 4);
        if (row == NULL) {
            result = NULL;
            break;
        }
        (*env)->SetDoubleArrayRegion(env, row, 0, 4, rows + i * 4);
        (*env)->SetObjectArrayElement(env, result, (jsize) i, row);
        (*env)->DeleteLocalRef(env, row);
    }
    free(rows);
    return result;
}
