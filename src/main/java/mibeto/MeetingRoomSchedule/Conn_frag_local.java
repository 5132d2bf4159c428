/*
 * Lets the user point the room display at a local calendar file. onCreate shows the saved
 * LocalPath, picks dialog labels for the saved language, marks the local tab as active, shows
 * which connection was saved last, and hands each button to a listener class with a byte code. A
 * file path chosen elsewhere comes back through onActivityResult under request 1 as a "file_path"
 * extra and is copied into the path field.
 */
package mibeto.MeetingRoomSchedule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import mibeto.MeetingRoomSchedule.OD.R;

import java.io.File;

import unnamed.ActionClickListener;
import unnamed.ActiveTabClickListener;
import unnamed.LocalConnClickListener;
import unnamed.MultiClickListener;

public class Conn_frag_local extends Activity {

    public Button saveButton, browseButton, clearButton, exchangeButton,serverButton,localButton,googleButton;

    public TextView infoText;
    public Conn_frag_local activity;
    public EditText localPathEdit;
    public String language;
    /**
     * English literals kept when MultiLanguagePurchased is "true" but the saved language matches
     * none of the names checked in onCreate.
     */
    public String noLabel="No", yesLabel="Yes",okLabel="Ok";



    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conn_frag_local);
        activity = this;
        saveButton = (Button) findViewById(R.id.btnSavelocal);
        clearButton = (Button) findViewById(R.id.btnClrlocal);
        browseButton = (Button) findViewById(R.id.Browse);
        localPathEdit = (EditText) findViewById(R.id.etLocalPath);
        exchangeButton = (Button) findViewById(R.id.btnexg);
        serverButton = (Button) findViewById(R.id.btnServer);
        localButton = (Button) findViewById(R.id.btnlocal);
        googleButton = (Button) findViewById(R.id.btnGoogle);
        infoText = (TextView) findViewById(R.id.InfoConn);
        // The local tab's own button is hidden on this screen, while the other three tab buttons
        // stay visible.
        localButton.setVisibility(View.GONE);
        // All four handles and editor e refer to the same private MyPreferenceFile, so their order
        // in the listener constructors does not change which store is used.
        SharedPreferences aasPrefs = this.getSharedPreferences(
                "MyPreferenceFile", Context.MODE_PRIVATE);
        SharedPreferences einstellungenPrefs = this.getSharedPreferences(
                "MyPreferenceFile", Context.MODE_PRIVATE);
        SharedPreferences devicePrefs = this.getSharedPreferences(
                "MyPreferenceFile", Context.MODE_PRIVATE);
        SharedPreferences.Editor e = this.getSharedPreferences(
                "MyPreferenceFile", Context.MODE_PRIVATE).edit();

        // An empty string is shown when no path has been saved yet.
        localPathEdit.setText(aasPrefs.getString("LocalPath", ""));
        aasPrefs.getString("LocalPath", "");
        language = aasPrefs.getString("language", "English");

        // Unlike the Google screen, the purchase flag is compared case-sensitively here, so only
        // the exact text "true" enables per-language labels.
        if ("true".equals(devicePrefs.getString("MultiLanguagePurchased", "false"))){

            if(language.equalsIgnoreCase("English")){
                noLabel = this.getString(R.string.NO);
                yesLabel = this.getString(R.string.YES);
                okLabel = this.getString(R.string.OK);

            }
            else if(language.equalsIgnoreCase("T\u00fcrk\u00e7e")){
                noLabel = this.getString(R.string.NO_tr);
                yesLabel = this.getString(R.string.YES_tr);
                okLabel = this.getString(R.string.OK_tr);

            }
            else if(language.equalsIgnoreCase("Deutsch")){
                noLabel = this.getString(R.string.NO_de);
                yesLabel = this.getString(R.string.YES_de);
                okLabel = this.getString(R.string.OK_de);

            }
            else if(language.equalsIgnoreCase("P\u0443\u0441\u0441\u043a\u0438\u0439")){
                noLabel = this.getString(R.string.NO_ru);
                yesLabel = this.getString(R.string.YES_ru);
                okLabel = this.getString(R.string.OK_ru);

            }

            else if(language.equalsIgnoreCase("Dansk")){
                noLabel = this.getString(R.string.NO_da);
                yesLabel = this.getString(R.string.YES_da);
                okLabel = this.getString(R.string.OK_da);

            }

            else if(language.equalsIgnoreCase("Fran\u00e7ais")){
                noLabel = this.getString(R.string.NO_fr);
                yesLabel = this.getString(R.string.YES_fr);
                okLabel = this.getString(R.string.OK_fr);

            }
            else if(language.equalsIgnoreCase("Portugu\u00eas")){
                noLabel = this.getString(R.string.NO_pr);
                yesLabel = this.getString(R.string.YES_pr);
                okLabel = this.getString(R.string.OK_pr);

            }
            else if(language.equalsIgnoreCase("Norsk")){
                noLabel = this.getString(R.string.NO_no);
                yesLabel = this.getString(R.string.YES_no);
                okLabel = this.getString(R.string.OK_no);

            }
            else if(language.equalsIgnoreCase("Espa\u00f1ol")){
                noLabel = this.getString(R.string.NO_sp);
                yesLabel = this.getString(R.string.YES_sp);
                okLabel = this.getString(R.string.OK_sp);

            }
            else if(language.equalsIgnoreCase("Dutch")){
                noLabel = this.getString(R.string.NO_du);
                yesLabel = this.getString(R.string.YES_du);
                okLabel = this.getString(R.string.OK_du);

            }
            else if(language.equalsIgnoreCase("Czech")){
                noLabel = this.getString(R.string.NO_cz);
                yesLabel = this.getString(R.string.YES_cz);
                okLabel = this.getString(R.string.OK_cz);

            }
            else if(language.equalsIgnoreCase("Italiano")){
                noLabel = this.getString(R.string.NO_it);
                yesLabel = this.getString(R.string.YES_it);
                okLabel = this.getString(R.string.OK_it);

            }
        }
        else{
            // Without the purchase, labels come from the default resource strings whatever
            // language is saved.
            noLabel = this.getString(R.string.NO);
            yesLabel = this.getString(R.string.YES);
            okLabel = this.getString(R.string.OK);
        }

        // The small rounded drawable marks the local tab as the current one; the others get the
        // default drawable.
        exchangeButton.setBackgroundResource(R.drawable.rounded_corner_default);
        localButton.setBackgroundResource(R.drawable.rounded_corner_small);
        serverButton.setBackgroundResource(R.drawable.rounded_corner_default);
        googleButton.setBackgroundResource(R.drawable.rounded_corner_default);
        // The last saved connection from Save&Exit is appended to the InfoConn text. An empty or
        // unknown value leaves the layout's text unchanged.
        if ("exchange".equals(aasPrefs.getString("Save&Exit", ""))){
            infoText.setText(this.getString(R.string.InfoConn) + " (active connection: Exchange/Microsoft 365)");
        }
        else if ("local".equals(aasPrefs.getString("Save&Exit", ""))){
            infoText.setText(this.getString(R.string.InfoConn) +  " (actvie connection: ICS)");
        }
        else if ("server".equals(aasPrefs.getString("Save&Exit", ""))){
            infoText.setText(this.getString(R.string.InfoConn) +  " (active connection: Server)");
        }
        else if ("google".equals(aasPrefs.getString("Save&Exit", ""))){
            infoText.setText(this.getString(R.string.InfoConn) +  " active connection: Google");
        }
        // devicePrefs and einstellungenPrefs are passed here in the opposite order from the Google
        // screen, but both open MyPreferenceFile.
        saveButton.setOnClickListener(new ActionClickListener(this, devicePrefs, einstellungenPrefs, (byte) 4));
        clearButton.setOnClickListener(new LocalConnClickListener(this, (byte) 0));
        browseButton.setOnClickListener(new LocalConnClickListener(this, (byte) 1));
        exchangeButton.setOnClickListener(new MultiClickListener(this, e, (byte)6));
        serverButton.setOnClickListener(new LocalConnClickListener(this, (byte) 2));
        localButton.setOnClickListener(new ActiveTabClickListener((byte)1));
        googleButton.setOnClickListener(new LocalConnClickListener(this, (byte) 3));

    }

    /**
     * Opens Main_Settings rather than finishing. Because super is not called, this activity
     * remains on the back stack.
     */
    @Override
    public final void onBackPressed() {
        Intent open_settingsActivity = new Intent(this, Main_Settings.class);
        startActivity(open_settingsActivity);
    }

    /**
     * Handles only request code 1 with RESULT_OK. When the "file_path" extra is present, its value
     * is wrapped in a File and getPath puts the normalised pathname into the edit field; otherwise
     * the field keeps its text. Example: an extra "/sdcard//room.ics" is shown as
     * "/sdcard/room.ics".
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {

        if (requestCode == 1) {

            if (resultCode == RESULT_OK) {

                // Get the file path

                if(data.hasExtra("file_path")) {
                    File f = new File(data.getStringExtra("file_path"));
                    localPathEdit.setText(f.getPath());

                }
            }
        }
    }


}
