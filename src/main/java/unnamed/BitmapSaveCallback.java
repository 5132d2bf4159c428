/*
 * Saves a downloaded bitmap as a PNG file, records its path in shared preferences, and then may
 * move the login screen on to the main activity. The byte kind picks the file name, the preference
 * key and the error message, and the three branches otherwise run the same steps. Below API 29 the
 * file goes in a folder at the root of shared external storage, and from API 29 on it goes in the
 * app's own Documents directory. The three one-element boolean arrays are shared with other code.
 * Each outcome sets retryFlag[0], and navigation happens only when waitFlag[0] and readyFlag[0]
 * are both true.
 */
package unnamed;

import android.widget.Toast;

/**
 * Response handler whose one instance serves one image type. The constructor only stores its
 * arguments, so a caller building several of these can pass the same flag arrays and editor to
 * each, and every instance then sees the others' writes.
 */
public final class BitmapSaveCallback implements ControlledJsonResponseHandler {

    /**
     * Chooses the branch: 0 is the background image, 1 is the company logo, and any other value is
     * the header picture.
     */
    public final byte kind;
    public final mibeto.MeetingRoomSchedule.LogIn1 activity;
    /**
     * Each flag is a one-element array, so this callback and the code that created it read and
     * write the same boolean through a shared reference.
     */
    public final boolean[] retryFlag;
    public final boolean[] waitFlag;
    public final boolean[] readyFlag;
    /**
     * Shared editor; every successful branch puts its key and applies it, which writes in the
     * background rather than blocking the response thread.
     */
    public final android.content.SharedPreferences.Editor editor;

    public BitmapSaveCallback(mibeto.MeetingRoomSchedule.LogIn1 activity, boolean[] retryFlag, boolean[] waitFlag, boolean[] readyFlag, android.content.SharedPreferences.Editor editor, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.retryFlag = retryFlag;
        this.waitFlag = waitFlag;
        this.readyFlag = readyFlag;
        this.editor = editor;
    }

    /**
     * The response object is cast to Bitmap with no check, so any other type throws
     * ClassCastException before the try block is reached.
     */
    @Override
    public final void onResponse(Object responseObj) {
        mibeto.MeetingRoomSchedule.LogIn1 activity = this.activity;
        boolean[] retryFlag = this.retryFlag;
        boolean[] waitFlag = this.waitFlag;
        boolean[] readyFlag = this.readyFlag;
        android.content.SharedPreferences.Editor editor = this.editor;
        // Example: with kind 1 the logo is written to Company_Logo.png and its path is stored
        // under "filepath2". With kind 5 the default branch runs and writes
        // Top_Header_Info_Picture.png.
        switch (this.kind) {
            case 0: {
                android.graphics.Bitmap bitmap = (android.graphics.Bitmap) responseObj;
                try {
                    android.util.Log.d("volleyLib", bitmap.toString());
                    android.util.Log.d("volleyLib", "Background_Image");
                    java.io.File file = null;
                    java.io.File directory = null;
                    // API 29 is Android 10. From that level the code stops using the storage root
                    // and uses the app-specific directory instead.
                    if (android.os.Build.VERSION.SDK_INT < 29) {
                        String state = android.os.Environment.getExternalStorageState();
                        // "mounted" is Environment.MEDIA_MOUNTED
                        if ("mounted".equals(state)) {
                            java.io.File externalDir = android.os.Environment.getExternalStorageDirectory();
                            // The folder sits directly under the external storage root, so any
                            // other code that reads the saved path must look in this same folder.
                            directory = new java.io.File(externalDir.getAbsolutePath() + "/APP_DATA_Meeting_Room_Schedule");
                            // The folder is created only when it is missing, and an empty file is
                            // created beside it. When the folder already exists, only the File
                            // object is built, and FileOutputStream creates or truncates the file
                            // when it opens it.
                            if (!directory.exists()) {
                                directory.mkdirs();
                                file = new java.io.File(directory, "Background_Image.png");
                                file.createNewFile();
                            } else {
                                file = new java.io.File(directory, "Background_Image.png");
                            }
                        } else {
                            // When storage is not mounted, the retry flag is still set and the
                            // same navigation check runs as on success.
                            retryFlag[0] = true;
                            if (waitFlag[0] && readyFlag[0]) {
                                mibeto.MeetingRoomSchedule.LogIn1 act = activity;
                                int mode = mibeto.MeetingRoomSchedule.LogIn1.defaultMode;
                                act.goToMainActivity();
                            }
                        }
                    } else {
                        // The app-specific Documents directory needs no storage permission on
                        // these API levels.
                        java.io.File docsDir = activity.getExternalFilesDir(android.os.Environment.DIRECTORY_DOCUMENTS);
                        // docsDir is joined to the string through File.toString, which gives its
                        // absolute path.
                        directory = new java.io.File(docsDir + "/APP_DATA_Meeting_Room_Schedule");
                        if (!directory.exists()) {
                            directory.mkdirs();
                            file = new java.io.File(directory, "Background_Image.png");
                            file.createNewFile();
                        } else {
                            file = new java.io.File(directory, "Background_Image.png");
                        }
                    }
                    // The stream is flushed and closed only on the normal path. Any exception in
                    // between skips the close and goes to the catch block.
                    java.io.OutputStream os = new java.io.FileOutputStream(file);
                    // PNG is lossless, so the quality value of 100 has no effect on the output.
                    bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, os);
                    os.flush();
                    os.close();
                    // The stored path rebuilds the same location from directory, so it matches the
                    // file that was written.
                    editor.putString("filepath", directory + "/Background_Image.png");
                    editor.apply();
                    retryFlag[0] = true;
                    // Navigation needs both other flags to be true. Whichever callback or step
                    // finishes last and sees all three conditions met triggers goToMainActivity.
                    if (waitFlag[0] && readyFlag[0]) {
                        mibeto.MeetingRoomSchedule.LogIn1 act = activity;
                        int mode = mibeto.MeetingRoomSchedule.LogIn1.defaultMode;
                        act.goToMainActivity();
                    }
                } catch (Exception e) {
                    // Any failure while writing shows a long toast with a message for this image
                    // type. The flag is still set and the same navigation check runs, so one
                    // failed image does not stop the login flow.
                    android.util.Log.d("volleyLib", e.toString());
                    e.printStackTrace();
                    android.widget.Toast.makeText(activity, activity.getString(mibeto.MeetingRoomSchedule.OD.R.string.backgroundNotFound), Toast.LENGTH_LONG).show();
                    retryFlag[0] = true;
                    if (waitFlag[0] && readyFlag[0]) {
                        mibeto.MeetingRoomSchedule.LogIn1 act = activity;
                        int mode = mibeto.MeetingRoomSchedule.LogIn1.defaultMode;
                        act.goToMainActivity();
                    }
                }
                break;
            }
            // Same steps as case 0, for the company logo, stored under "filepath2".
            case 1: {
                android.graphics.Bitmap bitmap = (android.graphics.Bitmap) responseObj;
                try {
                    android.util.Log.d("volleyLib", bitmap.toString());
                    android.util.Log.d("volleyLib", "Company_Logo");
                    java.io.File file = null;
                    java.io.File directory = null;
                    if (android.os.Build.VERSION.SDK_INT < 29) {
                        String state = android.os.Environment.getExternalStorageState();
                        if ("mounted".equals(state)) {
                            java.io.File externalDir = android.os.Environment.getExternalStorageDirectory();
                            directory = new java.io.File(externalDir.getAbsolutePath() + "/APP_DATA_Meeting_Room_Schedule");
                            if (!directory.exists()) {
                                directory.mkdirs();
                                file = new java.io.File(directory, "Company_Logo.png");
                                file.createNewFile();
                            } else {
                                file = new java.io.File(directory, "Company_Logo.png");
                            }
                        } else {
                            retryFlag[0] = true;
                            if (waitFlag[0] && readyFlag[0]) {
                                mibeto.MeetingRoomSchedule.LogIn1 act = activity;
                                int mode = mibeto.MeetingRoomSchedule.LogIn1.defaultMode;
                                act.goToMainActivity();
                            }
                        }
                    } else {
                        java.io.File docsDir = activity.getExternalFilesDir(android.os.Environment.DIRECTORY_DOCUMENTS);
                        directory = new java.io.File(docsDir + "/APP_DATA_Meeting_Room_Schedule");
                        if (!directory.exists()) {
                            directory.mkdirs();
                            file = new java.io.File(directory, "Company_Logo.png");
                            file.createNewFile();
                        } else {
                            file = new java.io.File(directory, "Company_Logo.png");
                        }
                    }
                    java.io.OutputStream os = new java.io.FileOutputStream(file);
                    bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, os);
                    os.flush();
                    os.close();
                    editor.putString("filepath2", directory + "/Company_Logo.png");
                    editor.apply();
                    retryFlag[0] = true;
                    if (waitFlag[0] && readyFlag[0]) {
                        mibeto.MeetingRoomSchedule.LogIn1 act = activity;
                        int mode = mibeto.MeetingRoomSchedule.LogIn1.defaultMode;
                        act.goToMainActivity();
                    }
                } catch (Exception e) {
                    android.util.Log.d("volleyLib", e.toString());
                    e.printStackTrace();
                    // The logo branch has its own not-found message, but its flag handling matches
                    // the other branches.
                    android.widget.Toast.makeText(activity, activity.getString(mibeto.MeetingRoomSchedule.OD.R.string.logoNotFound), Toast.LENGTH_LONG).show();
                    retryFlag[0] = true;
                    if (waitFlag[0] && readyFlag[0]) {
                        mibeto.MeetingRoomSchedule.LogIn1 act = activity;
                        int mode = mibeto.MeetingRoomSchedule.LogIn1.defaultMode;
                        act.goToMainActivity();
                    }
                }
                break;
            }
            // The header picture goes in the same folder as the other two images.
            default: {
                android.graphics.Bitmap bitmap = (android.graphics.Bitmap) responseObj;
                try {
                    android.util.Log.d("volleyLib", bitmap.toString());
                    android.util.Log.d("volleyLib", "Top_Header_Info_Picture");
                    java.io.File file = null;
                    java.io.File directory = null;
                    if (android.os.Build.VERSION.SDK_INT < 29) {
                        String state = android.os.Environment.getExternalStorageState();
                        if ("mounted".equals(state)) {
                            java.io.File externalDir = android.os.Environment.getExternalStorageDirectory();
                            directory = new java.io.File(externalDir.getAbsolutePath() + "/APP_DATA_Meeting_Room_Schedule");
                            if (!directory.exists()) {
                                directory.mkdirs();
                                file = new java.io.File(directory, "Top_Header_Info_Picture.png");
                                file.createNewFile();
                            } else {
                                file = new java.io.File(directory, "Top_Header_Info_Picture.png");
                            }
                        } else {
                            retryFlag[0] = true;
                            if (waitFlag[0] && readyFlag[0]) {
                                mibeto.MeetingRoomSchedule.LogIn1 act = activity;
                                int mode = mibeto.MeetingRoomSchedule.LogIn1.defaultMode;
                                act.goToMainActivity();
                            }
                        }
                    } else {
                        java.io.File docsDir = activity.getExternalFilesDir(android.os.Environment.DIRECTORY_DOCUMENTS);
                        directory = new java.io.File(docsDir + "/APP_DATA_Meeting_Room_Schedule");
                        if (!directory.exists()) {
                            directory.mkdirs();
                            file = new java.io.File(directory, "Top_Header_Info_Picture.png");
                            file.createNewFile();
                        } else {
                            file = new java.io.File(directory, "Top_Header_Info_Picture.png");
                        }
                    }
                    java.io.OutputStream os = new java.io.FileOutputStream(file);
                    bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, os);
                    os.flush();
                    os.close();
                    // This kind's path is stored under "topHeaderInfoPicture".
                    editor.putString("topHeaderInfoPicture", directory + "/Top_Header_Info_Picture.png");
                    editor.apply();
                    retryFlag[0] = true;
                    if (waitFlag[0] && readyFlag[0]) {
                        activity.goToMainActivity();
                    }
                } catch (Exception e) {
                    android.util.Log.d("volleyLib", e.toString());
                    e.printStackTrace();
                    // This branch's failure toast uses the roomAmenitiesNotFound string.
                    android.widget.Toast.makeText(activity, activity.getString(mibeto.MeetingRoomSchedule.OD.R.string.roomAmenitiesNotFound), Toast.LENGTH_LONG).show();
                    retryFlag[0] = true;
                    if (waitFlag[0] && readyFlag[0]) {
                        mibeto.MeetingRoomSchedule.LogIn1 act = activity;
                        int mode = mibeto.MeetingRoomSchedule.LogIn1.defaultMode;
                        act.goToMainActivity();
                    }
                }
                break;
            }
        }
    }
}
