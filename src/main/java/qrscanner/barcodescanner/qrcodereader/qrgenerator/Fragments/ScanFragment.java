/*
 * Runs the live camera scan. onViewCreated asks CameraX for the process camera provider and passes
 * it, on the main thread, to a LiveData that ScanProviderObserver watches for as long as the view
 * lives. If the host MainActivity lacks its permissions, they are requested with a
 * ScanPermissionListener. bindAllCameraUseCases needs both a provider and a view. It creates a new
 * BarcodeScannerProcessor and binds an ImageAnalysis whose frames ScanFrameAnalyzer receives on
 * the main executor. onResume restarts scanning on the processor from the last bind.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

import qrscanner.barcodescanner.qrcodereader.qrgenerator.CamScanUtils.BarcodeScannerProcessor;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.CamScanUtils.GraphicOverlay;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.CamScanUtils.VisionImageProcessor;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.MainActivity;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.R;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.Utils.PhUtils;

/**
 * Camera scanner: once both the camera provider and the camera permission are there, frames go
 * through ScanFrameAnalyzer to the barcode processor, which opens ResultActivity on a find.
 */
public class ScanFragment extends Fragment {
    /**
     * Set to true on every bind, before any frame of the new use case arrives.
     */
    public boolean needUpdateGraphicOverlayImageSourceInfo;
    /**
     * The lens is read only when binding, so a change takes effect at the next
     * bindAllCameraUseCases.
     */
    public int lensFacing = CameraSelector.LENS_FACING_BACK;
    public GraphicOverlay graphicOverlay;
    public VisionImageProcessor imageProcessor;
    /**
     * bindAllCameraUseCases does nothing while this is null.
     */
    public ProcessCameraProvider cameraProvider;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scan, container, false);
        graphicOverlay = view.findViewById(R.id.graphic_overlay);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast ties this fragment to MainActivity, whose permissions and permissionsRequester
        // are used below. Any other host throws ClassCastException.
        MainActivity activity = (MainActivity) requireActivity();
        // The LiveData links the future to the view lifecycle. observe delivers the provider only
        // while the view is at least started, and removes the observer when the view is destroyed.
        MutableLiveData<ProcessCameraProvider> providerLiveData = new MutableLiveData<>();
        ListenableFuture<ProcessCameraProvider> providerFuture = ProcessCameraProvider.getInstance(activity);
        providerFuture.addListener(() -> {
            try {
                // setValue is allowed here because the listener runs on the main executor. get()
                // does not block, because the listener runs only after the future completes.
                providerLiveData.setValue(providerFuture.get());
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
            }
        }, ContextCompat.getMainExecutor(activity));
        providerLiveData.observe(getViewLifecycleOwner(), new ScanProviderObserver(this, activity));
        // A request is made only when some permission is missing. The listener is given this
        // fragment.
        if (!PhUtils.hasPermissions(activity, activity.permissions)) {
            PhUtils.requestPermissions(activity, activity.permissionsRequester, new ScanPermissionListener(this));
        }
    }

    /** Back on the Scan tab (e.g. from the Result screen), the bound processor scans again. */
    @Override
    public void onResume() {
        super.onResume();
        // The processor is null until the first bind, so a resume before any camera binding skips
        // the rescan.
        if (imageProcessor != null) {
            ((BarcodeScannerProcessor) imageProcessor).scanAgain();
        }
    }

    /** Binds the analysis to the view's lifecycle; without a provider yet, its arrival binds. */
    public void bindAllCameraUseCases() {
        // getView() is null before onCreateView and after onDestroyView, when
        // getViewLifecycleOwner would throw. Without a provider there is nothing to bind to.
        if (cameraProvider == null || getView() == null) {
            return;
        }
        // Unbinding first removes earlier use cases, so repeated calls leave a single analysis
        // bound.
        cameraProvider.unbindAll();
        // Each bind makes a new processor, and that is the one onResume later calls scanAgain on.
        imageProcessor = new BarcodeScannerProcessor(requireActivity());
        ImageAnalysis analysisUseCase = new ImageAnalysis.Builder().build();
        needUpdateGraphicOverlayImageSourceInfo = true;
        // Frames reach the analyzer on the UI thread. By default ImageAnalysis keeps only the
        // latest frame and drops those that arrive while one is being analyzed.
        analysisUseCase.setAnalyzer(ContextCompat.getMainExecutor(requireContext()), new ScanFrameAnalyzer(this));
        CameraSelector cameraSelector = new CameraSelector.Builder().requireLensFacing(lensFacing).build();
        // The use case is bound to the view's lifecycle, not the fragment's, so the camera stops
        // when the view is destroyed. bindToLifecycle throws if no camera has the chosen lens.
        cameraProvider.bindToLifecycle(getViewLifecycleOwner(), cameraSelector, analysisUseCase);
    }
}
