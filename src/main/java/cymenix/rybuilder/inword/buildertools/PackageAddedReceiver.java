package cymenix.rybuilder.inword.buildertools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

/**
 * Relays a package-added broadcast as the app's "Package_added" broadcast, with the added
 * package's name under "pack_N", within the app only.
 */
public class PackageAddedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent added = new Intent("Package_added");
        added.putExtra("pack_N", intent.getData().getSchemeSpecificPart());
        LocalBroadcastManager.getInstance(context).sendBroadcast(added);
    }
}
