package qrscanner.barcodescanner.qrcodereader.qrgenerator;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;

public final /* synthetic */ class _$$Lambda$HomeActivity$KkBYwDlqLG2n1ICX2r4lm0SPfwg implements NavigationView.OnNavigationItemSelectedListener {
    public final /* synthetic */ HomeActivity f$0;

    public /* synthetic */ _$$Lambda$HomeActivity$KkBYwDlqLG2n1ICX2r4lm0SPfwg(HomeActivity homeActivity) {
        this.f$0 = homeActivity;
    }

    @Override // com.google.android.material.navigation.NavigationView.OnNavigationItemSelectedListener
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        // Every drawer item goes to HomeActivity.lambda$onCreate$0. Its return value decides
        // whether the item is shown as selected.
        return HomeActivity.lambda$onCreate$0(this.f$0, menuItem);
    }
}
