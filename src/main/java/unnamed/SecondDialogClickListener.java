/*
 * Dialog button handler for an AcceptDownloadInfo: step 0 runs its accept callback, step 1 its
 * deny callback, and any other step throws a NullPointerException. The dialog and the button index
 * are not read.
 */
package unnamed;

import android.content.DialogInterface;

import app.download.AndroidXZennoTorViewModelBase;

import kotlin.jvm.functions.Function0;

public final class SecondDialogClickListener implements DialogInterface.OnClickListener {
    public final int step;
    public final Object dialogHolder;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The holder is cast before the step check, so a holder of another type throws
        // ClassCastException on every click.
        AndroidXZennoTorViewModelBase.AcceptDownloadInfo info = (AndroidXZennoTorViewModelBase.AcceptDownloadInfo)this.dialogHolder;
        int i = this.step;
        if (i == 0) {
            Function0 lambda = info.getAcceptCallback();
            lambda.invoke();
        } else if (i == 1) {
            Function0 deny = info.getDenyCallback();
            deny.invoke();
        } else {
            throw null;
        }
    }

    public SecondDialogClickListener(int step, Object obj) {
        this.step = step;
        this.dialogHolder = obj;
    }
}
