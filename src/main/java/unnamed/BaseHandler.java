/*
 * Abstract BaseTask subclass that adds only a public no-argument constructor.
 */
package unnamed;

public abstract class BaseHandler extends BaseTask {

    public BaseHandler() {
        super();
    }

}
