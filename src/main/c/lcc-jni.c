/*
 * lcc-jni: the native half of libcc, loaded by LibccJNI.
 * It packs the bodies of the BeiDou messages into bits and reads them back. Bits go most
 * significant first, byte after byte; the last byte is padded with zero bits. Return codes
 * are those of CodeErr.
 */
#include <jni.h>
#include <stdarg.h>
#include <string.h>

#define SUCCEED 1
#define OVERLENGTH (-2)
#define PARAMETER_ERR (-4)
#define MESSAGEHEAD_LEN_ERR (-6)
#define MESSAGEBODY_LEN_ERR (-7)
#define LIST_SIZE_ERR (-8)

#define HEAD_BYTES 8
#define BODY_BYTES 70		/* a body holds at most 560 bits */
#define MAX_PACKAGES 15
#define MAX_U7 127		/* the largest count of points, items or id bytes (a u7 field) */
#define MAXN 1024		/* more than any count field (at most u10) can carry */
#define BUF 1024		/* bytes of a body being written or read */

#define FN(name) JNIEXPORT jint JNICALL Java_com_fenbevio_libcc_LibccJNI_##name

/* a bit stream being written or read: cap bytes at buf, pos bits done, err the first error */
typedef struct {
	unsigned char buf[BUF];
	long cap;
	long pos;
	int err;
} Bits;

static void fail(Bits *b, int err)
{
	if (b->err == SUCCEED)
		b->err = err;
}

static void put(Bits *b, unsigned long long v, int n)
{
	for (int i = n - 1; i >= 0; i--, b->pos++) {
		if (b->pos >= 8 * b->cap) {
			fail(b, OVERLENGTH);
			return;
		}
		if (v >> i & 1)
			b->buf[b->pos >> 3] |= 0x80 >> (b->pos & 7);
	}
}

/* writes v as an unsigned field of n bits; PARAMETER_ERR where it does not fit */
static void wu(Bits *b, long long v, int n)
{
	if (v < 0 || v >> n)
		fail(b, PARAMETER_ERR);
	put(b, v, n);
}

/* writes v as a signed field of n bits; PARAMETER_ERR where it does not fit */
static void ws(Bits *b, long long v, int n)
{
	if (n < 1 || v < -(1LL << (n - 1)) || v >= 1LL << (n - 1))
		fail(b, PARAMETER_ERR);
	put(b, v, n);
}

/* reads an unsigned field of n bits; MESSAGEBODY_LEN_ERR past the end */
static long long ru(Bits *b, int n)
{
	unsigned long long v = 0;
	if (b->pos + n > 8 * b->cap) {
		fail(b, MESSAGEBODY_LEN_ERR);
		return 0;
	}
	for (; n > 0; n--, b->pos++)
		v = v << 1 | (b->buf[b->pos >> 3] >> (7 - (b->pos & 7)) & 1);
	return v;
}

static long long rs(Bits *b, int n)
{
	long long v = ru(b, n);
	return n > 0 && v >> (n - 1) ? v - (1LL << n) : v;
}

static int len(JNIEnv *env, jarray a)
{
	return a ? (*env)->GetArrayLength(env, a) : -1;
}

/* the length of the shortest of the k arrays that follow, at most MAXN */
static int room(JNIEnv *env, int k, ...)
{
	va_list ap;
	int m = MAXN;
	va_start(ap, k);
	while (k-- > 0) {
		int l = len(env, va_arg(ap, jarray));
		if (l < m)
			m = l;
	}
	va_end(ap);
	return m;
}

/* copies the first n ints of each of the k arrays that follow into the rows of v:
 * PARAMETER_ERR where n is outside 0..max, LIST_SIZE_ERR where an array is shorter */
static int take(JNIEnv *env, int n, int max, jint v[][MAXN], int k, ...)
{
	va_list ap;
	int ret = n < 0 || n > max ? PARAMETER_ERR : SUCCEED;
	va_start(ap, k);
	for (int i = 0; i < k && ret == SUCCEED; i++) {
		jintArray a = va_arg(ap, jintArray);
		if (len(env, a) < n)
			ret = LIST_SIZE_ERR;
		else
			(*env)->GetIntArrayRegion(env, a, 0, n, v[i]);
	}
	va_end(ap);
	return ret;
}

/* copies the rows of v into the first n ints of each of the k arrays that follow */
static void give(JNIEnv *env, int n, jint v[][MAXN], int k, ...)
{
	va_list ap;
	va_start(ap, k);
	for (int i = 0; i < k; i++) {
		jintArray a = va_arg(ap, jintArray);
		if (len(env, a) >= n)
			(*env)->SetIntArrayRegion(env, a, 0, n, v[i]);
	}
	va_end(ap);
}

/* sets element 0 of each of the k arrays that follow, each followed by its value */
static void outs(JNIEnv *env, int k, ...)
{
	va_list ap;
	va_start(ap, k);
	while (k-- > 0) {
		jintArray a = va_arg(ap, jintArray);
		jint v = va_arg(ap, jint);
		if (len(env, a) >= 1)
			(*env)->SetIntArrayRegion(env, a, 0, 1, &v);
	}
	va_end(ap);
}

static void wopen(JNIEnv *env, Bits *b, jbyteArray out)
{
	int l = len(env, out);
	memset(b->buf, 0, BUF);
	b->cap = l < BUF ? l : BUF;
	b->pos = 0;
	b->err = SUCCEED;
}

/* hands the bytes written to out and their count to len[0]; OVERLENGTH past limit bytes */
static jint finish(JNIEnv *env, Bits *b, int limit, jintArray lenOut, jbyteArray out)
{
	jint n = (b->pos + 7) / 8;
	if (b->err != SUCCEED)
		return b->err;
	if (n > limit)
		return OVERLENGTH;
	if (len(env, lenOut) < 1)
		return LIST_SIZE_ERR;
	(*env)->SetByteArrayRegion(env, out, 0, n, (jbyte *) b->buf);
	(*env)->SetIntArrayRegion(env, lenOut, 0, 1, &n);
	return SUCCEED;
}

/* opens the first length bytes of in for reading */
static int ropen(JNIEnv *env, Bits *b, jint length, jbyteArray in)
{
	if (length < 0 || len(env, in) < length)
		return LIST_SIZE_ERR;
	b->cap = length < BUF ? length : BUF;
	b->pos = 0;
	b->err = SUCCEED;
	(*env)->GetByteArrayRegion(env, in, 0, b->cap, (jbyte *) b->buf);
	return SUCCEED;
}

static long long quantize(jint v, int a)
{
	return ((long long) v + (1LL << (a - 1))) >> a;
}

/* the handset block, only in the first package */
static void whandset(Bits *b, int isFirst, jint x, jint y, jint time)
{
	if (isFirst != 1)
		return;
	ws(b, x, 32);
	ws(b, y, 32);
	ws(b, time, 32);
}

static void rhandset(Bits *b, int isFirst, jint h[3])
{
	for (int i = 0; i < 3; i++)
		h[i] = isFirst == 1 ? rs(b, 32) : 0;
}

/* the points block: n, then the first point quantized with accuracy a, then the deltas */
static void wpoints(Bits *b, int a, int n, int xBit, int yBit, const jint *x, const jint *y)
{
	wu(b, n, 7);
	if (n < 1)
		return;
	wu(b, xBit, 5);
	wu(b, yBit, 5);
	ws(b, quantize(x[0], a), 26);
	ws(b, quantize(y[0], a), 26);
	for (int i = 1; i < n; i++) {
		ws(b, quantize(x[i], a) - quantize(x[i - 1], a), xBit);
		ws(b, quantize(y[i], a) - quantize(y[i - 1], a), yBit);
	}
}

/* reads a points block into x and y and gives its count; LIST_SIZE_ERR past max points */
static int rpoints(Bits *b, int a, int max, jint *x, jint *y)
{
	int n = ru(b, 7), xBit, yBit;
	long long qx, qy;
	if (n < 1)
		return 0;
	if (n > max) {
		fail(b, LIST_SIZE_ERR);
		return 0;
	}
	xBit = ru(b, 5);
	yBit = ru(b, 5);
	qx = rs(b, 26);
	qy = rs(b, 26);
	for (int i = 0; i < n; i++) {
		if (i > 0) {
			qx += rs(b, xBit);
			qy += rs(b, yBit);
		}
		x[i] = (jint) (qx * (1LL << a));
		y[i] = (jint) (qy * (1LL << a));
	}
	return n;
}

static void wtimes(Bits *b, int n, const jint *time)
{
	for (int i = 0; i < n; i++)
		ws(b, time[i], 32);
}

static void rtimes(Bits *b, int n, jint *time)
{
	for (int i = 0; i < n; i++)
		time[i] = rs(b, 32);
}

/* the state fields of one point: sos_state u2, sos_detail u3, state u2 */
static void wstate(Bits *b, jint sosState, jint sosDetail, jint state)
{
	wu(b, sosState, 2);
	wu(b, sosDetail, 3);
	wu(b, state, 2);
}

static void rstate(Bits *b, jint *sosState, jint *sosDetail, jint *state)
{
	*sosState = ru(b, 2);
	*sosDetail = ru(b, 3);
	*state = ru(b, 2);
}

FN(nativeCompressMessagehead)(JNIEnv *env, jclass cls, jint bdVersion, jint projectIndex,
		jint groupingIndex, jint order, jint sourceType, jint targetType, jint isNeedReply,
		jint packageNum, jint currentNum, jint dataId, jintArray headLen, jbyteArray out)
{
	Bits b;
	if (packageNum < 1 || packageNum > MAX_PACKAGES || currentNum < 1 || currentNum > packageNum)
		return PARAMETER_ERR;
	wopen(env, &b, out);
	wu(&b, bdVersion, 4);
	wu(&b, projectIndex, 8);
	wu(&b, groupingIndex, 8);
	wu(&b, order, 8);
	wu(&b, sourceType, 4);
	wu(&b, targetType, 4);
	wu(&b, isNeedReply, 1);
	wu(&b, packageNum, 4);
	wu(&b, currentNum, 4);
	wu(&b, dataId, 16);
	put(&b, 0, 3);
	return finish(env, &b, HEAD_BYTES, headLen, out);
}

FN(nativeUncompressMessagehead)(JNIEnv *env, jclass cls, jint length, jbyteArray in,
		jintArray bdVersion, jintArray projectIndex, jintArray groupingIndex, jintArray order,
		jintArray sourceType, jintArray targetType, jintArray isNeedReply, jintArray packageNum,
		jintArray currentNum, jintArray dataId, jintArray headLength)
{
	static const int widths[] = { 4, 8, 8, 8, 4, 4, 1, 4, 4, 16 };
	jint v[10];
	Bits b;
	int ret = ropen(env, &b, length, in);
	if (ret != SUCCEED)
		return ret;
	if (length < HEAD_BYTES)
		return MESSAGEHEAD_LEN_ERR;
	for (int i = 0; i < 10; i++)
		v[i] = ru(&b, widths[i]);
	outs(env, 11, bdVersion, v[0], projectIndex, v[1], groupingIndex, v[2], order, v[3],
			sourceType, v[4], targetType, v[5], isNeedReply, v[6], packageNum, v[7],
			currentNum, v[8], dataId, v[9], headLength, HEAD_BYTES);
	return SUCCEED;
}

/* smallest width >= 1 of a signed field that holds d */
static int width(long long d)
{
	int w = 1;
	while (d < -(1LL << (w - 1)) || d >= 1LL << (w - 1))
		w++;
	return w;
}

static int popcount8(int v)
{
	int c = 0;
	for (int i = 0; i < 8; i++)
		c += v >> i & 1;
	return c;
}

FN(nativeSplit)(JNIEnv *env, jclass cls, jint order, jint expandType, jint accuracy, jint num,
		jintArray x, jintArray y, jintArray packageNum, jintArray packageLen, jintArray outOffset,
		jintArray xBits, jintArray yBits)
{
	/* order, whether it has the 96-bit handset block, bits before the points block,
	 * bits each point adds beside its deltas */
	static const int kinds[][4] = {
		{ 1, 1, 16, 39 }, { 16, 1, 32, 39 }, { 2, 1, 0, 55 }, { 15, 1, 8, 79 }, { 3, 1, 0, 34 },
		{ 5, 0, 0, 34 }, { 4, 1, 34, 0 }, { 6, 0, 34, 0 }, { 7, 0, 0, 52 },
	};
	jint v[3][MAX_PACKAGES], xi, yi;
	const int *kind = NULL;
	int k = 0, maxPoints = order == 15 ? 20 : 100, perPoint;
	int packages = room(env, 3, packageLen, xBits, yBits);
	long long px = 0, py = 0;
	for (unsigned i = 0; i < sizeof kinds / sizeof kinds[0]; i++)
		if (kinds[i][0] == order)
			kind = kinds[i];
	if (!kind || accuracy < 1 || accuracy > 30 || num < 0 || room(env, 3, x, y, outOffset) < num
			|| len(env, packageNum) < 1 || packages < 1)
		return PARAMETER_ERR;
	perPoint = kind[3] + (order == 15 ? 8 * popcount8(expandType) : 0);
	if (packages > MAX_PACKAGES)
		packages = MAX_PACKAGES;
	v[0][0] = 0;
	v[1][0] = v[2][0] = 1;
	for (jint i = 0; i < num; i++) {
		int m = v[0][k], xb = 1, yb = 1, bits;
		long long qx, qy;
		(*env)->GetIntArrayRegion(env, x, i, 1, &xi);
		(*env)->GetIntArrayRegion(env, y, i, 1, &yi);
		qx = quantize(xi, accuracy);
		qy = quantize(yi, accuracy);
		if (m > 0) {
			xb = width(qx - px) > v[1][k] ? width(qx - px) : v[1][k];
			yb = width(qy - py) > v[2][k] ? width(qy - py) : v[2][k];
		}
		bits = (k == 0 ? 96 * kind[1] : 0) + kind[2] + 7 + 62 + m * (xb + yb) + (m + 1) * perPoint;
		if (m > 0 && (bits > 8 * BODY_BYTES || m + 1 > maxPoints)) {
			if (++k >= packages)
				return OVERLENGTH;
			m = 0;
			xb = yb = 1;
		}
		v[0][k] = m + 1;
		v[1][k] = xb;
		v[2][k] = yb;
		px = qx;
		py = qy;
		(*env)->SetIntArrayRegion(env, outOffset, i, 1, &i);
	}
	outs(env, 1, packageNum, k + 1);
	(*env)->SetIntArrayRegion(env, packageLen, 0, k + 1, v[0]);
	(*env)->SetIntArrayRegion(env, xBits, 0, k + 1, v[1]);
	(*env)->SetIntArrayRegion(env, yBits, 0, k + 1, v[2]);
	return SUCCEED;
}

/* the position body and the task position body, which has the task id before start_id */
static jint compressPositions(JNIEnv *env, int withTask, jint taskId, jint xBit, jint yBit,
		jint isFirst, jint handsetX, jint handsetY, jint handsetTime, jint n, jint startId,
		jintArray x, jintArray y, jintArray time, jintArray sosState, jintArray sosDetail,
		jintArray state, jintArray positionLen, jbyteArray out)
{
	jint v[6][MAXN];
	Bits b;
	int ret = take(env, n, MAX_U7, v, 6, x, y, time, sosState, sosDetail, state);
	if (ret != SUCCEED)
		return ret;
	wopen(env, &b, out);
	whandset(&b, isFirst, handsetX, handsetY, handsetTime);
	if (withTask)
		wu(&b, taskId, 16);
	wu(&b, startId, 16);
	wpoints(&b, 8, n, xBit, yBit, v[0], v[1]);
	wtimes(&b, n, v[2]);
	for (int i = 0; i < n; i++)
		wstate(&b, v[3][i], v[4][i], v[5][i]);
	return finish(env, &b, BUF, positionLen, out);
}

static jint uncompressPositions(JNIEnv *env, int withTask, jintArray taskId, jint isFirst,
		jint length, jbyteArray in, jintArray handsetX, jintArray handsetY, jintArray handsetTime,
		jintArray num, jintArray startId, jintArray x, jintArray y, jintArray time,
		jintArray sosState, jintArray sosDetail, jintArray state)
{
	jint v[6][MAXN], h[3], task, id;
	Bits b;
	int n, ret = ropen(env, &b, length, in);
	if (ret != SUCCEED)
		return ret;
	rhandset(&b, isFirst, h);
	task = withTask ? ru(&b, 16) : 0;
	id = ru(&b, 16);
	n = rpoints(&b, 8, room(env, 6, x, y, time, sosState, sosDetail, state), v[0], v[1]);
	rtimes(&b, n, v[2]);
	for (int i = 0; i < n; i++)
		rstate(&b, &v[3][i], &v[4][i], &v[5][i]);
	if (b.err != SUCCEED)
		return b.err;
	outs(env, 5, handsetX, h[0], handsetY, h[1], handsetTime, h[2], num, n, startId, id);
	if (withTask)
		outs(env, 1, taskId, task);
	give(env, n, v, 6, x, y, time, sosState, sosDetail, state);
	return SUCCEED;
}

FN(nativeCompressPosition)(JNIEnv *env, jclass cls, jint xBit, jint yBit, jint isFirst,
		jint handsetX, jint handsetY, jint handsetTime, jint n, jint startId, jintArray x,
		jintArray y, jintArray time, jintArray sosState, jintArray sosDetail, jintArray state,
		jintArray positionLen, jbyteArray out)
{
	return compressPositions(env, 0, 0, xBit, yBit, isFirst, handsetX, handsetY, handsetTime, n,
			startId, x, y, time, sosState, sosDetail, state, positionLen, out);
}

FN(nativeUncompressPosition)(JNIEnv *env, jclass cls, jint isFirst, jint length, jbyteArray in,
		jintArray handsetX, jintArray handsetY, jintArray handsetTime, jintArray num,
		jintArray startId, jintArray x, jintArray y, jintArray time, jintArray sosState,
		jintArray sosDetail, jintArray state)
{
	return uncompressPositions(env, 0, NULL, isFirst, length, in, handsetX, handsetY, handsetTime,
			num, startId, x, y, time, sosState, sosDetail, state);
}

FN(nativeCompressTaskPosition)(JNIEnv *env, jclass cls, jint xBit, jint yBit, jint isFirst,
		jint handsetX, jint handsetY, jint handsetTime, jint taskId, jint n, jint startId,
		jintArray x, jintArray y, jintArray time, jintArray sosState, jintArray sosDetail,
		jintArray state, jintArray taskPositionLen, jbyteArray out)
{
	return compressPositions(env, 1, taskId, xBit, yBit, isFirst, handsetX, handsetY, handsetTime,
			n, startId, x, y, time, sosState, sosDetail, state, taskPositionLen, out);
}

FN(nativeUncompressTaskPosition)(JNIEnv *env, jclass cls, jint isFirst, jint length, jbyteArray in,
		jintArray handsetX, jintArray handsetY, jintArray handsetTime, jintArray taskId,
		jintArray num, jintArray startId, jintArray x, jintArray y, jintArray time,
		jintArray sosState, jintArray sosDetail, jintArray state)
{
	return uncompressPositions(env, 1, taskId, isFirst, length, in, handsetX, handsetY,
			handsetTime, num, startId, x, y, time, sosState, sosDetail, state);
}

FN(nativeCompressSOS)(JNIEnv *env, jclass cls, jint xBit, jint yBit, jint isFirst, jint handsetX,
		jint handsetY, jint handsetTime, jint n, jintArray id, jintArray x, jintArray y,
		jintArray time, jintArray sosState, jintArray sosDetail, jintArray state, jintArray sosLen,
		jbyteArray out)
{
	jint v[7][MAXN];
	Bits b;
	int ret = take(env, n, MAX_U7, v, 7, x, y, time, id, sosState, sosDetail, state);
	if (ret != SUCCEED)
		return ret;
	wopen(env, &b, out);
	whandset(&b, isFirst, handsetX, handsetY, handsetTime);
	wpoints(&b, 7, n, xBit, yBit, v[0], v[1]);
	wtimes(&b, n, v[2]);
	for (int i = 0; i < n; i++) {
		wu(&b, v[3][i], 16);
		wstate(&b, v[4][i], v[5][i], v[6][i]);
	}
	return finish(env, &b, BUF, sosLen, out);
}

FN(nativeUncompressSOS)(JNIEnv *env, jclass cls, jint isFirst, jint length, jbyteArray in,
		jintArray handsetX, jintArray handsetY, jintArray handsetTime, jintArray num, jintArray id,
		jintArray x, jintArray y, jintArray time, jintArray sosState, jintArray sosDetail,
		jintArray state)
{
	jint v[7][MAXN], h[3];
	Bits b;
	int n, ret = ropen(env, &b, length, in);
	if (ret != SUCCEED)
		return ret;
	rhandset(&b, isFirst, h);
	n = rpoints(&b, 7, room(env, 7, x, y, time, id, sosState, sosDetail, state), v[0], v[1]);
	rtimes(&b, n, v[2]);
	for (int i = 0; i < n; i++) {
		v[3][i] = ru(&b, 16);
		rstate(&b, &v[4][i], &v[5][i], &v[6][i]);
	}
	if (b.err != SUCCEED)
		return b.err;
	outs(env, 4, handsetX, h[0], handsetY, h[1], handsetTime, h[2], num, n);
	give(env, n, v, 7, x, y, time, id, sosState, sosDetail, state);
	return SUCCEED;
}

#define LONG_ID_BYTES 5

FN(nativeCompressSinglePoint)(JNIEnv *env, jclass cls, jint xBit, jint yBit, jint isFirst,
		jint handsetX, jint handsetY, jint handsetTime, jint expandType, jint n, jbyteArray longId,
		jintArray x, jintArray y, jintArray time, jintArray sosState, jintArray sosDetail,
		jintArray state, jbyteArray expands, jintArray singlePointLen, jbyteArray out)
{
	jint v[6][MAXN];
	jbyte ids[LONG_ID_BYTES * MAX_U7], ex[8 * MAX_U7];
	Bits b;
	int c = popcount8(expandType);
	int ret = take(env, n, MAX_U7, v, 6, x, y, time, sosState, sosDetail, state);
	if (ret != SUCCEED)
		return ret;
	if (len(env, longId) < LONG_ID_BYTES * n || len(env, expands) < c * n)
		return LIST_SIZE_ERR;
	(*env)->GetByteArrayRegion(env, longId, 0, LONG_ID_BYTES * n, ids);
	(*env)->GetByteArrayRegion(env, expands, 0, c * n, ex);
	wopen(env, &b, out);
	whandset(&b, isFirst, handsetX, handsetY, handsetTime);
	wu(&b, expandType, 8);
	wpoints(&b, 7, n, xBit, yBit, v[0], v[1]);
	wtimes(&b, n, v[2]);
	for (int i = 0; i < n; i++) {
		for (int j = 0; j < LONG_ID_BYTES; j++)
			put(&b, ids[LONG_ID_BYTES * i + j], 8);
		wstate(&b, v[3][i], v[4][i], v[5][i]);
		for (int j = 0; j < c; j++)
			put(&b, ex[c * i + j], 8);
	}
	return finish(env, &b, BUF, singlePointLen, out);
}

FN(nativeUncompressSinglePoint)(JNIEnv *env, jclass cls, jint isFirst, jint length, jbyteArray in,
		jintArray handsetX, jintArray handsetY, jintArray handsetTime, jintArray expandType,
		jintArray num, jbyteArray longId, jintArray x, jintArray y, jintArray time,
		jintArray sosState, jintArray sosDetail, jintArray state, jbyteArray expands)
{
	jint v[6][MAXN], h[3], type;
	jbyte ids[LONG_ID_BYTES * MAX_U7], ex[8 * MAX_U7];
	Bits b;
	int n, c, max, ret = ropen(env, &b, length, in);
	if (ret != SUCCEED)
		return ret;
	rhandset(&b, isFirst, h);
	type = ru(&b, 8);
	c = popcount8(type);
	max = room(env, 6, x, y, time, sosState, sosDetail, state);
	if (len(env, longId) / LONG_ID_BYTES < max)
		max = len(env, longId) / LONG_ID_BYTES;
	if (c > 0 && len(env, expands) / c < max)
		max = len(env, expands) / c;
	n = rpoints(&b, 7, max, v[0], v[1]);
	rtimes(&b, n, v[2]);
	for (int i = 0; i < n; i++) {
		for (int j = 0; j < LONG_ID_BYTES; j++)
			ids[LONG_ID_BYTES * i + j] = ru(&b, 8);
		rstate(&b, &v[3][i], &v[4][i], &v[5][i]);
		for (int j = 0; j < c; j++)
			ex[c * i + j] = ru(&b, 8);
	}
	if (b.err != SUCCEED)
		return b.err;
	outs(env, 5, handsetX, h[0], handsetY, h[1], handsetTime, h[2], expandType, type, num, n);
	give(env, n, v, 6, x, y, time, sosState, sosDetail, state);
	(*env)->SetByteArrayRegion(env, longId, 0, LONG_ID_BYTES * n, ids);
	(*env)->SetByteArrayRegion(env, expands, 0, c * n, ex);
	return SUCCEED;
}

/* the fire point body; the fire point synchro body is the same without the handset (isFirst 0) */
static jint compressFirePoints(JNIEnv *env, jint xBit, jint yBit, jint isFirst, jint handsetX,
		jint handsetY, jint handsetTime, jint n, jintArray x, jintArray y, jintArray time,
		jintArray fireState, jintArray fireLen, jbyteArray out)
{
	jint v[4][MAXN];
	Bits b;
	int ret = take(env, n, MAX_U7, v, 4, x, y, time, fireState);
	if (ret != SUCCEED)
		return ret;
	wopen(env, &b, out);
	whandset(&b, isFirst, handsetX, handsetY, handsetTime);
	wpoints(&b, 7, n, xBit, yBit, v[0], v[1]);
	wtimes(&b, n, v[2]);
	for (int i = 0; i < n; i++)
		wu(&b, v[3][i], 2);
	return finish(env, &b, BUF, fireLen, out);
}

static jint uncompressFirePoints(JNIEnv *env, jint isFirst, jint length, jbyteArray in,
		jintArray handsetX, jintArray handsetY, jintArray handsetTime, jintArray num, jintArray x,
		jintArray y, jintArray time, jintArray fireState)
{
	jint v[4][MAXN], h[3];
	Bits b;
	int n, ret = ropen(env, &b, length, in);
	if (ret != SUCCEED)
		return ret;
	rhandset(&b, isFirst, h);
	n = rpoints(&b, 7, room(env, 4, x, y, time, fireState), v[0], v[1]);
	rtimes(&b, n, v[2]);
	for (int i = 0; i < n; i++)
		v[3][i] = ru(&b, 2);
	if (b.err != SUCCEED)
		return b.err;
	outs(env, 4, handsetX, h[0], handsetY, h[1], handsetTime, h[2], num, n);
	give(env, n, v, 4, x, y, time, fireState);
	return SUCCEED;
}

FN(nativeCompressFirepoint)(JNIEnv *env, jclass cls, jint xBit, jint yBit, jint isFirst,
		jint handsetX, jint handsetY, jint handsetTime, jint n, jintArray x, jintArray y,
		jintArray time, jintArray fireState, jintArray firepointLen, jbyteArray out)
{
	return compressFirePoints(env, xBit, yBit, isFirst, handsetX, handsetY, handsetTime, n, x, y,
			time, fireState, firepointLen, out);
}

FN(nativeUncompressFirepoint)(JNIEnv *env, jclass cls, jint isFirst, jint length, jbyteArray in,
		jintArray handsetX, jintArray handsetY, jintArray handsetTime, jintArray num, jintArray x,
		jintArray y, jintArray time, jintArray fireState)
{
	return uncompressFirePoints(env, isFirst, length, in, handsetX, handsetY, handsetTime, num, x, y,
			time, fireState);
}

FN(nativeCompressFirepointSynchro)(JNIEnv *env, jclass cls, jint xBit, jint yBit, jint n,
		jintArray x, jintArray y, jintArray time, jintArray fireState, jintArray synchroLen,
		jbyteArray out)
{
	return compressFirePoints(env, xBit, yBit, 0, 0, 0, 0, n, x, y, time, fireState, synchroLen, out);
}

FN(nativeUncompressFirepointSynchro)(JNIEnv *env, jclass cls, jint length, jbyteArray in,
		jintArray num, jintArray x, jintArray y, jintArray time, jintArray fireState)
{
	return uncompressFirePoints(env, 0, length, in, NULL, NULL, NULL, num, x, y, time, fireState);
}

/* the fire line body; the fire line synchro body is the same without the handset (isFirst 0) */
static jint compressFireLines(JNIEnv *env, jint xBit, jint yBit, jint isFirst, jint handsetX,
		jint handsetY, jint handsetTime, jint n, jint time, jint fireState, jintArray x,
		jintArray y, jintArray firelineLen, jbyteArray out)
{
	jint v[2][MAXN];
	Bits b;
	int ret = take(env, n, MAX_U7, v, 2, x, y);
	if (ret != SUCCEED)
		return ret;
	wopen(env, &b, out);
	whandset(&b, isFirst, handsetX, handsetY, handsetTime);
	ws(&b, time, 32);
	wu(&b, fireState, 2);
	wpoints(&b, 7, n, xBit, yBit, v[0], v[1]);
	return finish(env, &b, BUF, firelineLen, out);
}

static jint uncompressFireLines(JNIEnv *env, jint isFirst, jint length, jbyteArray in,
		jintArray handsetX, jintArray handsetY, jintArray handsetTime, jintArray num,
		jintArray time, jintArray fireState, jintArray x, jintArray y)
{
	jint v[2][MAXN], h[3], t, state;
	Bits b;
	int n, ret = ropen(env, &b, length, in);
	if (ret != SUCCEED)
		return ret;
	rhandset(&b, isFirst, h);
	t = rs(&b, 32);
	state = ru(&b, 2);
	n = rpoints(&b, 7, room(env, 2, x, y), v[0], v[1]);
	if (b.err != SUCCEED)
		return b.err;
	outs(env, 6, handsetX, h[0], handsetY, h[1], handsetTime, h[2], num, n, time, t,
			fireState, state);
	give(env, n, v, 2, x, y);
	return SUCCEED;
}

FN(nativeCompressFireline)(JNIEnv *env, jclass cls, jint xBit, jint yBit, jint isFirst,
		jint handsetX, jint handsetY, jint handsetTime, jint n, jint time, jint fireState,
		jintArray x, jintArray y, jintArray firelineLen, jbyteArray out)
{
	return compressFireLines(env, xBit, yBit, isFirst, handsetX, handsetY, handsetTime, n, time,
			fireState, x, y, firelineLen, out);
}

FN(nativeUncompressFireline)(JNIEnv *env, jclass cls, jint isFirst, jint length, jbyteArray in,
		jintArray handsetX, jintArray handsetY, jintArray handsetTime, jintArray num,
		jintArray time, jintArray fireState, jintArray x, jintArray y)
{
	return uncompressFireLines(env, isFirst, length, in, handsetX, handsetY, handsetTime, num, time,
			fireState, x, y);
}

FN(nativeCompressFirelineSynchro)(JNIEnv *env, jclass cls, jint xBit, jint yBit, jint n,
		jint time, jint fireState, jintArray x, jintArray y, jintArray synchroLen, jbyteArray out)
{
	return compressFireLines(env, xBit, yBit, 0, 0, 0, 0, n, time, fireState, x, y, synchroLen, out);
}

FN(nativeUncompressFirelineSynchro)(JNIEnv *env, jclass cls, jint length, jbyteArray in,
		jintArray num, jintArray time, jintArray fireState, jintArray x, jintArray y)
{
	return uncompressFireLines(env, 0, length, in, NULL, NULL, NULL, num, time, fireState, x, y);
}

FN(nativeCompressRailSynchro)(JNIEnv *env, jclass cls, jint xBit, jint yBit, jint n, jintArray x,
		jintArray y, jintArray radius, jintArray time, jintArray railType, jintArray railLen,
		jbyteArray out)
{
	jint v[5][MAXN];
	Bits b;
	int ret = take(env, n, MAX_U7, v, 5, x, y, time, radius, railType);
	if (ret != SUCCEED)
		return ret;
	wopen(env, &b, out);
	wpoints(&b, 7, n, xBit, yBit, v[0], v[1]);
	wtimes(&b, n, v[2]);
	for (int i = 0; i < n; i++) {
		wu(&b, v[3][i], 16);
		wu(&b, v[4][i], 4);
	}
	return finish(env, &b, BUF, railLen, out);
}

FN(nativeUncompressRailSynchro)(JNIEnv *env, jclass cls, jint length, jbyteArray in,
		jintArray num, jintArray x, jintArray y, jintArray radius, jintArray time,
		jintArray railType)
{
	jint v[5][MAXN];
	Bits b;
	int n, ret = ropen(env, &b, length, in);
	if (ret != SUCCEED)
		return ret;
	n = rpoints(&b, 7, room(env, 5, x, y, time, radius, railType), v[0], v[1]);
	rtimes(&b, n, v[2]);
	for (int i = 0; i < n; i++) {
		v[3][i] = ru(&b, 16);
		v[4][i] = ru(&b, 4);
	}
	if (b.err != SUCCEED)
		return b.err;
	outs(env, 1, num, n);
	give(env, n, v, 5, x, y, time, radius, railType);
	return SUCCEED;
}

/* num u10, then a bit for each of the first num flags: 1 where it is > 0 */
static int wflags(JNIEnv *env, Bits *b, jint n, jintArray flags)
{
	jint v[1][MAXN];
	int ret = take(env, n, 1023, v, 1, flags);
	if (ret != SUCCEED)
		return ret;
	wu(b, n, 10);
	for (int i = 0; i < n; i++)
		put(b, v[0][i] > 0, 1);
	return SUCCEED;
}

/* reads what wflags wrote and hands it to num[0] and flags */
static int rflags(JNIEnv *env, Bits *b, jintArray num, jintArray flags)
{
	jint v[1][MAXN];
	int n = ru(b, 10);
	if (n > room(env, 1, flags))
		fail(b, LIST_SIZE_ERR);
	for (int i = 0; i < n && b->err == SUCCEED; i++)
		v[0][i] = ru(b, 1);
	if (b->err != SUCCEED)
		return b->err;
	outs(env, 1, num, n);
	give(env, n, v, 1, flags);
	return SUCCEED;
}

FN(nativeCompressCommand)(JNIEnv *env, jclass cls, jint time, jint cmd, jint rcvDevice, jint num,
		jintArray sendList, jintArray commandLen, jbyteArray out)
{
	Bits b;
	int ret;
	wopen(env, &b, out);
	ws(&b, time, 32);
	wu(&b, cmd, 8);
	wu(&b, rcvDevice, 16);
	ret = wflags(env, &b, num, sendList);
	return ret != SUCCEED ? ret : finish(env, &b, BODY_BYTES, commandLen, out);
}

FN(nativeUncompressCommand)(JNIEnv *env, jclass cls, jint length, jbyteArray in, jintArray time,
		jintArray cmd, jintArray rcvDevice, jintArray num, jintArray sendList)
{
	jint t, c, device;
	Bits b;
	int ret = ropen(env, &b, length, in);
	if (ret != SUCCEED)
		return ret;
	t = rs(&b, 32);
	c = ru(&b, 8);
	device = ru(&b, 16);
	ret = rflags(env, &b, num, sendList);
	if (ret == SUCCEED)
		outs(env, 3, time, t, cmd, c, rcvDevice, device);
	return ret;
}

FN(nativeCompressFiresituationRequest)(JNIEnv *env, jclass cls, jint time, jint n,
		jintArray requestType, jintArray x, jintArray y, jintArray radius, jintArray requestLen,
		jbyteArray out)
{
	jint v[4][MAXN];
	Bits b;
	int ret = take(env, n, MAX_U7, v, 4, requestType, x, y, radius);
	if (ret != SUCCEED)
		return ret;
	wopen(env, &b, out);
	ws(&b, time, 32);
	wu(&b, n, 7);
	for (int i = 0; i < n; i++) {
		wu(&b, v[0][i], 2);
		ws(&b, v[1][i], 32);
		ws(&b, v[2][i], 32);
		wu(&b, v[3][i], 16);
	}
	return finish(env, &b, BODY_BYTES, requestLen, out);
}

FN(nativeUncompressFiresituationRequest)(JNIEnv *env, jclass cls, jint length, jbyteArray in,
		jintArray time, jintArray num, jintArray requestType, jintArray x, jintArray y,
		jintArray radius)
{
	jint v[4][MAXN], t;
	Bits b;
	int n, ret = ropen(env, &b, length, in);
	if (ret != SUCCEED)
		return ret;
	t = rs(&b, 32);
	n = ru(&b, 7);
	if (n > room(env, 4, requestType, x, y, radius))
		return LIST_SIZE_ERR;
	for (int i = 0; i < n; i++) {
		v[0][i] = ru(&b, 2);
		v[1][i] = rs(&b, 32);
		v[2][i] = rs(&b, 32);
		v[3][i] = ru(&b, 16);
	}
	if (b.err != SUCCEED)
		return b.err;
	outs(env, 2, time, t, num, n);
	give(env, n, v, 4, requestType, x, y, radius);
	return SUCCEED;
}

FN(nativeCompressReceivedId)(JNIEnv *env, jclass cls, jint minSentId, jint maxSentId,
		jint startId, jint num, jintArray isReceived, jintArray receivedIdLen, jbyteArray out)
{
	Bits b;
	int ret;
	wopen(env, &b, out);
	wu(&b, minSentId, 16);
	wu(&b, maxSentId, 16);
	wu(&b, startId, 16);
	ret = wflags(env, &b, num, isReceived);
	return ret != SUCCEED ? ret : finish(env, &b, BODY_BYTES, receivedIdLen, out);
}

FN(nativeUncompressReceivedId)(JNIEnv *env, jclass cls, jint length, jbyteArray in,
		jintArray minSentId, jintArray maxSentId, jintArray startId, jintArray num,
		jintArray isReceived)
{
	jint v[3];
	Bits b;
	int ret = ropen(env, &b, length, in);
	if (ret != SUCCEED)
		return ret;
	for (int i = 0; i < 3; i++)
		v[i] = ru(&b, 16);
	ret = rflags(env, &b, num, isReceived);
	if (ret == SUCCEED)
		outs(env, 3, minSentId, v[0], maxSentId, v[1], startId, v[2]);
	return ret;
}

FN(nativeCompressDeviceid)(JNIEnv *env, jclass cls, jint time, jint idLength, jbyteArray id,
		jintArray deviceidLen, jbyteArray out)
{
	jbyte bytes[MAX_U7];
	Bits b;
	if (idLength < 0 || idLength > MAX_U7)
		return PARAMETER_ERR;
	if (len(env, id) < idLength)
		return LIST_SIZE_ERR;
	(*env)->GetByteArrayRegion(env, id, 0, idLength, bytes);
	wopen(env, &b, out);
	ws(&b, time, 32);
	wu(&b, idLength, 7);
	for (int i = 0; i < idLength; i++)
		put(&b, bytes[i], 8);
	return finish(env, &b, BODY_BYTES, deviceidLen, out);
}

FN(nativeUncompressDeviceId)(JNIEnv *env, jclass cls, jint length, jbyteArray in, jintArray time,
		jintArray idLength, jbyteArray id)
{
	jbyte bytes[MAX_U7];
	jint t;
	Bits b;
	int n, ret = ropen(env, &b, length, in);
	if (ret != SUCCEED)
		return ret;
	t = rs(&b, 32);
	n = ru(&b, 7);
	if (n > len(env, id))
		return LIST_SIZE_ERR;
	for (int i = 0; i < n; i++)
		bytes[i] = ru(&b, 8);
	if (b.err != SUCCEED)
		return b.err;
	outs(env, 2, time, t, idLength, n);
	(*env)->SetByteArrayRegion(env, id, 0, n, bytes);
	return SUCCEED;
}
