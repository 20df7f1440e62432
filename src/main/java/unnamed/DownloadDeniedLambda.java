/*
 * Ends a pending download confirmation: step 0 hands the request's download info to a() of the
 * object held in cont, and step 1 hands it a USER_DENIED download exception instead.
 */
package unnamed;

import de.drasatia.lawdroid.core.data.IZennoTorDownloadService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DownloadDeniedLambda extends Lambda implements Function0 {
    public final int step;
    public final Object callbackHolder;

    @Override
    public Object invoke() {
        // Each step reads the same DownloadConfirmationRequest; a step other than 0 or 1 throws a
        // NullPointerException.
        if (this.step != 0) {
            if (this.step != 1) {
                throw null;
            }
            ((h0.a.x.e.e.a.a_2)((DownloadConfirmationRequest)this.callbackHolder).cont).a(new IZennoTorDownloadService.ZennoTorDownloadException(IZennoTorDownloadService.FailureReason.USER_DENIED));
            return Unit.INSTANCE;
        }
        DownloadConfirmationRequest callbackHolderLocal = (DownloadConfirmationRequest)this.callbackHolder;
        // The info comes from the request's outer object, not from this lambda.
        IZennoTorDownloadService.DownloadInfo info = callbackHolderLocal.outer.downloadInfo;
        ((h0.a.x.e.e.a.a_2)callbackHolderLocal.cont).a(info);
        return Unit.INSTANCE;
    }

    public DownloadDeniedLambda(int step, Object obj) {
        super(0);
        this.step = step;
        this.callbackHolder = obj;
    }
}
