// Stand-in for CameraX's ProcessCameraProvider (camera-lifecycle), as there is no camera here: the
// camera sees the picture in the image file named by the system property qrscanner.camera.image
// (decoded with BitmapFactory). While the bound lifecycle is started, it hands that picture to the
// ImageAnalysis as a frame every FRAME_INTERVAL_MS, once the previous frame has been closed.
package androidx.camera.lifecycle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class ProcessCameraProvider {
    public static final String IMAGE_PROPERTY = "qrscanner.camera.image";
    private static final long FRAME_INTERVAL_MS = 100;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Session session;

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        // Here the future is already done and each call makes a new provider; CameraX's
        // getInstance completes asynchronously and hands out one provider per process.
        return new Ready(new ProcessCameraProvider());
    }

    /** Without a readable picture there is no camera, and nothing is delivered. */
    public void bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, ImageAnalysis imageAnalysis) {
        // The selector is ignored here, and with no readable picture the call just returns;
        // CameraX throws IllegalArgumentException when no camera matches the selector.
        String path = System.getProperty(IMAGE_PROPERTY);
        Bitmap picture = null;
        // Read through our own stream: BitmapFactory.decodeFile fails on Java 17 under Robolectric.
        if (path != null) {
            try (FileInputStream in = new FileInputStream(path)) {
                picture = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                // no such picture
            }
        }
        if (picture == null) {
            return;
        }
        unbindAll();
        session = new Session(lifecycleOwner, imageAnalysis, picture);
        lifecycleOwner.getLifecycle().addObserver(session);
    }

    public void unbindAll() {
        if (session != null) {
            session.owner.getLifecycle().removeObserver(session);
            handler.removeCallbacks(session);
            session = null;
        }
    }

    private final class Session implements LifecycleEventObserver, Runnable {
        final LifecycleOwner owner;
        final ImageAnalysis analysis;
        final Bitmap picture;
        boolean frameOpen;

        Session(LifecycleOwner owner, ImageAnalysis analysis, Bitmap picture) {
            this.owner = owner;
            this.analysis = analysis;
            this.picture = picture;
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_START) {
                handler.post(this);
            } else if (event == Lifecycle.Event.ON_STOP) {
                handler.removeCallbacks(this);
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                unbindAll();
            }
        }

        @Override
        public void run() {
            if (!frameOpen) {
                frameOpen = true;
                analysis.deliver(new Frame(this));
            }
            handler.postDelayed(this, FRAME_INTERVAL_MS);
        }
    }

    private static final class Frame implements ImageProxy, ImageInfo {
        private final Session session;

        Frame(Session session) {
            this.session = session;
        }

        @Override
        public int getWidth() {
            return session.picture.getWidth();
        }

        @Override
        public int getHeight() {
            return session.picture.getHeight();
        }

        @Override
        public ImageInfo getImageInfo() {
            return this;
        }

        @Override
        public int getRotationDegrees() {
            // Fixed at 0 in this stub; CameraX reports the rotation the frame needs to be upright.
            return 0;
        }

        @Override
        public Bitmap toBitmap() {
            return session.picture;
        }

        @Override
        public void close() {
            session.frameOpen = false;
        }
    }

    /** The provider is ready at once: listeners run on their executor straight away. */
    private static final class Ready implements ListenableFuture<ProcessCameraProvider> {
        private final ProcessCameraProvider provider;

        Ready(ProcessCameraProvider provider) {
            this.provider = provider;
        }

        @Override
        public void addListener(Runnable listener, Executor executor) {
            executor.execute(listener);
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            return false;
        }

        @Override
        public boolean isCancelled() {
            return false;
        }

        @Override
        public boolean isDone() {
            return true;
        }

        @Override
        public ProcessCameraProvider get() {
            return provider;
        }

        @Override
        public ProcessCameraProvider get(long timeout, TimeUnit unit) {
            return provider;
        }
    }
}
