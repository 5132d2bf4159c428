/*
 * Sends mail off the main thread by handing the execute arguments to a MailSendTask of the same
 * kind; that task's result becomes this task's result.
 */
package unnamed;

import android.os.AsyncTask;

/**
 * Sends an e-mail in the background: execute(user, password, to, subject, html body) for kind 0
 * (plain HTML mail), plus attachment path and file name for kind 1. The sending is
 * MailSendTask's work for the same kind.
 */
public final class EmailTask extends AsyncTask<Object, Object, Object> {
    public final byte kind;

    /**
     * With no argument the kind is 0, which sends plain HTML mail.
     */
    public EmailTask() {
        this((byte) 0);
    }

    public EmailTask(byte kind) {
        this.kind = kind;
    }

    @Override
    protected Object doInBackground(Object... args) {
        return new MailSendTask(kind).doInBackground(args);
    }
}
