/*
 * Binder callback for the in-app review service. It registers under the review callback interface
 * descriptor and keeps the service, a logger tagged OnRequestInstallCallback, and the
 * TaskCompletionSource behind the caller's Task.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ReviewCallbackStub extends BinderBase {
    public final ReviewService service;
    public final PlayCoreLogger logger;
    public final TaskCompletionSource taskSource;

    public ReviewCallbackStub(ReviewService reviewService, TaskCompletionSource taskCompletionSource) {
        super();
        PlayCoreLogger playCoreLogger = new PlayCoreLogger("OnRequestInstallCallback", (byte) 11);
        this.service = reviewService;

        this.attachInterface(this, "com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback");
        this.logger = playCoreLogger;
        this.taskSource = taskCompletionSource;
    }
}
