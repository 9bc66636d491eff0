package qrscanner.barcodescanner.qrcodereader.qrgenerator;

import android.view.View;

public final /* synthetic */ class _$$Lambda$HomeActivity$FkFynoD_p0uhFQDt_fex6I4060E implements View.OnClickListener {
    public final /* synthetic */ HomeActivity f$0;

    public /* synthetic */ _$$Lambda$HomeActivity$FkFynoD_p0uhFQDt_fex6I4060E(HomeActivity homeActivity) {
        this.f$0 = homeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeActivity homeActivity = this.f$0;
        // One button both opens and closes the drawer, depending on whether navigationView is open
        // at the time of the click.
        if (homeActivity.drawer.isDrawerOpen(homeActivity.navigationView)) {
            homeActivity.drawer.closeDrawer(homeActivity.navigationView);
        } else {
            homeActivity.drawer.openDrawer(homeActivity.navigationView);
        }
    }
}
