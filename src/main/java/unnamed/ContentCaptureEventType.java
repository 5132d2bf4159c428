/*
 * Two event kinds; sendPending batches disappears and sends appears one by one.
 */
package unnamed;

/** Kind of a content capture event: a virtual view appeared or disappeared. */
public enum ContentCaptureEventType {
    VIEW_APPEAR,
    VIEW_DISAPPEAR
}
