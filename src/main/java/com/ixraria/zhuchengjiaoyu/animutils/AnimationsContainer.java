package com.ixraria.zhuchengjiaoyu.animutils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.widget.ImageView;

import com.ixraria.zhuchengjiaoyu.MyApp;
import com.ixraria.zhuchengjiaoyu.R;

import java.lang.ref.SoftReference;

/**
 * Builds frame-by-frame animations from an array resource of drawables, one frame per item.
 */
public class AnimationsContainer {
    /**
     * Frame delay is 1000 / FPS ms, so 5 gives 200 ms per frame; 0 throws ArithmeticException when
     * an animation is created.
     */
    public int FPS = 5;  // animation FPS
    public int resId = R.array.loading_anim;
    // single instance procedures
    public static AnimationsContainer mInstance;
    public Context mContext = MyApp.getApplication();

    /**
     * Reads every entry of the array resource as a resource id; an entry that is not a resource
     * yields 0. The TypedArray is recycled only after all ids are copied out.
     */
    private int[] getData(int arrayId) {
        TypedArray ta = mContext.getResources().obtainTypedArray(arrayId);
        int[] iArrayId = new int[ta.length()];
        for (int i = 0; i < ta.length(); i++) {
            int id = ta.getResourceId(i, 0);
            iArrayId[i] = id;
        }
        ta.recycle();
        return iArrayId;
    }

    /**
     * There is one shared instance, and every call overwrites its resId and FPS. Animations
     * created after a call use the latest values; ones already created keep theirs.
     */
    public static AnimationsContainer getInstance(int resId, int fps) {
        if (mInstance == null)
            mInstance = new AnimationsContainer();
        mInstance.setResId(resId, fps);
        return mInstance;
    }

    // animation progress dialog frames
    public FramesSequenceAnimation createProgressDialogAnim(ImageView mImageView) {
        // Frame ids and FPS are read now, so later setResId calls do not affect this animation.
        FramesSequenceAnimation mFramesSequenceAnimation = new FramesSequenceAnimation(mImageView, getData(resId), FPS);
        return mFramesSequenceAnimation;
    }


    /**
     * Stop-Listener for Animation.
     *
     */
    public interface OnAnimationStoppedListener {
        public void AnimationStopped();
    }

    /**
     * FrameSequenceAnimation-class. This class is used to animate a series of
     * drawables on a imageview.
     *
     */
    public class FramesSequenceAnimation {

        public int[] mFrames; // animation frames
        public int mIndex; // current frame
        public boolean mShouldRun; // true if the animation should continue
        // running. Can be used to stop the
        // animation
        public boolean mIsRunning; // true if the animation currently is
        // running.
        public SoftReference<ImageView> mSoftReferenceImageView; // Used to
        // prevent
        // holding
        // ImageView
        // when it
        // should be
        // dead.
        public Handler mHandler;
        public int mDelayMillis;

        public OnAnimationStoppedListener mOnAnimationStoppedListener;

        public Bitmap mBitmap = null;
        public BitmapFactory.Options mBitmapOptions;

        /**
         * Constructor
         *
         * @param imageView The ImageView object to stream the frames to.
         * @param frames    All the resources of the frames as an array
         * @param fps       Frames shown per second.
         */
        public FramesSequenceAnimation(ImageView imageView, int[] frames, int fps) {
            // The Handler binds to the looper of the constructing thread, so this must run on a
            // looper thread (normally the UI thread), and all frames are drawn there.
            mHandler = new Handler();
            mFrames = frames;
            // Starts at -1 so the first getNext() returns frame 0.
            mIndex = -1;
            mSoftReferenceImageView = new SoftReference<ImageView>(imageView);
            mShouldRun = false;
            mIsRunning = false;
            // Integer division: 5 fps gives 200 ms, and anything above 1000 fps gives 0 ms.
            mDelayMillis = 1000 / fps;

            // The frame array must not be empty. Frame 0 is shown at once and also supplies the
            // size and config of the reusable bitmap below.
            imageView.setImageResource(mFrames[0]);

            // use in place bitmap to save GC work (when animation images are the
            // same size & type)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // The first frame must be a BitmapDrawable, otherwise this cast throws
                // ClassCastException.
                Bitmap bmp = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                mBitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(),
                        bmp.getConfig());
                mBitmapOptions = new BitmapFactory.Options();
                // Every frame is decoded into this one bitmap, so frames should match frame 0 in
                // size and config. inBitmap needs API 11, which is why the version check is there.
                mBitmapOptions.inBitmap = mBitmap;
                mBitmapOptions.inMutable = true;
                mBitmapOptions.inSampleSize = 1;
            }
        }

        /**
         * Wraps around: with 3 frames the order is 0, 1, 2, 0, 1...
         */
        private int getNext() {
            mIndex++;
            if (mIndex >= mFrames.length)
                mIndex = 0;
            return mFrames[mIndex];
        }

        /**
         * Set the OnAnimationStoppedListener.
         *
         * @param listener the listener notified when the animation stops
         */
        public void setOnAnimStopListener(
                OnAnimationStoppedListener listener) {
            mOnAnimationStoppedListener = listener;
        }

        /**
         * Starts the animation
         */
        public synchronized void start() {
            // mShouldRun is set before the running check. A start() that follows stop() before the
            // next tick keeps the existing loop alive instead of posting a second one.
            mShouldRun = true;
            if (mIsRunning)
                return;
            mIsRunning = true;

            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // The loop ends on its next tick once stop() was called or the ImageView has
                    // been collected. The listener fires then, not inside stop().
                    ImageView imageView = mSoftReferenceImageView.get();
                    if (!mShouldRun || imageView == null) {
                        mIsRunning = false;
                        if (mOnAnimationStoppedListener != null) {
                            mOnAnimationStoppedListener.AnimationStopped();
                        }
                        return;
                    }

                    mIsRunning = true;
                    // The next tick is posted before this frame is drawn, so decode time does not
                    // stretch the interval.
                    mHandler.postDelayed(this, mDelayMillis);

                    // While the view is hidden the loop keeps ticking but does not advance frames.
                    if (imageView.isShown()) {
                        int imageRes = getNext();
                        if (mBitmap != null) { // so Build.VERSION.SDK_INT >=
                            // 11
                            Bitmap bitmap = null;
                            try {
                                bitmap = BitmapFactory.decodeResource(
                                        imageView.getResources(), imageRes,
                                        mBitmapOptions);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (bitmap != null) {
                                imageView.setImageBitmap(bitmap);
                            } else {
                                // If decoding into the reused bitmap fails, this frame falls back
                                // to a normal resource load. mBitmap is then dropped, so every
                                // later frame takes the plain setImageResource path.
                                imageView.setImageResource(imageRes);
                                mBitmap.recycle();
                                mBitmap = null;
                            }
                        } else {
                            imageView.setImageResource(imageRes);
                        }
                    }
                }
            };

            mHandler.post(runnable);

        }

        /**
         * Stops the animation
         */
        public synchronized void stop() {
            // Only raises the flag; the running loop notices it on its next tick.
            mShouldRun = false;
        }

    }

    /**
     * Changes what the next createProgressDialogAnim call builds, not existing animations.
     */
    public void setResId(int rsid, int fps) {
        this.resId = rsid;
        this.FPS = fps;
    }
}
