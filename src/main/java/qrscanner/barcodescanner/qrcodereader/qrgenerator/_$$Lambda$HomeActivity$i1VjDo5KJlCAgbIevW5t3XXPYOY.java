package qrscanner.barcodescanner.qrcodereader.qrgenerator;

import android.content.Intent;

import qrscanner.barcodescanner.qrcodereader.qrgenerator.Utils.PhUtils$PermissionListener;

public final /* synthetic */ class _$$Lambda$HomeActivity$i1VjDo5KJlCAgbIevW5t3XXPYOY implements PhUtils$PermissionListener {
    public final /* synthetic */ HomeActivity f$0;
    public final /* synthetic */ String f$1;

    public /* synthetic */ _$$Lambda$HomeActivity$i1VjDo5KJlCAgbIevW5t3XXPYOY(HomeActivity homeActivity, String str) {
        this.f$0 = homeActivity;
        this.f$1 = str;
    }

    @Override // qrscanner.barcodescanner.qrcodereader.qrgenerator.Utils.PhUtils$PermissionListener
    public final void onGranted() {
        Intent intent = new Intent(this.f$0, MainActivity.class);
        // This string becomes the "type" extra that MainActivity.onCreate switches on. Only
        // create, his, scan, profile or setting open a fragment there.
        intent.putExtra("type", this.f$1);
        this.f$0.startActivity(intent);
    }
}
