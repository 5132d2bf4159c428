/*
 * A spinner listener for the style settings screen, with mode selecting which spinner it serves.
 * Modes 0 to 2 copy the chosen font family, size or style into settings and then into the field
 * for the component named by settings.unusedTextT. Modes 3 and above only update a settings value.
 * Every mode marks hasUnsavedChanges true when the choice differs from the stored preference,
 * ignoring case. The flag is never cleared by a selection; only onNothingSelected in mode 0 resets
 * it.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.MeetingRoomSchedule.Style_Settings;

public final class StyleSpinnerListener implements AdapterView.OnItemSelectedListener {
	public final byte mode;
	public final Style_Settings settings;
	public final SharedPreferences preferences;
	
    public StyleSpinnerListener(Style_Settings settings2, SharedPreferences preferences2, byte mode) {
    	this.mode = mode;
    	settings = settings2;
    	preferences = preferences2;
    }
	@Override
	public void onItemSelected(AdapterView parent, View view, int position,
			long id) {
		
		switch(mode)
		{
			case 0:
				settings.helpTextUnused= settings.fontFamilySpinner.getSelectedItem().toString();
		System.out.println("Font_Family_value :"	+ settings.helpTextUnused);
		// The stored value is compared with the choice ignoring case, so a stored "OPENSANS" and a
		// chosen "OpenSans" count as unchanged.
		if(!preferences
				.getString("Font_Family_Toph",
						settings.getString(R.string.OpenSans)).equalsIgnoreCase(settings.helpTextUnused))
		{
			settings.hasUnsavedChanges = true;
		}
		Log.d("scrDisplay", "modification 4 : " + settings.hasUnsavedChanges);
		preferences.edit();
		// save font family by component name
		switch(settings.unusedTextT)
		{
		case "Top header":
			settings.topHeaderFontFamily= settings.helpTextUnused;
			break;
		case "Next events header":
			settings.nextEventHeaderFontFamily = settings.helpTextUnused;
			break;
		case "Current event header":
			settings.currEventHeaderFontFamily = settings.helpTextUnused;
			break;
		case "Current event data":
			settings.currEventDetailFontFamily = settings.helpTextUnused;
			break;
		case "Next events data":
			settings.nextEventDetailFontFamily = settings.helpTextUnused;
			break;
			
	}
		break;
		
		
		case 1:
			settings.placeholderText= settings.fontSizeSpinner.getSelectedItem()
					.toString();
	System.out.println("Font_Size_Value :"
	+ settings.placeholderText);
	// The fallback size depends on the screen flags, checked in order. A small layout gives "16";
	// otherwise medium gives "20", large "28", fifteen-inch "60", and no flag gives "".
	if(!preferences
			.getString(
					"Font_Size_Toph",
					!MainActivity.useSmallLayout?(MainActivity.isMediumScreen?"20":MainActivity.isLargeScreen?"28":MainActivity.fifteenInchScreen?"60":""):"16").equalsIgnoreCase(settings.placeholderText))
	{
		settings.hasUnsavedChanges = true;
	}
	Log.d("scrDisplay", "modification 5 : " + settings.hasUnsavedChanges);
	preferences.edit();
	// save font size by component name
	switch(settings.unusedTextT)
	{
	case "Top header":
		settings.topHeaderFontSize= settings.placeholderText;
		break;
	case "Next events header":
		settings.nextEventHeaderFontSize = settings.placeholderText;
		break;
	case "Current event header":
		settings.currEventHeaderFontSize = settings.placeholderText;
		break;
	case "Current event data":
		settings.currEventDetailFontSize = settings.placeholderText;
		break;
	case "Next events data":
		settings.nextEventDetailFontSize = settings.placeholderText;
		break;
		
}
	break;
	
	case 2:
		settings.unusedTextN = settings.fontStyleSpinner.getSelectedItem()
				.toString();
		System.out.println("Font_Style_Value :"
				+ settings.unusedTextN);
		if(!preferences
				.getString("Font_Style_Toph",
						settings.getString(R.string.normal)).equalsIgnoreCase(settings.unusedTextN))
		{
			settings.hasUnsavedChanges = true;
		}
		Log.d("scrDisplay", "modification 6 : " + settings.hasUnsavedChanges);
		preferences.edit();
// save font style by component name
		switch(settings.unusedTextT)
		{
		case "Top header":
			settings.topHeaderFontStyle= settings.unusedTextN;
			break;
		case "Next events header":
			settings.nextEventHeaderFontStyle = settings.unusedTextN;
			break;
		case "Current event header":
			settings.currEventHeaderFontStyle = settings.unusedTextN;
			break;
		case "Current event data":
			settings.currEventDetailFontStyle = settings.unusedTextN;
			break;
		case "Next events data":
			settings.nextEventDetailFontStyle = settings.unusedTextN;
			break;
			
	}
		
break;
	
	case 3:
		settings.companyNameSize = settings.companyNameSpinner.getSelectedItem()
				.toString();
		String companyNameSizeDefaultVal="";
		// The screen default is itself read from the same key. If the key is stored, both reads
		// return the stored value; if not, the comparison falls back to "16", "24", "28" or "28"
		// by the first screen flag set, or "" when none is set.
		if (MainActivity.useSmallLayout) 
		 {companyNameSizeDefaultVal=preferences.getString("compNameSize","16");}
		else if (MainActivity.isMediumScreen) 
		 {companyNameSizeDefaultVal=preferences.getString("compNameSize","24");}
		else if (MainActivity.isLargeScreen)
		 {companyNameSizeDefaultVal=preferences.getString("compNameSize","28");}
		else if(MainActivity.fifteenInchScreen)
		 {companyNameSizeDefaultVal=preferences.getString("compNameSize","28");}
			
		if(!preferences.getString("compNameSize",companyNameSizeDefaultVal).equalsIgnoreCase(settings.companyNameSize))
		{
			settings.hasUnsavedChanges = true;
		}
		Log.d("scrDisplay", "modification 7 : " + settings.hasUnsavedChanges);
	
		break;
	
	case 4:
		settings.nextEventsDisplayCount = settings.nextEventsDisplaySpinner.getSelectedItem()
				.toString();
		// The next-events count defaults to "2" when no value has been stored.
		if(!preferences.getString("noOfNextEventsDisplay","2").equalsIgnoreCase(settings.nextEventsDisplayCount))
		{
			settings.hasUnsavedChanges = true;
		}
		Log.d("scrDisplay", "modification 8 : " + settings.hasUnsavedChanges);
	
		break;	
		
	default://company name font style
	// Every mode not listed above lands here, reading the company name font spinner and comparing
	// it with the default "OpenSans".
	settings.companyNameFont = settings.companyNameStyleSpinner.getSelectedItem()
			.toString();
	if(!preferences.getString("compNameFont","OpenSans").equalsIgnoreCase(settings.companyNameFont))
	{
		settings.hasUnsavedChanges = true;
	}
	Log.d("scrDisplay", "modification 9 : " + settings.hasUnsavedChanges);
	
	}
		

	  
	}

	@Override
	public void onNothingSelected(AdapterView parent) {
		// Only mode 0 reacts, clearing the unsaved flag when its spinner loses its selection.
		// Every other mode returns without change.
		switch (mode)
		{
	default:
		return;
	case 0:
		settings.hasUnsavedChanges = false;
		}
	
	}

}
