package unnamed;

/**
 * The body of an HttpResponse; the same as ContentBody.
 */
public abstract class ResponseBody extends ContentBody {
}
