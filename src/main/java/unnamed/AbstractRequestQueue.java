/*
 * Abstract base whose subclasses implement a to take a StringRequest and return one; f is an
 * untyped public field.
 */
package unnamed;

/**
 * The request queue as the database and image code sees it: a(request) queues a request. f is a
 * list slot that the composition code keeps on its applier under the same name.
 */
public abstract class AbstractRequestQueue {
    public Object f;

    public abstract StringRequest a(StringRequest request);
}
