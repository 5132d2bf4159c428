/*
 * Saves a decoded bitmap as a PNG file on external storage and records the file's path in
 * SharedPreferences. type chooses which of three images is saved and which preference key receives
 * the path. Below API 29 the directory is under the shared external storage root; from 29 on it is
 * under the app's external Documents directory. In both cases the path continues with
 * APP_DATA_Meeting_Room_Schedule/folderName. This saver sets finished[0] whether the save succeeds
 * or fails. It then calls settings.showErrorAndDismiss only if primary[0] and secondary[0] are
 * both already true.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import mibeto.MeetingRoomSchedule.Admin_Settings;
import mibeto.MeetingRoomSchedule.OD.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public final class ImageSaver implements LogSink {
    public final Admin_Settings settings;
    public final String folderName;
    /**
     * Single-element arrays act as mutable flags shared by reference with whoever created them.
     * This saver writes only finished[0] and only reads the other two.
     */
    public final boolean[] finished;
    public final boolean[] primary;
    public final boolean[] secondary;
    /**
     * Receives the saved path under a key chosen by type. apply() commits asynchronously, so the
     * callback does not block on disk.
     */
    public final SharedPreferences.Editor editor;
    /**
     * 0 saves the background image, 1 the company logo, and any other value the top header
     * picture.
     */
    public final byte type;

    public ImageSaver(final Admin_Settings settings, final String folderName, final boolean[] finished, final boolean[] primary, final boolean[] secondary, final SharedPreferences.Editor editor, final byte type) {
        this.type = type;
        this.settings = settings;
        this.folderName = folderName;
        this.finished = finished;
        this.primary = primary;
        this.secondary = secondary;
        this.editor = editor;
    }

    @Override
    public final void onImageReady(final Object result) {
        switch (this.type) {
            case 0: {
                // The cast sits outside the try block, so a non-Bitmap result throws
                // ClassCastException out of the method. A null result instead fails at
                // image.toString() inside the try, and the catch block handles it.
                final Bitmap image = (Bitmap) result;
                // This context is used for getExternalFilesDir and for the failure toast.
                final Context context = this.settings.self;
                try {
                    Log.d("volleyLib", image.toString());
                    Log.d("volleyLib", "Background_Image");
                    File folder = null;
                    File file = null;
                    // Below API 29 the shared external storage root is used, and only when its
                    // state is "mounted". From API 29 on, the app-specific external Documents
                    // directory is used instead.
                    if (Build.VERSION.SDK_INT < 29) {
                        if ("mounted".equals(Environment.getExternalStorageState())) {
                            final File externalStorage = Environment.getExternalStorageDirectory();
                            folder = new File(externalStorage.getAbsolutePath() + "/APP_DATA_Meeting_Room_Schedule/" + this.folderName);
                            // createNewFile runs only when the folder had to be created. For an
                            // existing folder, the FileOutputStream below creates or truncates the
                            // file itself.
                            if (!folder.exists()) {
                                folder.mkdirs();
                                file = new File(folder, "Background_Image.png");
                                file.createNewFile();
                            } else {
                                file = new File(folder, "Background_Image.png");
                            }
                        } else {
                            // When storage is not mounted, nothing is written here, but the flag
                            // is still set and the completion check still runs.
                            this.finished[0] = true;
                            if (this.primary[0] && this.secondary[0]) {
                                this.settings.showErrorAndDismiss();
                            }
                        }
                    } else {
                        // With a folderName of "roomA", the directory is the app's external
                        // Documents directory followed by /APP_DATA_Meeting_Room_Schedule/roomA.
                        folder = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/APP_DATA_Meeting_Room_Schedule/" + this.folderName);
                        if (!folder.exists()) {
                            folder.mkdirs();
                            file = new File(folder, "Background_Image.png");
                            file.createNewFile();
                        } else {
                            file = new File(folder, "Background_Image.png");
                        }
                    }
                    // FileOutputStream truncates an existing file, so each save replaces the
                    // previous image rather than appending to it.
                    final OutputStream fos = new FileOutputStream(file);
                    // PNG is lossless, so the image is written without loss; the quality of 100
                    // does not change that.
                    image.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.flush();
                    fos.close();
                    // The stored path is built from the same folder as the file just written. The
                    // background uses the key "filepath"; the other branches use "filepath2" and
                    // "topHeaderInfoPicture".
                    this.editor.putString("filepath", folder + "/Background_Image.png");
                    this.editor.apply();
                    // The flag is set only after the image is written and its path has been put,
                    // so the completion check follows a finished save.
                    this.finished[0] = true;
                    if (this.primary[0] && this.secondary[0]) {
                        this.settings.showErrorAndDismiss();
                    }
                } catch (Exception e) {
                    // Any exception here, such as a null bitmap or an I/O error, is logged and
                    // shows the backgroundNotFound toast. The flags then advance as on success, so
                    // the completion check still happens.
                    Log.d("volleyLib", e.toString());
                    e.printStackTrace();
                    Toast.makeText(context, this.settings.getString(R.string.backgroundNotFound), Toast.LENGTH_LONG).show();
                    this.finished[0] = true;
                    if (this.primary[0] && this.secondary[0]) {
                        this.settings.showErrorAndDismiss();
                    }
                }
                break;
            }
            case 1: {
                // Follows the same flow as the background branch, but saves Company_Logo.png and
                // stores its path under "filepath2".
                final Bitmap image = (Bitmap) result;
                try {
                    Log.d("volleyLib", image.toString());
                    Log.d("volleyLib", "Company_Logo");
                    File folder = null;
                    File file = null;
                    if (Build.VERSION.SDK_INT < 29) {
                        if ("mounted".equals(Environment.getExternalStorageState())) {
                            final File externalStorage = Environment.getExternalStorageDirectory();
                            folder = new File(externalStorage.getAbsolutePath() + "/APP_DATA_Meeting_Room_Schedule/" + this.folderName);
                            if (!folder.exists()) {
                                folder.mkdirs();
                                file = new File(folder, "Company_Logo.png");
                                file.createNewFile();
                            } else {
                                file = new File(folder, "Company_Logo.png");
                            }
                        } else {
                            this.finished[0] = true;
                            if (this.primary[0] && this.secondary[0]) {
                                this.settings.showErrorAndDismiss();
                            }
                        }
                    } else {
                        // Calls getExternalFilesDir on settings.self directly, the same object the
                        // background branch holds in its local context.
                        folder = new File(this.settings.self.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/APP_DATA_Meeting_Room_Schedule/" + this.folderName);
                        if (!folder.exists()) {
                            folder.mkdirs();
                            file = new File(folder, "Company_Logo.png");
                            file.createNewFile();
                        } else {
                            file = new File(folder, "Company_Logo.png");
                        }
                    }
                    final OutputStream fos = new FileOutputStream(file);
                    image.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.flush();
                    fos.close();
                    this.editor.putString("filepath2", folder + "/Company_Logo.png");
                    this.editor.apply();
                    this.finished[0] = true;
                    if (this.primary[0] && this.secondary[0]) {
                        this.settings.showErrorAndDismiss();
                    }
                } catch (Exception e) {
                    // Unlike the background branch, a failure here shows no toast. It is only
                    // logged before the flags advance.
                    Log.d("volleyLib", e.toString());
                    e.printStackTrace();
                    this.finished[0] = true;
                    if (this.primary[0] && this.secondary[0]) {
                        this.settings.showErrorAndDismiss();
                    }
                }
                break;
            }
            default: {
                // Any type other than 0 or 1 lands here, saving Top_Header_Info_Picture.png and
                // storing its path under "topHeaderInfoPicture".
                final Bitmap image = (Bitmap) result;
                try {
                    Log.d("volleyLib", image.toString());
                    Log.d("volleyLib", "Top_Header_Info_Picture");
                    File folder = null;
                    File file = null;
                    if (Build.VERSION.SDK_INT < 29) {
                        if ("mounted".equals(Environment.getExternalStorageState())) {
                            final File externalStorage = Environment.getExternalStorageDirectory();
                            folder = new File(externalStorage.getAbsolutePath() + "/APP_DATA_Meeting_Room_Schedule/" + this.folderName);
                            if (!folder.exists()) {
                                folder.mkdirs();
                                file = new File(folder, "Top_Header_Info_Picture.png");
                                file.createNewFile();
                            } else {
                                file = new File(folder, "Top_Header_Info_Picture.png");
                            }
                        } else {
                            this.finished[0] = true;
                            if (this.primary[0] && this.secondary[0]) {
                                this.settings.showErrorAndDismiss();
                            }
                        }
                    } else {
                        folder = new File(this.settings.self.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/APP_DATA_Meeting_Room_Schedule/" + this.folderName);
                        if (!folder.exists()) {
                            folder.mkdirs();
                            file = new File(folder, "Top_Header_Info_Picture.png");
                            file.createNewFile();
                        } else {
                            file = new File(folder, "Top_Header_Info_Picture.png");
                        }
                    }
                    final OutputStream fos = new FileOutputStream(file);
                    image.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.flush();
                    fos.close();
                    this.editor.putString("topHeaderInfoPicture", folder + "/Top_Header_Info_Picture.png");
                    this.editor.apply();
                    this.finished[0] = true;
                    if (this.primary[0] && this.secondary[0]) {
                        this.settings.showErrorAndDismiss();
                    }
                } catch (Exception e) {
                    // Failures are only logged, as in the logo branch, and the flags still
                    // advance.
                    Log.d("volleyLib", e.toString());
                    e.printStackTrace();
                    this.finished[0] = true;
                    if (this.primary[0] && this.secondary[0]) {
                        this.settings.showErrorAndDismiss();
                    }
                }
                break;
            }
        }
    }
}
