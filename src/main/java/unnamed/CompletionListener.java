/*
 * Callback contract for reporting status, messages, results and lists, with two methods that hand
 * back a Play services Task and one that cancels.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.List;

public interface CompletionListener {

    void notifyStatus(int status);

    void notifyMessage(int code, String message);

    void notifyResult(int code, int value, String text, String extra);

    void notifyList(List items);

    Task requestTask(int code, int value, String text, String extra);

    Task submitMap(HashMap map);

    void cancel();

}
