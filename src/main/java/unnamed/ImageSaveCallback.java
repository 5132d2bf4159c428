/*
 * Saves a downloaded bitmap as a PNG in an APP_DATA_Meeting_Room_Schedule folder and records the
 * saved path in shared preferences. The kind byte picks the image: 0 writes Background_Image.png
 * under key filepath, 1 writes Company_Logo.png under filepath2, and any other value writes
 * Top_Header_Info_Picture.png under topHeaderInfoPicture. Below API 29 the folder sits under the
 * shared external storage root; from 29 on it sits in the app's external Documents directory.
 * Every outcome sets finished[0], and sets imagesReady on the fireBase object when canNotify[0]
 * and notifyFlag[0] are both true.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import mibeto.MeetingRoomSchedule.fireBase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public final class ImageSaveCallback implements BitmapReadyListener {
    /**
     * Any value other than 0 and 1, such as 2 or -1, takes the top header picture branch.
     */
    public final byte imageKind;
    public final fireBase firebase;
    /**
     * An empty name puts the file straight into APP_DATA_Meeting_Room_Schedule; any other name
     * adds one subfolder level below it.
     */
    public final String folderName;
    /**
     * One-element arrays shared by reference with whoever built this callback. The write to
     * finished[0] is visible to the creator, and the two gating flags are read as they stand when
     * the bitmap arrives.
     */
    public final boolean[] finished;
    public final boolean[] canNotify;
    public final boolean[] notifyFlag;
    public final Context context;
    /**
     * Each successful save records its path with putString and then apply(), which commits
     * asynchronously.
     */
    public final SharedPreferences.Editor editor;

    public ImageSaveCallback(fireBase firebase, String folderName, boolean[] finished, boolean[] canNotify, boolean[] notifyFlag, Context context, SharedPreferences.Editor editor, byte imageKind) {
        this.imageKind = imageKind;
        this.firebase = firebase;
        this.folderName = folderName;
        this.finished = finished;
        this.canNotify = canNotify;
        this.notifyFlag = notifyFlag;
        this.context = context;
        this.editor = editor;
    }

    /**
     * The image must be a Bitmap. The cast sits before the try, so a ClassCastException escapes
     * without setting finished[0]. A null image passes the cast, fails at toString inside the try,
     * and ends in the catch.
     */
    @Override
    public final void onBitmapReady(Object image) {
        byte imageKind = this.imageKind;

        String folderName = this.folderName;
        boolean[] finished = this.finished;
        boolean[] canNotify = this.canNotify;
        boolean[] notifyFlag = this.notifyFlag;
        fireBase firebase = this.firebase;
        Context context = this.context;
        SharedPreferences.Editor editor = this.editor;
        // The three branches differ only in file name, preference key and log label.
        switch (imageKind) {
            case 0:
                Bitmap bmp =(Bitmap) image;
                try {
                    Log.d("volleyLib",bmp.toString());

                    File myDir;
                    File file = null;
                    Log.d("volleyLib","Background_Image");

                    // Below API 29 the target is the shared external storage root; otherwise it is
                    // the app-specific Documents directory from getExternalFilesDir.
                    if(Build.VERSION.SDK_INT<29) {

                        // Without mounted storage the file stays null and the write below ends in the catch block
                        if(!"mounted".equals(Environment.getExternalStorageState())) {
                            // The flags are set here and set again in the catch once the null file
                            // fails; both writes store true, so the repeat changes nothing.
                            finished[0] = true;
                            if(canNotify[0]&&notifyFlag[0]){
                                firebase.imagesReady = true;
                            }
                            myDir = null;
                        } else {
                            String root = Environment.getExternalStorageDirectory().getAbsolutePath();

                            // With folderName "roomA" the directory is root +
                            // /APP_DATA_Meeting_Room_Schedule/roomA; a null folderName throws here
                            // and lands in the catch.
                            if(folderName.equalsIgnoreCase("")){
                                myDir =  new File(root+"/APP_DATA_Meeting_Room_Schedule");
                            }else{
                                myDir =  new File(root+"/APP_DATA_Meeting_Room_Schedule/"+folderName);
                            }

                            // The file is pre-created only when the directory was just made;
                            // otherwise the FileOutputStream below creates it or truncates the old
                            // image.
                            if(!myDir.exists())
                            {
                                myDir.mkdirs();
                                file = new File(myDir, "Background_Image.png");
                                file.createNewFile();
                            }else{
                                file = new File (myDir, "Background_Image.png");
                            }
                        }
                    }else{

                        if(folderName.equalsIgnoreCase("")){
                            myDir =  new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)+"/APP_DATA_Meeting_Room_Schedule");
                        }else{
                            myDir =  new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)+"/APP_DATA_Meeting_Room_Schedule/"+folderName);
                        }

                        if(!myDir.exists())
                        {
                            myDir.mkdirs();
                            file = new File(myDir, "Background_Image.png");
                            file.createNewFile();
                        }else{
                            file = new File (myDir, "Background_Image.png");
                        }

                    }

                    OutputStream fOut = new FileOutputStream(file);

                    // The path is stored only after compress, flush and close all finish without
                    // an exception.
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                    fOut.flush();

                    fOut.close();

                    // The stored value joins myDir's string form with the file name, e.g.
                    // root/APP_DATA_Meeting_Room_Schedule/roomA/Background_Image.png.
                    editor.putString("filepath",myDir+"/Background_Image.png");
                    editor.apply();
                    // imagesReady needs both shared flags to be true at this moment; finished[0]
                    // is set either way.
                    finished[0] = true;
                    if(canNotify[0]&&notifyFlag[0]) {
                        firebase.imagesReady=true;
                    }

                } catch (Exception e) {
                    // Any failure, such as missing storage, a null folder name or an I/O error, is
                    // logged under volleyLib and still sets finished[0] as success does, but
                    // stores no path.
                    Log.d("volleyLib",e.toString());
                    e.printStackTrace();
                    finished[0] = true;
                    if(canNotify[0]&&notifyFlag[0]) {
                        firebase.imagesReady=true;
                    }
                }
                break;
            // Same steps as kind 0, but the file is Company_Logo.png and the path key is
            // filepath2.
            case 1:
                Bitmap bmp2 = (Bitmap) image;
                try {
                    Log.d("volleyLib",bmp2.toString());

                    File myDir;
                    File file = null;
                    Log.d("volleyLib","Company_Logo");

                    if(Build.VERSION.SDK_INT<29) {

                        // Without mounted storage the file stays null and the write below ends in the catch block
                        if(!"mounted".equals(Environment.getExternalStorageState())) {
                            finished[0] = true;
                            if(canNotify[0]&&notifyFlag[0]){
                                firebase.imagesReady = true;
                            }
                            myDir = null;
                        } else {
                            String root = Environment.getExternalStorageDirectory().getAbsolutePath();

                            if(folderName.equalsIgnoreCase("")){
                                myDir =  new File(root+"/APP_DATA_Meeting_Room_Schedule");
                            }else{
                                myDir =  new File(root+"/APP_DATA_Meeting_Room_Schedule/"+folderName);
                            }

                            if(!myDir.exists())
                            {
                                myDir.mkdirs();
                                file = new File(myDir, "Company_Logo.png");
                                file.createNewFile();
                            }else{
                                file = new File (myDir, "Company_Logo.png");
                            }
                        }
                    }else{

                        // On API 29+, an empty folderName gives Documents dir +
                        // /APP_DATA_Meeting_Room_Schedule/Company_Logo.png, joined through the
                        // directory's string form.
                        if(folderName.equalsIgnoreCase("")){
                            myDir =  new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)+"/APP_DATA_Meeting_Room_Schedule");
                        }else{
                            myDir =  new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)+"/APP_DATA_Meeting_Room_Schedule/"+folderName);
                        }

                        if(!myDir.exists())
                        {
                            myDir.mkdirs();
                            file = new File(myDir, "Company_Logo.png");
                            file.createNewFile();
                        }else{
                            file = new File (myDir, "Company_Logo.png");
                        }

                    }

                    OutputStream fOut = new FileOutputStream(file);

                    bmp2.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                    fOut.flush();

                    fOut.close();

                    // A key separate from kind 0's filepath, so the background and the logo each
                    // keep their own stored path.
                    editor.putString("filepath2",myDir+"/Company_Logo.png");
                    editor.apply();
                    finished[0] = true;
                    if(canNotify[0]&&notifyFlag[0]) {
                        firebase.imagesReady=true;
                    }
                } catch (Exception e) {
                    Log.d("volleyLib",e.toString());
                    e.printStackTrace();
                    finished[0] = true;
                    if(canNotify[0]&&notifyFlag[0]) {
                        firebase.imagesReady=true;
                    }
                }
                break;
            // Every remaining kind writes Top_Header_Info_Picture.png and stores its path under
            // topHeaderInfoPicture.
            default:
                Bitmap bmp3 = (Bitmap) image;
                try {
                    Log.d("volleyLib",bmp3.toString());

                    File myDir;
                    File file = null;
                    Log.d("volleyLib","Top_Header_Info_Picture");

                    if(Build.VERSION.SDK_INT<29) {

                        // Without mounted storage the file stays null and the write below ends in the catch block
                        if(!"mounted".equals(Environment.getExternalStorageState())){
                            finished[0] = true;
                            if(canNotify[0]&&notifyFlag[0]){
                                firebase.imagesReady = true;
                            }
                            myDir = null;
                        } else {
                            String root = Environment.getExternalStorageDirectory().getAbsolutePath();

                            if(folderName.equalsIgnoreCase("")){
                                myDir =  new File(root+"/APP_DATA_Meeting_Room_Schedule");
                            }else{
                                myDir =  new File(root+"/APP_DATA_Meeting_Room_Schedule/"+folderName);
                            }

                            if(!myDir.exists())
                            {
                                myDir.mkdirs();
                                file = new File(myDir, "Top_Header_Info_Picture.png");
                                file.createNewFile();
                            }else{
                                file = new File (myDir, "Top_Header_Info_Picture.png");
                            }
                        }
                    }else{

                        if(folderName.equalsIgnoreCase("")){
                            myDir =  new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)+"/APP_DATA_Meeting_Room_Schedule");
                        }else{
                            myDir =  new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)+"/APP_DATA_Meeting_Room_Schedule/"+folderName);
                        }

                        if(!myDir.exists())
                        {
                            myDir.mkdirs();
                            file = new File(myDir, "Top_Header_Info_Picture.png");
                            file.createNewFile();
                        }else{
                            file = new File (myDir, "Top_Header_Info_Picture.png");
                        }


                    }

                    OutputStream fOut = new FileOutputStream(file);

                    bmp3.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                    fOut.flush();

                    fOut.close();

                    editor.putString("topHeaderInfoPicture",myDir+"/Top_Header_Info_Picture.png");
                    editor.apply();
                    finished[0] = true;
                    if(canNotify[0]&&notifyFlag[0]) {
                        firebase.imagesReady=true;
                    }
                } catch (Exception e) {
                    // Failure handling matches the other kinds: log, then set finished[0] and,
                    // when both flags allow, imagesReady.
                    Log.d("volleyLib",e.toString());
                    e.printStackTrace();
                    finished[0] = true;
                    if(canNotify[0]&&notifyFlag[0]) {
                        firebase.imagesReady=true;
                    }
                }
                break;

        }
    }
}
