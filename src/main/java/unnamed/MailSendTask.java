/*
 * Sends one email in the background, choosing the sender class by taskType. Type 0 uses
 * MailgunSender with five arguments, type 1 uses MailSender with seven, and any other value uses
 * MailNotification with five. Each path builds the message and then sends it, catching every
 * exception. Type 0 only logs the failure, type 1 publishes the message and logs it, and the
 * default path only publishes it.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;

public final class MailSendTask extends AsyncTask<Object, Object, Object> {

    private static final String TAG = "SendMailTask";

    public final byte taskType;

    public MailSendTask(byte type) {
        taskType = type;
    }


    private void reportStatus(Object... statusMessage) {
    }

    private void reportWarning(Object... statusMessage) {
    }

    private void reportProgress(Object... statusMessage) {
    }

    private void prepareUpload() {
    }

    private void finishUpload() {
    }

    private void resetState() {
    }

    private void onFailure(Object result) {
    }

    private void onResult(Object result) {
    }

    private void onStopped(Object result) {
    }

    @Override
    public final Object doInBackground(Object... objects) {
        // The argument array must hold at least five entries, or seven for type 1. A missing or
        // null entry throws inside the try and is caught like a send failure.
        switch (taskType) {
            case 0:

                try {
                    Log.i(TAG, "About to instantiate Mail...");

                    MailgunSender sender = new MailgunSender(objects[0].toString(),
                            objects[1].toString(),
                            objects[2].toString(),
                            objects[3].toString(),
                            objects[4].toString());

                    sender.buildMessage();
                    sender.send();
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage(), e);
                }


                break;
            case 1:

                try {
                    MailSender sender = new MailSender(objects[0].toString(),
                            objects[1].toString(),
                            objects[2].toString(),
                            objects[3].toString(),
                            objects[4].toString(),
                            objects[5].toString(),
                            objects[6].toString());
                    sender.buildMessage();

                    sender.send();

                } catch (Exception e) {
                    // publishProgress hands the exception message to onProgressUpdate on the UI
                    // thread.
                    publishProgress(e.getMessage());
                    Log.d("eventsLog : ", e.toString());
                }
                break;
            default:

                try {
                    MailNotification cs = new MailNotification(objects[0].toString(), objects[1].toString(), objects[2].toString(), objects[3].toString(), objects[4].toString());
                    cs.buildMessage();
                    cs.send();

                } catch (Exception e) {
                    publishProgress(e.getMessage());
                }
                break;
        }
        // The result is always null, so onPostExecute never learns whether sending succeeded.
        return null;
    }

    @Override
    public final void onProgressUpdate(Object... progress) {
        switch (taskType) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        switch (taskType) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
        }
    }

    @Override
    public final void onPreExecute() {
        switch (taskType) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
        }
    }
}
