package qrscanner.barcodescanner.qrcodereader.qrgenerator;

import android.view.View;

import com.iab.omid.library.mmadbridge.d.a;

public final /* synthetic */ class _$$Lambda$HomeActivity$2zZm4uIn7WEl7gi8W_Es4LMpEXI implements View.OnClickListener {
    public final /* synthetic */ HomeActivity f$0;

    public /* synthetic */ _$$Lambda$HomeActivity$2zZm4uIn7WEl7gi8W_Es4LMpEXI(HomeActivity homeActivity) {
        this.f$0 = homeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The "home_pro_btn" label sets this button apart from MainActivity's pro button, which
        // passes "main".
        a.showPremiumOffering(this.f$0, "home_pro_btn");
    }
}
