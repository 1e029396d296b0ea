package cymenix.rybuilder.inword.buildertools;

import android.app.ProgressDialog;
import android.content.Context;

import cymenix.rybuilder.inword.R;

/**
 * Shows and hides the app's progress dialog while a request is under way.
 */
public class LoadingHelper {
    public static String loadingTag = "ld";
    private ProgressDialog dialog;

    public LoadingHelper(Context context) {
        dialog = new ProgressDialog(context);
        dialog.setMessage("Loading...");
        dialog.setCancelable(false);
    }

    public void showLoading() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void hideLoading() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public String checkConnection(Context context) {
        return context.getResources().getString(R.string.conn);
    }
}
