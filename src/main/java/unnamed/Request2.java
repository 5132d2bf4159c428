/*
 * Carries an image download through BaseRequest, passing the URL and error listener up with null
 * in between. deliverResponse hands each result to imageListener.
 */
package unnamed;

/**
 * A download of an image whose Bitmap goes to a BitmapReadyListener listener and whose failure goes to the error
 * listener. The same class is the event a transport schedules (SchedulableEvent): payload is what the
 * transport encodes, priority the event's priority (it hides the queue's int priority).
 */
public final class Request2 extends BaseRequest implements SchedulableEvent {
    public final BitmapReadyListener imageListener;
    public Object payload;
    public EventPriority priority;

    public Request2(String url, BitmapReadyListener imageListener, ResultCallback3 errorListener) {
        super(url, null, errorListener);
        this.imageListener = imageListener;
    }

    @Override
    public void deliverResponse(Object result) {
        // A null imageListener turns delivery into a no-op, so the result is dropped without
        // error. The result is passed on as an Object, without a cast.
        if (imageListener != null) {
            imageListener.onBitmapReady(result);
        }
    }
}
