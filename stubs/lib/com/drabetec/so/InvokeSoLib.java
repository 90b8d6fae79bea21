/*
 * Stand-in for the vendor's native face/ID engine (com.drabetec.so.InvokeSoLib, a JNI library that
 * cannot be had): the calls the capture chain makes, done plainly in Java so the flows run.
 * A "face" is the box of the pixels brighter than the middle of the frame's luminance range (none
 * when the frame is nearly uniform); an action's degree is how far the face area's luminance has
 * moved from the frame where the action began; those start frames are the best photos; the DATA
 * package is each photo JPEG, then the selfie JPEG, each after its length. No licence is made here.
 */
package com.drabetec.so;

import com.drabetec.so.struct.NV21PhotoBufParam;
import com.drabetec.so.struct.OFDataParam;
import com.drabetec.so.struct.OFRect;
import com.drabetec.so.struct.OFVersionParam;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class InvokeSoLib {
    private static final InvokeSoLib INSTANCE = new InvokeSoLib();
    private static final int MAX_PHOTOS = 3;
    private final List<NV21PhotoBufParam> mPhotos = new ArrayList<>();
    private final Map<Integer, byte[]> mJpgs = new TreeMap<>();
    private byte[] mSelfJpg;
    private byte[] mRefY;
    private int mAction = -1;

    public static InvokeSoLib getInstance() {
        return INSTANCE;
    }

    /** Starts a new check: forgets the photos and the action reference. */
    public synchronized void Init() {
        mPhotos.clear();
        mJpgs.clear();
        mSelfJpg = null;
        mRefY = null;
        mAction = -1;
    }

    public void getVersion(OFVersionParam param) {
        param.iVersion1 = 1;
        param.strDescription = "人脸证件引擎替身".getBytes(Charset.forName("GB2312"));
    }

    /** 0 and the face box when the gray image holds one, else -1. */
    public int getFacePosSyc(byte[] gray, int w, int h, OFRect rect) {
        int min = 255, max = 0;
        for (int i = 0; i < w * h; i++) {
            min = Math.min(min, gray[i] & 0xff);
            max = Math.max(max, gray[i] & 0xff);
        }
        if (max - min < 40) return -1;
        rect.iLeft = w;
        rect.iTop = h;
        rect.iRight = rect.iBottom = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if ((gray[y * w + x] & 0xff) > (min + max) / 2) {
                    rect.iLeft = Math.min(rect.iLeft, x);
                    rect.iRight = Math.max(rect.iRight, x);
                    rect.iTop = Math.min(rect.iTop, y);
                    rect.iBottom = Math.max(rect.iBottom, y);
                }
            }
        }
        return 0;
    }

    /** The degree (0 to about 150 and more) of the action in the face box of an NV21 frame. */
    public synchronized int getActionRange(byte[] nv21, int w, int h, int iAction, OFRect face) {
        if (iAction != mAction || mRefY == null) {
            mAction = iAction;
            mRefY = Arrays.copyOf(nv21, w * h);
            if (mPhotos.size() < MAX_PHOTOS) {
                NV21PhotoBufParam photo = new NV21PhotoBufParam();
                photo.FeatureBuf = nv21.clone();
                photo.iWidth = w;
                photo.iHeight = h;
                mPhotos.add(photo);
            }
            return 0;
        }
        long sum = 0;
        for (int y = face.iTop; y <= face.iBottom; y++) {
            for (int x = face.iLeft; x <= face.iRight; x++) {
                sum += Math.abs((nv21[y * w + x] & 0xff) - (mRefY[y * w + x] & 0xff));
            }
        }
        return (int) (sum * 150 / 64 / ((face.iRight - face.iLeft + 1) * (face.iBottom - face.iTop + 1)));
    }

    public synchronized int getOFPhotoNum() {
        return mPhotos.size();
    }

    public synchronized void getPhotoNV21Buffer(int index, NV21PhotoBufParam param) {
        NV21PhotoBufParam photo = mPhotos.get(index);
        param.FeatureBuf = photo.FeatureBuf;
        param.iWidth = photo.iWidth;
        param.iHeight = photo.iHeight;
    }

    public synchronized void setPhotoJpgBuffer(int index, byte[] jpg) {
        mJpgs.put(index, jpg);
    }

    public synchronized void setSelfPhotoJpgBuffer(byte[] jpg) {
        mSelfJpg = jpg;
    }

    public synchronized void getDataBuffer(OFDataParam param) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream data = new DataOutputStream(out);
        List<byte[]> parts = new ArrayList<>(mJpgs.values());
        if (mSelfJpg != null) parts.add(mSelfJpg);
        for (byte[] part : parts) {
            data.writeInt(part.length);
            data.write(part);
        }
        param.DataBuf = out.toByteArray();
    }
}
